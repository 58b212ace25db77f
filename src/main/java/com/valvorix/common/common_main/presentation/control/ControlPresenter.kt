/*
 * Contract for the Facebook-login deprecation sheet: show it with the end date and the add-email
 * and restore-password callbacks; report an add-email error or move to the restore step.
 */
package com.valvorix.common.common_main.presentation.control

import android.content.Context
import com.valvorix.common.common_models.domain.errors.AuthException

interface ControlPresenter {

    fun showFacebookDeprecationDialog(
        context: Context,
        endDate: String,
        onAddEmailClick: (email: String) -> Unit,
        onRestorePassClick: () -> Unit,
    )

    fun showAuthError(type: AuthException.Type)

    fun showRestorePassStep()
}
