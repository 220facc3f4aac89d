/*
 * Recycles combo gift UI models through SimplePool, created with size 4. clear resets every pooled
 * model, empties each slot and sets the pool size back to zero.
 */
package com.elronor.wego_frame.widget.gift.combo;

import com.elronor.wego_core.gift.bean.BaseComboGiftUIModel;
import com.elronor.wego_core.pools.SimplePool;

public final class ComboGiftItemPool extends SimplePool<BaseComboGiftUIModel> {
    public ComboGiftItemPool() {
        super(4);
    }

    @Override
    public void clear() {
        if (getMPool().length == 0) {
            return;
        }

        int length = getMPool().length;
        for (int i = 0; i < length; i++) {
            // A slot may be empty or hold another type; such slots are only nulled, without a
            // model reset.
            BaseComboGiftUIModel model = getMPool()[i] instanceof BaseComboGiftUIModel ? (BaseComboGiftUIModel) getMPool()[i] : null;
            if (model != null) {
                model.clear();
            }
            getMPool()[i] = null;
        }
        setMPoolSize(0);
    }
}
