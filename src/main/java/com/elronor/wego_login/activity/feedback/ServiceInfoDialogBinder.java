/*
 * Fills one of two DialogX custom dialogs from the first two LoginServiceInfo entries and wires up
 * their buttons. Type 0 binds the view as a ContactCustomerServiceDialogBinding and attaches
 * CopyClickListener; any other type binds a SubmitSuccessLoginFeedbackDialogBinding and attaches
 * ServiceCopyClickListener. In both cases, entry 0 fills the arabic rows and entry 1 the english
 * rows, each number view copies its own text when tapped, and the confirm view dismisses the
 * dialog through DialogDismissListener. DialogX calls the Object overload, which casts the dialog
 * to CustomDialog and hands it to the typed onBind.
 */
package com.elronor.wego_login.activity.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ContactCustomerServiceDialogBinding;
import app.databinding.SubmitSuccessLoginFeedbackDialogBinding;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.auth.bean.LoginServiceInfo;
import com.elronor.wego_frame.fragment.frame.DialogDismissListener;

import java.util.List;

public final class ServiceInfoDialogBinder extends OnBindView {
    // 0: contact customer service dialog, otherwise the submit success dialog
    public final int type;
    public final FragmentActivity activity;
    /**
     * The list must hold at least two LoginServiceInfo items. onBind reads indices 0 and 1, so a
     * shorter list throws IndexOutOfBoundsException; any further items are ignored.
     */
    public final List services;

    /**
     * layoutId goes to the OnBindView constructor, and the last int becomes the type.
     */
    public ServiceInfoDialogBinder(List services, FragmentActivity activity, int layoutId, int type) {
        // The layout passed up must match the binding class that the chosen type uses. Otherwise
        // bind(view) fails when it looks for child ids that the inflated layout lacks.
        super(layoutId);
        this.type = type;
        this.services = services;
        this.activity = activity;
    }

    public final void onBind(CustomDialog customDialog, View view) {
        FragmentActivity fragmentActivity = this.activity;
        List list = this.services;
        switch (this.type) {
            case 0: {
                // These checks run on every bind, so a null dialog or view fails before any text
                // is set.
                Intrinsics.checkNotNullParameter(customDialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "view");
                ContactCustomerServiceDialogBinding bind = ContactCustomerServiceDialogBinding.bind(view);
                // getLocal supplies the label and getNum the number. Only the number view is later
                // read back by the copy listener.
                bind.arabicWhatsappTextView.setText(((LoginServiceInfo) list.get(0)).getLocal());
                String arabicNum = ((LoginServiceInfo) list.get(0)).getNum();
                AppCompatTextView arabicNumView = bind.arabicServiceWhatsappTextView;
                arabicNumView.setText(arabicNum);
                bind.englishWhatsappTextView.setText(((LoginServiceInfo) list.get(1)).getLocal());
                String englishNum = ((LoginServiceInfo) list.get(1)).getNum();
                AppCompatTextView englishNumView = bind.englishServiceWhatsappTextView;
                englishNumView.setText(englishNum);
                // Both listeners get the same binding and read their view's text when clicked, so
                // any later change to a number view changes what gets copied.
                arabicNumView.setOnClickListener(new CopyClickListener(arabicNumView, bind, fragmentActivity, 0));
                englishNumView.setOnClickListener(new CopyClickListener(englishNumView, bind, fragmentActivity, 1));
                View confirmView = bind.confirmTextView;
                Intrinsics.checkNotNullExpressionValue(confirmView, "confirmTextView");
                // Confirm closes the customDialog passed into this bind, the same instance DialogX
                // is showing.
                confirmView.setOnClickListener(new DialogDismissListener(customDialog, 15));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(customDialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "view");
                // The success dialog follows the same steps as type 0, using its own binding class
                // and copy listener.
                SubmitSuccessLoginFeedbackDialogBinding bind = SubmitSuccessLoginFeedbackDialogBinding.bind(view);
                bind.arabicWhatsappTextView.setText(((LoginServiceInfo) list.get(0)).getLocal());
                String arabicNum = ((LoginServiceInfo) list.get(0)).getNum();
                AppCompatTextView arabicNumView = bind.arabicServiceWhatsappTextView;
                arabicNumView.setText(arabicNum);
                bind.englishWhatsappTextView.setText(((LoginServiceInfo) list.get(1)).getLocal());
                String englishNum = ((LoginServiceInfo) list.get(1)).getNum();
                AppCompatTextView englishNumView = bind.englishServiceWhatsappTextView;
                englishNumView.setText(englishNum);
                arabicNumView.setOnClickListener(new ServiceCopyClickListener(arabicNumView, bind, fragmentActivity, 0));
                englishNumView.setOnClickListener(new ServiceCopyClickListener(englishNumView, bind, fragmentActivity, 1));
                View confirmView = bind.confirmTextView;
                Intrinsics.checkNotNullExpressionValue(confirmView, "confirmTextView");
                confirmView.setOnClickListener(new DialogDismissListener(customDialog, 16));
                return;
            }
        }
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object dialog, View view) {
        // Both branches do the same cast and call, so type makes no difference here. A dialog that
        // is not a CustomDialog throws ClassCastException.
        switch (this.type) {
            case 0:
                onBind((CustomDialog) dialog, view);
                return;
            default:
                onBind((CustomDialog) dialog, view);
                return;
        }
    }
}
