package com.elronor.wego_component.di.country;

import com.elronor.wego_core.country.CountryInfo;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Each get() calls the module again, so nothing is cached here.
 */
public final class CountryModule_ProvidersCountryInfoFactory implements Factory<CountryInfo> {
  private final CountryModule module;

  public CountryModule_ProvidersCountryInfoFactory(CountryModule module) {
    this.module = module;
  }

  @Override
  public CountryInfo get() {
    return providersCountryInfo(module);
  }

  public static CountryModule_ProvidersCountryInfoFactory create(CountryModule module) {
    return new CountryModule_ProvidersCountryInfoFactory(module);
  }

  /**
   * Static so callers can obtain the value without a factory instance. The module's result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CountryInfo providersCountryInfo(CountryModule instance) {
    CountryInfo info = instance.providersCountryInfo();
    Preconditions.checkNotNullFromProvides(info);
    return info;
  }
}
