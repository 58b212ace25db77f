/*
 * Supplies PostsDependencies, built by ApplicationModule.providePostsComponent from the
 * AppComponent, SettingsComponent and NetworkComponent bindings. It follows the same shape as the
 * other three-dependency factories here: it stores the providers, resolves them on get(), calls
 * the module through a static method and rejects null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.posts.di.PostsDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostsFactory implements Factory<PostsDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<NetworkComponent> networkProvider;

  /**
   * Holds the providers unresolved; no upstream object is created during construction.
   */
  public PostsFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static PostsFactory create(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider) {
    return new PostsFactory(module, utilsProvider, settingsProvider, networkProvider);
  }

  public static PostsDependencies providePosts(ApplicationModule instance, AppComponent utils,
      SettingsComponent settings, NetworkComponent network) {
    // checkNotNullFromProvides turns a null PostsDependencies from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePostsComponent(utils, settings, network));
  }

  @Override
  public PostsDependencies get() {
    // Every call resolves the three providers and calls the module again; this class keeps no
    // result.
    return providePosts(module, utilsProvider.get(), settingsProvider.get(), networkProvider.get());
  }
}
