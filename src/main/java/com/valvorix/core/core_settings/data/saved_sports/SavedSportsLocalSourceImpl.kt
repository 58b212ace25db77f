/*
 * Persists a chosen sport Category separately for the news, posts and main feeds inside the shared
 * Settings DataStore. Setters convert the Category through SportMapper into its stored form and
 * write it with updateData. Getters read the current Settings snapshot and map the stored value
 * back. Both directions pass a locale code to the mapper, which is fetched from
 * SettingsLocalSource the first time it is needed and then kept in memory.
 */
package com.valvorix.core.core_settings.data.saved_sports

import androidx.datastore.core.DataStore
import com.valvorix.common.common_models.domain.Category
import com.valvorix.core.core_settings.Settings
import com.valvorix.core.core_settings.data.mapper.SportMapper
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import kotlinx.coroutines.flow.first

class SavedSportsLocalSourceImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val settingsDataStore: DataStore<Settings>,
    private val settingsMapper: SportMapper,
) : SavedSportsLocalSource {

    // Locale code is looked up once and reused afterwards.
    private var cachedLocaleCode: String? = null

    override suspend fun setNewsFeedSavedSport(sportModel: Category) {
        // updateData runs this builder copy as one read-modify-write, so only the news feed slot
        // changes and every other Settings field is carried over as read.
        settingsDataStore.updateData { settings ->
            settings.toBuilder().setSelectedSportInNewsFeed(
                settingsMapper.toSelectedSport(sportModel = sportModel, localeCode = getLocaleCode())
            ).build()
        }
    }

    override suspend fun setPostsFeedSavedSport(sportModel: Category) {
        settingsDataStore.updateData { settings ->
            settings.toBuilder().setSelectedSportInPostsFeed(
                settingsMapper.toSelectedSport(sportModel = sportModel, localeCode = getLocaleCode())
            ).build()
        }
    }

    /**
     * A stored sport with a null or empty id counts as unset. That case, and a null mapper result,
     * both return the default category instead of null. The other two getters follow
     * the same rule.
     */
    override suspend fun getNewsFeedSavedSport(): Category = settingsMapper.toSportModel(
        sport = settingsDataStore.data.first()?.selectedSportInNewsFeed?.let { sport ->
            sport.takeIf { it.id?.isNotEmpty() == true }
        },
        localeCode = getLocaleCode(),
    ) ?: Category.createDefault()

    /**
     * first() takes a single snapshot, so the returned Category does not follow later writes to
     * the store.
     */
    override suspend fun getPostsFeedSavedSport(): Category = settingsMapper.toSportModel(
        sport = settingsDataStore.data.first()?.selectedSportInPostsFeed?.let { sport ->
            sport.takeIf { it.id?.isNotEmpty() == true }
        },
        localeCode = getLocaleCode(),
    ) ?: Category.createDefault()

    /**
     * Same pattern as the other setters, but it writes the main feed slot, so each feed keeps its
     * own saved sport.
     */
    override suspend fun setMainFeedSavedSport(sportModel: Category) {
        settingsDataStore.updateData { settings ->
            settings.toBuilder().setSelectedSportInMainFeed(
                settingsMapper.toSelectedSport(sportModel = sportModel, localeCode = getLocaleCode())
            ).build()
        }
    }

    override suspend fun getMainFeedSavedSport(): Category = settingsMapper.toSportModel(
        sport = settingsDataStore.data.first()?.selectedSportInMainFeed?.let { sport ->
            sport.takeIf { it.id?.isNotEmpty() == true }
        },
        localeCode = getLocaleCode(),
    ) ?: Category.createDefault()

    /**
     * Returns the cached code when it is set. Otherwise it asks settingsLocalSource, stores the
     * result and returns it, so this instance never sees a later change of locale there.
     */
    private suspend fun getLocaleCode(): String = cachedLocaleCode?.let { localeCode ->
        localeCode
    } ?: settingsLocalSource.getLocaleCode().also { localeCode ->
        cachedLocaleCode = localeCode
    }
}
