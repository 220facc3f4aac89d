package throwable.util;

import com.obdarel.sdk.pri_mini.h_2;

import java.lang.reflect.Method;

/**
 * Holds Throwable.addSuppressed(Throwable) found by reflection, or null when no public method
 * passes the name and parameter checks.
 */
public abstract class SuppressedMethodHolder {
    public static final Method ADD_SUPPRESSED_METHOD;

    static {
        Method m;
        Method[] methods = Throwable.class.getMethods();
        h_2.j(methods);
        int length = methods.length;
        int i = 0;
        // Takes the first match; m is reset to null if the whole array is scanned without one.
        while (true) {
            if (i >= length) {
                m = null;
                break;
            }
            m = methods[i];
            if (h_2.f(m.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = m.getParameterTypes();
                h_2.l(parameterTypes, "getParameterTypes(...)");
                // Only the overload with exactly one parameter of type Throwable is accepted.
                if (parameterTypes.length == 1 && h_2.f(parameterTypes[0], Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        ADD_SUPPRESSED_METHOD = m;
        // scans for getSuppressed; the result is not kept
        int length2 = methods.length;
        for (int i2 = 0; i2 < length2 && !h_2.f(methods[i2].getName(), "getSuppressed"); i2++) {
        }
    }
}
