/*
 * Holds the outcome of one request: a code, url, host, ip, message, extra text, a duration, and
 * success and fail counters. It is built either by copying a c_2 result or from a code and two
 * counts, and only the counters can change after construction.
 */
package com.obdarel.sdk.pri_mini;

import com.blankj.utilcode.util.c_2;

public final class ApiResult {
    public final int code;

    public final String url;

    public final String host;

    public final String ip;

    public final long durationMs;

    public final String message;

    public final String extra;

    public int successCount = 0;
    public int failCount = 0;

    /**
     * Copies the fields of a c_2 object; the object-valued ones are cast to String, so a
     * non-String value there throws ClassCastException. Both counters stay 0.
     */
    public ApiResult(c_2 result){
        message = (String) result.c;
        durationMs = result.a;
        code = result.b;
        url = (String) result.d;
        host = (String) result.e;
        ip = (String) result.f;
        extra = (String) result.g;
    }

    /**
     * Builds a result with an empty message, url, host, ip and extra and a duration of 0, keeping
     * only the code and the counts given.
     */
    public ApiResult(int code, int successCount, int failCount) {
        this.message = "";
        this.durationMs = 0;
        this.code = code;
        this.url=this.host=this.ip=this.extra="";
        this.successCount = successCount;
        this.failCount = failCount;
    }


    /**
     * Shorthand for a code-only result whose two counts are both 0.
     */
    public static ApiResult ofCode(int code){
        return new ApiResult(code, 0, 0);
    }
}
