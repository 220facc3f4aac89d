/*
 * Binds the room type selection dialog: a list of room types and a save button. inflate creates
 * the root and passes it to bind, optionally attaching it to a parent first. bind fetches the list
 * and then the save button, in that order, and builds the binding only when both exist. The first
 * id found missing is named in the NullPointerException, so if both are absent only the list is
 * reported. The constructor is public and accepts views without checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_select_room_type.xml. Every field is non-null after bind.
 */
public final class SelectRoomTypeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView roomTypeRecyclerView;

    @NonNull
    public final AppCompatTextView saveSelectRoomTypeTextView;

    public SelectRoomTypeDialogBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView roomTypeRecyclerView, @NonNull AppCompatTextView saveSelectRoomTypeTextView) {
        this.root = root;
        this.roomTypeRecyclerView = roomTypeRecyclerView;
        this.saveSelectRoomTypeTextView = saveSelectRoomTypeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SelectRoomTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root's layout_* attributes are not resolved here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectRoomTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. Attaching happens just below when
        // requested, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_layout_select_room_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRoomTypeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this labeled block to the throw. The variable id keeps
        // the last id tried, which is the missing one.
        missingId:
        {
            id = R.id.room_type_recycler_view;
            RecyclerView roomTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeRecyclerView == null) {
                break missingId;
            }
            // id is overwritten only after the list was found. The message therefore always names
            // the view that actually failed.
            id = R.id.save_select_room_type_text_view;
            AppCompatTextView saveSelectRoomTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (saveSelectRoomTypeTextView == null) {
                break missingId;
            }
            // The root cast runs last, after both views were found.
            return new SelectRoomTypeDialogBinding((ConstraintLayout) rootView, roomTypeRecyclerView, saveSelectRoomTypeTextView);
        }
        // getResourceName gives the package:type/entry name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
