/*
 * Looks up cache entries by a task's id. It first checks the entry last hit, then the slots
 * SparseArray keyed by index. findSlot only reads; it adds nothing to slots and never updates
 * lastHit.
 */
package frame.cache;

import android.util.SparseArray;

import factories.DefaultSlotFactory;
import tasks.Task;

/**
 * 缓存元素的查询类
 */
public final class SlotCache {
    /**
     * 缓存元素的工厂
     */
    public final SlotFactory factory;
    /**
     * 已缓存的元素
     */
    public final SparseArray slots;

    /**
     * 上一次命中的元素
     */
    public volatile CacheEntry lastHit;

    public SlotCache(DefaultSlotFactory factory) {
        super();
        this.slots = new SparseArray();
        this.factory = factory;
    }

    /**
     * 查询拥有指定序号的元素
     * @param task 带有序号的对象
     * @return 对应的缓存元素，不存在时为null
     */
    public final CacheEntry findSlot(Task task) {
        int i = task.id;
        CacheEntry cacheEntry;
        // Reads lastHit under the lock, so the null check and the index check see one consistent
        // entry.
        synchronized (this) {
            CacheEntry cacheEntry2 = this.lastHit;
            // A lastHit with another index counts as a miss. Example: task id 7 with lastHit at
            // index 3 falls through to slots.get(7).
            if (cacheEntry2 == null || cacheEntry2.index != i) {
                cacheEntry = null;
            } else {
                cacheEntry = this.lastHit;
            }
        }
        // The SparseArray read happens outside the lock. The method returns null when neither the
        // last hit nor the slots hold the id.
        return cacheEntry != null ? cacheEntry : (CacheEntry) this.slots.get(i);
    }
}
