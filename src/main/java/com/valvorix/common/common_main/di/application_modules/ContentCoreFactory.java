/*
 * get() resolves four providers and passes their values in order through the static
 * provideContentCore to ApplicationModule.provideContentCoreComponent, rejecting a null result.
 * AnalyticsApi is the type AnalyticsFactory returns and NavigationRouter the type
 * NavigationProviderFactory returns. The AppComponent input is not the AppDependencies that
 * CommonUtilsFactory returns.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies;

/**
 * Builds ContentFeatureDependencies from the AppComponent, CommonMainDependencies, AnalyticsApi and
 * NavigationRouter. Its commonMainProvider yields CommonMainDependencies, as the same-named field in
 * CommonMainFactory does. The CommonMainComponent that CommonMainFactory returns is not used here.
 */
public final class ContentCoreFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    /**
     * Yields AppComponent, as the utilsProvider fields of CommentsFactory and ComplaintsFactory
     * do.
     */
    private final dagger.internal.Provider utilsProvider;
    private final dagger.internal.Provider commonMainProvider;
    private final dagger.internal.Provider analyticsProvider;
    /**
     * Yields a NavigationRouter, the type NavigationModule.provideNavigation builds from a Router
     * and a MainFragmentStarter, not a bare Router.
     */
    private final dagger.internal.Provider navigationProvider;

    public ContentCoreFactory(ApplicationModule applicationModule, dagger.internal.Provider utilsProvider, dagger.internal.Provider commonMainProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider navigationProvider) {
        this.module = applicationModule;
        this.utilsProvider = utilsProvider;
        this.commonMainProvider = commonMainProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigationProvider = navigationProvider;
    }

    public static ContentCoreFactory create(ApplicationModule applicationModule, dagger.internal.Provider utilsProvider, dagger.internal.Provider commonMainProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider navigationProvider) {
        return new ContentCoreFactory(applicationModule, utilsProvider, commonMainProvider, analyticsProvider, navigationProvider);
    }

    /**
     * Can be called directly with resolved values. The argument order here (AppComponent,
     * CommonMainDependencies, AnalyticsApi, NavigationRouter) matches provideContentCoreComponent.
     */
    public static ContentFeatureDependencies provideContentCore(ApplicationModule applicationModule, AppComponent appComponent, CommonMainDependencies commonMainDependencies, AnalyticsApi analyticsApi, NavigationRouter navigationRouter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideContentCoreComponent(appComponent, commonMainDependencies, analyticsApi, navigationRouter));
    }

    @Override
    public ContentFeatureDependencies get() {
        // Each call asks all four providers again, utilsProvider first, and re-runs the module
        // method, since nothing is cached.
        return provideContentCore(this.module, (AppComponent) this.utilsProvider.get(), (CommonMainDependencies) this.commonMainProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NavigationRouter) this.navigationProvider.get());
    }
}
