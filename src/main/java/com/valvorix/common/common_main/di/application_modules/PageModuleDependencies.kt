/*
 * Implements PageApi by forwarding to three components. The result handler comes from
 * appComponent, main settings from settingsComponent, and the item details source from
 * networkComponent through a provide call made on every request.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.page.di.PageApi
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.ItemDetailsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent

class PageModuleDependencies internal constructor(
    private val appComponent: AppComponent,
    private val settingsComponent: SettingsComponent,
    private val networkComponent: NetworkComponent,
) : PageApi {
    override fun resultHandler(): ResultHandler = appComponent.resultHandler

    override fun mainSettings(): SettingsLocalSource = settingsComponent.mainSettings

    /**
     * A new provideItemDetailsSource call runs every time networkService is called.
     */
    override fun networkService(): ItemDetailsSource = networkComponent.provideItemDetailsSource()
}
