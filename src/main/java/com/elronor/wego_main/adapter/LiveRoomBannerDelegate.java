package com.elronor.wego_main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.obdarel.sdk.pri_mini.h_2;
import com.elronor.wego_core.main.live.LiveRoomBanner;
import com.calvenor.android.R;

import delegate.ItemViewDelegate;
import delegate.ItemViewHolder;

public final class LiveRoomBannerDelegate extends ItemViewDelegate {
    @Override
    public final void bind(ItemViewHolder holder, Object obj) {
        // The cast assumes this delegate only gets LiveRoomBanner items. Any other type throws
        // ClassCastException.
        LiveRoomBanner data = (LiveRoomBanner) obj;
        h_2.m(holder, "holder");
        h_2.m(data, "data");
        View viewById = holder.getView(R.id.banner_image_view);
        h_2.l(viewById, "findViewById(...)");
        ImageView imageView = (ImageView) viewById;
        // The banner picture becomes the request data and the image view its target before the
        // request is built and passed to the loader.
        String appUrl = data.getBannerPic();
        coil.i_2 imageLoader = coil.a.g(imageView.getContext());
        coil.request.h_2 request = new coil.request.h_2(imageView.getContext());
        request.c = appUrl;
        request.e(imageView);
        coil.request.j_2 build = request.a();
        ((coil.l_2) imageLoader).b(build);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_live_pager_list_banners_item;
    }
}
