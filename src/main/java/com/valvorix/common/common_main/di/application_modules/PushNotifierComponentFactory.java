/*
 * Supplies the PushNotificationHelper by passing a Context, an AnalyticsInteractor and a
 * ChatScreenVisibilityStateResolver to PushModule.providePushNotifier. The resolver argument is
 * the type ChatScreenVisibilityResolverFactory produces, so this factory sits downstream of that
 * one. get() resolves the three providers in order on every call. The static providePushNotifier
 * turns a null module result into a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;

import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.common.common_main.push.ChatScreenVisibilityStateResolver;
import com.valvorix.common.common_main.push.PushNotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotifierComponentFactory implements Factory<PushNotificationHelper> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsInteractor> analyticsProvider;

  /**
   * Supplies the chat-screen visibility resolver, resolved again on each get().
   */
  private final Provider<ChatScreenVisibilityStateResolver> resolverProvider;

  public PushNotifierComponentFactory(PushModule module, Provider<Context> contextProvider,
      Provider<AnalyticsInteractor> analyticsProvider,
      Provider<ChatScreenVisibilityStateResolver> resolverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public PushNotificationHelper get() {
    // If an earlier provider throws, the later ones are not asked and providePushNotifier is not
    // called.
    return providePushNotifier(module, contextProvider.get(), analyticsProvider.get(), resolverProvider.get());
  }

  public static PushNotificationHelper providePushNotifier(PushModule instance, Context context,
      AnalyticsInteractor analyticsInteractor,
      ChatScreenVisibilityStateResolver chatScreenVisibilityStateResolver) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotifier(context, analyticsInteractor, chatScreenVisibilityStateResolver));
  }

  /**
   * Same parameters and order as the constructor, with no added checks.
   */
  public static PushNotifierComponentFactory create(PushModule module, Provider<Context> contextProvider,
      Provider<AnalyticsInteractor> analyticsProvider,
      Provider<ChatScreenVisibilityStateResolver> resolverProvider) {
    return new PushNotifierComponentFactory(module, contextProvider, analyticsProvider, resolverProvider);
  }
}
