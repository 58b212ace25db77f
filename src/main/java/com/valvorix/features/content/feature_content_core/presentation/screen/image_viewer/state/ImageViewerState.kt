package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.state

/** Whether the image viewer has already been counted as shown. */
data class ImageViewerState(val isScreenShown: Boolean = false)
