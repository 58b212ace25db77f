/*
 * Draws a horizontally scrolling chart of places across tournament tours: two curves,
 * model.selectedTeamTours drawn strongly and model.unselectedTeamTours faintly, each with a fill
 * beneath, over one dashed grid line per 20dp tour column. A place maps to height from the top, so
 * better places sit higher. Two state values, selectedTour and selectedTourDotPosition, are shared
 * by the opening effect, the tap handlers, the Canvas dot drawing and the tooltip, and are always
 * set or cleared together. At start the last tour with a shown place is selected and scrolled
 * toward mid-screen; taps change the selection and report it through the callback.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPxFloat
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionToursUIModel
import compose.AppColors
import compose.AppTypography

@Composable
fun TeamTournamentPromotionLineGraph(
    model: TeamTournamentPromotionToursUIModel,
    onTeamPromotionTourSelected: (TeamTournamentPromotionTourUIModel) -> Unit,
) {
    // Handed to nestedHorizontalScroll together with scrollState; nothing in this file sets it to
    // anything but true.
    val scrollEnabledState = remember { mutableStateOf(true) }

    // Скролл
    val scrollState = rememberScrollState()

    // One 20dp column per tour plus 24dp; after the Canvas's 16dp padding on each side, 10 tours
    // give 224dp outer width and 192dp to draw in.
    val canvasWidth = (model.numberOfTours * 20).dp + 24.dp
    // Full screen width in pixels, used as the visible width when centring the selected tour.
    val viewportWidth = with(LocalDensity.current) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }.toInt()

    var selectedTour by remember { mutableStateOf<TeamTournamentPromotionTourUIModel?>(null) }
    // Dot centre in Canvas pixels inside its padding, the same space the curves are drawn in.
    var selectedTourDotPosition by remember { mutableStateOf<Pair<Float, Float>?>(null) }

    val xStep = 20.dp.dpToPxFloat()
    // Integer division happens before the dp conversion, so the 204dp height is split per
    // participant and truncated: 30 participants give 6dp per place, putting place 30 at 180dp.
    // numberOfTournamentParticipants must be non-zero or the division throws.
    val yStep = (204 / model.numberOfTournamentParticipants).dp.dpToPxFloat()

    // Цвета
    val dotOuterColor = themeColor(AppColors.dotOuter)
    val dotInnerColor = themeColor(AppColors.dotInner)
    val selectedLineColor = themeColor(AppColors.selectedLine)
    val unselectedLineColor = themeColor(AppColors.unselectedLine).copy(alpha = 0.6f)
    val axisLineColor = themeColor(AppColors.axisLine)
    val gridLineColor = themeColor(AppColors.divider)

    // Is -1 when no tour in selectedTeamTours shows a place; then nothing is auto-selected.
    val lastShowPlaceIndex = model.selectedTeamTours.indexOfLast { it.isShowPlace }

    // Выбираем последний тур с местом и прокручиваем график к нему
    LaunchedEffect(lastShowPlaceIndex) {
        // Runs again whenever the index changes. The scroll target centres the dot: at 3x density
        // xStep is 60px, so index 30 gives 1800px minus half of a 1080px screen, 1260px; early
        // tours go negative and are clamped to 0.
        if (lastShowPlaceIndex != -1) {
            val tour = model.selectedTeamTours[lastShowPlaceIndex]
            selectedTour = tour
            selectedTourDotPosition = Pair(lastShowPlaceIndex * xStep, tour.place * yStep)
            onTeamPromotionTourSelected(tour)
            scrollState.animateScrollTo(
                ((lastShowPlaceIndex * xStep).toInt() - viewportWidth / 2).coerceAtLeast(0)
            )
        }
    }

    Column(
        modifier = Modifier
            .applyMainBackground(model.backgroundMainType)
            .padding(vertical = 8.dp)
            .fillMaxWidth()
    ) {

        Divider(
            modifier = Modifier.height(1.dp),
            color = themeColor(AppColors.divider)
        )
        Box(
            modifier = Modifier
                .height(204.dp)
                .horizontalScroll(scrollState)
                .nestedHorizontalScroll(scrollState, scrollEnabledState)
                .pointerInput(Unit) {
                    // A tap on the scrolling area clears the selection, hiding the dot and
                    // tooltip.
                    detectTapGestures {
                        selectedTour = null
                        selectedTourDotPosition = null
                    }
                }
        ) {
            Canvas(
                modifier = Modifier
                    .height(204.dp)
                    .width(canvasWidth)
                    .padding(horizontal = 16.dp)
                    .pointerInput(Unit) {
                        // Drags over the chart are consumed and passed to the scroll state with
                        // inverted sign, so dragging right moves the content right and scrolls
                        // back.
                        detectHorizontalDragGestures { change, dragAmount ->
                            change.consume()
                            scrollState.dispatchRawDelta(-dragAmount)
                        }
                    }
                    .pointerInput(model, xStep, yStep) {
                        // Keyed on model, xStep and yStep so the detector restarts and reads
                        // current values when they change. Each tap first clears the selection,
                        // then may pick a new one.
                        detectTapGestures { tapOffset ->
                            if (selectedTour != null) {
                                selectedTour = null
                                selectedTourDotPosition = null
                            }
                            // Adding half a column before dividing rounds to the nearest column:
                            // with xStep 20dp, a tap at 9dp gives (9+10)/20 → 0 and one at 15dp
                            // gives (15+10)/20 → 1.
                            val touchSlop = 10.dp.toPx()
                            val tourIndex = ((tapOffset.x + touchSlop) / xStep).toInt()
                            // The index picks by list position in selectedTeamTours; taps past the
                            // end or on tours without a shown place leave nothing selected.
                            if (tourIndex >= 0 && tourIndex < model.selectedTeamTours.size) {
                                val tour = model.selectedTeamTours[tourIndex]
                                if (tour.isShowPlace) {
                                    selectedTour = tour
                                    selectedTourDotPosition = Pair(tourIndex * xStep, tour.place * yStep)
                                    onTeamPromotionTourSelected(tour)
                                } else {
                                    selectedTour = null
                                    selectedTourDotPosition = null
                                }
                            } else {
                                selectedTour = null
                                selectedTourDotPosition = null
                            }
                        }
                    }
            ) {
                // Рисуем сетку
                drawGridLines(model, xStep, gridLineColor)
                // Рисуем линии
                drawSeries(model, xStep, yStep, selectedLineColor, unselectedLineColor)
                // Drawn last so the crosshair and dot sit above the grid and curves.
                drawSelectedDot(selectedTourDotPosition, dotOuterColor, dotInnerColor, axisLineColor)
            }

            // The local copy lets the delegated state be smart-cast to non-null.
            val selectedTourFinalValue = selectedTour
            if (selectedTourFinalValue != null) {
                TeamTourPlaceTooltipView(
                    selectedTour = selectedTourFinalValue,
                    dotCenter = selectedTourDotPosition,
                    chartHeight = 204,
                )
            }
        }

        Divider(
            modifier = Modifier.height(1.dp),
            color = themeColor(AppColors.divider)
        )
    }


}

/**
 * Shows the tour's placeText in a pill placed in the parent Box's coordinates; it is only composed
 * while a tour is selected.
 */
@Composable
private fun TeamTourPlaceTooltipView(
    selectedTour: TeamTournamentPromotionTourUIModel,
    dotCenter: Pair<Float, Float>?,
    chartHeight: Int,
) {

    // Отступ тултипа
    val offsetPx = 8.dp

    val dotX = dotCenter?.first
    val dotY = dotCenter?.second

    // animateFloatAsState starts at its first target, so the 500ms fade only plays when dotCenter
    // switches between null and non-null while this view stays composed.
    val alphaValue by animateFloatAsState(
        targetValue = if (dotCenter != null) {
            1f
        } else {
            0f
        },
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
    )

    // The tooltip flips side around the chart's midline: with chartHeight 204 the threshold is
    // 102dp, so a dot at 150dp puts it at 120dp and one at 40dp puts it at 46dp.
    val positionYAboveWithOffset = dotY?.let { y ->
        if (y > chartHeight.dp.dpToPx() / 2) {
            y.pxToDp() - 30.dp // Показываем тултип выше точки
        } else {
            y.pxToDp() + 6.dp // Показываем тултип ниже точки
        }
    } ?: 0.dp

    // Состояния для отслеживания ширины тултипа
    var tooltipWidthPx by remember { mutableIntStateOf(0) }

    // The width is 0 on the first pass and the measured value afterwards, so centring settles a
    // frame later. onGloballyPositioned sits after padding and reports width w without the 8dp
    // sides; the box centre is dotX − w/2 + 8dp + (w + 16dp)/2 = dotX + 16dp, matching the dot
    // shifted by the Canvas's 16dp padding.
    Box(
        modifier = Modifier
            .offset(
                x = (dotX?.pxToDp() ?: 0.dp) - tooltipWidthPx.pxToDp() / 2 + offsetPx, // Центрируем тултип по dotX
                y = positionYAboveWithOffset
            )
            .alpha(alphaValue)
            .background(
                shape = RoundedCornerShape(16.dp),
                color = themeColor(AppColors.tooltipBackground)
            )
            .padding(horizontal = offsetPx, vertical = 5.dp)
            .onGloballyPositioned { coordinates ->
                // Обновляем ширину тултипа в пикселях
                tooltipWidthPx = coordinates.size.width
            }
    ) {
        Text(
            text = selectedTour.placeText,
            style = AppTypography.caption,
            color = themeColor(AppColors.tooltipText),
        )
    }
}

/**
 * Skips tours with place 0 or less and joins the next placed tour to the last drawn point. x comes
 * from tour.index, not list position. Each segment is a cubic with control points at one and two
 * thirds of the horizontal gap, at the old and new heights, giving flat tangents at each point:
 * from (0,60) to (60,120) the controls are (20,60) and (40,120).
 */
private fun DrawScope.buildCurvePath(
    series: List<TeamTournamentPromotionTourUIModel>,
    xStep: Float,
    yStep: Float,
    lineColor: Color
): Path = Path().apply {
    var started = false
    var lastX = 0f
    var lastY = 0f
    series.forEachIndexed { idx, tour ->
        if (tour.place > 0) {
            val x = tour.index * xStep
            val y = tour.place * yStep
            if (!started) {
                moveTo(x, y); started = true
            } else {
                val prevX = lastX
                val prevY = lastY
                val deltaX = x - prevX
                cubicTo(
                    deltaX / 3 + prevX, prevY,
                    prevX + 2 * deltaX / 3, y,
                    x, y
                )
            }
            lastX = x
            lastY = y
        }
    }
}

private fun DrawScope.drawAxes(
    x: Float,
    y: Float,
    color: Color
) {
    // A crosshair through the dot spanning the whole Canvas; the 5f dash and gap lengths are
    // pixels, not dp.
    drawLine(
        color = color,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = 1.dp.toPx(),
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
    )
    drawLine(
        color = color,
        start = Offset(x, 0f),
        end = Offset(x, size.height),
        strokeWidth = 1.dp.toPx(),
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
    )
}

/**
 * Null means nothing is drawn. The 2dp inner circle is painted over the 4dp outer one, leaving a
 * 2dp ring.
 */
private fun DrawScope.drawSelectedDot(
    selectedDot: Pair<Float, Float>?,
    fillColor: Color,
    innerColor: Color,
    axisColor: Color
) {
    selectedDot?.let { (x, y) ->
        drawAxes(x, y, axisColor)
        drawCircle(
            color = fillColor,
            radius = 4.dp.toPx(),
            center = Offset(x, y),
        )
        drawCircle(
            color = innerColor,
            radius = 2.dp.toPx(),
            center = Offset(x, y),
        )
    }
}

private fun DrawScope.drawGridLines(
    model: TeamTournamentPromotionToursUIModel,
    xStep: Float,
    color: Color
) {
    // One dashed vertical per tour at x = i·xStep for i from 0 to numberOfTours − 1; zero tours
    // draws none.
    repeat(model.numberOfTours) { i ->
        val x = i * xStep
        drawLine(
            color = color,
            start = Offset(x, 0f),
            end = Offset(x, size.height),
            strokeWidth = 1.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
        )
    }
}

// Заливка под линией
private fun DrawScope.drawGradientFill(
    path: Path,
    baseColor: Color
) {
    // Runs from wherever the curve ends down to the bottom edge at its bounds' right, across to
    // the left, and closes, enclosing the area under the curve.
    val fillPath = Path().apply {
        addPath(path)
        lineTo(path.getBounds().right, size.height)
        lineTo(path.getBounds().left, size.height)
        close()
    }
    // Fades from 40% of the line colour at the curve's highest point to transparent at the Canvas
    // bottom.
    drawPath(
        path = fillPath,
        brush = Brush.verticalGradient(
            colors = listOf(
                baseColor.copy(alpha = 0.4f),
                Color.Transparent
            ),
            startY = path.getBounds().top,
            endY = size.height
        ),
        blendMode = BlendMode.SrcOver
    )
}

private fun DrawScope.drawSeries(
    model: TeamTournamentPromotionToursUIModel,
    xStep: Float,
    yStep: Float,
    mainLineColor: Color,
    secondaryLineColor: Color
) {
    // The selected series is drawn first, so the other series is painted over it.
    drawSeriesLine(
        series = model.selectedTeamTours,
        xStep = xStep,
        yStep = yStep,
        lineColor = mainLineColor
    )
    // copy replaces alpha rather than scaling it, so this line is drawn at 0.3 alpha whatever
    // alpha the caller passed.
    drawSeriesLine(
        series = model.unselectedTeamTours,
        xStep = xStep,
        yStep = yStep,
        lineColor = secondaryLineColor.copy(alpha = 0.3f)
    )
}

private fun DrawScope.drawSeriesLine(
    series: List<TeamTournamentPromotionTourUIModel>,
    xStep: Float,
    yStep: Float,
    lineColor: Color
) {
    // The stroke uses round caps; the fill then reuses the same path and colour, its copy(alpha =
    // 0.4f) likewise replacing the line's alpha.
    val path = buildCurvePath(series, xStep, yStep, lineColor)
    drawPath(
        path = path,
        color = lineColor,
        style = Stroke(
            width = 3.dp.toPx(),
            cap = StrokeCap.Round
        )
    )
    drawGradientFill(path, lineColor)
}
