/*
 * Dagger factory with no dependencies that asks CommonMainModule for a ProfileParser on each
 * get(). The static provideProfileParser calls provideDeepLinkProfileParser, passes the result
 * through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ProfileParser;
import dagger.internal.Factory;

public final class ProfileParserFactory implements Factory {
  private final CommonMainModule module;

  public ProfileParserFactory(final CommonMainModule module) {
    this.module = module;
  }

  public static ProfileParserFactory create(final CommonMainModule module) {
    return new ProfileParserFactory(module);
  }

  public static ProfileParser provideProfileParser(final CommonMainModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkProfileParser());
  }

  @Override
  public ProfileParser get() {
    return provideProfileParser(this.module);
  }
}
