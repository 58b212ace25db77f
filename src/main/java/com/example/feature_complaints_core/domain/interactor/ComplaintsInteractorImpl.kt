/*
 * Guards complaint sending with a sign-in check, moves the work onto the io dispatcher, and then
 * delegates to ComplaintsRepository.
 */
package com.example.feature_complaints_core.domain.interactor

import com.example.feature_complaints_core.domain.repository.ComplaintsRepository
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import kotlinx.coroutines.withContext

/** Sends a complaint for the signed-in user; without a user it fails with NotAuthException. */
class ComplaintsInteractorImpl(
    private val repository: ComplaintsRepository,
    private val dispatchers: CoroutineDispatchers,
    private val userSettings: UserDataLocalSource,
) : ComplaintsInteractor {
    /**
     * withContext(dispatchers.io) covers both the user id read and the repository call, so neither
     * runs on the caller's dispatcher.
     */
    override suspend fun makeComplaint(
        contentId: String,
        contentType: ContentType,
        parentId: String?,
        commentParentContentType: ContentType?,
        message: String,
    ): Result2<ComplaintStatus> = withContext(dispatchers.io) {
        // An empty user id counts as signed out, so the result is an error at once and the
        // repository is never called, which means no request goes out.
        if (userSettings.getUserId().isEmpty()) {
            Result2.Error(NotAuthException())
        } else {
            repository.sendComplaint(contentId, contentType, parentId, commentParentContentType, message)
        }
    }
}
