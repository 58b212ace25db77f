/*
 * Shows a club's news feed in a swipe-to-refresh list driven by an Orbit view model. When the
 * fragment attaches, it pulls ClubFeedDependencies from the application's component map,
 * initialises ClubFeedComponentHolder and injects its lazy factories; onDestroy resets that
 * holder. Once the view exists, the recycler gets a ClubFeedNewsAdapter whose callbacks forward
 * user actions to the view model. State and side effects are then observed on the view lifecycle,
 * so render and onSideEffect keep the list current. Injection must finish in onAttach before
 * viewModelLazy or the ads factory is first read.
 */
package com.valvorix.features.clubs.club_feed.presentation.news

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.clubs.club_feed.di.ClubFeedComponentHolder
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.news.adapter.ClubFeedNewsAdapter
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsScreenState
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsSideEffect
import com.valvorix.features.clubs.club_feed.presentation.news.view_model.ClubFeedNewsViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ClubFeedNewsFragment : SwipeRefreshRecyclerFragment() {

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * The factory is read only when the view model is first requested, which happens after
     * injection in onAttach.
     */
    private val viewModelLazy by viewModels<ClubFeedNewsViewModel> { viewModelFactory.get() }

    private fun getViewModel(): ClubFeedNewsViewModel = viewModelLazy

    private fun setupRecycler() {
        val adsDelegate = adsDelegatesProvider.get()
        // Every callback is bound to the same view model instance, except reloadClick, which goes
        // through reloadDataClick so the adapter's reload action and the fragment share one path.
        viewBinding.recyclerView.adapter = ClubFeedNewsAdapter(
            adsDelegatesProvider = adsDelegate,
            adShownListener = { getViewModel().adShown(it) },
            adClickListener = { getViewModel().adClick(it) },
            onRetryClick = ::onRefresh,
            onNewsClick = { id, link -> getViewModel().onNewsClick(id, link) },
            onCommentsClick = { getViewModel().onCommentsClick(it) },
            onLoadMore = { getViewModel().loadMoreData() },
            onLoadMoreRetryClick = { getViewModel().onLoadMoreRetryClick(it) },
            lifecycleOwner = viewLifecycleOwner,
            screenKey = "Club Feed News"
        )
        viewBinding.recyclerView.itemAnimator?.changeDuration = 0L
    }

    private fun onSideEffect(sideEffect: ClubFeedNewsSideEffect) {
        when (sideEffect) {
            // Position 0 is the first item of the list.
            ClubFeedNewsSideEffect.ScrollToTop -> viewBinding.recyclerView.scrollToPositionAndRetry(0)
        }
    }

    private fun render(state: ClubFeedNewsScreenState) {
        (viewBinding.recyclerView.adapter as? ClubFeedNewsAdapter)?.let {
            it.items = state.renderItems
            // Refresh is turned off while the state reports loading, so a swipe cannot start
            // another load; for example, loading = true gives setRefreshEnabled(false).
            setRefreshEnabled(!state.loading)
        }
    }

    override fun onRefresh() {
        getViewModel().loadData(true)
    }

    companion object {
        fun create() = ClubFeedNewsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are looked up in the application's component map
        activity?.apply {
            val componentProvider = applicationContext as? DaggerComponentProvider
            val provider = componentProvider?.dependencies?.get(
                ClubFeedDependencies::class.java,
            ) as? Provider<*>
            // A missing provider gives null, which leads to the IllegalStateException below; a
            // found object is cast to ClubFeedDependencies, so an object of any other type fails
            // with ClassCastException.
            val dependencies = provider?.get() as ModuleInjector?
            if (dependencies != null) {
                ClubFeedComponentHolder.init(dependencies as ClubFeedDependencies)
                ClubFeedComponentHolder.clubFeedComponent.inject(this@ClubFeedNewsFragment)
            } else {
                throw IllegalStateException(
                    "Can not find component dependencies for " + ClubFeedDependencies::class.java + " " + this,
                )
            }
        } ?: throw NullPointerException(
            "Can not find live activity component dependencies for " + ClubFeedDependencies::class.java + " " + this,
        )
    }

    override fun onDestroy() {
        // The holder is reset on every destroy, so the next onAttach calls init again rather than
        // reusing the old component.
        ClubFeedComponentHolder.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first.
        getViewModel().screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)
        setupRecycler()
        // Delivery of state and side effects is tied to viewLifecycleOwner, so render and
        // onSideEffect follow the view's lifecycle rather than the fragment's.
        getViewModel().observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::render,
            sideEffect = ::onSideEffect,
        )
    }
}
