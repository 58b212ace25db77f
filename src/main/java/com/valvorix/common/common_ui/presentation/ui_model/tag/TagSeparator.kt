package com.valvorix.common.common_ui.presentation.ui_model.tag

/** The divider drawn between a row's values and its link item. */
object TagSeparator : TagItem
