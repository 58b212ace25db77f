/*
 * Loads a drawable through AppCompatResources; requireContext throws when the fragment is
 * detached.
 */
package com.valvorix.common.common_ui.presentation.extensions

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

fun Fragment.getDrawable(drawableId: Int) =
    AppCompatResources.getDrawable(requireContext(), drawableId)
