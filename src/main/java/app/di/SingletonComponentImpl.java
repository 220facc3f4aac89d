/*
 * Top of the component chain. It owns the CountryModule that activity injection reads and hands
 * out builders for retained components with itself as parent.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.components.SingletonComponent;

import java.util.Collections;
import java.util.Set;

import com.elronor.wego_component.di.country.CountryModule;

public final class SingletonComponentImpl implements
    ApplicationComponent,
    SingletonComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent {

    /**
     * Shared by every activity component created under this one; injectForgetPwdActivity calls
     * providersCountryInfo on it at each injection.
     */
    public final CountryModule countryModule;

    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(final CountryModule countryModule) {
        super();

        this.countryModule = countryModule;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new RetainedBuilder on each call, so each retained component gets its own
        // builder but the same singleton parent.
        return new ComponentBuilders.RetainedBuilder(this);
    }

    /** No module sets the flag, so Hilt fragments keep the get-context fix (FragmentGetContextFix reads this on attach). */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
