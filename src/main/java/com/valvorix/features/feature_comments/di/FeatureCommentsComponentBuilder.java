/*
 * Assembles the comments feature's object graph from a host-supplied FeatureCommentsDependencies
 * and a FeatureCommentsModule that the builder creates itself. build checks that dependencies were
 * set, and the component then wires its providers in two passes: first thin providers that forward
 * one getter of the dependencies, then module factories layered on top of them. Only the
 * send-comment and comment-list interactors sit behind DoubleCheck and are shared for the
 * component's lifetime; every other object is re-read or rebuilt on each request. Fragments get
 * their collaborators through the two inject methods, which create new view-model factories on
 * every call, and the remaining overrides hand the feature's interactors to other modules.
 */
package com.valvorix.features.feature_comments.di;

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
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.content_blocker.ContentBlocker;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.CommentsFeedSource;
import com.valvorix.core.core_network.source.ContentReactionSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_comments.domain.repository.CommentRepository;
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentInputController;
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentsScreenFragment;
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentsScreenMembersInjector;
import com.valvorix.features.feature_comments.presentation.screen.comments.view_model.CommentsScreenViewModelFactory;
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerFragment;
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerMembersInjector;
import com.valvorix.features.feature_comments.presentation.screen.comments_container.view_model.CommentsContainerViewModelFactory;
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Сборка Dagger-компонента фичи комментариев.
 */
public abstract class FeatureCommentsComponentBuilder {

    /**
     * Entry point for creating a component; the implementation and the Builder both have private
     * constructors, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects inputs before build; dependencies is required, while module has no setter here and
     * so is always defaulted inside build.
     */
    public static final class Builder {

        private FeatureCommentsModule module;
        private FeatureCommentsDependencies dependencies;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException, so the failure points at the caller
         * rather than surfacing later in build; calling it twice keeps the last value.
         */
        public Builder dependencies(FeatureCommentsDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Example: with dependencies set, module is still null, so a default FeatureCommentsModule
         * is created and both are passed to the component; if dependencies was never set,
         * checkBuilderRequirement throws IllegalStateException before any provider is wired.
         * Calling build twice reuses the same module object, because the null check fills it only
         * once.
         */
        public FeatureCommentsComponent build() {
            if (this.module == null) {
                this.module = new FeatureCommentsModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, FeatureCommentsDependencies.class);
            return new CommentsComponentImpl(module, dependencies);
        }
    }

    /**
     * Holds the wired providers for one feature instance; every provider field is assigned once
     * during construction and never reassigned, so each component keeps a fixed graph over the
     * dependencies it was built with.
     */
    private static final class CommentsComponentImpl extends FeatureCommentsComponent {

        /**
         * Kept so the direct getters below can ask the module for objects on demand, outside the
         * provider graph.
         */
        private final FeatureCommentsModule module;
        /**
         * Read directly by the methods that bypass providers, such as getAnalyticsInteractor and
         * provideCommentsRepository.
         */
        private final FeatureCommentsDependencies dependencies;
        private final CommentsComponentImpl component = this;
        /**
         * Forwarding providers like this one re-read their getter from the dependencies on every
         * get; none of them caches a value.
         */
        private Provider networkSourceProvider;
        private Provider resultHandlerProvider;
        /**
         * Unscoped: every get makes a new module call for a repository, and the send, delete and
         * edit factories are all built on this provider.
         */
        private Provider commentsRepositoryProvider;
        private Provider coroutineDispatcherProvider;
        /**
         * Wrapped in DoubleCheck, so the first get builds the send interactor and every later get
         * returns that same object.
         */
        private Provider commentsActionInteractorProvider;
        private Provider networkHandlerProvider;
        private Provider userSettingsProvider;
        /**
         * Holds the CommentsFeedRepositoryFactory result; in this component only the list
         * interactor factory consumes it.
         */
        private Provider actionInteractorProvider;
        private Provider userInteractorProvider;
        /**
         * Also DoubleCheck-wrapped, so getListInteractor and the comments view-model factory both
         * see one shared list interactor.
         */
        private Provider commentsListInteractorProvider;
        /**
         * Used only as a Lazy during fragment injection; neither view-model factory receives it.
         */
        private Provider adsPresenterProvider;
        private Provider navigatorProvider;
        /**
         * Like the ads presenter provider, reaches fragments only through Lazy wrappers.
         */
        private Provider screensCounterProvider;
        private Provider voteInteractorProvider;
        private Provider complaintsInteractorProvider;
        private Provider notificationManagerProvider;
        private Provider commentCountNotificatorProvider;
        private Provider adsInteractorProvider;
        private Provider analyticsProvider;
        private Provider analyticsInteractorProvider;
        private Provider commentsActionRepositoryProvider;
        private Provider commentsUpdateProvider;
        private Provider adsGetterProvider;
        private Provider adsSetterProvider;
        private Provider appTypeHolderProvider;

        /**
         * From here down, fields are filled by initializeSecond, which depends on
         * appTypeHolderProvider from the first pass.
         */
        private Provider commentItemsMapperProvider;
        private Provider resourceManagerProvider;
        private Provider commentTagsMapperProvider;
        private Provider commentsMapperProvider;
        private Provider contentBlockerProvider;
        private Provider adminRightsProvider;
        private Provider adminSettingsProvider;
        private Provider adminModerationProvider;
        private Provider adminCommentsStatusProvider;
        private Provider commentsBlockInteractorProvider;

        private CommentsComponentImpl(
                FeatureCommentsModule module,
                FeatureCommentsDependencies dependenciesParam
        ) {
            this.module = module;
            this.dependencies = dependenciesParam;
            // Order matters: the second pass reads appTypeHolderProvider, so running it first
            // would hand null into the mapper factories, and their get would then fail.
            initializeFirst(module, dependenciesParam);
            initializeSecond(module, dependenciesParam);
        }

        /**
         * Builds a repository straight from the module without the provider graph, reading the
         * network source and result handler afresh each time; nothing caches it, so getVoteAction
         * and getDeleteAction each use a repository from a separate module call. A null from
         * either getter throws NullPointerException.
         */
        private CommentRepository provideCommentsRepository() {
            return CommentsRepositoryFactory.provideCommentsRepository(
                    module,
                    Preconditions.checkNotNullFromComponent(dependencies.getNetworkSource()),
                    Preconditions.checkNotNullFromComponent(dependencies.getResultHandler())
            );
        }

        /**
         * Creates a new factory per call that holds only the navigator provider, so each container
         * fragment injection gets its own factory object.
         */
        private CommentsContainerViewModelFactory createCommentsContainerViewModel() {
            return new CommentsContainerViewModelFactory(
                    navigatorProvider
            );
        }

        /**
         * Passes providers, not values, so the factory can obtain each collaborator when it needs
         * one; the list and send interactors arrive through DoubleCheck providers and so match
         * what getListInteractor and getActionInteractor return, while every other argument
         * reaches the dependencies or the module afresh on each get.
         */
        private CommentsScreenViewModelFactory createCommentsViewModel() {
            return new CommentsScreenViewModelFactory(
                    commentsListInteractorProvider,
                    commentsActionInteractorProvider,
                    voteInteractorProvider,
                    complaintsInteractorProvider,
                    notificationManagerProvider,
                    commentCountNotificatorProvider,
                    adsInteractorProvider,
                    analyticsInteractorProvider,
                    commentsActionRepositoryProvider,
                    commentsUpdateProvider,
                    adsGetterProvider,
                    adsSetterProvider,
                    commentsMapperProvider,
                    coroutineDispatcherProvider,
                    navigatorProvider,
                    contentBlockerProvider,
                    adminRightsProvider,
                    adminSettingsProvider,
                    adminModerationProvider,
                    userInteractorProvider,
                    adminCommentsStatusProvider,
                    commentsBlockInteractorProvider
            );
        }

        /**
         * Returns a CommentInputController built by CommentsViewModelFactory from the module and
         * the current resource manager; a new one is requested on every comments screen injection.
         */
        private CommentInputController createCommentsScreenViewModelFactory() {
            return CommentsViewModelFactory.proxyProvideViewModel(
                    module,
                    Preconditions.checkNotNullFromComponent(dependencies.getResourceManager())
            );
        }

        /**
         * First wiring pass: each provider must be assigned before any factory that captures it,
         * because create receives the provider reference itself; for example,
         * commentsRepositoryProvider captures networkSourceProvider and resultHandlerProvider, and
         * would hold null if those two lines moved below it.
         */
        private void initializeFirst(
                final FeatureCommentsModule module,
                final FeatureCommentsDependencies dependenciesParam
        ) {
            this.networkSourceProvider = new NetworkSourceProvider(dependenciesParam);
            this.resultHandlerProvider = new ResultHandlerProvider(dependenciesParam);
            this.commentsRepositoryProvider = CommentsRepositoryFactory.create(module, networkSourceProvider, resultHandlerProvider);
            this.coroutineDispatcherProvider = new CoroutineDispatcherProvider(dependenciesParam);
            // Wrapping in DoubleCheck means the send interactor is built once, on first get, even
            // though commentsRepositoryProvider itself makes a new repository on each call.
            this.commentsActionInteractorProvider = DoubleCheck.provider(ActionWithDispatcherFactory.create(module, commentsRepositoryProvider, coroutineDispatcherProvider));
            this.networkHandlerProvider = new NetworkHandlerProvider(dependenciesParam);
            this.userSettingsProvider = new UserSettingsProvider(dependenciesParam);
            this.userInteractorProvider = new UserInteractorProvider(dependenciesParam);
            // Reuses resultHandlerProvider, so both repositories read the same getResultHandler
            // getter.
            this.actionInteractorProvider = CommentsFeedRepositoryFactory.create(module, networkHandlerProvider, userSettingsProvider, resultHandlerProvider);
            // Scoped with DoubleCheck, so every consumer in this component, getListInteractor
            // included, receives the single list interactor created on the first request.
            this.commentsListInteractorProvider = DoubleCheck.provider(CommentsInteractorFactory.create(module, actionInteractorProvider, userSettingsProvider, coroutineDispatcherProvider, userInteractorProvider));
            this.adsPresenterProvider = new AdsPresenterProvider(dependenciesParam);
            this.navigatorProvider = new NavigatorProvider(dependenciesParam);
            this.screensCounterProvider = new ScreensCounterProvider(dependenciesParam);
            this.voteInteractorProvider = new VoteInteractorProvider(dependenciesParam);
            this.complaintsInteractorProvider = new ComplaintsInteractorProvider(dependenciesParam);
            this.notificationManagerProvider = new NotificationManagerProvider(dependenciesParam);
            this.commentCountNotificatorProvider = new CommentCountNotificatorProvider(dependenciesParam);
            this.adsInteractorProvider = new AdsInteractorProvider(dependenciesParam);
            this.analyticsProvider = new AnalyticsProvider(dependenciesParam);
            // Unscoped analytics factory for the view-model factory; getAnalyticsInteractor does
            // not use it and calls the module directly.
            this.analyticsInteractorProvider = CommentsAnalyticsFactory.create(module, analyticsProvider);
            // The delete and edit factories take the unscoped repository provider rather than a
            // DoubleCheck, so no repository instance is pinned for them here.
            this.commentsActionRepositoryProvider = ActionInteractorFactory.create(module, commentsRepositoryProvider);
            this.commentsUpdateProvider = ActionSecondInteractorFactory.create(module, commentsRepositoryProvider);
            this.adsGetterProvider = new AdsGetterProvider(dependenciesParam);
            this.adsSetterProvider = new AdsSetterProvider(dependenciesParam);
            this.appTypeHolderProvider = new AppTypeHolderProvider(dependenciesParam);
        }

        /**
         * Second wiring pass for the mappers and admin providers; it must follow initializeFirst
         * because both mapper factories capture appTypeHolderProvider from that pass.
         */
        private void initializeSecond(
                final FeatureCommentsModule module,
                final FeatureCommentsDependencies dependenciesParam
        ) {
            this.commentItemsMapperProvider = CommentViewMapperFactory.create(module, appTypeHolderProvider);
            this.resourceManagerProvider = new ResourceManagerProvider(dependenciesParam);
            // Shares appTypeHolderProvider with the view mapper above and adds the resource
            // manager provider created just before it.
            this.commentTagsMapperProvider = CommentMapperFactory.create(module, appTypeHolderProvider, resourceManagerProvider);
            // Combines the two mapper factories above, so it has to be created after both; none of
            // the three is DoubleCheck-wrapped.
            this.commentsMapperProvider = CommentStateMapperFactory.create(module, commentItemsMapperProvider, commentTagsMapperProvider);
            this.contentBlockerProvider = new ContentBlockerProvider(dependenciesParam);
            this.adminRightsProvider = new AdminRightsProvider(dependenciesParam);
            this.adminSettingsProvider = new AdminSettingsProvider(dependenciesParam);
            this.adminModerationProvider = new AdminModerationProvider(dependenciesParam);
            this.adminCommentsStatusProvider = new AdminCommentsStatusProvider(dependenciesParam);
            this.commentsBlockInteractorProvider = new CommentsBlockInteractorProvider(dependenciesParam);
        }

        /**
         * Injects a container fragment in place and returns the same instance; each call makes new
         * Lazy wrappers, so two fragments never share a Lazy, though both end up reading the same
         * dependency getters.
         */
        private CommentsContainerFragment injectCommentsContainerFragment(CommentsContainerFragment instance) {
            CommentsContainerMembersInjector.injectViewModel(
                    instance,
                    createCommentsContainerViewModel()
            );
            // Hands injectFactory a Lazy over the ScreensCounter provider, resolved once on its
            // first get.
            CommentsContainerMembersInjector.injectFactory(
                    instance,
                    DoubleCheck.lazy(screensCounterProvider)
            );
            return instance;
        }

        /**
         * Same pattern for the comments screen in five steps: the input controller, UI control and
         * view-model factory are built eagerly, while the ads delegate factory and screens counter
         * stay behind Lazy wrappers until first use.
         */
        private CommentsScreenFragment injectCommentsScreenFragment(CommentsScreenFragment instance) {
            CommentsScreenMembersInjector.injectNavigator(
                    instance,
                    createCommentsScreenViewModelFactory()
            );
            // Asks the module for the app-install modal controller on every injection; a null from
            // provideUiControlState throws NullPointerException here.
            CommentsScreenMembersInjector.injectUiControl(
                    instance,
                    CommentsUiControlFactory.provideUiControl(module)
            );
            CommentsScreenMembersInjector.injectDispatchingInjector(
                    instance,
                    DoubleCheck.lazy(adsPresenterProvider)
            );
            // A new view-model factory is created for every injected screen, each wrapping the
            // same component providers.
            CommentsScreenMembersInjector.injectViewModel(
                    instance,
                    createCommentsViewModel()
            );
            CommentsScreenMembersInjector.injectViewModelFactory(
                    instance,
                    DoubleCheck.lazy(screensCounterProvider)
            );
            return instance;
        }

        /**
         * Public entry for screen injection; the helper's return value is discarded because the
         * fragment is filled in place.
         */
        @Override
        public void injectCommentsScreen(CommentsScreenFragment fragment) {
            injectCommentsScreenFragment(fragment);
        }

        /**
         * Builds a new EditCommentInteractor on each call over a repository from
         * provideCommentsRepository; unlike getActionInteractor, two calls give two separate
         * module results.
         */
        @Override
        public EditCommentInteractor getVoteAction() {
            return ActionSecondInteractorFactory.proxyProvideActionSecondInteractor(
                    module,
                    provideCommentsRepository()
            );
        }

        @Override
        public void injectCommentsContainer(CommentsContainerFragment fragment) {
            injectCommentsContainerFragment(fragment);
        }

        /**
         * Returns the DoubleCheck-scoped send interactor: the first call builds it and later calls
         * return that same object; if the module factory produced another type, the cast would
         * throw ClassCastException.
         */
        @Override
        public SendCommentInteractor getActionInteractor() {
            return (SendCommentInteractor) commentsActionInteractorProvider.get();
        }

        /**
         * Same shape as getVoteAction but through the delete factory: a fresh module call over a
         * freshly requested repository every time.
         */
        @Override
        public DeleteCommentInteractor getDeleteAction() {
            return ActionInteractorFactory.proxyProvideActionInteractor(
                    module,
                    provideCommentsRepository()
            );
        }

        /**
         * Bypasses analyticsInteractorProvider and calls the module with the tracker read at this
         * moment; a null tracker throws NullPointerException, and each call makes its own module
         * call.
         */
        @Override
        public CommentsAnalyticsInteractor getAnalyticsInteractor() {
            return CommentsAnalyticsFactory.proxyProvideAnalytics(
                    module,
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics())
            );
        }

        /**
         * Uses the same DoubleCheck provider as the comments view-model factories, so all of them
         * receive one list interactor instance.
         */
        @Override
        public CommentsInteractor getListInteractor() {
            return (CommentsInteractor) commentsListInteractorProvider.get();
        }

        /**
         * Each provider class here forwards one getter of the dependencies and checks it for null
         * on every get, so a null from the host surfaces as NullPointerException when something
         * asks for that object, not when the component is built.
         */
        private static final class NetworkSourceProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            NetworkSourceProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentReactionSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNetworkSource());
            }
        }

        private static final class ResultHandlerProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            ResultHandlerProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResultHandler());
            }
        }

        private static final class CoroutineDispatcherProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            CoroutineDispatcherProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatcher());
            }
        }

        private static final class NetworkHandlerProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            NetworkHandlerProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CommentsFeedSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNetworkHandler());
            }
        }

        private static final class UserSettingsProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            UserSettingsProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserDataLocalSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserSettings());
            }
        }

        private static final class UserInteractorProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            UserInteractorProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetCurrentUserInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor());
            }
        }

        /**
         * Reached only through DoubleCheck.lazy in the fragment injectors, so getAdsPresenter runs
         * once per injected Lazy rather than at component build.
         */
        private static final class AdsPresenterProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdsPresenterProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdsDelegateFactory get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsPresenter());
            }
        }

        private static final class NavigatorProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            NavigatorProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNavigator());
            }
        }

        /**
         * Also used only behind Lazy wrappers, and both screen types receive it.
         */
        private static final class ScreensCounterProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            ScreensCounterProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getScreensCounter());
            }
        }

        private static final class VoteInteractorProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            VoteInteractorProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public VoteInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getVoteInteractor());
            }
        }

        private static final class ComplaintsInteractorProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            ComplaintsInteractorProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ComplaintsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getComplaintsInteractor());
            }
        }

        private static final class NotificationManagerProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            NotificationManagerProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthNotificationController get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
            }
        }

        private static final class CommentCountNotificatorProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            CommentCountNotificatorProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CommentCountNotificator get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCommentCountNotificator());
            }
        }

        private static final class AdsInteractorProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdsInteractorProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsInteractor());
            }
        }

        /**
         * Feeds the analytics factory used by the view-model factory; getAnalyticsInteractor reads
         * the same getter directly.
         */
        private static final class AnalyticsProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AnalyticsProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }

        private static final class AdsGetterProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdsGetterProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetAABannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsGetter());
            }
        }

        private static final class AdsSetterProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdsSetterProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetAdsDetailsUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsSetter());
            }
        }

        /**
         * Shared by both mapper factories of the second pass, which is why initializeFirst must
         * create it.
         */
        private static final class AppTypeHolderProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AppTypeHolderProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppTypeHolder());
            }
        }

        /**
         * Read by the tags mapper factory; the input controller reads getResourceManager directly
         * instead.
         */
        private static final class ResourceManagerProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            ResourceManagerProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }

        private static final class ContentBlockerProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            ContentBlockerProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentBlocker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getContentBlocker());
            }
        }

        private static final class AdminRightsProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdminRightsProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AddReactionsToContentInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdminRights());
            }
        }

        private static final class AdminSettingsProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdminSettingsProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PermanentlyBanUserInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdminSettings());
            }
        }

        private static final class AdminModerationProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdminModerationProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public TemporaryBanUserInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdminModeration());
            }
        }

        private static final class AdminCommentsStatusProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            AdminCommentsStatusProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeleteUserCommentInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdminCommentsStatus());
            }
        }

        /**
         * Forwards getCommentsInteractor; its value reaches only the comments view-model factory.
         */
        private static final class CommentsBlockInteractorProvider implements Provider {

            private final FeatureCommentsDependencies dependencies;

            CommentsBlockInteractorProvider(FeatureCommentsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetCommentsFiltersInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCommentsInteractor());
            }
        }
    }
}
