/*
 * Produces the AnalyticsComponent by handing an AppComponent, a Context and AppInitialData to the
 * module's provideAnalyticsCoreComponent. get() draws one value from each stored provider, in that
 * order. It routes them through the static provideAnalytics, which rejects a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider contextProvider;

  private final Provider appInitialDataProvider;

  /**
   * The providers are stored as given and not called here, so building the factory resolves
   * nothing. They are resolved only when get() runs.
   */
  public AnalyticsComponentFactory(ApplicationModule module,
      Provider appComponentProvider, Provider contextProvider,
      Provider appInitialDataProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.contextProvider = contextProvider;
    this.appInitialDataProvider = appInitialDataProvider;
  }

  public static AnalyticsComponent provideAnalytics(ApplicationModule instance,
      AppComponent appComponent, Context context, AppInitialData appInitialData) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsCoreComponent(appComponent, context, appInitialData));
  }

  public static AnalyticsComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider contextProvider,
      Provider appInitialDataProvider) {
    return new AnalyticsComponentFactory(module, appComponentProvider, contextProvider, appInitialDataProvider);
  }

  @Override
  public AnalyticsComponent get() {
    // Each cast assumes its provider yields the named type. A mismatched provider fails here with
    // ClassCastException, not at construction.
    return provideAnalytics(module, (AppComponent) appComponentProvider.get(), (Context) contextProvider.get(), (AppInitialData) appInitialDataProvider.get());
  }
}
