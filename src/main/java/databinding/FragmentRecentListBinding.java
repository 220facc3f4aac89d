/*
 * Inflates or attaches the recent-list screen layout and hands back typed references to its back
 * button and RecyclerView. Both inflate overloads end in bind, which looks up each required child
 * by id. bind throws a NullPointerException naming the first absent child, and only then builds
 * the holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding of layout fragment_recent_list: the root and the views its screen looks up.
 */
public final class FragmentRecentListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final RecyclerView rvRecentList;

    private FragmentRecentListBinding(LinearLayout rootView, ImageView btnBack, RecyclerView rvRecentList) {
        this.root = rootView;
        this.btnBack = btnBack;
        this.rvRecentList = rvRecentList;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentRecentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     * Inflating with attach false and adding afterwards lets a non-null parent still supply layout
     * params, while the method returns the inflated root rather than parent.
     */
    public static FragmentRecentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recent_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecentListBinding bind(View rootView) {
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_back);
        if (btnBack == null) {
            throw missing(rootView, R.id.btn_back);
        }
        RecyclerView rvRecentList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_recent_list);
        if (rvRecentList == null) {
            throw missing(rootView, R.id.rv_recent_list);
        }
        // The cast requires the inflated root to be a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new FragmentRecentListBinding((LinearLayout) rootView, btnBack, rvRecentList);
    }

    /**
     * Builds the exception instead of throwing it, so each call site's throw ends that path of
     * bind; the message carries the resource name of the absent id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
