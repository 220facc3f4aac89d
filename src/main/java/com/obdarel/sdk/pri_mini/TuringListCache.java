/*
 * Caches the installed-package list from TuringManager in one static list, filled by the first
 * call that has params. Also joins string sets with pipes.
 */
package com.obdarel.sdk.pri_mini;

import com.elronor.wego_core.turing.TuringManager;

import turing.TuringParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class TuringListCache {

    public static final ArrayList cachedList = new ArrayList();

    /**
     * Synchronized on the class, so concurrent first calls fill the list only once. The shared
     * list itself is returned, so callers can see and change the cache. With null params or an
     * empty result the list stays empty, and the next call tries again.
     */
    public static synchronized ArrayList getCachedList(TuringParams params) {
        ArrayList list;
        list = cachedList;
        if (list.isEmpty() && params != null) {
            List installed = TuringManager.listInstalledPackages(params.context);
            if (installed != null && !installed.isEmpty()) {
                list.addAll(installed);
            }
        }
        return list;
    }

    /**
     * Items are joined in the set's iteration order, for example {a, b} gives a|b. An exception,
     * such as a non-String element or a null set, stops the join and returns what was built so
     * far.
     */
    public static String joinWithPipe(HashSet set) {
        StringBuilder builder = new StringBuilder();
        try {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                String next = (String) iterator.next();
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(next);
            }
        } catch (Throwable e) {
        }
        return builder.toString();
    }
}
