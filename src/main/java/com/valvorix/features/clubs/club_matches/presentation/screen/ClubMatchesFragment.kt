/*
 * Shows a club's match list. The fragment gets its dependencies from the application when
 * attached, then builds a RecyclerView adapter whose callbacks all forward to the view model.
 * After that it observes the view model's state and side effects for as long as the view exists.
 * Each state replaces the adapter's items, and side effects open a share sheet, swap the
 * notifications icon or scroll the list to the top. Injection in onAttach must come before the
 * viewModels delegate is first read, because the factory is a lateinit field filled by injection.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnDetach
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ScrollChangeMediator
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.popup.HintPopup
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.share.ShareIntentHelper
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.clubs.club_matches.R
import com.valvorix.features.clubs.club_matches.databinding.FragmentClubMatchesLayoutBinding
import com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies
import com.valvorix.features.clubs.club_matches.di.ClubMatchesComponentHolder
import com.valvorix.features.clubs.club_matches.presentation.adapter.ClubMatchesAdapter
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import com.valvorix.features.clubs.club_matches.presentation.screen.view_model.ClubMatchesViewModel
import com.valvorix.features.clubs.club_matches.presentation.screen.view_model.ClubMatchesViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

class ClubMatchesFragment : Fragment(R.layout.fragment_club_matches_layout) {

    /**
     * Created anew for each view in onViewCreated and passed to the adapter as its scroll
     * notifier; it is built on the view lifecycle scope, so its work ends with the view.
     */
    private var scrollChangeMediator: ScrollChangeMediator? = null

    private val viewBinding by viewBinding(FragmentClubMatchesLayoutBinding::bind)

    @Inject
    internal lateinit var viewModelFactory: ClubMatchesViewModelFactory
    /**
     * The delegate is lazy, so viewModelFactory is read only on first access in onViewCreated or
     * onResume, after onAttach has injected it.
     */
    private val viewModel: ClubMatchesViewModel by viewModels { viewModelFactory }

    private var snackbar: Snackbar? = null

    /**
     * dagger.Lazy defers building the ads delegate factory until initRecycler calls get(), and
     * returns the same instance on later calls.
     */
    @Inject
    lateinit var adsDelegatesProvider: dagger.Lazy<AdsDelegateFactory>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so the component holder is initialised and the fields are injected
        // before any view is created.
        injectDependencies()
    }

    override fun onDestroy() {
        // Drops the feature component, so the next instance of this fragment builds a fresh one in
        // injectDependencies.
        ClubMatchesComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        // Clearing the adapter and the refresh listener lets the destroyed view release the
        // adapter, which holds view model references and the view lifecycle owner.
        viewBinding.rvScreenData.adapter = null
        viewBinding.swipeRefresh.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including on return from another screen, not only on first
        // display.
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)
        scrollChangeMediator = ScrollChangeMediator(viewLifecycleOwner.lifecycleScope)
        initSwipeRefresh()
        initRecycler()
        initClickListeners()
        // Observation starts after initRecycler, so the first render call already finds a
        // ClubMatchesAdapter to take the items.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect
        )
    }

    /**
     * Throws NullPointerException when no activity is attached, and IllegalStateException when the
     * application is not a DaggerComponentProvider or has no provider for this dependencies
     * interface.
     */
    private fun injectDependencies() {
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${ClubMatchesDependencies::class.java} $this"
            )
        // The application exposes the feature dependencies keyed by their interface class
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ClubMatchesDependencies::class.java) as? Provider<*>
        // The provided object is cast to ModuleInjector and then to
        // ClubMatchesDependencies; the second cast throws ClassCastException if the
        // object does not implement that interface.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
        if (dependencies != null) {
            ClubMatchesComponentHolder.init(dependencies as ClubMatchesDependencies)
            ClubMatchesComponentHolder.get().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${ClubMatchesDependencies::class.java} $hostActivity"
        )
    }

    /**
     * The safe cast makes render do nothing when the adapter is missing or of another type, so a
     * state arriving without the adapter is dropped.
     */
    private fun render(screenState: ClubMatchesScreenState) {
        (viewBinding.rvScreenData.adapter as? ClubMatchesAdapter)?.submitItems(screenState.renderItems)
    }

    private fun sideEffect(effect: ClubMatchesScreenSideEffect) {
        when (effect) {
            is ClubMatchesScreenSideEffect.ShareEffect -> {
                // Opens the system share flow with the link text from the effect.
                ShareIntentHelper.shareText(requireContext(), effect.link)
            }
            is ClubMatchesScreenSideEffect.UnreadDiscussionsEffect -> updateNotificationsIcon(effect.loading)
            // NoneEffect scrolls the list back to its first item through the shared retrying
            // scroll extension.
            ClubMatchesScreenSideEffect.NoneEffect -> viewBinding.rvScreenData.scrollToPositionAndRetry(0)
        }
    }

    private fun updateNotificationsIcon(hasNewNotification: Boolean) {
        // True selects the unread icon, false the plain one.
        viewBinding.notifications.setVectorDrawable(if (hasNewNotification) DrawableIds.icNotificationsUnread else DrawableIds.icNotifications)
    }

    private fun initSwipeRefresh() {
        viewBinding.swipeRefresh.apply {
            setColorSchemeColors(requireContext().getColorCompat(ColorIds.refreshIndicator))
            setOnRefreshListener { refreshData() }
        }
    }

    /**
     * The spinner is hidden right after the reload is requested, without waiting for the reload to
     * finish.
     */
    private fun refreshData() {
        viewModel.reloadData()
        hideRefreshing()
    }

    private fun hideRefreshing() {
        viewBinding.swipeRefresh.isRefreshing = false
    }

    private fun initRecycler() {
        viewBinding.rvScreenData.apply {
            adapter = ClubMatchesAdapter(
                adsDelegatesProvider = adsDelegatesProvider.get(),
                adShownListener = viewModel::adShown,
                adClickListener = viewModel::adClick,
                buttonsSwitcherListener = viewModel::categorySelected,
                onMatchClick = viewModel::openMatch,
                retryClickListener = viewModel::onReloadRetryClick,
                loadMoreMatchesListener = viewModel::loadMoreMatches,
                onFilterSelected = viewModel::onFilterSelected,
                onLoadMoreRetryClick = viewModel::onLoadMoreRetryClick,
                onFavoriteClick = viewModel::onFavoriteClick,
                shareClickListener = viewModel::share,
                itemSelected = viewModel::itemSelected,
                mediator = scrollChangeMediator,
                teamClickListener = viewModel::openTeamTag,
                pairClickListener = viewModel::pairExpandedStateChanged,
                onPreviousRoundClick = viewModel::onPreviousRoundClick,
                onNextRoundClick = viewModel::onNextRoundClick,
                onDuelExpandToggle = viewModel::onDuelExpandToggle,
                onMatchBettingOddsClick = viewModel::onMatchBettingOddsClick,
                onTableValueClick = viewModel::onTableValueClick,
                lifecycleOwner = viewLifecycleOwner,
                screenKey = "Club Matches",
                onClickableValueHintClick = viewModel::onHintShowNeverClick,
                onHintDismiss = viewModel::onHintDismiss,
                onFirstClickableValueViewShown = ::onFirstClickableValueViewShown
            )

            // Zero change and move durations make item updates and reorders appear at once; add
            // and remove animations keep their defaults.
            itemAnimator?.apply {
                changeDuration = 0
                moveDuration = 0
            }
        }
    }

    private fun initClickListeners() {
        viewBinding.apply {
            // Each button is disabled for a short time after a click to ignore repeated taps
            notifications.setOnClickListener { view ->
                viewModel.onNotificationsClick()
                // For a click at time t the button is enabled again at t plus 500 ms; if the view
                // detaches first, the detach hook removes the pending runnable and enables the
                // button at once.
                view.isEnabled = false
                val enableView = Runnable { view.isEnabled = true }
                view.postDelayed(enableView, 500)
                view.doOnDetach {
                    view.removeCallbacks(enableView)
                    enableView.run()
                }
            }

            search.setOnClickListener { view ->
                viewModel.onSearchClick()
                view.isEnabled = false
                val enableView = Runnable { view.isEnabled = true }
                view.postDelayed(enableView, 500)
                view.doOnDetach {
                    view.removeCallbacks(enableView)
                    enableView.run()
                }
            }
        }
    }

    private fun onFirstClickableValueViewShown(view: View) {
        // Reads the current state snapshot directly, so the hint is scheduled only if the state
        // allows it at the moment the first clickable value view is shown.
        if (viewModel.container.stateFlow.value.showClickableValueTooltip) {
            viewLifecycleOwner.lifecycleScope.launch {
                var hintShown = false
                // repeatOnLifecycle cancels the block when the screen leaves RESUMED and restarts
                // it on the next resume. If the screen pauses inside the 500 ms delay, the delay
                // starts again on return; once the hint has been shown, or the state no longer
                // allows it, later resumes do nothing.
                repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                    if (hintShown || !viewModel.container.stateFlow.value.showClickableValueTooltip) return@repeatOnLifecycle
                    delay(500)
                    HintPopup.show(
                        lifecycleOwner = viewLifecycleOwner,
                        savedStateRegistryOwner = this@ClubMatchesFragment,
                        anchor = view,
                        text = getString(StringResourceIds.clickableValueHint),
                        onDismiss = viewModel::onHintDismiss,
                        onButtonClick = viewModel::onHintShowNeverClick
                    )
                    hintShown = true
                    // Reported after HintPopup.show returns, so the view model records each time
                    // the hint is shown.
                    viewModel.onHintShown()
                }
            }
        }
    }

    /**
     * Arguments store the mode by ordinal, so reordering these constants changes which mode a
     * stored argument means.
     */
    enum class ScreenMode {
        RESULTS, CALENDAR, TABLE
    }

    companion object {
        fun newInstance(tagId: String, tagObjectId: String, screenMode: ScreenMode): ClubMatchesFragment {
            return ClubMatchesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAG_DATA_ID, tagId)
                    putString(ARG_TAG_DATA_OBJECT_ID, tagObjectId)
                    putInt(ARG_SCREEN_MODE, screenMode.ordinal)
                    // Besides the ordinal, stores the enum's qualified class name under the mode
                    // key with a "_type" suffix.
                    putString("${ARG_SCREEN_MODE}_type", screenMode::class.qualifiedName)
                }
            }
        }

        /**
         * Argument keys written by newInstance.
         */
        private const val ARG_TAG_DATA_ID = "arg_tag_id"
        private const val ARG_TAG_DATA_OBJECT_ID = "arg_tag_object_id"
        private const val ARG_SCREEN_MODE = "screen_mode"
    }

}
