/*
 * Binds the phone input screen: bind verifies seven children under a ConstraintLayout root and
 * keeps four, the country code text, the number text, the receive-code button and the toolbar.
 * inflate creates the tree detached and delegates to bind. The constructor stores views as given,
 * so only bind guarantees they belong to the layout.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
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

public final class UserModifyInputPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView phoneCountCode;

  /**
   * Held as AppCompatTextView, so code using it gets only text-view methods unless it casts
   * further.
   */
  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final AppCompatTextView receiveCodeButton;

  @NonNull
  public final AppToolBar toolbar;

  public UserModifyInputPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView phoneCountCode, @NonNull AppCompatTextView phoneNumber,
      @NonNull AppCompatTextView receiveCodeButton, @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.phoneCountCode = phoneCountCode;
    this.phoneNumber = phoneNumber;
    this.receiveCodeButton = receiveCodeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifyInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached; the caller must add getRoot() to a container
    // before it is shown.
    return bind(inflater.inflate(R.layout.activity_user_modify_input_phone, null, false));
  }

  @NonNull
  public static UserModifyInputPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched; at a break it is the first missing one, e.g.
    // phone_country_code_text_view when the image view exists but the code text does not.
    missingId: {
      // The country image view must be an AppCompatImageView yet is not stored; callers needing it
      // must search getRoot().
      id = R.id.country_choice_image_view;
      AppCompatImageView countryChoiceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryChoiceImageView == null) {
        break missingId;
      }

      id = R.id.phone_country_code_text_view;
      AppCompatTextView phoneCountCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneCountCode == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      AppCompatTextView phoneNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Required as a DrawableTextView and then dropped, like the title text below; it only gates
      // whether bind succeeds.
      id = R.id.phone_number_text_View;
      DrawableTextView phoneNumberCancel = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCancel == null) {
        break missingId;
      }

      id = R.id.receive_code_btn;
      AppCompatTextView receiveCodeButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new UserModifyInputPhoneBinding((ConstraintLayout) rootView, phoneCountCode,
          phoneNumber, receiveCodeButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
