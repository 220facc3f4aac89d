package com.lanvovo.core.event;

/**
 * Hands out the cores that CoreRegisterCenter registers with CoreFactory.
 */
public final class CoreManager {

    private CoreManager() {
    }

    public static <T> T getCore(Class<T> coreInterface) {
        return CoreFactory.getCore(coreInterface);
    }
}
