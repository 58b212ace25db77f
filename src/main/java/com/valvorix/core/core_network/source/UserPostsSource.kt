/*
 * Post feeds paged by pageSize and pageNumber: a blog's feed, the editorial, popular and general
 * feeds filtered by sports and tag, a football tag's feed and a tag's posts. Six of the calls give
 * Result2<FeedResponse>. The two tag lists give PostsFeedResult without that wrapper.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.posts.PostsFeedResult

/** What PostsFeedNetworkSourceImpl serves; the network component hands it out under this type. */
interface UserPostsSource {
    suspend fun loadPostsBlogFeed(blogId: String?, pageSize: Int, pageNumber: Int, allowEmpty: Boolean, userId: String?, language: String?): Result2<FeedResponse>

    suspend fun loadPostsFeedEditorial(sports: List<String?>?, blogId: String?, pageSize: Int, pageNumber: Int, tagId: String?, allowEmpty: Boolean, userId: String?): Result2<FeedResponse>

    /**
     * Takes a teamId beside the tag, and unlike the sports feeds it has no allowEmpty flag.
     */
    suspend fun loadFootballTagPostsFeed(tagId: String?, teamId: String?, language: String?, pageSize: Int, pageNumber: Int, userId: String?): Result2<FeedResponse>

    suspend fun loadPostFeedWithSports(sports: List<String?>?, tagId: String?, language: String?, pageSize: Int, pageNumber: Int, allowEmpty: Boolean, userId: String?): Result2<FeedResponse>

    /**
     * Gives PostsFeedResult directly, like loadTagPosts.
     */
    suspend fun loadTagPopularPosts(tagId: String?, language: String?, pageSize: Int, pageNumber: Int, userId: String?): PostsFeedResult

    suspend fun loadPostsFeedPopular(sports: List<String?>?, language: String?, pageSize: Int, pageNumber: Int, tagId: String?, allowEmpty: Boolean, userId: String?): Result2<FeedResponse>

    suspend fun loadTagPosts(tagId: String?, language: String?, pageSize: Int, pageNumber: Int, userId: String?): PostsFeedResult

    /**
     * The only call taking isMain and isMainInSection, and one of three that also take a blogId.
     */
    suspend fun loadPostsFeed(sports: List<String?>?, tagId: String?, language: String?, pageSize: Int, pageNumber: Int, allowEmpty: Boolean, isMain: Boolean?, isMainInSection: Boolean?, userId: String?, blogId: String?): Result2<FeedResponse>
}
