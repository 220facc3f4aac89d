/*
 * Keeps a RoomLuckyBagModel and gives the lucky bag gold options. These come from the client
 * configuration when it has a non-empty list, and from the ClientConfigure defaults otherwise.
 */
package com.elronor.wego_frame.helper;

import com.elronor.wego_component.redpaket.RoomLuckyBagModel;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.initial.ClientConfigure;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

public final class RoomLuckyRedPacketHelper {
    public final RoomLuckyBagModel luckyBagModel = new RoomLuckyBagModel();
    /**
     * The configuration is read from DemoCache once, on first use, and then reused, so later cache
     * changes are not seen by this helper. NONE mode does no locking, so the first read should
     * happen on a single thread.
     */
    public final Lazy clientConfigLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, DemoCache::readClientConfigure);

    public final ClientConfigure getClientConfig() {
        return (ClientConfigure) this.clientConfigLazy.getValue();
    }

    // Configured gold options when present and non-empty, otherwise the defaults
    public final List getLuckyBagGolds() {
        ClientConfigure clientConfig2 = getClientConfig();
        boolean hasConfiguredGolds = false;
        if (clientConfig2 != null) {
            List<String> roomLuckyBagGolds = clientConfig2.getRoomLuckyBagGolds();
            if (roomLuckyBagGolds != null) {
                hasConfiguredGolds = !roomLuckyBagGolds.isEmpty();
            }
        }
        // For example, a configured list ["10", "100"] is returned as it is. A null configuration,
        // a null list or an empty list all return the defaults.
        if (hasConfiguredGolds) {
            ClientConfigure clientConfig3 = getClientConfig();
            List<String> roomLuckyBagGolds2 = clientConfig3 != null ? clientConfig3.getRoomLuckyBagGolds() : null;
            return roomLuckyBagGolds2 == null ? EmptyList.INSTANCE : roomLuckyBagGolds2;
        }
        return ClientConfigure.Companion.getRoomLuckyBagGoldsDefaults();
    }
}
