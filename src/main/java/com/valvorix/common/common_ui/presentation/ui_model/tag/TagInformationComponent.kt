package com.valvorix.common.common_ui.presentation.ui_model.tag

/** A piece of a tag row: a header, an item or a separator. */
interface TagItem
