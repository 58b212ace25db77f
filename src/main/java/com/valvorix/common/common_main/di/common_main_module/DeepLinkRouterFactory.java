/*
 * Builds a SalariesParser from CommonMainModule.provideSalariesDeepLinkParser. It needs no other
 * dependency, so the module is all it holds.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.SalariesParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkRouterFactory implements Factory<SalariesParser> {
  private final CommonMainModule component;

  public DeepLinkRouterFactory(CommonMainModule component) {
    this.component = component;
  }

  public static DeepLinkRouterFactory create(CommonMainModule component) {
    return new DeepLinkRouterFactory(component);
  }

  public static SalariesParser provideDeepLinkRouter(CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSalariesDeepLinkParser());
  }

  @Override
  public SalariesParser get() {
    return provideDeepLinkRouter(component);
  }
}
