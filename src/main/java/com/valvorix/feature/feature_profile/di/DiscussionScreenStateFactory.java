/*
 * Supplies a DiscussionStateReducer. Its get method pulls a DiscussionStateMapper from its one
 * provider and passes it to the module's discussionState method. That module call runs again on
 * every get, because nothing here caches the result.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionStateMapper;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionScreenStateFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * This raw Provider must yield a DiscussionStateMapper; a binding of any other type only fails
   * as a ClassCastException inside get.
   */
  private final Provider providerOne;

  public DiscussionScreenStateFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static DiscussionScreenStateFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new DiscussionScreenStateFactory(component, providerOne);
  }

  /**
   * Static and free of factory state, so it can be called with any module instance and mapper
   * without building a factory.
   */
  public static DiscussionStateReducer provideDiscussionScreenState(FeatureProfileModule instance,
      DiscussionStateMapper discussionStateUIMapper) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.discussionState(discussionStateUIMapper));
  }

  @Override
  public DiscussionStateReducer get() {
    return provideDiscussionScreenState(component, (DiscussionStateMapper) providerOne.get());
  }
}
