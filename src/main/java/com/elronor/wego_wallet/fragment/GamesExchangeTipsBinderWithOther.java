/*
 * Variant of the games exchange confirmation dialog that carries a second RechargeInfoModel
 * instead of a long. It shows icons and texts from the first model. The confirm tap goes to
 * WalletExchangeClickListener with kind 1, the fragment and the second model. Cancel uses the
 * setting package's DelayedDismissClickListener with kind 13.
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

public final class GamesExchangeTipsBinderWithOther extends OnBindView {
    public final GamesDetailsFragment fragment;
    public final RechargeInfoModel info;
    /**
     * Second model, never displayed here; it is only forwarded to the confirm listener.
     */
    public final RechargeInfoModel otherInfo;

    public GamesExchangeTipsBinderWithOther(RechargeInfoModel rechargeInfoModel, GamesDetailsFragment gamesDetailsFragment, RechargeInfoModel rechargeInfoModel2) {
        super(R.layout.dialog_layout_exchange_tips);
        this.info = rechargeInfoModel;
        this.fragment = gamesDetailsFragment;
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
        // Starts true and is cleared when the type is null or differs from WCoins2GoldList, so an
        // unset type is treated as the coin-to-game direction.
        boolean isWCoinsToGold = true;
        int wCoinsToGoldType = RechargeListType.WCoins2GoldList.INSTANCE.getType();
        if (type == null || type.intValue() != wCoinsToGoldType) {
            isWCoinsToGold = false;
        }
        int fromIcon = isWCoinsToGold ? R.drawable.ic_wallet_game_tag3 : R.drawable.ic_wallet_coin_tag3;
        bind.ivIconFrom.setImageResource(fromIcon);
        // The target icon is always the opposite of the source icon chosen above.
        bind.ivIconTo.setImageResource(isWCoinsToGold ? R.drawable.ic_wallet_coin_tag3 : R.drawable.ic_wallet_game_tag3);
        bind.tvExchangeFrom.setText(rechargeInfoModel.getProdDesc());
        bind.tvExchangeTo.setText(rechargeInfoModel.getProdName());
        View cancelView = bind.tvCancel;
        if (cancelView != null) {
            cancelView.setOnClickListener(new com.elronor.wego_setting.activity.func.DelayedDismissClickListener(cancelView, customDialog, 13));
        }
        AppCompatTextView confirmView = bind.tvConfirm;
        if (confirmView != null) {
            // Kind 1 here, versus 0 in the coins dialog, selects a different branch of the shared
            // WalletExchangeClickListener.
            confirmView.setOnClickListener(new WalletExchangeClickListener(confirmView, customDialog, rechargeInfoModel, this.fragment, this.otherInfo, 1));
        }
    }
}
