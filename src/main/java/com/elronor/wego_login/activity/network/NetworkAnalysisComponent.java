/*
 * Declares an empty interface; implementing it adds no methods to fulfil.
 */
package com.elronor.wego_login.activity.network;

public interface NetworkAnalysisComponent {
}
