/*
 * Binds the room function dialog, whose ConstraintLayout root must contain a LinearLayout with id
 * functionLinearLayout. inflate builds the layout detached, and bind checks for that container
 * before wrapping the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomFunctionListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout functionLinearLayout;
    
    public RoomFunctionListBinding(ConstraintLayout rootView,
                                          LinearLayout functionLinearLayout) {
        this.rootView = rootView;
        this.functionLinearLayout = functionLinearLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RoomFunctionListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_room_function_list, null, false));
    }

    public static RoomFunctionListBinding bind(View rootView) {
        int id = R.id.functionLinearLayout;
        LinearLayout functionLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // A missing container throws with its resource name. The check comes before the root cast,
        // so this message takes precedence over a ClassCastException.
        if (functionLinearLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a ConstraintLayout fails this cast.
        return new RoomFunctionListBinding((ConstraintLayout) rootView, functionLinearLayout);
    }
}
