/*
 * Uploads a local image file for a user through UserActions, then attaches, through
 * onReadySuspend, a step that deletes that same file with AppUtils. Execute returns what
 * onReadySuspend returns for the upload result.
 */
package com.valvorix.feature.feature_profile.domain.interactor.edit.impl

import com.valvorix.common.common_utils.result_api.onReadySuspend
import com.valvorix.common.common_utils.util.AppUtils
import com.valvorix.feature.feature_profile.domain.interactor.edit.UpdateProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions

class UploadImageInteractorImpl(
    private val repository: UserActions,
    private val filePathUtil: AppUtils,
) : UpdateProfileInteractor {

    /**
     * avatarPath is both the upload source and the file that gets deleted, so it must point to a
     * file the app is allowed to remove.
     */
    override suspend fun execute(userId: String, avatarPath: String) =
        repository.uploadImage(userId, avatarPath).onReadySuspend {
            // After this block runs, callers must not expect the file at avatarPath to still
            // exist.
            filePathUtil.deleteFile(avatarPath)
        }
}
