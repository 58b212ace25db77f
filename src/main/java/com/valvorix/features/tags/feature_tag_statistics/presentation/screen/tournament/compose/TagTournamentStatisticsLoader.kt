/*
 * Draws a fixed, data-free skeleton of the tag tournament statistics screen as one Column of grey
 * rounded or circular blocks. The Column holds a header row of two pills, two separately bordered
 * rows that carry a direction icon, and a three-row table whose rows pass TOP, MIDDLE and BOTTOM
 * to drawTableBorder in that order. The composable takes no parameters and keeps no state, so
 * every recomposition yields the same layout. Only dimensions, theme colours and modifier order
 * decide what appears.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.extensions.drawTableBorder
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeColors

/**
 * Shimmer placeholder shown while the tournament statistics of a tag are loading.
 */
@Composable
fun TagTournamentStatisticsLoader() {
    // Modifier order matters here. The first vertical 16dp padding sits outside
    // applyMainBackground and separates the card from its neighbours. The second padding (8dp
    // horizontal, 16dp vertical) insets the content inside the background. applyShimmer is applied
    // last, so it wraps the whole card.
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .applyMainBackground(backgroundMainType = BackgroundMainType.ROUNDED)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .applyShimmer(),
    ) {
        // The bottom padding adds 8dp under the pills. Together with each pill's own 4dp bottom
        // padding, the header's height comes to 36 + 4 + 8 = 48dp.
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The loop emits two identical pills, and spacedBy(8dp) puts an 8dp gap between them.
            // Changing times changes the pill count but leaves the gap rule the same.
            repeat(times = 2) {
                // Padding precedes width, height and background, so the 4dp below each pill stays
                // outside its filled 110x36dp shape.
                Spacer(
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .width(110.dp)
                        .height(36.dp)
                        .background(
                            color = getColor(ThemeColors.el_1),
                            shape = RoundedCornerShape(8.dp),
                        ),
                )
            }
        }
        // height(46dp) is set before padding(bottom = 8dp), so the 8dp is taken from inside the
        // 46dp. That leaves 38dp for the bordered area. The later padding(10dp) then insets the
        // content from the border on all sides.
        Row(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .drawTableBorder(
                    strokeWidth = Dp.Hairline,
                    color = getColor(ThemeColors.container_4),
                    tableItem = TableItemOrderType.SINGLE,
                )
                .padding(10.dp)
                .applyShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this bar all the width the trailing icon does not use. The end
            // padding keeps 16dp between the bar and the icon.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .height(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    ),
            )
            // The icon carries a null contentDescription, so accessibility services skip it.
            Icon(
                painter = painterResource(id = R.drawable.ic_statistics_row_end),
                contentDescription = null,
            )
        }
        // The modifier chain matches the row above: 46dp total, 8dp of it as bottom padding, a
        // SINGLE border and a 10dp inset. Only the order of the children differs.
        Row(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .drawTableBorder(
                    strokeWidth = Dp.Hairline,
                    color = getColor(ThemeColors.container_4),
                    tableItem = TableItemOrderType.SINGLE,
                )
                .padding(10.dp)
                .applyShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Here the icon comes first and the bar follows, the reverse of the previous row.
            Icon(
                painter = painterResource(id = R.drawable.ic_statistics_row_start),
                contentDescription = null,
            )
            // The horizontal padding leaves 8dp between the leading icon and the bar, and 8dp
            // before the row's own 10dp inset.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .height(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    ),
            )
        }
        // padding(top = 8dp) comes before height(60dp), so the 8dp gap sits above a full 60dp
        // bordered area. This row is the first of three rows drawn with TOP, MIDDLE and BOTTOM
        // border types.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(60.dp)
                .drawTableBorder(
                    strokeWidth = Dp.Hairline,
                    color = getColor(ThemeColors.container_4),
                    tableItem = TableItemOrderType.TOP,
                )
                .applyShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // padding(4dp) is applied before size(40dp), so this circle takes 48dp of the row's
            // width while its filled area stays 40dp.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .size(40.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = CircleShape,
                    )
                    .applyShimmer(),
            )
            // The weighted bar spans whatever width the circle and the trailing square leave in
            // the row.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .weight(1f)
                    .height(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .applyShimmer(),
            )
            // This 20dp square, plus its 4dp padding, takes a fixed 28dp at the end of the row.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .size(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .applyShimmer(),
            )
        }
        // This row has no outer padding, so it sits directly under the TOP row. It is 10dp shorter
        // than the TOP row, and its leading circle is 20dp rather than 40dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .drawTableBorder(
                    strokeWidth = Dp.Hairline,
                    color = getColor(ThemeColors.container_4),
                    tableItem = TableItemOrderType.MIDDLE,
                )
                .applyShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading circle in this row is half the size of the one in the TOP row.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .size(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = CircleShape,
                    )
                    .applyShimmer(),
            )
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .weight(1f)
                    .height(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .applyShimmer(),
            )
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .size(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .applyShimmer(),
            )
        }
        // This is the closing table row, with the BOTTOM border type and a 40dp height. The three
        // table rows therefore total 8 + 60 + 50 + 40 = 158dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .drawTableBorder(
                    strokeWidth = Dp.Hairline,
                    color = getColor(ThemeColors.container_4),
                    tableItem = TableItemOrderType.BOTTOM,
                )
                .applyShimmer(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle, bar and square use the same sizes as in the MIDDLE row, so only the row
            // height and border type differ.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .size(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = CircleShape,
                    )
                    .applyShimmer(),
            )
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .weight(1f)
                    .height(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .applyShimmer(),
            )
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .size(20.dp)
                    .background(
                        color = getColor(ThemeColors.el_1),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .applyShimmer(),
            )
        }
    }
}
