/*
 * Hosts the tournaments screen. On attach it injects its dependencies from the application-level
 * component, then places a single football page fragment into the tabs container and wires the
 * top-bar buttons to the view model. State from the view model drives the premium button's
 * visibility and the profile icon, while clicks and back presses are forwarded to the view model.
 * The injection in onAttach must finish before viewModel is first read, because its factory is a
 * lateinit field, and the component holder is reset in onDestroy.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.feature_tournaments.TournamentLayoutIds
import com.valvorix.features.feature_tournaments.TournamentViewIds
import com.valvorix.features.feature_tournaments.databinding.TournamentsFragmentBinding
import com.valvorix.features.feature_tournaments.di.FeatureTournamentsMainComponentHolder
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.main.state.TournamentsMainState
import com.valvorix.features.feature_tournaments.presentation.screen.main.view_model.TournamentsMainViewModel
import com.valvorix.features.feature_tournaments.presentation.screen.main.view_model.TournamentsMainViewModelFactory
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageFragment
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import org.orbitmvi.orbit.viewmodel.observe

class TournamentsMainFragment : Fragment(TournamentLayoutIds.listLayout), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: TournamentsMainViewModelFactory

    /**
     * Created lazily on first access with the injected factory, so reading it before onAttach has
     * injected would throw UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<TournamentsMainViewModel> { viewModelFactory }

    private val viewBinding by viewBinding(TournamentsFragmentBinding::bind)

    /**
     * Read once, on first use. It is false when the fragment has no arguments or no flag, which is
     * also what create() gives with its default.
     */
    private val inTabMode by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(ARG_IN_TAB_MODE) ?: false
    }

    /**
     * Called for every state the view model emits while the view lifecycle owner is at least
     * started.
     */
    private fun renderState(state: TournamentsMainState) {
        viewBinding.premiumContainer.isVisible = state.showPremiumButton
        bindPremiumIcon(icon = state.userIcon)
    }

    private fun bindPremiumIcon(icon: String) {
        with(viewBinding.ivProfile) {
            // A blank icon string, empty included, means there is no user image, so the local
            // vector fills the view with no padding.
            if (icon.isBlank()) {
                setPadding(0, 0, 0, 0)
                setVectorDrawable(DrawableIds.profileIcon)
            } else {
                // contentSpacing is 12 dp, so on a density-3 screen this gives 36 px on each side,
                // insetting the loaded image inside its frame.
                val padding = context.dpToPx(contentSpacing)
                setPadding(padding, padding, padding, padding)
                loadImageSimple(url = icon, placeholder = DrawableIds.profileIcon)
            }
        }
    }

    private fun attachPageFragment() {
        // The child fragment manager restores its fragments after recreation, so checking the tag
        // stops a second page being stacked into the same container.
        if (childFragmentManager.findFragmentByTag(PAGE_FRAGMENT_TAG) == null) {
            childFragmentManager.commit {
                add(
                    TournamentViewIds.tabsId,
                    TournamentsPageFragment.create(type = TournamentsPageType.FOOTBALL),
                    PAGE_FRAGMENT_TAG
                )
            }
        }
    }

    private fun setupClickListeners() = with(viewBinding) {
        // The top bar is shown only when the screen is embedded in a tab.
        topBar.isVisible = inTabMode
        // Each click sends one event and then disables the view, so rapid taps do not trigger the
        // same action twice.
        ivProfile.setOnClickListener {
            viewModel.openProfile()
            it.disableForAWhile()
        }
        ivNotification.setOnClickListener {
            viewModel.openProfileNotifications()
            it.disableForAWhile()
        }
        search.setOnClickListener {
            viewModel.onSearchClick()
            it.disableForAWhile()
        }
        loadingState.content.setOnClickListener {
            viewModel.onPremiumBtnClick()
            it.disableForAWhile()
        }
    }

    // Blocks repeated clicks for half a second; the pending re-enable is dropped once the view is detached.
    private fun View.disableForAWhile() {
        isEnabled = false
        val enable = Runnable { isEnabled = true }
        postDelayed(enable, 500L)
        // If the view is already detached, the posted re-enable is cancelled and the view is
        // enabled at once.
        if (!isAttachedToWindow) {
            removeCallbacks(enable)
            isEnabled = true
        } else {
            val view = this
            // A new listener is added on every click. On the first detach it removes itself and
            // cancels the pending re-enable.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(enable)
                    view.isEnabled = true
                }
            })
        }
    }

    private fun sideEffect(sideEffect: TournamentsMainContract) {}

    /**
     * Always reports the press as handled and leaves the navigation to the view model.
     */
    override fun handleBackPress(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val holder = FeatureTournamentsMainComponentHolder
        // Dependencies are found through the application object, which must implement
        // DaggerComponentProvider and map the TournamentsMainDependencies class to a Provider.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${TournamentsMainDependencies::class.java} $this"
        )
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(TournamentsMainDependencies::class.java) as? Provider<*>
        // A missing provider, or one that yields null, ends in the IllegalStateException below. A
        // provider yielding something that is not a ModuleInjector makes this cast throw
        // ClassCastException.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The component is taken from the holder only after init has handed it these
            // dependencies.
            holder.init(dependencies as TournamentsMainDependencies)
            holder.getComponent().inject(fragment = this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${TournamentsMainDependencies::class.java} $activity"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the feature component together with the fragment, so the next attach initialises
        // the holder again from the dependencies it looks up.
        FeatureTournamentsMainComponentHolder.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)
        attachPageFragment()
        setupClickListeners()
        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed, even
        // if the fragment instance itself is kept.
        viewModel.observe(viewLifecycleOwner, state = ::renderState, sideEffect = ::sideEffect)
        // Runs on every view creation, including when the fragment's view is recreated after
        // returning from the back stack.
        viewModel.onViewCreated()
    }

    companion object {

        private const val ARG_IN_TAB_MODE = "arg_in_tab_mode"

        private const val PAGE_FRAGMENT_TAG = "page_fragment_tag"

        /**
         * Measured in dp and converted to pixels for the current device in bindPremiumIcon.
         */
        private const val contentSpacing = 12

        /**
         * The flag travels in the arguments bundle, so it survives the system recreating the
         * fragment, unlike a constructor parameter would.
         */
        fun create(inTabMode: Boolean = false): TournamentsMainFragment {
            return TournamentsMainFragment().apply {
                arguments = bundleOf(ARG_IN_TAB_MODE to inTabMode)
            }
        }
    }
}
