/*
 * Passes a TagModel tapped in the recycler to PostViewModel.openTag; the reference is bound to one
 * view model instance, so every tag click goes through that same receiver.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.tags.TagModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenTagReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, PostViewModel::class.java, "openTag", "openTag(Lcom/valvorix/common/common_models/domain/tags/TagModel;)V", 0
), Function1<TagModel, Unit> {
    override fun invoke(tag: TagModel) {
        (this.receiver as PostViewModel).openTag(tag)
    }
}
