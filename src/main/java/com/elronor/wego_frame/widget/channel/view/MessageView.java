/*
 * A FrameLayout that shows chat messages in a RecyclerView backed by MessageSpannableAdapter, with
 * a hidden "new messages" tip overlaid at the bottom. The constructor builds both views, registers
 * the view as the adapter's MessageViewCallback, subscribes to user updates into a JobRegistry,
 * and adds a MessageViewScrollListener. The scroll listener and the tip's click handler share
 * pendingRefresh, adapter, layoutManager and bottomTipView. accepts and filterMessage are hooks
 * that subclasses such as ReportFilterView override. onDetachedFromWindow cancels the
 * subscriptions.
 */
package com.elronor.wego_frame.widget.channel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obdarel.sdk.pri_mini.JobKitKt;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.layoutmanager.DividerItemDecoration;
import com.elronor.wego_component.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.elronor.wego_core.dimens.Dimens;
import com.elronor.wego_core.im.bean.message.ChatRoomMessage;
import com.elronor.wego_frame.widget.channel.adapter.MessageSpannableAdapter;
import com.calvenor.android.R;

import callback.MessageViewCallback;

import jobs.JobRegistry;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.blankj.utilcode.util.ColorUtils;

public class MessageView extends FrameLayout implements MessageViewCallback {
    public static final int $stable = 0;

    /**
     * Public so that MessageViewScrollListener can read the item count and re-bind items.
     */
    public final MessageSpannableAdapter adapter;

    public final AppCompatTextView bottomTipView;

    public final ScrollSpeedLinearLayoutManger layoutManager;

    /**
     * While true, the scroll listener re-binds every item when the next drag starts and then
     * clears the flag; a tap on the tip also clears it.
     */
    public boolean pendingRefresh;

    public final RecyclerView recyclerView;

    public final JobRegistry subscriptions;
    public int anchorPosition = -1;

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The user-update job is registered only in the constructor, so once the view is detached
        // it no longer receives updates, even if it is attached again.
        this.subscriptions.cancelAll();
    }

    /**
     * The base view accepts nothing: after the null check it returns false for every message.
     */
    public boolean accepts(ChatRoomMessage chatRoomMessage) {
        Intrinsics.checkNotNullParameter(chatRoomMessage, "chatRoomMessage");
        return false;
    }

    public final MessageSpannableAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * The base view passes every message through unchanged; ReportFilterView overrides this and
     * returns null for messages it drops.
     */
    public ChatRoomMessage filterMessage(ChatRoomMessage chatRoomMessage) {
        Intrinsics.checkNotNullParameter(chatRoomMessage, "chatRoomMessage");
        return chatRoomMessage;
    }

    /** A message view built in code, without attributes. */
    public MessageView(Context context) {
        this(context, null, 2);
    }

    /**
     * Bit 2 of flags drops the attribute set: flags 2 passes null to FrameLayout, while
     * ReportFilterView passes 4, and 4 & 2 = 0, so its attribute set is forwarded. The default
     * style attribute is always 0.
     */
    public MessageView(Context context, AttributeSet attributeSet, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.adapter = new MessageSpannableAdapter();
        this.subscriptions = new JobRegistry();
        this.layoutManager = new ScrollSpeedLinearLayoutManger(context);
        // -1 means MATCH_PARENT, so the list fills this frame in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(layoutParams);
        // Mode 2 is OVER_SCROLL_NEVER, so no edge glow appears at the ends of the list.
        recyclerView.setOverScrollMode(2);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setLayoutManager(this.layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        // With the animator removed, item inserts, removals and changes are not animated.
        recyclerView.setItemAnimator(null);
        // Adds a 12dp gap between items along the layout manager's orientation, drawn in a
        // transparent colour.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, this.layoutManager.getOrientation(), Dimens.dp2px(12.0f), R.color.black_transparent_0));
        recyclerView.setAdapter(this.adapter);
        // Tells the RecyclerView that adapter changes do not change its own size, so updates skip
        // re-measuring the list itself.
        recyclerView.setHasFixedSize(true);
        this.recyclerView = recyclerView;
        addView(this.recyclerView);
        // subscribe to user update events; the job is cancelled on detach
        JobKitKt.addTo(MessageUserUpdateHandlerKt.receiveUserUpdates(this), this.subscriptions);
        // Builds a property reference to the adapter's _delegate so the delegated setter below can
        // be called from Java.
        KProperty property = Reflection.property1(new PropertyReference1Impl(MessageSpannableAdapter.class, "_delegate", "get_delegate()Lcallback/MessageViewCallback;", 0));
        // Installs this view as the adapter's MessageViewCallback, which lets the adapter call
        // back into the view.
        this.adapter.actionListenerDelegate.setValue(this.adapter, property, this);
        AppCompatTextView appCompatTextView = new AppCompatTextView(context, null);
        // Width is WRAP_CONTENT (-2) and height is the extra-large margin from Dimens, giving a
        // pill sized to its text.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, Dimens.INSTANCE.getMarginXLarge());
        // Pins the tip to the bottom-start corner of the frame.
        layoutParams2.gravity = 8388691;
        layoutParams2.bottomMargin = Dimens.dp2px(0.0f);
        appCompatTextView.setLayoutParams(layoutParams2);
        // Unit 2 is scaled pixels, so the text is 12sp and follows the user's font scale.
        appCompatTextView.setTextSize(2, 12.0f);
        appCompatTextView.setBackgroundResource(R.drawable.ic_audio_message_new_background);
        appCompatTextView.setGravity(17);
        appCompatTextView.setCompoundDrawablePadding(Dimens.dp2px(3.0f));
        ViewsKt.setDrawableRight(appCompatTextView, R.drawable.ic_audio_message_new_anchor);
        appCompatTextView.setText(context.getString(com.elronor.wego_core.R.string.message_view_bottom_tip));
        appCompatTextView.setTextColor(ColorUtils.getColor(com.elronor.wego_core.R.color.color_ff292e2e));
        appCompatTextView.setPadding(Dimens.dp2px(10.0f), Dimens.dp2px(1.0f), Dimens.dp2px(10.0f), Dimens.dp2px(6.0f));
        // The tip starts hidden; both its own click handler and the scroll listener hide it again.
        ViewsKt.setGone(appCompatTextView);
        // A tap on the tip jumps to the newest message and hides the tip.
        appCompatTextView.setOnClickListener(clicked -> {
            ViewsKt.setGone(appCompatTextView);
            this.pendingRefresh = false;
            // Math.max keeps the target at 0 when the adapter is empty, rather than -1.
            this.recyclerView.smoothScrollToPosition(Math.max(this.adapter.getItemCount() - 1, 0));
        });
        this.bottomTipView = appCompatTextView;
        addView(this.bottomTipView);
        // Registered last, after bottomTipView is assigned, because the listener reads that field.
        this.recyclerView.addOnScrollListener(new MessageViewScrollListener(this));
    }
}
