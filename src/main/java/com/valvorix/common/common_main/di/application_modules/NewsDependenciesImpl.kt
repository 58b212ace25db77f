/*
 * Gives the news business layer its result handler, news feed source and main settings. The
 * property getters re-read appComponent, networkComponent and settingsComponent on every access,
 * so the class holds nothing beyond the three component references.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.news.di.NewsDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.NewsFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent

class NewsDependenciesImpl internal constructor(
    private val appComponent: AppComponent,
    private val networkComponent: NetworkComponent,
    private val settingsComponent: SettingsComponent,
) : NewsDependencies {
    override val resultHandler: ResultHandler
        get() = appComponent.resultHandler

    /**
     * Each read calls provideNewsFeedSource on networkComponent again.
     */
    override val newsFeedSource: NewsFeedSource
        get() = networkComponent.provideNewsFeedSource()

    override val settingsLocalSource: SettingsLocalSource
        get() = settingsComponent.mainSettings
}
