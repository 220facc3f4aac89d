/*
 * Supplies LorradorGameBallCreateActivity with its layout state view: the constructor registers a
 * context-available listener, and inject fills the subclass field from the activity component.
 */
package com.caltevex.activity.ball;

import com.elronor.wego_user.activity.ranking.ActivityContextInjector;
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_LorradorGameBallCreateActivity extends BaseLorradorGameCreateRaceActivity {
    public boolean injected = false;

    public Hilt_LorradorGameBallCreateActivity() {
        addOnContextAvailableListener(new ActivityContextInjector(this, 8));
    }

    @Override
    public final void inject() {
        // The flag limits injection to one run, so later calls keep the first view.
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object entryPoint = generatedComponent();
        ((LorradorGameBallCreateActivity) this)._layoutStateView = ((ActivityComponentImpl) entryPoint).createLayoutStateView();
    }
}
