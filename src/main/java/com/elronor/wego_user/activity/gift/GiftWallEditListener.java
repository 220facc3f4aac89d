package com.elronor.wego_user.activity.gift;

/**
 * Declares no members, so implementing it adds no required methods.
 */
public interface GiftWallEditListener {}
