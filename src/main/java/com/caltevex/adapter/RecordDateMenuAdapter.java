/*
 * Shows a date menu from a list of pairs: the first value is an integer, and the second is an
 * Integer month or null. A pair with a month shows as a zero-padded label and its text is enabled.
 * A pair with no month shows the first value, and its text is disabled. Every row, either kind,
 * forwards clicks through a ClickDispatcher built with both values and the listener.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevex.dialog.GiftTypeItemClickListener;
import com.calvenor.android.R;

import java.util.List;

import kotlin.Pair;

import lorrador.binding.RecordDateMenuTextBinding;

import app.flowlayout.ClickDispatcher;

public final class RecordDateMenuAdapter extends RecyclerView.Adapter {
    public final List yearMonths;
    public final GiftTypeItemClickListener onItemClickListener;

    public RecordDateMenuAdapter(List yearMonths, GiftTypeItemClickListener giftTypeItemClickListener) {
        this.yearMonths = yearMonths;
        this.onItemClickListener = giftTypeItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.yearMonths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String valueOf;
        DateMenuViewHolder dateMenuViewHolder = (DateMenuViewHolder) viewHolder;
        // The first value must be a Number and the second an Integer or null, or these casts
        // throw.
        int intValue = ((Number) ((Pair) this.yearMonths.get(i)).getFirst()).intValue();
        Integer num = (Integer) ((Pair) this.yearMonths.get(i)).getSecond();
        GiftTypeItemClickListener giftTypeItemClickListener = this.onItemClickListener;
        // The click handler is attached to the root of every row, including rows with no month;
        // only the text view is disabled.
        dateMenuViewHolder.binding.getRoot().setOnClickListener(new ClickDispatcher(intValue, num, giftTypeItemClickListener, 2));
        // Entries without a month show the year; months are zero-padded.
        if (num == null) {
            valueOf = String.valueOf(intValue);
        } else {
            // For example, month 3 gives "03月", while month 11 gives "11月" with no padding.
            valueOf = (num.intValue() < 10 ? new StringBuilder("0") : new StringBuilder()).append(num).append("月").toString();
        }
        AppCompatTextView appCompatTextView = dateMenuViewHolder.binding.contentTextView;
        appCompatTextView.setText(valueOf);
        // Rows with no month get disabled text, so the two kinds of row look different.
        appCompatTextView.setEnabled(num != null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecordDateMenuTextBinding inflate = RecordDateMenuTextBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_lorrador_record_date_menu_text, viewGroup, false));
        return new DateMenuViewHolder(inflate);
    }
}
