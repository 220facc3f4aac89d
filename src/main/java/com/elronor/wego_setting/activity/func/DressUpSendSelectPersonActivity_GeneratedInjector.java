/*
 * One call that fills in the members of a given DressUpSendSelectPersonActivity screen.
 */
package com.elronor.wego_setting.activity.func;

public interface DressUpSendSelectPersonActivity_GeneratedInjector {
    void injectDressUpSendSelectPersonActivity(DressUpSendSelectPersonActivity dressUpSendSelectPersonActivity);
}
