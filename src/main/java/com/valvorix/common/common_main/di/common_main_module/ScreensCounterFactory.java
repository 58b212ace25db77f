/*
 * Builds a ScreensCounter with CommonMainModule.provideScreensCounter from the AppComponent its
 * provider returns.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreensCounterFactory implements Factory<ScreensCounter> {
  private final CommonMainModule component;

  private final Provider<AppComponent> commonUtilsComponentProvider;

  public ScreensCounterFactory(CommonMainModule component,
      Provider<AppComponent> commonUtilsComponentProvider) {
    this.component = component;
    this.commonUtilsComponentProvider = commonUtilsComponentProvider;
  }

  public static ScreensCounterFactory create(CommonMainModule component,
      Provider<AppComponent> commonUtilsComponentProvider) {
    return new ScreensCounterFactory(component, commonUtilsComponentProvider);
  }

  /**
   * The only input is the whole AppComponent, so this binding depends on nothing narrower than
   * that component.
   */
  public static ScreensCounter provideScreensCounter(CommonMainModule instance,
      AppComponent commonUtilsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreensCounter(commonUtilsComponent));
  }

  @Override
  public ScreensCounter get() {
    return provideScreensCounter(component, commonUtilsComponentProvider.get());
  }
}
