/*
 * Abstract RecyclerView holder, rooted at a ConstraintLayout, that subclasses fill with a list of
 * players and mark with a result icon on the left or right side.
 */
package com.caltevex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;

import java.util.List;

public abstract class LorradorBaseViewHolder extends RecyclerView.ViewHolder {

    public LorradorBaseViewHolder(
            @NonNull ConstraintLayout rootView
    ) {
        super(rootView);
    }

    /**
     * Subclasses choose how a null or short list is handled; LorradorMatchViewHolder leaves its
     * views untouched then.
     */
    public abstract void bindPlayers(
            @Nullable List<LorradorUserInfo> players
    );

    public abstract void setResultIcon(int resId, boolean isLeft);
}
