/*
 * A process-wide singleton that sends GET and POST requests through RxNet's server API and also
 * acts as the shared handler for their results. Each public overload funnels into one private
 * method per HTTP verb, which fills in default headers and wraps the caller's callback in a
 * RetrofitCallback. Retrofit then calls back into onResponse or onFailure here, and these hand off
 * to OkHttpExtensionKt with whichever callback the caller supplied.
 */
package com.elronor.wego_core.http.manager;

import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_core.R;
import com.elronor.wego_core.http.callback.HttpRequestCallBack;
import com.elronor.wego_core.http.callback.MyCallBack;
import com.elronor.wego_core.http.callback.RetrofitCallback;
import com.elronor.wego_framework.params.ParamsProvider;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The handler interface is implemented as a raw type, so the two overrides below take raw Call,
 * Response and callback parameters.
 */
public class OkHttpManager implements RetrofitCallback.RetrofitResponseCallback {
    /**
     * These messages are read from string resources once, when the class is first initialized, and
     * are not re-read afterwards.
     */
    public static final String DEFAULT_MSG_ERROR = StringUtils.getString(R.string.return_data_error);
    public static final String DEFAULT_UNABLE_RESOLVE = StringUtils.getString(R.string.network_error_please_change_net);
    public static final int DEFAULT_CODE_ERROR = -1;

    private OkHttpManager() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from each creating one. It depends on
     * mInstance being volatile.
     */
    public static OkHttpManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager();
                }
            }
        }
        return mInstance;
    }

    private static volatile OkHttpManager mInstance;

    /**
     * Post请求
     *
     * @param url      URL
     * @param params   请求参数
     * @param callBack 回调
     */
    @Deprecated
    public void doPostRequest(String url, Map<String, String> params, MyCallBack callBack) {
        // Deprecated overloads take the older MyCallBack and pass null for the HttpRequestCallBack
        // slot; the non-deprecated ones do the reverse.
        doPostRequest(url, null, params, callBack, null);
    }

    /**
     * Post请求
     *
     * @param url             URL
     * @param params          请求参数
     * @param requestCallBack 回调
     */
    public void doPostRequest(String url, Map<String, String> params, HttpRequestCallBack requestCallBack) {
        doPostRequest(url, null, params, null, requestCallBack);
    }

    /**
     * Post请求
     *
     * @param url      URL
     * @param headers  请求头
     * @param params   请求参数
     * @param callBack 回调
     */
    @Deprecated
    public void doPostRequest(String url, Map<String, String> headers, Map<String, String> params, MyCallBack callBack) {
        doPostRequest(url, headers, params, callBack, null);
    }

    /**
     * Get请求
     *
     * @param url      URL
     * @param params   请求参数
     * @param callBack 回调
     */
    @Deprecated
    public void getRequest(String url, Map<String, String> params, MyCallBack callBack) {
        getRequest(url, null, params, callBack, null);
    }

    /**
     * Get请求
     *
     * @param url      URL
     * @param headers  请求头
     * @param params   请求参数
     * @param callBack 回调
     */
    @Deprecated
    public void getRequest(String url, Map<String, String> headers, Map<String, String> params, MyCallBack callBack) {
        getRequest(url, headers, params, callBack, null);
    }

    /**
     * Get请求
     *
     * @param url             URL
     * @param params          请求参数
     * @param requestCallBack 回调
     */
    public void getRequest(String url, Map<String, String> params, HttpRequestCallBack requestCallBack) {
        getRequest(url, null, params, null, requestCallBack);
    }

    /**
     * Post 请求
     *
     * @param url URL
     * @param headers 请求头
     * @param params 请求参数
     * @param callBack 回调
     * @param requestCallBack 回调
     */
    private void doPostRequest(String url, Map<String, String> headers, Map<String, String> params, MyCallBack callBack, HttpRequestCallBack requestCallBack) {
        // If both callbacks are given, requestCallBack wins and callBack is ignored.
        if (requestCallBack != null) {
            // Headers are replaced with ParamsProvider's defaults only when null; a non-null empty
            // map is sent as it is, without the defaults.
            RxNet.get().getServerApi().postCallAddHeader(url, headers == null ? ParamsProvider.getDefaultHeaders() : headers, params).enqueue(new RetrofitCallback<>(requestCallBack, this));
        } else if (callBack != null) {
            RxNet.get().getServerApi().postCallAddHeader(url, headers == null ? ParamsProvider.getDefaultHeaders() : headers, params).enqueue(new RetrofitCallback<>(callBack, this));
        } else {
            // With no callback at all the request is still queued. The casts are needed because a
            // bare null matches both RetrofitCallback constructors; they pick the
            // HttpRequestCallBack one.
            RxNet.get().getServerApi().postCallAddHeader(url, headers == null ? ParamsProvider.getDefaultHeaders() : headers, params).enqueue(new RetrofitCallback<>((HttpRequestCallBack) null, (RetrofitCallback.RetrofitResponseCallback) this));
        }
    }

    /**
     * Get 请求
     *
     * @param url URL
     * @param headers 请求头
     * @param params 请求参数
     * @param callBack 回调
     * @param requestCallBack 回调
     */
    private void getRequest(String url, Map<String, String> headers, Map<String, String> params, MyCallBack callBack, HttpRequestCallBack requestCallBack) {
        // Mirrors doPostRequest, with the same callback priority and header defaulting, but builds
        // a GET call.
        if (requestCallBack != null) {
            RxNet.get().getServerApi().getCallAddHeader(url, headers == null ? ParamsProvider.getDefaultHeaders() : headers, params).enqueue(new RetrofitCallback<>(requestCallBack, this));
        } else if (callBack != null) {
            RxNet.get().getServerApi().getCallAddHeader(url, headers == null ? ParamsProvider.getDefaultHeaders() : headers, params).enqueue(new RetrofitCallback<>(callBack, this));
        } else {
            RxNet.get().getServerApi().getCallAddHeader(url, headers == null ? ParamsProvider.getDefaultHeaders() : headers, params).enqueue(new RetrofitCallback<>((HttpRequestCallBack) null, (RetrofitCallback.RetrofitResponseCallback) this));
        }
    }

    /**
     * 统一处理网络返回结果
     */
    @Override
    public void onResponse(Call call , Response response, HttpRequestCallBack requestCallBack, MyCallBack myCallBack) {
        // The response is passed on whatever its HTTP status, along with both callbacks, one of
        // which is null.
        OkHttpExtensionKt.dealResponseResult(response, requestCallBack, myCallBack);
    }

    /**
     * 统一处理网络请求失败
     */
    @Override
    public void onFailure(Call call , Throwable t, HttpRequestCallBack requestCallBack, MyCallBack myCallBack) {
        // The callback arguments go in the opposite order to dealResponseResult, with myCallBack
        // before requestCallBack.
        OkHttpExtensionKt.dealFailureResult(t, myCallBack, requestCallBack);
    }

}
