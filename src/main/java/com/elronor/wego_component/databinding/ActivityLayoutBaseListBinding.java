/*
 * Binds the activity_layout_base_list layout, a LinearLayout root holding a LinearLayoutCompat
 * wrapper and an AppToolBar. inflate inflates the layout and hands its root to bind. bind resolves
 * both children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityLayoutBaseListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayoutCompat llRootWrap;

  public final AppToolBar toolbar;

  private ActivityLayoutBaseListBinding(LinearLayout rootView, LinearLayoutCompat llRootWrap,
      AppToolBar toolbar) {
    this.rootView = rootView;
    this.llRootWrap = llRootWrap;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLayoutBaseListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutBaseListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so root is the layout's root and not the parent; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_layout_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutBaseListBinding bind(View rootView) {
    int id;
    // The lookups run in order, ll_root_wrap then toolbar, and id holds whichever failed when the
    // block is left by break.
    missingId: {
      id = R.id.ll_root_wrap;
      LinearLayoutCompat llRootWrap = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRootWrap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityLayoutBaseListBinding((LinearLayout) rootView, llRootWrap, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
