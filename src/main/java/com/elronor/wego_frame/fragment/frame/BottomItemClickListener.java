/*
 * One item-click handler shared by three lists; kind picks the branch and decides how the untyped
 * source, owner and payload fields are cast. Kinds 0 and 1 treat source as a BottomDialog. They
 * close it, take the ban-type value at the tapped position and open a follow-up bottom dialog:
 * kind 0 for a room fragment and OperatorPreloadModel, kind 1 for a UserInfoActivity and UserInfo.
 * Any other kind treats source as a list of BottomItem, opens the matching record page on the
 * WalletBillListDetailsActivity payload, then closes the CustomDialog passed as owner.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.R;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.elronor.wego_core.item.BottomItem;
import com.elronor.wego_core.item.ItemType;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_core.wallet.bean.RecordPage;
import com.elronor.wego_user.activity.info.UserInfoActivity;
import com.elronor.wego_wallet.activity.WalletBillListDetailsActivity;

import java.util.List;
import com.blankj.utilcode.util.ColorUtils;

//实现 OnItemClickListener 的列表项点击事件代理
public final class BottomItemClickListener implements OnItemClickListener {
    /**
     * No types are checked here. A caller that passes objects not matching its kind fails with
     * ClassCastException only when a row is tapped.
     */
    public BottomItemClickListener(Object source, LifecycleOwner owner, Object payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.payload = payload;
    }

    public final int kind;
    public final LifecycleOwner owner;
    public final Object payload;
    public final Object source;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 0: {
                ((BottomDialog) this.source).dismiss();
                Object banTypeId = UserBlockItemDialogXKt.getBanMessageTypeIds().get(position);
                // The tapped position indexes the values array directly, so the id list and the
                // values array must have the same order and length. For example, tapping row 2
                // uses values[2].
                int banType = UserBlockItemDialogXKt.getBanMessageTypeValues()[position].intValue();
                String banTypeText = (String) banTypeId;
                // The unqualified BlockReasonBindView is the one in this package, while kind 1
                // names the user package's class of the same name in full.
                BottomDialog show = BottomDialog.show(new BlockReasonBindView(R.layout.dialog_layout_bottom_list, (BaseRoomDetailFragment) this.owner, (OperatorPreloadModel) this.payload, banType));
                show.setMaskColor(ColorUtils.getColor(R.color.black40));
                show.setAllowInterceptTouch(false);
                show.setCancelable(true);
                return;
            }
            case 1: {
                ((BottomDialog) this.source).dismiss();
                Object banTypeId2 = UserBlockItemDialogXKt.getBanMessageTypeIds().get(position);
                int banType2 = UserBlockItemDialogXKt.getBanMessageTypeValues()[position].intValue();
                String banTypeText2 = (String) banTypeId2;
                // Fully qualified because this package has its own BlockReasonBindView, used by
                // kind 0.
                BottomDialog show2 = BottomDialog.show(new com.elronor.wego_user.activity.info.BlockReasonBindView(R.layout.dialog_layout_bottom_list, (UserInfoActivity) this.owner, (UserInfo) this.payload, banType2));
                show2.setMaskColor(ColorUtils.getColor(R.color.black40));
                show2.setAllowInterceptTouch(false);
                show2.setCancelable(true);
                return;
            }
            default: {
                // In this branch source is the shown list of BottomItem, payload is the wallet
                // activity and owner is the dialog.
                List list = (List) this.source;
                ItemType itemType = ((BottomItem) list.get(position)).getItemType();
                // Each listed record type opens a newly created RecordPage of the same name. Any
                // other type opens nothing, and a null item type makes the enum switch throw
                // NullPointerException.
                switch (itemType) {
                    case RechargeRecord:
                        WalletBillListDetailsActivity walletBillListDetailsActivity = (WalletBillListDetailsActivity) this.payload;
                        RecordPage.RechargeRecord rechargeRecord = new RecordPage.RechargeRecord();
                        walletBillListDetailsActivity.showRecordPage(rechargeRecord);
                        break;
                    case GiftRecord:
                        WalletBillListDetailsActivity walletBillListDetailsActivity2 = (WalletBillListDetailsActivity) this.payload;
                        RecordPage.GiftRecord giftRecord = new RecordPage.GiftRecord();
                        walletBillListDetailsActivity2.showRecordPage(giftRecord);
                        break;
                    case LuckRecord:
                        WalletBillListDetailsActivity walletBillListDetailsActivity3 = (WalletBillListDetailsActivity) this.payload;
                        RecordPage.LuckRecord luckRecord = new RecordPage.LuckRecord();
                        walletBillListDetailsActivity3.showRecordPage(luckRecord);
                        break;
                    case StarlightRecord:
                        WalletBillListDetailsActivity walletBillListDetailsActivity4 = (WalletBillListDetailsActivity) this.payload;
                        RecordPage.StarlightRecord starlightRecord = new RecordPage.StarlightRecord();
                        walletBillListDetailsActivity4.showRecordPage(starlightRecord);
                        break;
                    case OtherRecord:
                        WalletBillListDetailsActivity walletBillListDetailsActivity5 = (WalletBillListDetailsActivity) this.payload;
                        RecordPage.OtherRecord otherRecord = new RecordPage.OtherRecord();
                        walletBillListDetailsActivity5.showRecordPage(otherRecord);
                        break;
                    case GameRecord:
                        WalletBillListDetailsActivity walletBillListDetailsActivity6 = (WalletBillListDetailsActivity) this.payload;
                        RecordPage.GameRecord gameRecord = new RecordPage.GameRecord();
                        walletBillListDetailsActivity6.showRecordPage(gameRecord);
                        break;
                    default:
                        break;
                }
                // Runs after the switch for every item type, including unmatched ones, so the
                // dialog closes on any tap in this branch.
                CustomDialog customDialog = (CustomDialog) this.owner;
                customDialog.dismiss();
                return;
            }
        }
    }
}
