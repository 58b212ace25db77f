package com.valvorix.features.content.feature_content_core.domain.repository

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.EmbedBlock

/** Fills an Instagram embed with its HTML; null when it can't be had. */
interface InstagramRepository {
    suspend fun fetch(embed: EmbedBlock): EmbedBlock?
}
