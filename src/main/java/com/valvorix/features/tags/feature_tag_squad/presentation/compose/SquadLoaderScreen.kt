/*
 * Draws a static shimmer placeholder shaped like the squad line-up screen, for display while real
 * content loads. One column stacks five parts in order: three filter chip bars, two standalone
 * bordered rows with a trailing icon, a table header, ten table rows and a table footer. The
 * header, rows and footer pass TOP, MIDDLE and BOTTOM border order types to drawTableBorder in
 * top-to-bottom order. The two standalone rows pass SINGLE. Every size comes from the private
 * constants at the end of the file or from inline dp literals, so the layout has no inputs and no
 * state.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.extensions.applyIconShimmer
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.drawTableBorder
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeColors

/**
 * Takes no parameters and holds no state, so every call draws the same layout.
 */
@Composable
fun SquadScreenLoader() {
    // Modifier order matters here. The first 16dp vertical padding sits outside the main
    // background and so acts as an outer margin. The 8dp horizontal and 16dp vertical padding
    // after the background insets the content inside it.
    Column(
        modifier = Modifier
            .padding(vertical = SPACING_LARGE.dp)
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(horizontal = SPACING_SMALL.dp, vertical = SPACING_LARGE.dp)
            .applyIconShimmer(),
    ) {
        // Filter chips placeholders
        Row(
            modifier = Modifier.padding(bottom = SPACING_SMALL.dp),
            horizontalArrangement = Arrangement.spacedBy(SPACING_SMALL.dp),
        ) {
            // Each chip bar is 110dp by 36dp. Its 4dp bottom padding comes before the size, so it
            // adds outside the bar: 36 + 4 = 40dp of height per chip. Chips are 8dp apart.
            repeat(3) {
                // Spacer draws nothing itself, so the background modifier is what makes the grey
                // bar visible.
                Spacer(
                    modifier = Modifier
                        .padding(bottom = SPACING_XSMALL.dp)
                        .width(110.dp)
                        .height(36.dp)
                        .background(
                            color = ThemeColors.shimmerBackground.getColor(),
                            shape = RoundedCornerShape(SPACING_SMALL.dp),
                        ),
                )
            }
        }
        // The 46dp height is set before the 8dp bottom padding, so the border and the later 10dp
        // inner padding work within the remaining 38dp.
        repeat(2) {
            Row(
                modifier = Modifier
                    .height(46.dp)
                    .fillMaxWidth()
                    .padding(bottom = SPACING_SMALL.dp)
                    .drawTableBorder(
                        Dp.Hairline,
                        ThemeColors.tableBorder.getColor(),
                        TableItemOrderType.SINGLE,
                    )
                    .padding(10.dp)
                    .applyIconShimmer(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this bar all the row width the icon does not take. The 16dp end
                // padding keeps it apart from the icon.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = SPACING_LARGE.dp)
                        .height(ICON_SIZE.dp)
                        .background(
                            color = ThemeColors.shimmerBackground.getColor(),
                            shape = RoundedCornerShape(SPACING_SMALL.dp),
                        ),
                )
                // Decorative only: the null contentDescription keeps it out of accessibility
                // output.
                Icon(
                    painter = painterResource(DrawableIds.rowIcon),
                    contentDescription = null,
                    tint = ThemeColors.iconTint.getColor(),
                )
            }
        }
        // Table header
        Row(
            modifier = Modifier
                .padding(top = SPACING_SMALL.dp)
                .fillMaxWidth()
                .height(ROW_HEIGHT.dp)
                .drawTableBorder(
                    Dp.Hairline,
                    ThemeColors.tableBorder.getColor(),
                    TableItemOrderType.TOP,
                )
                .applyIconShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Header label bar. The Row above passes the TOP order type, the first of the three
            // table parts. weight(1f) lets the bar fill the width left by the four fixed columns.
            Spacer(
                modifier = Modifier
                    .padding(SPACING_XSMALL.dp)
                    .weight(1f)
                    .height(ICON_SIZE.dp)
                    .background(
                        color = ThemeColors.shimmerBackground.getColor(),
                        shape = RoundedCornerShape(SPACING_SMALL.dp),
                    )
                    .applyIconShimmer(),
            )
            // Each column bar is 40dp wide with 4dp padding on both sides, so it uses 48dp. Four
            // columns take 192dp, and the label bar gets the rest.
            repeat(4) {
                Spacer(
                    modifier = Modifier
                        .padding(SPACING_XSMALL.dp)
                        .width(40.dp)
                        .height(ICON_SIZE.dp)
                        .background(
                            color = ThemeColors.shimmerBackground.getColor(),
                            shape = RoundedCornerShape(SPACING_SMALL.dp),
                        )
                        .applyIconShimmer(),
                )
            }
        }
        // Table rows
        repeat(10) {
            // Each of the ten rows is 50dp tall and passes the MIDDLE order type, between the
            // header's TOP and the footer's BOTTOM.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .drawTableBorder(
                        Dp.Hairline,
                        ThemeColors.tableBorder.getColor(),
                        TableItemOrderType.MIDDLE,
                    )
                    .applyIconShimmer(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 40dp circle plus 4dp padding on each side comes to 48dp, which fits inside the
                // 50dp row.
                Spacer(
                    modifier = Modifier
                        .padding(SPACING_XSMALL.dp)
                        .size(40.dp)
                        .background(
                            color = ThemeColors.shimmerBackground.getColor(),
                            shape = CircleShape,
                        )
                        .applyIconShimmer(),
                )
                // Fills the width between the circle and the four column bars, like the header's
                // label bar.
                Spacer(
                    modifier = Modifier
                        .padding(SPACING_XSMALL.dp)
                        .weight(1f)
                        .height(ICON_SIZE.dp)
                        .background(
                            color = ThemeColors.shimmerBackground.getColor(),
                            shape = RoundedCornerShape(SPACING_SMALL.dp),
                        )
                        .applyIconShimmer(),
                )
                // Uses the same four 40dp-wide bars and padding as the header, so the row columns
                // line up under the header columns.
                repeat(4) {
                    Spacer(
                        modifier = Modifier
                            .padding(SPACING_XSMALL.dp)
                            .width(40.dp)
                            .height(ICON_SIZE.dp)
                            .background(
                                color = ThemeColors.shimmerBackground.getColor(),
                                shape = RoundedCornerShape(SPACING_SMALL.dp),
                            )
                            .applyIconShimmer(),
                    )
                }
            }
        }
        // Table footer
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ROW_HEIGHT.dp)
                .drawTableBorder(
                    Dp.Hairline,
                    ThemeColors.tableBorder.getColor(),
                    TableItemOrderType.BOTTOM,
                )
                .applyIconShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The footer holds one full-width bar. Its Row passes the BOTTOM order type, the last
            // part of the table.
            Spacer(
                modifier = Modifier
                    .padding(SPACING_XSMALL.dp)
                    .weight(1f)
                    .height(ICON_SIZE.dp)
                    .background(
                        color = ThemeColors.shimmerBackground.getColor(),
                        shape = RoundedCornerShape(SPACING_SMALL.dp),
                    )
                    .applyIconShimmer(),
            )
        }
    }
}

/**
 * Plain Float values in dp: each use converts them with .dp, so changing one here resizes every
 * padding, corner or height that uses it.
 */
private const val SPACING_LARGE = 16f
private const val SPACING_SMALL = 8f
private const val SPACING_XSMALL = 4f
/**
 * Height shared by the header and footer rows. Body rows use a separate 50dp literal.
 */
private const val ROW_HEIGHT = 40f
/**
 * Height of every bar placeholder. It is also used for the standalone rows' wide bar.
 */
private const val ICON_SIZE = 20f
