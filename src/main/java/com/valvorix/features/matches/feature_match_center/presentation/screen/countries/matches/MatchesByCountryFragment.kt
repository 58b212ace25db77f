/*
 * Hosts a Compose screen of matches for one country and routes its clicks, refreshes and back
 * presses to MatchesByCountryViewModel. Dependencies are pulled in onAttach from a provider map on
 * the application context, and the component is reset in onDestroy. Subscribing to a match may
 * first pass through an explanation dialog and the Android 13 notification permission request,
 * with pendingMatchId carrying the match id across that round trip. Adding to the device calendar
 * goes through DeviceCalendarView, whose callbacks are registered in onViewCreated and cleared in
 * onDestroyView. The scope and list state captured during composition let the side-effect handler
 * scroll the list back to the top.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches

import android.Manifest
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
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToFirstPosition
import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView
import com.valvorix.common.common_ui.presentation.extensions.domain.createSingleButtonDialog
import com.valvorix.common.common_ui.presentation.extensions.getAppName
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.IntentHelper
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterComponentHolder
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.side_effect.MatchesSideEffect
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model.MatchesByCountryViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe
import javax.inject.Inject
import javax.inject.Provider

class MatchesByCountryFragment : Fragment(), BackPressHandler {

    /**
     * Wrapped in Lazy so the factory is only fetched when the viewModels delegate first needs it,
     * which is after onAttach has injected this field.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var matchDeviceCalendarManager: DeviceCalendarView

    @Inject
    lateinit var composeSnackbarUIController: ComposeSnackbarUIController

    private val viewModel: MatchesByCountryViewModel by viewModels { viewModelFactory.get() }
    /**
     * Nullable so onDestroy can unregister the launcher and drop the reference; a call after that
     * becomes a no-op through the safe call.
     */
    private var notificationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Match id waiting on a permission answer, with empty meaning none waiting; set right before
     * the request is launched and reset after every result.
     */
    private var pendingMatchId: String = ""
    /**
     * Scope of the current composition, stored so sideEffect, which runs outside Compose, can
     * launch the suspend scroll call.
     */
    private var effectScope: CoroutineScope? = null
    /**
     * Outlives each composition, so a recreated view starts where the last one stopped: index 12
     * with offset 40 before is restored as 12 and 40, and the first composition starts at 0 and 0.
     */
    private var lazyListState: LazyListState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        // Calendar callbacks are registered for each new view, matching the clear call in
        // onDestroyView.
        registerCalendarCallbacks()
        // Observing with viewLifecycleOwner stops side-effect delivery once the view is destroyed.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::sideEffect)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = createFragmentComposeView {
        val scope = rememberCoroutineScope()
        effectScope = scope
        val state = viewModel.collectAsState()
        // The new state is seeded from the previous one before the field is replaced, so the old
        // position is read first.
        lazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = lazyListState?.firstVisibleItemIndex ?: 0,
            initialFirstVisibleItemScrollOffset = lazyListState?.firstVisibleItemScrollOffset ?: 0
        )
        val snackbarState = composeSnackbarUIController.state
        MatchCenterByCountryScreen(
            state = state.value,
            scrollState = lazyListState!!,
            onTagClick = { viewModel.onTagClick(it) },
            onRetryClick = { viewModel.reloadData() },
            onMatchClick = { viewModel.openMatch(it) },
            onFavoriteClick = { viewModel.onFavoriteClick(it) },
            onSubscribeClick = ::requestNotificationsForMatch,
            onCalendarClick = ::addMatchToCalendar,
            bottomNotificationState = snackbarState,
            openProfile = { viewModel.openProfile() },
            openProfileNotifications = { viewModel.openProfileNotifications() },
            onBackClick = { viewModel.goBack() },
            onRefresh = { viewModel.onRefresh() },
        )
    }

    /**
     * Always consumes the back press, leaving navigation to the view model.
     */
    override fun handleBackPress(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onAttach(context: Context) {
        // Without a host activity there is nowhere to look up dependencies, so attaching fails at
        // once.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                "${FeatureMatchCenterDependencies::class.java} $this"
        )
        // Any missing link, whether the application is not a DaggerComponentProvider, there is no
        // entry for the key, or the entry is not a Provider, yields null and ends in the
        // IllegalStateException below.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureMatchCenterDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                    "${FeatureMatchCenterDependencies::class.java} $hostActivity"
            )
        // The holder must be initialised before getComponent is used; injection happens before
        // super.onAttach, so the fields are set before later callbacks.
        FeatureMatchCenterComponentHolder.init(dependencies as FeatureMatchCenterDependencies)
        FeatureMatchCenterComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because activity-result launchers have to be registered
        // before the fragment is started.
        registerPermissionLauncher()
    }

    private fun registerPermissionLauncher() {
        notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions -> onPermissionResult(permissions) }
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Results that do not mention POST_NOTIFICATIONS are ignored apart from the reset below. A
        // denial for which no rationale should be shown sends the user to system settings, while a
        // denial that still allows a rationale does nothing.
        if (permissions.containsKey(Manifest.permission.POST_NOTIFICATIONS)) {
            val granted = permissions[Manifest.permission.POST_NOTIFICATIONS] == true
            when {
                granted && pendingMatchId.isNotEmpty() -> {
                    viewModel.onSubscribeClick(pendingMatchId)
                }

                !shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    openNotificationSettings()
                }
            }
        }
        // Cleared on every path so a stale id cannot be subscribed by a later result.
        pendingMatchId = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the feature component so the next onAttach builds it again through init.
        FeatureMatchCenterComponentHolder.reset()
        notificationPermissionLauncher?.unregister()
        notificationPermissionLauncher = null
    }

    override fun onDestroyView() {
        // Releases the calendar manager before the view goes away; registerCalendarCallbacks sets
        // it up again for the next view.
        matchDeviceCalendarManager.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        viewModel.onScreenShown()
    }

    private fun openNotificationSettings() {
        IntentHelper.openNotificationSettings(requireContext())
    }

    private fun requestNotificationsForMatch(matchId: String) {
        when {
            // Below Android 13 there is no runtime notification permission, so the subscription
            // goes straight through.
            !BuildInfo.isAtLeast(Build.VERSION_CODES.TIRAMISU) -> {
                viewModel.onSubscribeClick(matchId)
            }

            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                viewModel.onSubscribeClick(matchId)
            }

            else -> {
                // The system prompt is only launched from the dialog's button; the title formats
                // the app name into its string.
                requireContext().createSingleButtonDialog(
                    title = getString(StringResourceIds.notification_permission_title).format(requireContext().getAppName()),
                    text = getString(StringResourceIds.notification_permission_message),
                    answerText = getString(StringResourceIds.notification_permission_button),
                    answerListener = {
                        launchPermissionRequest(matchId)
                    },
                ).show()
            }
        }
    }

    private fun launchPermissionRequest(matchId: String) {
        // The id is stored before launching because the result callback receives only the
        // permission map.
        pendingMatchId = matchId
        notificationPermissionLauncher?.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    private fun showStringSnackbar(@StringRes stringRes: Int) {
        composeSnackbarUIController.showMessage(getString(stringRes), viewLifecycleOwner)
    }

    private fun sideEffect(effect: MatchesSideEffect) {
        when (effect) {
            // ScrollUp is the only effect handled; if no composition has run yet, effectScope is
            // null and nothing happens.
            MatchesSideEffect.ScrollUp.INSTANCE -> {
                effectScope?.launch {
                    lazyListState?.fastSmoothScrollToFirstPosition()
                }
            }
        }
    }

    private fun addMatchToCalendar(match: DeviceCalendarMatchInfoUIModel) {
        // The outcome arrives later through the callback object registered in
        // registerCalendarCallbacks.
        matchDeviceCalendarManager.onMatchSelected(match)
    }

    private fun registerCalendarCallbacks() {
        matchDeviceCalendarManager.showDeviceCalendar(
            this,
            object : DeviceCalendarView.DeviceCalendarCallback {
                override fun onCancel() {
                    // A cancelled calendar insert is reported to the user as an adding error.
                    showStringSnackbar(StringResourceIds.STRING_ID_EVENT_ADDING_ERROR)
                }

                override fun onMatchAdded(match: DeviceCalendarMatch) {
                    viewModel.onMatchSavedToDeviceCalendar(match)
                }
            },
        )
    }

    companion object {
        fun newInstance(countryId: String): MatchesByCountryFragment =
            MatchesByCountryFragment().apply {
                // The country id travels in the fragment arguments under the "country_id" key, so
                // it survives recreation.
                arguments = bundleOf("country_id" to countryId)
            }
    }
}
