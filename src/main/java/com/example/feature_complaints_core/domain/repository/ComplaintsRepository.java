/*
 * Declares sendComplaint with the same parameter list as makeComplaint, Continuation included,
 * returning Object as a Kotlin suspend function does when seen from Java.
 */
package com.example.feature_complaints_core.domain.repository;

import com.valvorix.common.common_models.domain.ContentType;

import kotlin.coroutines.Continuation;

public interface ComplaintsRepository {
    Object sendComplaint(String contentId, ContentType contentType, String parentId,
            ContentType commentParentContentType, String message, Continuation continuation);
}
