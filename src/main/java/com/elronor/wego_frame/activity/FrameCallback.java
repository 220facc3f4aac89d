package com.elronor.wego_frame.activity;

/**
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
public interface FrameCallback {
}
