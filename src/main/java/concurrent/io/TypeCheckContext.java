/*
 * Holds two descriptor objects and a flag. a passes the flag, both descriptors cast to b_2, and
 * its two type arguments to the static b_2.a in the resolve package, and returns that result.
 */
package concurrent.io;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.w0_2;

public final class TypeCheckContext implements kotlin.reflect.jvm.internal.impl.types.checker.c_2 {

    public final Object leftDescriptors;
    public final Object rightDescriptors;
    /**
     * The flag is not final, so a change made between calls is seen by the next call to a.
     */
    public boolean isErrorTypeEquals;

    public TypeCheckContext() {
        leftDescriptors = new ArrayList<>();
        rightDescriptors = new ArrayList<>();
    }

    @Override
    public final boolean a(w0_2 type, w0_2 superType) {
        return kotlin.reflect.jvm.internal.impl.resolve.b_2.a(
            isErrorTypeEquals,
            (kotlin.reflect.jvm.internal.impl.descriptors.b_2) leftDescriptors,
            (kotlin.reflect.jvm.internal.impl.descriptors.b_2) rightDescriptors,
            type,
            superType
        );
    }

    public TypeCheckContext(kotlin.reflect.jvm.internal.impl.descriptors.b_2 leftDescriptors,
            kotlin.reflect.jvm.internal.impl.descriptors.b_2 rightDescriptors, boolean isErrorTypeEquals) {
        this.isErrorTypeEquals = isErrorTypeEquals;
        this.leftDescriptors = leftDescriptors;
        this.rightDescriptors = rightDescriptors;
    }
}
