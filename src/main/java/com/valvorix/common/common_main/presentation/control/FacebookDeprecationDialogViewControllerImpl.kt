/*
 * Shows a bottom-sheet dialog whose Compose content is driven by one MutableStateFlow of
 * FacebookDeprecationDialogState. showFacebookDeprecationDialog records the end date, builds the
 * sheet and renders either the add-email view or the restore-password view, depending on the step
 * field. showAuthError and showRestorePassStep only write to that flow, so the screen reflects
 * them while a dialog collecting it is open. Dismissing the sheet resets the flow to a default
 * state.
 */
package com.valvorix.common.common_main.presentation.control

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvorix.common.common_models.domain.errors.AuthException
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.extensions.createComposeView
import com.valvorix.common.common_utils.extension.isValidEmail
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Controller responsible for displaying the Facebook Deprecation Dialog.
 *
 * Encapsulates all the logic related to showing the dialog, managing its state,
 * and handling user interactions within the dialog.
 */
class FacebookDeprecationDialogViewControllerImpl(
    private val resourceManager: ResourceManager,
) : ControlPresenter {

    /**
     * The Compose content and all public methods share this state, and it lives as long as the
     * controller, so its values outlast one dialog until the dismiss listener resets them.
     */
    private val state = MutableStateFlow(FacebookDeprecationDialogState())

    override fun showFacebookDeprecationDialog(
        context: Context,
        endDate: String,
        onAddEmailClick: (email: String) -> Unit,
        onRestorePassClick: () -> Unit,
    ) {
        // This is set before the content is built, so the first collected state already holds the
        // end date.
        state.updateState {
            copy(endDate = endDate)
        }

        val dialog = BottomSheetDialog(context).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The container lookup waits until show time, when the sheet's views can be found.
            setOnShowListener { configureBottomSheet() }
            // This covers every way of closing the sheet, including dismissAndInvoke, so the next
            // call starts from the default step, email and error.
            setOnDismissListener { onDialogDismissed() }
        }

        val composeView = createComposeView(context) {
            // The content recomposes on each state write, so calls to showAuthError or
            // showRestorePassStep update the open sheet.
            val currentState by state.collectAsState()

            when (currentState.step) {
                Step.ADD_EMAIL -> FacebookDeprecationDialogView(
                    title = endDate,
                    email = currentState.email,
                    emailError = currentState.error,
                    onConfirm = { email -> onEmailSubmitted(email, onAddEmailClick) }
                )

                Step.RESTORE_PASS -> RestorePassDialogView(
                    hint = currentState.email,
                    onRestore = { dialog.dismissAndInvoke(onRestorePassClick) },
                    onCancel = { showAddEmailStep() }
                )
            }
        }

        dialog.setContentView(composeView)
        dialog.show()
    }

    override fun showAuthError(type: AuthException.Type) {
        // Each AuthException type maps to a localized message, which becomes emailError; the step
        // is not changed.
        val message = when (type) {
            AuthException.Type.ALREADY_EXISTS -> resourceManager.getString(StringResourceIds.authErrorAlreadyExists)
            AuthException.Type.UNKNOWN -> resourceManager.getString(StringResourceIds.authErrorUnknown)
        }
        state.updateState {
            copy(error = message)
        }
    }

    override fun showRestorePassStep() {
        state.updateState {
            // Clearing error means no earlier message reappears if the user cancels back to the
            // add-email step.
            copy(step = Step.RESTORE_PASS, error = "")
        }
    }

    private fun onEmailSubmitted(email: String, addEmailClick: (String) -> Unit) {
        // Only a valid address is stored and forwarded. An invalid one sets the validation message
        // without calling the callback, so the sheet stays on add-email.
        if (email.isValidEmail()) {
            state.updateState {
                copy(email = email)
            }
            addEmailClick(email)
        } else {
            state.updateState {
                copy(error = resourceManager.getString(StringResourceIds.invalidEmailError))
            }
        }
    }

    private fun BottomSheetDialog.dismissAndInvoke(invoke: () -> Unit) {
        // The sheet is closed before the caller's restore action is invoked.
        dismiss()
        invoke.invoke()
    }

    private fun showAddEmailStep() {
        state.updateState {
            copy(step = Step.ADD_EMAIL)
        }
    }

    private fun BottomSheetDialog.configureBottomSheet() {
        // The method returns without changes if the Material container view is not found.
        val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        BottomSheetBehavior.from(bottomSheet).apply {
            skipCollapsed = true
            peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun BottomSheetDialog.onDialogDismissed() {
        state.updateState {
            FacebookDeprecationDialogState()
        }
    }

    /**
     * The update lambda runs against the current value and its result replaces the whole state, so
     * each caller returns a full copy.
     */
    private fun MutableStateFlow<FacebookDeprecationDialogState>.updateState(
        update: FacebookDeprecationDialogState.() -> FacebookDeprecationDialogState
    ) {
        this.value = this.value.update()
    }
}
