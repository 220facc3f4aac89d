/*
 * Base callback that reads its element type at construction from the subclass's generic
 * superclass, so a subclass must name a concrete type argument.
 */
package com.elronor.wego_core.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调抽象类（直接返回整个结果，mType 为 String 时返回未解析的字符串）
 */
public abstract class MyCallBack<T> {

    /**
     * Resolved from the subclass's declared type argument, as in HttpRequestCallBack.
     */
    public Type mType = getSuperclassTypeParameter(getClass());

    /**
     * A subclass extending the raw type has a plain Class as superclass with no type arguments, so
     * construction throws.
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public abstract void onError(Exception e);

    public abstract void onResponse(T response);
}
