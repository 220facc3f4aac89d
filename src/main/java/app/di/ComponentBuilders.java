/*
 * Supplies Hilt with three builders, one for each level below the singleton component. Each
 * builder holds references to the components above it, so the component it builds is created with
 * its parents passed in. A retained builder needs only the singleton component; an activity
 * builder also needs the retained component and must be given the activity before build; a
 * fragment builder needs all three and must be given the fragment before build. The builder
 * constructors are package-private, so only code in app.di creates them.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.elronor.wego_component.google.SocialLoginModule;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * The builders Hilt's component managers ask the parent components for: the singleton component
 * builds a retained component per activity, the retained component an activity component, and the
 * activity component a fragment component.
 */
public final class ComponentBuilders {
    /**
     * Private so the class serves only as a namespace for the nested builders.
     */
    private ComponentBuilders() {
    }

    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        RetainedBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Null is rejected, and the builder itself is returned for chaining.
            Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }

    public static final class ActivityBuilder implements ActivityComponentBuilder {
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;
        private Activity activity;

        ActivityBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Stored only after the null check, so a null activity fails here rather than at
            // build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws if activity(...) was never called, so activity must come before build; each
            // build makes a fresh SocialLoginModule for the new activity component.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonComponent, retainedComponent, new SocialLoginModule(), activity);
        }
    }

    public static final class FragmentBuilder implements FragmentComponentBuilder {
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        FragmentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Fails the same way when fragment(...) was skipped; the new component is built from
            // the three parent components this builder holds.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(singletonComponent, retainedComponent, activityComponent);
        }
    }
}
