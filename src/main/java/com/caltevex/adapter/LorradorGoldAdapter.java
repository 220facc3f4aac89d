/*
 * Shows a list of bet amounts (GameGold items) as fixed-width rows, one of which is marked
 * selected. The selected index lives in this adapter and is read and written through the
 * ItemSelectAdapter getters and setters. Choice events go out through the OnItemClickListener2
 * given to the constructor. A full bind sets text, icon, width and selection state. A bind with
 * the "payload_item_selected" payload only switches the selection marker, so a selection change
 * can redraw two rows without rebinding them fully.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_core.dimens.Dimens;
import com.elronor.wego_core.initial.GameGold;
import com.elronor.wego_frame.activity.MultiTargetCallback;
import com.calvenor.android.R;
import androidx.core.content.ContextCompat;

import lorrador.binding.GameGoldItemBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LorradorGoldAdapter extends ItemSelectAdapter {
    /**
     * Set on every bound row's layout params, so recycled views always take this width.
     */
    public final int itemWidth;

    public final OnItemClickListener2 onItemClickListener;
    /**
     * The only selection state; getSelectedPosition and setSelectedPosition read and write it
     * directly.
     */
    public int selectedPosition;
    public final List sudGameGolds;

    // Bit 4 of defaultsMask selects the default item width of 130dp.
    public LorradorGoldAdapter(List sudGameGolds, int itemWidth, OnItemClickListener2 onItemClickListener, int defaultsMask) {
        // This constructor always starts with position 0 selected; with mask 4 the width becomes
        // dp2px(130) and the itemWidth argument is ignored, with mask 0 the given width is used.
        this(sudGameGolds, 0, (defaultsMask & 4) != 0 ? Dimens.dp2px(130.0F) : itemWidth, onItemClickListener);
    }

    public LorradorGoldAdapter(List sudGameGolds, int selectedPosition, int itemWidth, OnItemClickListener2 onItemClickListener) {
        this.sudGameGolds = sudGameGolds;
        this.selectedPosition = selectedPosition;
        this.itemWidth = itemWidth;
        this.onItemClickListener = onItemClickListener;
    }

    public final void bindItem(GoldViewHolder holder, int position) {
        GameGold item = (GameGold) this.sudGameGolds.get(position);

        boolean isSelected = position == this.selectedPosition;

        MultiTargetCallback clickListener = new MultiTargetCallback(this, 2);

        GameGoldItemBinding binding = holder.binding;
        View rootView = binding.rootView;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The width is written back through setLayoutParams so the change is applied to the view.
        layoutParams.width = itemWidth;
        rootView.setLayoutParams(layoutParams);
        Integer code = item.getCode();
        BoundDrawableTextView contentTextView = binding.contentTextView;
        // An item with code -1 is the no-bet entry: localized text in white with any drawable
        // cleared; every other code shows its name in green with a 22dp currency icon.
        if (code != null && code == -1) {
            contentTextView.setText(StringUtils.getString(com.elronor.wego_core.R.string.no_bet));
            contentTextView.setTextColor(rootView.getContext().getColor(com.elronor.wego_core.R.color.white));
            ViewsKt.clearDrawable(contentTextView);
        } else {
            contentTextView.setText(item.getName());
            contentTextView.setTextColor(rootView.getContext().getColor(R.color.color_ff31ff99));
            contentTextView.setDrawableStart(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_game_currency_new),
                    Dimens.dp2px(22.0F), Dimens.dp2px(22.0F));
        }

        View selectedImageView = binding.selectedImageView;
        // 0 and 8 are View.VISIBLE and View.GONE, so the marker takes no space on rows that are
        // not selected.
        int visibility = isSelected ? 0 : 8;
        selectedImageView.setVisibility(visibility);
        rootView.setSelected(isSelected);
        // The listener is rebuilt on each bind with the current position, so the position that
        // reaches onItemSelected is the one this row was last bound at.
        rootView.setOnClickListener(new ItemClickListener(clickListener::onItemSelected, position, 1));
    }

    @Override
    public final List getItems() {
        return sudGameGolds;
    }

    @Override
    public final int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public final OnItemSelectedListener getOnItemSelectedListener() {
        // Adapts the click listener to the item-selected interface by passing through its
        // onItemClick.
        return onItemClickListener::onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.sudGameGolds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GoldViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        GameGoldItemBinding binding = GameGoldItemBinding.bind(inflater.inflate(R.layout.item_lorrador_game_gold, parent, false));
        return new GoldViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        GoldViewHolder goldViewHolder = (GoldViewHolder) holder;
        // With no payloads, the row is fully rebound.
        if (payloads.isEmpty()) {
            bindItem(goldViewHolder, position);
        } else {
            Iterator iterator = payloads.iterator();

            while (iterator.hasNext()) {
                // Payloads other than the selection marker are ignored, so a partial update with
                // only unknown payloads changes nothing on the row.
                if (!Objects.equals(iterator.next(), "payload_item_selected")) {
                    continue;
                }

                // Only the marker and the selected state change; text, icon and width stay as the
                // last full bind left them.
                boolean isSelected = position == this.selectedPosition;

                GameGoldItemBinding binding = goldViewHolder.binding;
                View selectedImageView = binding.selectedImageView;
                int visibility = isSelected ? 0 : 8;
                selectedImageView.setVisibility(visibility);
                binding.rootView.setSelected(isSelected);
            }
        }
    }
}
