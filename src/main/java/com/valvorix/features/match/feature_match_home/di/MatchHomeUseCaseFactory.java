/*
 * Dagger factory for MatchHomeLoader: get() fetches a MatchHomeRepository from its provider and
 * passes it to the module's provideGetMatchHomeTabDataInteractor. MatchHomeComponent wires it with
 * eventMediatorProvider as the repository source and hands the result to the view model factory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.features.match.feature_match_home.domain.MatchHomeLoader;
import com.valvorix.features.match.feature_match_home.domain.MatchHomeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHomeUseCaseFactory implements Factory<MatchHomeLoader> {
  private final FeatureMatchHomeModule module;

  private final Provider<MatchHomeRepository> matchHomeRepositoryProvider;

  public MatchHomeUseCaseFactory(FeatureMatchHomeModule module,
      Provider<MatchHomeRepository> matchHomeRepositoryProvider) {
    this.module = module;
    this.matchHomeRepositoryProvider = matchHomeRepositoryProvider;
  }

  public static MatchHomeUseCaseFactory create(FeatureMatchHomeModule module,
      Provider<MatchHomeRepository> matchHomeRepositoryProvider) {
    return new MatchHomeUseCaseFactory(module, matchHomeRepositoryProvider);
  }

  public static MatchHomeLoader provideUseCase(FeatureMatchHomeModule module,
      MatchHomeRepository matchHomeRepository) {
    // A null from the module fails here with NullPointerException instead of reaching the view
    // model.
    return Preconditions.checkNotNullFromProvides(module.provideGetMatchHomeTabDataInteractor(matchHomeRepository));
  }

  @Override
  public MatchHomeLoader get() {
    // Asks the repository provider and the module again on each call; nothing is cached.
    return provideUseCase(module, matchHomeRepositoryProvider.get());
  }
}
