/*
 * Binds one IMMessage into a shared chat row with avatars, time header, send status and read mark,
 * and hosts a subclass content view inside the bubble container. convert stores the row view and
 * message; inflate looks up the shared views and fills the container with the subclass layout;
 * refresh then fills the shared parts and ends with bindContentView. Subclasses supply
 * getContentResId, inflateContentView and bindContentView, and may override hooks such as
 * isShowBubble, isMiddleItem, isShowHeadImage and onItemClick. Time visibility and click targets
 * come from the owning MsgAdapter.
 */
package com.elronor.wego_netease.uikit.session.viewholder.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvovo.core.event.CoreManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_core.coil.CoilLoaderKt;
import com.elronor.wego_core.kit.TimeKit;
import com.elronor.wego_core.user.bean.P2PUserCacheInfo;
import com.elronor.wego_core.user.bean.RequestUserTTParam;
import com.elronor.wego_core.user.core.IUserCore;
import com.elronor.wego_netease.cache.uinfo.OfficialSecretaryChecker;
import com.elronor.wego_netease.uikit.NimUIKit;
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.elronor.wego_netease.uikit.recyclerview.holder.BaseViewHolder;
import com.elronor.wego_netease.uikit.recyclerview.holder.RecyclerViewHolder;
import com.elronor.wego_netease.uikit.session.module.list.MsgAdapter;
import com.calvenor.android.R;

import java.util.Map;

/**
 * 聊天消息ViewHolder基类
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    /**
     * Set in refresh; being protected, subclasses can attach the same long-press handling to their
     * own views.
     */
    protected View.OnLongClickListener longClickListener;
    protected BaseMultiItemFetchLoadAdapter adapter;
    protected IMMessage message;

    protected FrameLayout contentContainer;
    private UserAvatarView userAvatarLeft;
    private UserAvatarView userAvatarRight;
    private ShapeableImageView avatarLeft;
    private ShapeableImageView avatarRight;
    protected TextView timeTextView;
    protected AppCompatImageView messageItemRead;
    protected ProgressBar progressBar;
    protected View alertButton;


    /**
     * Row view of the current bind, set in convert; findViewById searches it, so lookups work only
     * after convert.
     */
    protected View view;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /**
     * The adapter passed in must be a MsgAdapter, otherwise this cast throws ClassCastException.
     */
    public final MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    public boolean isShowBubble() {
        return true;
    }

    public boolean isMiddleItem() {
        return false;
    }

    public int leftBackground() {
        return R.drawable.nim_message_item_left;
    }

    public int rightBackground() {
        return R.drawable.nim_message_item_right;
    }

    /**
     * The listeners set in refresh call these static entry points, each of which forwards to the
     * matching private handler of the given holder.
     */
    public static void dispatchItemClick(MsgViewHolderBase viewHolder, View view) {
        viewHolder.handleItemClick(view);
    }

    public static boolean dispatchItemLongClick(MsgViewHolderBase viewHolder, View view) {
        return viewHolder.handleLongClick(view);
    }

    public static void dispatchFailedBtnClick(MsgViewHolderBase viewHolder, View view) {
        viewHolder.handleFailedBtnClick(view);
    }


    public static void dispatchLeftAvatarClick(MsgViewHolderBase viewHolder, View view) {
        viewHolder.handleLeftAvatarClick(view);
    }

    private boolean handleLongClick(View clickView) {
        // If a subclass handles the press in onItemLongClick, the adapter listener is not called.
        // Otherwise the listener receives the bubble container, the whole row and the message.
        // true is returned only when the listener was called.
        if (!onItemLongClick() && getMsgAdapter().getEventListener() != null) {
            getMsgAdapter().getEventListener().onViewHolderLongClick(contentContainer, view, message);
            return true;
        }
        return false;
    }

    private void handleFailedBtnClick(View clickView) {
        // Reached only through the alert button listener, which is attached only when the adapter
        // has an event listener.
        getMsgAdapter().getEventListener().onFailedBtnClick(message);
    }

    private void handleItemClick(View view) {
        onItemClick();
    }

    private void handleLeftAvatarClick(View view) {
        onLeftAvatarClick();
    }


    private void loadBuddyAvatar(UserAvatarView userAvatar, IMMessage message) {
        // 单聊对方头像或者群聊\讨论组成员头像
        String fromAccount = message.getFromAccount();
        if (fromAccount == null) {
            Intrinsics.throwNpe();
        }
        // For a robot message sent by the robot itself, the avatar shown is the robot account's
        // rather than the sender's.
        if (message.getMsgType() == MsgTypeEnum.robot) {
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            if (attachment.isRobotSend()) {
                fromAccount = attachment.getFromRobotAccount();
            }
        }

        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(fromAccount);
        String resource = info != null ? info.getAvatar() : null;
        CoilLoaderKt.loadAvatar(userAvatar.avatar(), resource, 200, R.drawable.nim_avatar_default);
        if (fromAccount != null) {
            // The account is parsed as a long, so it must be a numeric string. With no cached user
            // info the headwear is not touched; a missing headwear URL is passed as an empty
            // string.
            P2PUserCacheInfo cacheInfo = CoreManager.getCore(IUserCore.class).getP2PCacheUserInfoByUid(Long.parseLong(fromAccount), false, RequestUserTTParam.Companion.initP2PTTParam(-1));
            if (cacheInfo == null) {
                return;
            }
            userAvatar.loadUserHeaderWear(cacheInfo.getHeadwearUrl() != null ? cacheInfo.getHeadwearUrl() : "");
        }

    }


    private void setOnClickListener() {

        // Item clicks go to onItemClick and left-portrait clicks to onLeftAvatarClick; the retry
        // button is wired only when an event listener exists.
        if (getMsgAdapter().getEventListener() != null) {
            alertButton.setOnClickListener(v -> dispatchFailedBtnClick(this, v));
        }

        contentContainer.setOnClickListener(v -> dispatchItemClick(this, v));

        avatarLeft.setOnClickListener(v -> dispatchLeftAvatarClick(this, v));
    }

    private void onLeftAvatarClick() {
        // Only incoming messages open a profile. Robot uids recognised by OfficialSecretaryChecker
        // are skipped; any other sender routes to the user info page with the account as userId.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            return;
        }
        String fromAccount = message.getFromAccount();
        if (OfficialSecretaryChecker.isRobotUid(fromAccount)) {
            return;
        }
        ARouter.getInstance().build("/user/activity/info")
                .withString("userId", fromAccount)
                .navigation();
    }

    /**
     * 长按事件响应处理函数。子类复写此函数则可以处理长按事件
     *
     * @return 是否处理了长按事件
     */
    public boolean onItemLongClick() {
        return false;
    }

    private void setContent() {
        // Rows that hide the bubble and are not middle items keep the layout's own constraints.
        if (!isShowBubble() && !isMiddleItem()) {
            return;
        }
        ConstraintLayout messageItemBody = view.findViewById(R.id.message_item_body);
        ConstraintSet constraintSet = new ConstraintSet();
        // Rows are reused, so each side is both connected and cleared: a row first bound to a sent
        // message must lose its end anchor when rebound to a received one. Middle items are
        // centred and keep their background; received ones anchor at start with leftBackground,
        // sent ones at end with rightBackground.
        constraintSet.clone(messageItemBody);
        if (isMiddleItem()) {
            constraintSet.connect(R.id.message_item_content, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.message_item_content, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else if (isReceivedMessage()) {
            constraintSet.connect(R.id.message_item_content, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.clear(R.id.message_item_content, ConstraintSet.END);
            contentContainer.setBackgroundResource(leftBackground());
        } else {
            constraintSet.clear(R.id.message_item_content, ConstraintSet.START);
            constraintSet.connect(R.id.message_item_content, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            contentContainer.setBackgroundResource(rightBackground());
        }
        constraintSet.applyTo(messageItemBody);
    }

    private void setHeadImageView() {
        // leftAvatarView is the avatar on the sender's side, left for received messages and right
        // for sent ones. The opposite avatar is always hidden, and the sender's avatar shows only
        // for non-middle rows when isShowHeadImage is true.
        UserAvatarView leftAvatarView = isReceivedMessage() ? userAvatarLeft : userAvatarRight;
        UserAvatarView rightAvatarView = isReceivedMessage() ? userAvatarRight : userAvatarLeft;
        rightAvatarView.setVisibility(View.GONE);
        if (!isShowHeadImage()) {
            leftAvatarView.setVisibility(View.GONE);
        } else if (isMiddleItem()) {
            leftAvatarView.setVisibility(View.GONE);
        } else {
            leftAvatarView.setVisibility(View.VISIBLE);

            loadBuddyAvatar(leftAvatarView, message);
        }
    }

    private void setReadReceipt() {
        if (this.message.isRemoteRead()) {
            messageItemRead.setVisibility(View.VISIBLE);
        } else {
            messageItemRead.setVisibility(View.GONE);
        }
    }

    private void setStatus() {
        // Incoming messages never show progress or retry. For outgoing ones, a local extension
        // with the isBlackListed key shows the alert whatever the status. Otherwise fail shows the
        // alert, sending shows the spinner, and any other status hides both.
        if (message.getDirect().getValue() == MsgDirectionEnum.In.getValue()) {
            progressBar.setVisibility(View.GONE);
            alertButton.setVisibility(View.GONE);
        } else {
            MsgStatusEnum status = message.getStatus();
            Map<String, Object> map = message.getLocalExtension();

            if (map != null && map.containsKey("isBlackListed")) {
                progressBar.setVisibility(View.GONE);
                alertButton.setVisibility(View.VISIBLE);
            } else {
                switch (status) {
                    case fail:
                        progressBar.setVisibility(View.GONE);
                        alertButton.setVisibility(View.VISIBLE);
                        break;
                    case sending:
                        progressBar.setVisibility(View.VISIBLE);
                        alertButton.setVisibility(View.GONE);
                        break;
                    default:
                        progressBar.setVisibility(View.GONE);
                        alertButton.setVisibility(View.GONE);
                        break;
                }
            }

        }
    }

    private void setTimeTextView() {
        // Visibility follows the adapter's flags from updateShowTimeItem and deletions; nothing is
        // computed here.
        if (getMsgAdapter().needShowTime(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            String time = TimeKit.getChatTimeShowString(message.getTime(), false);
            timeTextView.setText(time);
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    public final void setGravity(View v, int gravity) {
        // The cast requires v to sit in a FrameLayout; the params are changed in place without
        // calling setLayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        layoutParams.gravity = gravity;
    }


    public abstract void bindContentView();

    public abstract void inflateContentView();

    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public void downloadAttachment() {
        // Messages whose attachment is not a FileAttachment, including a null one, are skipped.
        if (message.getAttachment() == null || !(message.getAttachment() instanceof FileAttachment)) {
            return;
        }
        NIMClient.getService(MsgService.class).downloadAttachment(message, true);
    }

    public boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Every given view gets the same width and height; each must already have layout params.
     */
    public void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.width = width;
            para.height = height;
            view.setLayoutParams(para);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, IMMessage item, int position, boolean isScrolling) {
        // Order matters: inflate needs view, refresh needs the looked-up views and message, and
        // bindHolder runs last.
        this.view = helper.getConvertView();
        this.message = item;

        inflate();
        refresh();
        bindHolder(helper);
    }

    /**
     * 当返回为true时候，每次都重新加载内容布局
     */
    public boolean forceInflateContent() {
        return false;
    }

    public void bindHolder(BaseViewHolder helper) {
    }

    public abstract int getContentResId();

    public final void inflate() {
        timeTextView = (TextView) findViewById(R.id.message_item_time);
        avatarLeft = (ShapeableImageView) findViewById(R.id.message_item_portrait_left);
        avatarRight = (ShapeableImageView) findViewById(R.id.message_item_portrait_right);

        userAvatarLeft = (UserAvatarView) findViewById(R.id.message_item_user_portrait_left);
        userAvatarRight = (UserAvatarView) findViewById(R.id.message_item_user_portrait_right);

        alertButton = findViewById(R.id.message_item_alert);
        progressBar = (ProgressBar) findViewById(R.id.message_item_progress);
        contentContainer = (FrameLayout) findViewById(R.id.message_item_content);
        messageItemRead = (AppCompatImageView) findViewById(R.id.message_item_read);

        // By default the subclass layout is inflated only into an empty container, so a reused row
        // keeps its content views; forceInflateContent true clears and re-inflates on every bind.
        if (forceInflateContent()) {
            contentContainer.removeAllViews();
            View.inflate(view.getContext(), getContentResId(), contentContainer);
        } else if (contentContainer.getChildCount() == 0) {
            View.inflate(view.getContext(), getContentResId(), contentContainer);
        }

        // Runs after the content layout exists, so subclasses can look up their own views here.
        inflateContentView();
    }

    public void onItemClick() {

    }

    public final void refresh() {
        // bindContentView comes last, after the shared views and bubble constraints are set.
        setHeadImageView();
        setTimeTextView();
        setStatus();
        setOnClickListener();
        setLongClickListener();
        setContent();
        setReadReceipt();
        bindContentView();
    }

    public boolean isShowHeadImage() {
        return true;
    }

    private void setLongClickListener() {
        // A new listener is created and set on every bind, routing long presses through
        // dispatchItemLongClick.
        longClickListener = (View view1) -> dispatchItemLongClick(MsgViewHolderBase.this, view1);
        contentContainer.setOnLongClickListener(longClickListener);
    }
}
