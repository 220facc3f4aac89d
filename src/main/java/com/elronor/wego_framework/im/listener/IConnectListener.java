/*
 * Callback reporting whether a connection attempt succeeded or failed with an exception.
 */
package com.elronor.wego_framework.im.listener;

/**
 * 连接监听
 */
public interface IConnectListener {

    void onSuccess();

    void onError(Exception e);
}
