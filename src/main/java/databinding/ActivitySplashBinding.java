/*
 * Holds typed references to the activity_splash layout: a FrameLayout root holding a splash
 * container, an image, a skip container and a skip text. Both inflate overloads pass the root to
 * bind, which resolves the four ids in order and throws a NullPointerException naming the first
 * absent one, so a returned binding has no null field. Unlike most bindings here, the root is a
 * FrameLayout, not a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout activity_splash: the root and the views its screen looks up.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Same object as the inflated view, typed as FrameLayout.
     */
    public final FrameLayout root;
    public final FrameLayout splashView;
    public final ImageView ivActivity;
    public final FrameLayout skipView;
    public final TextView tvSkip;

    private ActivitySplashBinding(FrameLayout rootView, FrameLayout splashView, ImageView ivActivity, FrameLayout skipView, TextView tvSkip) {
        this.root = rootView;
        this.splashView = splashView;
        this.ivActivity = ivActivity;
        this.skipView = skipView;
        this.tvSkip = tvSkip;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind receives the layout root itself, then attaches by hand; parent
     * must be non-null when attachToParent is true.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        FrameLayout splashView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.splash_view);
        if (splashView == null) {
            throw missing(rootView, R.id.splash_view);
        }
        ImageView ivActivity = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_activity);
        if (ivActivity == null) {
            throw missing(rootView, R.id.iv_activity);
        }
        FrameLayout skipView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.skip_view);
        if (skipView == null) {
            throw missing(rootView, R.id.skip_view);
        }
        TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_skip);
        if (tvSkip == null) {
            throw missing(rootView, R.id.tv_skip);
        }
        // The root must be a FrameLayout; a LinearLayout root would throw ClassCastException here.
        return new ActivitySplashBinding((FrameLayout) rootView, splashView, ivActivity, skipView, tvSkip);
    }

    /**
     * Only builds the exception; bind throws it with the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
