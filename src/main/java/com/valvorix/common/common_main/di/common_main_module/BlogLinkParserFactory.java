/*
 * Dagger factory with no dependencies that asks CommonMainModule for a BlogLinkParser on each
 * get(). The static provideBlogLinkParser does the module call through
 * provideDeepLinkIntBlogParser, passes the result through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.international.BlogLinkParser;
import dagger.internal.Factory;

public final class BlogLinkParserFactory implements Factory {
  private final CommonMainModule module;

  public BlogLinkParserFactory(final CommonMainModule module) {
    this.module = module;
  }

  public static BlogLinkParserFactory create(final CommonMainModule module) {
    return new BlogLinkParserFactory(module);
  }

  public static BlogLinkParser provideBlogLinkParser(final CommonMainModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkIntBlogParser());
  }

  @Override
  public BlogLinkParser get() {
    return provideBlogLinkParser(this.module);
  }
}
