/*
 * Builds a CheckAndGetSubscriptionFeedbackInfoInteractor through
 * CommonMainModule.provideCheckAndGetSubscriptionFeedbackInfoInteractor. Its inputs are a
 * SettingsLocalSource, a ResultHandler and a GetUserCancelledSubscriptionInteractor. The
 * interactor type is written out with its full package name wherever it appears instead of being
 * imported. Renaming or moving it therefore means changing each of those places.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainSettingsUseCaseFactory implements Factory<com.valvorix.common.common_main.domain.interactor.CheckAndGetSubscriptionFeedbackInfoInteractor> {
  private final CommonMainModule component;

  private final Provider<SettingsLocalSource> mainSettingsProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  private final Provider<GetUserCancelledSubscriptionInteractor> subscriptionsProvider;

  /**
   * Only stores the three providers. Their type arguments all differ, so a wrong argument order
   * does not compile.
   */
  public MainSettingsUseCaseFactory(CommonMainModule component,
      Provider<SettingsLocalSource> mainSettingsProvider, Provider<ResultHandler> resultHandlerProvider,
      Provider<GetUserCancelledSubscriptionInteractor> subscriptionsProvider) {
    this.component = component;
    this.mainSettingsProvider = mainSettingsProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MainSettingsUseCaseFactory create(CommonMainModule component,
      Provider<SettingsLocalSource> mainSettingsProvider, Provider<ResultHandler> resultHandlerProvider,
      Provider<GetUserCancelledSubscriptionInteractor> subscriptionsProvider) {
    return new MainSettingsUseCaseFactory(component, mainSettingsProvider, resultHandlerProvider, subscriptionsProvider);
  }

  /**
   * For callers that already hold all three inputs. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static com.valvorix.common.common_main.domain.interactor.CheckAndGetSubscriptionFeedbackInfoInteractor provideSettingsUseCase(CommonMainModule instance,
      SettingsLocalSource mainSettings, ResultHandler resultHandler,
      GetUserCancelledSubscriptionInteractor subscriptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckAndGetSubscriptionFeedbackInfoInteractor(mainSettings, resultHandler, subscriptions));
  }

  @Override
  public com.valvorix.common.common_main.domain.interactor.CheckAndGetSubscriptionFeedbackInfoInteractor get() {
    return provideSettingsUseCase(component, mainSettingsProvider.get(), resultHandlerProvider.get(), subscriptionsProvider.get());
  }
}
