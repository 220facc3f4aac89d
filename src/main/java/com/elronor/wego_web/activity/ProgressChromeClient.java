/*
 * Forwards WebView loading progress and page titles either to a BaseWebViewActivity or to the
 * progress bar of a GamesBottomSheetDialogFragment. The owner is cast to the type its kind implies
 * at every callback, so an owner that does not match its kind throws ClassCastException on the
 * first event.
 */
package com.elronor.wego_web.activity;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elronor.wego_web.dialog.GamesBottomSheetDialogFragment;

import databinding.DialogProgressBinding;

// Kind 0 reports to a BaseWebViewActivity; any other kind drives the games bottom sheet's progress bar.
public final class ProgressChromeClient extends WebChromeClient {

    public final int kind;

    public final Object owner;


    public ProgressChromeClient(Object owner, int kind) {

        this.kind = kind;

        this.owner = owner;

    }


    @Override

    public final void onProgressChanged(WebView view, int newProgress) {

        switch (this.kind) {

            case 0:

                super.onProgressChanged(view, newProgress);

                // The activity's onPageFinished(view) is driven here when progress reaches 100.
                // This is separate from ActivityWebViewClient's onPageFinished, which runs
                // shareInfo().
                if (newProgress == 100) {

                    ((BaseWebViewActivity) this.owner).onPageFinished(view);

                    return;

                }

                return;

            default:

                super.onProgressChanged(view, newProgress);

                DialogProgressBinding dialogProgressBinding = ((GamesBottomSheetDialogFragment) this.owner).binding;

                // The sheet's binding must still be set; if it is null, checkNotNull throws a
                // NullPointerException here.
                Intrinsics.checkNotNull(dialogProgressBinding);

                LinearProgressIndicator linearProgressIndicator = dialogProgressBinding.progressIndicator;

                linearProgressIndicator.setProgressCompat(newProgress, true);

                // At 0 and at 100 the bar is hidden, and any value from 1 to 99 shows it. At 100
                // the bar is also reset to 0, so the next load starts from an empty bar.
                if (newProgress == 0) {

                    linearProgressIndicator.setVisibility(View.GONE);

                    return;

                } else if (newProgress != 100) {

                    linearProgressIndicator.setVisibility(View.VISIBLE);

                    return;

                } else {

                    linearProgressIndicator.setVisibility(View.GONE);

                    linearProgressIndicator.setProgress(0);

                    return;

                }

        }

    }


    @Override

    public final void onReceivedTitle(WebView webView, String title) {

        switch (this.kind) {

            case 0:

                ((BaseWebViewActivity) this.owner).onReceivedTitle(webView, title);

                return;

            default:

                super.onReceivedTitle(webView, title);

                return;

        }

    }

}
