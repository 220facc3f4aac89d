/*
 * Holds one process-wide, insertion-ordered set that is shared through a static field.
 */
package com.obdarel.sdk.pri_mini;

import java.util.LinkedHashSet;

public abstract class BillListGiftParentEntryPoint {
    public static final LinkedHashSet entries = new LinkedHashSet();
}
