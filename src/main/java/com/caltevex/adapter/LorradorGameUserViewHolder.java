package com.caltevex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import binding.ActivitySudmgpGameListItemChildBinding;

public final class LorradorGameUserViewHolder extends RecyclerView.ViewHolder {

    public final ActivitySudmgpGameListItemChildBinding binding;

    public LorradorGameUserViewHolder(
            @NonNull ActivitySudmgpGameListItemChildBinding binding
    ) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A null user means an empty seat.
     */
    public void bindUser(
            @Nullable LorradorUserInfo userInfo
    ) {
        ActivitySudmgpGameListItemChildBinding binding = this.binding;
        // The avatar's visibility follows whether a user is present.
        ViewsKt.invisible(binding.lorradorGameUserAvatarImageView, userInfo != null);
        ShapeableImageView avatarImageView = binding.lorradorGameUserAvatarImageView;
        // A request is still issued for an empty seat, with a null source and the default avatar
        // drawable, so a recycled holder never skips the image step.
        String avatar = userInfo != null ? userInfo.getAvatar() : null;
        coil.i_2 imageLoader = coil.a.g(avatarImageView.getContext());
        coil.request.h_2 requestBuilder = new coil.request.h_2(avatarImageView.getContext());
        requestBuilder.c = avatar;
        requestBuilder.e(avatarImageView);
        requestBuilder.c(R.drawable.nim_avatar_default);
        requestBuilder.b(R.drawable.nim_avatar_default);
        coil.request.j_2 request = requestBuilder.a();
        coil.l_2 realImageLoader = (coil.l_2) imageLoader;
        realImageLoader.b(request);
    }
}
