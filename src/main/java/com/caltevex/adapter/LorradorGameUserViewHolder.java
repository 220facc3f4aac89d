/*
 * Holds one avatar slot of the game list and binds it to a user or to nothing. The avatar view's
 * visibility is set from whether a user is present, then its image is requested through Coil, with
 * the default avatar drawable as both placeholder and error image.
 */
package com.caltevex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import lorrador.binding.GameListItemChildBinding;

public final class LorradorGameUserViewHolder extends RecyclerView.ViewHolder {

    public final GameListItemChildBinding binding;

    public LorradorGameUserViewHolder(
            @NonNull GameListItemChildBinding binding
    ) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindUser(
            @Nullable LorradorUserInfo userInfo
    ) {
        GameListItemChildBinding binding = this.binding;
        ViewsKt.invisible(binding.userAvatarImageView, userInfo != null);
        ShapeableImageView avatarImageView = binding.userAvatarImageView;
        // A null user gives null data to Coil; the placeholder and error drawables cover that case
        // as well as a failed load.
        String avatar = userInfo != null ? userInfo.getAvatar() : null;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatarImageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(avatarImageView.getContext());
        requestBuilder.data(avatar);
        requestBuilder.target(avatarImageView);
        requestBuilder.placeholder(R.drawable.nim_avatar_default);
        requestBuilder.error(R.drawable.nim_avatar_default);
        coil.request.ImageRequest request = requestBuilder.build();
        // enqueue returns at once and the image is delivered later; because the request targets
        // the view, a rebound holder's new request replaces the old one.
        imageLoader.enqueue(request);
    }
}
