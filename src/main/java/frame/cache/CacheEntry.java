/*
 * Base record for a cache slot: a fixed index plus a timestamp, snapshot and per-position values
 * that subclasses fill in.
 */
package frame.cache;

import android.util.SparseArray;

import model.TaskSnapshot;

/**
 * 缓存元素基类
 */
public abstract class CacheEntry {
    /**
     * 元素的序号
     */
    public final int index;
    /**
     * Set from the snapshot's timestamp when FrameCacheEntry.bind runs.
     */
    public long timestamp;
    /**
     * 已缓存的对象
     */
    public TaskSnapshot snapshot;
    /**
     * 已缓存的key-value
     */
    public SparseArray entries;

    public CacheEntry(int i) {
        super();
        index = i;
    }
}
