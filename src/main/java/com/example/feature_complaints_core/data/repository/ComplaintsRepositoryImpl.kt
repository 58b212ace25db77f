/*
 * Forwards a complaint to PostVoteSource.makeComplaint with every argument in the same order and
 * returns its Result2 unchanged. No sign-in check or thread switch happens here, because
 * ComplaintsInteractorImpl does both before it calls in.
 */
package com.example.feature_complaints_core.data.repository

import com.example.feature_complaints_core.domain.repository.ComplaintsRepository
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.source.PostVoteSource

class ComplaintsRepositoryImpl(
    private val networkSource: PostVoteSource,
) : ComplaintsRepository {
    override suspend fun sendComplaint(
        contentId: String,
        contentType: ContentType,
        parentId: String?,
        commentParentContentType: ContentType?,
        message: String,
    ): Result2<ComplaintStatus> =
        networkSource.makeComplaint(contentId, contentType, parentId, commentParentContentType, message)
}
