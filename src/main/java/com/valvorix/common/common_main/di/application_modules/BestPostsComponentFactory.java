/*
 * Supplies the BestPostsBlComponent by feeding an AppComponent, a SettingsComponent and a
 * NetworkComponent to the module's provideBestPostsComponent. The three stored providers are
 * resolved only in get(), in that order. The static provideBestPosts turns a null module result
 * into a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.best_posts.di.BestPostsBlComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BestPostsComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider settingsProvider;

  private final Provider networkComponentProvider;

  public BestPostsComponentFactory(ApplicationModule module,
      Provider appComponentProvider, Provider settingsProvider,
      Provider networkComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.settingsProvider = settingsProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * Can be called directly with resolved values. It adds nothing beyond the delegation and the
   * null check.
   */
  public static BestPostsBlComponent provideBestPosts(ApplicationModule instance,
      AppComponent appComponent, SettingsComponent settings, NetworkComponent network) {
    return Preconditions.checkNotNullFromProvides(instance.provideBestPostsComponent(appComponent, settings, network));
  }

  public static BestPostsComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider settingsProvider,
      Provider networkComponentProvider) {
    return new BestPostsComponentFactory(module, appComponentProvider, settingsProvider, networkComponentProvider);
  }

  @Override
  public BestPostsBlComponent get() {
    // No result is kept, so each call asks all three providers and the module again.
    return provideBestPosts(module, (AppComponent) appComponentProvider.get(), (SettingsComponent) settingsProvider.get(), (NetworkComponent) networkComponentProvider.get());
  }
}
