/*
 * Memberless interface; ActivityContextInjector's index 5 casts its activity's component to it.
 */
package com.elronor.wego_setting.activity.func;

public interface VipCenterDetailsComponent {
}
