/*
 * Wraps an existing view that contains a game icon image and exposes that image as a typed field.
 * bind accepts any View as root and throws if the iv_game_icon child cannot be found, and getRoot
 * returns the root unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameIconViewBinding implements ViewBinding {
    public final View rootView;

    public final AppCompatImageView gameIconImage;

    public GameIconViewBinding(View rootView, AppCompatImageView gameIconImage) {
        this.rootView = rootView;
        this.gameIconImage = gameIconImage;
    }

    public static GameIconViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_game_icon;
            AppCompatImageView gameIconImage = ViewBindings.findChildViewById(rootView, id);
            if (gameIconImage == null) {
                break missingId;
            }

            return new GameIconViewBinding(rootView, gameIconImage);
        }
        // There is only one lookup, so any failure here names iv_game_icon.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
