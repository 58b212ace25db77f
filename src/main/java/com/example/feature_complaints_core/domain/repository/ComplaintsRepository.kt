/*
 * Declares sendComplaint with the same parameter list as makeComplaint.
 */
package com.example.feature_complaints_core.domain.repository

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2

/**
 * ComplaintsRepositoryImpl answers this through PostVoteSource, and the interactor reaches it only
 * after its sign-in check.
 */
interface ComplaintsRepository {
    /**
     * Returns a Result2 that carries the ComplaintStatus.
     */
    suspend fun sendComplaint(
        contentId: String,
        contentType: ContentType,
        parentId: String?,
        commentParentContentType: ContentType?,
        message: String,
    ): Result2<ComplaintStatus>
}
