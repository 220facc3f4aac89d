/*
 * Binds the custom notice layout for the ban confirmation, filling the title, message and button
 * captions and attaching their click handlers. The Object onBind override casts the dialog to
 * CustomDialog and delegates to the typed overload. There, mode decides which
 * UserBlockClickListener mode the confirm button gets: 0 for mode 0, and 1 for any other value.
 * targetType and durationValue are stored only to be forwarded to that listener.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.user.bean.UserInfo;

public final class ConfirmNoticeDialogBinder extends OnBindView {

    public final String tipsText;

    public final String cancelText;

    public final String confirmText;

    public final String contentText;

    public final UserInfoActivity activity;

    public final UserInfo userInfo;

    /**
     * Forwarded unchanged; BanTimeClickListener fills it from its own index.
     */
    public final int targetType;

    /**
     * The numeric duration BanTimeClickListener looked up from the ban-time values at the tapped
     * position.
     */
    public final int durationValue;

    /**
     * Any value other than 0 behaves like 1.
     */
    public final int mode;

    public ConfirmNoticeDialogBinder(String tipsText_, String cancelText_, String confirmText, String contentText, int layoutId, UserInfoActivity activity, UserInfo userInfo, int targetType, int durationValue,int mode) {
        super(layoutId);
        this.mode = mode;
        this.tipsText = tipsText_;
        this.cancelText = cancelText_;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.activity = activity;
        this.userInfo = userInfo;
        this.targetType = targetType;
        this.durationValue = durationValue;
    }


    /**
     * Not an override: it runs only when the Object overload below calls it. Both button listeners
     * capture this same dialog.
     */
    public void onBind(CustomDialog dialog, View v) {
        switch (mode){
            case 0->{

                ConfirmNoticeDialogBinder this_ = this;

                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);

                binding.tipsTextView.setText(this_.tipsText);
                binding.cancelTextView.setText(this_.cancelText);
                // Cancel only closes the dialog; it starts no block action.
                binding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding.confirmTextView.setText(this_.confirmText);
                // The confirm handler receives the dialog with the user, targetType and
                // durationValue, in UserBlockClickListener mode 0.
                binding.confirmTextView.setOnClickListener(new UserBlockClickListener(dialog,this_.activity,this_.userInfo,this_.targetType,this_.durationValue,0));
                binding.contentTextView.setText(this_.contentText);

            }
            default -> {
                ConfirmNoticeDialogBinder this_ = this;

                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);

                binding.tipsTextView.setText(this_.tipsText);
                binding.cancelTextView.setText(this_.cancelText);
                binding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding.confirmTextView.setText(this_.confirmText);
                // Same wiring as mode 0 except that UserBlockClickListener gets mode 1.
                binding.confirmTextView.setOnClickListener(new UserBlockClickListener(dialog,this_.activity,this_.userInfo,this_.targetType,this_.durationValue,1));
                binding.contentTextView.setText(this_.contentText);

            }
        }
    }

    @Override
    public void onBind(Object dialog, View v) {
        switch (mode){
            // Both arms make the same call, and the cast throws ClassCastException if this binder
            // is used with a non-CustomDialog; the mode split happens inside the typed overload.
            case 0->{onBind((CustomDialog) dialog,v);
            }
            default -> {onBind((CustomDialog) dialog,v);

            }
        }

        }
}
