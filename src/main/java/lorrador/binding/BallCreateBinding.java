/*
 * Binds the activity_lorrador_game_ball_create layout to typed view references. inflate builds a
 * detached tree and passes it to bind, which looks up fourteen children by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. Eight of them, with the
 * root, are kept in public final fields; getRoot returns that root.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_lorrador_game_ball_create. Every field is non-null after bind.
 */
public final class BallCreateBinding implements ViewBinding {
    public final AppCompatImageView backPressImage;
    public final AppCompatImageView battleBackgroundImage;
    public final AppCompatImageView entertainmentBackgroundImage;
    public final AppCompatImageView recordImage;
    public final AppCompatImageView ruleImage;
    public final AppCompatImageView settingsImage;
    public final BoundDrawableTextView goldText;
    public final BoundDrawableTextView silverText;
    /**
     * bind casts the inflated root to ConstraintLayout, so a layout whose top-level view is
     * another type throws ClassCastException instead of binding.
     */
    public final ConstraintLayout root;

    /**
     * Root comes seventh here, unlike the field order, and six parameters share the
     * AppCompatImageView type, so swapped arguments still compile and silently bind the wrong
     * views.
     */
    public BallCreateBinding(
            @NonNull AppCompatImageView battleBackgroundImage,
            @NonNull AppCompatImageView entertainmentBackgroundImage,
            @NonNull AppCompatImageView ruleImage,
            @NonNull AppCompatImageView backPressImage,
            @NonNull AppCompatImageView recordImage,
            @NonNull AppCompatImageView settingsImage,
            @NonNull ConstraintLayout root,
            @NonNull BoundDrawableTextView goldText,
            @NonNull BoundDrawableTextView silverText) {
        this.root = root;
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
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BallCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree isn't attached anywhere and the
        // root's layout_ attributes aren't turned into layout params; the caller must add
        // getRoot() to a window or parent.
        View rootView = inflater.inflate(R.layout.activity_lorrador_game_ball_create, null, false);
        return bind(rootView);
    }

    @NonNull
    public static BallCreateBinding bind(@NonNull View rootView) {
        // After a break, id still holds the constant of the lookup that failed, which the error
        // path below turns into a name.
        int id;
        // Each failed lookup breaks to the shared error path after this block; the block itself
        // can only end with a return.
        missingId:
        {
            id = R.id.lorrador_game_ball_battle_desc_text_view;
            // Like bumperTitleText below, the four gradient text views and the title image get no
            // field but must exist; removing one from the layout makes bind throw.
            LorradorStrokeGradientTextView ballBattleDescText = ViewBindings.findChildViewById(rootView, id);
            if (ballBattleDescText == null) {
                break missingId;
            }
            id = R.id.lorrador_game_ball_battle_title_text_view;
            LorradorStrokeGradientTextView ballBattleTitleText = ViewBindings.findChildViewById(rootView, id);
            if (ballBattleTitleText == null) {
                break missingId;
            }
            id = R.id.lorrador_game_ball_entertainment_desc_text_view;
            LorradorStrokeGradientTextView ballEntertainmentDescText = ViewBindings.findChildViewById(rootView, id);
            if (ballEntertainmentDescText == null) {
                break missingId;
            }
            id = R.id.lorrador_game_ball_entertainment_title_text_view;
            LorradorStrokeGradientTextView ballEntertainmentTitleText = ViewBindings.findChildViewById(rootView, id);
            if (ballEntertainmentTitleText == null) {
                break missingId;
            }
            id = R.id.lorrador_game_ball_title_image_view;
            AppCompatImageView ballTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (ballTitleImage == null) {
                break missingId;
            }
            id = R.id.lorrador_game_battle_background_image_view;
            AppCompatImageView battleBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (battleBackgroundImageView == null) {
                break missingId;
            }
            id = R.id.lorrador_game_bumper_title_text_view;
            LorradorStrokeGradientTextView bumperTitleText = ViewBindings.findChildViewById(rootView, id);
            if (bumperTitleText == null) {
                break missingId;
            }
            id = R.id.lorrador_game_entertainment_background_image_view;
            AppCompatImageView entertainmentBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (entertainmentBackgroundImageView == null) {
                break missingId;
            }
            id = R.id.lorrador_game_rule_image_view;
            AppCompatImageView ruleImageView = ViewBindings.findChildViewById(rootView, id);
            if (ruleImageView == null) {
                break missingId;
            }
            // The gold and silver ids also appear in other layouts; the lookup searches only under
            // rootView, so views of other screens never match.
            id = R.id.lorrador_gold_text_view;
            BoundDrawableTextView goldText = ViewBindings.findChildViewById(rootView, id);
            if (goldText == null) {
                break missingId;
            }
            id = R.id.lorrador_on_back_press_image_view;
            AppCompatImageView backPressImageView = ViewBindings.findChildViewById(rootView, id);
            if (backPressImageView == null) {
                break missingId;
            }
            id = R.id.lorrador_record_image_view;
            AppCompatImageView recordImageView = ViewBindings.findChildViewById(rootView, id);
            if (recordImageView == null) {
                break missingId;
            }
            id = R.id.lorrador_settings_image_view;
            AppCompatImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
            if (settingsImageView == null) {
                break missingId;
            }
            id = R.id.lorrador_silver_text_view;
            BoundDrawableTextView silverText = ViewBindings.findChildViewById(rootView, id);
            if (silverText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order rather than the lookup order; the root is
            // cast only after every child was found.
            return new BallCreateBinding(battleBackgroundImageView, entertainmentBackgroundImageView,
                    ruleImageView, backPressImageView, recordImageView,
                    settingsImageView, (ConstraintLayout) rootView, goldText, silverText);
        }
        // getResourceName yields the full package:type/entry name of the missing view for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with the view's name means a layout missing a required view breaks at bind
        // time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
