/*
 * Supplies a UaByBlogLinkParser from CommonMainModule.provideDeepLinkUaByBlogsParser, which takes
 * no dependencies. Each get() calls the module again, and a null result ends in a
 * NullPointerException from checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.UaByBlogLinkParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UaByBlogsParserFactory implements Factory {
    private final CommonMainModule module;

    public UaByBlogsParserFactory(CommonMainModule module) {
        this.module = module;
    }

    public static UaByBlogsParserFactory create(CommonMainModule module) {
        return new UaByBlogsParserFactory(module);
    }

    public static UaByBlogLinkParser provideUaByBlogsParser(CommonMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUaByBlogsParser());
    }

    /**
     * Delegates to the static method with the stored module.
     */
    @Override
    public UaByBlogLinkParser get() {
        return provideUaByBlogsParser(this.module);
    }
}
