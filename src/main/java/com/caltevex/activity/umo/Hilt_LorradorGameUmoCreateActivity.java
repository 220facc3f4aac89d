/*
 * Base activity that injects its one dependency. The constructor registers an
 * ActivityContextInjector as a context-available listener. inject() uses the injected flag so that
 * only the first call does work. That call takes the generated component and sets the subclass's
 * _layoutStateView from it. The cast assumes this object is a LorradorGameUmoCreateActivity.
 */
package com.caltevex.activity.umo;

import com.elronor.wego_user.activity.ranking.ActivityContextInjector;
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity;


import app.di.ActivityComponentImpl;

public abstract class Hilt_LorradorGameUmoCreateActivity extends BaseLorradorGameCreateRaceActivity {
    public boolean injected = false;

    public Hilt_LorradorGameUmoCreateActivity() {
        addOnContextAvailableListener(new ActivityContextInjector(this, 27));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object entryPoint = generatedComponent();
        ((LorradorGameUmoCreateActivity) this)._layoutStateView = ((ActivityComponentImpl) entryPoint).createLayoutStateView();
    }
}
