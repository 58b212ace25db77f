/*
 * Dagger bindings for the post editor's web view control and for its URL and draft data classes.
 * WebViewController is assembled from the parser and JS loader that this module also provides.
 * PostPublisher resolves to GetEditorUrlInteractorImpl, and its PostDraftStore argument is built
 * by providePostEditorRepository. AppTypeHolder, ResultHandler, ReactionSource and
 * SettingsLocalSource are not provided here and must come from elsewhere in the component graph.
 * None of these methods carries a scope, so Dagger calls the method again for every injection
 * point and builds a fresh object each time.
 */
package com.valvorix.feature_post_editor.di

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ReactionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.feature_post_editor.presentation.data.GetEditorUrlInteractorImpl
import com.valvorix.feature_post_editor.presentation.data.PostEditorRepositoryImpl
import com.valvorix.feature_post_editor.presentation.domain.PostDraftStore
import com.valvorix.feature_post_editor.presentation.domain.PostPublisher
import com.valvorix.feature_post_editor.presentation.web_view_control.WebModelParser
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewController
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewJsLoader
import dagger.Module
import dagger.Provides

@Module
class FeaturePostEditorModule {

    @Provides
    fun provideWebModelParser(): WebModelParser {
        return WebModelParser()
    }

    /**
     * The jsLoader and webModelParser arguments are filled by provideJsLoader and
     * provideWebModelParser in this same module.
     */
    @Provides
    fun provideWebViewController(
        jsLoader: WebViewJsLoader,
        webModelParser: WebModelParser,
    ): WebViewController {
        return WebViewController(
            jsLoader = jsLoader,
            webModelParser = webModelParser
        )
    }

    @Provides
    fun provideJsLoader(): WebViewJsLoader {
        return WebViewJsLoader()
    }

    /**
     * Any request for PostPublisher yields GetEditorUrlInteractorImpl, whose publishPost returns
     * an editor page URL rather than publishing anything itself.
     */
    @Provides
    fun provideEditorInteractor(
        appTypeHolder: AppTypeHolder,
        postEditorRepository: PostDraftStore,
        resultHandler: ResultHandler,
    ): PostPublisher {
        return GetEditorUrlInteractorImpl(
            appTypeHolder = appTypeHolder,
            postEditorRepository = postEditorRepository,
            resultHandler = resultHandler,
        )
    }

    /**
     * The ReactionSource argument is handed to the repository under the name
     * tagInformationNetworkSource.
     */
    @Provides
    fun providePostEditorRepository(
        tagInformationNetworkSource: ReactionSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): PostDraftStore {
        return PostEditorRepositoryImpl(
            tagInformationNetworkSource = tagInformationNetworkSource,
            settingsLocalSource = settingsLocalSource,
            resultHandler = resultHandler,
        )
    }

}
