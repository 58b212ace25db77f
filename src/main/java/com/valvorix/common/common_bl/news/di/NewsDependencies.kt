package com.valvorix.common.common_bl.news.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.NewsFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the news component takes from the app (common_main's NewsDependenciesImpl). */
interface NewsDependencies {
    val resultHandler: ResultHandler
    val newsFeedSource: NewsFeedSource
    val settingsLocalSource: SettingsLocalSource
}
