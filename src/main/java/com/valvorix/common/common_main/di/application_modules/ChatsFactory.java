/*
 * Supplies ChatsApi by resolving a ChatsBlComponent from chatsProvider on each get() and handing
 * it to ApplicationApisModule.provideChatsApi.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.chats.di.ChatsApi;
import com.valvorix.common.common_bl.chats.di.ChatsBlComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatsFactory implements Factory {
  private final ApplicationApisModule module;

  /**
   * This is an untyped Provider, and the only check that it yields a ChatsBlComponent is the cast
   * in get(), which throws ClassCastException otherwise.
   */
  private final Provider chatsProvider;

  public ChatsFactory(ApplicationApisModule module, Provider chatsProvider) {
    this.module = module;
    this.chatsProvider = chatsProvider;
  }

  public static ChatsApi provideChats(ApplicationApisModule instance,
      ChatsBlComponent chats) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatsApi(chats));
  }

  /**
   * Equivalent to the constructor; neither checks its arguments for null, so a null provider or
   * module fails only when get() runs.
   */
  public static ChatsFactory create(ApplicationApisModule module, Provider chatsProvider) {
    return new ChatsFactory(module, chatsProvider);
  }

  @Override
  public ChatsApi get() {
    return provideChats(module, (ChatsBlComponent) chatsProvider.get());
  }
}
