package app.di;

import app.componententry.RetainedScope;

/** @noinspection rawtypes, unchecked, DataFlowIssue */
public final class CoreObjectProvider implements dagger.internal.Provider {

    /**
     * Keeps no instance: every call returns a new RetainedScope.
     */
    @Override
    public Object get() {
        return new RetainedScope();
    }

}
