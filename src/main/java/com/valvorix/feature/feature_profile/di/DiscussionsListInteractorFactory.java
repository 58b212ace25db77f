/*
 * Supplies a GetCommentsInteractor. Its get method resolves a DiscussionsRepository from its
 * provider and passes it to the module's discussionsCommentInteractor method, calling it again on
 * every get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetCommentsInteractor;
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionsListInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must produce a DiscussionsRepository, or the cast in get throws ClassCastException.
   */
  private final Provider providerOne;

  public DiscussionsListInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static DiscussionsListInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new DiscussionsListInteractorFactory(component, providerOne);
  }

  /**
   * Static and stateless, so it can be used with an already resolved repository and no factory.
   */
  public static GetCommentsInteractor provideDiscussionsList(FeatureProfileModule instance,
      DiscussionsRepository discussionsRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.discussionsCommentInteractor(discussionsRepository));
  }

  @Override
  public GetCommentsInteractor get() {
    return provideDiscussionsList(component, (DiscussionsRepository) providerOne.get());
  }
}
