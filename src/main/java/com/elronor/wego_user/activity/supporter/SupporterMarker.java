/*
 * Empty interface declaring no methods; it carries no behaviour of its own.
 */
package com.elronor.wego_user.activity.supporter;

public interface SupporterMarker {
}
