package com.elronor.wego_main.adapter;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.main.live.LiveRoomBanner;
import com.calvenor.android.R;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Banner adapter that inflates one layout for every item and loads each banner's picture into its
 * ImageView with Coil.
 */
public final class LiveRoomBannerDelegate extends BaseBannerAdapter<LiveRoomBanner> {
    @Override
    public final void bindData(BaseViewHolder<LiveRoomBanner> holder, LiveRoomBanner data, int position, int pageSize) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // The found view is checked for null and then cast. A null throws NullPointerException,
        // and a non-ImageView throws ClassCastException.
        View viewById = holder.findView(R.id.banner_image_view);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        ImageView imageView = (ImageView) viewById;
        String appUrl = data.getBannerPic();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(imageView.getContext());
        request.data(appUrl);
        request.target(imageView);
        coil.request.ImageRequest build = request.build();
        // enqueue loads the image asynchronously and sets it on the target later, so bindData
        // returns before the picture appears.
        imageLoader.enqueue(build);
    }

    @Override
    public final int getLayoutId(int viewType) {
        // The viewType is ignored, so every banner page uses this layout.
        return R.layout.fragment_home_live_pager_list_banners_item;
    }
}
