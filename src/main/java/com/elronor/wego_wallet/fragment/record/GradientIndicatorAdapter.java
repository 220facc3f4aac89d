/*
 * Passes the tab titles to WrapMagicIndicatorAdapter and styles its line indicator. The line is
 * 120 dp wide, converted to pixels, and its gradient starts and ends on the same colour resource,
 * so it shows one solid colour.
 */
package com.elronor.wego_wallet.fragment.record;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ColorUtils;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators.WrapLinePagerIndicator;
import com.elronor.wego_component.widget.magicindicator.custom.WrapMagicIndicatorAdapter;
import com.elronor.wego_core.dimens.Dimens;
import com.calvenor.android.R;

public final class GradientIndicatorAdapter extends WrapMagicIndicatorAdapter {
    public GradientIndicatorAdapter(String[] titles) {
        super(titles);
    }

    @Override // com.elronor.wego_component.widget.magicindicator.custom.WrapMagicIndicatorAdapter
    public final void provider(WrapLinePagerIndicator wrapLinePagerIndicator) {
        // A null indicator throws NullPointerException here, before any styling is applied.
        Intrinsics.checkNotNullParameter(wrapLinePagerIndicator, "adapter");
        wrapLinePagerIndicator.setLineWidth(Dimens.dp2px(120.0f));
        wrapLinePagerIndicator.setGradientStartColor(ColorUtils.getColor(R.color.color_ff31ff99));
        wrapLinePagerIndicator.setGradientEndColor(ColorUtils.getColor(R.color.color_ff31ff99));
    }
}
