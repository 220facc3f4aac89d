/*
 * Keeps the session's messages, oldest first, in one list that is shared with MsgAdapter. The
 * constructor sets up the adapter and a scroll listener, registers status and progress observers
 * with MsgServiceObserve and a local-message observer with MessageListPanelHelper, then loads the
 * newest page. onDestroy must unregister those same three instances. Older pages are queried using
 * the first listed message as the anchor. Sent, local and incoming messages are appended after a
 * session and uuid check, and the static event methods update one listed message and rebind its
 * row.
 */
package com.elronor.wego_netease.uikit.session.module.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.elronor.wego_netease.helper.MessageListPanelHelper;
import com.elronor.wego_netease.uikit.session.container.Container;
import com.calvenor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat page's message list: loads the session's messages from NIM (older ones when the list is
 * scrolled to its top), adds what is sent and received, and follows each message's send status and
 * transfer progress.
 */
public class MessageListPanel {

    /**
     * Page size: a page shorter than this means the start of the history was reached.
     */
    private static final int LOAD_MESSAGE_COUNT = 20;

    protected final Container container;
    private final RecyclerView messageListView;
    /**
     * Passed to MsgAdapter at construction, so the adapter shows whatever is in this list after
     * each notify call.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private final MsgAdapter adapter;
    private final MessageListPanelObserver statusObserver = new MessageListPanelObserver(this, 0);
    private final MessageListPanelObserver progressObserver = new MessageListPanelObserver(this, 1);
    private final MessageListPanelHelper.LocalMessageObserver localMessageObserver = this::onLocalMessage;
    /**
     * Blocks a second query while one is in flight, since each scroll to the top would otherwise
     * start another.
     */
    private boolean loading;
    /**
     * Set once a short page arrives; no further older pages are requested after that.
     */
    private boolean noOlderMessages;

    public MessageListPanel(Container container, View rootView) {
        this.container = container;
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new MsgAdapter(messageListView, items, container);
        adapter.setEventListener(new MsgAdapter.ViewHolderEventListener() {
            @Override
            public boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item) {
                // The long click is consumed (true) even when the page disables long clicks.
                if (container.proxy.isLongClickEnabled()) {
                    onNormalLongClick(clickView, item);
                }
                return true;
            }

            @Override
            public void onFailedBtnClick(IMMessage message) {
                // A failed outgoing message is sent again; a failed incoming one has its file
                // attachment downloaded again.
                if (message.getDirect() == MsgDirectionEnum.Out) {
                    resendMessage(message);
                } else {
                    showReDownloadConfirmDlg(message);
                }
            }
        });
        messageListView.setAdapter(adapter);
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Idle and unable to scroll further up means the user stopped at the top, so the
                // next older page is loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(-1)) {
                    loadOlderMessages();
                }
            }
        });
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(statusObserver, true);
        service.observeAttachmentProgress(progressObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(localMessageObserver, true);
        // Runs after the observers are registered, so events arriving during the first load can
        // still find their rows once the rows are listed.
        loadOlderMessages();
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public List<IMMessage> getItems() {
        return items;
    }

    /** Loads the page of messages older than the first one shown (the newest page at first). */
    private void loadOlderMessages() {
        if (loading || noOlderMessages) {
            return;
        }
        loading = true;
        // Captured before the query, because items fills before the callback decides how to
        // scroll.
        final boolean first = items.isEmpty();
        // With an empty list, an empty message dated Long.MAX_VALUE is used as the anchor, so
        // querying older messages returns the newest page.
        IMMessage anchor = first
                ? MessageBuilder.createEmptyMessage(container.account, container.sessionType, Long.MAX_VALUE)
                : items.get(0);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        loading = false;
                        // E.g. a page of 12 against the page size of 20 marks the history as
                        // complete; a full page of 20 allows another load.
                        noOlderMessages = messages.size() < LOAD_MESSAGE_COUNT;
                        // Prepended, so the oldest message stays at index 0 and serves as the next
                        // anchor.
                        items.addAll(0, messages);
                        adapter.updateShowTimeItem(items, true, true);
                        adapter.notifyDataSetChanged();
                        if (first) {
                            scrollToBottom();
                        } else {
                            // After 20 older rows are prepended, the row that was first moves to
                            // index 20; scrolling there keeps the reader in place.
                            messageListView.scrollToPosition(messages.size());
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Clearing the flag on failure lets the next scroll to the top try again.
                        loading = false;
                    }

                    @Override
                    public void onException(Throwable exception) {
                        loading = false;
                    }
                });
    }

    private boolean isMyMessage(IMMessage message) {
        // Both the session type and the session id must match this page; a message without a
        // session id is never accepted.
        return message.getSessionType() == container.sessionType
                && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    /** Adds messages of this session that are not in the list yet, at the end. */
    private boolean addMessages(List<IMMessage> messages) {
        List<IMMessage> added = new ArrayList<>();
        for (IMMessage message : messages) {
            // Skips messages from other sessions and uuids already listed, so a message reported
            // twice shows only once.
            if (isMyMessage(message) && getItemIndex(message.getUuid()) < 0) {
                added.add(message);
            }
        }
        if (added.isEmpty()) {
            return false;
        }
        items.addAll(added);
        // Only the newly added messages go through the time-label update, not the whole list.
        adapter.updateShowTimeItem(added, false, true);
        adapter.notifyDataSetChanged();
        return true;
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        // Scrolls only when something was added, so messages for other sessions don't move the
        // list.
        if (addMessages(messages)) {
            scrollToBottom();
        }
    }

    public void onMsgSend(IMMessage message) {
        List<IMMessage> list = new ArrayList<>(1);
        list.add(message);
        // Unlike incoming messages, this always scrolls to the bottom, even if the message was
        // already listed.
        addMessages(list);
        scrollToBottom();
    }

    private void onLocalMessage(IMMessage message) {
        onMsgSend(message);
    }

    /** Tells the peer that everything received up to the newest incoming message has been read. */
    public void sendReceipt() {
        // Scans from the newest end and sends a receipt for the first incoming message found only;
        // with no incoming message, nothing is sent.
        for (int i = items.size() - 1; i >= 0; i--) {
            IMMessage message = items.get(i);
            if (message.getDirect() == MsgDirectionEnum.In) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(container.account, message);
                return;
            }
        }
    }

    /** The peer has read sent messages: their read marks show on the next bind. */
    public void receiveReceipt(List<? extends MessageReceipt> receipts) {
        adapter.notifyDataSetChanged();
    }

    public int getItemIndex(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            // Linear scan by uuid; -1 when the message is not listed.
            if (items.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    /** Deletes the message from the session's history and from the list. */
    public void deleteItem(IMMessage message, boolean isRelocateTime) {
        // Removed from NIM's stored history first, then from the list through the adapter.
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        adapter.deleteItem(message, isRelocateTime);
    }

    /** Long click on a row, when the page allows it. */
    protected void onNormalLongClick(View clickView, IMMessage item) {
    }

    /** Sends a failed message again: the row shows it sending, at the end of the list. */
    public void resendMessage(IMMessage message) {
        int index = getItemIndex(message.getUuid());
        if (index < 0) {
            return;
        }
        IMMessage item = items.get(index);
        // The listed copy is marked sending, removed and appended again, so it reappears at the
        // end before the send call starts.
        item.setStatus(MsgStatusEnum.sending);
        deleteItem(item, true);
        onMsgSend(item);
        NIMClient.getService(MsgService.class).sendMessage(message, true);
    }

    /** A received attachment that failed to download is fetched again. */
    public void showReDownloadConfirmDlg(IMMessage message) {
        // Only file attachments can be downloaded again; other failed incoming messages are left
        // as they are.
        if (message.getAttachment() instanceof FileAttachment) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }

    public void scrollToBottom() {
        // With an empty list there is no last position to scroll to.
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    /** Read marks may have changed while the page was away. */
    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
    }

    /** Nothing in the list takes the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // The same observer instances registered in the constructor are passed with false, which
        // is what lets NIM and the helper drop them.
        service.observeMsgStatus(statusObserver, false);
        service.observeAttachmentProgress(progressObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(localMessageObserver, false);
    }

    /** A message's send status changed: the listed copy takes it and its row binds again. */
    static void onMessageEvent(MessageListPanel panel, IMMessage message) {
        if (!panel.isMyMessage(message)) {
            return;
        }
        // Events for messages that are not listed, e.g. on pages not yet loaded, are dropped.
        int index = panel.getItemIndex(message.getUuid());
        if (index < 0) {
            return;
        }
        IMMessage item = panel.items.get(index);
        // The listed object may be a different instance from the event's, so its status and
        // attachment are copied onto it before the row rebinds.
        item.setStatus(message.getStatus());
        item.setAttachment(message.getAttachment());
        panel.adapter.notifyItemChanged(index);
    }

    static void onAttachmentProgressEvent(MessageListPanel panel, AttachmentProgress progress) {
        int index = panel.getItemIndex(progress.getUuid());
        if (index < 0) {
            return;
        }
        // Fraction of the total, e.g. 512 of 2048 bytes gives 0.25; a total of zero gives 0
        // instead of dividing by zero.
        float value = progress.getTotal() > 0 ? (float) progress.getTransferred() / progress.getTotal() : 0f;
        panel.adapter.putProgress(panel.items.get(index), value);
        panel.adapter.notifyItemChanged(index);
    }

    public static void onPostedRefresh(MessageListPanel panel) {
        panel.adapter.notifyDataSetChanged();
    }
}
