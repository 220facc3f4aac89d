/*
 * Configures the line indicator drawn under each tab for an adapter built from tab titles. The
 * line gets a fixed width and a gradient whose start and end colors are the same resource, so it
 * shows as one solid color.
 */
package app.ui.indicator;

import com.blankj.utilcode.util.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators.WrapLinePagerIndicator;
import com.elronor.wego_component.widget.magicindicator.custom.WrapMagicIndicatorAdapter;
import com.elronor.wego_core.dimens.Dimens;
import com.calvenor.android.R;

public final class GradientLineIndicatorAdapter extends WrapMagicIndicatorAdapter {
   @Override
   public final void provider(WrapLinePagerIndicator adapter) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      // 104 dp converted to pixels for the current screen density.
      adapter.setLineWidth(Dimens.dp2px(104.0F));
      adapter.setGradientStartColor(ColorUtils.getColor(R.color.color_ff31ff99));
      adapter.setGradientEndColor(ColorUtils.getColor(R.color.color_ff31ff99));
   }

   public GradientLineIndicatorAdapter(String[] tabList) {
      super(tabList);
   }
}
