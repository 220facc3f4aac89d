/*
 * Steers a WebView shown in GamesBottomSheetDialogFragment. Page starts and errors get the default
 * handling, SSL certificate errors are put to the user, and the view is torn down when its render
 * process dies. shouldOverrideUrlLoading decides where each navigation goes: intent links open
 * matching apps or their fallbacks, schemes in BaseWebViewActivity.schemes stay in the view, and
 * the rest go to the fragment's openUrlExternally. The fragment's binding, web view, activity and
 * helpers are used directly.
 */
package com.elronor.wego_web.dialog;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.elronor.wego_core.R;
import com.elronor.wego_web.activity.BaseWebViewActivity;


import databinding.DialogProgressBinding;
import webview.GamesWebView;

public final class GamesWebViewClient extends WebViewClient {
    /**
     * Fragment that owns the WebView; it must be attached, since requireActivity and getString are
     * called on it.
     */
    public final GamesBottomSheetDialogFragment fragment;

    public GamesWebViewClient(GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment) {
        this.fragment = gamesBottomSheetDialogFragment;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only enforces a non-null view and url before the default behaviour.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        int i = GamesBottomSheetDialogFragment.defaultPosition;
        GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment = this.fragment;
        // The SSL handler is passed to both buttons, and the load stays paused until one of them
        // calls proceed or cancel; the title is fixed English text, while the body and buttons
        // come from string resources.
        MessageDialog.show("SSL cert error", gamesBottomSheetDialogFragment.getString(R.string.notification_error_ssl_cert_invalid), gamesBottomSheetDialogFragment.getString(R.string.continue_to), gamesBottomSheetDialogFragment.getString(R.string.cancel)).setOkButton(new SslErrorDialogClickListener(handler, 0)).setCancelButton(new SslErrorDialogClickListener(handler, 1));
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Intrinsics.checkNotNullParameter(view, "view");
        // From API 26 the dead view is detached from webContainer and destroyed, and returning
        // true reports the crash as handled so the app keeps running; below 26, false leaves the
        // default handling.
        if (Build.VERSION.SDK_INT >= 26) {
            GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment = this.fragment;
            DialogProgressBinding dialogProgressBinding = gamesBottomSheetDialogFragment.binding;
            Intrinsics.checkNotNull(dialogProgressBinding);
            dialogProgressBinding.webContainer.removeAllViews();
            GamesWebView webView = gamesBottomSheetDialogFragment.getWebView();
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // A request without a URL becomes an empty string, which skips all custom routing and
        // falls through to the default result.
        if (request.getUrl() != null) {
            uri = request.getUrl().toString();
        } else {
            uri = "";
        }
        Intrinsics.checkNotNull(uri);
        int i = GamesBottomSheetDialogFragment.defaultPosition;
        GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment = this.fragment;
        gamesBottomSheetDialogFragment.getClass();
        boolean handled = false;
        if (!TextUtils.isEmpty(uri)) {
            Uri parsedUri = Uri.parse(uri);
            if (parsedUri != null) {
                // Only the intent scheme takes the app-launch path; a parse failure is printed and
                // leaves handled false, so the URL then goes through the scheme check below.
                if (Intrinsics.areEqual("intent", parsedUri.getScheme())) {
                    try {
                        Intent parseUri = Intent.parseUri(parsedUri.toString(), 1);
                        if (parseUri != null) {
                            // The browsable category and the cleared component and selector make
                            // the launch depend on the intent's action and data rather than a
                            // named target.
                            parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                            parseUri.setComponent(null);
                            parseUri.setSelector(null);
                            if (gamesBottomSheetDialogFragment.requireActivity().getPackageManager().resolveActivity(parseUri, 65536) != null) {
                                gamesBottomSheetDialogFragment.startActivity(parseUri);
                                handled = true;
                            } else {
                                // When no activity resolves, browser_fallback_url decides: if
                                // missing or empty, handled stays false; a market link goes to an
                                // app; anything else loads in this view only if it is http or
                                // https.
                                String stringExtra = parseUri.getStringExtra("browser_fallback_url");
                                if (stringExtra != null && stringExtra.length() != 0) {
                                    if (!StringsKt.startsWith(stringExtra, "market://", false)) {
                                        String fallbackScheme = Uri.parse(stringExtra).getScheme();
                                        // Fallbacks with other schemes are not loaded, yet handled
                                        // still becomes true below.
                                        if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {
                                            view.loadUrl(stringExtra);
                                        }
                                    } else {
                                        // Market links open in the Play Store when it can handle them
                                        Context requireActivity = gamesBottomSheetDialogFragment.requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                        try {
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra));
                                            // The Play Store package is pinned only when it can
                                            // handle the intent; otherwise any viewer may open the
                                            // market link.
                                            if (gamesBottomSheetDialogFragment.hasGooglePlayHandler(requireActivity, intent)) {
                                                intent.setPackage("com.android.vending");
                                            }
                                            intent.addFlags(268435456);
                                            requireActivity.startActivity(intent);
                                        } catch (Exception e) {
                                            // If starting the activity throws, the link is retried
                                            // through openUrlExternally, and the first exception
                                            // is printed only if that fails too.
                                            try {
                                                gamesBottomSheetDialogFragment.openUrlExternally(requireActivity, stringExtra);
                                            } catch (Exception unused) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    handled = true;
                                }
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (!handled) {
                    // Schemes the WebView loads itself keep the default handling, others open externally
                    if (CollectionsKt.contains(BaseWebViewActivity.schemes, parsedUri.getScheme())) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                    // For example, a mailto link, if absent from schemes, opens externally and the
                    // method returns true so the view does not load it.
                    gamesBottomSheetDialogFragment.openUrlExternally(gamesBottomSheetDialogFragment.requireActivity(), uri);
                    handled = true;
                }
            }
        }
        // handled is still false here only when the URI was empty or Uri.parse returned null.
        if (!handled) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        return true;
    }
}
