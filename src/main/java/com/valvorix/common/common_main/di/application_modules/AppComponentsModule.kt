/*
 * Turns each module's dependencies object into that module's component for the app graph. Every
 * method takes a ready dependencies value, passes it to one static entry point on the matching
 * component or holder class, and returns the result typed as the module's API, so callers see only
 * that API. The class has no fields and keeps no state of its own. Whether a second call reuses or
 * rebuilds a component is up to each entry point, and their names differ here (getOrCreate,
 * initialize, create, initAndGet, get, getComponent). Any order between providers comes from the
 * arguments: a caller must build a dependencies object, often from other components' output,
 * before calling the matching provider.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.example.feature_complaints_core.di.ComplaintsCoreComponent
import com.example.feature_complaints_core.di.ComplaintsCoreDependencies
import com.valvorix.common.common_bl.countries.di.CountriesApi
import com.valvorix.common.common_bl.countries.di.CountriesComponent
import com.valvorix.common.common_bl.countries.di.CountriesDependencies
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.discussions.di.DiscussionsComponent
import com.valvorix.common.common_bl.discussions.di.DiscussionsDependencies
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponentHolder
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.di.AppDependencies
import com.valvorix.common.common_utils.di.AppComponentBase
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.common_tool.di.CommonToolComponent
import com.valvorix.common_tool.di.CommonToolDependencies
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsCoreProvider
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.di.CoreAdsComponent
import com.valvorix.core.core_ads.di.AdsDependencies
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsComponentHolder
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsDependencies
import com.valvorix.core.core_database.di.DatabaseCoreComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_database.di.DatabaseExposedApi
import com.valvorix.core.core_network.di.CoreNetworkComponentHolder
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.di.NetworkDependencies
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponent
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_settings.di.SettingsCoreComponent
import com.valvorix.core.core_settings.di.SettingsCoreDependencies
import com.valvorix.core.core_subscriptions.di.SubscriptionsApi
import com.valvorix.core.core_subscriptions.di.SubscriptionsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies
import com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies
import com.valvorix.features.content.feature_content_core.di.FeatureContentCoreComponent
import com.valvorix.features.feature_comments.di.FeatureCommentsComponent
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponentHolder

/**
 * Has no constructor arguments or fields, so one instance can serve every provider call.
 */
class AppComponentsModule {

    fun provideCommonUtils(commonUtilsDependencies: AppDependencies): AppComponent {
        // Returns what AppComponentBase.getOrCreate yields for these dependencies, typed as
        // AppComponent. ContentSubscriptionsDependenciesImpl, FeaturePostDependencies and
        // PushModule read dispatchers, the event mediator and other app-wide objects from this
        // type.
        return AppComponentBase.getOrCreate(commonUtilsDependencies)
    }

    fun provideCommonTool(dependencies: CommonToolDependencies): CommonToolApi {
        return CommonToolComponent.getOrCreate(dependencies)
    }

    fun provideAuthCore(authCoreDependencies: AuthDependencies): AuthComponent {
        // Unlike most providers here, the entry point is called on AuthComponent itself, through
        // initialize, and the result keeps the AuthComponent type.
        return AuthComponent.initialize(authCoreDependencies)
    }

    fun provideNetworkCore(networkCoreDependencies: NetworkDependencies): NetworkComponent {
        // The NetworkComponent returned here is where ContentSubscriptionsDependenciesImpl,
        // FeaturePostDependencies and PushModule get their notification settings, push settings
        // and match events sources.
        return CoreNetworkComponentHolder.create(networkCoreDependencies)
    }

    fun provideAnalyticsCore(analyticsCoreDependencies: AnalyticsComponent): AnalyticsApi {
        // Takes an AnalyticsComponent as input rather than a separate dependencies type and hands
        // it to AnalyticsCoreProvider. The result is the AnalyticsApi that FeaturePostDependencies
        // reads its tracker from.
        return AnalyticsCoreProvider.getOrCreateComponent(analyticsCoreDependencies)
    }

    fun provideRemoteSettings(): RemoteSettingsDependencies {
        // Takes no input: the value comes from RemoteSettingsComponent.getComponent() and is
        // returned typed as RemoteSettingsDependencies.
        return RemoteSettingsComponent.getComponent()
    }

    fun provideSettingsCore(settingsCoreDependencies: SettingsCoreDependencies): SettingsComponent {
        // The SettingsComponent returned here supplies the user and main settings sources for the
        // dependency adapters, and the network settings for the push settings interactor as well.
        return SettingsCoreComponent.getOrCreate(settingsCoreDependencies)
    }

    fun provideDatabaseCore(databaseCoreDependencies: DatabaseDependencies): DatabaseExposedApi {
        return DatabaseCoreComponent.create(databaseCoreDependencies)
    }

    fun provideSubscriptionsCore(subscriptionsCoreDependencies: SubscriptionsDependencies): SubscriptionsApi {
        return SubscriptionsComponent.getOrCreate(subscriptionsCoreDependencies)
    }

    fun provideFeatureContentCore(featureContentCoreDependencies: ContentFeatureDependencies): ContentFeatureComponent {
        // The ContentFeatureComponent returned here is where FeaturePostDependencies reads the
        // embed, match widget and both content analytics interactors from.
        return FeatureContentCoreComponent.create(featureContentCoreDependencies)
    }

    fun provideComplaintsCore(complaintsCoreDependencies: ComplaintsCoreDependencies): ComplaintsComponent {
        return ComplaintsCoreComponent.create(complaintsCoreDependencies)
    }

    fun provideCommonMain(dependencies: CommonMainDependencies): CommonMainComponent {
        // CommonMainComponentHolder.initAndGet takes the dependencies and returns the component in
        // the same call.
        return CommonMainComponentHolder.initAndGet(dependencies)
    }

    fun provideCountries(countriesDependencies: CountriesDependencies): CountriesApi {
        return CountriesComponent.create(countriesDependencies)
    }

    fun provideDiscussions(discussionsDependencies: DiscussionsDependencies): DiscussionsBlComponent {
        return DiscussionsComponent.create(discussionsDependencies)
    }

    /**
     * The AdsComponent returned here supplies the ads delegate factory, web ad control and
     * AdsManager that FeaturePostDependencies passes on.
     */
    fun provideAdsCore(adsCoreDependencies: AdsDependencies): AdsComponent =
        CoreAdsComponent.getOrCreate(adsCoreDependencies)

    fun provideFeatureComments(featureCommentsDependencies: FeatureCommentsDependencies): FeatureCommentsComponentApi {
        return FeatureCommentsComponent.create(featureCommentsDependencies)
    }

    fun provideContentSubscriptions(featureContentSubscriptionsCoreDependencies: ContentSubscriptionsDependencies): ContentSubscriptionsApi {
        // The holder's entry point is named get, yet it takes the dependencies, so a
        // ContentSubscriptionsDependencies such as ContentSubscriptionsDependenciesImpl must exist
        // before this call.
        return ContentSubscriptionsComponentHolder.get(featureContentSubscriptionsCoreDependencies)
    }

    fun provideFeatureVoteCore(voteCoreDependencies: FeatureVoteCoreComponent): VoteCoreComponent {
        // Takes a FeatureVoteCoreComponent as input and returns a VoteCoreComponent, whose vote
        // interactor FeaturePostDependencies passes on.
        return VoteCoreComponentHolder.create(voteCoreDependencies)
    }
}
