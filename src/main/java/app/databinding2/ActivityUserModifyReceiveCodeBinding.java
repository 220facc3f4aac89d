/*
 * Binds the views of the activity_user_modify_receive_code layout to typed fields, either by
 * inflating that layout through inflate or by taking an already inflated root in bind. bind looks
 * up eight child ids in a fixed order, keeps five of them plus the root in final fields, and
 * throws on the first id it cannot find, so a binding is only ever built with every field
 * non-null. The root must be a ConstraintLayout, because bind casts it just before calling the
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserModifyReceiveCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.input_phone_number_text_view; the field name differs from the id, so search
   * the layout by the id.
   */
  @NonNull
  public final AppCompatTextView inputPhoneNumber;

  @NonNull
  public final AppCompatTextView nextStepText;

  /**
   * Bound from R.id.phone_number_edit_text, the only editable view this binding exposes.
   */
  @NonNull
  public final AppCompatEditText phoneNumberEdit;

  @NonNull
  public final AppCompatTextView receiveCodeButton;

  @NonNull
  public final AppToolBar toolbar;

  public ActivityUserModifyReceiveCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView inputPhoneNumber, @NonNull AppCompatTextView nextStepText,
      @NonNull AppCompatEditText phoneNumberEdit, @NonNull AppCompatTextView receiveCodeButton,
      @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.inputPhoneNumber = inputPhoneNumber;
    this.nextStepText = nextStepText;
    this.phoneNumberEdit = phoneNumberEdit;
    this.receiveCodeButton = receiveCodeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserModifyReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the new root comes back detached, so the caller
    // must attach getRoot() itself; the root's layout_* attributes are not turned into
    // LayoutParams because no parent supplies them.
    return bind(inflater.inflate(R.layout.activity_user_modify_receive_code, null, false));
  }

  @NonNull
  public static ActivityUserModifyReceiveCodeBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id in id before searching, so when break leaves the block, id names
    // the view that was not found; lookups run in alphabetical order of id name, which decides
    // which id is reported when several are absent.
    missingId: {
      // code_title_text_view, phone_number_text_view and title_text_view are only checked for
      // presence; bind still fails without them even though no field holds them.
      id = R.id.code_title_text_view;
      AppCompatTextView codeTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTitleTextView == null) {
        break missingId;
      }

      id = R.id.input_phone_number_text_view;
      AppCompatTextView inputPhoneNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.next_step_text_view;
      AppCompatTextView nextStepText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      AppCompatEditText phoneNumberEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_text_view;
      // This view must be a DrawableTextView; another class under this id throws
      // ClassCastException rather than the missing-view exception.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityUserModifyReceiveCodeBinding((ConstraintLayout) rootView, inputPhoneNumber,
          nextStepText, phoneNumberEdit, receiveCodeButton, toolbar);
    }
    // Example: if phone_number_edit_text is absent, id still holds R.id.phone_number_edit_text and
    // the message ends with a resource name of the form package:id/phone_number_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
