package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserPostsDataModel

/**
 * The profile interactor factories draw this from a provider (ProfileRepositoryImpl). Every method
 * is a suspend call returning the result.
 */
interface UserActions {
    suspend fun deleteUserOwnPost(postId: String): Result2<Unit>

    suspend fun loadCurrentUserHasPosts(postStatus: PostStatus): Result2<Boolean>

    suspend fun deleteAccount(): Result2<Unit>

    suspend fun loadUserPosts(userId: String, pageSize: Int, pageNumber: Int, postStatus: PostStatus): Result2<UserPostsDataModel>

    suspend fun loadUserPostsDrafts(pageSize: Int, pageNumber: Int): Result2<UserPostsDataModel>

    /**
     * Takes the upload url first and the image path second.
     */
    suspend fun uploadImage(uploadUrl: String, image: String): Result2<String>

    suspend fun loadUploadUrl(): Result2<String>

    suspend fun loadUserInfo(userId: String): Result2<UserInfoModel>

    suspend fun editProfile(user: UserInfoModel): Result2<UserInfoModel>
}
