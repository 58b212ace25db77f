/*
 * Describes parent content by id, text and ContentType, as held in a discussion's main info.
 */
package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.ContentType

data class ParentContentModel(val id: String, val text: String, val contentType: ContentType)
