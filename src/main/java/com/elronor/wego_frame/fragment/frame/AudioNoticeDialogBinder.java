/*
 * Fills a notice dialog's layout with a title, body text and two buttons, and wires the buttons
 * for a room details screen. DialogX calls the generic onBind with the dialog object, which casts
 * it to CustomDialog and forwards it to the typed onBind. That method binds the view, sets the
 * four texts and makes cancel only dismiss. It gives confirm a RoomConfirmClickListener holding
 * the dialog, the fragment and a kind of 0, 1 or 2 taken from this binder's kind.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

public final class AudioNoticeDialogBinder extends OnBindView {

    /**
     * Decides which kind value the confirm listener receives: 0 and 1 pass through unchanged, and
     * any other value, negative ones included, becomes 2.
     */
    public final int kind;
    public final String tips;
    public final String content;
    public final String cancelText;
    public final String confirmText;
    public final AudioRoomDetailsFragment fragment;

    /**
     * The argument order differs from the field order: content comes fourth, after both button
     * labels. layoutResId goes to the DialogX superclass, which inflates the view later handed to
     * onBind.
     */
    public AudioNoticeDialogBinder(String tips, String cancelText, String confirmText, String content, int layoutResId, AudioRoomDetailsFragment fragment, int kind) {
        super(layoutResId);
        this.kind = kind;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.fragment = fragment;
    }

    /**
     * Every branch runs the same steps and differs only in the kind given to
     * RoomConfirmClickListener; for example kind 7 lands in default and passes 2.
     */
    public void onBind(CustomDialog dialog, View v) {
        switch (this.kind) {
            case 0:
                DialogLayoutCustomNoticeBinding binding0 = DialogLayoutCustomNoticeBinding.bind(v);
                binding0.tipsTextView.setText(this.tips);
                binding0.cancelTextView.setText(this.cancelText);
                // Cancel only closes the dialog and triggers no room action.
                binding0.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding0.confirmTextView.setText(this.confirmText);
                binding0.confirmTextView.setOnClickListener(new RoomConfirmClickListener(dialog, this.fragment, 0));
                binding0.contentTextView.setText(this.content);
                return;
            case 1:
                DialogLayoutCustomNoticeBinding binding1 = DialogLayoutCustomNoticeBinding.bind(v);
                binding1.tipsTextView.setText(this.tips);
                binding1.cancelTextView.setText(this.cancelText);
                binding1.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding1.confirmTextView.setText(this.confirmText);
                binding1.confirmTextView.setOnClickListener(new RoomConfirmClickListener(dialog, this.fragment, 1));
                binding1.contentTextView.setText(this.content);
                return;
            default:
                DialogLayoutCustomNoticeBinding binding2 = DialogLayoutCustomNoticeBinding.bind(v);
                binding2.tipsTextView.setText(this.tips);
                binding2.cancelTextView.setText(this.cancelText);
                binding2.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding2.confirmTextView.setText(this.confirmText);
                binding2.confirmTextView.setOnClickListener(new RoomConfirmClickListener(dialog, this.fragment, 2));
                binding2.contentTextView.setText(this.content);
                return;
        }
    }

    /**
     * Each branch makes the same cast, so a dialog object that is not a CustomDialog throws
     * ClassCastException here.
     */
    @Override
    public void onBind(Object o, View v) {
        switch (this.kind) {
            case 0:
                onBind((CustomDialog) o, v);
                return;
            case 1:
                onBind((CustomDialog) o, v);
                return;
            default:
                onBind((CustomDialog) o, v);
                return;
        }
    }
}
