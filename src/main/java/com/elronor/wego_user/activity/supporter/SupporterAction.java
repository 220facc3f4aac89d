/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.elronor.wego_user.activity.supporter;

public interface SupporterAction {
}
