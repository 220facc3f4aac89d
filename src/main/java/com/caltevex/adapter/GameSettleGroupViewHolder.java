/*
 * Binds one grouped settlement row holding up to two users, in a top and a bottom slot. bind first
 * sets the row styling from the result: rank, score background, row background and the headwear
 * used by both slots. It then fills each slot from its user, or clears the slot through
 * resetUserViews when the user is null, and finally sets one score for the whole row. Every view
 * is set on each call because holders are recycled between rows.
 */
package com.caltevex.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_core.lorrador.bean.GameSettleResult;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import lorrador.binding.LorradorSettleGroupItemBinding;
import androidx.core.content.ContextCompat;
import java.util.Locale;

public final class GameSettleGroupViewHolder extends RecyclerView.ViewHolder {
    public final LorradorSettleGroupItemBinding binding;

    public GameSettleGroupViewHolder(LorradorSettleGroupItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    // Clears one user slot when no user is shown there.
    public static void resetUserViews(AppCompatImageView headwearImage, ShapeableImageView avatarImage, AppCompatTextView nickText,
            BoundDrawableTextView goldText) {
        headwearImage.setImageResource(0);
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatarImage.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(avatarImage.getContext());
        // Sends the avatar view a request with null data in place of a user's avatar, replacing
        // any earlier request for this view.
        requestBuilder.data(null);
        requestBuilder.target(avatarImage);
        coil.request.ImageRequest request = requestBuilder.build();
        imageLoader.enqueue(request);
        nickText.setText("");
        // Gold is hidden rather than emptied, matching how a user without gold is shown.
        ViewsKt.setGone(goldText);
    }

    /**
     * topUser and bottomUser may each be null, and each null slot is cleared; showScore only
     * toggles the score text's visibility.
     */
    public final void bind(LorradorUserInfo topUser, LorradorUserInfo bottomUser, GameSettleResult gameSettleResult, boolean showScore) {
        // Chosen per result and applied to both slots: level 1 for Win, level 2 for Lose, and 0
        // (no image) for Draw or any other result.
        int headwearRes;
        // Each branch sets both rank views, the score background and the row background, so
        // nothing from a previous binding survives recycling.
        if (gameSettleResult == GameSettleResult.Win) {
            ViewsKt.setGone(binding.rankText);
            ViewsKt.setVisible(binding.rankWinImage);
            Drawable scoreBackground = ContextCompat.getDrawable(binding.rootView.getContext(), R.drawable.shape_lorrador_settle_score_background_win);
            binding.scoreText.setBackground(scoreBackground);
            binding.backgroundImage.setImageResource(R.drawable.bitmap_lorrador_game_settle_group_background_winner);
            headwearRes = R.drawable.ic_lorrador_game_settle_header_level1;
        } else if (gameSettleResult == GameSettleResult.Lose) {
            ViewsKt.setVisible(binding.rankText);
            // Rank is the row's adapter position plus one; in the two-row group list the losing
            // row at position 1 shows "2".
            binding.rankText.setText(String.valueOf(getBindingAdapterPosition() + 1));
            ViewsKt.setGone(binding.rankWinImage);
            Drawable scoreBackground = ContextCompat.getDrawable(binding.rootView.getContext(), R.drawable.shape_lorrador_settle_score_background_lose);
            binding.scoreText.setBackground(scoreBackground);
            binding.backgroundImage.setImageResource(R.drawable.bitmap_lorrador_game_settle_group_background_loser);
            headwearRes = R.drawable.ic_lorrador_game_settle_header_level2;
        } else {
            ViewsKt.setGone(binding.rankText);
            ViewsKt.setGone(binding.rankWinImage);
            Drawable scoreBackground = ContextCompat.getDrawable(binding.rootView.getContext(), R.drawable.shape_lorrador_settle_score_background_draw);
            binding.scoreText.setBackground(scoreBackground);
            binding.backgroundImage.setImageResource(R.drawable.bitmap_lorrador_game_settle_group_background_draw);
            headwearRes = 0;
        }
        boolean topShown = false;
        if (topUser != null) {
            binding.topHeadwearImage.setImageResource(headwearRes);
            ShapeableImageView shapeableImageView = binding.topAvatarImage;
            String avatar = topUser.getAvatar();
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
            requestBuilder.data(avatar);
            requestBuilder.target(shapeableImageView);
            coil.request.ImageRequest request = requestBuilder.build();
            imageLoader.enqueue(request);
            binding.topNickText.setText(topUser.getNick());
            if (topUser.getWinGold() != null) {
                Float winGold = topUser.getWinGold();
                // Gold is truncated toward zero and signed, so 30.9 shows "+30" and -2500 shows "-2500".
                binding.topGoldText.setText(String.format(Locale.US, "%+d", (int) winGold.floatValue()));
                ViewsKt.setVisible(binding.topGoldText);
            } else {
                // A user with no gold hides the gold text instead of showing "+0".
                ViewsKt.setGone(binding.topGoldText);
            }
            // Set only after the slot is filled, so a null user falls through to resetUserViews.
            topShown = true;
        }
        if (!topShown) {
            resetUserViews(binding.topHeadwearImage, binding.topAvatarImage, binding.topNickText, binding.topGoldText);
        }
        boolean bottomShown = false;
        if (bottomUser != null) {
            binding.bottomHeadwearImage.setImageResource(headwearRes);
            ShapeableImageView shapeableImageView = binding.bottomAvatarImage;
            String avatar = bottomUser.getAvatar();
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
            requestBuilder.data(avatar);
            requestBuilder.target(shapeableImageView);
            coil.request.ImageRequest request = requestBuilder.build();
            imageLoader.enqueue(request);
            binding.bottomNickText.setText(bottomUser.getNick());
            if (bottomUser.getWinGold() != null) {
                Float winGold = bottomUser.getWinGold();
                // Formatted like the top slot; -0.9 truncates to 0 and shows "+0".
                binding.bottomGoldText.setText(String.format(Locale.US, "%+d", (int) winGold.floatValue()));
                ViewsKt.setVisible(binding.bottomGoldText);
            } else {
                ViewsKt.setGone(binding.bottomGoldText);
            }
            bottomShown = true;
        }
        if (!bottomShown) {
            resetUserViews(binding.bottomHeadwearImage, binding.bottomAvatarImage, binding.bottomNickText, binding.bottomGoldText);
        }
        AppCompatTextView scoreText = binding.scoreText;
        // 0 is View.VISIBLE and 8 is View.GONE; the text below is still set when the score is
        // hidden.
        scoreText.setVisibility(showScore ? 0 : 8);
        Integer score;
        int intValue;
        // The row shows one score: the top user's when present, else the bottom user's, else 0.
        // For example, a top user with a null score and a bottom score of 15 shows "15", and two
        // null users show "0".
        if (topUser != null && (score = topUser.getScore()) != null) {
            intValue = score;
        } else {
            intValue = bottomUser != null && bottomUser.getScore() != null ? bottomUser.getScore() : 0;
        }
        scoreText.setText(String.valueOf(intValue));
    }
}
