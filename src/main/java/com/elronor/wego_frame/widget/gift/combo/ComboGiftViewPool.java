/*
 * Recycles combo gift item views through SimplePool, created with size 4. clear empties every
 * item's views, detaches its model, nulls each slot and sets the pool size back to zero.
 */
package com.elronor.wego_frame.widget.gift.combo;

import com.elronor.wego_core.pools.SimplePool;

public final class ComboGiftViewPool extends SimplePool {
    public ComboGiftViewPool() {
        super(4);
    }

    @Override
    public void clear() {
        if (getMPool().length == 0) {
            return;
        }

        int length = getMPool().length;
        for (int i = 0; i < length; i++) {
            // Slots that are empty or hold another type are only nulled.
            BaseComboGiftItemView comboGiftItemView = getMPool()[i] instanceof BaseComboGiftItemView ? (BaseComboGiftItemView) getMPool()[i] : null;
            if (comboGiftItemView != null) {
                comboGiftItemView.clearViews();
                // The model is only detached here, not reset; model resets are done by
                // ComboGiftItemPool.
                comboGiftItemView.comboGiftInfo = null;
            }
            getMPool()[i] = null;
        }
        setMPoolSize(0);
    }
}
