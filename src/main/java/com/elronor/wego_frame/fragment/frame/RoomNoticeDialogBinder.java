/*
 * Fills the notice layout with a title, body and two button labels, and on confirm hands a room
 * action to RoomBlockClickListener. DialogX's generic onBind casts the dialog object to
 * CustomDialog and forwards it to the typed onBind. That method binds the view and makes cancel
 * only dismiss. Confirm receives the dialog, fragment, model, both indices and a kind of 0 or 1.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;

public final class RoomNoticeDialogBinder extends OnBindView {

    public final int kind;
    public final String tips;
    public final String content;
    public final String cancelText;
    public final String confirmText;
    /**
     * Neither index is read here; both are forwarded in this order to RoomBlockClickListener, so
     * swapping them at construction swaps them there too.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final OperatorPreloadModel model;
    public final BaseRoomDetailFragment fragment;

    /**
     * Takes ten arguments: four texts with content after both button labels, the layout id for
     * DialogX, then the fragment, model, the two indices and kind.
     */
    public RoomNoticeDialogBinder(String tips, String cancelText, String confirmText, String content, int layoutResId, BaseRoomDetailFragment fragment, OperatorPreloadModel model, int firstIndex, int secondIndex, int kind) {
        super(layoutResId);
        this.kind = kind;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.fragment = fragment;
        this.model = model;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    /**
     * Kind 0 passes 0 to the listener; any other value, such as 3 or -1, passes 1.
     */
    public void onBind(CustomDialog dialog, View v) {
        switch (this.kind) {
            case 0:
                DialogLayoutCustomNoticeBinding binding0 = DialogLayoutCustomNoticeBinding.bind(v);
                binding0.tipsTextView.setText(this.tips);
                binding0.cancelTextView.setText(this.cancelText);
                // Cancel dismisses without touching the model or the fragment.
                binding0.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding0.confirmTextView.setText(this.confirmText);
                binding0.confirmTextView.setOnClickListener(new RoomBlockClickListener(dialog, this.fragment, this.model, this.firstIndex, this.secondIndex, 0));
                binding0.contentTextView.setText(this.content);
                return;
            default:
                DialogLayoutCustomNoticeBinding binding1 = DialogLayoutCustomNoticeBinding.bind(v);
                binding1.tipsTextView.setText(this.tips);
                binding1.cancelTextView.setText(this.cancelText);
                binding1.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding1.confirmTextView.setText(this.confirmText);
                binding1.confirmTextView.setOnClickListener(new RoomBlockClickListener(dialog, this.fragment, this.model, this.firstIndex, this.secondIndex, 1));
                binding1.contentTextView.setText(this.content);
                return;
        }
    }

    /**
     * As in the other notice binders, an argument that is not a CustomDialog throws
     * ClassCastException at the cast.
     */
    @Override
    public void onBind(Object o, View v) {
        switch (this.kind) {
            case 0:
                onBind((CustomDialog) o, v);
                return;
            default:
                onBind((CustomDialog) o, v);
                return;
        }
    }
}
