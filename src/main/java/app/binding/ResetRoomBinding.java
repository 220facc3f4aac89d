/*
 * Binds a reset room layout of three text views, all required and all stored. There is no inflate
 * method, so callers pass an already inflated view to bind. The root is kept as a plain View, so
 * no cast is applied to it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_core.R;

public final class ResetRoomBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView resetRoomCoverText;
    public final AppCompatTextView resetRoomNameText;

    /**
     * Parameters map in order to cancel, cover and name. All three share a type, so only their
     * order keeps them apart.
     */
    public ResetRoomBinding(View rootView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1,
                            AppCompatTextView appCompatTextView2) {
        super();
        this.root = rootView;
        this.cancelText = appCompatTextView;
        this.resetRoomCoverText = appCompatTextView1;
        this.resetRoomNameText = appCompatTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The cancel id comes from the imported R class, while the two reset ids come from the app's
     * own R class by full name. Ids from both classes must be present in the same inflated tree.
     */
    public static ResetRoomBinding bind(View view) {
        int id = R.id.tv_cancel;
        AppCompatTextView cancelText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
        if(cancelText != null) {
            id = com.calvenor.android.R.id.tv_reset_room_cover;
            AppCompatTextView resetRoomCoverText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if(resetRoomCoverText != null) {
                id = com.calvenor.android.R.id.tv_reset_room_name;
                AppCompatTextView resetRoomNameText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if(resetRoomNameText != null) {
                    return new ResetRoomBinding(view, cancelText, resetRoomCoverText, resetRoomNameText);
                }
            }
        }

        // If the cancel view is missing, the message names the cancel id and neither reset view is
        // searched.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
