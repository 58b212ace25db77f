/*
 * Supplies a NotificationsState. Its get method takes a ResourceManager from its one provider and
 * passes it to the module's NotificationsUIMapper method, re-running that call on each get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.feature.feature_profile.presentation.screen.notifications.NotificationsState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationsStateFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Expected to provide a ResourceManager; any other type throws ClassCastException in get.
   */
  private final Provider providerOne;

  public NotificationsStateFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static NotificationsStateFactory create(FeatureProfileModule component, Provider providerOne) {
    return new NotificationsStateFactory(component, providerOne);
  }

  /**
   * Static, so a NotificationsState can be built from a module and a ResourceManager without a
   * factory.
   */
  public static NotificationsState provideNotificationsState(FeatureProfileModule instance,
      ResourceManager resourceManager) {
    // A null module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.NotificationsUIMapper(resourceManager));
  }

  @Override
  public NotificationsState get() {
    return provideNotificationsState(component, (ResourceManager) providerOne.get());
  }
}
