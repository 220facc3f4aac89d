/*
 * Runnable whose run() asks the shared WebSocketManager to connect its WebSocket client.
 */
package com.elronor.wego_framework.im.manager;

/**
 * @Description: 连接逻辑任务
 */

public final class WebSocketConnectTask implements Runnable {

    @Override
    public void run() {
        //连接
        WebSocketManager.INSTANCE.connectWebSocketClient();
    }
}
