/*
 * Holds string key names plus integer codes for frame type (audio 1, video 2) and render source
 * (local 1, remote 2).
 */
package com.elronor.wego_core.manager.rtc.bean;

public interface RtcConstants {
    String KEY_FRAME_TYPE = "KEY_FRAME_TYPE";
    String KEY_UID = "KEY_UID";

    int FrameAudio = 0X01;
    int FrameVideo = 0X02;
    String KEY_RENDER_RESOURCE = "KEY_RENDER_RESOURCE";
    int RenderLocal = 0X01;
    int RenderRemote = 0X02;
}
