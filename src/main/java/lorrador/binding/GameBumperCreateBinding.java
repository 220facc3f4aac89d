/*
 * Resolves the views of an inflated game screen into typed final fields, starting either from a
 * fresh inflation or from an existing view tree. inflate builds the tree and hands it to bind.
 * bind looks up fourteen descendants by ID in a fixed nested order and stops at the first one that
 * is absent; otherwise it builds the binding with the root cast to ConstraintLayout. Six of the
 * looked-up views only have to exist and are not kept, so eight children plus the root end up in
 * fields. Instances share no state and hold only the references passed to the constructor.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of activity_lorrador_game_bumper_create. An instance built through bind
 * never holds a null field, because bind throws before constructing if any required view is
 * absent.
 */
public final class GameBumperCreateBinding implements ViewBinding {
    /**
     * This is the first lookup in bind, so when it is missing the exception names this ID even if
     * later views are missing too.
     */
    public final AppCompatImageView battleBackgroundImage;
    public final BoundDrawableTextView goldText;
    public final AppCompatImageView backPressImage;
    public final AppCompatImageView recordImage;
    public final AppCompatImageView settingsImage;
    public final BoundDrawableTextView silverText;

    /**
     * This is the View passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView entertainmentBackgroundImage;
    public final AppCompatImageView ruleImage;

    /**
     * Arguments are positional and six of them share the type AppCompatImageView, so reordering
     * them here or in the call at the end of bind still compiles but wires the wrong views.
     * rootLayout is the seventh parameter, not the first.
     */
    public GameBumperCreateBinding(AppCompatImageView battleBackgroundImage, AppCompatImageView entertainmentBackgroundImage, AppCompatImageView ruleImage, AppCompatImageView backPressImage, AppCompatImageView recordImage, AppCompatImageView settingsImage, ConstraintLayout rootLayout, BoundDrawableTextView goldText, BoundDrawableTextView silverText) {
        this.rootLayout = rootLayout;
        this.battleBackgroundImage = battleBackgroundImage;
        this.entertainmentBackgroundImage = entertainmentBackgroundImage;
        this.ruleImage = ruleImage;
        this.goldText = goldText;
        this.backPressImage = backPressImage;
        this.recordImage = recordImage;
        this.settingsImage = settingsImage;
        this.silverText = silverText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static GameBumperCreateBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and attachToRoot false, so the tree comes back
        // detached and the caller must add getRoot() to a window or container. Layout attributes
        // on the XML root get no parent to produce layout params at this point.
        return bind(layoutInflater.inflate(R.layout.activity_lorrador_game_bumper_create, null, false));
    }

    public static GameBumperCreateBinding bind(View view) {
        // Holds the ID of the first view found missing; every branch that falls through to the
        // throw assigns it.
        int id;
        // findChildViewById searches the descendants of view for the ID and yields null when none
        // matches. If a view with the ID exists but is of another class, the cast throws
        // ClassCastException instead.
        AppCompatImageView battleBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_game_battle_background_image_view);
        if (battleBackgroundImage != null) {
            // This check and the next five only confirm that the views exist; their results are
            // discarded, so the binding has no field for them. A view of the wrong class still
            // fails the cast.
            if (((LorradorStrokeGradientTextView) ViewBindings.findChildViewById(view, R.id.lorrador_game_bumper_battle_desc_text_view)) != null) {
                if (((LorradorStrokeGradientTextView) ViewBindings.findChildViewById(view, R.id.lorrador_game_bumper_battle_title_text_view)) != null) {
                    if (((LorradorStrokeGradientTextView) ViewBindings.findChildViewById(view, R.id.lorrador_game_bumper_entertainment_desc_text_view)) != null) {
                        if (((LorradorStrokeGradientTextView) ViewBindings.findChildViewById(view, R.id.lorrador_game_bumper_entertainment_title_text_view)) != null) {
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_game_bumper_title_image_view)) != null) {
                                if (((LorradorStrokeGradientTextView) ViewBindings.findChildViewById(view, R.id.lorrador_game_bumper_title_text_view)) != null) {
                                    AppCompatImageView entertainmentBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_game_entertainment_background_image_view);
                                    if (entertainmentBackgroundImage != null) {
                                        AppCompatImageView ruleImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_game_rule_image_view);
                                        if (ruleImage != null) {
                                            BoundDrawableTextView goldText = (BoundDrawableTextView) ViewBindings.findChildViewById(view, R.id.lorrador_gold_text_view);
                                            if (goldText != null) {
                                                AppCompatImageView backPressImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_on_back_press_image_view);
                                                if (backPressImage != null) {
                                                    AppCompatImageView recordImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_record_image_view);
                                                    if (recordImage != null) {
                                                        AppCompatImageView settingsImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.lorrador_settings_image_view);
                                                        if (settingsImage != null) {
                                                            BoundDrawableTextView silverText = (BoundDrawableTextView) ViewBindings.findChildViewById(view, R.id.lorrador_silver_text_view);
                                                            if (silverText != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root is cast to ConstraintLayout here, after
                                                                // every child check, so a root of another type fails
                                                                // with ClassCastException rather than the
                                                                // missing-view message.
                                                                return new GameBumperCreateBinding(battleBackgroundImage, entertainmentBackgroundImage, ruleImage, backPressImage, recordImage, settingsImage, (ConstraintLayout) view, goldText, silverText);
                                                            }
                                                            // Each else records the ID whose lookup failed.
                                                            // Because the checks nest, a missing view hides any
                                                            // missing views checked after it.
                                                            id = R.id.lorrador_silver_text_view;
                                                        } else {
                                                            id = R.id.lorrador_settings_image_view;
                                                        }
                                                    } else {
                                                        id = R.id.lorrador_record_image_view;
                                                    }
                                                } else {
                                                    id = R.id.lorrador_on_back_press_image_view;
                                                }
                                            } else {
                                                id = R.id.lorrador_gold_text_view;
                                            }
                                        } else {
                                            id = R.id.lorrador_game_rule_image_view;
                                        }
                                    } else {
                                        id = R.id.lorrador_game_entertainment_background_image_view;
                                    }
                                } else {
                                    id = R.id.lorrador_game_bumper_title_text_view;
                                }
                            } else {
                                id = R.id.lorrador_game_bumper_title_image_view;
                            }
                        } else {
                            id = R.id.lorrador_game_bumper_entertainment_title_text_view;
                        }
                    } else {
                        id = R.id.lorrador_game_bumper_entertainment_desc_text_view;
                    }
                } else {
                    id = R.id.lorrador_game_bumper_battle_title_text_view;
                }
            } else {
                id = R.id.lorrador_game_bumper_battle_desc_text_view;
            }
        } else {
            id = R.id.lorrador_game_battle_background_image_view;
        }
        // Example: if both goldText and silverText are absent, id holds the gold ID, and the
        // message ends with its full name from getResourceName in package:id/entry form.
        // NullPointerException is thrown even though no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
