/*
 * Turns the string returned by the page's shareInfo() script back into JSON text. It then parses
 * that text into a WebViewInfo with Moshi, only to log it alongside the page url.
 * evaluateJavascript hands back a JSON-encoded value, so a returned JSON string arrives wrapped in
 * quotes with its inner quotes escaped.
 */
package com.elronor.wego_web.activity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import android.webkit.ValueCallback;

import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_core.moshi.manager.MoshiKit;
import com.elronor.wego_core.web.WebViewInfo;


public final class PageInfoCallback implements ValueCallback {

    public final BaseWebViewActivity activity;

    public final String url;


    public PageInfoCallback(BaseWebViewActivity activity, String url) {

        this.activity = activity;

        this.url = url;

    }


    @Override

    public final void onReceiveValue(Object value) {

        String result = (String) value;

        // An empty result, or the literal text null that a script yields for null or undefined, is
        // ignored.
        if (!StringUtils.isEmpty(result) && !Intrinsics.areEqual(result, "null")) {

            // Every backslash is removed, including any that belonged to field values. For
            // example, "{\"a\":1}" becomes "{"a":1}" before the quotes are trimmed.
            String replace = StringsKt.replace(result, "\\", "", false);

            // Strip the surrounding quotes of the JSON string returned by the page
            if (StringsKt.indexOf(replace, "\"", 0, false) == 0) {

                String substring = replace.substring(1, replace.length());

                replace = substring;

            }

            // A result of "" trims to the empty string here, and the log then shows a null
            // WebViewInfo instead of parsing.
            if (StringsKt.lastIndexOf(replace, "\"", StringsKt.getLastIndex(replace), false) == replace.length() - 1) {

                String substring2 = replace.substring(0, replace.length() - 1);

                replace = substring2;

            }

            // A malformed JSON text is logged with its message, and nothing else happens.
            try {

                LogUtil.i("BaseWebViewActivity", "onPageFinished, url = " + this.url + ", wevViewInfo = " + ((WebViewInfo) (replace.length() == 0 ? (Object) null : MoshiKit.getMoshi().adapter(WebViewInfo.class).fromJson(replace))));

            } catch (Exception e) {

                e.printStackTrace();

                LogUtil.i("BaseWebViewActivity", "onPageFinished, JsonSyntaxException exception = " + e.getMessage());

            }

        }

    }

}
