package com.valvorix.common.common_ui.presentation.ui_model.tag

/** A piece of the tag information widget. */
interface TagInformationComponent
