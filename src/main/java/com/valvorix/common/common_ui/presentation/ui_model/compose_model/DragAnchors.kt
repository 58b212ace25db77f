package com.valvorix.common.common_ui.presentation.ui_model.compose_model

/** The two rest positions of a row that slides open to show its menu. */
enum class DragAnchors(val factor: Float) {
    DEFAULT(0f),
    MENU_OPENED(-0.5f),
}
