/*
 * Wraps the nickname-setting screen layout: bind verifies four children under a ConstraintLayout
 * root and keeps three of them, the count text, the toolbar and the input, in final fields.
 * inflate creates the detached tree from the layout and delegates to bind, so both paths share the
 * same checks and the same exception on a missing view.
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

public final class UserInfoNickSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nickCountText;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatEditText nickInput;

  public UserInfoNickSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nickCountText, @NonNull AppToolBar toolbar,
      @NonNull AppCompatEditText nickInput) {
    this.rootView = rootView;
    this.nickCountText = nickCountText;
    this.toolbar = toolbar;
    this.nickInput = nickInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoNickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_info_nick_setting, null, false));
  }

  @NonNull
  public static UserInfoNickSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nick_count_text_view;
      AppCompatTextView nickCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickCountText == null) {
        break missingId;
      }

      // This view must exist and be a DrawableTextView, or bind fails, yet no field keeps it.
      id = R.id.nick_setting_background_text_view;
      DrawableTextView nickCancel = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last, so a missing input is reported only when the three views before it are
      // present.
      id = R.id.user_input_nick_edit_text;
      AppCompatEditText nickInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nickInput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new UserInfoNickSettingBinding((ConstraintLayout) rootView, nickCountText, toolbar,
          nickInput);
    }
    // getResourceName gives the id in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
