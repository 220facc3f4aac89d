/*
 * Lists game settlement results either per player or as two grouped rows. In single mode each user
 * in data gets a row whose rank, background, headwear, avatar, nick and gold follow that user's
 * own result. In group mode there are always exactly two rows. The first holds up to two users
 * from the lazily built winners group, and the second holds up to two of the remaining users. Both
 * rows are marked Draw when the lazy all-draw flag is true. groupMode decides both the holder type
 * created and the cast made while binding, and it is fixed at construction.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_core.lorrador.bean.GameSettleResult;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import lorrador.binding.SettleSingleListItemBinding;
import lorrador.binding.LorradorSettleGroupItemBinding;

public final class GameSettleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When false, group rows hide their score text; single rows do not read it.
     */
    public final boolean showScore;
    public final List<LorradorUserInfo> data;
    public final boolean groupMode;
    /**
     * Both lazies are built from this adapter, evaluated on first use and then cached, so later
     * changes to data are not reflected in them.
     */
    public final kotlin.Lazy winnersGroup$delegate;
    public final kotlin.Lazy isAllDraw$delegate;

    public GameSettleAdapter(List<LorradorUserInfo> data, boolean groupMode, boolean showScore) {
        super();
        this.data = data;
        this.groupMode = groupMode;
        this.showScore = showScore;
        winnersGroup$delegate = kotlin.LazyKt.lazy(new GameSettleWinnersGroup(this));
        isAllDraw$delegate = kotlin.LazyKt.lazy(new GameSettleIsAllDraw(this));
    }

    @Override
    public final int getItemCount() {
        // Group mode always reports two rows, even with fewer than two users; the group holder
        // clears any empty slot.
        return groupMode ? 2 : data.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In group mode this marks the winners row at position 0; in single mode it is reused
        // further down.
        boolean gameSettleResult = false;
        if (groupMode) {
            if (position == 0) {
                gameSettleResult = true;
            }
            if (gameSettleResult) {
                GameSettleGroupViewHolder gameSettleGroupViewHolder = (GameSettleGroupViewHolder) holder;
                // getOrNull yields null past the end, so a winners group with one user leaves the
                // bottom slot empty, and one with more than two shows only the first two.
                LorradorUserInfo lorradorUserInfo = (LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull((List) winnersGroup$delegate.getValue(), 0);
                LorradorUserInfo lorradorUserInfo2 = (LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull((List) winnersGroup$delegate.getValue(), 1);
                // The result comes from the cached all-draw flag: Draw when true, otherwise Win
                // for this first row.
                gameSettleGroupViewHolder.bind(lorradorUserInfo, lorradorUserInfo2, ((Boolean) isAllDraw$delegate.getValue()).booleanValue() ? GameSettleResult.Draw : GameSettleResult.Win, this.showScore);
                return;
            }
            // Everyone outside the winners group forms the second group.
            List winners = (List) winnersGroup$delegate.getValue();
            // A mutable copy, so removing winners leaves data itself unchanged.
            Collection losers = kotlin.collections.CollectionsKt.toMutableList(this.data);
            // Removal matches users by LorradorUserInfo equality.
            losers.removeAll(winners);
            List loserList = kotlin.collections.CollectionsKt.toList(losers);
            ((GameSettleGroupViewHolder) holder).bind((LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull(loserList, 0), (LorradorUserInfo) kotlin.collections.CollectionsKt.getOrNull(loserList, 1), ((Boolean) isAllDraw$delegate.getValue()).booleanValue() ? GameSettleResult.Draw : GameSettleResult.Lose, this.showScore);
            return;
        }
        GameSettleSingleViewHolder gameSettleSingleViewHolder = (GameSettleSingleViewHolder) holder;
        LorradorUserInfo lorradorUserInfo3 = this.data.get(position);
        GameSettleResult gameSettleResult2 = lorradorUserInfo3.getGameSettleResult();
        // Every branch sets both rank views, the background and the headwear, because recycled
        // holders keep whatever an earlier row set.
        if (gameSettleResult2 == GameSettleResult.Win) {
            ViewsKt.setGone(gameSettleSingleViewHolder.binding.settleRankText);
            ViewsKt.setVisible(gameSettleSingleViewHolder.binding.settleRankWinImage);
            gameSettleSingleViewHolder.binding.settleBackgroundImage.setImageResource(R.drawable.bitmap_lorrador_game_settle_background_winner);
            gameSettleSingleViewHolder.binding.settleHeadwearImage.setImageResource(R.drawable.ic_lorrador_game_settle_header_level1);
        } else if (gameSettleResult2 == GameSettleResult.Lose) {
            ViewsKt.setVisible(gameSettleSingleViewHolder.binding.settleRankText);
            // Rank is the holder's adapter position plus one, so a losing user at position 3 shows
            // "4".
            gameSettleSingleViewHolder.binding.settleRankText.setText(String.valueOf(gameSettleSingleViewHolder.getBindingAdapterPosition() + 1));
            ViewsKt.setGone(gameSettleSingleViewHolder.binding.settleRankWinImage);
            gameSettleSingleViewHolder.binding.settleBackgroundImage.setImageResource(R.drawable.bitmap_lorrador_game_settle_background_loser);
            gameSettleSingleViewHolder.binding.settleHeadwearImage.setImageResource(R.drawable.ic_lorrador_game_settle_header_level2);
        } else {
            ViewsKt.setGone(gameSettleSingleViewHolder.binding.settleRankText);
            ViewsKt.setGone(gameSettleSingleViewHolder.binding.settleRankWinImage);
            gameSettleSingleViewHolder.binding.settleBackgroundImage.setImageResource(R.drawable.bitmap_lorrador_game_settle_background_draw);
            // Resource 0 clears the headwear image for draws.
            gameSettleSingleViewHolder.binding.settleHeadwearImage.setImageResource(0);
        }
        ShapeableImageView shapeableImageView = gameSettleSingleViewHolder.binding.settleAvatarImage;
        String avatar = lorradorUserInfo3.getAvatar();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
        requestBuilder.data(avatar);
        requestBuilder.target(shapeableImageView);
        // If the avatar fails to load, the default avatar drawable is shown instead.
        requestBuilder.error(R.drawable.nim_avatar_default);
        coil.request.ImageRequest request = requestBuilder.build();
        imageLoader.enqueue(request);
        gameSettleSingleViewHolder.binding.settleNickText.setText(lorradorUserInfo3.getNick());
        Float winGold = lorradorUserInfo3.getWinGold();
        BoundDrawableTextView boundDrawableTextView = gameSettleSingleViewHolder.binding.settleGoldText;
        if (winGold != null) {
            // The cast truncates toward zero and %+d signs it: 12.7 shows "+12", -2500 shows "-2500" and -0.5 shows "+0".
            boundDrawableTextView.setText(String.format(Locale.US, "%+d", (int) winGold.floatValue()));
            boundDrawableTextView.setVisibility(View.VISIBLE);
        } else {
            // The flag is reused here to mark a missing gold amount, which hides the gold text; it
            // stays false when gold is present.
            gameSettleResult = true;
        }
        if (gameSettleResult) {
            boundDrawableTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout per mode; the casts in onBindViewHolder rely on this same choice.
        if (groupMode) {
            LorradorSettleGroupItemBinding inflate = LorradorSettleGroupItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_lorrador_game_settle_group_list_item, parent, false));
            return new GameSettleGroupViewHolder(inflate);
        }
        SettleSingleListItemBinding inflate2 = SettleSingleListItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_lorrador_game_settle_single_list_item, parent, false));
        return new GameSettleSingleViewHolder(inflate2);
    }
}
