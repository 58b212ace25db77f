/*
 * Tells Dagger how to build the tags main screen's objects: UI helpers are created directly, and
 * the interactor wraps a repository built from a network source, a local settings source and a
 * result handler. None of the methods is scoped, so each injection request gets a new instance.
 * The ReactionSource, SettingsLocalSource, ResultHandler and ResourceManager parameters are not
 * provided here and must come from elsewhere in the component's graph.
 */
package com.valvorix.features.tags.feature_tags_main.di

import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ReactionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tags_main.data.repository.TagsMainRepositoryImpl
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractor
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractorImpl
import com.valvorix.features.tags.feature_tags_main.domain.repository.TagsMainRepository
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TagTabMapper
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagTabItemFactory
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsFragmentFactory
import com.valvorix.features.tags.feature_tags_main.presentation.view_control.ToolbarFadeController
import dagger.Module
import dagger.Provides

@Module
class TagsMainModule {

    @Provides
    fun provideViewControl(): ToolbarFadeController = ToolbarFadeController()

    @Provides
    fun provideMapper(): TagTabMapper = TagTabMapper()

    @Provides
    fun provideScreen(): TagsFragmentFactory = TagsFragmentFactory()

    /**
     * Binds the TagsMainInteractor interface to its implementation; the repository argument comes
     * from provideRepository below.
     */
    @Provides
    fun provideInteractor(tagsMainRepository: TagsMainRepository): TagsMainInteractor {
        return TagsMainInteractorImpl(tagsMainRepository)
    }

    @Provides
    fun provideViewModelFactory(resourceManager: ResourceManager): TagTabItemFactory {
        return TagTabItemFactory(resourceManager)
    }

    /**
     * The ReactionSource is passed in as the repository's network source for tag data.
     */
    @Provides
    fun provideRepository(
        tagInformationNetworkSource: ReactionSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler
    ): TagsMainRepository {
        return TagsMainRepositoryImpl(
            tagInformationNetworkSource,
            settingsLocalSource,
            resultHandler
        )
    }
}
