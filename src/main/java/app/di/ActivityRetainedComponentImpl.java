package app.di;

import app.componentmanager.RetainedLifecycleEntryPoint;
import app.componentmanager.RetainedManagerEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import app.retained.RetainedComponentEntryPoint;

/**
 * Retained component. It holds the singleton component and one RetainedScope provider per
 * instance.
 */
public final class ActivityRetainedComponentImpl implements
    RetainedComponentEntryPoint,
    RetainedManagerEntryPoint,
    RetainedLifecycleEntryPoint,
    GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public dagger.internal.Provider provider;

    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    public ActivityRetainedComponentImpl(final SingletonComponentImpl singletonComponent) {
        super();

        this.singletonComponent = singletonComponent;
        // Built once here, so every user of this component goes through the same provider object.
        this.provider = dagger.internal.DoubleCheck.provider(new CoreObjectProvider());
    }
}
