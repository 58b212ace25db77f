/*
 * Saves a selected match into the device calendar on behalf of a fragment, asking for calendar
 * permissions first. showDeviceCalendar must run before onMatchSelected because it stores the
 * fragment and callback and registers the permission launcher. A selection then leads to a
 * confirmation dialog, a settings dialog or the system permission prompt. Accepting the
 * confirmation or granting both permissions ends in saveMatchToCalendar. That method maps the
 * stored UI model to DeviceCalendarMatch, hands it to the data source and reports onMatchAdded or
 * onCancel, and clear drops every stored reference.
 */
package com.valvorix.common.common_ui.presentation.device_calendar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.domain.createTwoButtonDialog
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource

class MatchDeviceCalendarManagerImpl(
    private val deviceCalendarDataSource: DeviceCalendarDataSource
) : DeviceCalendarView {
    /**
     * Set by showDeviceCalendar and nulled by clear; while it is null, requestPermissionsOrSave
     * only logs.
     */
    private var fragment: Fragment? = null
    /**
     * Null before showDeviceCalendar or after clear, and in that state the permission-request
     * branch silently does nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var listener: DeviceCalendarView.DeviceCalendarCallback? = null
    /**
     * Read only at save time, which may come after a dialog or a permission prompt, so a later
     * selection or clear in between changes what gets saved.
     */
    private var match: DeviceCalendarMatchInfoUIModel? = null

    override fun showDeviceCalendar(
        fragment: Fragment,
        matchSavedToDeviceCalendarListener: DeviceCalendarView.DeviceCalendarCallback
    ) {
        this.fragment = fragment
        this.listener = matchSavedToDeviceCalendarListener
        // The AndroidX result API requires registration early in the fragment's lifecycle, so this
        // ties showDeviceCalendar to that point.
        registerPermissionLauncher()
    }

    override fun onMatchSelected(match: DeviceCalendarMatchInfoUIModel) {
        this.match = match
        requestPermissionsOrSave()
    }

    /**
     * After this, onMatchSelected only logs. A save triggered from a dialog that is still open
     * finds no match and no listener, so nothing is reported.
     */
    override fun clear() {
        this.match = null
        this.permissionLauncher = null
        this.fragment = null
        this.listener = null
    }

    private fun requestPermissionsOrSave() {
        fragment?.let {
            val isGrantedCalendarWritePermission = ContextCompat.checkSelfPermission(
                it.requireContext(), Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
            val isGrantedCalendarReadPermission = ContextCompat.checkSelfPermission(
                it.requireContext(), Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
            // True if the system advises a rationale for either permission; in that case the user
            // is pointed to app settings instead of being prompted again.
            val isShowPermissionsDialog =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it.requireActivity(), Manifest.permission.WRITE_CALENDAR
                )
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    it.requireActivity(), Manifest.permission.READ_CALENDAR
                )
            // With both permissions held, nothing is saved until the user accepts the confirmation
            // dialog.
            if (isGrantedCalendarWritePermission && isGrantedCalendarReadPermission) {
                val createTwoButtonDialog = it.requireContext().createTwoButtonDialog(
                    title = it.getString(StringResourceIds.event_save_confirmation_text),
                    text = "",
                    positiveAnswerListener = {
                        saveMatchToCalendar()
                    },
                )
                createTwoButtonDialog.show()
            } else if (isShowPermissionsDialog) {
                val alertDialogCalendar = it.requireContext().createTwoButtonDialog(
                    title = it.getString(StringResourceIds.notification_permission_title),
                    text = it.getString(StringResourceIds.notification_calendar_permission_text),
                    positiveAnswerText = it.getString(StringResourceIds.settings),
                    positiveAnswerListener = {
                        openAppSettings(it)
                    },
                    negativeAnswerText = it.getString(StringResourceIds.cancel),
                )
                alertDialogCalendar.show()
            } else {
                // Requests both permissions together, and the outcome arrives in
                // onPermissionResult through the launcher registered earlier.
                permissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    )
                )
            }
        } ?: logFragmentNotInitialized()
    }

    private fun openAppSettings(fragment: Fragment) {
        val intentSettings = Intent().apply {
            // The package-scheme URI carrying this app's package name selects which app's details
            // screen the settings intent opens.
            data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        }
        fragment.startActivity(intentSettings)
    }

    private fun logFragmentNotInitialized() {
        Logger.log("MatchDeviceCalendarManagerImpl Cannot save match to calendar. Fragment is not initialized.")
    }

    private fun registerPermissionLauncher() {
        permissionLauncher = fragment?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionResult
        )
    }

    /**
     * A missing key counts as denied. If either permission is refused, the listener is told the
     * save was cancelled.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        val isGrantedCalendarWritePermission = result[Manifest.permission.WRITE_CALENDAR] == true
        val isGrantedCalendarReadPermission = result[Manifest.permission.READ_CALENDAR] == true
        if (isGrantedCalendarWritePermission && isGrantedCalendarReadPermission) {
            saveMatchToCalendar()
        } else {
            listener?.onCancel()
        }
    }

    /**
     * Declared on the nullable type so the nullable match field can be mapped directly. A null
     * receiver yields null, which saveMatchToCalendar treats as nothing to save.
     */
    private fun DeviceCalendarMatchInfoUIModel?.toDomainModel(): DeviceCalendarMatch? {
        return this?.let {
            DeviceCalendarMatch(
                matchId = it.id,
                startTimeMs = it.startTimeMs,
                homeFullName = it.homeFullTeamName,
                awayFullName = it.awayFullTeamName
            )
        }
    }

    private fun saveMatchToCalendar() {
        val matchModel = match.toDomainModel()

        if (matchModel == null) {
            Logger.log("MatchDeviceCalendarManagerImpl Cannot save match to calendar. Match is not initialized.")
            listener?.onCancel()
            return
        }

        val savedMatch = deviceCalendarDataSource.saveMatch(matchModel)

        // A null result from the data source is reported as a failure.
        if (savedMatch != null) {
            // The listener receives the model that was sent, not the value returned by the data
            // source.
            listener?.onMatchAdded(matchModel)
        } else {
            listener?.onCancel()
        }
    }
}
