/*
 * One call that fills in the members of a given FeedbackActivity.
 */
package com.elronor.wego_setting.activity.func;

public interface FeedbackActivity_GeneratedInjector {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
