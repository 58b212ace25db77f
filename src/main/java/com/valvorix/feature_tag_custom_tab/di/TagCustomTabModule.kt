/*
 * Supplies the feature's Dagger bindings as a two-layer chain: TagDataSource is a
 * TagCustomTabRepositoryImpl over network, settings and result handling, and TagRepository is a
 * TagCustomTabInteractorImpl wrapping that data source.
 */
package com.valvorix.feature_tag_custom_tab.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.feature_tag_custom_tab.data.TagCustomTabInteractorImpl
import com.valvorix.feature_tag_custom_tab.data.TagCustomTabRepositoryImpl
import com.valvorix.feature_tag_custom_tab.domain.TagDataSource
import com.valvorix.feature_tag_custom_tab.domain.TagRepository
import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class TagCustomTabModule {

    /**
     * There is no scope annotation, so each injection point receives a new CustomTabStateReducer.
     */
    @Provides
    fun provideInitialState() = CustomTabStateReducer()

    @Provides
    fun provideUseCase(repository: TagDataSource): TagRepository =
        TagCustomTabInteractorImpl(repository = repository)

    /**
     * This module does not provide MatchEventsSource, SettingsLocalSource or ResultHandler, so
     * they must come from TagCustomTabDependencies.
     */
    @Provides
    fun provideDataSource(
        contentDataSource: MatchEventsSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): TagDataSource = TagCustomTabRepositoryImpl(
        contentDataSource = contentDataSource,
        settingsLocalSource = settingsLocalSource,
        resultHandler = resultHandler,
    )
}
