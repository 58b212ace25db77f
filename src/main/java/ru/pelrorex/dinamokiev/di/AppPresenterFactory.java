/*
 * Builds an AppInitializer by reading six providers and passing their values, with the held
 * AppModule, to AppModule.provideAppInitializer. The static provideAppPresenter makes the same
 * call for callers that already hold the arguments. create is a plain shortcut for the
 * constructor. Nothing is cached, so every get() reads all providers again and returns whatever
 * the module yields for that call.
 */
package ru.pelrorex.dinamokiev.di;

import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent;
import com.valvorix.common.common_main.presentation.app.AppInitializer;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_subscriptions.di.SubscriptionsApi;

public final class AppPresenterFactory implements dagger.internal.Factory {
  /**
   * Despite its name this holds the AppModule, not an AppComponent; the AppComponent argument
   * comes from utilsProvider.
   */
  private final AppModule appComponent;

  private final dagger.internal.Provider appInitializeProvider;

  private final dagger.internal.Provider utilsProvider;

  private final dagger.internal.Provider networkProvider;

  private final dagger.internal.Provider adsProvider;

  private final dagger.internal.Provider subscriptionsProvider;

  private final dagger.internal.Provider commonMainModuleProvider;

  /**
   * Stores the references without null checks; a null provider only fails later, with
   * NullPointerException inside get().
   */
  public AppPresenterFactory(AppModule appComponent, dagger.internal.Provider appInitializeProvider,
      dagger.internal.Provider utilsProvider, dagger.internal.Provider networkProvider, dagger.internal.Provider adsProvider,
      dagger.internal.Provider subscriptionsProvider, dagger.internal.Provider commonMainModuleProvider) {
    this.appComponent = appComponent;
    this.appInitializeProvider = appInitializeProvider;
    this.utilsProvider = utilsProvider;
    this.networkProvider = networkProvider;
    this.adsProvider = adsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.commonMainModuleProvider = commonMainModuleProvider;
  }

  public static AppInitializer provideAppPresenter(AppModule instance,
      AppInitialData appInitialData, AppComponent appComponent,
      NetworkComponent networkComponent, AdsComponent adsApi, SubscriptionsApi subscriptionsApi,
      CommonMainComponent commonMainComponent) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never hands back null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppInitializer(appInitialData, appComponent, networkComponent, adsApi, subscriptionsApi, commonMainComponent));
  }

  public static AppPresenterFactory create(AppModule appComponent,
      dagger.internal.Provider appInitializeProvider, dagger.internal.Provider utilsProvider, dagger.internal.Provider networkProvider,
      dagger.internal.Provider adsProvider, dagger.internal.Provider subscriptionsProvider,
      dagger.internal.Provider commonMainModuleProvider) {
    return new AppPresenterFactory(appComponent, appInitializeProvider, utilsProvider, networkProvider, adsProvider, subscriptionsProvider, commonMainModuleProvider);
  }

  @Override
  public AppInitializer get() {
    // The providers are raw, so each get() yields Object and is cast to the parameter type at the
    // same position, left to right; a provider bound to the wrong type fails here with
    // ClassCastException before the module is called.
    return provideAppPresenter(appComponent, (AppInitialData)appInitializeProvider.get(), (AppComponent)utilsProvider.get(), (NetworkComponent)networkProvider.get(), (AdsComponent)adsProvider.get(), (SubscriptionsApi)subscriptionsProvider.get(), (CommonMainComponent)commonMainModuleProvider.get());
  }
}
