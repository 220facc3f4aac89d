/*
 * Binds one barrage item row, an avatar image plus a message text inside a FrameLayout. inflate
 * creates the row with no parent and passes it to bind, which requires both children and casts the
 * root. The resulting object hands the row back through getRoot so it can be added to a container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class BarrageViewItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ShapeableImageView circleAvatarImage;

    public final AppCompatTextView messageText;

    public BarrageViewItemBinding(FrameLayout root, ShapeableImageView circleAvatarImage,
            AppCompatTextView messageText) {
        this.root = root;
        this.circleAvatarImage = circleAvatarImage;
        this.messageText = messageText;
    }

    /**
     * Fails fast on the first missing child: with the avatar present but the message absent, id
     * holds view_message when the exception is built.
     */
    public static BarrageViewItemBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.view_circle_avatar;
            ShapeableImageView circleAvatarImage = ViewBindings.findChildViewById(view, id);
            if (circleAvatarImage == null) {
                break missingId;
            }

            id = R.id.view_message;
            AppCompatTextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new BarrageViewItemBinding((FrameLayout) view, circleAvatarImage, messageText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BarrageViewItemBinding inflate(LayoutInflater inflater) {
        // Inflated detached, so the caller decides where the row is attached.
        View view = inflater.inflate(R.layout.layout_widget_barrage_view_item, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
