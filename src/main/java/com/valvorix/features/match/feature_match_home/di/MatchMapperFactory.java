/*
 * Dagger factory producing a MatchAboutUIMapper from a ResourceManager via the module's
 * provideAboutMatchWidgetUIMapper. MatchHomeComponent keeps it as matchCardMapperProvider, one of
 * the providers passed to MatchHomeRepositoryFactory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchAboutUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchMapperFactory implements Factory<MatchAboutUIMapper> {
  private final FeatureMatchHomeModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  public MatchMapperFactory(FeatureMatchHomeModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static, so code already holding a ResourceManager can build the mapper without a factory
   * instance; a null module result throws NullPointerException.
   */
  public static MatchAboutUIMapper provideMatchMapper(FeatureMatchHomeModule module,
      ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(module.provideAboutMatchWidgetUIMapper(resourceManager));
  }

  public static MatchMapperFactory create(FeatureMatchHomeModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MatchMapperFactory(module, resourceManagerProvider);
  }

  @Override
  public MatchAboutUIMapper get() {
    // No caching: every call fetches the resource manager and calls the module again.
    return provideMatchMapper(module, resourceManagerProvider.get());
  }
}
