/*
 * Produces the ProfileDependencies for the profile feature by gathering twenty-three upstream
 * values, ranging from an Android Context to navigation, comments, ads, admin and settings
 * components. Construction only records ApplicationModule and the providers. Every get() queries
 * each provider once, casts the results and hands them in a fixed order to the static
 * provideProfile, which forwards them to ApplicationModule.provideProfileComponent and rejects a
 * null result. Because the providers are raw, the compiler does not check which provider feeds
 * which parameter. The order in the constructor, get() and provideProfile must therefore stay
 * aligned.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.comments.di.CommentsApi;
import com.valvorix.common.common_bl.countries.di.CountriesApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.feature.feature_profile.di.ProfileDependencies;
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFactory implements Factory {
    /**
     * The module whose provideProfileComponent builds the result; this factory only gathers its
     * arguments.
     */
    private final ApplicationModule module;
    /**
     * Yields the Android Context, the first argument the module receives.
     */
    private final Provider contextProvider;
    private final Provider networkProvider;
    /**
     * Yields the core SettingsComponent; not to be confused with settingsBlProvider, which yields
     * SettingsApi.
     */
    private final Provider settingsProvider;
    private final Provider voteCoreProvider;
    private final Provider commonUtilsProvider;
    /**
     * Yields FeatureCommentsComponentApi, whereas commentsBlProvider yields the business-layer
     * CommentsApi; both reach the module as separate parameters.
     */
    private final Provider commentsProvider;
    private final Provider commentsBlProvider;
    private final Provider authProvider;
    /**
     * Yields the core AdsComponent; this factory takes no business-layer AdsBlApi.
     */
    private final Provider coreAdsProvider;
    private final Provider analyticsProvider;
    /**
     * Yields NavigationInnerApi. The profile receives it together with the NavigatorHolder and the
     * NavigationRouter, so it gets three navigation-related objects.
     */
    private final Provider innerNavigationProvider;
    /**
     * Must yield an instance of NavigatorHolder, the type the module method takes for its ciceroneRouter
     * parameter.
     */
    private final Provider ciceroneRouterProvider;
    /**
     * Yields the NavigationRouter, which follows the NavigatorHolder in the argument list.
     */
    private final Provider navigationProvider;
    private final Provider complaintsProvider;
    private final Provider contentSubscriptionsProvider;
    /**
     * Yields the LanguageRepository, the same type AppInitialDataFactory feeds into
     * AppInitialData.
     */
    private final Provider languageProvider;
    /**
     * Yields DiscussionsBlComponent; the profile also receives ContentSubscriptionsApi and
     * SubscriptionsApi as two separate dependencies.
     */
    private final Provider discussionsProvider;
    private final Provider countriesProvider;
    private final Provider userProvider;
    private final Provider subscriptionsProvider;
    /**
     * Yields AdminComponent, the type AdminComponentFactory.get returns.
     */
    private final Provider adminProvider;
    private final Provider settingsBlProvider;
    /**
     * Yields CommonMainComponent, the last argument passed to the module.
     */
    private final Provider commonMainProvider;

    /**
     * All twenty-four parameters are positional and twenty-three share the raw Provider type, so a
     * swapped pair compiles and only fails with a ClassCastException when get() casts the value.
     */
    public ProfileFactory(ApplicationModule module, Provider contextProvider, Provider networkProvider, Provider settingsProvider, Provider voteCoreProvider, Provider commonUtilsProvider, Provider commentsProvider, Provider commentsBlProvider, Provider authProvider, Provider coreAdsProvider, Provider analyticsProvider, Provider innerNavigationProvider, Provider ciceroneRouterProvider, Provider navigationProvider, Provider complaintsProvider, Provider contentSubscriptionsProvider, Provider languageProvider, Provider discussionsProvider, Provider countriesProvider, Provider userProvider, Provider subscriptionsProvider, Provider adminProvider, Provider settingsBlProvider, Provider commonMainProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.voteCoreProvider = voteCoreProvider;
        this.commonUtilsProvider = commonUtilsProvider;
        this.commentsProvider = commentsProvider;
        this.commentsBlProvider = commentsBlProvider;
        this.authProvider = authProvider;
        this.coreAdsProvider = coreAdsProvider;
        this.analyticsProvider = analyticsProvider;
        this.innerNavigationProvider = innerNavigationProvider;
        this.ciceroneRouterProvider = ciceroneRouterProvider;
        this.navigationProvider = navigationProvider;
        this.complaintsProvider = complaintsProvider;
        this.contentSubscriptionsProvider = contentSubscriptionsProvider;
        this.languageProvider = languageProvider;
        this.discussionsProvider = discussionsProvider;
        this.countriesProvider = countriesProvider;
        this.userProvider = userProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.adminProvider = adminProvider;
        this.settingsBlProvider = settingsBlProvider;
        this.commonMainProvider = commonMainProvider;
    }

    /**
     * Static counterpart of the constructor with the identical parameter order.
     */
    public static ProfileFactory create(ApplicationModule module, Provider contextProvider, Provider networkProvider, Provider settingsProvider, Provider voteCoreProvider, Provider commonUtilsProvider, Provider commentsProvider, Provider commentsBlProvider, Provider authProvider, Provider coreAdsProvider, Provider analyticsProvider, Provider innerNavigationProvider, Provider ciceroneRouterProvider, Provider navigationProvider, Provider complaintsProvider, Provider contentSubscriptionsProvider, Provider languageProvider, Provider discussionsProvider, Provider countriesProvider, Provider userProvider, Provider subscriptionsProvider, Provider adminProvider, Provider settingsBlProvider, Provider commonMainProvider) {
        return new ProfileFactory(module, contextProvider, networkProvider, settingsProvider, voteCoreProvider, commonUtilsProvider, commentsProvider, commentsBlProvider, authProvider, coreAdsProvider, analyticsProvider, innerNavigationProvider, ciceroneRouterProvider, navigationProvider, complaintsProvider, contentSubscriptionsProvider, languageProvider, discussionsProvider, countriesProvider, userProvider, subscriptionsProvider, adminProvider, settingsBlProvider, commonMainProvider);
    }

    public static ProfileDependencies provideProfile(ApplicationModule module, Context context, NetworkComponent network, SettingsComponent settings, VoteCoreComponent votes, AppComponent commonUtils, FeatureCommentsComponentApi commentApi, CommentsApi commentsBlComponent, AuthApi auth, AdsComponent coreAdsComponent, AnalyticsApi analyticsApi, NavigationInnerApi innerNavigationApi, NavigatorHolder ciceroneRouter, NavigationRouter navigation, ComplaintsComponent complaintsComponent, ContentSubscriptionsApi contentSubscriptions, LanguageRepository language, DiscussionsBlComponent discussionsBlComponent, CountriesApi countriesApi, UserComponent user, SubscriptionsApi subscriptionsApi, AdminComponent admin, SettingsApi settingsApi, CommonMainComponent commonMain) {
        // The module's parameter names differ from the factory's field names (votes for voteCore,
        // commentApi for comments, commentsBlComponent for commentsBl), but the order matches. A
        // null module result raises a NullPointerException in checkNotNullFromProvides before the
        // cast to ProfileDependencies.
        return (ProfileDependencies) Preconditions.checkNotNullFromProvides(module.provideProfileComponent(context, network, settings, votes, commonUtils, commentApi, commentsBlComponent, auth, coreAdsComponent, analyticsApi, innerNavigationApi, ciceroneRouter, navigation, complaintsComponent, contentSubscriptions, language, discussionsBlComponent, countriesApi, user, subscriptionsApi, admin, settingsApi, commonMain));
    }

    @Override
    public ProfileDependencies get() {
        // Arguments are evaluated left to right, so the Context provider is queried first and the
        // CommonMainComponent provider last. A provider that throws aborts the build before the
        // module is called. Each call queries every provider again, and the factory keeps no
        // result of its own between calls.
        return provideProfile(this.module, (Context) this.contextProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (VoteCoreComponent) this.voteCoreProvider.get(), (AppComponent) this.commonUtilsProvider.get(), (FeatureCommentsComponentApi) this.commentsProvider.get(), (CommentsApi) this.commentsBlProvider.get(), (AuthApi) this.authProvider.get(), (AdsComponent) this.coreAdsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NavigationInnerApi) this.innerNavigationProvider.get(), (NavigatorHolder) this.ciceroneRouterProvider.get(), (NavigationRouter) this.navigationProvider.get(), (ComplaintsComponent) this.complaintsProvider.get(), (ContentSubscriptionsApi) this.contentSubscriptionsProvider.get(), (LanguageRepository) this.languageProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (CountriesApi) this.countriesProvider.get(), (UserComponent) this.userProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get(), (AdminComponent) this.adminProvider.get(), (SettingsApi) this.settingsBlProvider.get(), (CommonMainComponent) this.commonMainProvider.get());
    }
}
