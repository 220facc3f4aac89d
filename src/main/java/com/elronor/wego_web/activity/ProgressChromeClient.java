package com.elronor.wego_web.activity;

import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elronor.wego_web.dialog.GamesBottomSheetDialogFragment;

import databinding.DialogProgressBinding;

// Kind 0 reports to a BaseWebViewActivity; any other kind drives the games bottom sheet's progress bar.
public final class ProgressChromeClient extends WebChromeClient {

    public final int kind;

    public final Object owner;


    public ProgressChromeClient(Object obj, int i) {

        this.kind = i;

        this.owner = obj;

    }


    @Override

    public final void onProgressChanged(WebView view, int newProgress) {

        int i = this.kind;

        Object obj = this.owner;

        switch (i) {

            case 0:

                super.onProgressChanged(view, newProgress);

                if (newProgress == 100) {

                    ((BaseWebViewActivity) obj).onPageFinished(view);

                    return;

                }

                return;

            default:

                super.onProgressChanged(view, newProgress);

                DialogProgressBinding dialogProgressBinding = ((GamesBottomSheetDialogFragment) obj).binding;

                Intrinsics.checkNotNull(dialogProgressBinding);

                LinearProgressIndicator linearProgressIndicator = dialogProgressBinding.progressIndicator;

                linearProgressIndicator.setProgressCompat(newProgress, true);

                if (newProgress == 0) {

                    linearProgressIndicator.setVisibility(8);

                    return;

                } else if (newProgress != 100) {

                    linearProgressIndicator.setVisibility(0);

                    return;

                } else {

                    linearProgressIndicator.setVisibility(8);

                    linearProgressIndicator.setProgress(0);

                    return;

                }

        }

    }


    @Override

    public final void onReceivedTitle(WebView webView, String title) {

        int i = this.kind;

        Object obj = this.owner;

        switch (i) {

            case 0:

                ((BaseWebViewActivity) obj).onReceivedTitle(webView, title);

                return;

            default:

                super.onReceivedTitle(webView, title);

                return;

        }

    }

}
