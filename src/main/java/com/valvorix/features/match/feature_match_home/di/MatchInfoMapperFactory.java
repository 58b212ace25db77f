/*
 * Dagger factory that turns a ResourceManager into a MatchBroadcastMapper through the module's
 * provideMatchBroadcastMessageUIMapper. MatchHomeComponent keeps it as matchInfoProvider and feeds
 * it to MatchHomeMapperFactory, so a get() there runs this get() first.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchInfoMapperFactory implements Factory<MatchBroadcastMapper> {
  private final FeatureMatchHomeModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  public MatchInfoMapperFactory(FeatureMatchHomeModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MatchInfoMapperFactory create(FeatureMatchHomeModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MatchInfoMapperFactory(module, resourceManagerProvider);
  }

  public static MatchBroadcastMapper provideInfoMapper(FeatureMatchHomeModule module,
      ResourceManager resourceManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMatchBroadcastMessageUIMapper(resourceManager));
  }

  @Override
  public MatchBroadcastMapper get() {
    // Fetches the resource manager on each call, which through the component's anonymous provider
    // calls getResourceManager() on the dependencies again.
    return provideInfoMapper(module, resourceManagerProvider.get());
  }
}
