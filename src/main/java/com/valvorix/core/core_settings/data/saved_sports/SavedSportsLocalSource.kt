package com.valvorix.core.core_settings.data.saved_sports

import com.valvorix.common.common_models.domain.Category

/** The sport chosen in each feed (main, news, posts), kept per locale. */
interface SavedSportsLocalSource {
    suspend fun setNewsFeedSavedSport(sportModel: Category)
    suspend fun setPostsFeedSavedSport(sportModel: Category)
    suspend fun getNewsFeedSavedSport(): Category
    suspend fun getPostsFeedSavedSport(): Category
    suspend fun setMainFeedSavedSport(sportModel: Category)
    suspend fun getMainFeedSavedSport(): Category
}
