/*
 * One call that fills in the members of a given MallEntryActivity.
 */
package com.elronor.wego_setting.activity.func;

public interface MallEntryActivity_GeneratedInjector {
    void injectMallEntryActivity(MallEntryActivity mallEntryActivity);
}
