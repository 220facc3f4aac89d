/*
 * Keeps a name, label and item list for each instance, plus one set that every instance shares.
 * Its getters return null instead of a value when CrashGuard has disabled the class or object, or
 * when the read throws.
 */
package app.room.view;

import crash.CrashGuard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    /**
     * Being static, one set serves every instance; CopyOnWriteArraySet copies its array on each
     * write, so readers can iterate without locking.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public final String name;
    public final String label;
    public final List items;

    public ListenerRegistry(String name, List items, String label) {
        this.name = name;
        this.label = label;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (CrashGuard.isDisabled(ListenerRegistry.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable e) {
            CrashGuard.handleError(ListenerRegistry.class, e);
            return null;
        }
    }

    public final String getName() {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            return name;
        } catch (Throwable e) {
            CrashGuard.handleError(this, e);
            return null;
        }
    }
}
