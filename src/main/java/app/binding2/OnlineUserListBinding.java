/*
 * Binds an online-user panel: bind requires a DrawableTextView for the count and a RecyclerView
 * for the list, looks them up in that order, and throws naming the first one absent.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnlineUserListBinding implements ViewBinding {
    public final View rootView;
    public final DrawableTextView onlineCountTextView;
    public final RecyclerView onlineRecyclerView;
    
    /**
     * Parameters come as recycler view then count text view, the reverse of the field order, so
     * direct callers must pass them in this order.
     */
    public OnlineUserListBinding(View rootView, RecyclerView onlineRecyclerView,
                                        DrawableTextView onlineCountTextView) {
        this.rootView = rootView;
        this.onlineCountTextView = onlineCountTextView;
        this.onlineRecyclerView = onlineRecyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static OnlineUserListBinding bind(View rootView) {
        int id = R.id.online_count_text_view;
        DrawableTextView onlineCountTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
        if (onlineCountTextView != null) {
            id = R.id.onlineRecyclerView;
            RecyclerView onlineRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (onlineRecyclerView != null) {
                return new OnlineUserListBinding(rootView, onlineRecyclerView,
                        onlineCountTextView);
            }
        }
        // id still holds whichever lookup failed, so a missing count view reports
        // R.id.online_count_text_view and the list is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
