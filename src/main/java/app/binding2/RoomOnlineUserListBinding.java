/*
 * Binds the online user list dialog layout: inflate builds dialog_layout_room_online_user_list
 * without a parent, and bind checks four children in order. The online_user_text_view text view is
 * required but not kept. The content view, header view and NestedScrollSwipeRefreshLayout are
 * stored with the ConstraintLayout root. The first missing id ends binding in a
 * NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.NestedScrollSwipeRefreshLayout;
import com.elronor.wego_frame.widget.online.RoomOnlineUserContentView;
import com.elronor.wego_frame.widget.online.RoomOnlineUserHeaderView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomOnlineUserListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RoomOnlineUserContentView onlineUserContentView;
    public final RoomOnlineUserHeaderView onlineUserHeaderView;
    /**
     * Looked up with the wego_core module's srl_base_refresh id, not an app id, and cast to
     * NestedScrollSwipeRefreshLayout.
     */
    public final NestedScrollSwipeRefreshLayout refreshLayout;

    public RoomOnlineUserListBinding(
            ConstraintLayout root,
            RoomOnlineUserContentView onlineUserContentView,
            RoomOnlineUserHeaderView onlineUserHeaderView,
            NestedScrollSwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.onlineUserContentView = onlineUserContentView;
        this.onlineUserHeaderView = onlineUserHeaderView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RoomOnlineUserListBinding bind(View rootView) {
        // id records the lookup in progress. For example, if the header view is missing, id is
        // room_online_user_header_view when control falls through to the exception.
        int id = R.id.online_user_text_view;
        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.online_user_text_view)) != null) {
            id = R.id.room_online_user_content_view;
            RoomOnlineUserContentView contentView = (RoomOnlineUserContentView) ViewBindings.findChildViewById(rootView, R.id.room_online_user_content_view);
            if (contentView != null) {
                id = R.id.room_online_user_header_view;
                RoomOnlineUserHeaderView headerView = (RoomOnlineUserHeaderView) ViewBindings.findChildViewById(rootView, R.id.room_online_user_header_view);
                if (headerView != null) {
                    id = com.elronor.wego_core.R.id.srl_base_refresh;
                    NestedScrollSwipeRefreshLayout refreshLayout = (NestedScrollSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, com.elronor.wego_core.R.id.srl_base_refresh);
                    if (refreshLayout != null) {
                        // Reached only after all four lookups succeed; the cast to
                        // ConstraintLayout throws ClassCastException for any other root type.
                        return new RoomOnlineUserListBinding((ConstraintLayout) rootView, contentView, headerView, refreshLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomOnlineUserListBinding inflate(LayoutInflater inflater) {
        // With no parent, the detached root's own layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.dialog_layout_room_online_user_list, null, false));
    }
}
