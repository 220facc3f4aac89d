// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.local;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM server and SDK in one process: each account that logs in on this device has a store of
 * sessions; a message sent from one account lands in the other's store and reaches the observers
 * when that account is (or next becomes) the logged-in one.
 */
public final class LocalIm implements MsgService, MsgServiceObserve, SystemMessageObserver, AuthService,
        AuthServiceObserver, UserService, UserServiceObserve, FriendService, FriendServiceObserve {

    private static final LocalIm INSTANCE = new LocalIm();

    public static LocalIm get() {
        return INSTANCE;
    }

    /** Per account: per peer, the messages of that session in time order. */
    private final Map<String, Map<String, List<LocalMessage>>> stores = new HashMap<>();
    /** Per account: per peer, its recent-session row. */
    private final Map<String, Map<String, LocalRecentContact>> recents = new HashMap<>();
    /** Per account: messages that arrived while it was not logged in. */
    private final Map<String, List<IMMessage>> pending = new HashMap<>();
    private final Map<String, LocalUser> users = new LinkedHashMap<>();
    private final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private Handler main;
    private MsgAttachmentParser parser;
    private String account;
    private String chatting;
    private File storageRoot;
    private Context context;
    private SDKOptions options;
    public boolean notificationOn;

    private LocalIm() {
    }

    public synchronized void config(Context context, SDKOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
        main = new Handler(Looper.getMainLooper());
        String root = options == null ? null : options.sdkStorageRootPath;
        storageRoot = root != null ? new File(root) : new File(context.getCacheDir(), "nim");
    }

    public synchronized StatusCode status() {
        // Only these two states come out here, unlike NIM, which also reports states such as
        // connecting, logging in and being kicked out.
        return account == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    // ---- observers

    private void observe(String kind, Observer<?> observer, boolean register) {
        synchronized (observers) {
            List<Observer<?>> list = observers.get(kind);
            if (list == null) observers.put(kind, list = new CopyOnWriteArrayList<>());
            if (register) {
                if (!list.contains(observer)) list.add(observer);
            } else {
                list.remove(observer);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void notify(String kind, Object event) {
        List<Observer<?>> list;
        synchronized (observers) {
            list = observers.get(kind);
        }
        if (list == null || list.isEmpty()) return;
        main.post(() -> {
            for (Observer<?> observer : list) ((Observer<Object>) observer).onEvent(event);
        });
    }

    @Override public void observeOnlineStatus(Observer<StatusCode> o, boolean r) { observe("status", o, r); }
    @Override public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> o, boolean r) { observe("sync", o, r); }
    @Override public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean r) { observe("receive", o, r); }
    @Override public void observeMessageReceipt(Observer<List<MessageReceipt>> o, boolean r) { observe("receipt", o, r); }
    @Override public void observeMsgStatus(Observer<IMMessage> o, boolean r) { observe("msgStatus", o, r); }
    @Override public void observeAttachmentProgress(Observer<AttachmentProgress> o, boolean r) { observe("progress", o, r); }
    @Override public void observeRecentContact(Observer<List<RecentContact>> o, boolean r) { observe("recent", o, r); }
    @Override public void observeRecentContactDeleted(Observer<RecentContact> o, boolean r) { observe("recentDeleted", o, r); }
    @Override public void observeReceiveSystemMsg(Observer<SystemMessage> o, boolean r) { observe("system", o, r); }
    @Override public void observeUnreadCountChange(Observer<Integer> o, boolean r) { observe("systemUnread", o, r); }
    @Override public void observeUserInfoUpdate(Observer<List<NimUserInfo>> o, boolean r) { observe("user", o, r); }
    @Override public void observeFriendChangedNotify(Observer<FriendChangedNotify> o, boolean r) { observe("friend", o, r); }
    @Override public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> o, boolean r) { observe("black", o, r); }

    // ---- auth

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        // Any non-empty account and token log in here, unlike NIM, whose server checks the token
        // and answers 302 when it does not match.
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return LocalFuture.failed(302);
        }
        List<IMMessage> arrived;
        List<RecentContact> rows;
        synchronized (this) {
            account = info.getAccount();
            user(account);
            arrived = pending.remove(account);
            rows = new ArrayList<>(recentsOf(account).values());
        }
        // Status goes straight to LOGINED here, unlike NIM, whose online status observers first
        // see the connecting and logging-in steps.
        notify("status", StatusCode.LOGINED);
        notify("sync", LoginSyncStatus.SYNC_COMPLETED);
        // What came while logged out is handed on after the login callback has run, as a server
        // syncs it after the login reply.
        main.post(() -> main.post(() -> {
            if (!rows.isEmpty()) notify("recent", rows);
            if (arrived != null) {
                notify("receive", arrived);
                main.post(() -> showNotification(arrived));
            }
        }));
        return LocalFuture.success(info);
    }

    @Override
    public void logout() {
        synchronized (this) {
            account = null;
            chatting = null;
        }
        notify("status", StatusCode.UNLOGIN);
    }

    /**
     * Posts the status-bar notification the options describe for newly arrived messages: none while
     * notifications are off, for the session being viewed, or for a message the filter denies.
     */
    private void showNotification(List<IMMessage> arrived) {
        StatusBarNotificationConfig config = options == null ? null : options.statusBarNotificationConfig;
        if (!notificationOn || config == null || config.notificationEntrance == null || context == null) return;
        ArrayList<IMMessage> shown = new ArrayList<>();
        for (IMMessage message : arrived) {
            boolean viewing = MSG_CHATTING_ACCOUNT_ALL.equals(chatting) || message.getSessionId().equals(chatting);
            boolean denied = config.notificationFilter != null
                    && config.notificationFilter.apply(message) == StatusBarNotificationFilter.FilterPolicy.DENY;
            if (!viewing && !denied) shown.add(message);
        }
        if (shown.isEmpty()) return;
        IMMessage last = shown.get(shown.size() - 1);
        MessageNotifierCustomization text = options.messageNotifierCustomization;
        String nick = last.getFromNick();
        String content = text == null ? last.getContent() : text.makeNotifyContent(nick, last);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("nim_message", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, config.notificationEntrance)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", shown)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, "nim_message") : new Notification.Builder(context);
        builder.setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(nick)
                .setContentText(content)
                .setTicker(text == null ? content : text.makeTicker(nick, last))
                .setContentIntent(tap)
                .setAutoCancel(true);
        if (config.ledARGB != -1) builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
        manager.notify(last.getSessionId().hashCode(), builder.build());
    }

    // ---- messages

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        LocalMessage sent = (LocalMessage) message;
        LocalRecentContact mine;
        synchronized (this) {
            if (account == null) {
                sent.status = MsgStatusEnum.fail;
                return LocalFuture.failed(1000);
            }
            mine = deliver(account, sent);
        }
        // The message is stored and marked sent at once here, with no server round trip, unlike
        // NIM, which hands it to its server first.
        notify("msgStatus", sent);
        notify("recent", Collections.singletonList(mine));
        return LocalFuture.success(null);
    }

    /**
     * A message that another device's account sends: the peer gets it at once when it is the one
     * logged in here, else on its next login.
     */
    public void sendAs(String from, IMMessage message) {
        LocalMessage sent = (LocalMessage) message;
        LocalRecentContact theirs;
        synchronized (this) {
            deliver(from, sent);
            if (!sent.sessionId.equals(account)) return;
            theirs = recentsOf(account).get(from);
            pending.get(account).remove(theirs.last);
        }
        notify("receive", Collections.singletonList(theirs.last));
        notify("recent", Collections.singletonList(theirs));
        main.post(() -> showNotification(Collections.singletonList(theirs.last)));
    }

    /** The messages the IM server holds for owner's session with peer, in time order. */
    public synchronized List<IMMessage> history(String owner, String peer) {
        Map<String, List<LocalMessage>> sessions = stores.get(owner);
        return sessions == null || !sessions.containsKey(peer) ? new ArrayList<>() : new ArrayList<>(sessions.get(peer));
    }

    /** Stores what from sends in its own store and, with the peer's unread count, in the peer's; returns from's row. */
    private LocalRecentContact deliver(String from, LocalMessage sent) {
        sent.fromAccount = from;
        sent.fromNick = user(from).getName();
        sent.direct = MsgDirectionEnum.Out;
        sent.status = MsgStatusEnum.success;
        LocalRecentContact mine = store(from, sent);
        String peer = sent.sessionId;
        if (!peer.equals(from)) {
            // What crosses the wire is the attachment's JSON, read back by the registered parser.
            MsgAttachment attachment = sent.attachment;
            if (sent.msgType == MsgTypeEnum.custom && attachment != null && parser != null) {
                attachment = parser.parse(attachment.toJson(true));
            }
            LocalMessage copy = sent.incomingCopy(attachment);
            user(peer);
            store(peer, copy).unreadCount++;
            List<IMMessage> inbox = pending.get(peer);
            if (inbox == null) pending.put(peer, inbox = new ArrayList<>());
            inbox.add(copy);
        }
        return mine;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return saveMessageToLocalEx(message, notify, message.getTime());
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        LocalMessage saved = (LocalMessage) message;
        LocalRecentContact row;
        synchronized (this) {
            if (account == null) return LocalFuture.failed(1000);
            saved.time = time;
            if (saved.fromAccount == null) saved.fromAccount = account;
            if (saved.status == MsgStatusEnum.sending) saved.status = MsgStatusEnum.success;
            row = store(account, saved);
        }
        if (notify) {
            notify("receive", Collections.singletonList(saved));
            notify("recent", Collections.singletonList(row));
        }
        return LocalFuture.success(null);
    }

    /** Adds the message to owner's session with its peer (replacing one with the same uuid) and returns the session's row. */
    private LocalRecentContact store(String owner, LocalMessage message) {
        Map<String, List<LocalMessage>> sessions = stores.get(owner);
        if (sessions == null) stores.put(owner, sessions = new HashMap<>());
        List<LocalMessage> list = sessions.get(message.sessionId);
        if (list == null) sessions.put(message.sessionId, list = new ArrayList<>());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uuid.equals(message.uuid)) {
                list.remove(i);
                break;
            }
        }
        int at = list.size();
        while (at > 0 && list.get(at - 1).time > message.time) at--;
        list.add(at, message);
        Map<String, LocalRecentContact> rows = recentsOf(owner);
        LocalRecentContact row = rows.get(message.sessionId);
        if (row == null) rows.put(message.sessionId, row = new LocalRecentContact(message.sessionId, message.sessionType));
        row.last = list.get(list.size() - 1);
        return row;
    }

    private List<LocalMessage> session(String peer) {
        Map<String, List<LocalMessage>> sessions = account == null ? null : stores.get(account);
        List<LocalMessage> list = sessions == null ? null : sessions.get(peer);
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        for (LocalMessage message : session(anchor.getSessionId())) {
            if (message.uuid.equals(anchor.getUuid())) continue;
            boolean older = message.time < anchor.getTime() || (message.time == anchor.getTime() && direction == QueryDirectionEnum.QUERY_OLD && anchor.getMsgType() == MsgTypeEnum.undef);
            if (direction == QueryDirectionEnum.QUERY_OLD ? older : message.time > anchor.getTime()) found.add(message);
        }
        if (found.size() > limit) {
            found = direction == QueryDirectionEnum.QUERY_OLD
                    ? new ArrayList<>(found.subList(found.size() - limit, found.size()))
                    : new ArrayList<>(found.subList(0, limit));
        }
        if (!asc) Collections.reverse(found);
        return LocalFuture.success(found);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) {
        List<LocalMessage> list = session(message.getSessionId());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uuid.equals(message.getUuid())) {
                list.remove(i);
                return;
            }
        }
    }

    @Override
    public synchronized void clearChattingHistory(String peer, SessionTypeEnum sessionType) {
        session(peer).clear();
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        if (account == null) return LocalFuture.failed(1000);
        // The peer's own copies of what it sent up to this message are marked read.
        Map<String, List<LocalMessage>> theirs = stores.get(sessionId);
        List<LocalMessage> list = theirs == null ? null : theirs.get(account);
        if (list != null) {
            for (LocalMessage sent : list) {
                if (sent.direct == MsgDirectionEnum.Out && sent.time <= message.getTime()) sent.remoteRead = true;
            }
        }
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        // The thumb flag is ignored and the whole file is fetched, with one progress event at the
        // end, unlike NIM, which can fetch just the thumbnail and reports progress as the download
        // runs.
        if (!(message.getAttachment() instanceof FileAttachment)) return LocalFuture.failed(414);
        FileAttachment file = (FileAttachment) message.getAttachment();
        if (file.getPath() != null && new File(file.getPath()).exists()) return LocalFuture.success(null);
        if (file.getUrl() == null) return LocalFuture.failed(404);
        File target;
        synchronized (this) {
            target = new File(storageRoot, "file/" + message.getUuid());
        }
        try (InputStream in = new URL(file.getUrl()).openStream()) {
            target.getParentFile().mkdirs();
            long size = Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            file.setPath(target.getPath());
            notify("progress", new AttachmentProgress(message.getUuid(), size, size));
            notify("msgStatus", message);
            return LocalFuture.success(null);
        } catch (Exception e) {
            return LocalFuture.failed(415);
        }
    }

    // ---- recent sessions

    private Map<String, LocalRecentContact> recentsOf(String owner) {
        Map<String, LocalRecentContact> rows = recents.get(owner);
        if (rows == null) recents.put(owner, rows = new HashMap<>());
        return rows;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor, QueryDirectionEnum direction, int limit) {
        if (account == null) return LocalFuture.failed(1000);
        List<RecentContact> rows = new ArrayList<>(recentsOf(account).values());
        rows.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        if (anchor != null) {
            List<RecentContact> after = new ArrayList<>();
            for (RecentContact row : rows) {
                if (direction == QueryDirectionEnum.QUERY_OLD ? row.getTime() < anchor.getTime() : row.getTime() > anchor.getTime()) after.add(row);
            }
            rows = after;
        }
        return LocalFuture.success(rows.size() > limit ? new ArrayList<>(rows.subList(0, limit)) : rows);
    }

    @Override
    public synchronized void updateRecent(RecentContact recent) {
        if (account == null) return;
        LocalRecentContact row = recentsOf(account).get(recent.getContactId());
        if (row != null && row != recent) row.tag = recent.getTag();
    }

    @Override
    public void deleteRecentContact2(String peer, SessionTypeEnum sessionType) {
        LocalRecentContact row;
        synchronized (this) {
            row = account == null ? null : recentsOf(account).remove(peer);
        }
        if (row != null) notify("recentDeleted", row);
    }

    @Override
    public void clearUnreadCount(String peer, SessionTypeEnum sessionType) {
        LocalRecentContact row;
        synchronized (this) {
            row = account == null ? null : recentsOf(account).get(peer);
            if (row == null || row.unreadCount == 0) return;
            row.unreadCount = 0;
            for (LocalMessage message : session(peer)) {
                if (message.status == MsgStatusEnum.unread) message.status = MsgStatusEnum.read;
            }
        }
        notify("recent", Collections.singletonList(row));
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        if (account != null) {
            for (LocalRecentContact row : recentsOf(account).values()) total += row.unreadCount;
        }
        return total;
    }

    @Override
    public void setChattingAccount(String peer, SessionTypeEnum sessionType) {
        synchronized (this) {
            chatting = peer;
        }
        if (peer != null && !MSG_CHATTING_ACCOUNT_ALL.equals(peer)) clearUnreadCount(peer, sessionType);
    }

    // ---- users and friends

    /** Name and avatar of an account as the app's server registers them with NIM (null: unknown). */
    public volatile java.util.function.Function<String, String[]> profiles;

    static String[] profile(String account) {
        java.util.function.Function<String, String[]> known = INSTANCE.profiles;
        return known == null ? null : known.apply(account);
    }

    private LocalUser user(String id) {
        LocalUser user = users.get(id);
        if (user == null) users.put(id, user = new LocalUser(id));
        return user;
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String id) {
        return users.get(id);
    }

    /**
     * Only accounts already seen in this process are found, and unknown ids are left out of the
     * list, unlike NIM, which fetches their info from its server.
     */
    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> ids) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String id : ids) {
            if (users.containsKey(id)) found.add(users.get(id));
        }
        return LocalFuture.success(found);
    }

    /** Friend and black lists live on the app's own server; the IM side holds none. */
    @Override public boolean isMyFriend(String id) { return false; }
    /**
     * These always answer with no one here, unlike NIM, which returns the friends and blocked
     * accounts it keeps for the logged-in account.
     */
    @Override public List<String> getFriendAccounts() { return new ArrayList<>(); }
    @Override public List<String> getBlackList() { return new ArrayList<>(); }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
