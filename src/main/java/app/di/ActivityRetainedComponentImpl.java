/*
 * Links the singleton component to activity components. It keeps one retained lifecycle object for
 * its lifetime and gives out activity component builders that carry both itself and the singleton
 * component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Retained component. It holds the singleton component and one retained-lifecycle provider per
 * instance.
 */
public final class ActivityRetainedComponentImpl implements
    ActivityRetainedComponent,
    ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public dagger.internal.Provider provider;

    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    public ActivityRetainedComponentImpl(final SingletonComponentImpl singletonComponent) {
        super();

        this.singletonComponent = singletonComponent;
        // DoubleCheck memoizes the CoreObjectProvider, which by itself makes a new
        // RetainedLifecycleImpl per call. The first getActivityRetainedLifecycle call therefore
        // creates the lifecycle, and every later call returns that same object.
        this.provider = dagger.internal.DoubleCheck.provider(new CoreObjectProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new ActivityBuilder that carries the singleton component and this
        // retained component as parents.
        return new ComponentBuilders.ActivityBuilder(singletonComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped provider only yields RetainedLifecycleImpl, which
        // implements ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
