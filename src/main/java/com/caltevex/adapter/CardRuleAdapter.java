/*
 * Shows card images in a RecyclerView, one row per drawable resource id in the given list. Each
 * row inflates the rule card layout into a CardRuleViewHolder. Binding hands the id at that
 * position to Coil, which loads it into the row's image view asynchronously.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.android.R;

import java.util.List;

import lorrador.binding.BalootRuleCardItemBinding;

public final class CardRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, so the row count and images follow later changes to this list once the
     * adapter is notified.
     */
    public final List<Integer> cardDrawableResList;

    public CardRuleAdapter(List<Integer> cardDrawableResList) {
        super();
        this.cardDrawableResList = cardDrawableResList;
    }

    @Override
    public final int getItemCount() {
        return cardDrawableResList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardRuleViewHolder cardRuleViewHolder = (CardRuleViewHolder) holder;
        // Unboxing here throws if the list holds null at this position.
        int intValue = cardDrawableResList.get(position);
        AppCompatImageView appCompatImageView = cardRuleViewHolder.binding.gameIconImageView;
        Integer integer = intValue;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(appCompatImageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView.getContext());
        requestBuilder.data(integer);
        requestBuilder.target(appCompatImageView);
        coil.request.ImageRequest request = requestBuilder.build();
        // enqueue returns at once and the image arrives later, so a fast scroll can start several
        // loads for the same view.
        imageLoader.enqueue(request);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BalootRuleCardItemBinding inflate = BalootRuleCardItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lorrador_baloot_rule_card, parent, false));
        return new CardRuleViewHolder(inflate);
    }
}
