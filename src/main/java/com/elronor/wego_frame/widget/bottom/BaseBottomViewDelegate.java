/*
 * Receives the six bottom bar taps that BaseBottomView relays.
 */
package com.elronor.wego_frame.widget.bottom;

public interface BaseBottomViewDelegate {
    void onGiftClick();

    void onInviteClick();

    void onMicClick();

    void onMoreClick();

    void onShareClick();

    void onSpeakerClick();
}
