package com.elronor.wego_user.activity.gift;

/**
 * Has no members; implementing it adds nothing a class must provide.
 */
public interface GiftWallEditCallback {}
