/*
 * Wires the post screen by hand. The Builder checks and stores PostDependencies, and build pairs
 * them with a fresh ContentPostModule. The constructor's fields then chain providers from the
 * dependency properties through the module factories. Dependency values are read only when a
 * provider is asked. inject is the one method that hands anything out: it gives the fragment
 * lazies, and each lazy caches its first value. Callers must go builder, postDependencies, build,
 * then inject for each PostFragment.
 */
package com.valvorix.features.content.feature_content_post.di

import com.valvorix.features.content.feature_content_post.presentation.screen.PostFragment
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * The post screen's component, written in the shape Dagger gives it: builder().postDependencies(d).build().
 * Bindings come from ContentPostModule (through this package's factories) and PostDependencies.
 */
internal class DaggerContentPostComponent private constructor(
    private val module: ContentPostModule,
    private val dependencies: PostDependencies,
) : ContentPostComponent() {

    /**
     * Each Provider lambda reads the dependencies property again on every get. These two providers
     * are shared: resourceManagerProvider feeds two mapper factories below and
     * appTypeHolderProvider feeds two others.
     */
    private val resourceManagerProvider = Provider { dependencies.resourceManager }
    private val appTypeHolderProvider = Provider { dependencies.appTypeHolder }
    /**
     * Declared before postInteractorProvider, which takes it as an argument; property initializers
     * run top to bottom, so this order has to stay.
     */
    private val postRepositoryProvider = PostRepositoryFactory.create(
        module,
        Provider { dependencies.networkSource },
        Provider { dependencies.mainSettings },
        Provider { dependencies.userSettings },
    )
    private val postInteractorProvider = PostInteractorFactory.create(
        module,
        Provider { dependencies.contentInteractor },
        postRepositoryProvider,
        Provider { dependencies.userSettings },
        Provider { dependencies.adsRepository },
        Provider { dependencies.coroutineDispatchers },
        Provider { dependencies.matchWidgetInteractor },
        Provider { dependencies.userInteractor },
    )
    /**
     * Handed to the view model factory as postStateReducer. It combines the module with four
     * mapper factories, and the two comment mappers share appTypeHolderProvider.
     */
    private val postContentReducerProvider = PostScreenFactory.create(
        module,
        BestPostsUiMapperFactory.create(module, resourceManagerProvider),
        PostMapperFactory.create(module),
        CommentMapperFactory.create(module, appTypeHolderProvider, resourceManagerProvider),
        CommentSecondaryMapperFactory.create(module, appTypeHolderProvider),
    )
    private val postAnalyticsProvider = PostAnalyticsFactory.create(module, Provider { dependencies.analyticsTracker })

    /**
     * Every get builds a new ViewModelFactory. Many argument names differ from the
     * PostDependencies members they receive, so this list is the record of which dependency fills
     * each slot. Each lambda reads its dependency only when called.
     */
    private val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> {
        PostFragment.ViewModelFactory(
            postInteractor = postInteractorProvider,
            postStateReducer = postContentReducerProvider,
            voteInteractor = { dependencies.voteInteractor },
            complaintsInteractor = { dependencies.complaintsInteractor },
            subscribeInteractor = { dependencies.contentSubscriptions },
            authorizedStatusInteractor = { dependencies.authNotification },
            commentsCountNotificationInteractor = { dependencies.commentCountNotificator },
            analyticsInteractor = postAnalyticsProvider,
            sendCommentInteractor = { dependencies.commentVoteAction },
            commentsFeedInteractor = { dependencies.commentsStore },
            commentsAnalyticsInteractor = { dependencies.commentsAnalytics },
            shareAnalyticsInteractor = { dependencies.postAnalytics },
            matchWidgetAnalyticsInteractor = { dependencies.contentAnalytics },
            getHeaderBannerAdInteractor = { dependencies.adsSettings },
            dispatcherProvider = { dependencies.coroutineDispatchers },
            getBestPostsInteractor = { dependencies.bestPostsInteractor },
            getDugoutContentInteractor = { dependencies.adsInteractor },
            getFooterBannerAdInteractor = { dependencies.adsConfig },
            deleteCommentInteractor = { dependencies.commentCreateAction },
            editCommentInteractor = { dependencies.commentAction },
            appNavigator = { dependencies.navigation },
            eventMediator = { dependencies.eventMediator },
            appContentBlockerManager = { dependencies.contentBlocker },
            addReactionsToContentInteractor = { dependencies.adminInteractor },
            permanentlyBanUserInteractor = { dependencies.adminSettings },
            temporaryBanUserInteractor = { dependencies.adminPolicy },
            deleteUserPostInteractor = { dependencies.adminConfig },
            getCurrentUserInfoInteractor = { dependencies.userInteractor },
            deleteUserCommentInteractor = { dependencies.adminAccess },
            getCommentsFiltersInfoInteractor = { dependencies.commentsInteractor },
        )
    }

    override fun inject(fragment: PostFragment) {
        // DoubleCheck.lazy caches the first factory it gets, so one fragment sees one factory.
        // Each inject call wraps a new lazy, so a second fragment gets its own.
        fragment.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider)
        fragment.adsDelegatesProvider = DoubleCheck.lazy(Provider { dependencies.adsPresenter })
        // Unlike the lazies, adsControl is read right away, at inject time.
        fragment.adsDugoutViewController = dependencies.adsControl
        fragment.appInstallModalUIController = PostUiControlFactory.provideUiControl(module)
        fragment.screensCounter = DoubleCheck.lazy(Provider { dependencies.screensCounter })
    }

    class Builder internal constructor() {
        private var dependencies: PostDependencies? = null

        fun postDependencies(dependencies: PostDependencies): Builder = apply {
            // Preconditions.checkNotNull throws at once on a null argument. If this is called
            // twice, the last value is kept.
            this.dependencies = Preconditions.checkNotNull(dependencies)
        }

        fun build(): ContentPostComponent {
            // Throws IllegalStateException when postDependencies was never called, so the !! below
            // does not fail on this path.
            Preconditions.checkBuilderRequirement(dependencies, PostDependencies::class.java)
            return DaggerContentPostComponent(ContentPostModule(), dependencies!!)
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
