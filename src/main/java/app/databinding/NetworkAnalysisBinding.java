/*
 * Turns an inflated activity_network_analysis layout into an object holding its toolbar and five
 * value text views. bind looks up ten ids in alphabetical order, each only after the previous one
 * was found. The four label views tv_dns, tv_dns_h5, tv_dns_im and tv_ping are required but not
 * kept. Success builds the binding from the root ConstraintLayout, and the first missing id raises
 * an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class NetworkAnalysisBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppToolBar toolbar;
    public final AppCompatTextView tvDnsH5Value;
    public final AppCompatTextView tvDnsImValue;
    public final AppCompatTextView tvDnsValue;
    public final AppCompatTextView tvGoWebviewCheck;
    public final AppCompatTextView tvPingValue;

    /**
     * Five AppCompatTextView parameters in a row make a swap invisible to the compiler. bind
     * passes them in id order, so the text fields map in turn to tv_dns_h5_value, tv_dns_im_value,
     * tv_dns_value, tv_go_webview_check and tv_ping_value.
     */
    public NetworkAnalysisBinding(ConstraintLayout constraintLayout, AppToolBar appToolBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.toolbar = appToolBar;
        this.tvDnsH5Value = appCompatTextView;
        this.tvDnsImValue = appCompatTextView2;
        this.tvDnsValue = appCompatTextView3;
        this.tvGoWebviewCheck = appCompatTextView4;
        this.tvPingValue = appCompatTextView5;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static NetworkAnalysisBinding bind(View view) {
        // id starts at the toolbar and is moved forward before each lookup, so it always names the
        // lookup that just failed when control reaches the throw.
        int id = R.id.toolbar;
        AppToolBar appToolBar = (AppToolBar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (appToolBar != null) {
            id = R.id.tv_dns;
            // The label lookups keep no result but still cast it, so each label must be an
            // AppCompatTextView or a subclass, or bind fails with ClassCastException.
            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_dns)) != null) {
                id = R.id.tv_dns_h5;
                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_dns_h5)) != null) {
                    id = R.id.tv_dns_h5_value;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_dns_h5_value);
                    if (appCompatTextView != null) {
                        id = R.id.tv_dns_im;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_dns_im)) != null) {
                            id = R.id.tv_dns_im_value;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_dns_im_value);
                            if (appCompatTextView2 != null) {
                                id = R.id.tv_dns_value;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_dns_value);
                                if (appCompatTextView3 != null) {
                                    id = R.id.tv_go_webview_check;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_go_webview_check);
                                    if (appCompatTextView4 != null) {
                                        id = R.id.tv_ping;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ping)) != null) {
                                            id = R.id.tv_ping_value;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ping_value);
                                            if (appCompatTextView5 != null) {
                                                // Runs only after all ten lookups return non-null;
                                                // casting the root to ConstraintLayout requires the
                                                // layout's root to be of that type.
                                                return new NetworkAnalysisBinding((ConstraintLayout) view, appToolBar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with tv_dns_im_value missing, five lookups pass and id holds
        // R.id.tv_dns_im_value, so the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NetworkAnalysisBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the detached root without applying its
        // layout_ attributes, and bind validates it.
        return bind(layoutInflater.inflate(R.layout.activity_network_analysis, null, false));
    }
}
