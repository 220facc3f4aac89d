/*
 * Wraps the chat image message item layout, whose root view is itself the only image, so one
 * ShapeableImageView serves as both the root and the image field.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

public final class ChatImageItemBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView image;

    public ChatImageItemBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so adding the returned root to a
        // container is left to the caller.
        return bind(inflater.inflate(R.layout.item_room_chat_image_message, null, false));
    }

    @NonNull
    public static ChatImageItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields get the same view; a layout root of any other type fails here with
        // ClassCastException.
        return new ChatImageItemBinding((ShapeableImageView) rootView,
                (ShapeableImageView) rootView);
    }
}
