/*
 * Supplies the app-specific bindings that wire this club app into the shared common modules. The
 * singleton initializer is built from managers taken out of the ads, network, subscriptions,
 * common-utils and common-main components. The common-main dependency provider bundles many
 * injected APIs, including this module's own fragment starter and push settings, into one object.
 * Small providers fix the app id, name, theme resource and Facebook-independent push configuration
 * that the shared code consumes.
 */
package ru.pelrorex.dinamokiev.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.NavigatorHolder
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.chats.di.ChatsApi
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi as SubscriptionsBlApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencyProvider
import com.valvorix.common.common_main.domain.models.MainFragmentStarter
import com.valvorix.common.common_main.presentation.app.AppInitializer
import com.valvorix.common.common_main.presentation.app.AppInitializerImpl
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.di.AppComponent as CommonUtilsApi
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsApi
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.pelrorex.dinamokiev.StringIds
import ru.pelrorex.dinamokiev.ThemeIds
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

@Module
class AppModule {
    /**
     * Singleton, so the Lazy injected into App and any other consumer share one initializer. Each
     * component is reduced to the one manager it exposes before construction.
     */
    @Singleton
    @Provides
    fun provideAppInitializer(
        appInitialData: AppInitialData,
        commonUtilsApi: CommonUtilsApi,
        networkCoreApi: NetworkComponent,
        adsCoreApi: AdsComponent,
        subscriptionsCoreApi: SubscriptionsApi,
        commonMainApi: CommonMainComponent,
    ): AppInitializer {
        // appTypeHolder is read from the same commonUtilsApi instance that is also passed in
        // whole.
        return AppInitializerImpl(
            appInitialData = appInitialData,
            adsManager = adsCoreApi.adsConfig(),
            headerInterceptorProvider = networkCoreApi.provideHeaderInterceptorProvider(),
            premiumSubscriptionsManager = subscriptionsCoreApi.getSubscriptionsManager(),
            commonUtilsApi = commonUtilsApi,
            appTypeHolder = commonUtilsApi.appTypeHolder,
            firebaseProvider = commonMainApi.getFirebasePushService(),
        )
    }

    /**
     * Singleton anonymous implementation. Push topics are limited to this club's team tag,
     * isPushEnabled returns false unconditionally, and no app types are hidden.
     */
    @Singleton
    @Provides
    fun provideAppPushSubscriptionsSettings(): AppPushSubscriptionsSettings =
        object : AppPushSubscriptionsSettings {
            override fun getAppTypes(): List<String> = listOf(AppType.DYNAMO_KYIV.teamTagId)
            override fun isPushEnabled(): Boolean = false
            override fun getHiddenAppTypes(): List<AppType> = emptyList()
        }

    /**
     * Matches the package id string that App passes to initialize.
     */
    @Provides
    fun provideAppId(): String = "ru.pelrorex.dinamokiev"

    /**
     * Unscoped, so the string resource is resolved again on each injection.
     */
    @Provides
    fun provideAppName(context: Context): String = context.getString(StringIds.appName)

    @Provides
    fun provideMainFragmentStarter(): MainFragmentStarter =
        object : MainFragmentStarter {
            // Only the start screen and profile model reach the fragment. The profile-increment
            // flag, target match id and target posts type are ignored.
            override fun createMainFragment(
                screenNumber: Int?,
                isNewProfileSettingIncrement: Boolean?,
                targetMatchId: Long?,
                targetPostsType: String?,
                profileModel: Any?,
            ): Fragment {
                return DynamoKyivFragment.newInstance(screenNumber, profileModel)
            }
        }

    /**
     * Singleton. mainFragmentStarter and appPushSubscriptionsSettings come from this module, and
     * facebookDataProvider comes from FacebookDataModule.
     */
    @Singleton
    @Provides
    fun provideCommonMainModule(
        applicationContext: Context,
        appInitialData: AppInitialData,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        commonUtilsApi: CommonUtilsApi,
        commonToolApi: CommonToolApi,
        remoteSettingsCoreApi: RemoteSettingsDependencies,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        navigatorHolder: NavigatorHolder,
        appNavigator: NavigationRouter,
        mainFragmentStarter: MainFragmentStarter,
        appPushSubscriptionsSettings: AppPushSubscriptionsSettings,
        facebookDataProvider: FacebookDataProvider,
        languagesProvider: LanguageRepository,
        adsApi: AdsBlApi,
        subscriptionsApi: SubscriptionsBlApi,
        authCoreApi: AuthApi,
        userApi: UserComponent,
        settingsApi: SettingsApi,
        chatsApi: ChatsApi,
    ): CommonMainDependencies {
        // Arguments are passed by name, so their order differs harmlessly from the parameter list.
        // For example, languagesProvider and facebookDataProvider are swapped relative to it.
        return CommonMainDependencyProvider(
            applicationContext = applicationContext,
            appInitialData = appInitialData,
            networkCoreApi = networkCoreApi,
            settingsCoreApi = settingsCoreApi,
            commonUtilsApi = commonUtilsApi,
            commonToolApi = commonToolApi,
            remoteSettingsCoreApi = remoteSettingsCoreApi,
            adsCoreApi = adsCoreApi,
            analyticsCoreApi = analyticsCoreApi,
            navigatorHolder = navigatorHolder,
            appNavigator = appNavigator,
            mainFragmentStarter = mainFragmentStarter,
            languagesProvider = languagesProvider,
            facebookDataProvider = facebookDataProvider,
            appPushSubscriptionsSettings = appPushSubscriptionsSettings,
            adsApi = adsApi,
            subscriptionsApi = subscriptionsApi,
            authCoreApi = authCoreApi,
            userApi = userApi,
            settingsApi = settingsApi,
            chatsApi = chatsApi,
        )
    }

    /**
     * Binds the theme resource id as this component's Int value, and it is unscoped.
     */
    @Provides
    fun provideIconResId(): Int = ThemeIds.themeResId
}
