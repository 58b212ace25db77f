/*
 * Delegates an avatar upload to the view model's uploadImageInteractor and returns its Result
 * unchanged.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

/**
 * A null filePath is passed on as an empty string.
 */
internal suspend fun ProfileEditViewModel.requestAvatarUpload(uploadUrl: String, filePath: String?): Result<String> =
    uploadImageInteractor.execute(
        url = uploadUrl,
        filePath = filePath.orEmpty(),
    )
