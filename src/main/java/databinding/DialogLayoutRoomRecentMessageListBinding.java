/*
 * Holds typed references to the dialog_layout_room_recent_message_list layout: a LinearLayout
 * root, a nested binding for an included area and a RecyclerView. Only the three-argument inflate
 * exists; it leads to bind, which finds the included view and the list by id, throws a
 * NullPointerException at the first absent one, and then hands the included view to
 * DialogRoomRecentMessageListContextBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout dialog_layout_room_recent_message_list: the root, the included list area
 * and its list.
 */
public final class DialogLayoutRoomRecentMessageListBinding implements ViewBinding {
    public final LinearLayout root;
    public final DialogRoomRecentMessageListContextBinding vp2DialogRoomRecentMessageListContext;
    public final RecyclerView recentRecyclerView;

    private DialogLayoutRoomRecentMessageListBinding(LinearLayout rootView, DialogRoomRecentMessageListContextBinding vp2DialogRoomRecentMessageListContext, RecyclerView recentRecyclerView) {
        this.root = rootView;
        this.vp2DialogRoomRecentMessageListContext = vp2DialogRoomRecentMessageListContext;
        this.recentRecyclerView = recentRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Inflates detached so bind gets the layout root; attachToParent true requires a non-null
     * parent.
     */
    public static DialogLayoutRoomRecentMessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_layout_room_recent_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLayoutRoomRecentMessageListBinding bind(View rootView) {
        // Kept as a plain View; its typed binding is built only after the list lookup also
        // succeeds.
        View context = ViewBindings.findChildViewById(rootView, R.id.vp2_dialog_room_recent_message_list_context);
        if (context == null) {
            throw missing(rootView, R.id.vp2_dialog_room_recent_message_list_context);
        }
        RecyclerView recentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recent_recycler_view);
        if (recentRecyclerView == null) {
            throw missing(rootView, R.id.recent_recycler_view);
        }
        // The nested bind casts the included view to FrameLayout, so a different root type there
        // throws ClassCastException, as does an outer root that is not a LinearLayout.
        return new DialogLayoutRoomRecentMessageListBinding((LinearLayout) rootView, DialogRoomRecentMessageListContextBinding.bind(context), recentRecyclerView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
