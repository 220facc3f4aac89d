/*
 * Declares an empty marker interface with no members or constants.
 */
package com.elronor.wego_login.complete;

public interface CompleteInfoStepContract {
}
