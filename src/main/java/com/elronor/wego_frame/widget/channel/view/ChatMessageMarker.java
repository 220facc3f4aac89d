/*
 * Marker interface that declares no methods, so implementers gain no behaviour.
 */
package com.elronor.wego_frame.widget.channel.view;

public interface ChatMessageMarker {
}
