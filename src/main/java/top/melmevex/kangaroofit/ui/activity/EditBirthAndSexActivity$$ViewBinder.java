/*
 * Binds the views of EditBirthAndSexActivity. bind looks up each view by resource id in source,
 * casts it to the type of the matching field and stores it on target. unbind sets those same eight
 * fields back to null. Only fields are bound here, and no click listeners are attached.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class EditBirthAndSexActivity$$ViewBinder<T extends EditBirthAndSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description string when the id is
    // absent, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    // backView is declared as a plain View, so no cast is needed.
    target.backView = view;
    view = finder.findRequiredView(source, R.id.label_sex_female, "field 'label_sex_female'");
    target.label_sex_female = finder.castView(view, R.id.label_sex_female, "field 'label_sex_female'");
    view = finder.findRequiredView(source, R.id.label_sex_male, "field 'label_sex_male'");
    target.label_sex_male = finder.castView(view, R.id.label_sex_male, "field 'label_sex_male'");
    view = finder.findRequiredView(source, R.id.label_birthday_textview, "field 'label_birthday'");
    target.label_birthday = finder.castView(view, R.id.label_birthday_textview, "field 'label_birthday'");
    view = finder.findRequiredView(source, R.id.sex_male, "field 'sexMale'");
    target.sexMale = finder.castView(view, R.id.sex_male, "field 'sexMale'");
    view = finder.findRequiredView(source, R.id.sex_female, "field 'sexFemale'");
    target.sexFemale = finder.castView(view, R.id.sex_female, "field 'sexFemale'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the activity's references to the views of the layout it was
    // bound to.
    target.titleLayout = null;
    target.titleTextView = null;
    target.backView = null;
    target.label_sex_female = null;
    target.label_sex_male = null;
    target.label_birthday = null;
    target.sexMale = null;
    target.sexFemale = null;
  }
}
