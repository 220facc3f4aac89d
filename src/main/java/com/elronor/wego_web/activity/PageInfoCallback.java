package com.elronor.wego_web.activity;

import android.webkit.ValueCallback;

import com.qualerix.library_utils.log.LogUtil;
import com.obdarel.sdk.pri_mini.u2_2;
import com.elronor.wego_core.moshi.manager.MoshiKit;
import com.elronor.wego_core.web.WebViewInfo;

import kotlin.text.s_2;
import kotlin.text.t_2;

public final class PageInfoCallback implements ValueCallback {

    public final BaseWebViewActivity activity;

    public final String url;


    public PageInfoCallback(BaseWebViewActivity baseWebViewActivity, String str) {

        this.activity = baseWebViewActivity;

        this.url = str;

    }


    @Override

    public final void onReceiveValue(Object obj) {

        String str2 = (String) obj;

        String str = this.url;

        if (!u2_2.J(str2) && !com.obdarel.sdk.pri_mini.h_2.f(str2, "null")) {

            String replace = s_2.i1(str2, "\\", "");

            // Strip the surrounding quotes of the JSON string returned by the page
            if (t_2.u1(replace, "\"", 0, false, 6) == 0) {

                String substring = replace.substring(1, replace.length());

                replace = substring;

            }

            if (t_2.y1(replace, "\"", 6) == replace.length() - 1) {

                String substring2 = replace.substring(0, replace.length() - 1);

                replace = substring2;

            }

            try {

                LogUtil.i("BaseWebViewActivity", "onPageFinished, url = " + str + ", wevViewInfo = " + ((WebViewInfo) (replace.length() == 0 ? (Object) null : MoshiKit.getMoshi().a(WebViewInfo.class).fromJson(replace))));

            } catch (Exception e) {

                e.printStackTrace();

                LogUtil.i("BaseWebViewActivity", "onPageFinished, JsonSyntaxException exception = " + e.getMessage());

            }

        }

    }

}
