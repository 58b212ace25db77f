/*
 * Contract for a suspend function that stores one embed block; the Object return carries the
 * result or a suspension marker.
 */
package com.valvorix.features.content.feature_content_core.domain.repository;

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.EmbedBlock;

import kotlin.coroutines.Continuation;

public interface InstagramRepository {
    Object store(EmbedBlock embedBlock, Continuation continuation);
}
