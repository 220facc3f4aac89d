/*
 * Binds one entry of a more-games list: a game icon and a MarqueeTextView name under a
 * ConstraintLayout root. bind looks up the icon first and the name second, and throws
 * NullPointerException with the missing one's resource name. inflate creates the item with no
 * parent and then binds it.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorMoreGameItemBinding implements ViewBinding {

    public final AppCompatImageView gameIconImage;

    public final MarqueeTextView gameNameText;

    public final ConstraintLayout rootView;

    public LorradorMoreGameItemBinding(ConstraintLayout rootView, AppCompatImageView gameIconImage, MarqueeTextView gameNameText) {
        this.rootView = rootView;
        this.gameIconImage = gameIconImage;
        this.gameNameText = gameNameText;
    }

    public static LorradorMoreGameItemBinding bind(View rootView) {
        int id = R.id.game_icon_image_view;
        AppCompatImageView gameIconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (gameIconImage != null) {
            int id2 = R.id.game_name_text_view;
            MarqueeTextView gameNameText = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id2);
            if (gameNameText != null) {
                // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
                return new LorradorMoreGameItemBinding((ConstraintLayout) rootView, gameIconImage, gameNameText);
            }
            // Reached only when the icon was found but the name was not, so the message names
            // game_name_text_view.
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorMoreGameItemBinding inflate(LayoutInflater inflater) {
        // There is no parent-aware inflate here, so layout params on the item's root are not
        // applied at inflation.
        View root = inflater.inflate(R.layout.item_lorrador_more_game, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
