/*
 * Feeds IMMessage items to the RecyclerView and keeps per-message display state keyed by UUID,
 * namely which messages show a time header and each attachment's progress. The constructor
 * registers every holder class from MsgViewHolderFactory under its own view type, and getViewType
 * maps a message back through the factory to that type. Time flags are set by walking messages in
 * order against a reference, the last message that showed a time. deleteItem can pass a removed
 * message's header on to its neighbour.
 */
package com.elronor.wego_netease.uikit.session.module.list;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.elronor.wego_netease.uikit.recyclerview.holder.BaseViewHolder;
import com.elronor.wego_netease.uikit.recyclerview.holder.RecyclerViewHolder;
import com.elronor.wego_netease.uikit.session.container.Container;
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderCustomBase;
import com.elronor.wego_netease.uikit.session.viewholder.factory.MsgViewHolderFactory;
import com.calvenor.android.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    private final Set<String> timedItems = new ArraySet<>(0);
    private String messageId;

    private Map<String, Float> progresses = new ArrayMap<>();
    private ViewHolderEventListener viewHolderEventListener;
    private final Container container;
    private final Map<Class<? extends RecyclerViewHolder>, Integer> holder2ViewType = new ArrayMap<>();
    /**
     * Reference for calls made with fromEnd false; the update methods and deletions change it.
     */
    private IMMessage lastShowTimeItem;

    public Container getContainer() {
        return container;
    }

    public MsgAdapter(RecyclerView view, List<IMMessage> data, Container container) {
        super(view, data);

        int index = 0;
        // index grows before it is used, so types run 1, 2, 3 and so on, and 0 stays free as
        // getViewType's fallback when a message maps to no registered holder.
        for (Class<? extends RecyclerViewHolder> holder : MsgViewHolderFactory.getAllViewHolders()) {
            index += 1;
            // Only holders whose getGenericSuperclass is exactly the MsgViewHolderCustomBase class
            // get the custom item layout.
            if (holder.getGenericSuperclass() == MsgViewHolderCustomBase.class) {
                addItemType(index, R.layout.nim_message_custom_item, holder);
            } else {
                addItemType(index, R.layout.nim_message_item, holder);
            }
            holder2ViewType.put(holder, index);
        }

        this.container = container;
    }

    public interface ViewHolderEventListener {

        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);

        void onFailedBtnClick(IMMessage message);
    }

    public boolean needShowTime(IMMessage item) {
        return timedItems.contains(item.getUuid());
    }

    private boolean hideTimeAlways(IMMessage message) {
        // 隐藏通知消息，和聊天室消息的时间。
        return message.getSessionType() == SessionTypeEnum.ChatRoom || message.getMsgType() == MsgTypeEnum.notification;
    }

    // 更新时间显示
    public void updateShowTimeItem(IMMessage item, boolean fromEnd, boolean checkDirection) {
        // fromEnd drops the reference so the first eligible item shows its time; the new reference
        // is stored only when checkDirection is true.
        IMMessage lastShowTimeItem = fromEnd ? null : this.lastShowTimeItem;
        lastShowTimeItem = setShowTimeFlag(item, lastShowTimeItem) ? item : lastShowTimeItem;

        if (checkDirection) {
            this.lastShowTimeItem = lastShowTimeItem;
        }
    }

    /**
     * Returns true when item shows a time and should become the next reference. Example: with
     * preItem at 10:00:00, an item at 10:03:00 gives 180000 ms, under 300000, so no time; one at
     * 10:06:00 gives 360000 and shows. An equal timestamp also shows, and a negative interval
     * counts as under five minutes.
     */
    private boolean setShowTimeFlag(IMMessage item, IMMessage preItem) {
        boolean show = false;
        // Notifications and chat-room messages never show a time and never become the reference,
        // whatever their timestamp.
        if (hideTimeAlways(item)) {
            setShowTime(item, false);
        } else if (preItem == null) {
            setShowTime(item, true);
            show = true;
        } else {
            long time = preItem.getTime();
            long itemTime = item.getTime();
            long interval = itemTime - time;
            if (interval == 0) {
                setShowTime(item, true);
                show = true;
            } else if (interval < 5 * 60 * 1000L) {
                setShowTime(item, false);
            } else {
                show = true;
                setShowTime(item, true);
            }
        }
        return show;
    }

    // 更新时间显示
    public void updateShowTimeItem(List<IMMessage> items, boolean fromEnd, boolean update) {
        // Walks the list in order, and each item that shows a time becomes the reference, so
        // messages within five minutes of the last shown one stay hidden. With update false the
        // stored reference is unchanged.
        IMMessage lastShowTimeItem = fromEnd ? null : this.lastShowTimeItem;
        for (IMMessage item : items) {
            lastShowTimeItem = setShowTimeFlag(item, lastShowTimeItem) ? item : lastShowTimeItem;
        }
        if (update) {
            this.lastShowTimeItem = lastShowTimeItem;
        }
    }

    // 标记消息是否要显示时间
    private void setShowTime(IMMessage message, boolean show) {
        if (show) {
            timedItems.add(message.getUuid());
        } else {
            timedItems.remove(message.getUuid());
        }
    }

    // 删除项并且更新被删除项的后一项的时间（如果需要）
    public void deleteItem(IMMessage messageItem, boolean isRelocateTime) {
        if (messageItem == null) {
            return;
        }
        // A linear scan using isTheSame; when nothing matches, index ends equal to the size and
        // the call does nothing. Relocation runs after removal, against the shortened list.
        int index = 0;
        for (IMMessage item : getData()) {
            if (item.isTheSame(messageItem)) {
                break;
            }
            index++;
        }
        if (index >= getDataSize()) {
            return;
        }
        remove(index);
        if (isRelocateTime) {
            relocateShowTimeItemAfterDelete(messageItem, index);
        }
    }

    private void relocateShowTimeItemAfterDelete(IMMessage messageItem, int index) {
        if (!needShowTime(messageItem)) {
            return;
        }
        setShowTime(messageItem, false); // 删除这条消息的时间
        if (getDataSize() <= 0) {
            lastShowTimeItem = null;
            return;
        }
        // After removal the message that followed the deleted one sits at index; if the deleted
        // one was last, index equals the new size and the new last item is used. Example: deleting
        // index 4 of 5 leaves 4 items, so getItem(3) takes the time.
        IMMessage nextItem = index == getDataSize() ? getItem(index - 1) : getItem(index);
        // A neighbour that never shows time cannot inherit it. If the deleted message was the
        // reference, the reference becomes the last remaining flagged item, scanning from the end,
        // or null if there is none.
        if (hideTimeAlways(nextItem)) {
            setShowTime(nextItem, false);
            if (lastShowTimeItem != null && lastShowTimeItem.isTheSame(messageItem)) {
                lastShowTimeItem = null;
                // 从后往前找到最后一条显示时间的消息
                for (int i = getDataSize() - 1; i >= 0; i--) {
                    IMMessage item = getItem(i);
                    if (needShowTime(item)) {
                        lastShowTimeItem = item;
                        break;
                    }
                }
            }
        } else {
            // nextItem 显示时间
            setShowTime(nextItem, true);
            // 更新最近一条显示时间消息 lastShowTimeItem
            if (lastShowTimeItem == null || lastShowTimeItem.isTheSame(messageItem)) {
                // The neighbour becomes the reference only if there was none or the deleted
                // message was the reference; any other reference stays.
                lastShowTimeItem = nextItem;
            }
        }
    }

    public void setUuid(String uuid) {
        this.messageId = uuid;
    }

    public String getUuid() {
        return messageId;
    }

    // adapter通过这个来获取view type，并进行holder绑定
    @Override
    public int getViewType(IMMessage item) {
        int viewType = 0;
        if (holder2ViewType != null) {
            Class<? extends RecyclerViewHolder> clazz = MsgViewHolderFactory.getViewHolderByType(item);
            if (clazz != null) {
                Integer typeObj = holder2ViewType.get(clazz);
                viewType = typeObj != null ? typeObj : viewType;
            }
        }
        return viewType;
    }

    @Override
    public String getItemKey(IMMessage item) {
        return item.getUuid();
    }

    public float getProgress(IMMessage message) {
        Float progress = progresses.get(message.getUuid());
        return progress == null ? 0 : progress;
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    public void setEventListener(ViewHolderEventListener listener) {
        this.viewHolderEventListener = listener;
    }

    public ViewHolderEventListener getEventListener() {
        return viewHolderEventListener;
    }
}
