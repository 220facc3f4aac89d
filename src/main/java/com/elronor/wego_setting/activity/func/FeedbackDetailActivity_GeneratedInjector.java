/*
 * One call that fills in the members of a given FeedbackDetailActivity.
 */
package com.elronor.wego_setting.activity.func;

public interface FeedbackDetailActivity_GeneratedInjector {
    void injectFeedbackDetailActivity(FeedbackDetailActivity feedbackDetailActivity);
}
