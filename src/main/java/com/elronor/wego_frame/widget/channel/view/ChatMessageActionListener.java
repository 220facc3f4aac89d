/*
 * Callbacks for clicks, long clicks and retries on a chat message at a list index, and for pair
 * changes.
 */
package com.elronor.wego_frame.widget.channel.view;

import com.elronor.wego_core.im.bean.message.ChatRoomMessage;

import kotlin.Pair;

public interface ChatMessageActionListener {
    void onMessageClick(ChatRoomMessage message, int index);

    void onMessageLongClick(ChatRoomMessage message, int index);

    void onMessageRetry(ChatRoomMessage message, int index);

    void onPairChanged(Pair pair);
}
