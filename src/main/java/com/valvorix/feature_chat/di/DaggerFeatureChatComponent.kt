/*
 * Builder stores the host's dependencies, and build() pairs them with a new FeatureChatModule;
 * inject() then gives ChatFragment a lazy view model factory and a snackbar controller. Every
 * Provider lambda in the factory calls its host or module method again on each get, so the factory
 * itself is the only object kept.
 */
package com.valvorix.feature_chat.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragmentInjector
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModelFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The component FeatureChatComponent.create builds (the build runs no annotation processor, so it
 * is written out): FeatureChatModule's objects and the host's FeatureChatDependencies feed
 * ChatViewModelFactory, which ChatFragment receives lazily with its snackbar controller.
 */
internal class DaggerFeatureChatComponent private constructor(
    private val module: FeatureChatModule,
    private val dependencies: FeatureChatDependencies,
) : FeatureChatComponent() {

    class Builder internal constructor() {
        private var featureChatDependencies: FeatureChatDependencies? = null

        fun featureChatDependencies(featureChatDependencies: FeatureChatDependencies): Builder = apply {
            this.featureChatDependencies = featureChatDependencies
        }

        /**
         * checkNotNull throws IllegalStateException naming the dependencies interface when
         * featureChatDependencies was never set; each build also creates its own
         * FeatureChatModule.
         */
        fun build(): FeatureChatComponent = DaggerFeatureChatComponent(
            FeatureChatModule(),
            checkNotNull(featureChatDependencies) { "${FeatureChatDependencies::class.java.canonicalName} must be set" },
        )
    }

    override fun inject(fragment: ChatFragment) {
        // DoubleCheck.lazy builds the factory on the first get and returns that same instance
        // afterwards; each inject wraps a new lazy, so the factory is made at most once per
        // injection, and never if the fragment does not ask.
        ChatFragmentInjector.injectViewModelProvider(fragment, DoubleCheck.lazy(Provider { viewModelFactory() }))
        // Unlike the factory, the snackbar controller is created right away on each inject.
        ChatFragmentInjector.injectSnackbarController(fragment, module.provideSnackbarUIController())
    }

    private fun viewModelFactory(): ViewModelProvider.Factory = with(dependencies) {
        // The named arguments decide which host object each slot gets, and several pair different
        // names: getChatRoomInteractor takes provideChatMembershipLoader,
        // deleteChatMessageInteractor takes provideChatByIdProvider, and
        // setChatMessageReadStatusInteractor takes provideChatPairSearcher.
        ChatViewModelFactory(
            appNavigator = Provider { provideNavigation() },
            eventMediator = Provider { provideEventMediator() },
            chatStateReducer = Provider {
                // Each get builds a new messages mapper and reducer and asks the host for the
                // resource manager twice, once for each.
                module.provideChatState(
                    module.provideChatMessagesUIMapper(provideResourceManager(), provideAppTypeHolder()),
                    provideResourceManager(),
                )
            },
            getChatRoomInteractor = Provider { provideChatMembershipLoader() },
            getChatMessagesInteractor = Provider { provideGetChatMessagesInteractor() },
            sendChatMessageInteractor = Provider { provideChatRequestSender() },
            getNewChatMessagesFlowInteractor = Provider { provideGetNewChatMessagesFlowInteractor() },
            deleteChatMessageInteractor = Provider { provideChatByIdProvider() },
            getCurrentUserInfoInteractor = Provider { provideGetCurrentUserInfoInteractor() },
            setChatMessageReadStatusInteractor = Provider { provideChatPairSearcher() },
            getNativeBannerAdInteractor = Provider { provideGetAdsDetailsUseCase() },
            getAABannerAdInteractor = Provider { provideGetAABannerAdInteractor() },
            complaintsInteractor = Provider { provideComplaintsInteractor() },
            temporaryBanUserInteractor = Provider { provideTemporaryBanUserInteractor() },
            permanentlyBanUserInteractor = Provider { providePermanentlyBanUserInteractor() },
            chatMessageHelper = Provider { module.provideChatTool() },
            chatAnalyticsTracker = Provider { module.provideAnalytics(provideAnalytics()) },
        )
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
