package top.melmevex.kangaroofit.ui.view.simplespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * A Spinner that takes its adapter and the selected position in one call.
 */
public class SimpleSpinner extends Spinner {

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SpinnerAdapter adapter, int selection) {
        setAdapter(adapter);
        // Set after the adapter, so the position indexes the new adapter's items. The position is
        // not range-checked here.
        setSelection(selection);
    }
}
