/*
 * Wraps the dialog_layout_share_bottom_sheet layout under a ConstraintLayout root and exposes nine
 * children: a MagicIndicator, a ViewPager2, two DrawableTextViews and five AppCompatTextViews. Its
 * first three IDs are the same as the ones DialogLayoutShareLorradorBottomSheetBinding checks, and
 * its last four AppCompatTextView IDs are the same as the ones DialogLayoutShareOtherAppBinding
 * checks. Both inflate overloads end in bind. bind checks all nine IDs in constructor order and
 * stops at the first null with a NullPointerException naming it. A successful bind yields final
 * references that remain fixed for the binding's life.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MagicIndicator and ViewPager2 are only looked up and stored side by side; nothing here
   * connects them, so any pairing is left to the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatTextView shareTitleTextView;

  @NonNull
  public final ViewPager2 shareViewPager2;

  /**
   * Typed DrawableTextView despite the container name, so bind throws ClassCastException if the
   * layout puts a view of another type under this ID.
   */
  @NonNull
  public final DrawableTextView thirdShareContainerView;

  @NonNull
  public final AppCompatTextView thirdShareTitleTextView;

  /**
   * Same type as thirdShareContainerView; each is a separate ID and lookup, and either one missing
   * stops the bind.
   */
  @NonNull
  public final DrawableTextView userShareContainerView;

  @NonNull
  public final AppCompatTextView userThirdShareCopyLinkTextView;

  @NonNull
  public final AppCompatTextView userThirdShareFacebookTextView;

  @NonNull
  public final AppCompatTextView userThirdShareWhatsappTextView;

  /**
   * Private, so bind is the only way to build a binding and every instance has all nine views.
   */
  private DialogLayoutShareBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatTextView shareTitleTextView,
      @NonNull ViewPager2 shareViewPager2, @NonNull DrawableTextView thirdShareContainerView,
      @NonNull AppCompatTextView thirdShareTitleTextView,
      @NonNull DrawableTextView userShareContainerView,
      @NonNull AppCompatTextView userThirdShareCopyLinkTextView,
      @NonNull AppCompatTextView userThirdShareFacebookTextView,
      @NonNull AppCompatTextView userThirdShareWhatsappTextView) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.shareTitleTextView = shareTitleTextView;
    this.shareViewPager2 = shareViewPager2;
    this.thirdShareContainerView = thirdShareContainerView;
    this.thirdShareTitleTextView = thirdShareTitleTextView;
    this.userShareContainerView = userShareContainerView;
    this.userThirdShareCopyLinkTextView = userThirdShareCopyLinkTextView;
    this.userThirdShareFacebookTextView = userThirdShareFacebookTextView;
    this.userThirdShareWhatsappTextView = userThirdShareWhatsappTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater; addView below is the only attach step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShareBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both the indicator and the pager are
      // absent, the message names magic_indicator because it is checked first.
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

      // The cast runs before the null check, so a wrongly typed view under this ID throws
      // ClassCastException rather than a missing-ID error.
      id = R.id.third_share_container_view;
      DrawableTextView thirdShareContainerView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdShareContainerView == null) {
        break missingId;
      }

      id = R.id.third_share_title_text_view;
      AppCompatTextView thirdShareTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdShareTitleTextView == null) {
        break missingId;
      }

      id = R.id.user_share_container_view;
      DrawableTextView userShareContainerView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (userShareContainerView == null) {
        break missingId;
      }

      id = R.id.user_third_share_copy_link_text_view;
      AppCompatTextView userThirdShareCopyLinkTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userThirdShareCopyLinkTextView == null) {
        break missingId;
      }

      id = R.id.user_third_share_facebook_text_view;
      AppCompatTextView userThirdShareFacebookTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userThirdShareFacebookTextView == null) {
        break missingId;
      }

      id = R.id.user_third_share_whatsapp_text_view;
      AppCompatTextView userThirdShareWhatsappTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userThirdShareWhatsappTextView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; a different root type
      // throws ClassCastException after all nine lookups succeed.
      return new DialogLayoutShareBottomSheetBinding((ConstraintLayout) rootView, magicIndicator,
          shareTitleTextView, shareViewPager2, thirdShareContainerView, thirdShareTitleTextView,
          userShareContainerView, userThirdShareCopyLinkTextView, userThirdShareFacebookTextView,
          userThirdShareWhatsappTextView);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
