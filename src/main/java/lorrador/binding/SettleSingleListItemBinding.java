/*
 * Binds the activity_lorrador_game_settle_single_list_item layout to typed views. inflate creates
 * a detached tree and bind looks up eight required children by id in a fixed order, throwing a
 * NullPointerException that names the first missing one. Seven of them, the avatar, background,
 * gold, headwear, nick, rank and rank-win views, are kept with the ConstraintLayout root; the rank
 * barrier is only checked.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_lorrador_game_settle_single_list_item. Every field is non-null after
 * bind.
 */
public final class SettleSingleListItemBinding implements ViewBinding {
    public final ShapeableImageView settleAvatarImage;
    public final AppCompatImageView settleBackgroundImage;
    public final AppCompatImageView settleHeadwearImage;
    public final AppCompatImageView settleRankWinImage;
    public final BoundDrawableTextView settleGoldText;
    public final AppCompatTextView settleNickText;
    public final AppCompatTextView settleRankText;
    /**
     * The root is cast to ConstraintLayout in bind, which throws ClassCastException if the
     * layout's top-level view has another type.
     */
    public final ConstraintLayout root;

    /**
     * Four parameters are AppCompatImageView and two AppCompatTextView, so a swapped argument
     * compiles and binds the wrong view; bind passes them in this exact order.
     */
    public SettleSingleListItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView settleAvatarImage,
            @NonNull AppCompatImageView settleBackgroundImage,
            @NonNull BoundDrawableTextView settleGoldText,
            @NonNull AppCompatImageView settleHeadwearImage,
            @NonNull AppCompatTextView settleNickText,
            @NonNull AppCompatTextView settleRankText,
            @NonNull AppCompatImageView settleRankWinImage) {
        this.root = root;
        this.settleAvatarImage = settleAvatarImage;
        this.settleBackgroundImage = settleBackgroundImage;
        this.settleGoldText = settleGoldText;
        this.settleHeadwearImage = settleHeadwearImage;
        this.settleNickText = settleNickText;
        this.settleRankText = settleRankText;
        this.settleRankWinImage = settleRankWinImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SettleSingleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the root's layout_ attributes yield no
        // layout params until the caller adds getRoot() to a parent.
        View rootView = inflater.inflate(R.layout.activity_lorrador_game_settle_single_list_item, null, false);
        return bind(rootView);
    }

    @NonNull
    public static SettleSingleListItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so once a lookup breaks out it still holds the missing
        // view's id.
        int id;
        // Every failed lookup leaves this block for the error path below; finishing the block
        // always returns a binding.
        missingId:
        {
            id = R.id.barrier_rank;
            // The rank Barrier must exist for bind to succeed although the binding keeps no field
            // for it.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }
            id = R.id.lorrador_settle_avatar_image_view;
            ShapeableImageView settleAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (settleAvatarImage == null) {
                break missingId;
            }
            id = R.id.lorrador_settle_background_image_view;
            AppCompatImageView settleBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (settleBackgroundImage == null) {
                break missingId;
            }
            id = R.id.lorrador_settle_gold_text_view;
            BoundDrawableTextView settleGoldText = ViewBindings.findChildViewById(rootView, id);
            if (settleGoldText == null) {
                break missingId;
            }
            id = R.id.lorrador_settle_headwear_image_view;
            AppCompatImageView settleHeadwearImage = ViewBindings.findChildViewById(rootView, id);
            if (settleHeadwearImage == null) {
                break missingId;
            }
            id = R.id.lorrador_settle_nick_text_view;
            AppCompatTextView settleNickText = ViewBindings.findChildViewById(rootView, id);
            if (settleNickText == null) {
                break missingId;
            }
            id = R.id.lorrador_settle_rank_text_view;
            AppCompatTextView settleRankText = ViewBindings.findChildViewById(rootView, id);
            if (settleRankText == null) {
                break missingId;
            }
            id = R.id.lorrador_settle_rank_win_image_view;
            AppCompatImageView settleRankWinImageView = ViewBindings.findChildViewById(rootView, id);
            if (settleRankWinImageView == null) {
                break missingId;
            }

            // The root cast runs only after all eight children were found, so a missing view is
            // reported before a wrong root type.
            return new SettleSingleListItemBinding((ConstraintLayout) rootView,
                    settleAvatarImage, settleBackgroundImage, settleGoldText,
                    settleHeadwearImage, settleNickText, settleRankText,
                    settleRankWinImageView);
        }
        // getResourceName gives the missing view's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps every field non-null once bind returns, so callers need no null
        // checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
