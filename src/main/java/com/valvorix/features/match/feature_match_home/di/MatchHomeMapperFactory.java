/*
 * Dagger factory that builds the match home BroadcastWidgetMapper by handing a
 * MatchBroadcastMapper to FeatureMatchHomeModule. In MatchHomeComponent its input provider is
 * MatchInfoMapperFactory, and its output goes to MatchHomeRepositoryFactory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper;
import com.valvorix.features.match.feature_match_home.presentation.mapper.BroadcastWidgetMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHomeMapperFactory implements Factory<BroadcastWidgetMapper> {
  private final FeatureMatchHomeModule module;

  private final Provider<MatchBroadcastMapper> broadcastMapperProvider;

  public MatchHomeMapperFactory(FeatureMatchHomeModule module,
      Provider<MatchBroadcastMapper> broadcastMapperProvider) {
    this.module = module;
    this.broadcastMapperProvider = broadcastMapperProvider;
  }

  public static MatchHomeMapperFactory create(FeatureMatchHomeModule module,
      Provider<MatchBroadcastMapper> broadcastMapperProvider) {
    return new MatchHomeMapperFactory(module, broadcastMapperProvider);
  }

  public static BroadcastWidgetMapper providePresentationMapper(FeatureMatchHomeModule module,
      MatchBroadcastMapper broadcastMapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMatchBroadcastWidgetUIMapper(broadcastMapper));
  }

  @Override
  public BroadcastWidgetMapper get() {
    // Resolves the broadcast mapper again on every call and caches nothing, so each get() returns
    // whatever the module builds from it.
    return providePresentationMapper(module, broadcastMapperProvider.get());
  }
}
