/*
 * Shows a list of prizes, one item per entry of prizeList, each with an image loaded through Coil
 * and a text built by the static helpers of SignInPrizeAdapter. RecyclerView calls getItemCount,
 * then onCreateViewHolder to inflate an item binding wrapped in SignInDay7ItemViewHolder, then
 * onBindViewHolder for each visible position. That last call reads the ReceivePrize at the
 * position from the same list every time.
 */
package com.elronor.wego_main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.elronor.wego_component.databinding.DialogUserSignInDay7ItemBinding;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_core.R;
import com.elronor.wego_core.main.mission.ReceivePrize;

import java.util.ArrayList;
import java.util.List;

public final class SignInDay7PrizeAdapter extends RecyclerView.Adapter {
    /**
     * Raw list that the adapter reads directly on every count and bind, with no copy of its own;
     * each element is cast to ReceivePrize, so an element of another type throws
     * ClassCastException when it is bound.
     */
    public final List prizeList;

    @Override
    public final int getItemCount() {
        return this.prizeList.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        SignInDay7ItemViewHolder signInDay7ItemViewHolder = (SignInDay7ItemViewHolder) viewHolder;
        DialogUserSignInDay7ItemBinding dialogUserSignInDay7ItemBinding = signInDay7ItemViewHolder.binding;
        AppCompatImageView appCompatImageView = dialogUserSignInDay7ItemBinding.prizeImageView;
        List prizes = this.prizeList;
        String prizeUrl = ((ReceivePrize) prizes.get(i)).getPrizeUrl();
        // The request is enqueued rather than run, so the image arrives later. The placeholder
        // shows until then, and the same drawable shows on error.
        ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(appCompatImageView.getContext());
        builder.data(prizeUrl);
        builder.target(appCompatImageView);
        builder.placeholder(R.drawable.ic_empty_state_1to1);
        builder.error(R.drawable.ic_empty_state_1to1);
        // Asks for a fixed 200 by 200 pixel image, the same as the daily cells in
        // SignInPrizeAdapter.
        builder.size(200, 200);
        imageLoader.enqueue(builder.build());
        Integer prizeType = ((ReceivePrize) prizes.get(i)).getPrizeType();
        Integer prizeCount = ((ReceivePrize) prizes.get(i)).getPrizeCount();
        BoundDrawableTextView boundDrawableTextView = dialogUserSignInDay7ItemBinding.prizeTextView;
        // The icon and the count are both written to prizeTextView, so one view shows the currency
        // icon next to text such as "x100".
        SignInPrizeAdapter.showPrizeIcon(prizeType, boundDrawableTextView);
        BoundDrawableTextView prizeCountTextView = dialogUserSignInDay7ItemBinding.prizeTextView;
        SignInPrizeAdapter.showPrizeCount(prizeType, prizeCount, prizeCountTextView);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToParent false, because RecyclerView attaches the item view itself.
        DialogUserSignInDay7ItemBinding binding = DialogUserSignInDay7ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SignInDay7ItemViewHolder(binding);
    }

    public SignInDay7PrizeAdapter() {
        super();
        this.prizeList = new ArrayList();
    }
}
