/*
 * Wires the layout state view into LorradorGameBumperCreateActivity: the constructor adds a
 * context-available listener, and inject assigns the view built by the activity component to the
 * subclass.
 */
package com.caltevex.activity.bumper;

import com.elronor.wego_user.activity.ranking.ActivityContextInjector;
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_LorradorGameBumperCreateActivity extends BaseLorradorGameCreateRaceActivity {
    public boolean injected = false;

    public Hilt_LorradorGameBumperCreateActivity() {
        addOnContextAvailableListener(new ActivityContextInjector(this, 10));
    }

    @Override
    public final void inject() {
        // Repeat calls stop here, so createLayoutStateView runs only the first time.
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object entryPoint = generatedComponent();
        ((LorradorGameBumperCreateActivity) this)._layoutStateView = ((ActivityComponentImpl) entryPoint).createLayoutStateView();
    }
}
