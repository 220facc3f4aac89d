/*
 * One call that fills in the members of a given VipCenterDetailsActivity.
 */
package com.elronor.wego_setting.activity.func;

public interface VipCenterDetailsActivity_GeneratedInjector {
    void injectVipCenterDetailsActivity(VipCenterDetailsActivity vipCenterDetailsActivity);
}
