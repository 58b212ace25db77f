package com.valvorix.features.content.feature_content_core.domain.repository

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.ContentBlockerBlock

/** Fills a Facebook block with its embed HTML; null when it can't be had. */
interface ContentRepository {
    suspend fun fetch(facebookSource: ContentBlockerBlock): ContentBlockerBlock?
}
