package com.valvorix.common.common_ui.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors

/** The dot shown on the chats tab while there are unread messages. */
internal fun chatsBadge(): @Composable () -> Unit = {
    Box(
        Modifier
            .padding(start = 28.dp, top = 4.dp)
            .size(8.dp)
            .background(ThemeColors.badgeBackground.getColor(), CircleShape)
    )
}
