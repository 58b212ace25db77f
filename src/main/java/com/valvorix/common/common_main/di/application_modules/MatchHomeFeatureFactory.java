/*
 * Builds a MatchHomeDependencies object for dependency injection. It resolves fourteen providers
 * and passes the results, with the ApplicationModule, to module.provideMatchHomeComponent. The
 * constructor only stores the providers, and nothing is resolved until get() runs. Each get() call
 * resolves every provider again and calls the module method again, so this class keeps no cached
 * result. The static provideMatchHomeFeature holds the actual creation step, so a caller that
 * already has the instances can skip the providers. A null returned by the module method becomes
 * an exception instead of being passed on.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.page.di.PageDependencies;
import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_auth.di.AuthDependencies;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies;
import com.example.feature_complaints_core.di.ComplaintsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHomeFeatureFactory implements Factory {
    private final ApplicationModule module;
    /**
     * The providers are raw, so the type each one must yield is fixed only by its cast in get(). A
     * provider bound to the wrong type still compiles and fails with ClassCastException when get()
     * runs.
     */
    private final Provider commonUtilsProvider;
    private final Provider navigationApiProvider;
    private final Provider networkProvider;
    private final Provider pageProvider;
    private final Provider settingsProvider;
    private final Provider contentSubscriptionsProvider;
    private final Provider adsProvider;
    private final Provider adminProvider;
    private final Provider complaintsProvider;
    private final Provider userProvider;
    private final Provider authProvider;
    private final Provider analyticsProvider;
    private final Provider settingsBlProvider;
    private final Provider toolProvider;

    /**
     * Keeps references only and calls no provider, so building this factory never triggers
     * creation of a dependency. A null provider is not caught here and surfaces as a
     * NullPointerException on the first get().
     */
    public MatchHomeFeatureFactory(ApplicationModule module, Provider commonUtilsProvider, Provider navigationApiProvider, Provider networkProvider, Provider pageProvider, Provider settingsProvider, Provider contentSubscriptionsProvider, Provider adsProvider, Provider adminProvider, Provider complaintsProvider, Provider userProvider, Provider authProvider, Provider analyticsProvider, Provider settingsBlProvider, Provider toolProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
        this.navigationApiProvider = navigationApiProvider;
        this.networkProvider = networkProvider;
        this.pageProvider = pageProvider;
        this.settingsProvider = settingsProvider;
        this.contentSubscriptionsProvider = contentSubscriptionsProvider;
        this.adsProvider = adsProvider;
        this.adminProvider = adminProvider;
        this.complaintsProvider = complaintsProvider;
        this.userProvider = userProvider;
        this.authProvider = authProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsBlProvider = settingsBlProvider;
        this.toolProvider = toolProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order. Swapping two provider
     * arguments still compiles, because every one has the raw Provider type.
     */
    public static MatchHomeFeatureFactory create(ApplicationModule module, Provider commonUtilsProvider, Provider navigationApiProvider, Provider networkProvider, Provider pageProvider, Provider settingsProvider, Provider contentSubscriptionsProvider, Provider adsProvider, Provider adminProvider, Provider complaintsProvider, Provider userProvider, Provider authProvider, Provider analyticsProvider, Provider settingsBlProvider, Provider toolProvider) {
        return new MatchHomeFeatureFactory(module, commonUtilsProvider, navigationApiProvider, networkProvider, pageProvider, settingsProvider, contentSubscriptionsProvider, adsProvider, adminProvider, complaintsProvider, userProvider, authProvider, analyticsProvider, settingsBlProvider, toolProvider);
    }

    /**
     * Despite the Provider suffix in their names, these parameters are already-resolved instances.
     * Preconditions.checkNotNullFromProvides throws a NullPointerException when
     * provideMatchHomeComponent returns null, and the result is then cast to
     * MatchHomeDependencies. A null argument is not checked here and goes straight to the module.
     */
    public static MatchHomeDependencies provideMatchHomeFeature(ApplicationModule module, AppComponent commonUtilsProvider, NavigationRouter navigationApiProvider, NetworkComponent networkProvider, PageDependencies pageProvider, SettingsComponent settingsProvider, ContentSubscriptionsApi contentSubscriptionsProvider, AdsBlApi adsProvider, AdminComponent adminProvider, ComplaintsComponent complaintsProvider, UserComponent userProvider, AuthDependencies authProvider, AnalyticsApi analyticsProvider, SettingsApi settingsBlProvider, CommonToolApi toolProvider) {
        return (MatchHomeDependencies) Preconditions.checkNotNullFromProvides(module.provideMatchHomeComponent(commonUtilsProvider, navigationApiProvider, networkProvider, pageProvider, settingsProvider, contentSubscriptionsProvider, adsProvider, adminProvider, complaintsProvider, userProvider, authProvider, analyticsProvider, settingsBlProvider, toolProvider));
    }

    /**
     * Resolves the providers left to right in the written order, casts each to the matching
     * parameter type of provideMatchHomeFeature, and delegates. A provider that returns null
     * passes its cast, so the module receives that null unchanged.
     */
    @Override
    public MatchHomeDependencies get() {
        return provideMatchHomeFeature(this.module, (AppComponent) this.commonUtilsProvider.get(), (NavigationRouter) this.navigationApiProvider.get(), (NetworkComponent) this.networkProvider.get(), (PageDependencies) this.pageProvider.get(), (SettingsComponent) this.settingsProvider.get(), (ContentSubscriptionsApi) this.contentSubscriptionsProvider.get(), (AdsBlApi) this.adsProvider.get(), (AdminComponent) this.adminProvider.get(), (ComplaintsComponent) this.complaintsProvider.get(), (UserComponent) this.userProvider.get(), (AuthDependencies) this.authProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (SettingsApi) this.settingsBlProvider.get(), (CommonToolApi) this.toolProvider.get());
    }
}
