/*
 * Binds the dialog_bottom_face layout to typed references for its ConstraintLayout root, a
 * ViewPager2 and a MagicIndicator. Both inflate methods funnel into bind, which returns an
 * instance only after both children are found and otherwise throws NullPointerException naming the
 * missing id.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;

public final class DialogBottomFaceBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ViewPager2 dynamicFaceViewPager2;

  /**
   * bind casts the view found under R.id.magicIndicator to MagicIndicator, so the layout must
   * declare that class or a subclass under this id.
   */
  public final MagicIndicator magicIndicator;

  private DialogBottomFaceBinding(ConstraintLayout rootView,
      ViewPager2 dynamicFaceViewPager2, MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.dynamicFaceViewPager2 = dynamicFaceViewPager2;
    this.magicIndicator = magicIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomFaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_face, parent, false);
    if (attachToParent) {
      // With attachToParent true the root is added as the last child of parent, and parent must
      // not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomFaceBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dynamicFaceViewPager2;
      ViewPager2 dynamicFaceViewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (dynamicFaceViewPager2 == null) {
        break missingId;
      }

      // Checked after the pager, so when both are absent the reported id is dynamicFaceViewPager2.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new DialogBottomFaceBinding((ConstraintLayout) rootView, dynamicFaceViewPager2,
          magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
