package com.valvorix.common.common_main.presentation.control

/**
 * The defaults form the starting state: every text field is empty and the flow begins at
 * ADD_EMAIL.
 */
internal data class FacebookDeprecationDialogState(
    val endDate: String = "",
    val email: String = "",
    val error: String = "",
    val step: Step = Step.ADD_EMAIL
)

/** The sheet's two steps: add an email to the account, then restore the password. */
internal enum class Step {
    ADD_EMAIL,
    RESTORE_PASS,
}
