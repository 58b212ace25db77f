/*
 * Supplies a BlogSlugLinkParser from CommonMainModule.provideUaByUserBlogParser, a module method
 * that takes no arguments. Each get() calls it again, and checkNotNullFromProvides throws a
 * NullPointerException on a null result.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogSlugLinkParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UaByUserBlogParserFactory implements Factory {
    private final CommonMainModule module;

    public UaByUserBlogParserFactory(CommonMainModule module) {
        this.module = module;
    }

    public static UaByUserBlogParserFactory create(CommonMainModule module) {
        return new UaByUserBlogParserFactory(module);
    }

    public static BlogSlugLinkParser provideUaByUserBlogParser(CommonMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUaByUserBlogParser());
    }

    /**
     * Delegates with only the stored module, as this factory holds no providers.
     */
    @Override
    public BlogSlugLinkParser get() {
        return provideUaByUserBlogParser(this.module);
    }
}
