package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.components.SingletonComponent;

import com.elronor.wego_component.di.country.CountryModule;

/**
 * Application-wide component. It keeps the country module passed in and exposes itself through
 * self.
 */
public final class SingletonComponentImpl implements
    ApplicationComponent,
    SingletonComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent {

    public final CountryModule countryModule;

    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(final CountryModule countryModule) {
        super();

        this.countryModule = countryModule;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ComponentBuilders.RetainedBuilder(this);
    }

    /** Hilt fragments ask whether the fragment getContext fix is off: no module binds the flag, so the set is empty. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
