/*
 * Contract for a suspend function that stores one content-blocker block; the result comes back
 * directly or through the Continuation.
 */
package com.valvorix.features.content.feature_content_core.domain.repository;

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.ContentBlockerBlock;

import kotlin.coroutines.Continuation;

public interface TikTokRepository {
    Object store(ContentBlockerBlock contentBlockerBlock, Continuation continuation);
}
