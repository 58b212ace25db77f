/*
 * Hosts the Compose screen listing all matches and connects it to AllMatchesViewModel, the device
 * calendar helper and the notification permission flow. In onAttach the feature component is built
 * from dependencies the application provides, and the fragment is injected. The Compose state
 * objects created during composition are copied into fields, so side effects from the view model
 * can scroll the lists, reset the collapsing header or start the swipe animation from outside
 * composition. Subscribing to a match may first need the notification permission. The match id is
 * held in pendingMatchId until the permission launcher returns a result.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.Resettable
import com.valvorix.common.common_ui.presentation.compose.common.rememberCollapsingState
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToFirstPosition
import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView
import com.valvorix.common.common_ui.presentation.extensions.domain.createSingleButtonDialog
import com.valvorix.common.common_ui.presentation.extensions.getAppName
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.IntentHelper
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterComponentHolder
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarDialog
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose.MatchCenterAllScreen
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model.AllMatchesViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class AllMatchesFragment : Fragment() {

    companion object Factory {
        /**
         * The date is stored in the arguments bundle under ARG_MATCHES_FOR_DATE, and a null date
         * is stored as a null value.
         */
        fun newInstance(date: Long?) = AllMatchesFragment().apply {
            arguments = bundleOf(ARG_MATCHES_FOR_DATE to date)
        }
        private const val ARG_MATCHES_FOR_DATE = "arg_matches_for_date"
        private const val STATE_PENDING_MATCH_ID = "state_pending_match_id"
    }

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var matchDeviceCalendarManager: DeviceCalendarView

    @Inject
    lateinit var composeSnackbarUIController: ComposeSnackbarUIController

    @Inject
    lateinit var calendarDialog: CalendarDialog

    /**
     * The view model is created lazily through the injected factory, so it must not be read before
     * onAttach has run inject(this).
     */
    private val viewModelDelegate: AllMatchesViewModel by viewModels { viewModelFactory.get() }
    /**
     * Registered in onCreate and unregistered and nulled in onDestroy, so the launcher exists only
     * between those two callbacks.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * An empty string means no request is pending, and handlePermissionResult resets it to empty
     * after every result.
     */
    private var pendingMatchId: String = ""
    /**
     * These fields stay null until the first composition assigns them, which is why sideEffect and
     * onBottomTabReselected reach them only through safe calls.
     */
    private var listState: LazyListState? = null
    private var coroutineScope: CoroutineScope? = null
    private var loadingState: MutableState<Boolean>? = null
    private var dateListState: LazyListState? = null
    private var contentState: Resettable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createFragmentComposeView {
        // The scope belongs to the composition, so scrolls launched from sideEffect are cancelled
        // when the composition leaves.
        coroutineScope = rememberCoroutineScope()
        loadingState = remember { mutableStateOf(false) }
        val message = composeSnackbarUIController.state
        val viewState by viewModelDelegate.collectAsState()
        // A new view starts from the position of the previous list state. For example, if the old
        // list showed item 5 at offset 20, the new list opens at item 5 with offset 20 instead of
        // at the top.
        listState = rememberLazyListState(
            initialFirstVisibleItemIndex = listState?.firstVisibleItemIndex ?: 0,
            initialFirstVisibleItemScrollOffset = listState?.firstVisibleItemScrollOffset
                ?: 0
        )
        // Until dates arrive, every recomposition gets a fresh, unremembered state. Once dates
        // exist, the remembered state starts at the selected date's index.
        dateListState = if (viewState.horizontalCalendarState.items.isNotEmpty()) {
            rememberLazyListState(
                initialFirstVisibleItemIndex = viewState.horizontalCalendarState.items
                    .indexOfFirst { it.isSelected }.coerceAtLeast(0)
            )
        } else {
            LazyListState()
        }
        contentState = rememberCollapsingState()
        // The non-null assertions hold because each field was assigned earlier in this same
        // composition pass.
        MatchCenterAllScreen(
            state = viewState,
            scrollState = listState!!,
            horizontalCalendarScrollState = dateListState!!,
            collapsingState = contentState!!,
            onTagClick = { viewModelDelegate.onTagClick(it) },
            onRetryClick = { viewModelDelegate.refresh() },
            onRefresh = { viewModelDelegate.refresh() },
            onMatchClick = { viewModelDelegate.onMatchClick(it) },
            showSwipeItemAnimationState = loadingState!!,
            onSwipeItemAnimationShown = {
                viewModelDelegate.hidePromoBlock()
                loadingState?.value = false
            },
            onFavoriteClick = { viewModelDelegate.onFavoriteClick(it.matchId, it.startTime) },
            onSubscribeClick = ::requestNotificationsForMatch,
            onAddToCalendarClick = ::addMatchToCalendar,
            onSelectedCalendarItem = { viewModelDelegate.onSelectedCalendarItem(it) },
            onShowFullCalendarClick = { viewModelDelegate.onShowFullCalendar() },
            onCalendarSaveCollapseState = { viewModelDelegate.onCalendarScrolled(it) },
            bottomNotificationState = message
        )
    }.apply {
        // Layout changes inside this view are animated without also animating the parent views.
        layoutTransition?.setAnimateParentHierarchy(false)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields and the view model
        // factory are ready for every later callback. Having no activity raises a
        // NullPointerException. A non-matching application type or provider produces a null here
        // and leads to the IllegalStateException below.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                "${FeatureMatchCenterDependencies::class.java} $this"
        )
        // The application exposes providers of feature dependencies keyed by their interface
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureMatchCenterDependencies::class.java) as? Provider<*>
        val deps = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                    "${FeatureMatchCenterDependencies::class.java} $hostActivity"
            )
        // The holder keeps the component until onDestroy resets it, and the same holder is used
        // immediately to inject this fragment.
        FeatureMatchCenterComponentHolder.init(deps as FeatureMatchCenterDependencies)
        FeatureMatchCenterComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, and
        // onCreate meets that requirement.
        registerPermissionLauncher()
        pendingMatchId = savedInstanceState?.getString(STATE_PENDING_MATCH_ID) ?: pendingMatchId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PENDING_MATCH_ID, pendingMatchId)
    }

    override fun onDestroy() {
        super.onDestroy()
        FeatureMatchCenterComponentHolder.reset()
        permissionLauncher?.unregister()
        permissionLauncher = null
    }

    override fun onDestroyView() {
        // The callbacks are registered again in onViewCreated, so every new view gets its own
        // registration after the previous one is cleared here.
        matchDeviceCalendarManager.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModelDelegate.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendarCallbacks()
        // Side effects are collected only while the view lifecycle is active, which matches the
        // lifetime of the Compose states they act on.
        viewModelDelegate.observe(viewLifecycleOwner, sideEffect = ::sideEffect)
    }

    private fun sideEffect(effect: MatchCenterAllAction) {
        when (effect) {
            // If nothing has been composed yet, the safe calls make this effect and the scroll
            // effects below do nothing.
            MatchCenterAllAction.ResetScrollState -> coroutineScope?.launch {
                listState?.animateScrollToItem(0)
            }
            is MatchCenterAllAction.ScrollHorizontalCalendar -> {
                coroutineScope?.launch {
                    dateListState?.animateScrollToItem(effect.position)
                }
            }
            is MatchCenterAllAction.ShowFullCalendar -> calendarDialog
                .show(
                    selectedDate = effect.selectedDateMs,
                    favoriteMatchesDates = effect.favoriteMatchesDates,
                    fragment = this,
                    onDateSelected = { viewModelDelegate.onSelectedCalendarItem(it) }
                )
            MatchCenterAllAction.ScrollUp -> coroutineScope?.launch {
                listState?.fastSmoothScrollToFirstPosition()
            }
            MatchCenterAllAction.BottomTabReselected -> onBottomTabReselected()
            // Setting this flag makes MatchCenterAllScreen receive true through isSwipeItem.
            MatchCenterAllAction.ShowSwipeItemAnimationState -> loadingState?.value = true
        }
    }

    // Scrolls the list back to the top, or jumps to today when it is already there
    private fun onBottomTabReselected() {
        // A reselect that arrives while the fragment is not resumed is ignored.
        if (!this@AllMatchesFragment.isResumed) return

        // canScrollBackward is true when the list is not at the top, so the first reselect scrolls
        // up. A second reselect, made at the top, selects the current time in the calendar.
        if (listState?.canScrollBackward == true) {
            coroutineScope?.launch { listState?.fastSmoothScrollToFirstPosition() }
        } else {
            viewModelDelegate.onSelectedCalendarItem(System.currentTimeMillis())
        }

        // The collapsing header is reset in both branches.
        contentState?.reset()
    }

    private fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions -> handlePermissionResult(permissions) }
    }

    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        // A result that does not include POST_NOTIFICATIONS changes nothing except clearing the
        // pending id. A denial for which Android says no rationale should be shown sends the user
        // to the system notification settings.
        if (permissions.containsKey(Manifest.permission.POST_NOTIFICATIONS)) {
            if (permissions[Manifest.permission.POST_NOTIFICATIONS] == true && pendingMatchId.isNotEmpty()) {
                this.viewModelDelegate.enableNotifications(pendingMatchId)
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                openNotificationSettings()
            }
        }
        // The id is cleared unconditionally, so a later result cannot act on an earlier match.
        pendingMatchId = ""
    }

    private fun addMatchToCalendar(match: DeviceCalendarMatchInfoUIModel) {
        matchDeviceCalendarManager.onMatchSelected(match)
    }

    private fun setupCalendarCallbacks() {
        // Calendar errors appear as a snackbar, and a selected DeviceCalendarMatch is passed to
        // the view model to be added.
        matchDeviceCalendarManager.showDeviceCalendar(
            this,
            object : DeviceCalendarView.DeviceCalendarCallback {
                override fun onCancel() {
                    showSnackbar(StringResourceIds.deviceCalendarErrorMessage)
                }

                override fun onMatchAdded(match: DeviceCalendarMatch) {
                    viewModelDelegate.onAddMatchToCalendar(match)
                }
            }
        )
    }

    private fun requestNotificationsForMatch(matchId: String) {
        // On API 33 and above, a missing permission first shows an explanation dialog that
        // includes the app name, and the request starts only when the user taps the action. On
        // older APIs, or when permission is already granted, notifications are enabled at once.
        if (BuildInfo.isAtLeast(Build.VERSION_CODES.TIRAMISU) &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requireContext().createSingleButtonDialog(
                title = String.format(
                    getString(StringResourceIds.notification_permission_title),
                    requireContext().getAppName()
                ),
                text = getString(StringResourceIds.notification_permission_message),
                answerText = getString(StringResourceIds.notification_permission_button),
                answerListener = {
                    requestNotificationPermission(matchId)
                }
            ).show()
        } else {
            viewModelDelegate.enableNotifications(matchId)
        }
    }

    private fun requestNotificationPermission(matchId: String) {
        // The id has to be stored before launch, because the result arrives later in
        // handlePermissionResult and carries no match id.
        pendingMatchId = matchId
        permissionLauncher?.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    private fun openNotificationSettings() {
        IntentHelper.openNotificationSettings(requireContext())
    }

    private fun showSnackbar(@StringRes messageId: Int) {
        // The message text is resolved here from the string resource, and the view lifecycle owner
        // is passed with it.
        composeSnackbarUIController.showMessage(getString(messageId), viewLifecycleOwner)
    }
}
