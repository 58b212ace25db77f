/*
 * A filled 8dp circle in the badge background colour, drawn as an empty Box.
 */
package com.valvorix.common.common_ui.presentation.compose.common.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors

/** The dot that marks a chat with unread messages. */
@Composable
fun UnreadCircleIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size it already sets takes precedence over the 8dp
    // here.
    Box(modifier.size(8.dp).background(ThemeColors.badgeBackground.getColor(), CircleShape))
}
