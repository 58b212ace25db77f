/*
 * Builds a SubscriptionParser, one of the parser types DeepLinkNavigatorFactory takes, from a
 * resolved AppTypeHolder through CommonMainModule.provideDeepLinkSubscriptionsParser. The provider
 * and the module are called anew on each get().
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.SubscriptionParser;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionParserFactory implements Factory {
    private final CommonMainModule module;
    private final Provider appTypeHolderProvider;

    /**
     * Stores the provider without resolving it.
     */
    public SubscriptionParserFactory(CommonMainModule module, Provider appTypeHolderProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
    }

    public static SubscriptionParserFactory create(CommonMainModule module, Provider appTypeHolderProvider) {
        return new SubscriptionParserFactory(module, appTypeHolderProvider);
    }

    /**
     * Checks the module result for null, throwing a NullPointerException, then casts it to
     * SubscriptionParser.
     */
    public static SubscriptionParser provideSubscriptionParser(CommonMainModule module, AppTypeHolder appTypeHolderProvider) {
        return (SubscriptionParser) Preconditions.checkNotNullFromProvides(module.provideDeepLinkSubscriptionsParser(appTypeHolderProvider));
    }

    /**
     * Resolves and casts the AppTypeHolder, then delegates.
     */
    @Override
    public SubscriptionParser get() {
        return provideSubscriptionParser(this.module, (AppTypeHolder) this.appTypeHolderProvider.get());
    }
}
