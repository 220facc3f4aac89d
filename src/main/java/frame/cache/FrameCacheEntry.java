/*
 * A cache slot that takes a TaskSnapshot in bind. It keeps the snapshot's timestamp, each item's
 * value keyed by position, and a fresh Meter for the whole snapshot plus one per item. These
 * fields stay null until bind runs, and each later call replaces all of them.
 */
package frame.cache;

import android.util.SparseArray;

import java.util.ArrayList;

import model.TaskSnapshot;
import tasks.Meter;

/**
 * 缓存元素
 */
public final class FrameCacheEntry extends CacheEntry {
    /**
     * 整体对应的对象
     */
    public Meter header;
    /**
     * 每个条目对应的对象
     */
    public SparseArray itemSlots;

    /**
     * Protected, so outside this package and its subclasses entries are made through
     * SlotFactoryImpl.create.
     */
    protected FrameCacheEntry(int index) {
        super(index);
    }

    public final void bind(TaskSnapshot obj) {
        this.snapshot = obj;
        this.timestamp = obj.getTimestamp();
        SparseArray sparseArray = new SparseArray();
        ArrayList it = obj.items;
        int size = it.size();
        for (int i = 0; i < size; i++) {
            // Reads each item's value at bind time, so later changes to an item are not seen here
            // until bind runs again.
            sparseArray.put(i, obj.getItem(i).value.get());
        }
        this.entries = sparseArray;
        this.header = new Meter();
        // Meters are created anew on every bind, so those from an earlier bind are dropped.
        this.itemSlots = new SparseArray();
        int size2 = it.size();
        for (int i2 = 0; i2 < size2; i2++) {
            this.itemSlots.put(i2, new Meter());
        }
    }
}
