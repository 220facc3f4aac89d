/*
 * Binds the activity_game_ludo_home layout to typed view references. inflate builds a detached
 * tree and passes it to bind, which checks ten required children by id in a fixed order and throws
 * a NullPointerException naming the first missing one. Nine children and the root are kept in
 * public final fields, and getRoot returns the root.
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

public final class GameLudoHomeBinding implements ViewBinding {
    public final AppCompatImageView backPressImage;
    public final AppCompatImageView battleImage;
    public final AppCompatImageView cheerfulImage;
    public final AppCompatImageView friendsImage;
    public final AppCompatImageView listImage;
    public final BoundDrawableTextView goldText;
    public final AppCompatImageView recordImage;
    public final AppCompatImageView settingsImage;
    public final BoundDrawableTextView silverText;
    /**
     * The inflated root is cast to ConstraintLayout in bind, so a layout with another top-level
     * type fails with ClassCastException.
     */
    public final ConstraintLayout root;

    /**
     * Root is first and backPressImage comes after goldText; most parameters are
     * AppCompatImageView, so a swap compiles and binds the wrong view.
     */
    public GameLudoHomeBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView battleImage,
            @NonNull AppCompatImageView cheerfulImage,
            @NonNull AppCompatImageView friendsImage,
            @NonNull AppCompatImageView listImage,
            @NonNull BoundDrawableTextView goldText,
            @NonNull AppCompatImageView backPressImage,
            @NonNull AppCompatImageView recordImage,
            @NonNull AppCompatImageView settingsImage,
            @NonNull BoundDrawableTextView silverText) {
        this.root = root;
        this.battleImage = battleImage;
        this.cheerfulImage = cheerfulImage;
        this.friendsImage = friendsImage;
        this.listImage = listImage;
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
    public static GameLudoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated without a parent and not attached, so the root's layout_ attributes
        // give no layout params until the caller adds getRoot() to a parent or window.
        View rootView = inflater.inflate(R.layout.activity_game_ludo_home, null, false);
        return bind(rootView);
    }

    @NonNull
    public static GameLudoHomeBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names exactly the view that was
        // missing.
        int id;
        // A failed lookup breaks out of this block to the error path below; completing it always
        // returns a binding.
        missingId:
        {
            id = R.id.lorrador_game_battle_image_view;
            AppCompatImageView battleImage = ViewBindings.findChildViewById(rootView, id);
            if (battleImage == null) {
                break missingId;
            }
            id = R.id.lorrador_game_battle_text_view;
            // battleText gets no field, but bind still requires it, so removing it from the layout
            // makes bind throw.
            LorradorStrokeGradientTextView battleText = ViewBindings.findChildViewById(rootView, id);
            if (battleText == null) {
                break missingId;
            }
            id = R.id.lorrador_game_cheerful_image_view;
            AppCompatImageView cheerfulImage = ViewBindings.findChildViewById(rootView, id);
            if (cheerfulImage == null) {
                break missingId;
            }
            id = R.id.lorrador_game_friends_image_view;
            AppCompatImageView friendsImage = ViewBindings.findChildViewById(rootView, id);
            if (friendsImage == null) {
                break missingId;
            }
            id = R.id.lorrador_game_list_image_view;
            AppCompatImageView listImage = ViewBindings.findChildViewById(rootView, id);
            if (listImage == null) {
                break missingId;
            }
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

            // Views are passed in constructor order; the cast of the root happens only once all
            // ten children were found.
            return new GameLudoHomeBinding((ConstraintLayout) rootView, battleImage,
                    cheerfulImage, friendsImage, listImage, goldText, backPressImageView,
                    recordImageView, settingsImageView, silverText);
        }
        // getResourceName gives the missing view's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time keeps every field non-null afterwards, so code using the binding
        // needs no null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
