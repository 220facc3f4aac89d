/*
 * Copies one of the two service numbers in the submit success dialog of the login feedback flow
 * when its text view is tapped. ServiceInfoDialogBinder attaches type 0 to
 * arabicServiceWhatsappTextView and type 1 to englishServiceWhatsappTextView. A click disables the
 * view, puts that view's current number on the clipboard, shows the copy success toast, and posts
 * a ViewEnablingRunnable on the same view after 500 ms.
 */
package com.elronor.wego_login.activity.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.databinding.SubmitSuccessLoginFeedbackDialogBinding;

import com.dylanc.longan.ToastKt;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_frame.activity.ViewEnablingRunnable;

import com.blankj.utilcode.util.ClipboardUtils;

public final class ServiceCopyClickListener implements View.OnClickListener {
    /**
     * This view is both the one disabled on click and the one given to the delayed runnable.
     */
    public final View textView;
    public final SubmitSuccessLoginFeedbackDialogBinding binding;
    public final FragmentActivity activity;
    // 0: copies the first service number, otherwise the second
    public final int type;

    public ServiceCopyClickListener(AppCompatTextView appCompatTextView, SubmitSuccessLoginFeedbackDialogBinding submitSuccessLoginFeedbackDialogBinding, FragmentActivity fragmentActivity, int i) {
        this.type = i;
        this.textView = appCompatTextView;
        this.binding = submitSuccessLoginFeedbackDialogBinding;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FragmentActivity fragmentActivity = this.activity;
        SubmitSuccessLoginFeedbackDialogBinding submitSuccessLoginFeedbackDialogBinding = this.binding;
        View textView = this.textView;
        switch (type) {
            case 0:
                // The view stays disabled until the posted runnable runs, so a burst of taps
                // yields one copy and one toast.
                ViewsKt.disabled(textView);
                // The text is read from the binding when the click happens, so it matches whatever
                // number onBind put into the view.
                ClipboardUtils.copyText(submitSuccessLoginFeedbackDialogBinding.arabicServiceWhatsappTextView.getText());
                ToastKt.toast(fragmentActivity, R.string.message_view_copy_success);
                textView.postDelayed(new ViewEnablingRunnable(textView, 24), 500L);
                return;
            default:
                ViewsKt.disabled(textView);
                ClipboardUtils.copyText(submitSuccessLoginFeedbackDialogBinding.englishServiceWhatsappTextView.getText());
                ToastKt.toast(fragmentActivity, R.string.message_view_copy_success);
                textView.postDelayed(new ViewEnablingRunnable(textView, 25), 500L);
                return;
        }
    }
}
