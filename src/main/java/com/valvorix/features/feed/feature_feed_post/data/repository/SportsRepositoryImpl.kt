/*
 * Requests the session for the locale code stored in settings and hands the result back unchanged,
 * logging its error first when the network source returns a Result2.Error.
 */
package com.valvorix.features.feed.feature_feed_post.data.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_network.source.SessionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.feed.feature_feed_post.domain.repository.SportsRepository

internal class SportsRepositoryImpl(
    private val sportsNetworkSource: SessionSource,
    private val settingsLocalSource: SettingsLocalSource,
) : SportsRepository {

    /**
     * also{} lets the logging happen without changing what callers receive. The return type is
     * inferred from loadSession.
     */
    override suspend fun loadSports() =
        sportsNetworkSource.loadSession(settingsLocalSource.getLocaleCode())
            .also { response -> (response as? Result2.Error)?.let { Logger.logError(it.error) } }
}
