/*
 * Binds one function entry of a room dialog: a LinearLayout root with a required image and a
 * required text view. inflate builds dialog_layout_room_function_list_item with no parent and
 * delegates to bind. bind looks for the image first and then the text, throwing with the resource
 * name of whichever is missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomFunctionItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView functionImageView;
    public final AppCompatTextView functionTextView;
    
    public RoomFunctionItemBinding(LinearLayout rootView,
                                          AppCompatImageView functionImageView,
                                          AppCompatTextView functionTextView) {
        this.rootView = rootView;
        this.functionImageView = functionImageView;
        this.functionTextView = functionTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToRoot false returns the detached root, and the caller is
     * responsible for adding it to a container.
     */
    public static RoomFunctionItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_room_function_list_item, null, false));
    }

    public static RoomFunctionItemBinding bind(View rootView) {
        int id = R.id.function_image_view;
        AppCompatImageView functionImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (functionImageView != null) {
            id = R.id.function_text_view;
            AppCompatTextView functionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (functionTextView != null) {
                // The LinearLayout cast is deferred until both children exist, so a missing child
                // is reported before any type mismatch of the root.
                return new RoomFunctionItemBinding((LinearLayout) rootView, functionImageView,
                        functionTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
