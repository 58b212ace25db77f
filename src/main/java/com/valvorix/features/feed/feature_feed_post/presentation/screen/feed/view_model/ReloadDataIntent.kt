/*
 * Runs one feed reload. It builds the posts flow from the view model's interactor and feed
 * arguments, maps each page into a PostsFeedState, and writes those states into the Orbit
 * container. The header banner is fetched once and reused for every page. emitReloadedData runs
 * first, and failures become an error-item state.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataIntent(
    private val forceReload: Boolean,
    private val viewModel: PostsFeedViewModel,
    private val sportModel: Category,
) {
    suspend operator fun invoke(intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>) {
        // Skips reloading when the state already has data, unless a reload is forced.
        if (!intent.state.hasMore || forceReload) {
            val adsModel = viewModel.headerBannerAdInteractor().getOrNull()
            val feedArgs = viewModel.feedArgs
            val feedFlow = viewModel.postsFeedInteractor(
                sportModel = sportModel,
                currentEntityId = feedArgs?.tagId,
                tagEntityCategory = feedArgs?.tagCategory,
                tagObjectName = feedArgs?.tagObjectName,
                tagObjectLogo = feedArgs?.tagObjectLogo,
                tagObjectId = feedArgs?.tagObjectId,
                tagsState = intent.state.tags,
            )
            val mapped = ReloadDataMapFlow(
                upstream = feedFlow,
                viewModel = viewModel,
                intent = intent,
                adsModel = adsModel,
            )
            val errorHandler = ReloadDataErrorHandler(viewModel, intent)
            // catch handles only failures from the steps above it, here onStart and the mapping.
            // flowOn moves those steps to io, while the collector's reduce stays in the caller's
            // context.
            mapped.onStart { emitReloadedData(model = viewModel, intent = intent, sportModel = sportModel) }
                .catch { e -> errorHandler(this, e) }
                .flowOn(viewModel.dispatcherProvider.io)
                .collect(ReloadDataCollector(intent))
        }
    }
}
