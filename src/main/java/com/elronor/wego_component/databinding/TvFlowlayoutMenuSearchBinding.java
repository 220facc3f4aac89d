/*
 * Binds tv_flowlayout_menu_search, a layout made of a single DrawableTextView root, so the binding
 * exposes nothing beyond getRoot. inflate builds the view, optionally adds it to parent, and hands
 * it to bind, which only checks and casts it.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

public final class TvFlowlayoutMenuSearchBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  private TvFlowlayoutMenuSearchBinding(@NonNull DrawableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFlowlayoutMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFlowlayoutMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.tv_flowlayout_menu_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFlowlayoutMenuSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a DrawableTextView.
    return new TvFlowlayoutMenuSearchBinding((DrawableTextView) rootView);
  }
}
