/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.elronor.wego_user.activity.visitors;

public interface VisitorMarker {
}
