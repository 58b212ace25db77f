/*
 * Dagger module providing the screen presenter, built from the injected ResourceManager, and a new
 * MatchMainUiState.
 */
package com.valvorix.features.match.feature_match_main.di

import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainPresenter
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenStateReducer
import dagger.Module
import dagger.Provides

@Module
class MatchMainModule {
    @Provides
    fun provideMatchPagesProvider(resourceManager: ResourceManager): MatchMainPresenter {
        return MatchMainPresenter(resourceManager)
    }

    @Provides
    fun provideMatchMainState(): MatchMainScreenStateReducer = MatchMainScreenStateReducer()
}
