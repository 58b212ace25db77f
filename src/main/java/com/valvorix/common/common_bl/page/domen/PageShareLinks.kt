package com.valvorix.common.common_bl.page.domen

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.core.core_network.source.ItemDetailsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** Loads the share link of an app page (a match, a tag's tab) in the app's language. */
interface PageLoader {
    suspend fun load(request: NetworkRequestModels): Result2<String>
}

/** The link shared with a page (and its screenshot). */
interface PageShareLinkInteractor {
    suspend fun execute(request: NetworkRequestModels): Result2<String>
}

internal class PageLoaderImpl(
    private val resultHandler: ResultHandler,
    private val settingsLocalSource: SettingsLocalSource,
    private val networkService: ItemDetailsSource,
) : PageLoader {
    override suspend fun load(request: NetworkRequestModels) = resultHandler.catchingResult {
        networkService.loadItemDetails(request, settingsLocalSource.getLocaleCode())
    }
}

internal class PageShareLinkInteractorImpl(private val pageLoader: PageLoader) : PageShareLinkInteractor {
    override suspend fun execute(request: NetworkRequestModels) = pageLoader.load(request)
}
