/*
 * Carries a TagModel from a tag click to NewsViewModel.openTag: the value is a (TagModel) -> Unit
 * whose invoke casts receiver and forwards the tag.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.tags.TagModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenTagFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsViewModel::class.java,
    "openTag",
    "openTag(Lcom/valvorix/common/common_models/domain/tags/TagModel;)V",
    0
), (TagModel) -> Unit {

    override fun invoke(tag: TagModel) {
        (receiver as NewsViewModel).openTag(tag)
    }
}
