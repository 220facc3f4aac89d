/*
 * Binds one banner item by loading an image into it with Coil. The viewType passed at construction
 * selects both the layout from getLayoutId and the branch in bindView, so the two must stay in
 * step. Type 0 expects BannerActivityQuery, type 1 expects PrivatePhoto, and any other value
 * expects ProxyBannerInfo. Types 0 and 1 skip silently when the holder or view is missing and show
 * a default avatar as placeholder and on error. The proxy branch rejects nulls, looks up a
 * different view id and sets no placeholder.
 */
package com.elronor.wego_frame.widget.games;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import banner.BannerItemBinder;
import banner.BannerViewHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.elronor.wego_core.dimens.Dimens;
import com.elronor.wego_core.frame.bean.BannerActivityQuery;
import com.elronor.wego_core.user.bean.PrivatePhoto;
import com.elronor.wego_core.wallet.bean.ProxyBannerInfo;
import com.calvenor.android.R;

public final class BannerItemDelegate extends BannerItemBinder {
    /**
     * Fixed for the binder's lifetime; any value other than 0 or 1 falls into the proxy-banner
     * branch in both methods.
     */
    public final int viewType;

    public BannerItemDelegate(int viewType) {
        this.viewType = viewType;
    }

    @Override // banner.BannerItemBinder
    public final void bindView(BannerViewHolder holder, Object data) {
        int viewType = this.viewType;
        // Never reassigned, so a null query or photo results in a request with null data.
        String fallbackUrl = null;
        switch (viewType) {
            case 0: {
                // Unchecked cast: data of another type throws ClassCastException, while null
                // passes and falls through to the null URL.
                BannerActivityQuery query = (BannerActivityQuery) data;
                if (holder != null) {
                    ImageView imageView = (ImageView) holder.findView(R.id.bannerImageView);
                    if (imageView != null) {
                        String url = query != null ? query.getAlertWinPic() : fallbackUrl;
                        // Uses the loader shared by the application rather than creating one per
                        // item.
                        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                        builder.data(url);
                        builder.target(imageView);
                        builder.placeholder(R.drawable.nim_avatar_default);
                        builder.error(R.drawable.nim_avatar_default);
                        int size = Dimens.dp2px(50.0f);
                        // Fixes the decode size to a 50dp square converted to pixels, used for
                        // both width and height.
                        builder.size(size, size);
                        ImageRequest request = builder.build();
                        // Runs asynchronously; because the target is the ImageView, the result is
                        // set into it when the load finishes.
                        imageLoader.enqueue(request);
                    }
                }
                return;
            }
            case 1: {
                PrivatePhoto photo = (PrivatePhoto) data;
                if (holder != null) {
                    // Uses the same view id as type 0, so the mine-list banner layout must also
                    // contain bannerImageView.
                    ImageView imageView = (ImageView) holder.findView(R.id.bannerImageView);
                    if (imageView != null) {
                        String url = photo != null ? photo.getPhotoUrl() : fallbackUrl;
                        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                        builder.data(url);
                        builder.target(imageView);
                        builder.placeholder(R.drawable.nim_avatar_default);
                        builder.error(R.drawable.nim_avatar_default);
                        // No size is set in this branch, so Coil resolves the size from the target
                        // view.
                        ImageRequest request = builder.build();
                        imageLoader.enqueue(request);
                    }
                }
                return;
            }
            default: {
                // Unchecked cast; a null value here is rejected by the check just below.
                ProxyBannerInfo info = (ProxyBannerInfo) data;
                // This branch does not allow nulls: the holder and data go through checkNotNullParameter first,
                // and the found view goes through checkNotNullExpressionValue.
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(info, "data");
                // Looks up banner_image_view, which differs from the id used in the other two
                // branches and must exist in the proxy banner layout.
                View view = holder.findView(R.id.banner_image_view);
                // Throws when the view is missing instead of skipping, unlike the other two
                // branches.
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                ImageView imageView = (ImageView) view;
                String bannerPic = info.getBannerPic();
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(bannerPic);
                builder.target(imageView);
                // No placeholder or error drawable is configured here.
                ImageRequest request = builder.build();
                imageLoader.enqueue(request);
                return;
            }
        }
    }

    @Override // banner.BannerItemBinder
    public final int getLayoutId() {
        // Must map the same viewType values as bindView so each layout holds the view id its
        // branch looks up.
        switch (this.viewType) {
            case 0:
                return R.layout.fragment_room_games_list_banners_item;
            case 1:
                return R.layout.fragment_room_mine_list_banners_item;
            default:
                return R.layout.fragment_coins_details_proxy_banner_item;
        }
    }
}
