/*
 * Binds a function list branch row whose root is a LinearLayout containing one required title text
 * view. inflate builds dialog_layout_room_function_list_branch_item detached, and bind checks for
 * the title before wrapping the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomFunctionBranchItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView titleTextView;
    
    public RoomFunctionBranchItemBinding(LinearLayout rootView,
                                                AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RoomFunctionBranchItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_room_function_list_branch_item, null, false));
    }

    public static RoomFunctionBranchItemBinding bind(View rootView) {
        int id = R.id.titleTextView;
        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        // Without the title, bind throws a NullPointerException carrying the title's resource name
        // before the root is ever cast.
        if (titleTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new RoomFunctionBranchItemBinding((LinearLayout) rootView, titleTextView);
    }
}
