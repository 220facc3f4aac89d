/*
 * Wraps the dialog_layout_share_other_app layout: a ConstraintLayout root with four
 * AppCompatTextView children, the title plus three userThirdShare text views. Both inflate
 * overloads finish in bind. bind resolves the four IDs in constructor order and throws a
 * NullPointerException naming the first one it cannot find. These four IDs also appear as the last
 * four lookups of DialogLayoutShareBottomSheetBinding, so the same views can be bound on their own
 * through this class.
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

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutShareOtherAppBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; set once from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so its absence is reported before any of the three userThirdShare
   * views.
   */
  @NonNull
  public final AppCompatTextView thirdShareTitleTextView;

  @NonNull
  public final AppCompatTextView userThirdShareCopyLinkTextView;

  @NonNull
  public final AppCompatTextView userThirdShareFacebookTextView;

  @NonNull
  public final AppCompatTextView userThirdShareWhatsappTextView;

  /**
   * Private, so every instance comes from a bind that found all four text views.
   */
  private DialogLayoutShareOtherAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView thirdShareTitleTextView,
      @NonNull AppCompatTextView userThirdShareCopyLinkTextView,
      @NonNull AppCompatTextView userThirdShareFacebookTextView,
      @NonNull AppCompatTextView userThirdShareWhatsappTextView) {
    this.rootView = rootView;
    this.thirdShareTitleTextView = thirdShareTitleTextView;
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
  public static DialogLayoutShareOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShareOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never left to the inflater; the addView below attaches only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_layout_share_other_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShareOtherAppBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.third_share_title_text_view;
      // Every child here is cast to AppCompatTextView; a view of another type under any of these
      // IDs throws ClassCastException instead of reaching the missing-ID path.
      AppCompatTextView thirdShareTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdShareTitleTextView == null) {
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException after all
      // four lookups succeed.
      return new DialogLayoutShareOtherAppBinding((ConstraintLayout) rootView,
          thirdShareTitleTextView, userThirdShareCopyLinkTextView, userThirdShareFacebookTextView,
          userThirdShareWhatsappTextView);
    }
    // For example, with only user_third_share_whatsapp_text_view absent, three lookups pass and
    // the thrown message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
