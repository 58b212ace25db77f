/*
 * Builds the news feature's Dagger component and injects NewsFragment. Builder takes a
 * NewsDependencies, makes a NewsModule and constructs NewsInjectorImpl, whose constructor fills
 * every provider field once. Host getters are wrapped in small providers that reject null. Module
 * factories chain these into a repository, the news interactor (the one cached value), the comment
 * mappers, a content state reducer and an analytics interactor, and all of them feed
 * NewsPresenterFactory. inject(NewsFragment) then gives the fragment lazy handles to the ads
 * delegates, the presenter factory and the screens counter. It also gives an app-install
 * controller and the ads dugout control, both fetched at once.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor;
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor;
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor;
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor;
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor;
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor;
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment;
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragmentMembersInjector;
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsPresenterFactory;
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Only holds builder() and the nested types; callers receive the private NewsInjectorImpl typed as
 * NewsComponent.
 */
public abstract class NewsInjectorFactory {

    /**
     * Each call returns a new Builder, so components built separately share nothing except the
     * objects their NewsDependencies hands out.
     */
    public static Builder builder(){
        return new Builder();
    }

    public static final class Builder {

        /**
         * Stays null until the first build, because this builder has no method that sets it.
         */
        private NewsModule newsModule;

        /**
         * Required: build throws if dependencies was never called.
         */
        private NewsDependencies dependencies;

        /**
         * Private, so builders come only from NewsInjectorFactory.builder().
         */
        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException instead of leaving it to build. A
         * second call replaces the earlier value, and the builder is returned for chaining.
         */
        public Builder dependencies(NewsDependencies dependencies){
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Each call constructs a new component with its own provider graph. A second build on the
         * same builder reuses the NewsModule made by the first build, but it still gets its own
         * cached news interactor.
         */
        public NewsComponent build(){
            // Creates the module on the first build; later builds find it non-null and keep it.
            if(newsModule == null) {
                newsModule = new NewsModule();
            }
            // Throws IllegalStateException naming NewsDependencies when dependencies was never
            // set. The module is assigned before this check, so a failed build still leaves it in
            // place.
            Preconditions.checkBuilderRequirement(dependencies, NewsDependencies.class);
            return new NewsInjectorImpl(newsModule, dependencies);
        }
    }

    /**
     * Holds the whole provider graph for one component instance. Every field is assigned once
     * during construction, and inject later reads five of them: adsProvider, newsModule,
     * dependencies, newsViewModelProvider and screensCounterProvider.
     */
    private static final class NewsInjectorImpl extends NewsComponent{

        /**
         * Kept for injection time, when UiControlFactory asks it for the app-install modal
         * controller.
         */
        private final NewsModule newsModule;

        /**
         * Kept because inject reads getAdsControl from it directly rather than through a provider.
         */
        private final NewsDependencies dependencies;

        private final NewsInjectorImpl newsComponent = this;

        /**
         * Used only by injectNewsFragment, which wraps it in a new Lazy for each fragment.
         */
        private Provider<AdsDelegateFactory> adsProvider;

        private Provider<EmbedInteractor> contentInteractorProvider;

        /**
         * Together with mainSettingsProvider, the only input of the news repository factory.
         */
        private Provider<MatchEventsSource> networkSourceProvider;

        private Provider<SettingsLocalSource> mainSettingsProvider;

        /**
         * This field and the other untyped Provider fields (newsInteractorProvider,
         * commentItemsMapperProvider, contentStateReducerProvider, newsAnalyticsInteractorProvider,
         * newsViewModelProvider) carry no type argument. Passing one of them in the wrong position
         * of a create call still compiles.
         */
        private Provider newsRepositoryProvider;

        private Provider<UserDataLocalSource> userSettingsProvider;

        private Provider<AdsManager> adsDomainProvider;

        private Provider<MatchWidgetCreator> matchWidgetInteractorProvider;

        private Provider<CoroutineDispatchers> coroutinesProvider;

        private Provider<GetCurrentUserInfoInteractor> userDomainProvider;

        /**
         * The only provider here wrapped in DoubleCheck. Its first get result is cached, and every
         * later get on this component returns that same interactor.
         */
        private Provider newsInteractorProvider;

        /**
         * Read by both comment mappers.
         */
        private Provider<AppTypeHolder> appTypeHolderProvider;

        private Provider commentItemsMapperProvider;

        private Provider<ResourceManager> resourceManagerProvider;

        /**
         * Built by CommentMapperFactory, which pulls both of its inputs from the host on every
         * get.
         */
        private Provider<CommentTagsMapper> commentMapperProvider;

        /**
         * Combines the comment item mapper and the comment tags mapper, and is passed second to
         * the presenter factory.
         */
        private Provider contentStateReducerProvider;

        private Provider<CommentCountNotificator> commentCountNotificatorProvider;

        private Provider<AnalyticsTracker> analyticsProvider;

        /**
         * Built by the module from analyticsProvider; not to be confused with
         * analyticsInteractorProvider, which comes straight from the host.
         */
        private Provider newsAnalyticsInteractorProvider;

        private Provider<AuthNotificationController> authNotificationProvider;

        private Provider<SendCommentInteractor> commentsActionProvider;

        private Provider<VoteInteractor> voteInteractorProvider;

        private Provider<ComplaintsInteractor> complaintsInteractorProvider;

        private Provider<CommentsAnalyticsInteractor> commentsAnalyticsProvider;

        private Provider<PairStateInteractor> contentAnalyticsProvider;

        private Provider<AnalyticsInteractor> analyticsInteractorProvider;

        private Provider<GetHeaderBannerAdInteractor> adsInteractorProvider;

        private Provider<GetDugoutContentInteractor> adsStateProvider;

        private Provider<GetFooterBannerAdInteractor> adsConfigProvider;

        private Provider<CommentsInteractor> commentsInteractorProvider;

        private Provider<DeleteCommentInteractor> commentsActionInteractorProvider;

        private Provider<EditCommentInteractor> commentActionBProvider;

        private Provider<NavigationRouter> navigationProvider;

        private Provider<EventMediator> eventMediatorProvider;

        private Provider<AddReactionsToContentInteractor> adminProvider;

        private Provider<PermanentlyBanUserInteractor> adminRoleProvider;

        private Provider<TemporaryBanUserInteractor> adminFeatureProvider;

        private Provider<DeleteUserCommentInteractor> adminCheckProvider;

        private Provider<GetCommentsFiltersInfoInteractor> commentsDomainProvider;

        /**
         * Holds the result of NewsPresenterFactory.newInstance. injectNewsFragment wraps it in
         * DoubleCheck.lazy, so it is read at most once for each injected fragment.
         */
        private Provider newsViewModelProvider;

        /**
         * Assigned last in initialize2 and used only when a fragment is injected.
         */
        private Provider<ScreensCounter> screensCounterProvider;

        /**
         * initialize must run before initialize2. The second method passes newsInteractorProvider,
         * contentStateReducerProvider and newsAnalyticsInteractorProvider, all set in the first, to
         * NewsPresenterFactory.create. Swapping the two calls would hand that factory null
         * providers.
         */
        private NewsInjectorImpl(NewsModule newsModuleParam, NewsDependencies dependenciesParam) {
            this.newsModule = newsModuleParam;
            this.dependencies = dependenciesParam;
            initialize(newsModuleParam, dependenciesParam);
            initialize2(newsModuleParam, dependenciesParam);
        }

        /**
         * Builds host wrappers and module-backed chains in dependency order. Each create call
         * receives the current field values, which are provider objects, so any field it takes
         * must already be assigned or it captures null.
         */
        private void initialize(final NewsModule newsModuleParam, final NewsDependencies dependenciesParam) {
            // Wrapper constructors only store dependenciesParam; the host getter runs later, each
            // time get is called.
            this.adsProvider = new AdsProvider(dependenciesParam);
            this.contentInteractorProvider = new ContentInteractorProvider(dependenciesParam);
            this.networkSourceProvider = new NetworkSourceProvider(dependenciesParam);
            this.mainSettingsProvider = new MainSettingsProvider(dependenciesParam);
            // Needs networkSourceProvider and mainSettingsProvider, both assigned just above.
            this.newsRepositoryProvider = NewsRepositoryFactory.create(newsModuleParam, this.networkSourceProvider, this.mainSettingsProvider);
            this.userSettingsProvider = new UserSettingsProvider(dependenciesParam);
            this.adsDomainProvider = new AdsDomainProvider(dependenciesParam);
            this.matchWidgetInteractorProvider = new MatchWidgetInteractorProvider(dependenciesParam);
            // coroutinesProvider also goes to the presenter factory in initialize2.
            this.coroutinesProvider = new CoroutinesProvider(dependenciesParam);
            // userDomainProvider is likewise reused by the presenter factory.
            this.userDomainProvider = new UserDomainProvider(dependenciesParam);
            // Depends on seven providers created earlier in this method, newsRepositoryProvider
            // among them.
            this.newsInteractorProvider = DoubleCheck.provider(NewsInteractorFactory.create(newsModuleParam, this.contentInteractorProvider, this.newsRepositoryProvider, this.userSettingsProvider, this.adsDomainProvider, this.matchWidgetInteractorProvider, this.coroutinesProvider, this.userDomainProvider));
            this.appTypeHolderProvider = new AppTypeHolderProvider(dependenciesParam);
            // appTypeHolderProvider is shared by this mapper and the comment mapper below, so
            // both read the same NewsDependencies getter.
            this.commentItemsMapperProvider = CommentItemsMapperFactory.create(newsModuleParam, this.appTypeHolderProvider);
            // Only the comment tags mapper reads this provider.
            this.resourceManagerProvider = new ResourceManagerProvider(dependenciesParam);
            // contentStateReducerProvider is built on commentMapperProvider, so it must exist first.
            this.commentMapperProvider = CommentMapperFactory.create(newsModuleParam, this.appTypeHolderProvider, this.resourceManagerProvider);
            this.contentStateReducerProvider = NewsContentStateReducerFactory.create(newsModuleParam, this.commentItemsMapperProvider, this.commentMapperProvider);
            // Not used in this method; it goes to the presenter factory in initialize2.
            this.commentCountNotificatorProvider = new CommentCountNotificatorProvider(dependenciesParam);
            this.analyticsProvider = new AnalyticsProvider(dependenciesParam);
            // Wraps analyticsProvider, which must be assigned before this line.
            this.newsAnalyticsInteractorProvider = AnalyticsInteractorFactory.create(newsModuleParam, this.analyticsProvider);
            // This provider and the ones after it in this method are consumed only by
            // NewsPresenterFactory in initialize2.
            this.authNotificationProvider = new AuthNotificationProvider(dependenciesParam);
            this.commentsActionProvider = new CommentsActionProvider(dependenciesParam);
            this.voteInteractorProvider = new VoteInteractorProvider(dependenciesParam);
            this.complaintsInteractorProvider = new ComplaintsInteractorProvider(dependenciesParam);
            this.commentsAnalyticsProvider = new CommentsAnalyticsProvider(dependenciesParam);
            this.contentAnalyticsProvider = new ContentAnalyticsProvider(dependenciesParam);
        }

        /**
         * Finishes the host wrappers that only the presenter factory and the fragment need, then
         * builds that factory from 26 providers taken from both initialize methods.
         */
        private void initialize2(NewsModule newsModuleParam, NewsDependencies dependenciesParam) {
            // Backed by getContentInteractionAnalytics; it is the eleventh argument of the
            // presenter call, right after contentAnalyticsProvider.
            this.analyticsInteractorProvider = new AnalyticsInteractorProvider(dependenciesParam);
            this.adsInteractorProvider = new AdsInteractorProvider(dependenciesParam);
            this.adsStateProvider = new AdsStateProvider(dependenciesParam);
            this.adsConfigProvider = new AdsConfigProvider(dependenciesParam);
            // From here through commentActionBProvider come comment loading, deletion and editing,
            // in that order.
            this.commentsInteractorProvider = new CommentsInteractorProvider(dependenciesParam);
            this.commentsActionInteractorProvider = new CommentsActionInteractorProvider(dependenciesParam);
            this.commentActionBProvider = new CommentActionBProvider(dependenciesParam);
            this.navigationProvider = new NavigationProvider(dependenciesParam);
            this.eventMediatorProvider = new EventMediatorProvider(dependenciesParam);
            // The four admin wrappers supply reactions, permanent ban, temporary ban and user
            // comment deletion, by their types rather than their field names.
            this.adminProvider = new AdminProvider(dependenciesParam);
            this.adminRoleProvider = new AdminRoleProvider(dependenciesParam);
            this.adminFeatureProvider = new AdminFeatureProvider(dependenciesParam);
            this.adminCheckProvider = new AdminCheckProvider(dependenciesParam);
            this.commentsDomainProvider = new CommentsDomainProvider(dependenciesParam);
            // Arguments are positional. coroutinesProvider sits sixteenth and userDomainProvider
            // twenty-fourth, both shared with the news interactor. The cached
            // newsInteractorProvider goes first, so every get on it from this factory yields the
            // same interactor.
            this.newsViewModelProvider = NewsPresenterFactory.newInstance(this.newsInteractorProvider, this.contentStateReducerProvider, this.commentCountNotificatorProvider, this.newsAnalyticsInteractorProvider, this.authNotificationProvider, this.commentsActionProvider, this.voteInteractorProvider, this.complaintsInteractorProvider, this.commentsAnalyticsProvider, this.contentAnalyticsProvider, this.analyticsInteractorProvider, this.adsInteractorProvider, this.adsStateProvider, this.adsConfigProvider, this.commentsInteractorProvider, this.coroutinesProvider, this.commentsActionInteractorProvider, this.commentActionBProvider, this.navigationProvider, this.eventMediatorProvider, this.adminProvider, this.adminRoleProvider, this.adminFeatureProvider, this.userDomainProvider, this.adminCheckProvider, this.commentsDomainProvider);
            // Created after the presenter factory and not passed to it; only the fragment receives
            // the screens counter.
            this.screensCounterProvider = new ScreensCounterProvider(dependenciesParam);
        }

        /**
         * Entry point for each NewsFragment; the instance returned by injectNewsFragment is
         * discarded.
         */
        @Override
        public void inject(NewsFragment newsFragment) {
            injectNewsFragment(newsFragment);
        }

        /**
         * Sets five members in a fixed order. The three Lazy wrappers are new on every call, so
         * each fragment resolves its own values on first use. The app-install controller and the
         * ads dugout control are fetched immediately, so a null from the module or from
         * getAdsControl throws here, before the fragment runs.
         */
        private NewsFragment injectNewsFragment(NewsFragment instance) {
            // getAds runs on the fragment's first Lazy.get, and its result is then cached inside
            // that Lazy.
            NewsFragmentMembersInjector.injectAdsDelegatesProvider(instance, DoubleCheck.lazy(this.adsProvider));
            // Calls the module on every injection; nothing in this component caches the
            // controller.
            NewsFragmentMembersInjector.injectAppInstallModalController(instance, UiControlFactory.provideUiControl(this.newsModule));
            // Read eagerly and without a provider; checkNotNullFromComponent throws
            // NullPointerException if the host returns null.
            NewsFragmentMembersInjector.injectAdsDugoutViewController(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getAdsControl()));
            // The fragment gets the presenter factory only when it first calls get on this Lazy.
            NewsFragmentMembersInjector.injectFactoryCreator(instance, DoubleCheck.lazy(this.newsViewModelProvider));
            // The screens counter is fetched from the host on first use and then held by this
            // fragment's Lazy.
            NewsFragmentMembersInjector.injectScreensCounter(instance, DoubleCheck.lazy(this.screensCounterProvider));
            return instance;
        }

        /**
         * Shows the pattern shared by every nested provider. It keeps the NewsDependencies
         * reference and calls the matching getter again on each get, with no caching. A null
         * result becomes a NullPointerException. Caching happens only where DoubleCheck wraps a
         * provider.
         */
        private static final class AdsProvider implements Provider<AdsDelegateFactory> {
            private final NewsDependencies dependencies;

            AdsProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public AdsDelegateFactory get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAds());
            }
        }

        private static final class ContentInteractorProvider implements Provider<EmbedInteractor> {
            private final NewsDependencies dependencies;

            ContentInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public EmbedInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getContentInteractor());
            }
        }

        /**
         * Feeds the repository factory together with MainSettingsProvider.
         */
        private static final class NetworkSourceProvider implements Provider<MatchEventsSource> {
            private final NewsDependencies dependencies;

            NetworkSourceProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public MatchEventsSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkSource());
            }
        }

        private static final class MainSettingsProvider implements Provider<SettingsLocalSource> {
            private final NewsDependencies dependencies;

            MainSettingsProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getMainSettings());
            }
        }

        private static final class UserSettingsProvider implements Provider<UserDataLocalSource> {
            private final NewsDependencies dependencies;

            UserSettingsProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public UserDataLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getUserSettings());
            }
        }

        private static final class AdsDomainProvider implements Provider<AdsManager> {
            private final NewsDependencies dependencies;

            AdsDomainProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public AdsManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsDomain());
            }
        }

        /**
         * Its only consumer is the news interactor factory.
         */
        private static final class MatchWidgetInteractorProvider implements Provider<MatchWidgetCreator> {
            private final NewsDependencies dependencies;

            MatchWidgetInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public MatchWidgetCreator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getMatchWidgetInteractor());
            }
        }

        private static final class CoroutinesProvider implements Provider<CoroutineDispatchers> {
            private final NewsDependencies dependencies;

            CoroutinesProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCoroutines());
            }
        }

        private static final class UserDomainProvider implements Provider<GetCurrentUserInfoInteractor> {
            private final NewsDependencies dependencies;

            UserDomainProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public GetCurrentUserInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getUserDomain());
            }
        }

        /**
         * A single instance of this wrapper feeds both the comment item mapper and the comment
         * tags mapper.
         */
        private static final class AppTypeHolderProvider implements Provider<AppTypeHolder> {
            private final NewsDependencies dependencies;

            AppTypeHolderProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAppTypeHolder());
            }
        }

        private static final class ResourceManagerProvider implements Provider<ResourceManager> {
            private final NewsDependencies dependencies;

            ResourceManagerProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getResourceManager());
            }
        }

        private static final class CommentCountNotificatorProvider implements Provider<CommentCountNotificator> {
            private final NewsDependencies dependencies;

            CommentCountNotificatorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public CommentCountNotificator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCommentCountNotificator());
            }
        }

        /**
         * Its only consumer is the module's news analytics interactor factory.
         */
        private static final class AnalyticsProvider implements Provider<AnalyticsTracker> {
            private final NewsDependencies dependencies;

            AnalyticsProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
            }
        }

        private static final class AuthNotificationProvider implements Provider<AuthNotificationController> {
            private final NewsDependencies dependencies;

            AuthNotificationProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public AuthNotificationController get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAuthNotification());
            }
        }

        /**
         * Supplies comment sending; deletion and editing come from
         * CommentsActionInteractorProvider and CommentActionBProvider.
         */
        private static final class CommentsActionProvider implements Provider<SendCommentInteractor> {
            private final NewsDependencies dependencies;

            CommentsActionProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public SendCommentInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCommentsAction());
            }
        }

        private static final class VoteInteractorProvider implements Provider<VoteInteractor> {
            private final NewsDependencies dependencies;

            VoteInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public VoteInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getVoteInteractor());
            }
        }

        private static final class ComplaintsInteractorProvider implements Provider<ComplaintsInteractor> {
            private final NewsDependencies dependencies;

            ComplaintsInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public ComplaintsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getComplaintsInteractor());
            }
        }

        private static final class CommentsAnalyticsProvider implements Provider<CommentsAnalyticsInteractor> {
            private final NewsDependencies dependencies;

            CommentsAnalyticsProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public CommentsAnalyticsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCommentsAnalytics());
            }
        }

        /**
         * PairStateInteractor comes from getContentAnalytics(). The other content analytics
         * interactor comes from getContentInteractionAnalytics(); swapping the getters swaps the
         * two.
         */
        private static final class ContentAnalyticsProvider implements Provider<PairStateInteractor> {
            private final NewsDependencies dependencies;

            ContentAnalyticsProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public PairStateInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getContentAnalytics());
            }
        }

        private static final class AnalyticsInteractorProvider implements Provider<AnalyticsInteractor> {
            private final NewsDependencies dependencies;

            AnalyticsInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public AnalyticsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getContentInteractionAnalytics());
            }
        }

        /**
         * Supplies the header banner interactor from getAdsInteractor, as the twelfth presenter
         * argument.
         */
        private static final class AdsInteractorProvider implements Provider<GetHeaderBannerAdInteractor> {
            private final NewsDependencies dependencies;

            AdsInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsInteractor());
            }
        }

        /**
         * Supplies the dugout content interactor from getAdsState, as the thirteenth presenter
         * argument.
         */
        private static final class AdsStateProvider implements Provider<GetDugoutContentInteractor> {
            private final NewsDependencies dependencies;

            AdsStateProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public GetDugoutContentInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsState());
            }
        }

        /**
         * Supplies the footer banner interactor from getAdsConfig, as the fourteenth presenter
         * argument.
         */
        private static final class AdsConfigProvider implements Provider<GetFooterBannerAdInteractor> {
            private final NewsDependencies dependencies;

            AdsConfigProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsConfig());
            }
        }

        private static final class CommentsInteractorProvider implements Provider<CommentsInteractor> {
            private final NewsDependencies dependencies;

            CommentsInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public CommentsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCommentsInteractor());
            }
        }

        /**
         * Comment deletion, read through getCommentsActionInteractor.
         */
        private static final class CommentsActionInteractorProvider implements Provider<DeleteCommentInteractor> {
            private final NewsDependencies dependencies;

            CommentsActionInteractorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public DeleteCommentInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCommentsActionInteractor());
            }
        }

        /**
         * Comment editing, read through getCommentActionB.
         */
        private static final class CommentActionBProvider implements Provider<EditCommentInteractor> {
            private final NewsDependencies dependencies;

            CommentActionBProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public EditCommentInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCommentActionB());
            }
        }

        private static final class NavigationProvider implements Provider<NavigationRouter> {
            private final NewsDependencies dependencies;

            NavigationProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNavigation());
            }
        }

        private static final class EventMediatorProvider implements Provider<EventMediator> {
            private final NewsDependencies dependencies;

            EventMediatorProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getEventMediator());
            }
        }

        /**
         * Content reactions, read through getAdminProvider.
         */
        private static final class AdminProvider implements Provider<AddReactionsToContentInteractor> {
            private final NewsDependencies dependencies;

            AdminProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public AddReactionsToContentInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdminProvider());
            }
        }

        /**
         * Permanent user ban, read through getAdminRole.
         */
        private static final class AdminRoleProvider implements Provider<PermanentlyBanUserInteractor> {
            private final NewsDependencies dependencies;

            AdminRoleProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public PermanentlyBanUserInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdminRole());
            }
        }

        /**
         * Temporary user ban, read through getAdminFeature.
         */
        private static final class AdminFeatureProvider implements Provider<TemporaryBanUserInteractor> {
            private final NewsDependencies dependencies;

            AdminFeatureProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public TemporaryBanUserInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdminFeature());
            }
        }

        /**
         * Deletion of a user's comment, read through getAdminCheck.
         */
        private static final class AdminCheckProvider implements Provider<DeleteUserCommentInteractor> {
            private final NewsDependencies dependencies;

            AdminCheckProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public DeleteUserCommentInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdminCheck());
            }
        }

        /**
         * Comment filter info from getCommentsDomain, passed last to the presenter factory.
         */
        private static final class CommentsDomainProvider implements Provider<GetCommentsFiltersInfoInteractor> {
            private final NewsDependencies dependencies;

            CommentsDomainProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public GetCommentsFiltersInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCommentsDomain());
            }
        }

        /**
         * Its get runs only when the fragment first uses its screens counter Lazy.
         */
        private static final class ScreensCounterProvider implements Provider<ScreensCounter> {
            private final NewsDependencies dependencies;

            ScreensCounterProvider(NewsDependencies newsDependencies) {
                this.dependencies = newsDependencies;
            }

            @Override
            public ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getScreensCounter());
            }
        }
    }

}
