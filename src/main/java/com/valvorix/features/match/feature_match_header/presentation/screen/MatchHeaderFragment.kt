/*
 * Hosts the match header Compose screen inside a fragment and routes its user actions to
 * MatchHeaderViewModel. Dependencies are injected in onAttach from the application's dependency
 * map. That must happen before the view model is first read, because its factory comes from
 * injection. Each view creation wires the device calendar callback and the bitmap capture used for
 * sharing, and each view destruction tears them down. Goal notification subscription goes through
 * a permission dialog and a runtime permission launcher registered in onCreate, and screenshots
 * come from rendering the same Screen composable off-screen.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView
import com.valvorix.common.common_ui.presentation.extensions.getAppName
import com.valvorix.common.common_ui.presentation.extensions.domain.createSingleButtonDialog
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.intent.IntentHelper
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.features.match.feature_match_header.di.MatchHeaderComponentHolder
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies
import com.valvorix.features.match.feature_match_header.presentation.compose.MatchHeaderScreen
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderState
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class MatchHeaderFragment : Fragment() {

    /**
     * Created lazily on first access. factoryCreator is only filled by inject in onAttach, so
     * reading this property earlier would fail on the uninitialized lateinit.
     */
    private val viewModelDelegate: MatchHeaderViewModel by viewModels { factoryCreator.get() }

    /**
     * Nullable so onDestroy can unregister and drop it; the safe calls then skip any later launch.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * One capture per fragment instance. It is released in onDestroyView and registered again in
     * onViewCreated, so it outlives individual views.
     */
    private val bitmapCapture = ComposeBitmapCaptureFactory.createBitmapCapture()

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var eventMediator: EventMediator

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    @Inject
    lateinit var shareController: ScreenWidgetsImageShareHandler

    @Inject
    lateinit var matchDeviceCalendarManager: DeviceCalendarView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // collectAsState recomposes the screen whenever the view model publishes a new state.
        return createFragmentComposeView {
            Screen(
                state = viewModelDelegate.collectAsState().value,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment attached without a live activity cannot reach the application's dependencies,
        // so it fails immediately.
        val hostActivity: Context = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchHeaderDependencies::class.java} $this"
        )
        // Look up the feature dependencies registered by the application
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(MatchHeaderDependencies::class.java) as? Provider<*>
        // A missing provider, a non-provider entry or a null result all end in the
        // IllegalStateException below. A non-null value that is not a ModuleInjector throws
        // ClassCastException here instead.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
        if (dependencies != null) {
            MatchHeaderComponentHolder.init(dependencies as MatchHeaderDependencies)
            // Fills every @Inject field of this fragment; the return skips the exception that
            // follows.
            MatchHeaderComponentHolder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${MatchHeaderDependencies::class.java} $hostActivity"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before the fragment is started, keeps to the Activity Result API rule
        // that launchers must be registered before that point.
        registerPermissionLauncher()
    }

    override fun onDestroy() {
        // Resets the component holder so the next attach initializes it again from fresh
        // dependencies.
        MatchHeaderComponentHolder.reset()
        permissionLauncher?.unregister()
        permissionLauncher = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Calendar wiring and capture resources are tied to the view and are set up again in
        // onViewCreated for the next view.
        matchDeviceCalendarManager.clear()
        bitmapCapture.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerCalendarCallback()
        registerBitmapCapture()
        // Observing with viewLifecycleOwner stops collection when the view is destroyed. Side
        // effects arrive in sideEffect, which ignores them.
        viewModelDelegate.observe(lifecycleOwner = viewLifecycleOwner, sideEffect = ::sideEffect)
    }

    private fun registerCalendarCallback() {
        matchDeviceCalendarManager.showDeviceCalendar(
            this,
            object : DeviceCalendarView.DeviceCalendarCallback {
                override fun onMatchAdded(match: DeviceCalendarMatch) {
                    viewModelDelegate.onSavedToDeviceCalendar(match)
                }

                // Cancelling the calendar flow leaves the view model untouched.
                override fun onCancel() = Unit
            }
        )
    }

    private fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.containsKey(POST_NOTIFICATIONS)) {
                // A granted permission completes the subscription the user asked for before the
                // prompt.
                if (permissions[POST_NOTIFICATIONS] == true) {
                    viewModelDelegate.onMatchSubscribeClick()
                } else {
                    // On denial, settings open only when the system no longer offers a rationale,
                    // such as after the user blocked further prompts. Otherwise nothing happens,
                    // and the next tap shows the dialog again.
                    if (!shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                        openNotificationSettings()
                    }
                }
            }
        }
    }

    private fun registerBitmapCapture() {
        screenWidgetsCaptureRegister.shareImage("match_header", viewLifecycleOwner, bitmapCapture)
        // Each time the capture reports a finished load, shareScreenshot renders the screen
        // off-screen into it.
        bitmapCapture.addOnLoadedListener { shareScreenshot() }
    }

    private fun requestNotificationPermission() {
        // Below API 33, or with the permission already granted, no prompt is needed and the
        // subscription goes through directly. For example, on API 32 the else branch always runs.
        if (BuildInfo.isAtLeast(Build.VERSION_CODES.TIRAMISU) &&
            ContextCompat.checkSelfPermission(requireContext(), POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // The permission request only starts when the user presses the dialog's single button;
            // dismissing the dialog requests nothing.
            requireContext().createSingleButtonDialog(
                title = String.format(
                    getString(StringResourceIds.notification_permission_title),
                    requireContext().getAppName()
                ),
                text = getString(StringResourceIds.notification_permission_message),
                answerText = getString(StringResourceIds.notification_permission_button),
                answerListener = { permissionLauncher?.launch(arrayOf(POST_NOTIFICATIONS)) }
            ).show()
        } else {
            viewModelDelegate.onMatchSubscribeClick()
        }
    }

    private fun addToDeviceCalendar(match: DeviceCalendarMatchInfoUIModel) {
        // The calendar manager takes over from here and reports success through the onMatchAdded
        // callback registered in registerCalendarCallback.
        matchDeviceCalendarManager.onMatchSelected(match)
    }

    private fun sideEffect(sideEffect: MatchHeaderState) {
        // No side effect needs handling on this screen.
    }

    private fun openNotificationSettings() {
        IntentHelper.openNotificationSettings(requireContext())
    }

    /**
     * Shared by the live view and the virtual render. bitmapLoader is null on screen and is the
     * bitmap capture only when rendering for a screenshot.
     */
    @Composable
    private fun Screen(state: MatchHeaderScreenState, bitmapLoader: StatefulBitmapLoader? = null) {
        MatchHeaderScreen(
            state = state,
            onShareClick = { viewModelDelegate.onMatchShareClick() },
            onFollowMatchClick = { viewModelDelegate.onMatchClick(it) },
            onUnfollowMatchClick = { viewModelDelegate.onMatchTeamClick(it) },
            onTeamClick = { viewModelDelegate.onGoalPlayerClick(it) },
            onTournamentClick = { viewModelDelegate.onMatchTournamentClick(it) },
            onTourClick = { tournamentId, tourId ->
                viewModelDelegate.onMatchTournamentTourClick(tournamentId, tourId)
            },
            onGoalNotificationClick = { _, isSubscribe ->
                if (isSubscribe) {
                    viewModelDelegate.onMatchSubscribeClick()
                } else {
                    requestNotificationPermission()
                }
            },
            onRetry = { viewModelDelegate.onRetryClick() },
            onBack = { viewModelDelegate.onMatchFavoriteClick() },
            onPollOptionSelected = {
                viewModelDelegate.onMatchPollClick(it)
            },
            onAddEventToDeviceCalendarClick = {
                addToDeviceCalendar(match = it)
            },
            onRefresh = {
                viewModelDelegate.onRetryClick()
            },
            bitmapLoader = bitmapLoader
        )
    }

    private fun shareScreenshot() {
        val context = requireContext()
        // Renders the same Screen with the current view model state outside the view hierarchy,
        // and the capture's callbacks are told when rendering finishes.
        renderComposableVirtual(
            context = context,
            virtualRenderFinisher = bitmapCapture.callbacks,
            content = {
                Screen(
                    state = viewModelDelegate.collectAsState().value,
                    bitmapLoader = bitmapCapture
                )
            }
        )
    }

    companion object {
        private const val POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS

        fun newInstance(matchId: String): MatchHeaderFragment {
            return MatchHeaderFragment().apply {
                arguments = Bundle().apply {
                    // The match id is stored under this key in the fragment arguments, so it is
                    // kept when the system recreates the fragment.
                    putString("arg_match_id", matchId)
                }
            }
        }
    }
}
