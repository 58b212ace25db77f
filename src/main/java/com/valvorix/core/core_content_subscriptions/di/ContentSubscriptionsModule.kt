/*
 * Tells Dagger how to build the content-subscriptions repository and manager. The repository wraps
 * a network source for notification settings together with local settings. The manager is built on
 * that repository, adding user data, push settings and coroutine helpers. Neither method is
 * scoped, so Dagger runs it again for each injection request.
 */
package com.valvorix.core.core_content_subscriptions.di

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManagerImpl
import com.valvorix.core.core_content_subscriptions.domain.repository.ContentSubscriptionsRepository
import com.valvorix.core.core_content_subscriptions.repository.ContentSubscriptionsRepositoryImpl
import com.valvorix.core.core_network.source.NotificationSettingsSource
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import dagger.Module
import dagger.Provides

@Module
class ContentSubscriptionsModule {

    @Provides
    fun provideSubscriptionManager(
        contentSubscriptionsRepository: ContentSubscriptionsRepository,
        userDataLocalSource: UserDataLocalSource,
        pushSettingsNetworkSource: PushSettingsSource,
        appScopeProvider: MainDispatchers,
        dispatcherProvider: CoroutineDispatchers
    ): ContentSubscriptionManager =
        ContentSubscriptionManagerImpl(
            contentSubscriptionsRepository,
            userDataLocalSource,
            appScopeProvider,
            pushSettingsNetworkSource,
            dispatcherProvider
        )

    /**
     * Dagger uses this binding to satisfy the repository parameter of the manager provider above.
     */
    @Provides
    fun provideSubscriptionsRepository(
        subscriptionsNetworkSource: NotificationSettingsSource,
        settingsLocalSource: SettingsLocalSource
    ): ContentSubscriptionsRepository =
        ContentSubscriptionsRepositoryImpl(subscriptionsNetworkSource, settingsLocalSource)
}
