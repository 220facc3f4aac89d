package com.elronor.wego_frame.widget.entrance;

/**
 * Callback interface that declares no methods, so implementers gain no behaviour.
 */
public interface EntranceCallback {
}
