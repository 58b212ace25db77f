/*
 * Supplies the ChatScreenVisibilityStateResolver by passing an EventMediator and
 * CoroutineDispatchers to PushModule.provideChatScreenVisibilityStateResolver. Its output type is
 * what PushNotifierComponentFactory takes as resolverProvider, so the push notifier depends on
 * this factory's result. Each get() resolves both providers again and calls the module anew, with
 * a null result turned into a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.push.ChatScreenVisibilityStateResolver;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatScreenVisibilityResolverFactory
    implements Factory<ChatScreenVisibilityStateResolver> {
  private final PushModule module;

  private final Provider<EventMediator> eventMediatorProvider;

  private final Provider<CoroutineDispatchers> coroutinesProvider;

  public ChatScreenVisibilityResolverFactory(PushModule module, Provider<EventMediator> eventMediatorProvider,
      Provider<CoroutineDispatchers> coroutinesProvider) {
    this.module = module;
    this.eventMediatorProvider = eventMediatorProvider;
    this.coroutinesProvider = coroutinesProvider;
  }

  @Override
  public ChatScreenVisibilityStateResolver get() {
    // The event mediator is resolved before the dispatchers. If it throws, the dispatchers are not
    // asked.
    return provideChatScreenVisibilityStateResolver(module, eventMediatorProvider.get(), coroutinesProvider.get());
  }

  /**
   * Static path for callers with resolved instances, with the same null check as get().
   */
  public static ChatScreenVisibilityStateResolver provideChatScreenVisibilityStateResolver(
      PushModule instance, EventMediator eventMediator, CoroutineDispatchers coroutines) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatScreenVisibilityStateResolver(eventMediator, coroutines));
  }

  public static ChatScreenVisibilityResolverFactory create(PushModule module,
      Provider<EventMediator> eventMediatorProvider, Provider<CoroutineDispatchers> coroutinesProvider) {
    return new ChatScreenVisibilityResolverFactory(module, eventMediatorProvider, coroutinesProvider);
  }
}
