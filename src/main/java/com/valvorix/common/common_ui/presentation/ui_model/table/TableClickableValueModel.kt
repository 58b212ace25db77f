/*
 * Pairs a tag id with a Bundle holding its click configuration.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import android.os.Bundle

data class TableClickableValueModel(
    val tagId: String,
    val clickConfig: Bundle,
)
