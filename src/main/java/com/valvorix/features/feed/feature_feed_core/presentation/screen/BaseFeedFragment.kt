/*
 * Base screen for feeds: when the view is created it paints the background, optionally inflates a
 * toolbar card from a stub and wires its buttons to abstract hooks, then sets up pull-to-refresh.
 * Subclasses supply the title, the click handlers and loadMore, which both the infinite-scroll
 * listener and the retry snackbar call. The toolbar binding exists only between onViewCreated and
 * onDestroyView, and only when the toolbar flag is set, so the toolbar setters do nothing at other
 * times. Back presses close an open bottom sheet before falling back to navigateBack.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.DomainEventListener
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.InfiniteScrollListener
import com.valvorix.features.feed.feature_feed_core.FeedCoreLayoutIds
import com.valvorix.features.feed.feature_feed_core.databinding.FeedCardBinding
import com.valvorix.features.feed.feature_feed_core.databinding.FeedFragmentBinding

abstract class BaseFeedFragment :
    Fragment(FeedCoreLayoutIds.layoutFeedFragment),
    DomainEventListener,
    BackPressHandler {

    protected val viewBinding by viewBinding(FeedFragmentBinding::bind)
    /**
     * Non-null only while the view exists and the toolbar was inflated; toolbar helpers go through
     * it with safe calls.
     */
    private var binding: FeedCardBinding? = null
    protected fun getBinding(): FeedCardBinding? = binding
    private var snackbar: Snackbar? = null
    protected var bottomSheetDialog: BottomSheetDialog? = null

    private var viewDestroyed = false

    private fun clearSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    private fun dismissBottomSheet() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    protected val loadMoreScrollListener = InfiniteScrollListener({ loadMore() })

    /**
     * Read once from the arguments on first access and cached; requireArguments throws if the
     * fragment was created without arguments.
     */
    private val isWithToolbar: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(ARG_WITH_TOOLBAR)
    }

    protected val isWithSportsSelectorInToolbar: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(ARG_WITH_SPORTS_SELECTOR_IN_TOOLBAR)
    }

    private val isShowToolbarTitle: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean("show_toolbar_title")
    }

    private val isShowBack: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean("show_back")
    }

    private fun setupSwipeRefresh() {
        viewBinding.swipeRefreshLayout.apply {
            setColorSchemeColors(requireContext().getColorCompat(ColorIds.ContentAccent))
            setOnRefreshListener { onRefresh() }
        }
    }

    /**
     * Subclasses that override this should call super so a pending error or retry snackbar is
     * dismissed when a refresh starts.
     */
    protected open fun onRefresh() {
        clearSnackbar()
    }

    // Runs the action and keeps the view disabled for a short time to ignore repeated clicks.
    private fun View.setOnClick(action: () -> Unit) {
        setOnClickListener { view ->
            action()
            view.isEnabled = false
            val enableAgain = Runnable { view.isEnabled = true }
            view.postDelayed(enableAgain, 500L)
            // Drops the pending re-enable when the view detaches, so the delayed action does not
            // fire on a detached view.
            view.doOnDetach {
                view.removeCallbacks(enableAgain)
                enableAgain.run()
            }
        }
    }

    private fun setupToolbarButtons() {
        if (isWithToolbar) {
            // Inflating the stub replaces it in the hierarchy, so this can run only once per
            // created view; onViewCreated calls it exactly once.
            binding = FeedCardBinding.bind(viewBinding.emptyStub.inflate()).also { binding ->
                with(binding) {
                    imageViewBack.visibility = if (isShowBack) View.VISIBLE else View.GONE
                    with(textViewTitle) {
                        if (!isWithSportsSelectorInToolbar) {
                            setCompoundDrawables(null, null, null, null)
                            // With the sports selector the title keeps its compound drawables and
                            // becomes a click target instead of static text.
                            if (isShowToolbarTitle) setText(getToolbarTitleRes())
                        } else {
                            setOnClick { onSportsSelectorClicked() }
                        }
                    }
                    imageViewBack.setOnClick { navigateBack() }
                    imageViewLogo.setOnClick { onProfileClicked() }
                    imageViewBadge.setOnClick { onNotificationClicked() }
                    imageViewArrow.setOnClick { onSearchClicked() }
                    includedHeader.root.setOnClick { onPremiumClicked() }
                }
            }
        } else {
            // Without the toolbar card the refresh container's top margin is set to 0, while the
            // other margins are kept.
            with(viewBinding.swipeRefreshLayout) {
                val params = layoutParams as FrameLayout.LayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                layoutParams = params
            }
        }
    }

    protected abstract fun getToolbarTitleRes(): Int

    protected abstract fun onNotificationClicked()

    protected abstract fun onProfileClicked()

    protected abstract fun onPremiumClicked()

    protected abstract fun onSearchClicked()

    protected abstract fun onSportsSelectorClicked()

    /**
     * A blank icon shows the built-in vector with no padding; any other value is loaded as an
     * image with 12 dp padding on each side and the vector as placeholder. Nothing happens when
     * there is no toolbar.
     */
    protected fun setToolbarIcon(icon: String) {
        binding?.imageViewLogo?.also { ivBadge ->
            if (icon.isBlank()) {
                ivBadge.setPadding(0, 0, 0, 0)
                ivBadge.setVectorDrawable(DrawableIds.ProfileIcon)
            } else {
                val padding = ivBadge.context.dpToPx(PROFILE_ICON_PADDING_DP)
                ivBadge.setPadding(padding, padding, padding, padding)
                ivBadge.loadImageSimple(icon, DrawableIds.ProfileIcon)
            }
        }
    }

    protected fun showSnackbar(message: String) {
        // Only one snackbar is tracked, so a new message replaces the visible one.
        snackbar?.dismiss()
        snackbar = Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_SHORT).also {
            it.show()
        }
    }

    protected fun showRetrySnackbar() {
        // Indefinite, so it stays until the user taps retry or it is cleared by a refresh or view
        // destruction.
        snackbar = Snackbar.make(
            viewBinding.root,
            StringResourceIds.error,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(StringResourceIds.try_again) {
            loadMore()
            // The reference is dropped after retrying so later clears do not act on a snackbar
            // that is already gone.
            snackbar = null
        }
            .setActionTextColor(requireContext().getColor(ColorIds.ContentAccentPrimary))
            .also { it.show() }
    }

    protected fun setGroupVisible(show: Boolean) {
        // containerBadge is nullable on the binding, so the call is skipped when that view is
        // absent.
        binding?.let { it.containerBadge?.isVisible = show }
    }

    protected fun setDiscussionsIcon(unreadDiscussions: Boolean) {
        binding?.imageViewBadge?.setVectorDrawable(
            if (unreadDiscussions) DrawableIds.DiscussionsIconUnread
            else DrawableIds.DiscussionsIcon
        )
    }

    protected abstract fun loadMore()

    /**
     * Default ignores category events; subclasses override to react.
     */
    override fun onEvent(sportModel: Category) {
    }

    /**
     * Returns true when the press was consumed: an open bottom sheet is closed first, then back
     * navigation runs if the back button is shown; otherwise false leaves the press to the caller.
     */
    override fun handleBackPress(): Boolean {
        return when {
            bottomSheetDialog?.isShowing == true -> {
                dismissBottomSheet()
                true
            }

            isShowBack -> {
                navigateBack()
                true
            }

            else -> false
        }
    }

    /**
     * No-op by default, so with show_back set the press is still consumed even if a subclass does
     * not override this.
     */
    open fun navigateBack() {
    }

    override fun onDestroyView() {
        binding = null
        viewDestroyed = true
        // Runs before super.onDestroyView while the view is still available, detaching the adapter
        // and listeners so they do not keep references to a destroyed view.
        with(viewBinding) {
            recyclerView.adapter = null
            recyclerView.removeOnScrollListener(loadMoreScrollListener)
            swipeRefreshLayout.setOnRefreshListener(null)
        }
        dismissBottomSheet()
        clearSnackbar()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorIds.Background)
        setupToolbarButtons()
        setupSwipeRefresh()
    }

    /**
     * hideName wins over an empty name: ("", true) gives "", ("", false) gives the anonymous
     * string, ("Ann", false) gives "Ann".
     */
    protected fun resolveName(name: String, hideName: Boolean) = when {
        hideName -> ""
        name.isEmpty() -> getString(StringResourceIds.anonymous)
        else -> name
    }

    companion object {
        private const val ARG_WITH_TOOLBAR = "arg_with_toolbar"
        private const val ARG_WITH_SPORTS_SELECTOR_IN_TOOLBAR =
            "arg_with_sports_selector_in_toolbar"

        private const val PROFILE_ICON_PADDING_DP = 12
    }
}
