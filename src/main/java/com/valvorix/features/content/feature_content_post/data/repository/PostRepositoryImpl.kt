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
     * Passes straight to loadPost with no caching or mapping. Without a language code the app's
     * locale is sent. The user id is read from local storage on every call and passed third.
     */
    override suspend fun getPost(postId: String, langCode: String?, superTagFilter: String?) =
        contentDetailNetworkSource.loadPost(
            postId, langCode ?: settingsLocalSource.getLocaleCode(), userDataLocalSource.getUserId(), superTagFilter,
        )
}
