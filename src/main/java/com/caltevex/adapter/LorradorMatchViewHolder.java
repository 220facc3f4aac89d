/*
 * Binds a two-player match row: both avatars are loaded through Coil, both nicknames are set, and
 * a result icon can be shown on either side. bindPlayers needs at least two entries and otherwise
 * returns without touching any view, so a rebound holder keeps what it showed before.
 * setResultIcon does not depend on bindPlayers and can be called before or after it.
 */
package com.caltevex.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;

import java.util.List;

import lorrador.binding.Matched2PlayersItemBinding;

public final class LorradorMatchViewHolder extends LorradorBaseViewHolder {

    /**
     * Generated binding for the matched-two-players layout; its rootView becomes the holder's
     * itemView.
     */
    public final Matched2PlayersItemBinding binding;

    public LorradorMatchViewHolder(
            @NonNull Matched2PlayersItemBinding binding
    ) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public void bindPlayers(
            @Nullable List<LorradorUserInfo> players
    ) {
        // Each early return leaves earlier avatars and nicknames in place; nothing is cleared.
        if (players == null) return;
        LorradorUserInfo left = (LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull(players, 0);
        if (left == null) return;
        // Entries past index 1 are ignored, so a list of three binds only the first two.
        LorradorUserInfo right = (LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull(players, 1);
        if (right == null) return;
        Matched2PlayersItemBinding binding = this.binding;
        ShapeableImageView leftAvatar = binding.matchAvatarImageView;
        String leftAvatarUrl = left.getAvatar();
        coil.ImageLoader leftImageLoader = coil.Coil.imageLoader(leftAvatar.getContext());
        coil.request.ImageRequest.Builder leftRequestBuilder = new coil.request.ImageRequest.Builder(leftAvatar.getContext());
        // Unlike the game list slot, no placeholder or error drawable is set on either avatar
        // request.
        leftRequestBuilder.data(leftAvatarUrl);
        leftRequestBuilder.target(leftAvatar);
        coil.request.ImageRequest leftRequest = leftRequestBuilder.build();
        leftImageLoader.enqueue(leftRequest);
        ShapeableImageView rightAvatar = binding.matchRightAvatarImageView;
        String rightAvatarUrl = right.getAvatar();
        coil.ImageLoader rightImageLoader = coil.Coil.imageLoader(rightAvatar.getContext());
        coil.request.ImageRequest.Builder rightRequestBuilder = new coil.request.ImageRequest.Builder(rightAvatar.getContext());
        rightRequestBuilder.data(rightAvatarUrl);
        rightRequestBuilder.target(rightAvatar);
        coil.request.ImageRequest rightRequest = rightRequestBuilder.build();
        rightImageLoader.enqueue(rightRequest);
        // Nicknames are set right away, before either image request completes.
        binding.matchNickTextView.setText(left.getNick());
        binding.matchRightNickTextView.setText(right.getNick());
    }

    @Override
    public void setResultIcon(int resId, boolean isLeft) {
        Matched2PlayersItemBinding binding = this.binding;
        // Only the chosen side is made visible and given the icon; the other side's icon is left
        // as it was.
        if (isLeft) {
            ImageView imageView = binding.matchRelationImageView;
            ViewsKt.setVisible(imageView);
            imageView.setImageResource(resId);
            return;
        }
        ImageView imageView = binding.matchRightRelationImageView;
        ViewsKt.setVisible(imageView);
        imageView.setImageResource(resId);
    }
}
