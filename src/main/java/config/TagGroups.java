package config;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.c0_2;

public final class TagGroups {
    public static final TagGroups DEFAULT = new TagGroups(EmptySet.INSTANCE, c0_2.Z0());
    public final Set flags;
    public final LinkedHashMap groups;

    /**
     * Copies the map into a new LinkedHashMap, so later changes to the argument map do not show
     * here. Order follows the argument's iteration.
     */
    public TagGroups(EmptySet set, Map map) {
        Intrinsics.checkNotNullParameter(set, "flags");
        this.flags = set;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put((String) entry.getKey(), (Set) entry.getValue());
        }
        this.groups = linkedHashMap;
    }
}
