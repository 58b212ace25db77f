/*
 * Dagger factory with no dependencies that asks CommonMainModule for a MainScreenParser on each
 * get(). The static provideMainScreenParser calls provideDeepLinkMainScreenParser, passes the
 * result through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.MainScreenParser;
import dagger.internal.Factory;

public final class MainScreenParserFactory implements Factory {
  private final CommonMainModule module;

  public MainScreenParserFactory(final CommonMainModule module) {
    this.module = module;
  }

  public static MainScreenParserFactory create(final CommonMainModule module) {
    return new MainScreenParserFactory(module);
  }

  public static MainScreenParser provideMainScreenParser(final CommonMainModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkMainScreenParser());
  }

  @Override
  public MainScreenParser get() {
    return provideMainScreenParser(this.module);
  }
}
