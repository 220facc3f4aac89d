/*
 * Copies one of the two service numbers in the contact customer service dialog to the clipboard
 * when its text view is tapped. ServiceInfoDialogBinder creates two instances: type 0 on
 * arabicServiceWhatsappTextView and type 1 on englishServiceWhatsappTextView, so each view copies
 * its own text. A click disables the view, copies the text, shows a success toast, and posts a
 * ViewEnablingRunnable on the same view 500 ms later.
 */
package com.elronor.wego_login.activity.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ContactCustomerServiceDialogBinding;

import com.dylanc.longan.ToastKt;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_frame.activity.ViewEnablingRunnable;

import com.blankj.utilcode.util.ClipboardUtils;

public final class CopyClickListener implements View.OnClickListener {
    /**
     * The view that was tapped; it is disabled on click and given to the delayed runnable, so the
     * runnable acts on that same view.
     */
    public final View textView;
    public final ContactCustomerServiceDialogBinding binding;
    public final FragmentActivity activity;
    // 0: copies the first service number, otherwise the second
    public final int type;

    public CopyClickListener(AppCompatTextView appCompatTextView, ContactCustomerServiceDialogBinding contactCustomerServiceDialogBinding, FragmentActivity fragmentActivity, int i) {
        this.type = i;
        this.textView = appCompatTextView;
        this.binding = contactCustomerServiceDialogBinding;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FragmentActivity fragmentActivity = this.activity;
        ContactCustomerServiceDialogBinding contactCustomerServiceDialogBinding = this.binding;
        View textView = this.textView;
        switch (type) {
            case 0:
                // Disabling the view first stops quick repeat taps from copying and toasting again
                // until the runnable posted below runs.
                ViewsKt.disabled(textView);
                // The copied text is whatever the bound number view shows when the click happens,
                // not a value stored in this listener.
                ClipboardUtils.copyText(contactCustomerServiceDialogBinding.arabicServiceWhatsappTextView.getText());
                ToastKt.toast(fragmentActivity, R.string.message_view_copy_success);
                textView.postDelayed(new ViewEnablingRunnable(textView, 22), 500L);
                return;
            default:
                ViewsKt.disabled(textView);
                ClipboardUtils.copyText(contactCustomerServiceDialogBinding.englishServiceWhatsappTextView.getText());
                ToastKt.toast(fragmentActivity, R.string.message_view_copy_success);
                textView.postDelayed(new ViewEnablingRunnable(textView, 23), 500L);
                return;
        }
    }
}
