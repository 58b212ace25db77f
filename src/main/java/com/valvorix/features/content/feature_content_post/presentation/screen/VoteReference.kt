/*
 * Delivers votes from the post footer to PostViewModel.vote: the recycler supplies the footer
 * model and the chosen VoteResult, and invoke passes them in that order, footer first, matching
 * the two-parameter signature given to the reference.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private class VoteReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    PostViewModel::class.java,
    "vote",
    "vote(Lcom/valvorix/features/content/feature_content_post/domain/models/PostFooterModel;Lcom/valvorix/common/common_models/domain/vote/VoteResult;)V",
    0
), Function2<PostFooterModel, VoteResult, Unit> {
    override fun invoke(footer: PostFooterModel, voteResult: VoteResult) {
        (this.receiver as PostViewModel).vote(footer, voteResult)
    }
}
