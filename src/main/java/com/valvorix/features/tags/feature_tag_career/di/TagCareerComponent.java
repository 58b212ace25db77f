/*
 * Builds the dependency graph for the career screen. Builder takes a TagCareerDependencies, adds a
 * CareerModule, and build() returns a TagCareerComponentImpl. The implementation adapts each
 * outside dependency into a Provider and chains those through CareerModule factories into
 * interactors, mappers and a state reducer. inject() then gives a CareerFragment an ads delegate,
 * a CareerViewModelFactory and the image share handler. Only careerInteractor and
 * playerPositionsInteractor are wrapped with DoubleCheck.provider; every provider is wired in the
 * constructor, before any inject() call.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.TeamSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerFragment;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerFragmentMembersInjector;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model.CareerViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class TagCareerComponent {

    /** The holder the career fragment sets its dependencies on and takes its component from. */
    public static final TagCareerComponentHolder instance = new TagCareerComponentHolder();

    /**
     * The Builder constructor is private, so this is the way to get one; each call returns a fresh
     * builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CareerModule module;
        private TagCareerDependencies dependencies;


        /**
         * The first build() creates a CareerModule and keeps it, so a later build() on the same
         * builder reuses it. Dependencies must have been set, or checkBuilderRequirement throws
         * IllegalStateException. Each build() returns a separate component with its own cached
         * interactors.
         */
        public TagCareerComponentBase build() {
            if (module == null) {
                this.module = new CareerModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, TagCareerDependencies.class);
            return new TagCareerComponentImpl(module, dependencies);
        }

        public Builder setDependencies(TagCareerDependencies dependencies) {
            // checkNotNull rejects null at once with NullPointerException; a second call replaces
            // the earlier value.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * The constructor wires every provider once, and each inject() call then reads from those same
     * providers.
     */
    private static final class TagCareerComponentImpl extends TagCareerComponentBase {

        private final TagCareerDependencies dependencies;

        @Override
        public void inject(CareerFragment fragment) {
            // The fragment that injectCareerFragment returns is not needed here.
            injectCareerFragment(fragment);
        }

        private final TagCareerComponentImpl component = this;

        /**
         * The only typed provider field; the raw Provider fields below are checked against their
         * types only where they are used.
         */
        private Provider<AdsDelegateFactory> adsProvider;

        private Provider networkProvider;

        private Provider resultHandlerProvider;

        private Provider repositoryFactoryProvider;

        private Provider settingsProvider;

        private Provider adsDomainProvider;

        private Provider coroutinesProvider;

        private Provider careerInteractor;

        private Provider playerPositionsInteractor;

        private Provider playerInjuriesInteractor;

        private Provider analyticsProvider;

        private Provider analyticsInteractor;

        private Provider adsInteractorProvider;

        private Provider adsRepositoryProvider;

        private Provider resourceManagerProvider;

        private Provider careerMapper;

        private Provider dateProvider;

        private Provider transferHistoryMapper;

        private Provider pitchMapper;

        private Provider injuryMapper;

        private Provider trophiesMapper;

        private Provider renderItemsCombiner;

        private Provider stateReducer;

        private Provider eventMediatorProvider;

        private Provider navigationProvider;

    /**
     * initialize() runs in the constructor, so every provider field is set before inject() can be
     * called.
     */
    private TagCareerComponentImpl(CareerModule module, TagCareerDependencies dependencies) {
        this.dependencies = dependencies;

        initialize(module, dependencies);
    }

    /**
     * The raw Provider fields make these assignments and their hand-off to CareerViewModelFactory
     * unchecked; the annotation silences those warnings.
     */
    @SuppressWarnings(
            {
            "unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava",
                    }
    )
    private void initialize(CareerModule module, TagCareerDependencies dependencies) {
        // Adapters come first in each chain because a factory's create() stores the provider
        // reference it is given; a field that was still null at that moment would be stored as
        // null.
        this.adsProvider = new AdsProvider(dependencies);
        this.networkProvider = new NetworkProvider(dependencies);
        this.resultHandlerProvider = new ResultHandlerProvider(dependencies);
        // This provider is not wrapped in DoubleCheck, so each get() calls the module again and
        // returns a new repository. careerInteractor and playerPositionsInteractor therefore each
        // end up holding their own instance.
        this.repositoryFactoryProvider = CareerRepositoryFactory.create(
                module, this.networkProvider, this.resultHandlerProvider);
        this.settingsProvider = new SettingsProvider(dependencies);
        this.adsDomainProvider = new AdsDomainProvider(dependencies);
        this.coroutinesProvider = new CoroutinesProvider(dependencies);
        // With DoubleCheck.provider, the first get() builds the interactor and later calls return
        // that same instance, once per component.
        this.careerInteractor = DoubleCheck.provider(CareerInteractorFactory.create(
                module, this.repositoryFactoryProvider, this.settingsProvider,
                this.adsDomainProvider, this.coroutinesProvider));
        // Also cached per component; it receives the repository factory, not a repository, so its
        // repository is resolved when the interactor is first built.
        this.playerPositionsInteractor = DoubleCheck.provider(ProvideLoadTransferHistoryInteractorFactory.create(module,
                this.repositoryFactoryProvider));
        // Not wrapped in DoubleCheck, so this provider adds no caching of its own.
        this.playerInjuriesInteractor = ProvideLoadCareerHistoryInteractorFactory.create(module, this.repositoryFactoryProvider);
        this.analyticsProvider = new AnalyticsProvider(dependencies);
        // analyticsInteractor depends only on the tracker adapter created just above.
        this.analyticsInteractor = ProvideAnalyticsInteractorFactory.create(
                module, this.analyticsProvider);
        // The two banner-ad adapters go straight to the view model factory without a module step.
        this.adsInteractorProvider = new AdsInteractorProvider(dependencies);
        this.adsRepositoryProvider = new AdsRepositoryProvider(dependencies);
        this.resourceManagerProvider = new ResourceManagerProvider(dependencies);
        // All five mappers share resourceManagerProvider. transferHistoryMapper and injuryMapper
        // also take dateProvider, which must therefore be created before them; injuryMapper takes
        // the two in the reverse order.
        this.careerMapper = ProvideCareerResourceMapperFactory.create(
                module, this.resourceManagerProvider);
        this.dateProvider = new DateProvider(dependencies);
        this.transferHistoryMapper = ProvideTransferHistoryMapperFactory.create(
                module, this.resourceManagerProvider, this.dateProvider);
        this.pitchMapper = ProvideCareerHeaderMapperFactory.create(
                module, this.resourceManagerProvider);
        this.injuryMapper = ProvideCareerStatsMapperFactory.create(
                module, this.dateProvider, this.resourceManagerProvider);
        this.trophiesMapper = ProvideCareerFormatMapperFactory.create(
                module, this.resourceManagerProvider);
        // renderItemsCombiner must be set before stateReducer, which takes it together with the
        // five mappers.
        this.renderItemsCombiner = CareerScreenFactory.create(module);
        this.stateReducer = CareerPresenterFactory.create(
                module, this.careerMapper, this.transferHistoryMapper,
                this.pitchMapper, this.injuryMapper, this.trophiesMapper,
                this.renderItemsCombiner);
        // The event mediator and navigator adapters are consumed only by the view model factory,
        // so they can come last.
        this.eventMediatorProvider = new EventMediatorProvider(dependencies);
        this.navigationProvider = new NavigationProvider(dependencies);
    }

    /**
     * Each injection sets three members on the fragment and returns the same fragment.
     */
    private CareerFragment injectCareerFragment(CareerFragment instance) {
        // DoubleCheck.lazy defers dependencies.adsPresenter() until the fragment first calls
        // get(), then returns that result on later calls; each injection gets a new Lazy.
        CareerFragmentMembersInjector.injectAndroidInjector(instance, DoubleCheck.lazy(adsProvider));
        CareerFragmentMembersInjector.injectViewModelFactory(instance, createViewModel());
        // The share handler is fetched at injection time with no Provider in between, so a null
        // from shareProvider() throws NullPointerException here.
        CareerFragmentMembersInjector.injectScreenWidgetsCaptureRegister(
                instance, Preconditions.checkNotNullFromComponent(dependencies.shareProvider()));
        return instance;
    }

    /**
     * A new factory is built per injection but receives providers, not instances, so the two
     * DoubleCheck interactors are shared across injections and the rest resolve whenever the
     * factory asks.
     */
    private CareerViewModelFactory createViewModel() {
        return new CareerViewModelFactory(
                careerInteractor,
                playerPositionsInteractor,
                playerInjuriesInteractor, analyticsInteractor,
                adsInteractorProvider,
                adsRepositoryProvider,
                stateReducer,
                eventMediatorProvider,
                navigationProvider);
    }

    /**
     * Each adapter below forwards get() to one TagCareerDependencies method, calling it again
     * every time, and throws NullPointerException via checkNotNullFromComponent if that method
     * returns null.
     */
    private static final class AdsProvider implements Provider<AdsDelegateFactory> {

        private final TagCareerDependencies dependencies;

        AdsProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AdsDelegateFactory get() {
            return Preconditions.checkNotNullFromComponent(dependencies.adsPresenter());
        }
    }

    /**
     * Feeds CareerRepositoryFactory, so networkSource() is called once for every repository that
     * factory builds.
     */
    private static final class NetworkProvider implements Provider<TeamSource> {

        private final TagCareerDependencies dependencies;

        NetworkProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public TeamSource get() {
            return Preconditions.checkNotNullFromComponent(dependencies.networkSource());
        }
    }

    /**
     * Read alongside networkSource() each time a repository is built.
     */
    private static final class ResultHandlerProvider implements Provider<ResultHandler> {

        private final TagCareerDependencies dependencies;

        ResultHandlerProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ResultHandler get() {
            return Preconditions.checkNotNullFromComponent(dependencies.resultHandler());
        }
    }

    /**
     * Used only by CareerInteractorFactory, which sits behind DoubleCheck, so settings() is read
     * once per component.
     */
    private static final class SettingsProvider implements Provider<SettingsLocalSource> {

        private final TagCareerDependencies dependencies;

        SettingsProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public SettingsLocalSource get() {
            return Preconditions.checkNotNullFromComponent(dependencies.settings());
        }
    }

    /**
     * Likewise used only by the cached interactor factory, so adsDomain() is read once per
     * component.
     */
    private static final class AdsDomainProvider implements Provider<AdsManager> {

        private final TagCareerDependencies dependencies;

        AdsDomainProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AdsManager get() {
            return Preconditions.checkNotNullFromComponent(dependencies.adsDomain());
        }
    }

    /**
     * Likewise read once per component, when careerInteractor is first built.
     */
    private static final class CoroutinesProvider implements Provider<CoroutineDispatchers> {

        private final TagCareerDependencies dependencies;

        CoroutinesProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public CoroutineDispatchers get() {
            return Preconditions.checkNotNullFromComponent(dependencies.coroutineProvider());
        }
    }

    /**
     * Consumed through ProvideAnalyticsInteractorFactory, which is not wrapped in DoubleCheck.
     */
    private static final class AnalyticsProvider implements Provider<AnalyticsTracker> {

        private final TagCareerDependencies dependencies;

        AnalyticsProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNullFromComponent(dependencies.analyticsTracker());
        }
    }

    /**
     * Returns the footer banner interactor; the view model factory receives this provider
     * directly.
     */
    private static final class AdsInteractorProvider implements Provider<GetFooterBannerAdInteractor> {

        private final TagCareerDependencies dependencies;

        AdsInteractorProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public GetFooterBannerAdInteractor get() {
            return Preconditions.checkNotNullFromComponent(dependencies.adsInteractor());
        }
    }

    /**
     * Returns the header banner interactor; it is also passed straight to the view model factory.
     */
    private static final class AdsRepositoryProvider implements Provider<GetHeaderBannerAdInteractor> {

        private final TagCareerDependencies dependencies;

        AdsRepositoryProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public GetHeaderBannerAdInteractor get() {
            return Preconditions.checkNotNullFromComponent(dependencies.adsRepository());
        }
    }

    /**
     * Shared by all five mapper factories.
     */
    private static final class ResourceManagerProvider implements Provider<ResourceManager> {

        private final TagCareerDependencies dependencies;

        ResourceManagerProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ResourceManager get() {
            return Preconditions.checkNotNullFromComponent(dependencies.resourceManager());
        }
    }

    /**
     * Used by the transfer history mapper and the stats mapper factories.
     */
    private static final class DateProvider implements Provider<DateUtils> {

        private final TagCareerDependencies dependencies;

        DateProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public DateUtils get() {
            return Preconditions.checkNotNullFromComponent(dependencies.dateUtils());
        }
    }

    /**
     * Passed to CareerViewModelFactory unresolved, so eventMediator() runs only when that factory
     * asks.
     */
    private static final class EventMediatorProvider implements Provider<EventMediator> {

        private final TagCareerDependencies dependencies;

        EventMediatorProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public EventMediator get() {
            return Preconditions.checkNotNullFromComponent(dependencies.eventMediator());
        }
    }

    /**
     * Passed unresolved to CareerViewModelFactory as well, so navigator() runs only on demand.
     */
    private static final class NavigationProvider implements Provider<NavigationRouter> {

        private final TagCareerDependencies dependencies;

        NavigationProvider(TagCareerDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public NavigationRouter get() {
            return Preconditions.checkNotNullFromComponent(dependencies.navigator());
        }
    }
    }
}
