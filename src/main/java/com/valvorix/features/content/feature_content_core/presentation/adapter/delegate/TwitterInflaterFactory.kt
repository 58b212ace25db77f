/*
 * Creates a LayoutInflater from the parent view's context; invoke forwards to createInflater, so
 * the object works as a (ViewGroup) -> LayoutInflater function.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object TwitterInflaterFactory: (ViewGroup) -> LayoutInflater {
    fun createInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return createInflater(parent)
    }
}
