package com.elronor.wego_web.dialog;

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
import com.obdarel.sdk.pri_mini.h_2;
import com.elronor.wego_core.R;
import com.elronor.wego_web.activity.BaseWebViewActivity;

import kotlin.collections.w_2;
import kotlin.text.s_2;

import webbinding.DialogProgressBinding;
import webview.AppWebView;

public final class GamesWebViewClient extends WebViewClient {
    public final GamesBottomSheetDialogFragment fragment;

    public GamesWebViewClient(GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment) {
        this.fragment = gamesBottomSheetDialogFragment;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        h_2.m(view, "view");
        h_2.m(url, "url");
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        h_2.m(view, "view");
        h_2.m(request, "request");
        h_2.m(error, "error");
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        h_2.m(view, "view");
        h_2.m(handler, "handler");
        h_2.m(error, "error");
        int i = GamesBottomSheetDialogFragment.defaultPosition;
        GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment = this.fragment;
        MessageDialog.show("SSL cert error", gamesBottomSheetDialogFragment.getString(R.string.notification_error_ssl_cert_invalid), gamesBottomSheetDialogFragment.getString(R.string.continue_to), gamesBottomSheetDialogFragment.getString(R.string.cancel)).setOkButton(new SslErrorDialogClickListener(handler, 0)).setCancelButton(new SslErrorDialogClickListener(handler, 1));
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        h_2.m(view, "view");
        if (Build.VERSION.SDK_INT >= 26) {
            GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment = this.fragment;
            DialogProgressBinding dialogProgressBinding = gamesBottomSheetDialogFragment.binding;
            h_2.j(dialogProgressBinding);
            dialogProgressBinding.webContainer.removeAllViews();
            AppWebView webView = gamesBottomSheetDialogFragment.getWebView();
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
        h_2.m(view, "view");
        h_2.m(request, "request");
        if (request.getUrl() != null) {
            uri = request.getUrl().toString();
        } else {
            uri = "";
        }
        h_2.j(uri);
        int i = GamesBottomSheetDialogFragment.defaultPosition;
        GamesBottomSheetDialogFragment gamesBottomSheetDialogFragment = this.fragment;
        gamesBottomSheetDialogFragment.getClass();
        boolean handled = false;
        if (!TextUtils.isEmpty(uri)) {
            Uri parsedUri = Uri.parse(uri);
            if (parsedUri != null) {
                if (h_2.f("intent", parsedUri.getScheme())) {
                    try {
                        Intent parseUri = Intent.parseUri(parsedUri.toString(), 1);
                        if (parseUri != null) {
                            parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                            parseUri.setComponent(null);
                            parseUri.setSelector(null);
                            if (gamesBottomSheetDialogFragment.requireActivity().getPackageManager().resolveActivity(parseUri, 65536) != null) {
                                gamesBottomSheetDialogFragment.startActivity(parseUri);
                                handled = true;
                            } else {
                                String stringExtra = parseUri.getStringExtra("browser_fallback_url");
                                if (stringExtra != null && stringExtra.length() != 0) {
                                    if (!s_2.k1(stringExtra, "market://", false)) {
                                        view.loadUrl(stringExtra);
                                    } else {
                                        // Market links open in the Play Store when it can handle them
                                        Context requireActivity = gamesBottomSheetDialogFragment.requireActivity();
                                        h_2.l(requireActivity, "requireActivity(...)");
                                        try {
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra));
                                            if (gamesBottomSheetDialogFragment.hasGooglePlayHandler(requireActivity, intent)) {
                                                intent.setPackage("com.android.vending");
                                            }
                                            intent.addFlags(268435456);
                                            requireActivity.startActivity(intent);
                                        } catch (Exception e) {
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
                    if (w_2.Z0(BaseWebViewActivity.schemes, parsedUri.getScheme())) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                    gamesBottomSheetDialogFragment.openUrlExternally(gamesBottomSheetDialogFragment.requireActivity(), uri);
                    handled = true;
                }
            }
        }
        if (!handled) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        return true;
    }
}
