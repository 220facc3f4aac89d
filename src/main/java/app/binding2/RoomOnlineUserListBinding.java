package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.NestedScrollSwipeRefreshLayout;
import com.elronor.wego_core.R.CoreViewIds;
import com.elronor.wego_frame.widget.online.RoomOnlineUserContentView;
import com.elronor.wego_frame.widget.online.RoomOnlineUserHeaderView;
import com.calvenor.android.R;

import viewbinding.ViewBinding;
import views.ViewFinder;

public final class RoomOnlineUserListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RoomOnlineUserContentView onlineUserContentView;
    public final RoomOnlineUserHeaderView onlineUserHeaderView;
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

    /**
     * Four children are required and are checked in this order. The header text only has to exist
     * and is not kept.
     */
    public static RoomOnlineUserListBinding bind(View rootView) {
        int id = R.ViewId.online_user_text_view;
        if (((AppCompatTextView) ViewFinder.findChildViewById(R.ViewId.online_user_text_view, rootView)) != null) {
            id = R.ViewId.room_online_user_content_view;
            RoomOnlineUserContentView contentView = (RoomOnlineUserContentView) ViewFinder.findChildViewById(R.ViewId.room_online_user_content_view, rootView);
            if (contentView != null) {
                id = R.ViewId.room_online_user_header_view;
                RoomOnlineUserHeaderView headerView = (RoomOnlineUserHeaderView) ViewFinder.findChildViewById(R.ViewId.room_online_user_header_view, rootView);
                if (headerView != null) {
                    // This is the same core ID that MusicPlayerListBinding reads as a
                    // SwipeRefreshLayout. Here it must be a NestedScrollSwipeRefreshLayout, or the
                    // cast throws.
                    id = CoreViewIds.srl_base_refresh;
                    NestedScrollSwipeRefreshLayout refreshLayout = (NestedScrollSwipeRefreshLayout) ViewFinder.findChildViewById(CoreViewIds.srl_base_refresh, rootView);
                    if (refreshLayout != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new RoomOnlineUserListBinding((ConstraintLayout) rootView, contentView, headerView, refreshLayout);
                    }
                }
            }
        }
        // id names the first child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomOnlineUserListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_room_online_user_list, null, false));
    }
}
