/*
 * Builds a SaveLatestUpdateAttemptAppVersionInteractor from a SettingsComponent and a
 * ResultHandler through CommonMainModule.provideSaveLatestUpdateAttemptAppVersionInteractor. Both
 * inputs are held as providers and are resolved only inside get(), settings component first and
 * then result handler.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.SaveLatestUpdateAttemptAppVersionInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SaveLatestUpdateAttemptAppVersionInteractorFactory implements Factory<SaveLatestUpdateAttemptAppVersionInteractor> {
  private final CommonMainModule component;

  private final Provider<SettingsComponent> settingsComponentProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  /**
   * The two providers have different types, so passing them in the wrong order does not compile.
   */
  public SaveLatestUpdateAttemptAppVersionInteractorFactory(CommonMainModule component,
      Provider<SettingsComponent> settingsComponentProvider,
      Provider<ResultHandler> resultHandlerProvider) {
    this.component = component;
    this.settingsComponentProvider = settingsComponentProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  public static SaveLatestUpdateAttemptAppVersionInteractorFactory create(CommonMainModule component,
      Provider<SettingsComponent> settingsComponentProvider,
      Provider<ResultHandler> resultHandlerProvider) {
    return new SaveLatestUpdateAttemptAppVersionInteractorFactory(component, settingsComponentProvider, resultHandlerProvider);
  }

  /**
   * For callers that already hold both inputs. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SaveLatestUpdateAttemptAppVersionInteractor provideSettingsInteractor(CommonMainModule instance,
      SettingsComponent settingsComponent, ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveLatestUpdateAttemptAppVersionInteractor(settingsComponent, resultHandler));
  }

  @Override
  public SaveLatestUpdateAttemptAppVersionInteractor get() {
    return provideSettingsInteractor(component, settingsComponentProvider.get(), resultHandlerProvider.get());
  }
}
