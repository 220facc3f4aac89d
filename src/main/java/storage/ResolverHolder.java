/*
 * Holds a resolver list, accepting only an EmptyList, and checks that both constructor arguments
 * are non-null before use.
 */
package storage;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.storage.f_2;
import kotlin.reflect.jvm.internal.impl.storage.o_2;
import kotlin.reflect.jvm.internal.impl.storage.s_2;

public final class ResolverHolder {
    public final Iterable resolvers;

    /**
     * The storage manager must be an o_2 since it is cast to one; resolvers keeps the given list
     * itself, not a copy.
     */
    public ResolverHolder(s_2 storageManager, EmptyList samWithReceiverResolvers) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.resolvers = samWithReceiverResolvers;
        o_2 manager = (o_2) storageManager;
        String managerTag = o_2.d;
        new f_2(manager, new ConcurrentHashMap(3, 1.0f, 2));
    }
}
