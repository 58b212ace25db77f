/*
 * Declares the single complaints action, makeComplaint. parentId and commentParentContentType are
 * left out (null) unless the complaint is about a comment, when they name the content it sits under.
 */
package com.example.feature_complaints_core.domain.interactor

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2

interface ComplaintsInteractor {
    suspend fun makeComplaint(
        contentId: String,
        contentType: ContentType,
        parentId: String? = null,
        commentParentContentType: ContentType? = null,
        message: String,
    ): Result2<ComplaintStatus>
}
