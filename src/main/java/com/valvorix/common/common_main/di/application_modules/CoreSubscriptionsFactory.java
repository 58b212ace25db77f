/*
 * Supplies SubscriptionsDependencies by combining four upstream bindings through
 * ApplicationModule.provideCoreSubscriptionsComponent: the AppComponent,
 * RemoteSettingsDependencies, SettingsComponent and UserComponent. The constructor and create only
 * store the providers. Nothing upstream is resolved until get() is called, so building the factory
 * does not touch any dependency.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreSubscriptionsFactory implements Factory<SubscriptionsDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<RemoteSettingsDependencies> remoteSettingsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<UserComponent> userProvider;

  public CoreSubscriptionsFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<RemoteSettingsDependencies> remoteSettingsProvider, Provider<SettingsComponent> settingsProvider,
      Provider<UserComponent> userProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
  }

  public static CoreSubscriptionsFactory create(ApplicationModule module,
      Provider<AppComponent> utilsProvider, Provider<RemoteSettingsDependencies> remoteSettingsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<UserComponent> userProvider) {
    return new CoreSubscriptionsFactory(module, utilsProvider, remoteSettingsProvider, settingsProvider, userProvider);
  }

  public static SubscriptionsDependencies provideCoreSubscriptions(ApplicationModule instance,
      AppComponent utils, RemoteSettingsDependencies remoteSettings, SettingsComponent settings,
      UserComponent user) {
    // The module's result is checked here. A null return raises a NullPointerException at once,
    // instead of showing up later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreSubscriptionsComponent(utils, remoteSettings, settings, user));
  }

  @Override
  public SubscriptionsDependencies get() {
    // Resolves utils, remote settings, settings and user, in that order, on every call. If any
    // provider throws, the later providers and the module method are not reached, and no result is
    // kept between calls.
    return provideCoreSubscriptions(module, utilsProvider.get(), remoteSettingsProvider.get(), settingsProvider.get(), userProvider.get());
  }
}
