/*
 * Binds one row of the weekly rank list: avatar, nickname, rank score and rank text under a
 * ConstraintLayout root. bind searches the four children in that order, keeps all of them, and
 * throws NullPointerException naming the first absent id. inflate builds the row without a parent
 * and passes it to bind. The returned binding exposes the root through getRoot.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.gradient.LorradorGradientTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorRankWeekTopItemBinding implements ViewBinding {

    public final ShapeableImageView avatarImage;

    public final AppCompatTextView nickNameText;

    public final LorradorGradientTextView rankScoreText;

    public final AppCompatTextView rankText;

    public final ConstraintLayout rootView;

    public LorradorRankWeekTopItemBinding(ConstraintLayout rootView, ShapeableImageView avatarImage, AppCompatTextView nickNameText, LorradorGradientTextView rankScoreText, AppCompatTextView rankText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nickNameText = nickNameText;
        this.rankScoreText = rankScoreText;
        this.rankText = rankText;
    }

    /**
     * For example, with the avatar and nickname found but the score view missing, id becomes id3
     * and the rank text is never searched.
     */
    public static LorradorRankWeekTopItemBinding bind(View rootView) {
        int id = R.id.avatar_img;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            int id2 = R.id.nick_name_text_view;
            AppCompatTextView nickNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (nickNameTextView != null) {
                int id3 = R.id.rank_score_text_view;
                LorradorGradientTextView rankScoreTextView = (LorradorGradientTextView) ViewBindings.findChildViewById(rootView, id3);
                if (rankScoreTextView != null) {
                    int id4 = R.id.rank_text_view;
                    AppCompatTextView rankTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (rankTextView != null) {
                        // ClassCastException results if the row's root is not a ConstraintLayout.
                        return new LorradorRankWeekTopItemBinding((ConstraintLayout) rootView, avatarImage, nickNameTextView, rankScoreTextView, rankTextView);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorRankWeekTopItemBinding inflate(LayoutInflater inflater) {
        // Without a parent, root layout params from the XML are ignored until the row is added to
        // a container.
        View root = inflater.inflate(R.layout.item_lorrador_game_rank_week_list_top_normal, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
