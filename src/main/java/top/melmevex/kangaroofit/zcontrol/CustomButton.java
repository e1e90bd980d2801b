package top.melmevex.kangaroofit.zcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.melmevex.kangaroofit.R;

/**
 * One body-area control of the training screen: a title, a minus, the value (0-100) in the middle
 * and a plus. Tapping the middle switches the area on and off. The plus, minus and middle
 * listeners run after the button has acted, so they see the new value or state.
 */
public class CustomButton extends LinearLayout {

    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 100;
    private static final int COLOR_ON = Color.parseColor("#4CAF50");
    private static final int COLOR_OFF = Color.parseColor("#9E9E9E");

    private TextView titleTextView;
    private TextView valueTextView;

    /**
     * The button starts at 0 and off. The on and off colours show only after setColorful(true).
     */
    private int value = MIN_VALUE;
    private boolean enable = false;
    private boolean colorful = false;

    private OnClickListener increaseClickListener;
    private OnClickListener decreaseClickListener;
    private OnClickListener middleClickListener;
    private NumberChangeListener mNumberChangeListener;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_button, this, true);
        titleTextView = (TextView) findViewById(R.id.custom_button_title);
        valueTextView = (TextView) findViewById(R.id.custom_button_value);
        valueTextView.setText(String.valueOf(value));

        // At 100 the value stays and the NumberChangeListener is not called, but the increase
        // listener still runs.
        findViewById(R.id.custom_button_increase).setOnClickListener(v -> {
            increase(1);
            if (increaseClickListener != null)
                increaseClickListener.onClick(this);
        });
        // In the same way, at 0 the value stays and only the decrease listener runs.
        findViewById(R.id.custom_button_decrease).setOnClickListener(v -> {
            decrease(1);
            if (decreaseClickListener != null)
                decreaseClickListener.onClick(this);
        });
        // A tap only flips and recolours the state. The value stays, and the NumberChangeListener
        // is not called.
        valueTextView.setOnClickListener(v -> {
            setEnable(!enable);
            if (middleClickListener != null)
                middleClickListener.onClick(this);
        });
    }

    public void setTitleString(String title) {
        titleTextView.setText(title);
    }

    /**
     * This sets the text only. The value is unchanged, so the next plus or minus writes the number
     * over this text.
     */
    public void setValueString(String valueString) {
        valueTextView.setText(valueString);
    }

    /**
     * With colorful on, the middle shows the on and off states in different colours.
     */
    public void setColorful(boolean colorful) {
        this.colorful = colorful;
        updateColor();
    }

    /**
     * Clamps to 0-100; a change shows the new value and calls the NumberChangeListener with the
     * new value and the change (new minus old).
     */
    public void setValue(int value) {
        // The clamp comes first, so the reported change is the one actually applied. For example,
        // at 98, increase(5) gives 100 and a change of 2.
        int newValue = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
        // When the value does not change, the text is not updated and no listener is called. An
        // example is a minus at 0.
        if (newValue == this.value)
            return;
        int change = newValue - this.value;
        this.value = newValue;
        valueTextView.setText(String.valueOf(newValue));
        if (mNumberChangeListener != null)
            mNumberChangeListener.valueChange(newValue, change);
    }

    public int getValue() {
        return value;
    }

    public void increase(int step) {
        setValue(value + step);
    }

    public void decrease(int step) {
        setValue(value - step);
    }

    /**
     * This does not call the middle listener; only a tap on the middle does.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        updateColor();
    }

    public boolean isEnable() {
        return enable;
    }

    private void updateColor() {
        // With colorful off, the background is left alone as enable changes. Turning colorful on
        // paints the current state.
        if (colorful)
            valueTextView.setBackgroundColor(enable ? COLOR_ON : COLOR_OFF);
    }

    public void setIncreaseClickListener(OnClickListener listener) {
        increaseClickListener = listener;
    }

    public void setDecreaseClickListener(OnClickListener listener) {
        decreaseClickListener = listener;
    }

    public void setMiddleClickListener(OnClickListener listener) {
        middleClickListener = listener;
    }

    public void setmNumberChangeListener(NumberChangeListener listener) {
        mNumberChangeListener = listener;
    }

    public interface NumberChangeListener {
        /**
         * @param value  the new value
         * @param Cvalue the change that led to it (new value minus old value)
         */
        void valueChange(int value, int Cvalue);
    }
}
