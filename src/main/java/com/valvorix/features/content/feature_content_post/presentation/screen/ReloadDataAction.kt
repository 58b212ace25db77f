/*
 * Reloads the post screen by refreshing the post, merging freshly loaded comments on success, then
 * collecting the content stream into the container through ReloadDataCollector.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataAction(
    private val forceReload: Boolean,
    private val model: PostViewModel,
) {
    suspend fun run(context: SimpleSyntax<ContentScreenState, PostSideEffect>) {
        // A load already in progress is skipped unless forceReload is set.
        if (context.state.loading && !forceReload) return

        model.reloadPost()

        model.commentsRepository
            .load(model.postId, ContentType.POST)
            .onSuccessSuspend { model.withComments(context, it) }

        // collect suspends for as long as observeContent keeps emitting, so run returns only when
        // that flow completes.
        model
            .observeContent(context)
            .collect(ReloadDataCollector(context))
    }
}
