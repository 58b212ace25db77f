/*
 * Assembles the chat feed's Dagger graph and uses it to fill a ChatFeedFragment. A caller gets a
 * ChatFeedComponentBuilder from builder(), must pass a FeatureChatFeedDependencies, and then calls
 * build. build supplies a default FeatureChatFeedModule and creates ChatFeedComponentImpl, whose
 * constructor wires all Providers once. Leaf Providers fetch their object from the dependencies on
 * every get, the module factories combine them, and ChatViewModelFactory receives twelve of them.
 * inject then hands the resulting provider to ChatFeedFragmentInjector.
 */
package com.valvorix.feature_chat_feed.di;

import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.chats.domen.ChatLookup;
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.feature_chat_feed.presentation.ChatFeedFragment;
import com.valvorix.feature_chat_feed.presentation.ChatFeedFragmentInjector;
import com.valvorix.feature_chat_feed.presentation.view_model.ChatViewModelFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class FeatureChatFeedComponentBuilder {

    /**
     * Each call returns a fresh builder with no dependencies set.
     */
    public static ChatFeedComponentBuilder builder() {
        return new ChatFeedComponentBuilder();
    }

    public static final class ChatFeedComponentBuilder {
        /**
         * Required: build fails while this is still null.
         */
        private FeatureChatFeedDependencies dependencies;

        /**
         * No method of this builder sets it, so build creates a default module on the first call
         * and reuses it on later builds.
         */
        private FeatureChatFeedModule feedModule;

        private ChatFeedComponentBuilder() {
        }

        public ChatFeedComponentBuilder dependencies(FeatureChatFeedDependencies featureChatFeedDependencies) {
            // checkNotNull throws NullPointerException for a null argument, so this field is never
            // set to null; returning this allows chaining.
            this.dependencies = Preconditions.checkNotNull(featureChatFeedDependencies);
            return this;
        }

        public FeatureChatFeedComponent build() {
            // The module is created lazily, so a second build on the same builder reuses it and
            // both components share one module object.
            if (this.feedModule == null) {
                this.feedModule = new FeatureChatFeedModule();
            }
            // Throws IllegalStateException if dependencies() was never called, before any wiring
            // happens.
            Preconditions.checkBuilderRequirement(this.dependencies, FeatureChatFeedDependencies.class);
            return new ChatFeedComponentImpl(this.feedModule, this.dependencies);
        }
    }

    /**
     * Holds the wired Provider graph; all Provider fields are assigned once, in initialize, which
     * the constructor calls.
     */
    private static final class ChatFeedComponentImpl extends FeatureChatFeedComponent {
        private final ChatFeedComponentImpl componentInstance;
        /**
         * Every Provider field is raw-typed, so the compiler does not check what each one yields;
         * a wrong wiring surfaces as a ClassCastException in some factory's get.
         */
        private Provider adsProvider;
        private Provider analyticsProvider;
        private Provider appTypeHolderProvider;
        private Provider chatsInteractorProvider;
        private Provider chatsRepositoryProvider;
        private Provider discussionsProvider;
        private Provider eventMediatorProvider;
        private Provider feedStateProvider;
        private Provider feedUseCaseProvider;
        private Provider navigationProvider;
        private Provider presenterProvider;
        private Provider resourceManagerProvider;
        private Provider screensCounterProvider;
        private Provider subscriptionsProvider;
        private Provider uiMapperProvider;
        private Provider userProvider;

        @Override
        public void inject(ChatFeedFragment chatFeedFragment) {
            injectFragment(chatFeedFragment);
        }

        /**
         * Order matters: a provider must be assigned before it is passed to a factory, or the
         * factory captures null. resourceManagerProvider feeds the UI mapper factory, that factory
         * feeds FeedStateFactory, and analyticsProvider feeds FeedUseCaseFactory. Every field must
         * exist before ChatViewModelFactory.create is called.
         */
        private void initialize(FeatureChatFeedModule featureChatFeedModule, FeatureChatFeedDependencies featureChatFeedDependencies) {
            this.navigationProvider = new NavigationProvider(featureChatFeedDependencies);
            this.eventMediatorProvider = new EventMediatorProvider(featureChatFeedDependencies);
            this.screensCounterProvider = new ScreensCounterProvider(featureChatFeedDependencies);
            this.resourceManagerProvider = new ResourceManagerProvider(featureChatFeedDependencies);
            // The same factory object serves as uiMapperProvider and as the input to
            // FeedStateFactory, so each feed-state get builds its mapper through it.
            ChatFeedUIMapperFactory uiMapperFactory = ChatFeedUIMapperFactory.create(featureChatFeedModule, this.resourceManagerProvider);
            this.uiMapperProvider = uiMapperFactory;
            this.feedStateProvider = FeedStateFactory.create(featureChatFeedModule, uiMapperFactory);
            // ChatsRepositoryProvider supplies a ChatLookup through provideChatsInteractor, while
            // ChatsInteractorProvider supplies a GetNewChatMessagesFlowInteractor through
            // provideChatsRepository; follow the return types, not the names, when rewiring.
            this.chatsRepositoryProvider = new ChatsRepositoryProvider(featureChatFeedDependencies);
            this.chatsInteractorProvider = new ChatsInteractorProvider(featureChatFeedDependencies);
            this.subscriptionsProvider = new SubscriptionsProvider(featureChatFeedDependencies);
            this.appTypeHolderProvider = new AppTypeHolderProvider(featureChatFeedDependencies);
            this.analyticsProvider = new AnalyticsProvider(featureChatFeedDependencies);
            this.feedUseCaseProvider = FeedUseCaseFactory.create(featureChatFeedModule, this.analyticsProvider);
            this.userProvider = new UserProvider(featureChatFeedDependencies);
            this.discussionsProvider = new DiscussionsProvider(featureChatFeedDependencies);
            AdsProvider adsProvider = new AdsProvider(featureChatFeedDependencies);
            this.adsProvider = adsProvider;
            // The arguments are positional raw Providers, so any order compiles; this order must
            // match the parameters of ChatViewModelFactory.create one for one.
            this.presenterProvider = ChatViewModelFactory.create(this.navigationProvider, this.eventMediatorProvider, this.screensCounterProvider, this.feedStateProvider, this.chatsRepositoryProvider, this.chatsInteractorProvider, this.subscriptionsProvider, this.appTypeHolderProvider, this.feedUseCaseProvider, this.userProvider, this.discussionsProvider, adsProvider);
        }

        private ChatFeedFragment injectFragment(ChatFeedFragment chatFeedFragment) {
            // presenterProvider goes through DoubleCheck.lazy and the result is handed to
            // ChatFeedFragmentInjector.inject; the fragment is returned for chaining.
            ChatFeedFragmentInjector.inject(chatFeedFragment, dagger.internal.DoubleCheck.lazy(this.presenterProvider));
            return chatFeedFragment;
        }

        /**
         * Wiring runs in the constructor, so the component is complete as soon as build returns.
         */
        private ChatFeedComponentImpl(FeatureChatFeedModule featureChatFeedModule, FeatureChatFeedDependencies featureChatFeedDependencies) {
            this.componentInstance = this;
            initialize(featureChatFeedModule, featureChatFeedDependencies);
        }

        /**
         * Leaf provider pattern repeated below: it keeps the dependencies reference and, on every
         * get, calls one method on it without caching, so each get returns whatever that method
         * returns at that moment.
         */
        private static final class AdsProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            AdsProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                // checkNotNullFromComponent throws NullPointerException if provideAdsRepository
                // returns null, so a dependencies implementation must never return null here.
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideAdsRepository());
            }
        }

        private static final class AnalyticsProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            AnalyticsProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                // A null tracker throws NullPointerException on the first get, not when the
                // component is built.
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideAnalytics());
            }
        }

        private static final class AppTypeHolderProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            AppTypeHolderProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideAppTypeHolder());
            }
        }

        private static final class ChatsInteractorProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            ChatsInteractorProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public GetNewChatMessagesFlowInteractor get() {
                // Reads provideChatsRepository, whose return type is the new-messages flow
                // interactor this provider exposes.
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideChatsRepository());
            }
        }

        private static final class ChatsRepositoryProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            ChatsRepositoryProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public ChatLookup get() {
                // Reads provideChatsInteractor to get the ChatLookup.
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideChatsInteractor());
            }
        }

        private static final class DiscussionsProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            DiscussionsProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public GetUnreadDiscussionsCountInteractor get() {
                // The unread discussions count interactor comes from provideDiscussionsRepository.
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideDiscussionsRepository());
            }
        }

        private static final class EventMediatorProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            EventMediatorProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideEventMediator());
            }
        }

        private static final class NavigationProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            NavigationProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public NavigationRouter get() {
                // The navigation router is fetched fresh from the dependencies on each call.
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideNavigation());
            }
        }

        private static final class ResourceManagerProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            ResourceManagerProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideResourceManager());
            }
        }

        private static final class ScreensCounterProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            ScreensCounterProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideScreensCounter());
            }
        }

        private static final class SubscriptionsProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            SubscriptionsProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public CheckShouldShowTopBarSubscriptionButtonInteractor get() {
                // The subscription-button interactor comes from provideSubscriptionsRepository.
                return (CheckShouldShowTopBarSubscriptionButtonInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.provideSubscriptionsRepository());
            }
        }

        private static final class UserProvider implements Provider {
            private final FeatureChatFeedDependencies dependencies;

            UserProvider(FeatureChatFeedDependencies featureChatFeedDependencies) {
                this.dependencies = featureChatFeedDependencies;
            }

            @Override
            public GetCurrentUserIdInteractor get() {
                // GetCurrentUserIdInteractor comes from provideUserRepository.
                return Preconditions.checkNotNullFromComponent(this.dependencies.provideUserRepository());
            }
        }
    }
}
