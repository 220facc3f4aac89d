/*
 * Process-wide list of LocalMessageObserver callbacks. notifyAddMessage hands one message to each
 * registered observer in registration order, on the caller's thread.
 */
package com.elronor.wego_netease.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands messages that were saved locally without a NIM notification (such as the blocked-message
 * notice) to the open message lists.
 */
public final class MessageListPanelHelper {

    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    /**
     * Copy-on-write lets an observer register or unregister while a notify loop runs, because the
     * loop walks a snapshot.
     */
    private final List<LocalMessageObserver> observers = new CopyOnWriteArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public interface LocalMessageObserver {
        void onAddMessage(IMMessage message);
    }

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) {
            // No duplicate check: an observer registered twice receives each message twice.
            observers.add(observer);
        } else {
            // Removes one occurrence; an observer that is not registered is ignored.
            observers.remove(observer);
        }
    }

    public void notifyAddMessage(IMMessage message) {
        for (LocalMessageObserver observer : observers) {
            observer.onAddMessage(message);
        }
    }
}
