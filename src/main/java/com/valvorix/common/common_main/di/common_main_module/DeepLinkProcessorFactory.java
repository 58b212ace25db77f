/*
 * Builds a ChatParser from CommonMainModule.provideChatDeepLinkParser. It takes no dependencies,
 * so the module is all it holds.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ChatParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkProcessorFactory implements Factory<ChatParser> {
  private final CommonMainModule component;

  public DeepLinkProcessorFactory(CommonMainModule component) {
    this.component = component;
  }

  public static ChatParser provideDeepLinkParser(CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatDeepLinkParser());
  }

  public static DeepLinkProcessorFactory create(CommonMainModule component) {
    return new DeepLinkProcessorFactory(component);
  }

  @Override
  public ChatParser get() {
    return provideDeepLinkParser(component);
  }
}
