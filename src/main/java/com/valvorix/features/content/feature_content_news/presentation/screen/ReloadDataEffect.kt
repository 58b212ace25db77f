/*
 * Loads or reloads the news screen. It returns early when the state is already loaded and no
 * reload is forced. Otherwise it starts ad loading and fetches comment filter info for this news
 * item, applying it through ReloadCommentsEffect on success. Then it collects the data source flow
 * on the IO dispatcher, and ReloadCollector replaces the state with each emission.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.flowOn
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private class ReloadDataEffect(
    private val forceReload: Boolean,
    private val model: NewsViewModel,
) {
    suspend operator fun invoke(intent: SimpleSyntax<ContentScreenState, NewsSideEffect>) {
        // Already loaded data is kept unless a reload is forced
        if (intent.state.isLoaded && !forceReload) {
            return
        }

        model.loadAds()

        // The filter info is applied only in the success branch; this method takes no other action
        // on the result.
        model.getCommentsFiltersInfoInteractor().getCommentsFiltersInfo(model.getNewsId(), ContentType.NEWS).also {
            it.onSuccessSuspend {
                ReloadCommentsEffect(intent, model).invoke(it)
            }
        }

        // collect suspends until the data source flow completes, so invoke returns only after the
        // last emitted state has been applied.
        model.getDataSourceFlow(intent).flowOn(model.getDispatcherProvider().io()).collect(
            ReloadCollector(intent),
        )
    }
}
