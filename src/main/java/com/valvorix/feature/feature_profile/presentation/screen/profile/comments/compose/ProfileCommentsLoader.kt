/*
 * Draws a fixed skeleton of three comment cards, each a shimmering rounded box holding a row with
 * a round avatar placeholder and a name bar, followed by a taller body block. The body block is
 * indented so it lines up under the name bar rather than the avatar.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmer
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeColors

// Skeleton placeholders shown while the profile comments are loading.
@Composable
@Suppress("MagicNumber")
internal fun ProfileCommentsLoader() {
    // The outer 8dp padding plus each card's 8dp top padding gives the first card a 16dp top gap
    // and 8dp between later cards.
    Column(modifier = Modifier.padding(8.dp)) {
        // The inclusive range 0..2 yields exactly three cards; the index itself is never read.
        for (i in 0..2) {
            // Modifier order matters here: the top padding comes before the background so the gap
            // stays outside the card, while the 8dp padding after the background becomes inner
            // spacing.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .backgroundMain(BackgroundMainType.ROUNDED)
                    .padding(8.dp)
                    .shimmer(),
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Padding is applied before size, so the 40dp circle sits inside a 4dp margin
                    // and takes a 48dp slot in the row.
                    Spacer(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(40.dp)
                            .background(color = themeColor(ThemeColors.backgroundSurface), shape = CircleShape)
                            .shimmer(),
                    )
                    // weight(1f) lets the name bar fill whatever row width remains after the
                    // avatar slot and the 8dp spacing.
                    Spacer(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .weight(1f)
                            .height(36.dp)
                            .background(
                                color = themeColor(ThemeColors.backgroundSurface),
                                shape = RoundedCornerShape(8.dp),
                            ),
                    )
                }
                // The 56dp start inset equals the 48dp avatar slot plus the 8dp row spacing,
                // aligning the body with the name bar; the 8dp end inset matches the bar's end
                // padding.
                Spacer(
                    modifier = Modifier
                        .height(120.dp)
                        .fillMaxWidth()
                        .padding(start = 56.dp, end = 8.dp)
                        .background(
                            color = themeColor(ThemeColors.backgroundSurface),
                            shape = RoundedCornerShape(8.dp),
                        ),
                )
            }
        }
    }
}
