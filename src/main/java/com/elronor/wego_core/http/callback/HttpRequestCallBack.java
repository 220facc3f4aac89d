/*
 * Base class for request callbacks that works out its own type argument when constructed, so
 * response data can be converted to T; subclasses must implement onSuccess and may override the
 * empty failure and finish hooks.
 */
package com.elronor.wego_core.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调抽象类
 */
public abstract class HttpRequestCallBack<T> {

    /**
     * Computed for each instance from its runtime class, so a subclass must name T; for example,
     * an anonymous HttpRequestCallBack<GiftInfo> subclass yields GiftInfo here.
     */
    public Type mType = getSuperclassTypeParameter(getClass());

    /**
     * 根据子类的泛型，返回对应的type。Type可转换Class或Gson.fromJson()方法。
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            // A subclass that extends the raw type has a plain Class as its superclass and fails
            // here, during construction.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return parameterized.getActualTypeArguments()[0];
    }

    /**
     * 请求成功
     *
     * @param data 数据对象
     */
    public abstract void onSuccess(String baseData, T data);

    /**
     * 请求失败
     */
    public void onFailure(int errorCode, T imei, String errorMessage) {

    }

    /**
     * 请求失败
     * @param errorCode 错误码 可能是code也可能是http请求错误码或者是自定义错误码
     */
    public void onFailure(int errorCode, String errorMessage) {

    }

    /**
     * 请求接口完成
     */
    public void onFinish() {

    }

}
