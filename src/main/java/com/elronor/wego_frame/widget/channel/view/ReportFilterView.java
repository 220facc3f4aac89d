/*
 * A MessageView that keeps messages by route. With filterType 0 it keeps the sendImageReport and
 * sendTextReport routes; with any other value it keeps sendMessageReport messages whose
 * attachment's first value is 3 or 12. For each type, accepts returns true exactly when
 * filterMessage returns null, so the two methods must be changed together. Route matching is
 * case-sensitive, and a null route matches nothing.
 */
package com.elronor.wego_frame.widget.channel.view;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.im.bean.message.ChatRoomMessage;

import kotlin.text.StringsKt;

public final class ReportFilterView extends MessageView {
    public int filterType;

    /**
     * Normalises the type: 1 stays 1 and any other value becomes 0, so for example 5 is treated as
     * 0.
     */
    public ReportFilterView(Context context, int filterType) {
        this(context, (AttributeSet) null, filterType != 1 ? 0 : 1);
    }

    @Override // com.elronor.wego_frame.widget.channel.view.MessageView
    public final boolean accepts(ChatRoomMessage chatRoomMessage) {
        switch (this.filterType) {
            case 0:
                Intrinsics.checkNotNullParameter(chatRoomMessage, "chatRoomMessage");
                // Returns true for every route except the two image and text report routes, which
                // filterMessage keeps.
                return (StringsKt.equals("sendImageReport", chatRoomMessage.getRoute(), false) || StringsKt.equals("sendTextReport", chatRoomMessage.getRoute(), false)) ? false : true;
            default:
                Intrinsics.checkNotNullParameter(chatRoomMessage, "chatRoomMessage");
                // Returns false only for sendMessageReport messages with attachment value 3 or 12;
                // the attachment is read only when the route matches.
                return !StringsKt.equals("sendMessageReport", chatRoomMessage.getRoute(), false) || (chatRoomMessage.getAttachment().getFirst() != 3 && chatRoomMessage.getAttachment().getFirst() != 12);
        }
    }

    @Override // com.elronor.wego_frame.widget.channel.view.MessageView
    public final ChatRoomMessage filterMessage(ChatRoomMessage chatRoomMessage) {
        switch (this.filterType) {
            case 0:
                Intrinsics.checkNotNullParameter(chatRoomMessage, "chatRoomMessage");
                if (StringsKt.equals("sendImageReport", chatRoomMessage.getRoute(), false) || StringsKt.equals("sendTextReport", chatRoomMessage.getRoute(), false)) {
                    return chatRoomMessage;
                }
                return null;
            default:
                Intrinsics.checkNotNullParameter(chatRoomMessage, "chatRoomMessage");
                // Intrinsics.areEqual is exact and null-safe, so it matches what StringsKt.equals
                // with ignoreCase false does in accepts.
                if (Intrinsics.areEqual(chatRoomMessage.getRoute(), "sendMessageReport") && (chatRoomMessage.getAttachment().getFirst() == 3 || chatRoomMessage.getAttachment().getFirst() == 12)) {
                    return chatRoomMessage;
                }
                return null;
        }
    }

    public ReportFilterView(Context context, AttributeSet attributeSet, int filterType) {
        // Passes 4 as the flags; since 4 & 2 is 0, the attribute set is forwarded to FrameLayout.
        super(context, attributeSet, 4);
        // Set after the super constructor returns, so code that runs during MessageView's
        // constructor sees filterType 0.
        this.filterType = filterType;
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
