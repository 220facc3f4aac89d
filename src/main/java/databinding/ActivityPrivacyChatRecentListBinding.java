/*
 * Holds typed references to the activity_privacy_chat_recent_list layout: a LinearLayout root, its
 * toolbar and a RecyclerView. Both inflate overloads end in bind, which resolves the toolbar and
 * then the list by id and throws a NullPointerException at the first one absent, so a returned
 * binding has both fields set.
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
import com.qualerix.androidx.widget.AppToolBar;

/**
 * View binding of layout activity_privacy_chat_recent_list: the root and the views its screen looks up.
 */
public final class ActivityPrivacyChatRecentListBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppToolBar toolbar;
    public final RecyclerView rvRecentList;

    private ActivityPrivacyChatRecentListBinding(LinearLayout rootView, AppToolBar toolbar, RecyclerView rvRecentList) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.rvRecentList = rvRecentList;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivityPrivacyChatRecentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind gets the layout root, not the parent; with attachToParent true the
     * parent must be non-null.
     */
    public static ActivityPrivacyChatRecentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_chat_recent_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivacyChatRecentListBinding bind(View rootView) {
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        // The RecyclerView is only looked up here; bind sets no adapter or layout manager on it.
        RecyclerView rvRecentList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_recent_list);
        if (rvRecentList == null) {
            throw missing(rootView, R.id.rv_recent_list);
        }
        // A root of any type other than LinearLayout throws ClassCastException at this cast.
        return new ActivityPrivacyChatRecentListBinding((LinearLayout) rootView, toolbar, rvRecentList);
    }

    /**
     * The message carries the id's full resource name, so a missing list reads differently from a
     * missing toolbar.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
