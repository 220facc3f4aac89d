/*
 * Wraps the dialog_layout_share_lorrador_bottom_sheet layout and holds its MagicIndicator, title
 * AppCompatTextView and ViewPager2 under a ConstraintLayout root. The inflate overloads inflate
 * without attaching, add the root to a parent on request, and pass it to bind. bind resolves the
 * three IDs in order and either builds the binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the lorrador share bottom sheet. The indicator, title and pager are all required.
 */
public final class DialogLayoutShareLorradorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatTextView shareTitleTextView;

  @NonNull
  public final ViewPager2 shareViewPager2;

  /**
   * Private; reached only from bind after all three lookups returned non-null views.
   */
  private DialogLayoutShareLorradorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatTextView shareTitleTextView,
      @NonNull ViewPager2 shareViewPager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.shareTitleTextView = shareTitleTextView;
    this.shareViewPager2 = shareViewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutShareLorradorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShareLorradorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; the addView below
    // does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_share_lorrador_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShareLorradorBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // These three IDs and their order match the first three lookups of
      // DialogLayoutShareBottomSheetBinding, so the same missing view is reported the same way in
      // both.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.share_title_text_view;
      AppCompatTextView shareTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTextView == null) {
        break missingId;
      }

      id = R.id.share_view_pager2;
      ViewPager2 shareViewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (shareViewPager2 == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; another root type throws ClassCastException here.
      return new DialogLayoutShareLorradorBottomSheetBinding((ConstraintLayout) rootView,
          magicIndicator, shareTitleTextView, shareViewPager2);
    }
    // id still holds the lookup that returned null; for example, a layout without
    // share_view_pager2 passes the first two checks and the message names share_view_pager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
