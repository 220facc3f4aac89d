package app.wallet;

import android.text.Editable;
import android.text.TextWatcher;

import com.elronor.wego_core.wallet.bean.CustomRechargeInfoModel;

import binding.GoldExchangeWCoinsInputBinding;

/**
 * Keeps the custom gold amount typed into the exchange row at most
 * CustomRechargeInfoModel.CUSTOM_EXCHANGE_MAX_VALUE: a larger number is replaced by the maximum.
 * The row's bonusEditText shows the amount the typed gold exchanges to at the row's ratio (empty
 * while the input is not a number); the confirm button hands both on.
 */
public final class GoldInputWatcher implements TextWatcher {
    public final CustomRechargeInfoModel model;
    public final GoldExchangeWCoinsInputBinding binding;

    public GoldInputWatcher(CustomRechargeInfoModel model, GoldExchangeWCoinsInputBinding binding) {
        this.model = model;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        long amount;
        try {
            amount = Long.parseLong(s.toString());
        } catch (NumberFormatException e) {
            if (!s.toString().matches("\\+?\\d+")) {
                binding.bonusEditText.setText("");
                return;
            }
            amount = Long.MAX_VALUE;
        }
        if (amount > CustomRechargeInfoModel.CUSTOM_EXCHANGE_MAX_VALUE) {
            // setText comes back here with the maximum, which then sets the exchanged amount.
            String max = String.valueOf(CustomRechargeInfoModel.CUSTOM_EXCHANGE_MAX_VALUE);
            binding.goldInputEditText.setText(max);
            binding.goldInputEditText.setSelection(max.length());
            return;
        }
        binding.bonusEditText.setText(String.valueOf((long) (amount * model.getGoldExchangeWCoinsRatio())));
    }
}
