package app.di;

import app.componententry.RetainedScope;

/** @noinspection rawtypes, unchecked, DataFlowIssue */
public final class CoreObjectProvider implements dagger.internal.b_2 {

    /**
     * Keeps no instance: every call returns a new RetainedScope.
     */
    @Override
    public Object get() {
        return new RetainedScope();
    }

}
