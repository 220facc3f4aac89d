/*
 * Builds typed references to a RecyclerView, two image views, a stroked gradient text view and a
 * LorradorGradientTextView-free victory bounds view from an inflated tree. inflate creates the
 * tree detached and passes it to bind. bind casts the root first, then looks up five descendants
 * in order and throws on the first one that is missing. Instances hold only the references they
 * receive and share no state.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.caltevex.widget.game.LorradorGameVictoryBoundsView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of activity_lorrador_mini_game_matched. container and rootLayout are
 * the same ConstraintLayout instance, since bind passes the root view for both.
 */
public final class MiniGameMatchedBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final LorradorStrokeGradientTextView createSoloText;
    public final AppCompatImageView game2v2Icon;
    public final LorradorGameVictoryBoundsView victoryBoundsView;
    public final AppCompatImageView matchPlayerImage;
    public final RecyclerView usersRecyclerView;

    public final ConstraintLayout rootLayout;

    /**
     * There are seven positional arguments: the first two are both ConstraintLayout and the two
     * AppCompatImageView ones sit next to each other. Swapping either pair compiles silently but
     * stores the wrong view.
     */
    public MiniGameMatchedBinding(ConstraintLayout rootLayout, ConstraintLayout container, LorradorStrokeGradientTextView createSoloText, AppCompatImageView game2v2Icon, LorradorGameVictoryBoundsView victoryBoundsView, AppCompatImageView matchPlayerImage, RecyclerView usersRecyclerView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.createSoloText = createSoloText;
        this.game2v2Icon = game2v2Icon;
        this.victoryBoundsView = victoryBoundsView;
        this.matchPlayerImage = matchPlayerImage;
        this.usersRecyclerView = usersRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static MiniGameMatchedBinding inflate(LayoutInflater layoutInflater) {
        // The tree is inflated detached, so the caller must attach getRoot(). The XML root's
        // layout attributes have no parent to resolve against here.
        return bind(layoutInflater.inflate(R.layout.activity_lorrador_mini_game_matched, null, false));
    }

    public static MiniGameMatchedBinding bind(View view) {
        int id;
        // Unlike the root casts in the sibling bindings, this one runs before any lookup. A root
        // that is not a ConstraintLayout therefore fails with ClassCastException even when every
        // child is present.
        ConstraintLayout layout = (ConstraintLayout) view;
        // Each lookup searches the descendants of view by ID. A null result sends control to the
        // matching else, which records that ID.
        LorradorStrokeGradientTextView createSoloText = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(view, R.id.lorrador_create_solo_text_view);
        if (createSoloText != null) {
            AppCompatImageView game2v2Icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_game_2_v_2_icon);
            if (game2v2Icon != null) {
                LorradorGameVictoryBoundsView victoryBoundsView = (LorradorGameVictoryBoundsView) ViewBindings.findChildViewById(view, R.id.lorrador_game_victory_bounds_view);
                if (victoryBoundsView != null) {
                    AppCompatImageView matchPlayerImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_match_player_image_view);
                    if (matchPlayerImage != null) {
                        RecyclerView usersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.lorrador_match_users_recycler_view);
                        if (usersRecyclerView != null) {
                            // Reached only when all five children were found.
                            return new MiniGameMatchedBinding((ConstraintLayout) view, layout, createSoloText, game2v2Icon, victoryBoundsView, matchPlayerImage, usersRecyclerView);
                        }
                        id = R.id.lorrador_match_users_recycler_view;
                    } else {
                        id = R.id.lorrador_match_player_image_view;
                    }
                } else {
                    id = R.id.lorrador_game_victory_bounds_view;
                }
            } else {
                id = R.id.lorrador_game_2_v_2_icon;
            }
        } else {
            id = R.id.lorrador_create_solo_text_view;
        }
        // Example: with the users recycler view absent and the rest present, id is
        // lorrador_match_users_recycler_view, and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
