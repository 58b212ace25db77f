/*
 * Builds the DeepLinkMatcher from an AppTypeHolder and sixteen parser providers, passing all
 * seventeen values in a fixed order to CommonMainModule.provideDeepLinkRouter. The parsers come in
 * two groups that reuse simple class names. The imports bind BlogLinkParser, NewsLinkParser and
 * MatchLinkParser to the ua_by package, while the international versions are written with fully
 * qualified names. Each get() resolves every provider again and calls the module again, and this
 * class caches nothing. The static provideDeepLinkNavigator does the creation and the null check;
 * get() only resolves values and feeds them to it.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.DeepLinkMatcher;
import com.valvorix.common.common_main.navigation.deep_link.parser.ChatParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.MainScreenParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.MatchCenterParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.ProfileParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.SalariesParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.SubscriptionParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogLinkParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogSlugLinkParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.MatchLinkParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.NewsLinkParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.UaByBlogLinkParser;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeepLinkNavigatorFactory implements Factory {
    private final CommonMainModule module;
    /**
     * The only dependency here that is not a parser.
     */
    private final Provider appTypeHolderProvider;
    private final Provider uaByTagParserProvider;
    /**
     * Must yield a UaByBlogLinkParser, the type UaByBlogsParserFactory returns, not the ua_by
     * BlogLinkParser.
     */
    private final Provider uaByBlogsParserProvider;
    private final Provider intTagParserProvider;
    private final Provider profileParserProvider;
    /**
     * Must yield the international BlogLinkParser. The imported BlogLinkParser is the ua_by one
     * and belongs to uaByPostParserProvider.
     */
    private final Provider intBlogParserProvider;
    /**
     * Must yield the international NewsLinkParser, while uaByNewsParserProvider yields the
     * imported ua_by NewsLinkParser. The two share a simple name, so a swapped binding is easy to
     * miss and is caught only by the cast in get() at run time.
     */
    private final Provider intNewsParserProvider;
    private final Provider uaByNewsParserProvider;
    private final Provider matchCenterParserProvider;
    /**
     * Yields the ua_by BlogLinkParser, the type UaByPostParserFactory returns.
     */
    private final Provider uaByPostParserProvider;
    /**
     * Yields a BlogSlugLinkParser, the type UaByUserBlogParserFactory returns.
     */
    private final Provider uaByUserBlogParserProvider;
    private final Provider subscriptionParserProvider;
    /**
     * Yields the ua_by MatchLinkParser from the imports. intMatchParserProvider below yields the
     * international MatchLinkParser.
     */
    private final Provider uaByMatchParserProvider;
    private final Provider intMatchParserProvider;
    private final Provider mainScreenParserProvider;
    private final Provider chatParserProvider;
    private final Provider salariesParserProvider;

    /**
     * Keeps all seventeen providers unresolved. This parameter order is both the order get()
     * resolves them in and the order the module receives them. All are raw Provider values, so a
     * misordered call compiles.
     */
    public DeepLinkNavigatorFactory(CommonMainModule module, Provider appTypeHolderProvider, Provider uaByTagParserProvider, Provider uaByBlogsParserProvider, Provider intTagParserProvider, Provider profileParserProvider, Provider intBlogParserProvider, Provider intNewsParserProvider, Provider uaByNewsParserProvider, Provider matchCenterParserProvider, Provider uaByPostParserProvider, Provider uaByUserBlogParserProvider, Provider subscriptionParserProvider, Provider uaByMatchParserProvider, Provider intMatchParserProvider, Provider mainScreenParserProvider, Provider chatParserProvider, Provider salariesParserProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
        this.uaByTagParserProvider = uaByTagParserProvider;
        this.uaByBlogsParserProvider = uaByBlogsParserProvider;
        this.intTagParserProvider = intTagParserProvider;
        this.profileParserProvider = profileParserProvider;
        this.intBlogParserProvider = intBlogParserProvider;
        this.intNewsParserProvider = intNewsParserProvider;
        this.uaByNewsParserProvider = uaByNewsParserProvider;
        this.matchCenterParserProvider = matchCenterParserProvider;
        this.uaByPostParserProvider = uaByPostParserProvider;
        this.uaByUserBlogParserProvider = uaByUserBlogParserProvider;
        this.subscriptionParserProvider = subscriptionParserProvider;
        this.uaByMatchParserProvider = uaByMatchParserProvider;
        this.intMatchParserProvider = intMatchParserProvider;
        this.mainScreenParserProvider = mainScreenParserProvider;
        this.chatParserProvider = chatParserProvider;
        this.salariesParserProvider = salariesParserProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor.
     */
    public static DeepLinkNavigatorFactory create(CommonMainModule module, Provider appTypeHolderProvider, Provider uaByTagParserProvider, Provider uaByBlogsParserProvider, Provider intTagParserProvider, Provider profileParserProvider, Provider intBlogParserProvider, Provider intNewsParserProvider, Provider uaByNewsParserProvider, Provider matchCenterParserProvider, Provider uaByPostParserProvider, Provider uaByUserBlogParserProvider, Provider subscriptionParserProvider, Provider uaByMatchParserProvider, Provider intMatchParserProvider, Provider mainScreenParserProvider, Provider chatParserProvider, Provider salariesParserProvider) {
        return new DeepLinkNavigatorFactory(module, appTypeHolderProvider, uaByTagParserProvider, uaByBlogsParserProvider, intTagParserProvider, profileParserProvider, intBlogParserProvider, intNewsParserProvider, uaByNewsParserProvider, matchCenterParserProvider, uaByPostParserProvider, uaByUserBlogParserProvider, subscriptionParserProvider, uaByMatchParserProvider, intMatchParserProvider, mainScreenParserProvider, chatParserProvider, salariesParserProvider);
    }

    /**
     * Takes resolved parsers, with the three international ones written fully qualified. Each
     * position has its own declared type, so passing two unrelated types in swapped positions
     * fails to compile, unlike the raw providers. checkNotNullFromProvides throws a
     * NullPointerException on a null result from provideDeepLinkRouter, and the value is then cast
     * to DeepLinkMatcher.
     */
    public static DeepLinkMatcher provideDeepLinkNavigator(CommonMainModule module, AppTypeHolder appTypeHolderProvider, DeepLinkUaByTagParser uaByTagParserProvider, UaByBlogLinkParser uaByBlogsParserProvider, DeepLinkIntTagParser intTagParserProvider, ProfileParser profileParserProvider, com.valvorix.common.common_main.navigation.deep_link.parser.international.BlogLinkParser intBlogParserProvider, com.valvorix.common.common_main.navigation.deep_link.parser.international.NewsLinkParser intNewsParserProvider, NewsLinkParser uaByNewsParserProvider, MatchCenterParser matchCenterParserProvider, BlogLinkParser uaByPostParserProvider, BlogSlugLinkParser uaByUserBlogParserProvider, SubscriptionParser subscriptionParserProvider, MatchLinkParser uaByMatchParserProvider, com.valvorix.common.common_main.navigation.deep_link.parser.international.MatchLinkParser intMatchParserProvider, MainScreenParser mainScreenParserProvider, ChatParser chatParserProvider, SalariesParser salariesParserProvider) {
        return (DeepLinkMatcher) Preconditions.checkNotNullFromProvides(module.provideDeepLinkRouter(appTypeHolderProvider, uaByTagParserProvider, uaByBlogsParserProvider, intTagParserProvider, profileParserProvider, intBlogParserProvider, intNewsParserProvider, uaByNewsParserProvider, matchCenterParserProvider, uaByPostParserProvider, uaByUserBlogParserProvider, subscriptionParserProvider, uaByMatchParserProvider, intMatchParserProvider, mainScreenParserProvider, chatParserProvider, salariesParserProvider));
    }

    /**
     * Resolves appTypeHolder first and salaries last, casting each value to its parameter type. A
     * null from any provider passes its cast and reaches provideDeepLinkRouter unchecked.
     */
    @Override
    public DeepLinkMatcher get() {
        return provideDeepLinkNavigator(this.module, (AppTypeHolder) this.appTypeHolderProvider.get(), (DeepLinkUaByTagParser) this.uaByTagParserProvider.get(), (UaByBlogLinkParser) this.uaByBlogsParserProvider.get(), (DeepLinkIntTagParser) this.intTagParserProvider.get(), (ProfileParser) this.profileParserProvider.get(), (com.valvorix.common.common_main.navigation.deep_link.parser.international.BlogLinkParser) this.intBlogParserProvider.get(), (com.valvorix.common.common_main.navigation.deep_link.parser.international.NewsLinkParser) this.intNewsParserProvider.get(), (NewsLinkParser) this.uaByNewsParserProvider.get(), (MatchCenterParser) this.matchCenterParserProvider.get(), (BlogLinkParser) this.uaByPostParserProvider.get(), (BlogSlugLinkParser) this.uaByUserBlogParserProvider.get(), (SubscriptionParser) this.subscriptionParserProvider.get(), (MatchLinkParser) this.uaByMatchParserProvider.get(), (com.valvorix.common.common_main.navigation.deep_link.parser.international.MatchLinkParser) this.intMatchParserProvider.get(), (MainScreenParser) this.mainScreenParserProvider.get(), (ChatParser) this.chatParserProvider.get(), (SalariesParser) this.salariesParserProvider.get());
    }
}
