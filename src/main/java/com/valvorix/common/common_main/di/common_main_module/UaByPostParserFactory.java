/*
 * Supplies a ua_by BlogLinkParser through CommonMainModule.provideDeepLinkUaByPostParser with no
 * other inputs. This is the type DeepLinkNavigatorFactory expects from its uaByPostParserProvider.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogLinkParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UaByPostParserFactory implements Factory {
    private final CommonMainModule module;

    public UaByPostParserFactory(CommonMainModule module) {
        this.module = module;
    }

    public static UaByPostParserFactory create(CommonMainModule module) {
        return new UaByPostParserFactory(module);
    }

    /**
     * A null module result throws a NullPointerException via checkNotNullFromProvides.
     */
    public static BlogLinkParser provideUaByPostParser(CommonMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUaByPostParser());
    }

    @Override
    public BlogLinkParser get() {
        return provideUaByPostParser(this.module);
    }
}
