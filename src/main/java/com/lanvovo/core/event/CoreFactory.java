/*
 * Maps core interfaces to implementation classes and builds at most one instance per interface on
 * first request, through the class's no-argument constructor. Registration must come before the
 * first getCore for that interface. Both methods hold the class lock, so the two maps are only
 * read and written under it.
 */
package com.lanvovo.core.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs each core interface with its implementation class and creates one instance of it on
 * first use.
 */
public final class CoreFactory {

    private static final Map<Class<?>, Class<?>> CORE_CLASSES = new HashMap<>();
    private static final Map<Class<?>, Object> CORES = new HashMap<>();

    private CoreFactory() {
    }

    public static synchronized <T> void registerCoreClass(Class<T> coreInterface, Class<? extends T> coreClass) {
        CORE_CLASSES.put(coreInterface, coreClass);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getCore(Class<T> coreInterface) {
        Object core = CORES.get(coreInterface);
        if (core == null) {
            Class<?> coreClass = CORE_CLASSES.get(coreInterface);
            if (coreClass == null) {
                throw new IllegalStateException("No core registered for " + coreInterface.getName());
            }
            try {
                // A missing or inaccessible no-argument constructor, or one that throws, ends up
                // as IllegalStateException. Nothing is cached then, so the next call tries again.
                core = coreClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create core " + coreClass.getName(), e);
            }
            // Once cached, the instance stays, even if the interface is later registered to
            // another class.
            CORES.put(coreInterface, core);
        }
        return (T) core;
    }
}
