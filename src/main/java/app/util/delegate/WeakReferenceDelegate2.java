/*
 * Property delegate that keeps the assigned value only through a weak reference, so the property
 * does not keep its target alive. Reads return null before any write or after the referent has
 * been collected. Every kind behaves the same way, and both getter and setter reject a null owner
 * or property.
 */
package app.util.delegate;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.reflect.KProperty;

public final class WeakReferenceDelegate2 {

    // Selects which of the merged delegate variants this instance acts as
    public final int kind;
    /**
     * Stays null until the first setValue call; each write replaces it with a new reference.
     */
    public WeakReference ref;

    public WeakReferenceDelegate2(int kind) {
        this.kind = kind;
    }

    public final Object getValue(Object thisRef, KProperty property) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                WeakReference weakReference = this.ref;
                if (weakReference != null) {
                    // get returns null once the referent has been garbage collected, so callers
                    // must handle null even after a write.
                    return weakReference.get();
                }
                return null;
            default:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                WeakReference weakReference2 = this.ref;
                if (weakReference2 != null) {
                    return weakReference2.get();
                }
                return null;
        }
    }

    public final void setValue(Object thisRef, KProperty property, Object value) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // Storing null produces a reference whose get returns null, which makes reads
                // behave like the unset state.
                this.ref = new WeakReference(value);
                break;
            default:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.ref = new WeakReference(value);
                break;
        }
    }
}
