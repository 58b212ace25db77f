/*
 * Dagger factory with no dependencies that asks CommonMainModule for a MatchCenterParser on each
 * get(). The static provideMatchCenterParser calls provideDeepLinkMatchCenterParser, passes the
 * result through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.MatchCenterParser;
import dagger.internal.Factory;

public final class MatchCenterParserFactory implements Factory {
  private final CommonMainModule module;

  public MatchCenterParserFactory(final CommonMainModule module) {
    this.module = module;
  }

  public static MatchCenterParserFactory create(final CommonMainModule module) {
    return new MatchCenterParserFactory(module);
  }

  public static MatchCenterParser provideMatchCenterParser(final CommonMainModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkMatchCenterParser());
  }

  @Override
  public MatchCenterParser get() {
    return provideMatchCenterParser(this.module);
  }
}
