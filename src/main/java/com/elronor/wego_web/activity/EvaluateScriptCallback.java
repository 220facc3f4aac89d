/*
 * Receives evaluateJavascript results, with kind choosing the branch; the returned value is never
 * read. Kind 0 only logs that the onStart() script was evaluated.
 */
package com.elronor.wego_web.activity;

import android.webkit.ValueCallback;

import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_web.js.JsInterface;

import java.util.List;

public final class EvaluateScriptCallback implements ValueCallback<String> {

    public final int kind;


    public EvaluateScriptCallback(int kind) {

        this.kind = kind;

    }


    @Override

    public final void onReceiveValue(String value) {

        // Kinds 1 to 3 and any other kind only read JsInterface.unset and produce no output.
        switch (this.kind) {

            case 0:

                List<String> list = BaseWebViewActivity.schemes;

                LogUtil.i("BaseWebViewActivity", "evaluateJavascript(onStart())");

                return;

            case 1:

                int i = JsInterface.unset;

                return;

            case 2:

                int i2 = JsInterface.unset;

                return;

            case 3:

                int i3 = JsInterface.unset;

                return;

            default:

                int i4 = JsInterface.unset;

                return;

        }

    }

}
