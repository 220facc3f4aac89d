package com.elronor.wego_frame.widget.cover;

/**
 * Callback interface that declares no methods, so implementers gain no behaviour.
 */
public interface CoverCallback {
}
