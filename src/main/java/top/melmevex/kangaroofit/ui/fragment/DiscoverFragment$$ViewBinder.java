/*
 * Wires a DiscoverFragment's title-bar views from an inflated hierarchy into its fields, and
 * clears them again on unbind. Each field is looked up by resource id with findRequiredView, which
 * fails binding when the id is absent, then cast to the field's declared type; the bottom line
 * stays a plain View and needs no cast.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.include, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.include, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_set, "field 'titleSetImageView'");
    target.titleSetImageView = finder.castView(view, R.id.title_set, "field 'titleSetImageView'");
    view = finder.findRequiredView(source, R.id.title_img, "field 'titleImageView'");
    target.titleImageView = finder.castView(view, R.id.title_img, "field 'titleImageView'");
    view = finder.findRequiredView(source, R.id.title_bottom_line, "field 'titleBottomLine'");
    target.titleBottomLine = view;
  }

  /**
   * Nulls every field set in bind, so the fragment no longer holds these views once unbinding is
   * called.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.titleLayout = null;
    target.titleSetImageView = null;
    target.titleImageView = null;
    target.titleBottomLine = null;
  }
}
