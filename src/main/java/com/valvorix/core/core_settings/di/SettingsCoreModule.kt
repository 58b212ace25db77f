/*
 * Wires the settings data layer for dependency injection. A single proto-backed DataStore of
 * Settings sits at the root of the graph: it is stored in user_prefs.proto, serialized by
 * SettingsSerializer and handed to each local source that reads or writes settings.
 * SavedSportsLocalSource is built on top of the SettingsLocalSource and SportMapper provided here.
 * Only the DataStore is scoped; every other provider creates a new object per injection.
 */
package com.valvorix.core.core_settings.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.valvorix.core.core_settings.Settings
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_settings.data.SettingsSerializer
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl
import com.valvorix.core.core_settings.data.mapper.SportMapper
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSourceImpl
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSourceImpl
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SettingsCoreModule {

	/**
	 * The delegate creates the DataStore lazily on first access. DataStore allows only one active
	 * instance per file, so every source must receive this same object, which the singleton
	 * provider below gives them.
	 */
	private val Context.settingsDataStore by dataStore(
		fileName = "user_prefs.proto",
		serializer = SettingsSerializer
	)

	@Singleton
	@Provides
	fun provideSettingsDataStore(context: Context): DataStore<Settings> {
		return context.settingsDataStore
	}

	/**
	 * Unscoped, so each injection gets a new SettingsLocalSourceImpl, though all of them share the
	 * one DataStore.
	 */
	@Provides
	fun provideSettingsLocalSource(
		settingsDataStore: DataStore<Settings>,
		languagesProvider: LanguageRepository,
		appScopeProvider: MainDispatchers
	): SettingsLocalSource {
		return SettingsLocalSourceImpl(
			settingsDataStore,
			languagesProvider,
			appScopeProvider
		)
	}

	@Provides
	fun provideNetworkSettingsLocalSource(
		settingsDataStore: DataStore<Settings>
	): NetworkSettingsLocalSource {
		return NetworkSettingsLocalSourceImpl(settingsDataStore)
	}

	@Provides
	fun provideSettingsMapper(): SportMapper {
		return SportMapper()
	}

	@Provides
	fun provideUserDataLocalSource(settingsDataStore: DataStore<Settings>): UserDataLocalSource {
		return UserDataLocalSourceImpl(settingsDataStore)
	}

	/**
	 * Takes the unscoped SettingsLocalSource above, so each saved-sports source gets its own
	 * settings source alongside the shared DataStore.
	 */
	@Provides
	fun provideSavedSportsLocalSource(
		settingsLocalSource: SettingsLocalSource,
		settingsDataStore: DataStore<Settings>,
		settingsMapper: SportMapper
	): SavedSportsLocalSource {
		return SavedSportsLocalSourceImpl(
			settingsLocalSource,
			settingsDataStore,
			settingsMapper
		)
	}
}
