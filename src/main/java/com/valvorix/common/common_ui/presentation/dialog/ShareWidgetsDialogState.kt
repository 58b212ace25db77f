/*
 * Immutable state read by ShareDialog, holding the link to copy, an image and a progress flag.
 */
package com.valvorix.common.common_ui.presentation.dialog

data class ShareWidgetsDialogState(
    val link: String = "",
    val progress: Boolean = false,
    val image: String = "",
)
