/*
 * Holds typed references to the four views of the search widget layout: an edit field, a
 * clear-search frame, a text view and a DrawableTextView background. inflate puts the layout's
 * views straight into a parent supplied by the caller and passes that parent to bind, so the
 * parent becomes the root. bind looks up each child by id and builds the holder only when all four
 * are found; otherwise it throws, naming the first id it could not find.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flClearSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final DrawableTextView tvSearchBg;

  private LayoutWidgetSearchBinding(@NonNull View rootView, @NonNull AppCompatEditText etSearch,
      @NonNull FrameLayout flClearSearch, @NonNull AppCompatTextView tvSearch,
      @NonNull DrawableTextView tvSearchBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flClearSearch = flClearSearch;
    this.tvSearch = tvSearch;
    this.tvSearchBg = tvSearchBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetSearchBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if et_search is found and fl_clear_search is absent, the exception message names
    // fl_clear_search.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_clear_search;
      FrameLayout flClearSearch = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (flClearSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_bg;
      DrawableTextView tvSearchBg = (DrawableTextView) ViewBindings.findChildViewById(view, id);
      if (tvSearchBg == null) {
        break missingId;
      }

      return new LayoutWidgetSearchBinding(view, etSearch, flClearSearch, tvSearch, tvSearchBg);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWidgetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because this layout has no detached form: the inflater call below
    // attaches the views to parent, and bind then searches parent for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_widget_search, parent);
    return bind(parent);
  }
}
