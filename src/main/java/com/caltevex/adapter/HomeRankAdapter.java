/*
 * Shows a list of ranked users in a RecyclerView, binding each row's avatar, a medal image chosen
 * by rank, and a row click. onCreateViewHolder inflates the rank item layout into a
 * HomeRankViewHolder, and onBindViewHolder reads the LorradorUserRankInfo at that position and
 * sends both images to Coil as asynchronous requests. Clicks go to the listener given to the
 * constructor, with the row's adapter position at the moment of the tap.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_core.lorrador.bean.LorradorUserRankInfo;
import com.elronor.wego_core.lorrador.bean.LorradorUserRankInfoChild;
import com.calvenor.android.R;
import androidx.core.content.ContextCompat;

import com.caltevex.fragment.RankWeekItemClickListener;
import lorrador.binding.HomeRankItemBinding;

import java.util.List;

public final class HomeRankAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores a RankWeekItemClickListener here, so that type has to be usable as an
     * OnItemClickListener2.
     */
    public final OnItemClickListener2 clickListener;

    /**
     * The list is kept as given and read at each bind, so a change to it only shows after the
     * adapter is notified.
     */
    public final List rankInfoList;

    public HomeRankAdapter(List lorradorUserRankInfoList, RankWeekItemClickListener onItemClickListener) {
        this.rankInfoList = lorradorUserRankInfoList;
        this.clickListener = onItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.rankInfoList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeRankViewHolder viewHolder = (HomeRankViewHolder) holder;
        LorradorUserRankInfo data = (LorradorUserRankInfo) this.rankInfoList.get(position);
        OnItemClickListener2 onItemClickListener = this.clickListener;
        HomeRankItemBinding binding = viewHolder.binding;

        ShapeableImageView avatarImg = binding.avatarImageView;
        LorradorUserRankInfoChild rankInfoChild = data.getLorradorUserRankInfoChild();
        View rootView = binding.rootView;
        Object image;
        // A missing child record or a null avatar both fall back to the default avatar drawable,
        // so Coil always gets non-null data.
        if (rankInfoChild == null || (image = rankInfoChild.getAvatar()) == null) {
            image = ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_lorrador_game_home_rank_avatar_default);
        }

        coil.ImageLoader avatarLoader = coil.Coil.imageLoader(avatarImg.getContext());
        coil.request.ImageRequest.Builder avatarRequestBuilder = new coil.request.ImageRequest.Builder(avatarImg.getContext());
        avatarRequestBuilder.data(image);
        avatarRequestBuilder.target(avatarImg);
        // If the avatar data fails to load, the same default avatar is shown instead.
        avatarRequestBuilder.error(R.drawable.ic_lorrador_game_home_rank_avatar_default);
        coil.request.ImageRequest avatarRequest = avatarRequestBuilder.build();
        avatarLoader.enqueue(avatarRequest);

        Integer rank = data.getRank();
        int default1 = 0;
        // Ranks 1, 2 and 3 each get their own top-rank image; a null rank or any other value, for
        // example 4, leaves the resource id at 0.
        int icon1 = rank != null && rank == 1 ? R.drawable.ic_lorrador_game_home_rank_top_1 : (rank != null && rank == 2 ? R.drawable.ic_lorrador_game_home_rank_top_2 : (rank != null && rank == 3 ? R.drawable.ic_lorrador_game_home_rank_top_3 : default1));
        AppCompatImageView headwearImg = binding.headwearImageView;
        Integer image1 = icon1;
        coil.ImageLoader headwearLoader = coil.Coil.imageLoader(headwearImg.getContext());
        coil.request.ImageRequest.Builder headwearRequestBuilder = new coil.request.ImageRequest.Builder(headwearImg.getContext());
        headwearRequestBuilder.data(image1);
        headwearRequestBuilder.target(headwearImg);
        coil.request.ImageRequest headwearRequest = headwearRequestBuilder.build();
        headwearLoader.enqueue(headwearRequest);

        // The position is read when the tap happens, not captured at bind time, so rows that have
        // moved since binding still report where they are now.
        rootView.setOnClickListener(v -> onItemClickListener.onItemClick(viewHolder.getAdapterPosition()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches item views itself.
        HomeRankItemBinding binding = HomeRankItemBinding.bind(inflater.inflate(R.layout.item_lorrador_game_home_rank, parent, false));
        return new HomeRankViewHolder(binding);
    }
}
