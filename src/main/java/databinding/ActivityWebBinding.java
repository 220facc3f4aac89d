/*
 * Holds typed references to the activity_web layout: a toolbar, a progress bar and a WebView under
 * a LinearLayout root. Both inflate overloads end in bind, which resolves the three ids in order
 * and throws a NullPointerException naming the first absent one. The root is exposed twice, as
 * root and as rootLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;
import com.qualerix.androidx.widget.AppToolBar;

/**
 * View binding of layout activity_web: the root and the views the web screens look up.
 */
public final class ActivityWebBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Set from the same rootView as root, so both fields always point to one view.
     */
    public final LinearLayout rootLayout;
    public final AppToolBar toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;

    private ActivityWebBinding(LinearLayout rootView, AppToolBar toolbar, ProgressBar progressBar, WebView webView) {
        this.root = rootView;
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind receives the layout root itself; a null parent with attachToParent
     * true makes addView throw.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebBinding bind(View rootView) {
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw missing(rootView, R.id.progress_bar);
        }
        // The WebView is only looked up; bind loads nothing into it and sets no client.
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (webView == null) {
            throw missing(rootView, R.id.web_view);
        }
        // Root types other than LinearLayout throw ClassCastException at this cast.
        return new ActivityWebBinding((LinearLayout) rootView, toolbar, progressBar, webView);
    }

    /**
     * Builds the exception with the id's full resource name for bind to throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
