/*
 * Holds typed references to the activity_user_contacts layout: a toolbar, three count text views
 * and three LinearLayout rows under a LinearLayout root. Both inflate overloads end in bind, which
 * checks seven ids one by one and throws a NullPointerException at the first absent one, so the
 * private constructor only sees non-null views. Each count has its own text view field and each
 * row its own layout field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;
import com.qualerix.androidx.widget.AppToolBar;

/**
 * View binding of layout activity_user_contacts: the root and the views its screen looks up.
 */
public final class ActivityUserContactsBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppToolBar toolbar;
    public final TextView tvFriendsNum;
    public final TextView tvFansNum;
    public final TextView tvFollowNum;
    public final LinearLayout layoutFriends;
    public final LinearLayout layoutFans;
    public final LinearLayout layoutFollow;

    /**
     * Takes the seven views in field order; the three count text views come before the three rows.
     */
    private ActivityUserContactsBinding(LinearLayout rootView, AppToolBar toolbar, TextView tvFriendsNum, TextView tvFansNum, TextView tvFollowNum, LinearLayout layoutFriends, LinearLayout layoutFans, LinearLayout layoutFollow) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.tvFriendsNum = tvFriendsNum;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.layoutFriends = layoutFriends;
        this.layoutFans = layoutFans;
        this.layoutFollow = layoutFollow;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Uses no parent and no attach, so the attach branch of the three-argument form is skipped.
     */
    public static ActivityUserContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind works on the layout root rather than the parent; attachToParent
     * true needs a non-null parent for addView.
     */
    public static ActivityUserContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserContactsBinding bind(View rootView) {
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        // The three counts are looked up before the three rows, so if a count and a row are both
        // absent, the count's id is the one reported.
        TextView tvFriendsNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_friends_num);
        if (tvFriendsNum == null) {
            throw missing(rootView, R.id.tv_friends_num);
        }
        TextView tvFansNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fans_num);
        if (tvFansNum == null) {
            throw missing(rootView, R.id.tv_fans_num);
        }
        TextView tvFollowNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_follow_num);
        if (tvFollowNum == null) {
            throw missing(rootView, R.id.tv_follow_num);
        }
        // Rows are cast to LinearLayout; a view of another type with the right id throws
        // ClassCastException instead of the missing-view error.
        LinearLayout layoutFriends = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_friends);
        if (layoutFriends == null) {
            throw missing(rootView, R.id.layout_friends);
        }
        LinearLayout layoutFans = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_fans);
        if (layoutFans == null) {
            throw missing(rootView, R.id.layout_fans);
        }
        LinearLayout layoutFollow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_follow);
        if (layoutFollow == null) {
            throw missing(rootView, R.id.layout_follow);
        }
        // The root is cast last, after all seven lookups pass.
        return new ActivityUserContactsBinding((LinearLayout) rootView, toolbar, tvFriendsNum, tvFansNum, tvFollowNum, layoutFriends, layoutFans, layoutFollow);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
