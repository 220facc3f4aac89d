/*
 * Shows a list of games as icon-and-name cells. onCreateViewHolder inflates each cell into a
 * MoreGameViewHolder. onBindViewHolder fills the cell from the SUDGameInfo at that position. A
 * click calls the listener from the constructor with the cell's position, through an
 * ItemClickListener of type 0. The list and listener passed to the constructor are kept as given
 * for the adapter's lifetime.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_core.lorrador.bean.SUDGameInfo;
import com.caltevex.fragment.GameBoxItemClickListener;
import com.calvenor.android.R;

import java.util.List;

import lorrador.binding.LorradorMoreGameItemBinding;

public final class GameIconAdapter extends RecyclerView.Adapter {
    public final List gameInfos;
    public final OnItemClickListener2 onItemClickListener;

    public GameIconAdapter(List sudGameInfos, GameBoxItemClickListener gameBoxItemClickListener) {
        this.gameInfos = sudGameInfos;
        // The GameBoxItemClickListener is stored as an OnItemClickListener2, which compiles only
        // because that type implements it.
        this.onItemClickListener = gameBoxItemClickListener;
    }

    @Override
    public final int getItemCount() {
        // One cell per list entry, so an empty list shows nothing.
        return this.gameInfos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MoreGameViewHolder moreGameViewHolder = (MoreGameViewHolder) viewHolder;
        // Every list element must be a SUDGameInfo, or this cast throws.
        SUDGameInfo sUDGameInfo = (SUDGameInfo) this.gameInfos.get(i);
        OnItemClickListener2 onItemClickListener2 = this.onItemClickListener;
        LorradorMoreGameItemBinding lorradorMoreGameItemBinding = moreGameViewHolder.binding;
        AppCompatImageView appCompatImageView = lorradorMoreGameItemBinding.gameIconImage;
        String miniIcon = sUDGameInfo.getMiniIcon();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(appCompatImageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView.getContext());
        requestBuilder.data(miniIcon);
        requestBuilder.target(appCompatImageView);
        coil.request.ImageRequest request = requestBuilder.build();
        // Coil loads the mini icon URL into the image view without blocking; enqueue returns
        // before the image appears.
        imageLoader.enqueue(request);
        lorradorMoreGameItemBinding.gameNameText.setText(sUDGameInfo.getName());
        // The listener captures the position i at bind time and reports that number on click.
        lorradorMoreGameItemBinding.rootView.setOnClickListener(new ItemClickListener(onItemClickListener2, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        LorradorMoreGameItemBinding inflate = LorradorMoreGameItemBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_lorrador_more_game, viewGroup, false));
        return new MoreGameViewHolder(inflate);
    }
}
