/*
 * Declares an empty listener interface with no methods.
 */
package com.elronor.wego_user.activity.bind;

public interface BindPhoneStepListener {}
