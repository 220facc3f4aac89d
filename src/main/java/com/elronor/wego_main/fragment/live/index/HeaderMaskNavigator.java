/*
 * Extends the indicator navigator so that each page selection also updates the owning pager
 * fragment's header mask view. The base class handles the selection first. The mask is then made
 * invisible on page 0 and visible on every other page. The fragment's binding is read on each
 * selection, so selections must only arrive while that binding exists.
 */
package com.elronor.wego_main.fragment.live.index;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.binding.LivePagerBinding;

public final class HeaderMaskNavigator extends CommonNavigator {

    public final HomeLivePagerFragment fragment;

    public HeaderMaskNavigator(HomeLivePagerFragment homeLivePagerFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = homeLivePagerFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Base selection handling runs before the mask is touched.
        super.onPageSelected(position);
        LivePagerBinding livePagerBinding = this.fragment.getBinding();
        // A null binding throws an uninitialized-property exception naming _binding instead of
        // skipping the mask update.
        if (livePagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        View headerMaskView = livePagerBinding.headerMaskView;
        Intrinsics.checkNotNullExpressionValue(headerMaskView, "headerMaskView");
        // The header mask is hidden on the first page only
        headerMaskView.setVisibility(position == 0 ? 4 : 0);
    }

}
