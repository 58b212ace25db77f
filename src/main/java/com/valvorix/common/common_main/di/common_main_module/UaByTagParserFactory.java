/*
 * Builds a DeepLinkUaByTagParser from a resolved AppTypeHolder via
 * CommonMainModule.provideDeepLinkUaByTagParser. The provider is resolved and the module is called
 * on every get().
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagParser;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UaByTagParserFactory implements Factory {
    private final CommonMainModule module;
    private final Provider appTypeHolderProvider;

    /**
     * Stores the provider without resolving it, so a null provider fails only at get().
     */
    public UaByTagParserFactory(CommonMainModule module, Provider appTypeHolderProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
    }

    public static UaByTagParserFactory create(CommonMainModule module, Provider appTypeHolderProvider) {
        return new UaByTagParserFactory(module, appTypeHolderProvider);
    }

    /**
     * The parameter is a resolved AppTypeHolder. A null result from the module is rejected with a
     * NullPointerException.
     */
    public static DeepLinkUaByTagParser provideUaByTagParser(CommonMainModule module, AppTypeHolder appTypeHolderProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUaByTagParser(appTypeHolderProvider));
    }

    /**
     * Casts the provider output to AppTypeHolder before delegating.
     */
    @Override
    public DeepLinkUaByTagParser get() {
        return provideUaByTagParser(this.module, (AppTypeHolder) this.appTypeHolderProvider.get());
    }
}
