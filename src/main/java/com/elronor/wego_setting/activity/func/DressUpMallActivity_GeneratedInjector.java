/*
 * One call that fills in the members of a given DressUpMallActivity.
 */
package com.elronor.wego_setting.activity.func;

public interface DressUpMallActivity_GeneratedInjector {
    void injectDressUpMallActivity(DressUpMallActivity dressUpMallActivity);
}
