/*
 * Supplies a LoadDiscussionInteractor. Its get method takes a DiscussionsRepository from its
 * single provider and hands it to the module's discussionsVoteInteractor method, with no caching
 * between calls.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionInteractor;
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionsCountInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Cast to DiscussionsRepository in get; a provider of any other type fails with
   * ClassCastException.
   */
  private final Provider providerOne;

  public DiscussionsCountInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static DiscussionsCountInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new DiscussionsCountInteractorFactory(component, providerOne);
  }

  /**
   * Static, so callers holding a module and repository can build the interactor without a factory
   * instance.
   */
  public static LoadDiscussionInteractor provideDiscussionsCount(FeatureProfileModule instance,
      DiscussionsRepository discussionsRepository) {
    // Rejects a null module result with NullPointerException, so consumers may rely on a non-null
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.discussionsVoteInteractor(discussionsRepository));
  }

  @Override
  public LoadDiscussionInteractor get() {
    return provideDiscussionsCount(component, (DiscussionsRepository) providerOne.get());
  }
}
