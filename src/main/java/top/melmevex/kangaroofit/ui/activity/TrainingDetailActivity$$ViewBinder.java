/*
 * Wires a TrainingDetailActivity to its layout with no click handling. It finds each required view
 * by id, casts it to the declared field type and assigns it. The views form a title bar, a summary
 * block (score, mode, duration, calories), eight body-part values and six mode parameters, all
 * filled later by the activity from a training record. unbind sets all twenty-one fields back to
 * null, so the activity holds no view references afterward.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class TrainingDetailActivity$$ViewBinder<T extends TrainingDetailActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source)
    {
        // findRequiredView raises an error naming the given field when the id is absent, and
        // castView does so when the view is not of the field's type. A layout that lacks or
        // changes one of these views therefore fails at bind time.
        View view = (View)finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
        activity.titleTextView = (TextView)finder.castView(view, R.id.title_text, "field 'titleTextView'");
        // The back view is cast to ImageView here, unlike the plain View used for the same id on
        // the sign-up screen, so this layout must provide an image view under back.
        activity.backView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.back, "field 'backView'"), R.id.back, "field 'backView'");
        view = (View)finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        activity.titleLayout = (ViewGroup)finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        // These four lookups form the summary block: score, training mode, duration and calories.
        view = (View)finder.findRequiredView(source, R.id.detail_mark, "field 'markTextView'");
        activity.markTextView = (TextView)finder.castView(view, R.id.detail_mark, "field 'markTextView'");
        view = (View)finder.findRequiredView(source, R.id.detail_mode, "field 'modeTextView'");
        activity.modeTextView = (TextView)finder.castView(view, R.id.detail_mode, "field 'modeTextView'");
        view = (View)finder.findRequiredView(source, R.id.detail_period, "field 'periodTextView'");
        activity.periodTextView = (TextView)finder.castView(view, R.id.detail_period, "field 'periodTextView'");
        view = (View)finder.findRequiredView(source, R.id.detail_cal, "field 'calTextView'");
        activity.calTextView = (TextView)finder.castView(view, R.id.detail_cal, "field 'calTextView'");
        // These eight lookups are the body-part values, one text view per region, which the
        // activity fills with plain numbers.
        view = (View)finder.findRequiredView(source, R.id.value_arm, "field 'armTextView'");
        activity.armTextView = (TextView)finder.castView(view, R.id.value_arm, "field 'armTextView'");
        view = (View)finder.findRequiredView(source, R.id.value_shoulder, "field 'shoulderTextView'");
        activity.shoulderTextView = (TextView)finder.castView(view, R.id.value_shoulder, "field 'shoulderTextView'");
        view = (View)finder.findRequiredView(source, R.id.value_breast, "field 'breastTextView'");
        activity.breastTextView = (TextView)finder.castView(view, R.id.value_breast, "field 'breastTextView'");
        view = (View)finder.findRequiredView(source, R.id.value_back, "field 'backTextView'");
        activity.backTextView = (TextView)finder.castView(view, R.id.value_back, "field 'backTextView'");
        view = (View)finder.findRequiredView(source, R.id.value_abs, "field 'absTextView'");
        activity.absTextView = (TextView)finder.castView(view, R.id.value_abs, "field 'absTextView'");
        view = (View)finder.findRequiredView(source, R.id.value_waist, "field 'waistTextView'");
        activity.waistTextView = (TextView)finder.castView(view, R.id.value_waist, "field 'waistTextView'");
        view = (View)finder.findRequiredView(source, R.id.value_hip, "field 'hipTextView'");
        activity.hipTextView = (TextView)finder.castView(view, R.id.value_hip, "field 'hipTextView'");
        view = (View)finder.findRequiredView(source, R.id.value_leg, "field 'legTextView'");
        activity.legTextView = (TextView)finder.castView(view, R.id.value_leg, "field 'legTextView'");
        // These six lookups are the mode parameters: on, off, frequency, width, climb and down.
        view = (View)finder.findRequiredView(source, R.id.value_on, "field 'valueOn'");
        activity.valueOn = (TextView)finder.castView(view, R.id.value_on, "field 'valueOn'");
        view = (View)finder.findRequiredView(source, R.id.value_off, "field 'valueOff'");
        activity.valueOff = (TextView)finder.castView(view, R.id.value_off, "field 'valueOff'");
        view = (View)finder.findRequiredView(source, R.id.value_freguency, "field 'valueFrequency'");
        activity.valueFrequency = (TextView)finder.castView(view, R.id.value_freguency, "field 'valueFrequency'");
        view = (View)finder.findRequiredView(source, R.id.value_width, "field 'valueWidth'");
        activity.valueWidth = (TextView)finder.castView(view, R.id.value_width, "field 'valueWidth'");
        view = (View)finder.findRequiredView(source, R.id.value_climb, "field 'valueClimb'");
        activity.valueClimb = (TextView)finder.castView(view, R.id.value_climb, "field 'valueClimb'");
        view = (View)finder.findRequiredView(source, R.id.value_down, "field 'valueDown'");
        // This is the last lookup. If any earlier one throws, the fields after it stay unassigned.
        activity.valueDown = (TextView)finder.castView(view, R.id.value_down, "field 'valueDown'");
    }

    @Override
    public void unbind(T activity)
    {
        // Fields are cleared in the same order as in bind. Any field added to bind needs a
        // matching line here so its view is released.
        activity.titleTextView = null;
        activity.backView = null;
        activity.titleLayout = null;
        activity.markTextView = null;
        activity.modeTextView = null;
        activity.periodTextView = null;
        activity.calTextView = null;
        activity.armTextView = null;
        activity.shoulderTextView = null;
        activity.breastTextView = null;
        activity.backTextView = null;
        activity.absTextView = null;
        activity.waistTextView = null;
        activity.hipTextView = null;
        activity.legTextView = null;
        activity.valueOn = null;
        activity.valueOff = null;
        activity.valueFrequency = null;
        activity.valueWidth = null;
        activity.valueClimb = null;
        activity.valueDown = null;
    }

}
