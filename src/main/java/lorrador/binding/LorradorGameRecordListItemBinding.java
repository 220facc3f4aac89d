/*
 * Binds one record row of the game history list. Nine children become public fields: a background
 * image, a nested players RecyclerView, a divider and six text views for entertainment, friends,
 * gold, result, style and time. bind checks them in that fixed order and throws
 * NullPointerException naming the first absent id; otherwise it wraps the ConstraintLayout root.
 * Two inflate methods feed bind: one without a parent, and one that inflates against a parent and
 * adds the result to it only on request, as RecyclerView adapters need.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameRecordListItemBinding implements ViewBinding {

    public final AppCompatImageView backgroundImage;

    public final View divider;

    public final AppCompatTextView entertainmentText;

    public final DrawableTextView friendsText;

    public final BoundDrawableTextView goldText;

    public final RecyclerView playersList;

    public final LorradorStrokeGradientTextView resultText;

    public final ConstraintLayout rootView;

    public final AppCompatTextView styleText;

    public final AppCompatTextView timeText;

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order, so
     * positional calls must follow this list.
     */
    public LorradorGameRecordListItemBinding(ConstraintLayout rootView, AppCompatImageView backgroundImage, RecyclerView playersList, View divider, AppCompatTextView entertainmentText, DrawableTextView friendsText, BoundDrawableTextView goldText, LorradorStrokeGradientTextView resultText, AppCompatTextView styleText, AppCompatTextView timeText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.playersList = playersList;
        this.divider = divider;
        this.entertainmentText = entertainmentText;
        this.friendsText = friendsText;
        this.goldText = goldText;
        this.resultText = resultText;
        this.styleText = styleText;
        this.timeText = timeText;
    }

    /**
     * Each level reassigns id only on failure. For example, if the gold text is missing, the first
     * five lookups have succeeded, id becomes id6, and the result, style and time views are never
     * searched.
     */
    public static LorradorGameRecordListItemBinding bind(View rootView) {
        int id = R.id.lorrador_game_item_background_image_view;
        AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage != null) {
            int id2 = R.id.lorrador_game_players_list;
            RecyclerView playersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (playersList != null) {
                int id3 = R.id.lorrador_game_record_item_divider;
                // The divider is typed as a plain View, so no cast is done and any view class at
                // this id is accepted.
                View divider = ViewBindings.findChildViewById(rootView, id3);
                if (divider != null) {
                    int id4 = R.id.lorrador_game_record_item_entertainment_text_view;
                    AppCompatTextView entertainmentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (entertainmentTextView != null) {
                        int id5 = R.id.lorrador_game_record_item_friends_text_view;
                        DrawableTextView friendsTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id5);
                        if (friendsTextView != null) {
                            int id6 = R.id.lorrador_game_record_item_gold_text_view;
                            BoundDrawableTextView goldTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id6);
                            if (goldTextView != null) {
                                int id7 = R.id.lorrador_game_record_item_result;
                                LorradorStrokeGradientTextView resultTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id7);
                                if (resultTextView != null) {
                                    int id8 = R.id.lorrador_game_record_item_style_text_view;
                                    AppCompatTextView styleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (styleTextView != null) {
                                        int id9 = R.id.lorrador_game_record_item_time_text_view;
                                        AppCompatTextView timeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (timeTextView != null) {
                                            // ClassCastException is raised here if the layout root
                                            // is not a ConstraintLayout.
                                            return new LorradorGameRecordListItemBinding((ConstraintLayout) rootView, backgroundImage, playersList, divider, entertainmentTextView, friendsTextView, goldTextView, resultTextView, styleTextView, timeTextView);
                                        }
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Only reached when a lookup failed; id names the first missing view, not every missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameRecordListItemBinding inflate(LayoutInflater inflater) {
        // Without a parent, layout params written on the row's root are not turned into
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_lorrador_game_record_list_item, null, false);
        return bind(root);
    }

    /** Inflated against parent for its layout params; added to it only when attachToParent is true. */
    public static LorradorGameRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams from the
        // parent's type while leaving the view detached, so attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_lorrador_game_record_list_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on
            // it. The view is added before bind runs, so if a bind lookup fails the view stays in
            // the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
