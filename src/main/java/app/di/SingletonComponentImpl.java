package app.di;

import app.componentmanager.SingletonManagerEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import app.singleton.SingletonEntryPoint;

import com.elronor.wego_component.di.country.CountryModule;

/**
 * Application-wide component. It keeps the country module passed in and exposes itself through
 * self.
 */
public final class SingletonComponentImpl implements
    ApplicationComponent,
    SingletonEntryPoint,
    SingletonManagerEntryPoint,
    GeneratedComponent {

    public final CountryModule countryModule;

    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(final CountryModule countryModule) {
        super();

        this.countryModule = countryModule;
    }
}
