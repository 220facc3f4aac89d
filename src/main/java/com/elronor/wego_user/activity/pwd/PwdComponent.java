/*
 * Declares no methods or constants, so it acts only as a type.
 */
package com.elronor.wego_user.activity.pwd;

public interface PwdComponent {}
