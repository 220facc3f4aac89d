/*
 * Keeps counters and action buttons in step with typed text across several dialogs, a feedback
 * fragment and user screens, with one watcher instance per input. afterTextChanged switches on the
 * type given at construction and casts the target to the matching binding or activity. It then
 * updates a counter label, toggles a button's enabled state, or does both. An activity target must
 * have its binding set before any text changes; otherwise Kotlin's uninitialized-property
 * exception is thrown.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.R;
import com.elronor.wego_user.activity.info.UserInfoNickSettingActivity;
import com.elronor.wego_user.activity.pwd.ModifyInputNewPwdActivity;
import com.elronor.wego_user.activity.pwd.UserVerifyCodeRequestedActivity;

import app.permissions.PermissionRegistry;
import app.binding2.AnnounceInputDialogBinding;
import app.binding2.PasswordInputDialogBinding;
import app.ui.binding.FragmentFeedbackBinding;
import app.databinding2.ActivityUserModifyReceiveCodeBinding;
import app.databinding2.UserInfoNickSettingBinding;
import app.databinding2.UserModifyInputNewPwdBinding;
import app.databinding2.UserNickInputDialogBinding;

import kotlin.text.StringsKt;

public final class MultiTextWatcher implements TextWatcher {

    /* Selects which screen or dialog this watcher serves. */
    public final int type;

    /**
     * Type 0 expects AnnounceInputDialogBinding, 1 PasswordInputDialogBinding, 4
     * FragmentFeedbackBinding, 6 UserInfoNickSettingActivity, 7 ModifyInputNewPwdActivity and
     * 8 UserVerifyCodeRequestedActivity. Any other type expects UserNickInputDialogBinding (the
     * nick, country search and new phone screens watch their inputs themselves).
     */
    public final Object target;

    /**
     * The target is stored without a cast, so a target that does not match its type only fails
     * with ClassCastException when text first changes.
     */
    public MultiTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Shared defaults: a button stays enabled unless a branch clears this flag, and a null
        // editable counts as empty text.
        boolean enabled = true;
        String text = "";
        switch (type) {
            case 0:
                if (editable != null) {
                    // Trimming means surrounding spaces are not counted: "  hi " shows "2/150",
                    // and input made only of spaces shows "0/150" and disables save.
                    CharSequence trimmedAnnouncement = StringsKt.trim(editable);
                    String announcement = trimmedAnnouncement != null ? trimmedAnnouncement.toString() : null;
                    if (announcement != null) {
                        text = announcement;
                    }
                }
                AnnounceInputDialogBinding announceInputDialogBinding = (AnnounceInputDialogBinding) target;
                announceInputDialogBinding.noticeCountText.setText(text.length() + "/150");
                TextView textView = announceInputDialogBinding.saveAnnouncementText;
                if (text.length() <= 0) {
                    enabled = false;
                }
                textView.setEnabled(enabled);
                return;
            // This branch counts untrimmed characters and enables save only at exactly four, so
            // "12 4" enables it while "123" does not.
            case 1:
                ((PasswordInputDialogBinding) target).saveInputPwdTextView.setEnabled(String.valueOf(editable).length() == 4);
                return;
            case 4:
                if (editable != null) {
                    CharSequence trimmedFeedback = StringsKt.trim(editable);
                    String feedback = trimmedFeedback != null ? trimmedFeedback.toString() : null;
                    if (feedback != null) {
                        text = feedback;
                    }
                }
                FragmentFeedbackBinding fragmentFeedbackBinding = (FragmentFeedbackBinding) target;
                // Submit needs at least one non-space character, and the label counts trimmed
                // characters against 200, so "  ok" shows "2/200".
                fragmentFeedbackBinding.tvFeedbackSubmit.setEnabled(text.length() >= 1);
                TextView textView2 = fragmentFeedbackBinding.descriptionCountTextView;
                textView2.setText(text.length() + "/200");
                return;
            case 6:
                // Unlike the other branches, this count is untrimmed, so spaces count; the number
                // is formatted into the user_nick_input_settings string resource.
                int nickLength = editable != null ? editable.length() : 0;
                UserInfoNickSettingActivity userInfoNickSettingActivity = (UserInfoNickSettingActivity) target;
                UserInfoNickSettingBinding userInfoNickSettingBinding = userInfoNickSettingActivity._binding;
                if (userInfoNickSettingBinding == null) {
                    // The Kotlin helper always throws, and the throw null that follows only marks
                    // this branch as ending there.
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                userInfoNickSettingBinding.nickCountText.setText(userInfoNickSettingActivity.getString(R.string.user_nick_input_settings, Integer.valueOf(nickLength)));
                return;
            case 7:
                UserModifyInputNewPwdBinding userModifyInputNewPwdBinding = ((ModifyInputNewPwdActivity) target).binding;
                if (userModifyInputNewPwdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                String pwd = String.valueOf(editable);
                // The button is enabled only when the whole untrimmed text matches the password
                // regex held in PermissionRegistry.
                userModifyInputNewPwdBinding.completePwdText.setEnabled(PermissionRegistry.passwordRegex.matches(pwd));
                return;
            case 8:
                ActivityUserModifyReceiveCodeBinding activityUserModifyReceiveCodeBinding = ((UserVerifyCodeRequestedActivity) target).binding;
                if (activityUserModifyReceiveCodeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // The editable is not used here. The length comes from phoneNumberEdit, and the
                // next step button is enabled only when that field holds exactly five characters.
                activityUserModifyReceiveCodeBinding.nextStepText.setEnabled(String.valueOf(activityUserModifyReceiveCodeBinding.phoneNumberEdit.getText()).length() == 5);
                return;
            // Types 2, 3 and 5 and any other unlisted value fall through to here.
            default:
                if (editable != null) {
                    CharSequence trimmedNick = StringsKt.trim(editable);
                    String nick = trimmedNick != null ? trimmedNick.toString() : null;
                    if (nick != null) {
                        text = nick;
                    }
                }
                UserNickInputDialogBinding userNickInputDialogBinding = (UserNickInputDialogBinding) target;
                // The trimmed length is shown against 20: " a " shows "1/20" and enables confirm,
                // while an empty or all-space input disables it.
                userNickInputDialogBinding.nickCountTextView.setText(text.length() + "/20");
                TextView textView3 = userNickInputDialogBinding.confirmTextView;
                if (text.length() <= 0) {
                    enabled = false;
                }
                textView3.setEnabled(enabled);
                return;
        }
    }

    /**
     * Nothing happens before the edit; all updates run in afterTextChanged once the change has
     * been applied.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
