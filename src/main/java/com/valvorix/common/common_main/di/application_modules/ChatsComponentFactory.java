/*
 * Provides the ChatsBlComponent by forwarding an AppComponent, a NetworkComponent and a
 * SettingsComponent to the module's provideChatsComponent. Here the network provider comes before
 * settings in the constructor, create and the static method. Callers must pass them in that order.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.chats.di.ChatsBlComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatsComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider networkComponentProvider;

  private final Provider settingsProvider;

  public ChatsComponentFactory(ApplicationModule module, Provider appComponentProvider,
      Provider networkComponentProvider, Provider settingsProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.networkComponentProvider = networkComponentProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Rejects a null result from the module with NullPointerException instead of returning it.
   */
  public static ChatsBlComponent provideChats(ApplicationModule instance, AppComponent appComponent,
      NetworkComponent network, SettingsComponent settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatsComponent(appComponent, network, settings));
  }

  public static ChatsComponentFactory create(ApplicationModule module, Provider appComponentProvider,
      Provider networkComponentProvider, Provider settingsProvider) {
    return new ChatsComponentFactory(module, appComponentProvider, networkComponentProvider, settingsProvider);
  }

  @Override
  public ChatsBlComponent get() {
    // Providers are asked in field order. A provider yielding the wrong type fails with
    // ClassCastException at its cast.
    return provideChats(module, (AppComponent) appComponentProvider.get(), (NetworkComponent) networkComponentProvider.get(), (SettingsComponent) settingsProvider.get());
  }
}
