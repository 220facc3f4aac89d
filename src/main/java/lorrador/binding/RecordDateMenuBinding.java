/*
 * Turns an inflated dialog layout into a binding that holds its list and root, throwing if the
 * list ID is absent.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_layout_lorrador_record_date_menu. The root must be a LinearLayout that contains
 * the date menu list.
 */
public final class RecordDateMenuBinding implements ViewBinding {
    public final RecyclerView recordDateMenuRecyclerView;

    public final LinearLayout rootLayout;

    /**
     * Parameter names differ from the field names, and the root LinearLayout comes first.
     */
    public RecordDateMenuBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.recordDateMenuRecyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static RecordDateMenuBinding inflate(LayoutInflater layoutInflater) {
        // The tree is inflated detached, so the caller must attach getRoot().
        return bind(layoutInflater.inflate(R.layout.dialog_layout_lorrador_record_date_menu, null, false));
    }

    public static RecordDateMenuBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.lorrador_record_date_menu_recycler_view);
        if (recyclerView != null) {
            // The root cast runs only after the list is found, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new RecordDateMenuBinding((LinearLayout) view, recyclerView);
        }
        // Only one ID can be missing, so the message always names the recycler view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lorrador_record_date_menu_recycler_view)));
    }
}
