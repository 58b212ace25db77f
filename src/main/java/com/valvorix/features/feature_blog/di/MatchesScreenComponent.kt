/*
 * Wires the blog screen in three steps. Host dependencies feed one cached BlogInteractor. A
 * provider then builds a fresh BlogViewModelFactory around that shared interactor on each call.
 * Finally, inject hands BlogFragment lazy wrappers of both providers. The companion keeps a single
 * static component, so init must run before get, and reset makes get fail again.
 */
package com.valvorix.features.feature_blog.di

import com.valvorix.features.feature_blog.domain.interactor.analytics.BlogAnalyticsInteractorImpl
import com.valvorix.features.feature_blog.domain.interactor.blogs.BlogInteractor
import com.valvorix.features.feature_blog.domain.interactor.blogs.BlogInteractorImpl
import com.valvorix.features.feature_blog.presentation.screen.blog.BlogFragment
import com.valvorix.features.feature_blog.presentation.screen.blog.BlogFragmentMembersInjector
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenStateReducer
import com.valvorix.features.feature_blog.presentation.screen.blog.view_model.BlogViewModelFactory
import com.valvorix.features.feature_blog.repository.BlogRepositoryImpl
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The blog screen's component: builds the repository, interactors and view model factory from
 * the host's BlogDependencies and injects BlogFragment. One instance lives between init and reset.
 */
class MatchesScreenComponent private constructor(dependencies: BlogDependencies) {

    /**
     * DoubleCheck caches the first BlogInteractorImpl, so every view model factory shares one
     * interactor and therefore one page counter.
     */
    private val blogInteractor = DoubleCheck.provider(Provider<BlogInteractor> {
        BlogInteractorImpl(
            repository = BlogRepositoryImpl(dependencies.blogInfoSource, dependencies.userPostsSource),
            mainSettings = dependencies.settingsLocalSource,
            userSettings = dependencies.userDataLocalSource,
        )
    })

    /**
     * Not cached: each get builds a new factory, and the stateReducer and analytics providers
     * create new objects every time they run.
     */
    private val viewModelFactory = Provider {
        BlogViewModelFactory(
            blogInteractor = blogInteractor,
            stateReducer = Provider { BlogScreenStateReducer() },
            voteInteractor = Provider { dependencies.voteInteractor },
            complaintsInteractor = Provider { dependencies.complaintsInteractor },
            analyticsInteractor = Provider { BlogAnalyticsInteractorImpl(dependencies.analyticsTracker) },
            appNavigator = Provider { dependencies.navigationRouter },
            authorizedStatusInteractor = Provider { dependencies.authNotificationController },
            commentAddedNotificationInteractor = Provider { dependencies.commentCountNotificator },
            dispatcherProvider = Provider { dependencies.coroutineDispatchers },
            addReactionsToContentInteractor = Provider { dependencies.addReactionsToContentInteractor },
            permanentlyBanUserInteractor = Provider { dependencies.permanentlyBanUserInteractor },
            temporaryBanUserInteractor = Provider { dependencies.temporaryBanUserInteractor },
            deleteUserPostInteractor = Provider { dependencies.deleteUserPostInteractor },
            eventMediator = Provider { dependencies.eventMediator },
            getCurrentUserInfoInteractor = Provider { dependencies.getCurrentUserInfoInteractor },
        )
    }

    private val adsDelegates = Provider { dependencies.adsDelegateFactory }

    /**
     * Each call wraps the providers in new lazies, so each injected fragment resolves its own
     * BlogViewModelFactory on first use and keeps it afterwards.
     */
    fun inject(fragment: BlogFragment) {
        BlogFragmentMembersInjector.injectAdsDelegatesProvider(fragment, DoubleCheck.lazy(adsDelegates))
        BlogFragmentMembersInjector.injectFactoryCreator(fragment, DoubleCheck.lazy(viewModelFactory))
    }

    companion object {
        /**
         * init overwrites any existing instance rather than failing, and reset leaves null until
         * the next init.
         */
        private var component: MatchesScreenComponent? = null

        fun init(dependencies: BlogDependencies) {
            component = MatchesScreenComponent(dependencies)
        }

        fun get(): MatchesScreenComponent =
            component ?: throw IllegalStateException("MatchesScreenComponent was not initialized!")

        fun reset() {
            component = null
        }
    }
}
