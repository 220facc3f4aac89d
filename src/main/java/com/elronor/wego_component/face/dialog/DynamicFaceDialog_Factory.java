/*
 * Builds a DynamicFaceDialog from a Context that it takes from an injected provider. Each get()
 * call asks the provider again and returns a new dialog, and nothing is cached here.
 */
package com.elronor.wego_component.face.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicFaceDialog_Factory implements Factory {
    private final Provider contextProvider;

    public DynamicFaceDialog_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DynamicFaceDialog_Factory create(Provider contextProvider) {
        return new DynamicFaceDialog_Factory(contextProvider);
    }

    /**
     * Builds the dialog directly when the caller already holds a Context, without going through
     * the provider.
     */
    public static DynamicFaceDialog newInstance(Context context) {
        return new DynamicFaceDialog(context);
    }

    @Override
    public DynamicFaceDialog get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
