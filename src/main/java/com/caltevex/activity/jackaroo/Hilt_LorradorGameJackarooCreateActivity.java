/*
 * Base for the jackaroo create activity that fills its layout state view from the generated
 * component at most once, guarded by the injected flag; the constructor registers an
 * ActivityContextInjector with the value 14.
 */
package com.caltevex.activity.jackaroo;

import com.elronor.wego_user.activity.ranking.ActivityContextInjector;
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_LorradorGameJackarooCreateActivity extends BaseLorradorGameCreateRaceActivity {
    public boolean injected = false;

    public Hilt_LorradorGameJackarooCreateActivity() {
        addOnContextAvailableListener(new ActivityContextInjector(this, 14));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must be an ActivityComponentImpl, or the cast below throws
            // ClassCastException.
            Object set = generatedComponent();
            ((LorradorGameJackarooCreateActivity) this)._layoutStateView = ((ActivityComponentImpl) set).createLayoutStateView();
        }
    }
}
