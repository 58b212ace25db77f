/*
 * Builds a ComposeView that shows the given composable, either from an explicit Context or from a
 * Fragment's context, which requireContext only yields once the fragment is attached and otherwise
 * throws.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

fun createComposeView(
    context: Context,
    content: @Composable () -> Unit,
): ComposeView =
    ComposeView(context).apply {
        setContent(content)
    }

fun Fragment.createFragmentComposeView(
    content: @Composable () -> Unit,
): ComposeView =
    ComposeView(requireContext()).apply {
        setContent(content)
    }
