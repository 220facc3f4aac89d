/*
 * Binds the account-binding screen's layout, which has a LinearLayout root and one required
 * AppToolBar. Both inflate overloads pass through bind, which throws a NullPointerException naming
 * the toolbar ID when the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

/**
 * View binding of layout user_activity_user_account_binding: the root and the views its code looks up.
 */
public final class UserActivityUserAccountBindingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppToolBar toolbar;

    private UserActivityUserAccountBindingBinding(LinearLayout rootView, AppToolBar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * The return type narrows to LinearLayout, so callers get the root without a cast, unlike the
     * FrameLayout bindings that expose it as View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UserActivityUserAccountBindingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserActivityUserAccountBindingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned, and it is added to parent below;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.user_activity_user_account_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserActivityUserAccountBindingBinding bind(View rootView) {
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        // A root of any other type fails this cast.
        return new UserActivityUserAccountBindingBinding((LinearLayout) rootView, toolbar);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
