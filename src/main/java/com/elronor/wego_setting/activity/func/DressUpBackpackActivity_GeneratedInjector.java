/*
 * One call that fills in the members of a given DressUpBackpackActivity.
 */
package com.elronor.wego_setting.activity.func;

public interface DressUpBackpackActivity_GeneratedInjector {
    void injectDressUpBackpackActivity(DressUpBackpackActivity dressUpBackpackActivity);
}
