/*
 * At class load, finds the public Throwable.addSuppressed(Throwable) method by reflection and
 * keeps it in ADD_SUPPRESSED_METHOD, which is null when no matching method exists.
 */
package throwable.util;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedMethodHolder {
    public static final Method ADD_SUPPRESSED_METHOD;

    static {
        Method m;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        // Linear scan: it breaks at the first method named addSuppressed with exactly one
        // Throwable parameter, and running past the end sets m to null.
        while (true) {
            if (i >= length) {
                m = null;
                break;
            }
            m = methods[i];
            if (Intrinsics.areEqual(m.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = m.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Same-named methods with any other parameter list are skipped.
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        ADD_SUPPRESSED_METHOD = m;
        // scans for getSuppressed; the result is not kept
        int length2 = methods.length;
        for (int i2 = 0; i2 < length2 && !Intrinsics.areEqual(methods[i2].getName(), "getSuppressed"); i2++) {
        }
    }
}
