/*
 * Implements the profile actions of UserActions by passing each call to the user post network
 * source or, for image uploads, to the multipart utility. Every method runs its work inside
 * resultHandler.catchingResult and chains onFailure to log the error with Logger, so callers get
 * back the result object. Calls that depend on who is viewing first read the stored user id from
 * local storage, and post listings also read the locale code, before the network request. The
 * class keeps no state of its own beyond the injected sources.
 */
package com.valvorix.feature.feature_profile.data.repository

import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_ui.presentation.MultipartUtility
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.filter
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_api.toUnitResult
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UserPostSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions

class ProfileRepositoryImpl(
    private val profileNetworkSource: UserPostSource,
    private val userDataLocalSource: UserDataLocalSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val multipartUtility: MultipartUtility,
    private val resultHandler: ResultHandler
) : UserActions {

    /**
     * Deletes the logged-in user's own post with given [postId]
     */
    override suspend fun deleteUserOwnPost(postId: String) =
        resultHandler.catchingResult {
            profileNetworkSource.deleteUserOwnPost(postId)
        }.onFailure {
            Logger.error(it)
        }

    /**
     * Checks whether logged-in user has any posts with given [postStatus]
     */
    override suspend fun loadCurrentUserHasPosts(postStatus: PostStatus) = resultHandler.catchingResult {
        profileNetworkSource.loadCurrentUserHasPosts(postStatus)
    }.onFailure {
        Logger.error(it)
    }

    /**
     * Deletes the logged-in user's account
     */
    override suspend fun deleteAccount() =
        resultHandler.catchingResult {
            profileNetworkSource.deleteAccount()
        }
            .filter {
                !it
            }
            .onFailure { error ->
                Logger.error(error)
            }
            .toUnitResult()

    /**
     * Retrieves page with given [pageSize] and [pageNumber] of [userId]'s posts with [postStatus]
     */
    override suspend fun loadUserPosts(
        userId: String,
        pageSize: Int,
        pageNumber: Int,
        postStatus: PostStatus
    ) = resultHandler.catchingResult {
        // The viewer id and locale code are read inside the catchingResult block, so they belong
        // to the same wrapped call and are logged the same way if it fails.
        val viewerId = userDataLocalSource.getUserId()
        val language = settingsLocalSource.getLocaleCode()
        profileNetworkSource.loadUserPosts(userId, pageSize, pageNumber, viewerId, language, postStatus)
    }.onFailure {
        Logger.error(it)
    }

    /**
     * Loads page with given [pageSize] and [pageNumber] of drafts for logged-in user
     */
    override suspend fun loadUserPostsDrafts(pageSize: Int, pageNumber: Int) = resultHandler.catchingResult {
        // Drafts take no user id argument, so the stored user id is sent as the viewer, together
        // with the locale code.
        val viewerId = userDataLocalSource.getUserId()
        val language = settingsLocalSource.getLocaleCode()
        profileNetworkSource.loadUserPostsDrafts(pageSize, pageNumber, viewerId, language)
    }.onFailure {
        Logger.error(it)
    }

    /**
     * Uploads image from [image] to remote server using [uploadUrl]
     */
    override suspend fun uploadImage(
        uploadUrl: String,
        image: String
    ) =
        resultHandler.catchingResult {
            // The upload URL is passed through unchanged, and loadUploadUrl in this class fetches
            // one from the network source.
            multipartUtility.uploadImageWithRetry(uploadUrl, image)
        }.onFailure {
            Logger.error(it)
        }

    /**
     * Loads the url to upload images to
     */
    override suspend fun loadUploadUrl() =
        resultHandler.catchingResult {
            profileNetworkSource.getImageUploadUrl()
        }.onFailure { error ->
            Logger.error(error)
        }

    /**
     * Loads info of user with given [userId] as seen by logged-in user
     */
    override suspend fun loadUserInfo(userId: String) =
        resultHandler.catchingResult {
            // Only the viewer id is read here, and unlike the post listings no locale code is
            // sent.
            val viewerId = userDataLocalSource.getUserId()
            profileNetworkSource.loadUserInfo(userId, viewerId)
        }.onFailure {
            Logger.error(it)
        }

    /**
     * Sends the whole given UserInfoModel to the network source's editUser and returns its wrapped
     * result, logging any failure.
     */
    override suspend fun editProfile(user: UserInfoModel) =
        resultHandler.catchingResult {
            profileNetworkSource.editUser(user)
        }.onFailure {
            Logger.error(it)
        }
}
