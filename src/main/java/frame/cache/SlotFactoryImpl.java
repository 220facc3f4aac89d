/*
 * Creates a new, unbound FrameCacheEntry for each index requested and keeps no record of it.
 */
package frame.cache;

import pool.FramePool;

/**
 * 缓存元素的工厂类实现
 */
public final class SlotFactoryImpl implements SlotFactory {
    public FramePool framePool;

    @Override // frame.cache.SlotFactory
    public final FrameCacheEntry create(int index) {
        return new FrameCacheEntry(index);
    }
}
