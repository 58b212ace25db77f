package com.valvorix.common.common_bl.main_feed.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MainFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the main feed component takes from the app (common_main's provideMainFeedComponent). */
interface MainFeedDependencies {
    val resultHandler: ResultHandler
    val mainFeedSource: MainFeedSource
    val settingsLocalSource: SettingsLocalSource
}
