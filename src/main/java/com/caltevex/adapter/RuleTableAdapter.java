/*
 * Shows rule table entries as text rows, one per string in the given list. Each row is inflated
 * into a RuleTableViewHolder and filled with the string at its position.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.android.R;

import java.util.List;

import lorrador.binding.ItemLorradorBalootRuleTableBinding;

public final class RuleTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference; the row count is read from it on each call, so edits show once the
     * adapter is notified.
     */
    public final List<String> itemStrList;

    public RuleTableAdapter(List<String> itemStrList) {
        super();
        this.itemStrList = itemStrList;
    }

    @Override
    public final int getItemCount() {
        return itemStrList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RuleTableViewHolder ruleTableViewHolder = (RuleTableViewHolder) holder;
        ruleTableViewHolder.binding.contentTextView.setText(itemStrList.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLorradorBalootRuleTableBinding inflate = ItemLorradorBalootRuleTableBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lorrador_baloot_rule_table, parent, false));
        return new RuleTableViewHolder(inflate);
    }
}
