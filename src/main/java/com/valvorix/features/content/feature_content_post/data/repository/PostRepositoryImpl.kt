package com.valvorix.features.content.feature_content_post.data.repository

import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.content.feature_content_post.domain.repository.PostRepository

class PostRepositoryImpl(
    private val contentDetailNetworkSource: MatchEventsSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
) : PostRepository {

    /**
     * The user id is read from local storage on every call and passed third, between sectionId and
     * contentId, as loadMatchEventsFor expects.
     */
    override suspend fun reloadData(postId: String, sectionId: String, contentId: String): String {
        return contentDetailNetworkSource.loadMatchEventsFor(
            postId, sectionId, userDataLocalSource.getUserId(), contentId,
        )
    }
}
