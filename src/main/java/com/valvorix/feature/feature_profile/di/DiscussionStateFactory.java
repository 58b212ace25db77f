/*
 * Supplies a DiscussionStateMapper. Its get method reads a ResourceManager from providerOne and
 * passes it to the module's DiscussionUIMapper method, calling it afresh each time.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionStateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionStateFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must yield a ResourceManager; since Provider is raw, a wrong binding shows up only as a
   * ClassCastException when get casts it.
   */
  private final Provider providerOne;

  public DiscussionStateFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static DiscussionStateFactory create(FeatureProfileModule component, Provider providerOne) {
    return new DiscussionStateFactory(component, providerOne);
  }

  public static DiscussionStateMapper provideDiscussionStateMapper(FeatureProfileModule instance,
      ResourceManager resourceManager) {
    // A null from the module method is turned into a NullPointerException here rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.DiscussionUIMapper(resourceManager));
  }

  @Override
  public DiscussionStateMapper get() {
    return provideDiscussionStateMapper(component, (ResourceManager) providerOne.get());
  }
}
