/*
 * Hosts the live matches list of the match center as a Compose screen inside a fragment. User
 * actions from MatchCenterLiveScreen go to LiveMatchesViewModel, while the fragment itself handles
 * what needs it: the notification permission flow, the device calendar callback and snackbars.
 * Dependencies are injected in onAttach before the view model is first read, because its factory
 * comes from that injection. A match id waits in pendingMatchId while the system permission dialog
 * is open and is subscribed only if the grant comes back. The list scroll state is kept in a field
 * so a recreated view reopens at the same position, and view-model side effects scroll that list
 * back to the top.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.extensions.asMutableState
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToFirstPosition
import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView
import com.valvorix.common.common_ui.presentation.extensions.getAppName
import com.valvorix.common.common_ui.presentation.extensions.domain.createSingleButtonDialog
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.IntentHelper
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterComponentHolder
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.compose.MatchCenterLiveScreen
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model.LiveMatchesViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class LiveMatchesFragment : Fragment() {

    /**
     * Wrapped in dagger Lazy so the factory is only built when the viewModels delegate first asks
     * for it, after injection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var matchDeviceCalendarManager: DeviceCalendarView

    @Inject
    lateinit var composeSnackbarUIController: ComposeSnackbarUIController

    /**
     * Kept outside composition and re-read in onCreateView, so the scroll position outlives a
     * destroyed view; it is null until the first composition.
     */
    private var listState: LazyListState? = null
    /**
     * Scope remembered by the current composition; callbacks outside Compose use it to launch
     * scroll animations.
     */
    private var coroutineScope: CoroutineScope? = null

    private val viewModel: LiveMatchesViewModel by viewModels { viewModelFactory.get() }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Match waiting for the notification permission result; empty means none is pending.
     */
    private var pendingMatchId = ""

    private fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { onPermissionResult(it) }
    }

    /**
     * Ignores results that lack POST_NOTIFICATIONS. When the permission was granted and a match is
     * pending, the subscription goes ahead. Otherwise, if the system would not show a rationale,
     * as after a permanent denial, the user is sent to the notification settings, since asking
     * again would bring up no dialog.
     */
    private fun onPermissionResult(grants: Map<String, Boolean>) {
        if (POST_NOTIFICATIONS in grants) {
            when {
                grants[POST_NOTIFICATIONS] == true && pendingMatchId.isNotEmpty() -> {
                    viewModel.onSubscribeClick(pendingMatchId)
                }

                !shouldShowRequestPermissionRationale(POST_NOTIFICATIONS) -> {
                    openNotificationSettings()
                }
            }
        }
        // Cleared on every outcome so a later result cannot subscribe a stale match.
        pendingMatchId = ""
    }

    private fun onBottomTabReselected() {
        // Scrolls only while this screen is resumed, so a reselect event reaching a fragment that
        // is not in front leaves its list alone.
        if (isResumed) {
            coroutineScope?.launch {
                listState?.fastSmoothScrollToFirstPosition()
            }
        }
    }

    private fun openNotificationSettings() {
        IntentHelper.openNotificationSettings(requireContext())
    }

    private fun toggleNotification(matchId: String) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); older
        // versions and already granted devices subscribe straight away.
        if (BuildInfo.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            if (ContextCompat.checkSelfPermission(requireContext(), POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // An explanatory dialog, with the app name formatted into its message, comes
                // first. Only its action stores the match and opens the system request, whose
                // answer arrives in onPermissionResult.
                requireContext().createSingleButtonDialog(
                    title = getString(StringResourceIds.notification_permission_title).format(requireContext().getAppName()),
                    text = getString(StringResourceIds.notification_permission_message),
                    answerText = getString(StringResourceIds.notification_permission_button),
                    answerListener = {
                        pendingMatchId = matchId
                        permissionLauncher?.launch(arrayOf(POST_NOTIFICATIONS))
                    },
                ).show()
            } else {
                viewModel.onSubscribeClick(matchId)
            }
        } else {
            viewModel.onSubscribeClick(matchId)
        }
    }

    private fun onShowSnackbar(@StringRes stringRes: Int) {
        composeSnackbarUIController.showMessage(
            text = getString(stringRes),
            lifecycleOwner = viewLifecycleOwner,
        )
    }

    private fun sideEffect(effect: LiveMatchesEvent) {
        when (effect) {
            // Idle scrolls to the top without the resumed check that BottomTabReselected applies.
            // Both do nothing before the first composition sets the scope and list state.
            LiveMatchesEvent.Idle.INSTANCE -> coroutineScope?.launch { listState?.fastSmoothScrollToFirstPosition() }
            LiveMatchesEvent.BottomTabReselected.INSTANCE -> onBottomTabReselected()
        }
    }

    private fun registerCalendarListener() {
        // Registers this fragment with the calendar view once per view. Saved matches go to the
        // view model and failures show a snackbar. The registration is paired with clear in
        // onDestroyView.
        matchDeviceCalendarManager.showDeviceCalendar(
            this,
            object : DeviceCalendarView.DeviceCalendarCallback {
                override fun onMatchAdded(match: DeviceCalendarMatch) {
                    viewModel.onMatchSavedToDeviceCalendar(match)
                }

                override fun onCancel() {
                    onShowSnackbar(StringResourceIds.deviceCalendarErrorMessage)
                }
            }
        )
    }

    private fun addToDeviceCalendar(match: DeviceCalendarMatchInfoUIModel) {
        matchDeviceCalendarManager.onMatchSelected(match)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createFragmentComposeView {
        // Reassigned on every composition pass, so fragment callbacks always use the scope and
        // list of the current view.
        coroutineScope = rememberCoroutineScope()
        val screenState = viewModel.collectAsState()
        // Seeds the new state from the previous view's list. For example, index 5 with offset 120
        // reopens at the same row, while the first creation starts at item 0 with no offset.
        listState = rememberLazyListState(
            listState?.firstVisibleItemIndex ?: FIRST_ITEM,
            listState?.firstVisibleItemScrollOffset ?: NO_SCROLL
        )
        val snackbarState = composeSnackbarUIController.state
        MatchCenterLiveScreen(
            state = screenState.value,
            scrollState = listState!!,
            onTagClick = { viewModel.onTagClick(it) },
            onRetryClick = { viewModel.reloadData() },
            onRefresh = { viewModel.onRefresh() },
            onMatchClick = { viewModel.openMatch(it) },
            onFavoriteClick = { viewModel.onFavoriteClick(it) },
            onSubscribeClick = { toggleNotification(it) },
            onCalendarClick = { addToDeviceCalendar(it) },
            bottomNotificationState = snackbarState,
        )
    }.apply { layoutTransition?.setAnimateParentHierarchy(false) }

    override fun onAttach(context: Context) {
        val componentHolder = FeatureMatchCenterComponentHolder
        // Resolves the feature dependencies through the application, which must implement
        // DaggerComponentProvider and hold a provider keyed by FeatureMatchCenterDependencies. A
        // missing activity or provider fails at once with an exception naming the dependency
        // class.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                FeatureMatchCenterDependencies::class.java + " " + this
        )
        // Dependencies are provided by the application through a class-keyed provider map
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureMatchCenterDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                    FeatureMatchCenterDependencies::class.java + " " + activity
            )
        // The component is set up and injects the fields before super.onAttach, so the viewModels
        // delegate and the injected managers are ready for every later callback.
        componentHolder.init(dependencies as FeatureMatchCenterDependencies)
        componentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started, so it
        // happens here rather than when the user taps subscribe.
        registerPermissionLauncher()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the feature component together with the fragment, and unregisters the launcher so
        // it holds no callback to this instance.
        FeatureMatchCenterComponentHolder.reset()
        permissionLauncher?.unregister()
        permissionLauncher = null
    }

    override fun onDestroyView() {
        // Releases the calendar registration made in onViewCreated before the view is torn down.
        matchDeviceCalendarManager.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on the first showing.
        viewModel.matchCenterLiveScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerCalendarListener()
        // Side effects are collected against the view lifecycle, tying them to the view whose list
        // state and scope they use.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::sideEffect)
    }

    companion object {

        private const val FIRST_ITEM = 0
        private const val NO_SCROLL = 0

        /**
         * Creates the fragment; it takes no arguments.
         */
        fun create() = LiveMatchesFragment()
    }
}
