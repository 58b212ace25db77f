/*
 * Supplies the ua_by NewsLinkParser, chosen by the import rather than the international class of
 * the same name, from CommonMainModule.provideDeepLinkUaByNewsParser. Nothing is cached, and
 * checkNotNullFromProvides turns a null into a NullPointerException.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.NewsLinkParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UaByNewsParserFactory implements Factory {
    private final CommonMainModule module;

    public UaByNewsParserFactory(CommonMainModule module) {
        this.module = module;
    }

    public static UaByNewsParserFactory create(CommonMainModule module) {
        return new UaByNewsParserFactory(module);
    }

    public static NewsLinkParser provideUaByNewsParser(CommonMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUaByNewsParser());
    }

    /**
     * Calls the module again on every invocation.
     */
    @Override
    public NewsLinkParser get() {
        return provideUaByNewsParser(this.module);
    }
}
