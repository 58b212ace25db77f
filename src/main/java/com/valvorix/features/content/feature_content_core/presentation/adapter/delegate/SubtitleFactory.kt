/*
 * Returns a layout inflater for the parent view group's context, so inflated views use its theme.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object SubtitleFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

}
