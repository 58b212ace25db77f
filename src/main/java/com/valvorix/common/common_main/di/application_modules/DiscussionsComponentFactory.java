/*
 * First step of discussions wiring. ApplicationModule.provideDiscussionsComponent combines the
 * utils, network and settings components into DiscussionsDependencies for
 * DiscussionsApiComponentFactory. get() resolves the three providers in that order every time. The
 * static provideDiscussions rejects a null module result with a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.discussions.di.DiscussionsDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionsComponentFactory implements Factory<DiscussionsDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsComponent;

  private final Provider<NetworkComponent> networkComponent;

  private final Provider<SettingsComponent> settingsComponent;

  /**
   * Stores references without resolving them, so construction succeeds even if a dependency cannot
   * be provided.
   */
  public DiscussionsComponentFactory(ApplicationModule module, Provider<AppComponent> utilsComponent,
      Provider<NetworkComponent> networkComponent, Provider<SettingsComponent> settingsComponent) {
    this.module = module;
    this.utilsComponent = utilsComponent;
    this.networkComponent = networkComponent;
    this.settingsComponent = settingsComponent;
  }

  @Override
  public DiscussionsDependencies get() {
    // Network is resolved before settings, the opposite of the countries factory. The argument
    // order matches the parameters of provideDiscussionsComponent.
    return provideDiscussions(module, utilsComponent.get(), networkComponent.get(), settingsComponent.get());
  }

  public static DiscussionsComponentFactory create(ApplicationModule module, Provider<AppComponent> utilsComponent,
      Provider<NetworkComponent> networkComponent, Provider<SettingsComponent> settingsComponent) {
    return new DiscussionsComponentFactory(module, utilsComponent, networkComponent, settingsComponent);
  }

  /**
   * Callers with resolved instances can use this directly and get the same null check.
   */
  public static DiscussionsDependencies provideDiscussions(ApplicationModule instance,
      AppComponent utilsComponent, NetworkComponent networkComponent,
      SettingsComponent settingsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiscussionsComponent(utilsComponent, networkComponent, settingsComponent));
  }
}
