/*
 * Declares an empty callback interface with no methods.
 */
package com.elronor.wego_user.activity.bind;

public interface BindPhoneCallback {}
