/*
 * Supplies a DeleteDiscussionInteractor. Its get method reads a DiscussionsRepository from
 * providerOne and passes it to the module's DiscussionsLoadInteractor method, which runs anew on
 * each get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.discussions.DeleteDiscussionInteractor;
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionsFeedInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Expected to yield a DiscussionsRepository; the raw type leaves that check to the cast in get.
   */
  private final Provider providerOne;

  public DiscussionsFeedInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static DiscussionsFeedInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new DiscussionsFeedInteractorFactory(component, providerOne);
  }

  /**
   * Needs no factory state, so it works with any module instance and repository passed in
   * directly.
   */
  public static DeleteDiscussionInteractor provideDiscussionsFeed(FeatureProfileModule instance,
      DiscussionsRepository discussionsRepository) {
    // A null return from the module method raises NullPointerException here instead of leaking a
    // null binding.
    return Preconditions.checkNotNullFromProvides(instance.DiscussionsLoadInteractor(discussionsRepository));
  }

  @Override
  public DeleteDiscussionInteractor get() {
    return provideDiscussionsFeed(component, (DiscussionsRepository) providerOne.get());
  }
}
