/*
 * Shows a grid of player avatar slots, one LorradorGameUserViewHolder per position. The slot count
 * is the player count but never fewer than four, and a slot with no matching player is bound with
 * null. With exactly two players, the players go to the middle positions 1 and 2, and positions 0
 * and 3 stay empty.
 */
package com.caltevex.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import java.util.List;

import lorrador.binding.GameListItemChildBinding;

public final class LorradorGameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Drives both the slot count and, when it equals 2, the one-place index shift in
     * onBindViewHolder.
     */
    public final int playerCount;

    /**
     * May be null or shorter than the slot count; missing entries become empty slots rather than
     * errors.
     */
    public final List<LorradorUserInfo> players;

    public LorradorGameListAdapter(
            int playerCount,
            @Nullable List<LorradorUserInfo> players
    ) {
        this.playerCount = playerCount;
        this.players = players;
    }

    @Override
    public void onBindViewHolder(
            @SuppressLint("RecyclerView") @NonNull RecyclerView.ViewHolder holder,
            int position
    ) {
        // This cast holds only because onCreateViewHolder always returns a
        // LorradorGameUserViewHolder.
        LorradorGameUserViewHolder viewHolder = (LorradorGameUserViewHolder) holder;
        int playerCount = this.playerCount;
        List<LorradorUserInfo> players = this.players;
        LorradorUserInfo userInfo = null;
        if (playerCount == 2) {
            if (position == 0 || position == 3) {
                viewHolder.bindUser(null);
                return;
            }
            // Position 1 reads players[0] and position 2 reads players[1]; getOrNull returns null
            // instead of throwing when the list is too short.
            if (players != null) userInfo = (LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull(players, position - 1);
            viewHolder.bindUser(userInfo);
            return;
        }
        // Otherwise positions map one to one; for example, 3 players give 4 slots, and position 3
        // reads index 3, which getOrNull turns into null.
        if (players != null) userInfo = (LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull(players, position);
        viewHolder.bindUser(userInfo);
    }

    @Override
    public int getItemCount() {
        int playerCount = this.playerCount;
        // Floors the count at four: 2 players still give 4 slots, while 6 players give 6.
        return playerCount >= 4
                ? playerCount
                : 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // attachToRoot is false because RecyclerView attaches item views itself; viewType is
        // ignored since every item uses this one layout.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        GameListItemChildBinding binding = GameListItemChildBinding
                .bind(inflater.inflate(R.layout.activity_lorrador_game_list_item_child, parent, false));
        return new LorradorGameUserViewHolder(binding);
    }
}
