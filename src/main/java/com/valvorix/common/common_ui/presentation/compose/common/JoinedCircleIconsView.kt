/*
 * Shows one or two remote images as circles. The main circle sits at the left, and when the
 * related image URL is non-empty a second circle sits at the right, partly under the main one.
 * Both private helpers make the image four fifths of the circle's size and request a remote image
 * of that size. They differ only in the ring: the main circle has a filled background, a 1 dp
 * border and padding, while the second has only a thick border.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors

@Composable
fun JoinedCircleIconsView(
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    mainIcon: String,
    relatedIcon: String
) {
    // Example: with size 40 dp the offset is 8 dp, so with a related icon the box is 72 dp wide.
    // With an empty one it is 40 dp.
    val offset = size / 5
    // With a related icon the two circles overlap by a fifth of the size
    Box(
        modifier = modifier.width(width = if (relatedIcon.isNotEmpty()) size * 2 - offset else size)
    ) {
        // The second circle is added before the main one, and Box draws later children on top, so
        // the main circle covers the shared strip.
        if (relatedIcon.isNotEmpty()) {
            RoundImageSecond(
                modifier = Modifier.align(alignment = Alignment.CenterEnd),
                size = size,
                icon = relatedIcon
            )
        }
        RoundImageMain(
            modifier = Modifier.align(alignment = Alignment.CenterStart),
            size = size,
            icon = mainIcon,
            placeholderRes = R.drawable.main_icon_placeholder
        )
    }
}

@Composable
private fun RoundImageMain(
    modifier: Modifier = Modifier,
    size: Dp,
    icon: String,
    placeholderRes: Int = R.drawable.club
) {
    // Padding of half the offset on each side leaves exactly size minus offset inside. For 40 dp
    // that is 4 dp padding and a 32 dp image.
    val offset = size / 5
    Box(
        modifier = modifier
            .size(size = size)
            .background(
                color = getColor(color = ThemeColors.ringBackground),
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = getColor(color = ThemeColors.ringBorder),
                shape = CircleShape
            )
            .padding(all = offset / 2)
    ) {
        // The requested size is the dp value truncated to an Int, for example 32 for 32 dp. It is
        // not converted to pixels by screen density.
        RemoteImageView(
            modifier = Modifier
                .size(size = size - offset)
                .align(alignment = Alignment.Center)
                .clip(shape = CircleShape),
            url = icon,
            size = RemoteImageSize(
                (size - offset).value.toInt(),
                (size - offset).value.toInt()
            ),
            placeholder = placeholderRes
        )
    }
}

@Composable
private fun RoundImageSecond(
    modifier: Modifier,
    size: Dp,
    icon: String,
    placeholderRes: Int = R.drawable.club
) {
    // The same four-fifths rule as the main circle, but with no padding. The image is only
    // centered, so the gap around a 32 dp image in a 40 dp circle is 4 dp on each side.
    val offset = size / 5
    Box(
        modifier = modifier
            .size(size = size)
            .border(
                width = size / 8,
                color = getColor(color = ThemeColors.ringBorder),
                shape = CircleShape
            )
    ) {
        RemoteImageView(
            modifier = Modifier
                .size(size = size - offset)
                .align(alignment = Alignment.Center)
                .clip(shape = CircleShape),
            url = icon,
            size = RemoteImageSize(
                (size - offset).value.toInt(),
                (size - offset).value.toInt()
            ),
            placeholder = placeholderRes
        )
    }
}
