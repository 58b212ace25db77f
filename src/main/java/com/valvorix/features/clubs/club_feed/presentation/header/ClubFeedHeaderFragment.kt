/*
 * Hosts a club feed header that shows a loading shimmer, a header with a button, or a horizontally
 * paged list of match teasers, depending on the state the view model emits. onAttach injects the
 * Dagger component before the view model is first read, and onDestroy resets the component holder.
 * Views are built in onViewCreated: the adapter first, then the snapping and scroll sync, then the
 * state subscription, then the click handlers. Clicks, resume events and scroll changes go to the
 * view model, and the view model sends back a new screen state for render.
 */
package com.valvorix.features.clubs.club_feed.presentation.header

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_delegates.presentation.adapter.MatchTeaserAdapter
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.ScrollSyncListener
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.clubs.club_feed.R
import com.valvorix.features.clubs.club_feed.databinding.ClubFeedContentBinding
import com.valvorix.features.clubs.club_feed.di.ClubFeedComponentHolder
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderScreenState
import com.valvorix.features.clubs.club_feed.presentation.header.view_model.ClubFeedHeaderViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ClubFeedHeaderFragment : Fragment(R.layout.fragment_club_feed_header) {

    companion object Factory {
        /**
         * The tag id is stored in the arguments Bundle, so it is kept when the system recreates
         * the fragment.
         */
        fun newInstance(tagId: String, clubTagId: String) = ClubFeedHeaderFragment().apply {
            arguments = Bundle().apply { putString("arg_tag_id", tagId); putString("arg_club_tag_id", clubTagId) }
        }
    }

    /**
     * Wrapped in Lazy so the factory is resolved only when the viewModels delegate first runs,
     * which happens after onAttach has injected it.
     */
    @Inject lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    private val viewBinding: ClubFeedContentBinding by viewBinding(ClubFeedContentBinding::bind)

    private val viewModel: ClubFeedHeaderViewModel by viewModels { viewModelFactory.get() }

    private var tabLayoutMediator: TabLayoutMediator? = null

    private var contentBinding: FabLinearBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the fragment has no activity. Otherwise it throws when the application is
        // not a DaggerComponentProvider or has no Provider registered for ClubFeedDependencies.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                "${ClubFeedDependencies::class.java} $this"
        )
        val dependencies = ((activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ClubFeedDependencies::class.java) as? Provider<*>)
            ?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ClubFeedDependencies::class.java} $activity"
            )

        // init runs before inject because the component is read from the holder right after it.
        ClubFeedComponentHolder.init(dependencies as ClubFeedDependencies)
        ClubFeedComponentHolder.clubFeedComponent.inject(this)
    }

    override fun onDestroy() {
        // Matches the init call in onAttach, so every attach and destroy cycle sets up the holder
        // again.
        ClubFeedComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // These objects belong to the view, so they are released here rather than kept until
        // onDestroy.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        contentBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before observe starts. Otherwise the first render finds no
        // MatchTeaserAdapter, and the as? cast silently skips setItems.
        setupRecycler()
        setupScrollListener()
        viewModel.observe(viewLifecycleOwner, ::render)
        setupListeners()
    }

    private fun render(screenState: ClubFeedHeaderScreenState) {
        viewBinding.apply {
            // The header shows only when there is an error, and the shimmer shows only while
            // loading. The content shows only when it is not loading, there is no error, and
            // renderItems is non-null.
            headerBinding.root.setVisibilityState(screenState.error != null)
            shimmerBinding.root.setVisibilityState(screenState.loading)
            stateBinding.root.setVisibilityState(
                !screenState.loading && screenState.error == null && screenState.renderItems != null
            )
            screenState.renderItems?.let {
                // The indicator shows only for two or more teasers: with one teaser it is hidden,
                // with two it is shown.
                stateBinding.indicator.setVisibilityState(it.matchesList.size > 1)
                (stateBinding.recyclerView.adapter as? MatchTeaserAdapter)?.setItems(it.matchesList)
            }
        }
    }

    private fun setupListeners() {
        viewBinding.apply {
            headerBinding.fab.setOnClickListener { viewModel.onHeaderClick() }
            stateBinding.titleText.setOnClickListener { clickedView ->
                viewModel.onShowAllClick()
                // Debounce: keep the view disabled for a short delay after a click
                clickedView.isEnabled = false
                // The same Runnable instance is kept so removeCallbacks can cancel exactly this
                // pending re-enable.
                val enableView = Runnable { clickedView.isEnabled = true }
                clickedView.postDelayed(enableView, 500L)
                if (!clickedView.isAttachedToWindow) {
                    clickedView.removeCallbacks(enableView)
                    clickedView.isEnabled = true
                } else {
                    // If the view detaches before 500 ms pass, the listener removes itself and the
                    // pending re-enable is dropped; the view is enabled at once.
                    clickedView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) = Unit

                        override fun onViewDetachedFromWindow(v: View) {
                            clickedView.removeOnAttachStateChangeListener(this)
                            clickedView.removeCallbacks(enableView)
                            clickedView.isEnabled = true
                        }
                    })
                }
            }
        }
    }

    private fun setupRecycler() {
        viewBinding.stateBinding.apply {
            // With no item animator, setItems updates the list without change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = MatchTeaserAdapter(viewModel::openMatch)
                .apply { registerAdapterDataObserver(indicator.adapterDataObserver) }
        }
    }

    private fun setupScrollListener() {
        viewBinding.stateBinding.apply {
            // One helper instance is shared by the recycler, the scroll listener and ciTeaser, so
            // all three act on the same snap position.
            val helper = androidx.recyclerview.widget.PagerSnapHelper()
            helper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(
                ScrollSyncListener(helper) { fvp, lvp -> viewModel.onScrollChanged(fvp > lvp) }
            )
            indicator.attachToRecyclerView(recyclerView, helper)
        }
    }
}
