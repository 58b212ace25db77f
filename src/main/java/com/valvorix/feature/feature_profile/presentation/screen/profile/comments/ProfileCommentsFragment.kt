/*
 * Shows the profile comments Compose screen inside a fragment. On attach it gets the module
 * dependencies from the application, initializes the profile component holder and injects itself,
 * and it releases the holder on destroy. The view model is built lazily through the injected
 * factory. The Compose content collects the view model's state and routes each UI callback to a
 * view model method.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.extensions.orThrow
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.compose.ProfileCommentsScreen
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model.ProfileCommentsViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class ProfileCommentsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>
    /**
     * Kept on the fragment so that a recreated view reuses the same list state and keeps its
     * scroll position.
     */
    private var scrollCacheState: LazyListState? = null

    /**
     * Resolved on first access, which comes after onAttach has injected the factory.
     */
    private val viewModel: ProfileCommentsViewModel by viewModels { viewModelFactory.get() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this"
            )
        // The application exposes providers of module dependencies keyed by their class
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(ProfileDependencies::class.java) as? Provider<*>
        // Throws IllegalStateException if the application is not a DaggerComponentProvider, has no
        // entry for this key, or its provider returns null.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ProfileDependencies::class.java} $hostActivity"
            )
        // Init must run before get(), or there is no component to inject from.
        ProfileComponentHolder.init(dependencies as ProfileDependencies)
        ProfileComponentHolder.getComponent().inject(this)
    }

    override fun onDestroy() {
        // Pairs with the init in onAttach.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reports it again.
        viewModel.screenShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createFragmentComposeView {
            // rememberLazyListState runs only on the first composition, and later compositions
            // reuse the stored state.
            if(scrollCacheState == null){
                scrollCacheState = rememberLazyListState()
            }
            val state by viewModel.collectAsState()
            ProfileCommentsScreen(
                state = state,
                listState = scrollCacheState.orThrow(),
                onRetryClick = viewModel::reloadData,
                onRefresh = viewModel::reloadData,
                onCommentClick = viewModel::onCommentClick,
                onParentContentTitleClick = viewModel::onParentContentTitleClick,
                onScrollEnd = viewModel::loadMore,
                onRetryLoadMore = viewModel::loadMore
            )
        }
    }

    companion object {
        private const val ARGS_USER_ID = "arg_profile_user_id"

        /**
         * The user id goes into the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(userId: String) = ProfileCommentsFragment().apply {
            arguments = bundleOf(
                ARGS_USER_ID to userId
            )
        }
    }
}
