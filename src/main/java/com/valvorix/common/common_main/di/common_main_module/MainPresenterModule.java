/*
 * Offers one static method that builds a BottomNavTabsProvider through
 * CommonMainModule.provideMainPresenter. It takes a ResourceManager, an AppTypeHolder and a
 * GetBottomNavigationRemoteSettingsInteractor. The class is abstract and keeps no providers, so
 * the caller must already have all three inputs.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractor;
import com.valvorix.common.common_main.presentation.BottomNavTabsProvider;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MainPresenterModule implements Factory<BottomNavTabsProvider> {
  public static BottomNavTabsProvider provideMainPresenter(CommonMainModule instance,
      ResourceManager resourceManager, AppTypeHolder appTypeHolder,
      GetBottomNavigationRemoteSettingsInteractor bottomNavigation) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(resourceManager, appTypeHolder, bottomNavigation));
  }
}
