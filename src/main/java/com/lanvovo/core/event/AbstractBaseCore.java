package com.lanvovo.core.event;

/**
 * Base of the core implementations that CoreFactory creates.
 */
public abstract class AbstractBaseCore implements IBaseCore {
}
