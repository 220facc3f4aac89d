/*
 * Fills the exchange confirmation dialog for the coins screen from one RechargeInfoModel: icon
 * direction, the description and name texts, a cancel button and a confirm button. The confirm tap
 * goes to WalletExchangeClickListener with kind 0, together with the fragment and the second
 * model. This class only passes that second model along.
 */
package com.elronor.wego_wallet.fragment;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_core.wallet.bean.RechargeInfoModel;
import com.elronor.wego_core.wallet.bean.RechargeListType;
import com.calvenor.android.R;

import app.wallet.binding.ExchangeTipsDialogBinding;

public final class CoinsExchangeTipsBinder extends OnBindView {
    public final CoinsDetailsFragment fragment;
    public final RechargeInfoModel info;
    public final RechargeInfoModel otherInfo;

    public CoinsExchangeTipsBinder(RechargeInfoModel rechargeInfoModel, CoinsDetailsFragment coinsDetailsFragment, RechargeInfoModel rechargeInfoModel2) {
        super(R.layout.dialog_layout_exchange_tips);
        this.info = rechargeInfoModel;
        this.fragment = coinsDetailsFragment;
        this.otherInfo = rechargeInfoModel2;
    }

    @Override
    public void onBind(Object obj, View view) {
        CustomDialog customDialog = (CustomDialog) obj;
        Intrinsics.checkNotNullParameter(customDialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        ExchangeTipsDialogBinding bind = ExchangeTipsDialogBinding.bind(view);
        final RechargeInfoModel rechargeInfoModel = this.info;
        Integer type = rechargeInfoModel.getType();
        // isWCoinsToGold is true only when the type is non-null and equals the WCoins2GoldList
        // type. A null type counts as the other direction.
        boolean isWCoinsToGold = true;
        int wCoinsToGoldType = RechargeListType.WCoins2GoldList.INSTANCE.getType();
        if (type == null || type.intValue() != wCoinsToGoldType) {
            isWCoinsToGold = false;
        }
        // The two icons swap with the flag. For WCoins-to-gold the game tag is the source and the
        // coin tag the target; otherwise it is the reverse.
        int fromIcon = isWCoinsToGold ? R.drawable.ic_wallet_game_tag3 : R.drawable.ic_wallet_coin_tag3;
        bind.ivIconFrom.setImageResource(fromIcon);
        bind.ivIconTo.setImageResource(isWCoinsToGold ? R.drawable.ic_wallet_coin_tag3 : R.drawable.ic_wallet_game_tag3);
        // The source label shows getProdDesc and the target label shows getProdName.
        bind.tvExchangeFrom.setText(rechargeInfoModel.getProdDesc());
        bind.tvExchangeTo.setText(rechargeInfoModel.getProdName());
        View cancelView = bind.tvCancel;
        // Views are null-checked before wiring, so a layout without a button leaves that button
        // with no listener instead of crashing.
        if (cancelView != null) {
            cancelView.setOnClickListener(new com.elronor.wego_setting.activity.func.DelayedDismissClickListener(cancelView, customDialog, 11));
        }
        AppCompatTextView confirmView = bind.tvConfirm;
        if (confirmView != null) {
            confirmView.setOnClickListener(new WalletExchangeClickListener(confirmView, customDialog, rechargeInfoModel, this.fragment, this.otherInfo, 0));
        }
    }
}
