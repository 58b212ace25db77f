package com.valvorix.common.common_bl.page.di

import com.valvorix.common.common_bl.page.domen.PageLoader
import com.valvorix.common.common_bl.page.domen.PageLoaderImpl
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ItemDetailsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** The bindings PageComponent's factories call. */
class PageProvidesModule {
    fun pageLoader(resultHandler: ResultHandler, settingsLocalSource: SettingsLocalSource, networkService: ItemDetailsSource): PageLoader =
        PageLoaderImpl(resultHandler, settingsLocalSource, networkService)

    fun pageInteractor(pageLoader: PageLoader): PageShareLinkInteractor = PageShareLinkInteractorImpl(pageLoader)
}

/** The page component that PageComponent's builder makes. */
abstract class PageComponentBase : PageDependencies

/** One page component for the process; later create calls return it and ignore their dependencies. */
object PageComponentImpl {
    @Volatile
    private var instance: PageDependencies? = null

    fun create(dependencies: PageApi): PageDependencies =
        instance ?: synchronized(this) {
            instance ?: PageComponent.builder().dependencies(dependencies).build().also { instance = it }
        }
}
