package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/** @noinspection rawtypes, unchecked, DataFlowIssue */
public final class CoreObjectProvider implements dagger.internal.Provider {

    /**
     * Keeps no instance: every call returns a new RetainedLifecycleImpl.
     */
    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }

}
