/*
 * Base for asynchronous result callbacks; subclasses must handle success, failure is optional.
 */
package com.elronor.wego_core.listener;

public abstract class CallBack<T> {
    
    public abstract void onSuccess(T data);

    public void onFail(int code, String error) {
    }
}
