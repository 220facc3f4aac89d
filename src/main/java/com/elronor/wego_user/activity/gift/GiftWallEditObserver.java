package com.elronor.wego_user.activity.gift;

/**
 * An empty interface; implementers gain no methods to provide or call.
 */
public interface GiftWallEditObserver {}
