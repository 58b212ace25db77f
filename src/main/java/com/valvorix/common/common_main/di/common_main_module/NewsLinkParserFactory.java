/*
 * Dagger factory with no dependencies that asks CommonMainModule for a NewsLinkParser on each
 * get(). The static provideNewsLinkParser calls provideDeepLinkIntNewsParser, passes the result
 * through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.international.NewsLinkParser;
import dagger.internal.Factory;

public final class NewsLinkParserFactory implements Factory {
  private final CommonMainModule module;

  public NewsLinkParserFactory(final CommonMainModule module) {
    this.module = module;
  }

  public static NewsLinkParserFactory create(final CommonMainModule module) {
    return new NewsLinkParserFactory(module);
  }

  public static NewsLinkParser provideNewsLinkParser(final CommonMainModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkIntNewsParser());
  }

  @Override
  public NewsLinkParser get() {
    return provideNewsLinkParser(this.module);
  }
}
