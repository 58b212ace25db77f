/*
 * Shows a tag's custom tab as a RecyclerView list driven by an Orbit view model. On attach it
 * looks up TagCustomTabDependencies in the application's provider map, initialises the shared
 * component holder and injects the view model factory, and onDestroy gives that holder reference
 * back. Once the view exists it installs the adapter, with item callbacks wired to view model
 * methods, and then observes state, passing each state's renderItems to the adapter. The companion
 * builds instances whose arguments carry a tag id and a tab hru.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_models.domain.extensions.makeView
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.StoreNavigator
import com.valvorix.feature_tag_custom_tab.di.TagCustomTabComponentHolder
import com.valvorix.feature_tag_custom_tab.di.TagCustomTabDependencies
import com.valvorix.feature_tag_custom_tab.presentation.screen.adapter.CustomTabAdapter
import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabState
import com.valvorix.feature_tag_custom_tab.presentation.screen.view_model.CustomTabViewModel
import com.valvorix.feature_tag_custom_tab.presentation.screen.view_model.CustomTabViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class CustomTabFragment : Fragment() {

    private var recyclerView: RecyclerView? = null

    @Inject
    internal lateinit var viewModelFactory: CustomTabViewModelFactory

    private val viewModel by viewModels<CustomTabViewModel> { viewModelFactory }

    /**
     * Injection has to finish here because viewModelFactory is lateinit and is first read when
     * viewModel is touched in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                    "${TagCustomTabDependencies::class.java} $this"
        )
        // Dependencies are looked up in the application's provider map
        val dependenciesProvider =
            (hostActivity.applicationContext as? DaggerComponentProvider)?.dependencies
                ?.get(TagCustomTabDependencies::class.java) as? Provider<*>
        // A missing map entry or a provider returning null reaches the IllegalStateException
        // below, and a value that is not a ModuleInjector throws ClassCastException on this cast.
        val factoryDependencies = dependenciesProvider?.get() as ModuleInjector?
        if (factoryDependencies != null) {
            // Each init here is paired with the release in onDestroy, so the holder's reference
            // count stays balanced.
            TagCustomTabComponentHolder.init(factoryDependencies as TagCustomTabDependencies)
            TagCustomTabComponentHolder.getComponent().inject(this)
        } else
            throw IllegalStateException(
                "Can not find component dependencies for ${TagCustomTabDependencies::class.java} $hostActivity"
            )
    }

    /**
     * The view is built in code, and the field keeps the RecyclerView itself so setupRecycler and
     * render can reach it whatever makeView returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            recyclerView = this
            setBackgroundResource(R.color.background)
        }.makeView()
    }

    /**
     * When this was the last reference, the holder clears the component, and the next onAttach
     * builds a fresh one.
     */
    override fun onDestroy() {
        TagCustomTabComponentHolder.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // The adapter is installed first because render skips any state that arrives while the
        // adapter is still null.
        viewModel.observe(viewLifecycleOwner, state = ::render)
    }

    /**
     * A state is dropped when recyclerView is null or its adapter is not a CustomTabAdapter.
     */
    private fun render(state: CustomTabState) {
        recyclerView?.adapter?.let { adapter ->
            if (adapter is CustomTabAdapter) {
                adapter.submitItems(state.renderItems)
            }
        }
    }

    /**
     * Image and iFrame link clicks both go to openLink and text links go to openTextLink, while
     * the content blocker update button opens the store through StoreNavigator instead of the view
     * model.
     */
    private fun setupRecycler() {
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = CustomTabAdapter(
            lifecycle = viewLifecycleOwner.lifecycle,
            retryLoadListener = viewModel::onRetryClick,
            textLinkListener = viewModel::openTextLink,
            imageLinkListener = viewModel::openLink,
            iFrameLinkListener = viewModel::openLink,
            imageClicked = viewModel::onUrlClick,
            onContentBlockerUpdateClick = { StoreNavigator.rateApp(requireContext()) },
            onContentBlockerCloseClick = viewModel::onContentBlockerCloseClick
        )
    }

    companion object {
        private const val TAG_ID_KEY = "tag_id"
        private const val TAB_HRU_KEY = "tab_hru"

        fun getTagIdKey(): String = TAG_ID_KEY
        fun getTabHruKey(): String = TAB_HRU_KEY

        /**
         * Both values are stored under the companion's keys, and getTagIdKey and getTabHruKey
         * expose the same names to code that reads the arguments bundle.
         */
        fun newInstance(tagId: String, tabHru: String): CustomTabFragment {
            return CustomTabFragment().apply {
                arguments = bundleOf(getTagIdKey() to tagId, getTabHruKey() to tabHru)
            }
        }
    }
}
