/*
 * Routes a WebView's page events and link clicks back to its BaseWebViewActivity. When a page
 * starts, it sets the toolbar's visibility and then forwards the event to the activity. When a
 * page finishes, it runs the page's shareInfo() script and passes the result to PageInfoCallback.
 * An SSL error either proceeds at once, when the activity's loadFlag is already set, or shows the
 * activity's SSL dialog, whose SslDialogClickListener buttons proceed or cancel and update
 * loadFlag. Link clicks go through shouldOverrideUrlLoading, which opens intent: links in other
 * apps and sends urls whose scheme is not in BaseWebViewActivity.schemes to the activity's
 * openUrl.
 */
package com.elronor.wego_web.activity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualerix.library_utils.log.LogUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.elronor.wego_component.ext.ViewsKt;

import java.util.List;

import databinding.ActivityWebBinding;

public final class ActivityWebViewClient extends WebViewClient {

    public final BaseWebViewActivity activity;

    /**
     * onPageFinished runs shareInfo() on this stored view, not on the view passed to the callback.
     */
    public final WebView webView;


    public ActivityWebViewClient(BaseWebViewActivity activity, WebView webView) {

        this.activity = activity;

        this.webView = webView;

    }


    @Override

    public final void onPageFinished(WebView view, String url) {

        try {

            // The result arrives later on PageInfoCallback. That callback gets the url now, so its
            // log names the page that finished.
            this.webView.evaluateJavascript("shareInfo()", new PageInfoCallback(this.activity, url));

        } catch (Exception e) {

            e.printStackTrace();

            LogUtil.i("BaseWebViewActivity", "onPageFinished, exception = " + e.getMessage());

        }

    }


    @Override

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);

        ActivityWebBinding binding = this.activity.getBinding();

        // The toolbar is hidden for transparent pages and for urls asking for it
        boolean showToolbar = !(this.activity instanceof TransparentWebViewActivity) && !StringsKt.contains(url, "hideNav", true);

        // The match on hideNav ignores case, so a url containing ?HIDENAV=1 also hides the
        // toolbar, while any url in a TransparentWebViewActivity hides it regardless.
        ViewsKt.visible(binding.toolbar, showToolbar);

        this.activity.onPageStarted(view, url);

    }


    @Override

    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        LogUtil.i("BaseWebViewActivity", "onReceivedError: error = " + error);

        super.onReceivedError(view, request, error);

        this.activity.getClass();

    }


    @Override

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // Once loadFlag is true, every later SSL error in this activity proceeds without asking.
        // Only the dialog's cancel button sets it back to false.
        if (this.activity.loadFlag) {

            handler.proceed();

            return;

        }

        // Both buttons share the same waiting handler; action 0 is the OK button and action 1 the
        // cancel button, and the load stays paused until one of them is pressed.
        this.activity.getSslErrorDialog().setOkButton(new SslDialogClickListener(this.activity, handler, 0)).setCancelButton(new SslDialogClickListener(this.activity, handler, 1)).show();

    }


    @Override

    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

        // Returning true reports the renderer crash as handled, so the app process keeps running.
        // The binding's WebView is detached and destroyed because it cannot render again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            ViewGroup viewGroup = (ViewGroup) this.activity.getBinding().webView.getParent();

            if (viewGroup != null) {

                viewGroup.removeView(view);

            }

            this.activity.getBinding().webView.destroy();

            return true;

        }

        return false;

    }


    @Override

    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        boolean handled;

        // A missing url becomes the empty string, which takes the first branch below and leaves
        // the decision to the superclass.
        String androidUrl = request.getUrl() != null ? request.getUrl().toString() : "";

        Intrinsics.checkNotNull(androidUrl);

        List<String> list = BaseWebViewActivity.schemes;

        BaseWebViewActivity baseWebViewActivity = this.activity;

        baseWebViewActivity.getClass();

        Uri parse;

        if (TextUtils.isEmpty(androidUrl) || (parse = Uri.parse(androidUrl)) == null) {

            LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = false");

            handled = false;

        } else {

            handled = false;

            // intent:// links open the matching app, else their fallback url
            if (Intrinsics.areEqual("intent", parse.getScheme())) {

                try {

                    // URI_INTENT_SCHEME parses the intent:#Intent;...;end link syntax into an
                    // Intent with its extras.
                    Intent parseUri = Intent.parseUri(parse.toString(), Intent.URI_INTENT_SCHEME);

                    if (parseUri != null) {

                        // Adding CATEGORY_BROWSABLE and clearing the component and selector limits
                        // the intent to activities that accept browsable links, rather than a
                        // target the link names directly.
                        parseUri.addCategory(Intent.CATEGORY_BROWSABLE);

                        parseUri.setComponent(null);

                        parseUri.setSelector(null);

                        // MATCH_DEFAULT_ONLY resolves only activities that declare
                        // CATEGORY_DEFAULT, which are the ones startActivity can reach with this
                        // implicit intent.
                        ResolveInfo resolveActivity = baseWebViewActivity.getPackageManager().resolveActivity(parseUri, PackageManager.MATCH_DEFAULT_ONLY);

                        if (resolveActivity != null) {

                            baseWebViewActivity.startActivity(parseUri);

                            LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = true, info = " + resolveActivity + ", uri = " + parse);

                            handled = true;

                        } else {

                            String fallbackUrl = parseUri.getStringExtra("browser_fallback_url");

                            if (!(fallbackUrl == null || fallbackUrl.length() == 0)) {

                                if (StringsKt.startsWith(fallbackUrl, "market://", false)) {

                                    baseWebViewActivity.openAppMarket(baseWebViewActivity, fallbackUrl);

                                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = true, startAppMarketWithUrl, fallbackUrl = " + fallbackUrl + ", uri = " + parse);

                                    handled = true;

                                } else {

                                    String fallbackScheme = Uri.parse(fallbackUrl).getScheme();

                                    if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {

                                        view.loadUrl(fallbackUrl);

                                    }

                                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = true, view.loadUrl, fallbackUrl = " + fallbackUrl + ", uri = " + parse);

                                    handled = true;

                                }

                            }

                        }

                    }

                } catch (Exception e) {

                    // A parse or launch failure leaves handled false, so the url falls through to
                    // the scheme check below.
                    e.printStackTrace();

                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner, exception = " + e.getMessage());

                }

            }

            if (!handled) {

                // Urls whose scheme is in BaseWebViewActivity.schemes stay in this WebView. Any
                // other scheme, including an intent: link that was not handled, goes to the
                // activity's openUrl and the WebView load is cancelled.
                if (CollectionsKt.contains(BaseWebViewActivity.schemes, parse.getScheme())) {

                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = false");

                } else {

                    baseWebViewActivity.openUrl(baseWebViewActivity, androidUrl);

                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner =  true, startUrl(url = " + androidUrl + ")");

                    handled = true;

                }

            }

        }

        // The superclass returns false, which lets the WebView load the url itself.
        if (!handled) {

            return super.shouldOverrideUrlLoading(view, request);

        }

        return true;

    }

}
