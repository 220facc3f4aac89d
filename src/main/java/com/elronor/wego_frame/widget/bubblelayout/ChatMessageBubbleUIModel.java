/*
 * Holds what is needed to draw one chat bubble: an optional drawable resource id, an optional
 * image URL and an int bubble type. It is a value type: equals, hashCode and toString use all
 * three fields, and loading the class constructs a RoomHelper once.
 */
package com.elronor.wego_frame.widget.bubblelayout;

import app.room.view.RoomHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageBubbleUIModel {
    public final Integer bubbleDrawRes;
    public final String bubbleUrl;
    public final int bubbleType;

    static {
        new RoomHelper();
    }

    public ChatMessageBubbleUIModel(Integer bubbleDrawRes, String bubbleUrl, int type) {
        this.bubbleDrawRes = bubbleDrawRes;
        this.bubbleUrl = bubbleUrl;
        this.bubbleType = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessageBubbleUIModel)) {
            return false;
        }
        ChatMessageBubbleUIModel other = (ChatMessageBubbleUIModel) obj;
        // Intrinsics.areEqual compares without throwing on null, so two models that both have no
        // drawable or no URL still count as equal.
        return Intrinsics.areEqual(this.bubbleDrawRes, other.bubbleDrawRes) && Intrinsics.areEqual(this.bubbleUrl, other.bubbleUrl) && this.bubbleType == other.bubbleType;
    }

    @Override
    public final int hashCode() {
        // Example: drawRes null, url null, type 5 gives 0*31 = 0, then (0 + 0)*31 = 0, then 0 + 5
        // = 5.
        int hashCode = (this.bubbleDrawRes == null ? 0 : this.bubbleDrawRes.hashCode()) * 31;
        return Integer.hashCode(this.bubbleType) + ((hashCode + (this.bubbleUrl != null ? this.bubbleUrl.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "ChatMessageBubbleUIModel(bubbleDrawRes=" + this.bubbleDrawRes + ", bubbleUrl=" + this.bubbleUrl + ", bubbleType=" + this.bubbleType + ")";
    }
}
