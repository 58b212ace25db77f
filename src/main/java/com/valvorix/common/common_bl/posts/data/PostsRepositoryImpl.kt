/*
 * Serves tag post feeds by reading the locale code and user id from the local settings sources and
 * passing them to the network source together with the tag and paging values. Each request runs
 * inside resultHandler.catchingResult, and a failure is passed to Logger.error through onFailure.
 */
package com.valvorix.common.common_bl.posts.data

import com.valvorix.common.common_bl.posts.domain.PostsRepository
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

class PostsRepositoryImpl(
    private val postsFeedNetworkSource: UserPostsSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
    private val resultHandler: ResultHandler
) : PostsRepository {

    override suspend fun getTagPopularPosts(
        tagId: String,
        pageSize: Int,
        pageNumber: Int
    ) = resultHandler.catchingResult {
        // The locale and user id are read again on every call, inside the same catchingResult
        // block as the network request.
        val lang = settingsLocalSource.getLocaleCode()
        val userId = userDataLocalSource.getUserId()
        // Argument order is tag, locale, page size, page number, user id, and the paging values
        // pass through unchanged.
        postsFeedNetworkSource.loadTagPopularPosts(tagId, lang, pageSize, pageNumber, userId)
    }.onFailure {
        logTagPopularError(it)
    }

    private fun logTagPopularError(error: Throwable) {
        Logger.error(error)
    }

    /**
     * This differs from getTagPopularPosts only in the network method it calls and the logging
     * helper it uses.
     */
    override suspend fun getTagPosts(
        tagId: String,
        pageSize: Int,
        pageNumber: Int
    ) = resultHandler.catchingResult {
        val lang = settingsLocalSource.getLocaleCode()
        val userId = userDataLocalSource.getUserId()
        // Same inputs as the popular request.
        postsFeedNetworkSource.loadTagPosts(tagId, lang, pageSize, pageNumber, userId)
    }.onFailure { logTagPostsError(it) }

    private fun logTagPostsError(error: Throwable) {
        Logger.error(error)
    }
}
