/*
 * Binds one item layout with a rank text, a rank image, a score text and a background image. It
 * also holds a top and a bottom set of views, each made of an avatar, a headwear image, a nickname
 * text and a gold text. inflate builds the tree with no parent and hands it to bind. bind checks
 * thirteen IDs in a fixed order, starting with a constraint Barrier, and throws naming the first
 * one missing. On success, the root is cast to ConstraintLayout and twelve child views go into
 * final fields; the Barrier is only required, not kept.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorSettleGroupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The bottom and top fields come in same-typed pairs: avatar, headwear, nick and gold. Each
     * pair is resolved from a _bottom/_top ID pair in bind, so mixing up a pair swaps the two sets
     * on screen.
     */
    @NonNull
    public final ShapeableImageView bottomAvatarImage;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final BoundDrawableTextView bottomGoldText;

    @NonNull
    public final AppCompatImageView bottomHeadwearImage;

    @NonNull
    public final AppCompatTextView bottomNickText;

    @NonNull
    public final ShapeableImageView topAvatarImage;

    @NonNull
    public final BoundDrawableTextView topGoldText;

    @NonNull
    public final AppCompatImageView topHeadwearImage;

    @NonNull
    public final AppCompatTextView rankText;

    @NonNull
    public final AppCompatTextView scoreText;

    @NonNull
    public final AppCompatTextView topNickText;

    /**
     * This view is found under lorrador_settle_rank_win_image_view, and the constructor takes it
     * between rankText and scoreText rather than in field order.
     */
    @NonNull
    public final AppCompatImageView rankWinImage;

    /**
     * Parameters interleave each bottom view with its top twin (bottom avatar, top avatar,
     * background, bottom gold, top gold and so on), which differs from the field order. Because
     * each pair shares a type, a misordered call still compiles, and the mistake only shows up as
     * the wrong view being updated.
     */
    public LorradorSettleGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bottomAvatarImage, @NonNull ShapeableImageView topAvatarImage, @NonNull AppCompatImageView backgroundImage, @NonNull BoundDrawableTextView bottomGoldText, @NonNull BoundDrawableTextView topGoldText, @NonNull AppCompatImageView bottomHeadwearImage, @NonNull AppCompatImageView topHeadwearImage, @NonNull AppCompatTextView bottomNickText, @NonNull AppCompatTextView topNickText, @NonNull AppCompatTextView rankText, @NonNull AppCompatImageView rankWinImage, @NonNull AppCompatTextView scoreText) {
        this.rootView = rootView;
        this.bottomAvatarImage = bottomAvatarImage;
        this.topAvatarImage = topAvatarImage;
        this.backgroundImage = backgroundImage;
        this.bottomGoldText = bottomGoldText;
        this.topGoldText = topGoldText;
        this.bottomHeadwearImage = bottomHeadwearImage;
        this.topHeadwearImage = topHeadwearImage;
        this.bottomNickText = bottomNickText;
        this.topNickText = topNickText;
        this.rankText = rankText;
        this.rankWinImage = rankWinImage;
        this.scoreText = scoreText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false, LayoutInflater creates no LayoutParams for the
     * root. The root's layout width and height therefore take effect only once a container gives
     * it params.
     */
    @NonNull
    public static LorradorSettleGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_lorrador_game_settle_group_list_item, null, false));
    }

    @NonNull
    public static LorradorSettleGroupItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after any failure it still holds that ID for the
        // message.
        int id;
        missingId:
        {
            // The Barrier is checked first, so a layout missing it reports barrier_rank even if
            // other views are also absent.
            id = R.id.barrier_rank;
            Barrier rankBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (rankBarrier != null) {
                id = R.id.lorrador_settle_avatar_bottom_image_view;
                // The cast throws ClassCastException if this ID belongs to a view that is not a
                // ShapeableImageView.
                ShapeableImageView bottomAvatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (bottomAvatarImage != null) {
                    id = R.id.lorrador_settle_avatar_top_image_view;
                    ShapeableImageView topAvatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (topAvatarImage != null) {
                        id = R.id.lorrador_settle_background_image_view;
                        AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (backgroundImage != null) {
                            id = R.id.lorrador_settle_gold_bottom_text_view;
                            BoundDrawableTextView bottomGoldText = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
                            if (bottomGoldText != null) {
                                id = R.id.lorrador_settle_gold_top_text_view;
                                BoundDrawableTextView topGoldText = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                if (topGoldText != null) {
                                    id = R.id.lorrador_settle_headwear_bottom_image_view;
                                    AppCompatImageView bottomHeadwearImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (bottomHeadwearImage != null) {
                                        id = R.id.lorrador_settle_headwear_top_image_view;
                                        AppCompatImageView topHeadwearImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (topHeadwearImage != null) {
                                            id = R.id.lorrador_settle_nick_bottom_text_view;
                                            AppCompatTextView bottomNickText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (bottomNickText != null) {
                                                id = R.id.lorrador_settle_nick_top_text_view;
                                                AppCompatTextView topNickText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (topNickText != null) {
                                                    id = R.id.lorrador_settle_rank_text_view;
                                                    AppCompatTextView rankText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rankText != null) {
                                                        id = R.id.lorrador_settle_rank_win_image_view;
                                                        AppCompatImageView rankWinImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (rankWinImage != null) {
                                                            id = R.id.lorrador_settle_score_text_view;
                                                            AppCompatTextView scoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            // When the score view is null, control leaves the
                                                            // labeled block without a break and reaches the same
                                                            // throw, which names
                                                            // lorrador_settle_score_text_view.
                                                            if (scoreText != null) {
                                                                // Arguments follow the constructor's interleaved
                                                                // order, not the lookup order, and a root that is
                                                                // not a ConstraintLayout fails here with
                                                                // ClassCastException.
                                                                return new LorradorSettleGroupItemBinding((ConstraintLayout) rootView, bottomAvatarImage, topAvatarImage, backgroundImage, bottomGoldText, topGoldText, bottomHeadwearImage, topHeadwearImage, bottomNickText, topNickText, rankText, rankWinImage, scoreText);
                                                            }
                                                        } else
                                                            break missingId;
                                                    } else
                                                        break missingId;
                                                } else
                                                    break missingId;
                                            } else
                                                break missingId;
                                        } else
                                            break missingId;
                                    } else
                                        break missingId;
                                } else
                                    break missingId;
                            } else
                                break missingId;
                        } else
                            break missingId;
                    } else
                        break missingId;
                } else
                    break missingId;
            } else
                break missingId;
        }
        // For example, a missing top nickname view yields a message ending in
        // id/lorrador_settle_nick_top_text_view.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and inflate never get a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
