package com.lanvovo.core.event;

/**
 * Marker of a core interface that CoreManager hands out.
 */
public interface IBaseCore {
}
