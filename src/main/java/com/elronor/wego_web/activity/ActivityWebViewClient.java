package com.elronor.wego_web.activity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.content.Intent;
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

    public final WebView webView;


    public ActivityWebViewClient(BaseWebViewActivity baseWebViewActivity, WebView webView2) {

        this.activity = baseWebViewActivity;

        this.webView = webView2;

    }


    @Override

    public final void onPageFinished(WebView view, String url) {

        try {

            this.webView.evaluateJavascript("shareInfo()", new PageInfoCallback(this.activity, url));

        } catch (Exception e) {

            e.printStackTrace();

            LogUtil.i("BaseWebViewActivity", "onPageFinished, exception = " + e.getMessage());

        }

    }


    @Override

    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {

        super.onPageStarted(view, url, bitmap);

        BaseWebViewActivity baseWebViewActivity = this.activity;

        ActivityWebBinding binding = baseWebViewActivity.getBinding();

        // The toolbar is hidden for transparent pages and for urls asking for it
        boolean showToolbar = !(baseWebViewActivity instanceof TransparentWebViewActivity) && !StringsKt.contains(url, "hideNav", true);

        ViewsKt.visible(binding.toolbar, showToolbar);

        baseWebViewActivity.onPageStarted(view, url);

    }


    @Override

    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        LogUtil.i("BaseWebViewActivity", "onReceivedError: error = " + error);

        super.onReceivedError(view, request, error);

        this.activity.getClass();

    }


    @Override

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        BaseWebViewActivity baseWebViewActivity = this.activity;

        if (baseWebViewActivity.loadFlag) {

            handler.proceed();

            return;

        }

        baseWebViewActivity.getSslErrorDialog().setOkButton(new SslDialogClickListener(baseWebViewActivity, handler, 0)).setCancelButton(new SslDialogClickListener(baseWebViewActivity, handler, 1)).show();

    }


    @Override

    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

        if (Build.VERSION.SDK_INT >= 26) {

            BaseWebViewActivity baseWebViewActivity = this.activity;

            ViewGroup viewGroup = (ViewGroup) baseWebViewActivity.getBinding().webView.getParent();

            if (viewGroup != null) {

                viewGroup.removeView(view);

            }

            baseWebViewActivity.getBinding().webView.destroy();

            return true;

        }

        return false;

    }


    @Override

    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        boolean z;

        String androidUrl = request.getUrl() != null ? request.getUrl().toString() : "";

        Intrinsics.checkNotNull(androidUrl);

        List<String> list = BaseWebViewActivity.schemes;

        BaseWebViewActivity baseWebViewActivity = this.activity;

        baseWebViewActivity.getClass();

        Uri parse;

        if (TextUtils.isEmpty(androidUrl) || (parse = Uri.parse(androidUrl)) == null) {

            LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = false");

            z = false;

        } else {

            z = false;

            // intent:// links open the matching app, else their fallback url
            if (Intrinsics.areEqual("intent", parse.getScheme())) {

                try {

                    Intent parseUri = Intent.parseUri(parse.toString(), 1);

                    if (parseUri != null) {

                        parseUri.addCategory(Intent.CATEGORY_BROWSABLE);

                        parseUri.setComponent(null);

                        parseUri.setSelector(null);

                        ResolveInfo resolveActivity = baseWebViewActivity.getPackageManager().resolveActivity(parseUri, 65536);

                        if (resolveActivity != null) {

                            baseWebViewActivity.startActivity(parseUri);

                            LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = true, info = " + resolveActivity + ", uri = " + parse);

                            z = true;

                        } else {

                            String stringExtra = parseUri.getStringExtra("browser_fallback_url");

                            if (!(stringExtra == null || stringExtra.length() == 0)) {

                                if (StringsKt.startsWith(stringExtra, "market://", false)) {

                                    baseWebViewActivity.openAppMarket(baseWebViewActivity, stringExtra);

                                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = true, startAppMarketWithUrl, fallbackUrl = " + stringExtra + ", uri = " + parse);

                                    z = true;

                                } else {

                                    String fallbackScheme = Uri.parse(stringExtra).getScheme();

                                    if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {

                                        view.loadUrl(stringExtra);

                                    }

                                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = true, view.loadUrl, fallbackUrl = " + stringExtra + ", uri = " + parse);

                                    z = true;

                                }

                            }

                        }

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner, exception = " + e.getMessage());

                }

            }

            if (!z) {

                if (CollectionsKt.contains(BaseWebViewActivity.schemes, parse.getScheme())) {

                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner = false");

                } else {

                    baseWebViewActivity.openUrl(baseWebViewActivity, androidUrl);

                    LogUtil.i("BaseWebViewActivity", "shouldOverrideUrlLoadingInner =  true, startUrl(url = " + androidUrl + ")");

                    z = true;

                }

            }

        }

        if (!z) {

            return super.shouldOverrideUrlLoading(view, request);

        }

        return true;

    }

}
