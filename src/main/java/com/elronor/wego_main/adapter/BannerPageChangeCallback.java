package com.elronor.wego_main.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.elronor.wego_core.main.live.LiveRoomBanner;
import com.elronor.wego_main.activity.UrlViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Page-change callback for the banner pager. It pushes the selected banner's picture URL into the
 * adapter's UrlViewModel.
 */
public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeLivePagerAdapter adapter;
    public final List bannerList;

    public BannerPageChangeCallback(HomeLivePagerAdapter homeLivePagerAdapter, List list) {
        this.adapter = homeLivePagerAdapter;
        this.bannerList = list;
    }

    @Override
    public final void onPageSelected(int i) {
        String bannerPic;
        super.onPageSelected(i);
        UrlViewModel urlViewModel = this.adapter.getUrlViewModel();
        // getOrNull returns null for an index outside the list. For example, page 5 of a 3-item
        // list yields null instead of throwing.
        LiveRoomBanner liveRoomBanner = (LiveRoomBanner) CollectionsKt.getOrNull(this.bannerList, i);
        // A missing banner or a null picture falls back to "", so the view model always receives a
        // non-null string.
        if (liveRoomBanner == null || (bannerPic = liveRoomBanner.getBannerPic()) == null) {
            bannerPic = "";
        }
        urlViewModel.setUrl(bannerPic);
    }
}
