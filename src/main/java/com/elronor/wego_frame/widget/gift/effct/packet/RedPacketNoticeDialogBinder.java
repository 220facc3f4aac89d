/*
 * Fills a DialogX custom dialog's notice layout with the given tips, button and content texts, and
 * wires its two buttons. Cancel dismisses the dialog. Confirm passes the dialog, banner view,
 * packet id and room type to a ThrottledClickListener.
 */
package com.elronor.wego_frame.widget.gift.effct.packet;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.bean.RoomType;
import com.elronor.wego_frame.activity.ThrottledClickListener;

public final class RedPacketNoticeDialogBinder extends OnBindView<CustomDialog> {
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String contentText;
    public final RedPacketBannerView bannerView;
    public final long packetId;
    public final RoomType roomType;

    public RedPacketNoticeDialogBinder(String tips, String cancelText, String confirmText, String contentText, int layoutResId, RedPacketBannerView bannerView, long packetId, RoomType roomType) {
        // The layout resource id goes to OnBindView, and onBind later receives the view inflated
        // from it.
        super(layoutResId);
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.bannerView = bannerView;
        this.packetId = packetId;
        this.roomType = roomType;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(CustomDialog customDialog, View view) {
        // View binding looks up the child views by their ids, so the layout passed to the
        // constructor must match the one DialogLayoutCustomNoticeBinding was generated from, or
        // the bind fails.
        DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(view);
        binding.tipsTextView.setText(this.tips);
        binding.cancelTextView.setText(this.cancelText);
        binding.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
        binding.confirmTextView.setText(this.confirmText);
        // Confirm does not dismiss the dialog here. The dialog itself is handed to the listener
        // along with the banner, packet and room.
        binding.confirmTextView.setOnClickListener(new ThrottledClickListener(customDialog, this.bannerView, this.packetId, this.roomType));
        binding.contentTextView.setText(this.contentText);
    }
}
