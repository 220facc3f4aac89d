/*
 * Gives LorradorGameBalootCreateActivity its layout state view: a context-available listener is
 * registered at construction, and inject copies a view made by the activity component into the
 * subclass field.
 */
package com.caltevex.activity.baloot;

import com.elronor.wego_user.activity.ranking.ActivityContextInjector;
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_LorradorGameBalootCreateActivity extends BaseLorradorGameCreateRaceActivity {
    public boolean injected = false;

    public Hilt_LorradorGameBalootCreateActivity() {
        addOnContextAvailableListener(new ActivityContextInjector(this, 9));
    }

    @Override
    public final void inject() {
        // Returns early once injected, so the view is created and assigned at most once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object entryPoint = generatedComponent();
        ((LorradorGameBalootCreateActivity) this)._layoutStateView = ((ActivityComponentImpl) entryPoint).createLayoutStateView();
    }
}
