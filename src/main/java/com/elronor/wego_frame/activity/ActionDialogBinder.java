/*
 * Fills the shared custom-notice layout of a DialogX CustomDialog and wires up its two buttons.
 * The dialog library calls the untyped onBind, which casts the dialog and forwards it to the typed
 * overload. That overload copies the four texts from the constructor into the tips, cancel,
 * confirm and content views. Cancel only dismisses the dialog. Confirm gets a
 * DialogButtonClickListener built from the dialog, the host and the extra, cast by mode, plus a
 * trailing int of 1, 4, 5 or 6. Because host and extra are stored as Object, their pairing with
 * mode is checked only when the dialog binds.
 */
package com.elronor.wego_frame.activity;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.dressUp.DressUpInfo;
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment;
import com.elronor.wego_setting.activity.setting.UserLanguageActivity;
import com.elronor.wego_setting.func.DressUpBackpackFragment;

import app.roomtype.RoomTypeItem;

public final class ActionDialogBinder extends OnBindView {
    // Selects which screen the notice dialog is shown for.
    public final int mode;

    /**
     * Set once in the constructor and copied into the view again on every bind; the other three
     * texts work the same way.
     */
    public final String tipsText;

    public final String cancelText;

    public final String confirmText;

    public final String contentText;

    /**
     * Cast on bind to the screen type that mode selects; the constructor documents the allowed
     * pairs.
     */
    public final Object host;

    /**
     * The second value handed to the confirm listener; like host, its required type depends on
     * mode.
     */
    public final Object extra;

    /**
     * Argument order is the four texts, then layoutId for OnBindView, then host, extra and mode. host
     * and extra must match mode: 0 takes RoomFrameEditActivity with RoomTypeItem, 1 takes
     * BaseRoomDetailFragment with String, 2 takes UserLanguageActivity with String, and others
     * take DressUpBackpackFragment with DressUpInfo. A mismatch throws ClassCastException at bind
     * time.
     */
    public ActionDialogBinder(String tipsText, String cancelText, String confirmText, String contentText, int layoutId, Object host, Object extra, int mode) {
        // layoutId is the layout DialogX inflates, and the View later passed to onBind is that
        // layout, so it must contain the views DialogLayoutCustomNoticeBinding binds.
        super(layoutId);
        this.mode = mode;
        this.tipsText = tipsText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.host = host;
        this.extra = extra;
    }

    /**
     * Every branch runs the same steps: bind, set tips, set cancel text and listener, set confirm
     * text and listener, set content. Only the casts and the trailing int differ: mode 0 gives 1,
     * mode 1 gives 4, mode 2 gives 5 and any other mode gives 6. For example, mode 9 falls to
     * default and needs a DressUpBackpackFragment host with a DressUpInfo extra.
     */
    public final void onBind(CustomDialog dialog, View v) {
        switch (this.mode) {
            case 0:
                DialogLayoutCustomNoticeBinding layoutCustomNoticeBinding = DialogLayoutCustomNoticeBinding.bind(v);
                layoutCustomNoticeBinding.tipsTextView.setText(this.tipsText);
                layoutCustomNoticeBinding.cancelTextView.setText(this.cancelText);
                // Cancel closes the dialog without calling into the host.
                layoutCustomNoticeBinding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                layoutCustomNoticeBinding.confirmTextView.setText(this.confirmText);
                // The trailing 1 belongs to the listener and is not this binder's mode number,
                // which here is 0.
                layoutCustomNoticeBinding.confirmTextView.setOnClickListener(new DialogButtonClickListener(dialog, (RoomFrameEditActivity) this.host, (RoomTypeItem) this.extra, 1));
                layoutCustomNoticeBinding.contentTextView.setText(this.contentText);
                return;
            case 1:
                DialogLayoutCustomNoticeBinding layoutCustomNoticeBinding2 = DialogLayoutCustomNoticeBinding.bind(v);
                layoutCustomNoticeBinding2.tipsTextView.setText(this.tipsText);
                layoutCustomNoticeBinding2.cancelTextView.setText(this.cancelText);
                layoutCustomNoticeBinding2.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                layoutCustomNoticeBinding2.confirmTextView.setText(this.confirmText);
                layoutCustomNoticeBinding2.confirmTextView.setOnClickListener(new DialogButtonClickListener(dialog, (BaseRoomDetailFragment) this.host, (String) this.extra, 4));
                layoutCustomNoticeBinding2.contentTextView.setText(this.contentText);
                return;
            case 2:
                DialogLayoutCustomNoticeBinding layoutCustomNoticeBinding3 = DialogLayoutCustomNoticeBinding.bind(v);
                layoutCustomNoticeBinding3.tipsTextView.setText(this.tipsText);
                layoutCustomNoticeBinding3.cancelTextView.setText(this.cancelText);
                layoutCustomNoticeBinding3.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                layoutCustomNoticeBinding3.confirmTextView.setText(this.confirmText);
                layoutCustomNoticeBinding3.confirmTextView.setOnClickListener(new DialogButtonClickListener(dialog, (UserLanguageActivity) this.host, (String) this.extra, 5));
                layoutCustomNoticeBinding3.contentTextView.setText(this.contentText);
                return;
            default:
                DialogLayoutCustomNoticeBinding layoutCustomNoticeBinding4 = DialogLayoutCustomNoticeBinding.bind(v);
                layoutCustomNoticeBinding4.tipsTextView.setText(this.tipsText);
                layoutCustomNoticeBinding4.cancelTextView.setText(this.cancelText);
                layoutCustomNoticeBinding4.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                layoutCustomNoticeBinding4.confirmTextView.setText(this.confirmText);
                layoutCustomNoticeBinding4.confirmTextView.setOnClickListener(new DialogButtonClickListener(dialog, (DressUpBackpackFragment) this.host, (DressUpInfo) this.extra, 6));
                layoutCustomNoticeBinding4.contentTextView.setText(this.contentText);
                return;
        }
    }

    /**
     * The dialog library calls this entry point after inflating layoutId. All mode-specific work
     * happens in the typed overload above.
     */
    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object dialog, View v) {
        // All modes forward the same way, so dialog must be a CustomDialog or the cast fails.
        switch (this.mode) {
            case 0:
                onBind((CustomDialog) dialog, v);
                return;
            case 1:
                onBind((CustomDialog) dialog, v);
                return;
            case 2:
                onBind((CustomDialog) dialog, v);
                return;
            default:
                onBind((CustomDialog) dialog, v);
                return;
        }
    }
}
