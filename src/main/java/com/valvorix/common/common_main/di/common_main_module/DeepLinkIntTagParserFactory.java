/*
 * Dagger factory that builds a DeepLinkIntTagParser, the only parser factory here that takes a
 * dependency. get() reads an AppTypeHolder from the provider given at construction and hands it
 * with the module to the static provideDeepLinkIntTagParser. That method calls the module, passes
 * the result through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeepLinkIntTagParserFactory implements Factory {
  private final Provider appTypeHolderProvider;

  private final CommonMainModule module;

  public DeepLinkIntTagParserFactory(final CommonMainModule module,
      final Provider appTypeHolder) {
    this.module = module;
    this.appTypeHolderProvider = appTypeHolder;
  }

  public static DeepLinkIntTagParserFactory create(final CommonMainModule module,
      final Provider appTypeHolder) {
    return new DeepLinkIntTagParserFactory(module, appTypeHolder);
  }

  public static DeepLinkIntTagParser provideDeepLinkIntTagParser(final CommonMainModule module,
      final AppTypeHolder appTypeHolder) {
    // The parser comes from the module on every call, so each get() may build a parser around the
    // current AppTypeHolder from the provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkIntTagParser(appTypeHolder));
  }

  @Override
  public DeepLinkIntTagParser get() {
    return provideDeepLinkIntTagParser(this.module, (AppTypeHolder) appTypeHolderProvider.get());
  }
}
