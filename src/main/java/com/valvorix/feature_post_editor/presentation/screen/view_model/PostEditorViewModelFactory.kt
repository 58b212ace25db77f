/*
 * Builds PostEditorViewModel instances from the creation extras. The post id comes from the
 * default-args bundle, and each dependency is taken from its Provider only when create runs, so
 * each new ViewModel gets whatever instance the Provider returns at that moment.
 */
package com.valvorix.feature_post_editor.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_post_editor.presentation.domain.PostPublisher
import javax.inject.Provider

class PostEditorViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val getCurrentUserAuthTokenInteractor: Provider<GetCurrentUserAuthTokenInteractor>,
    private val getEditorUrlInteractor: Provider<PostPublisher>,
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only PostEditorViewModel is supported; any other class fails with
        // IllegalArgumentException before any Provider is touched.
        require(modelClass == PostEditorViewModel::class.java)
        val bundle = extras[DEFAULT_ARGS_KEY]
        // A missing bundle and a missing "arg_post_id" key both give an empty id, never null.
        val postId = bundle?.getString("arg_post_id") ?: ""
        // The unchecked cast to T holds because the require above fixes T to PostEditorViewModel.
        return PostEditorViewModel(
            postId,
            appNavigator.get(),
            getCurrentUserAuthTokenInteractor.get(),
            getEditorUrlInteractor.get(),
        ) as T
    }
}
