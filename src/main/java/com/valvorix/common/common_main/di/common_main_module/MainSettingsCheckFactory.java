/*
 * Builds a CheckIsFirstSessionInteractor from a SettingsLocalSource and a ResultHandler through
 * CommonMainModule.provideCheckIsFirstSessionInteractor. Its inputs are the same as the first two
 * of MainSettingsUseCaseFactory, and both are resolved only when get() runs.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.CheckIsFirstSessionInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainSettingsCheckFactory implements Factory<CheckIsFirstSessionInteractor> {
  private final CommonMainModule component;

  private final Provider<SettingsLocalSource> mainSettingsProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  public MainSettingsCheckFactory(CommonMainModule component,
      Provider<SettingsLocalSource> mainSettingsProvider, Provider<ResultHandler> resultHandlerProvider) {
    this.component = component;
    this.mainSettingsProvider = mainSettingsProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  public static MainSettingsCheckFactory create(CommonMainModule component,
      Provider<SettingsLocalSource> mainSettingsProvider, Provider<ResultHandler> resultHandlerProvider) {
    return new MainSettingsCheckFactory(component, mainSettingsProvider, resultHandlerProvider);
  }

  /**
   * For callers that already hold both inputs. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static CheckIsFirstSessionInteractor provideMainSettingsCheck(CommonMainModule instance,
      SettingsLocalSource mainSettings, ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckIsFirstSessionInteractor(mainSettings, resultHandler));
  }

  @Override
  public CheckIsFirstSessionInteractor get() {
    return provideMainSettingsCheck(component, mainSettingsProvider.get(), resultHandlerProvider.get());
  }
}
