/*
 * Dagger factory with no dependencies that asks CommonMainModule for a MatchLinkParser on each
 * get(). The static provideMatchLinkParser calls provideDeepLinkIntMatchParser, passes the result
 * through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.international.MatchLinkParser;
import dagger.internal.Factory;

public final class MatchLinkParserFactory implements Factory {
  private final CommonMainModule module;

  public MatchLinkParserFactory(final CommonMainModule module) {
    this.module = module;
  }

  public static MatchLinkParserFactory create(final CommonMainModule module) {
    return new MatchLinkParserFactory(module);
  }

  public static MatchLinkParser provideMatchLinkParser(final CommonMainModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkIntMatchParser());
  }

  @Override
  public MatchLinkParser get() {
    return provideMatchLinkParser(this.module);
  }
}
