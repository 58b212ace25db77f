/*
 * Supplies the ua_by MatchLinkParser, not the international class with the same simple name, from
 * CommonMainModule.provideDeepLinkUaByMatchParser. Each get() calls the module again, and a null
 * result fails with a NullPointerException.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.MatchLinkParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UaByMatchParserFactory implements Factory {
    private final CommonMainModule module;

    public UaByMatchParserFactory(CommonMainModule module) {
        this.module = module;
    }

    public static UaByMatchParserFactory create(CommonMainModule module) {
        return new UaByMatchParserFactory(module);
    }

    public static MatchLinkParser provideUaByMatchParser(CommonMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUaByMatchParser());
    }

    /**
     * Holds no providers, so only the module is passed on.
     */
    @Override
    public MatchLinkParser get() {
        return provideUaByMatchParser(this.module);
    }
}
