/*
 * Binds a view holding a RecyclerView under user_honour_rv_list. bind looks the list up beneath
 * the given root and keeps both, or throws a NullPointerException with the resource name when the
 * list is absent.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// 荣誉墙
public final class UserHonourListBinding implements ViewBinding {
    public final View root;
    public final RecyclerView honourList;

    public UserHonourListBinding(View root, RecyclerView honourList) {
        this.root = root;
        this.honourList = honourList;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The root is kept as a plain View without a cast, so any root type works as long as the
     * RecyclerView is found beneath it.
     */
    public static UserHonourListBinding bind(View rootView) {
        RecyclerView honourList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_honour_rv_list);
        if (honourList != null) {
            return new UserHonourListBinding(rootView, honourList);
        }
        String missingId = rootView.getResources().getResourceName(R.id.user_honour_rv_list);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
