/*
 * Dagger factory that builds a CheckShouldShowSpecialOfferInteractor through CommonMainModule.
 * get() pulls a RemoteConfigSource, a ResultHandler and a HasUserActivePremiumInteractor from the
 * three providers and hands them to the static provideInteractor. provideInteractor asks the
 * module for the interactor, passes the result through Preconditions.checkNotNullFromProvides and casts it. Every
 * get() repeats the provider lookups and the module call, because nothing is cached here.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowSpecialOfferInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckShouldShowSpecialOfferInteractorFactory implements Factory {
  private final Provider resultHandlerProvider;

  private final Provider settingsProvider;

  private final Provider subscriptionProvider;

  private final CommonMainModule component;

  /**
   * The order of the providers is settings, resultHandler, subscription; create passes them the
   * same way, and each provider must yield the type that get() casts it to.
   */
  public CheckShouldShowSpecialOfferInteractorFactory(final CommonMainModule component, final Provider settings,
      final Provider resultHandler, final Provider subscription) {
    this.component = component;
    this.settingsProvider = settings;
    this.resultHandlerProvider = resultHandler;
    this.subscriptionProvider = subscription;
  }

  public static CheckShouldShowSpecialOfferInteractor provideInteractor(final CommonMainModule component,
      final RemoteConfigSource settings, final ResultHandler resultHandler,
      final HasUserActivePremiumInteractor subscription) {
    // The arguments go to the module in the order settings, resultHandler, subscription, which is
    // the order of the module method's parameters.
    return (CheckShouldShowSpecialOfferInteractor) dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCheckShouldShowSpecialOfferInteractor(settings, resultHandler, subscription));
  }

  public static CheckShouldShowSpecialOfferInteractorFactory create(final CommonMainModule component, final Provider settings,
      final Provider resultHandler, final Provider subscription) {
    return new CheckShouldShowSpecialOfferInteractorFactory(component, settings, resultHandler, subscription);
  }

  @Override public CheckShouldShowSpecialOfferInteractor get() {
    return provideInteractor(this.component, (RemoteConfigSource) this.settingsProvider.get(),
        (ResultHandler) this.resultHandlerProvider.get(),
        (HasUserActivePremiumInteractor) this.subscriptionProvider.get());
  }
}
