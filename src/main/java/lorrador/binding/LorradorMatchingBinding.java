/*
 * Gives typed access to a layout holding an image, two ConstraintLayout Groups, a ProgressBar and
 * several text views. bind walks eleven IDs in a fixed order, stops at the first absent view and
 * throws with that ID's resource name. When all eleven are present, it passes eight of them and
 * the root to the constructor. The root stays a plain View and is never cast, and nothing is
 * inflated here, so the caller supplies the tree.
 */
package lorrador.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorGradientTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorMatchingBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView contentBackgroundImage;

    /**
     * Setting a ConstraintLayout Group's visibility applies it to every view the Group references,
     * so one call shows or hides the whole set.
     */
    @NonNull
    public final Group matchBetsGroup;

    /**
     * Works like matchBetsGroup, for the set of views this Group references.
     */
    @NonNull
    public final Group progressGroup;

    @NonNull
    public final AppCompatTextView countDownText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView matchBetsValueText;

    @NonNull
    public final AppCompatTextView entertainmentText;

    @NonNull
    public final BoundDrawableTextView victoryBoundsText;

    /**
     * Argument order matches field order here, but three of the text views share one type.
     * Swapping countDownText, matchBetsValueText or entertainmentText in a call compiles and
     * silently binds the wrong view.
     */
    public LorradorMatchingBinding(@NonNull View rootView, @NonNull AppCompatImageView contentBackgroundImage, @NonNull Group matchBetsGroup, @NonNull Group progressGroup, @NonNull AppCompatTextView countDownText, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView matchBetsValueText, @NonNull AppCompatTextView entertainmentText, @NonNull BoundDrawableTextView victoryBoundsText) {
        this.rootView = rootView;
        this.contentBackgroundImage = contentBackgroundImage;
        this.matchBetsGroup = matchBetsGroup;
        this.progressGroup = progressGroup;
        this.countDownText = countDownText;
        this.progressBar = progressBar;
        this.matchBetsValueText = matchBetsValueText;
        this.entertainmentText = entertainmentText;
        this.victoryBoundsText = victoryBoundsText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LorradorMatchingBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the throw below can name whichever view was missing.
        int id;
        // For example, if the progress bar is absent, the lookups stop after the countdown ID
        // succeeds and the message names lorrador_game_matching_progress_bar. Later IDs are never
        // checked.
        missingId:
        {
            id = R.id.content_background_image_view;
            AppCompatImageView contentBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentBackgroundImage != null) {
                id = R.id.group_lorrador_match_bets;
                Group matchBetsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                if (matchBetsGroup != null) {
                    id = R.id.progress_group;
                    Group progressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (progressGroup != null) {
                        id = R.id.lorrador_game_matching_count_down_text_view;
                        AppCompatTextView countDownText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (countDownText != null) {
                            id = R.id.lorrador_game_matching_progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.lorrador_match_bets_image_view;
                                // This ID and the title ID below must resolve to views of the cast
                                // types for bind to succeed. Neither view is handed to the
                                // constructor, yet removing either from the layout makes every
                                // bind throw.
                                DrawableTextView matchBetsImageView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                if (matchBetsImageView != null) {
                                    id = R.id.lorrador_match_bets_title_text_view;
                                    LorradorGradientTextView lorradorMatchBetsTitleTextView = (LorradorGradientTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (lorradorMatchBetsTitleTextView != null) {
                                        id = R.id.lorrador_match_bets_value_text_view;
                                        AppCompatTextView matchBetsValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (matchBetsValueText != null) {
                                            id = R.id.lorrador_match_entertainment_text_view;
                                            AppCompatTextView entertainmentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (entertainmentText != null) {
                                                id = R.id.lorrador_match_victory_bounds_text_view;
                                                BoundDrawableTextView victoryBoundsText = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (victoryBoundsText != null) {
                                                    id = R.id.lorrador_match_victory_title_text_view;
                                                    // The victory title view is the last requirement.
                                                    // When it is null, control falls off the end of the
                                                    // labeled block and reaches the throw with id still
                                                    // set to its ID.
                                                    AppCompatTextView victoryTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (victoryTitleTextView != null) {
                                                        // rootView is passed through uncast, so bind accepts
                                                        // any root view type.
                                                        return new LorradorMatchingBinding(rootView, contentBackgroundImage, matchBetsGroup, progressGroup, countDownText, progressBar, matchBetsValueText, entertainmentText, victoryBoundsText);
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
        }
        // This is reached only on a failed lookup, and getResourceName renders that ID as
        // package:type/name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
