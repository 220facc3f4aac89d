package com.calvenor.android;

import android.app.Application;

import com.elronor.wego_component.di.country.CountryModule;

import app.di.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base class that @HiltAndroidApp gives WegoApplication: it creates the application-wide
 * component on first use, and Hilt's activity and fragment managers reach every other component
 * from it.
 */
public abstract class Hilt_WegoApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new SingletonComponentImpl(new CountryModule());
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
