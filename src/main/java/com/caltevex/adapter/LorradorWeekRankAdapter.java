/*
 * Shows the weekly rank list, one row per LorradorUserRankInfo, with avatar, rank number,
 * formatted score and nickname. onCreateViewHolder inflates the top-item layout into a
 * WeekRankViewHolder. Each bind loads the avatar through Coil and sets the text fields from the
 * same rank record. A row tap reports the row's adapter position to the callback given to the
 * constructor.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.NumberFormatKt;
import com.elronor.wego_core.lorrador.bean.LorradorUserRankInfo;
import com.elronor.wego_core.lorrador.bean.LorradorUserRankInfoChild;
import com.calvenor.android.R;
import androidx.core.content.ContextCompat;

import rank.ui.RankItemClickCallback;
import lorrador.binding.LorradorRankWeekTopItemBinding;

import java.util.List;

public final class LorradorWeekRankAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores a RankItemClickCallback here, so that type has to be usable as an
     * OnItemClickListener2.
     */
    public final OnItemClickListener2 clickListener;

    public final List rankInfoList;

    public LorradorWeekRankAdapter(List lorradorUserRankInfoList, RankItemClickCallback onItemClickListener) {
        this.rankInfoList = lorradorUserRankInfoList;
        this.clickListener = onItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.rankInfoList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeekRankViewHolder viewHolder = (WeekRankViewHolder) holder;
        LorradorUserRankInfo data = (LorradorUserRankInfo) this.rankInfoList.get(position);
        OnItemClickListener2 onItemClickListener = this.clickListener;
        LorradorRankWeekTopItemBinding binding = viewHolder.binding;

        ShapeableImageView avatarImg = binding.avatarImage;
        LorradorUserRankInfoChild rankInfoChild = data.getLorradorUserRankInfoChild();
        View itemView = binding.rootView;
        Object image;
        // A missing child record or a null avatar falls back to the default avatar, and the same
        // drawable is shown if loading fails.
        if (rankInfoChild == null || (image = rankInfoChild.getAvatar()) == null) {
            image = ContextCompat.getDrawable(itemView.getContext(), R.drawable.nim_avatar_default);
        }
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatarImg.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(avatarImg.getContext());
        requestBuilder.data(image);
        requestBuilder.target(avatarImg);
        requestBuilder.error(R.drawable.nim_avatar_default);
        coil.request.ImageRequest request = requestBuilder.build();
        imageLoader.enqueue(request);
        // 等级
        binding.rankText.setText(String.valueOf(data.getRank()));
        // 分数
        String rankScore = NumberFormatKt.numToString(data.getScore());
        binding.rankScoreText.setText(rankScore);
        // 用户名
        LorradorUserRankInfoChild nickInfoChild = data.getLorradorUserRankInfoChild();
        String nickName;
        if (nickInfoChild == null || (nickName = nickInfoChild.getNick()) == null) {
            nickName = "";
        }
        binding.nickNameText.setText(nickName);
        // The position is read when the tap happens, so rows that have moved since binding report
        // where they are now.
        itemView.setOnClickListener(v -> onItemClickListener.onItemClick(viewHolder.getAdapterPosition()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LorradorRankWeekTopItemBinding binding = LorradorRankWeekTopItemBinding.bind(inflater.inflate(R.layout.item_lorrador_game_rank_week_list_top_normal, parent, false));
        return new WeekRankViewHolder(binding);
    }
}
