package com.elronor.wego_wallet.fragment.record;

import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators.WrapLinePagerIndicator;
import com.elronor.wego_component.widget.magicindicator.custom.WrapMagicIndicatorAdapter;
import com.elronor.wego_core.dimens.Dimens;
import com.calvenor.android.R;

/**
 * Configures the pager indicator line for the record tabs.
 */
public final class GradientIndicatorAdapter extends WrapMagicIndicatorAdapter {
    protected GradientIndicatorAdapter() {
        super(null);
    }

    @Override // com.elronor.wego_component.widget.magicindicator.custom.WrapMagicIndicatorAdapter
    public final void provider(WrapLinePagerIndicator wrapLinePagerIndicator) {
        com.obdarel.sdk.pri_mini.h_2.m(wrapLinePagerIndicator, "adapter");
        // The width is 120dp converted to pixels. Both gradient ends use the same color, so the
        // line does not change color along its length.
        wrapLinePagerIndicator.setLineWidth(Dimens.dp2px(120.0f));
        wrapLinePagerIndicator.setGradientStartColor(com.blankj.utilcode.util.f_2.y(R.color.color_ff31ff99));
        wrapLinePagerIndicator.setGradientEndColor(com.blankj.utilcode.util.f_2.y(R.color.color_ff31ff99));
    }
}
