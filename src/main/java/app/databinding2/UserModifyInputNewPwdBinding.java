/*
 * Binds the new-password screen's layout. bind checks six children under a ConstraintLayout root
 * in a fixed order, keeping only the completion text, the password field and the toolbar in
 * fields; the other three must exist with their cast types but are not retained. inflate builds
 * the detached tree and delegates to bind.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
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

public final class UserModifyInputNewPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView completePwdText;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppToolBar toolbar;

  public UserModifyInputNewPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView completePwdText, @NonNull AppCompatEditText passwordEdit,
      @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.completePwdText = completePwdText;
    this.passwordEdit = passwordEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifyInputNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_modify_input_new_pwd, null, false));
  }

  @NonNull
  public static UserModifyInputNewPwdBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the first absent view;
    // with the password field missing, the message names password_text_edit_text.
    missingId: {
      id = R.id.complete_pwd_text_view;
      AppCompatTextView completePwdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (completePwdText == null) {
        break missingId;
      }

      // Found and cast only as a check; if it is absent or of another class, bind fails even
      // though no field uses it.
      id = R.id.input_pwd_regex_text_view;
      AppCompatTextView inputTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.password_text_edit_text;
      AppCompatEditText passwordEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // The phone input binding also binds this id; within this layout it must be a
      // DrawableTextView.
      id = R.id.phone_number_text_View;
      DrawableTextView inputCancel = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputCancel == null) {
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

      // The root cast requires a ConstraintLayout; the constructor itself stores whatever it is
      // given without checks.
      return new UserModifyInputNewPwdBinding((ConstraintLayout) rootView, completePwdText,
          passwordEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
