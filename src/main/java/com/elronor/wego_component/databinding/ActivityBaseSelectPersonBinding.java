/*
 * Holds typed references to the views of activity_base_select_person: a MagicIndicator, an
 * AppToolBar and a ViewPager2 under a ConstraintLayout root. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each child by id and builds the binding only
 * when all three are found. getRoot returns that root so it can be set as content or added to a
 * parent.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseSelectPersonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MagicIndicator magicIndicator;

  public final AppToolBar toolbar;

  public final ViewPager2 viewPager2;

  private ActivityBaseSelectPersonBinding(ConstraintLayout rootView, MagicIndicator magicIndicator,
      AppToolBar toolbar, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseSelectPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseSelectPersonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the layout's own root, since
    // inflate with attach true returns the parent; passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_base_select_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseSelectPersonBinding bind(View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that was missing; if
    // only the toolbar is absent, id holds R.id.toolbar when the block exits.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast also requires the inflated layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityBaseSelectPersonBinding((ConstraintLayout) rootView, magicIndicator,
          toolbar, viewPager2);
    }
    // Turns the id into its full resource name for the exception text, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
