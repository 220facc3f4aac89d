package app.di;

import app.componentmanager.RetainedLifecycleEntryPoint;
import app.componentmanager.RetainedManagerEntryPoint;
import app.componentmarker.GeneratedComponentMarker;
import app.retained.RetainedComponentEntryPoint;

/**
 * Retained component. It holds the singleton component and one RetainedScope provider per
 * instance.
 */
public final class ActivityRetainedComponentImpl implements
    RetainedComponentEntryPoint,
    RetainedManagerEntryPoint,
    RetainedLifecycleEntryPoint,
    GeneratedComponentMarker {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public dagger.internal.b_2 provider;

    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    public ActivityRetainedComponentImpl(final SingletonComponentImpl singletonComponent) {
        super();

        this.singletonComponent = singletonComponent;
        // Built once here, so every user of this component goes through the same provider object.
        this.provider = dagger.internal.a.a(new CoreObjectProvider());
    }
}
