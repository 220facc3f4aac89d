/*
 * Adapts a Retrofit Callback to one shared handler: each instance carries exactly one of the two
 * caller callback kinds. It forwards both a response and a failure, together with the two
 * callbacks, to a RetrofitResponseCallback, which decides how results reach the caller.
 */
package com.elronor.wego_core.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用于统一处理 Retrofit oncallback 里的相应回调
 */
public class RetrofitCallback<T> implements Callback<T> {

    /**
     * Only one of these two fields is set, by whichever constructor was used, and the other stays
     * null; both are passed on so the handler can tell which kind the caller supplied.
     */
    private MyCallBack<T> myCallBack;
    private HttpRequestCallBack<T> requestCallBack;
    private final RetrofitResponseCallback<T> retrofitResponseCallback;

    public RetrofitCallback(MyCallBack<T> myCallBack, RetrofitResponseCallback<T> retrofitResponseCallback) {
        this.myCallBack = myCallBack;
        this.retrofitResponseCallback = retrofitResponseCallback;
    }

    public RetrofitCallback(HttpRequestCallBack<T> requestCallBack, RetrofitResponseCallback<T> retrofitResponseCallback) {
        this.requestCallBack = requestCallBack;
        this.retrofitResponseCallback = retrofitResponseCallback;
    }
    @Override
    public void onResponse(Call<T> call , Response<T> response) {
        // With a null handler, the response is dropped and no callback is invoked.
        if (retrofitResponseCallback != null) {
            retrofitResponseCallback.onResponse(call , response, requestCallBack, myCallBack);
        }
    }

    @Override
    public void onFailure(Call<T> call , Throwable t) {
        if (retrofitResponseCallback != null) {
            retrofitResponseCallback.onFailure(call , t, requestCallBack, myCallBack);
        }
    }


    /**
     * Implemented by the shared handler; on every call one of the two callback arguments is null.
     */
    public interface RetrofitResponseCallback<T> {
        void onResponse(Call<T> call , Response<T> response, HttpRequestCallBack<T> requestCallBack, MyCallBack<T> myCallBack);

        void onFailure(Call<T> call , Throwable t, HttpRequestCallBack<T> requestCallBack, MyCallBack<T> myCallBack);
    }
}
