/*
 * Profile calls for users: their posts and drafts by page, profile info, editing, deleting one
 * post or the whole account, an image upload URL and adding a subscription.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserPostsDataModel

/** What ProfileNetworkSourceImpl serves; the network component hands it out under this type. */
interface UserPostSource {
    suspend fun deleteUserOwnPost(postId: String): Unit

    suspend fun loadCurrentUserHasPosts(status: PostStatus): Boolean

    suspend fun deleteAccount(): Boolean

    suspend fun editUser(userInfo: UserInfoModel): UserInfoModel

    suspend fun loadUserPostsDrafts(pageSize: Int, pageNumber: Int, userId: String, query: String): UserPostsDataModel

    suspend fun loadUserInfo(userId: String, currentUserId: String): UserInfoModel

    suspend fun getImageUploadUrl(): String

    suspend fun addSubscriptionToUser(appId: String, profileId: String): Unit

    /**
     * Unlike loadUserPostsDrafts, takes an authorId and a post status besides userId and query.
     */
    suspend fun loadUserPosts(authorId: String, pageSize: Int, pageNumber: Int, userId: String, query: String, status: PostStatus): UserPostsDataModel
}
