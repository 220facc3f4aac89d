/*
 * Binds the views of the activity_verify_phone_number layout: inflate builds the layout without a
 * parent and hands its root to bind, which finds seven child ids, keeps four of them with the
 * root, and throws on the first absent id. The root must be a ConstraintLayout and
 * phone_number_text_View must be a DrawableTextView, or a ClassCastException is thrown instead of
 * the missing-view exception.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView inputPhoneNumber;

  /**
   * Bound from R.id.phone_country_code_text_view.
   */
  @NonNull
  public final AppCompatTextView phoneCountryCode;

  @NonNull
  public final AppCompatTextView receiveCodeButton;

  @NonNull
  public final AppToolBar toolbar;

  public ActivityVerifyPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView inputPhoneNumber, @NonNull AppCompatTextView phoneCountryCode,
      @NonNull AppCompatTextView receiveCodeButton, @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.inputPhoneNumber = inputPhoneNumber;
    this.phoneCountryCode = phoneCountryCode;
    this.receiveCodeButton = receiveCodeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root comes back unattached to any parent; attaching it is the caller's job.
    return bind(inflater.inflate(R.layout.activity_verify_phone_number, null, false));
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported by its id.
    int id;
    // id is set before each lookup so that, after a break, it holds the id of the view that was
    // missing.
    missingId: {
      // The country choice image, the phone number text view and the title are required for bind
      // to succeed but are not exposed as fields.
      id = R.id.country_choice_image_view;
      AppCompatImageView countryChoiceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryChoiceImageView == null) {
        break missingId;
      }

      id = R.id.input_phone_number_text_view;
      AppCompatTextView inputPhoneNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_country_code_text_view;
      AppCompatTextView phoneCountryCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneCountryCode == null) {
        break missingId;
      }

      // This id is spelled with a capital V in phone_number_text_View; the layout must declare it
      // with exactly that spelling, case included.
      id = R.id.phone_number_text_View;
      DrawableTextView phoneNumberTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.receive_code_btn;
      AppCompatTextView receiveCodeButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; receiveCodeButton and toolbar come from
      // receive_code_btn and toolbar.
      return new ActivityVerifyPhoneNumberBinding((ConstraintLayout) rootView, inputPhoneNumber,
          phoneCountryCode, receiveCodeButton, toolbar);
    }
    // Example: with toolbar absent, the first six lookups pass, id is R.id.toolbar, and the
    // NullPointerException carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
