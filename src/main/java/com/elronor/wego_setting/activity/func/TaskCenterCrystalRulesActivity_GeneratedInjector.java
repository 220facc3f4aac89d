/*
 * One call that fills in the members of a given TaskCenterCrystalRulesActivity.
 */
package com.elronor.wego_setting.activity.func;

public interface TaskCenterCrystalRulesActivity_GeneratedInjector {
    void injectTaskCenterCrystalRulesActivity(TaskCenterCrystalRulesActivity taskCenterCrystalRulesActivity);
}
