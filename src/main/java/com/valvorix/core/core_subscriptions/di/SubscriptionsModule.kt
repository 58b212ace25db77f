/*
 * Supplies the subscriptions manager for dependency injection. It gathers the remote config
 * source, both settings sources, the activity watcher, dispatchers, the premium interactor and the
 * event mediator, then passes them with a product mapper into PremiumSubscriptionsManagerImpl. The
 * manager is a singleton within the component, while the mapper is built fresh from DateUtils for
 * each injection.
 */
package com.valvorix.core.core_subscriptions.di

import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.core.core_subscriptions.domain.PremiumSubscriptionsManagerImpl
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager
import com.valvorix.core.core_subscriptions.mapper.SubscriptionsProductMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SubscriptionsModule {

	/**
	 * Singleton, so every consumer in this component shares one manager instance.
	 */
	@Provides
	@Singleton
	fun providePremiumSubscriptionsManager(
		subscriptionsProductMapper: SubscriptionsProductMapper,
		remoteConfigSource: RemoteConfigSource,
		settingsLocalSource: SettingsLocalSource,
		activitiesWatcher: ActivitiesWatcher,
		dispatcherProvider: CoroutineDispatchers,
		networkSettingsLocalSource: NetworkSettingsLocalSource,
		addPremiumForCurrentUserInteractor: AddPremiumForCurrentUserInteractor,
		eventMediator: EventMediator,
	): SubscriptionsManager {
		// Named arguments bind each dependency to its parameter, so the order here need not match
		// the constructor or the provider's own parameter list.
		return PremiumSubscriptionsManagerImpl(
			subscriptionsProductMapper = subscriptionsProductMapper,
			remoteConfigSource = remoteConfigSource,
			activitiesWatcher = activitiesWatcher,
			dispatchers = dispatcherProvider,
			networkSettingsLocalSource = networkSettingsLocalSource,
			addPremiumForCurrentUserInteractor = addPremiumForCurrentUserInteractor,
			settingsLocalSource = settingsLocalSource,
			eventMediator = eventMediator,
		)
	}

	/**
	 * Unscoped, so the mapper given to the manager is a separate instance from any mapper injected
	 * elsewhere.
	 */
	@Provides
	fun provideSubscriptionsProductMapper(
		dateFormat: DateUtils,
	): SubscriptionsProductMapper {
		return SubscriptionsProductMapper(dateFormat)
	}


}
