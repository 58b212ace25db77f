/*
 * Holds one chart's drawing inputs, captured once at construction, and passes all of them to
 * drawChartCanvas along with the draw scope received on each invoke. It returns that call's result
 * unchanged. The tours model, stroke width, corner radius and six long color values never change
 * after construction, while selectedState is the one input whose content can change between draws.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionToursUIModel;

import kotlin.jvm.functions.Function1;

// Draw callback that renders the promotion line graph on the canvas.
public final class TeamTournamentPromotionLineGraphLambda implements Function1 {
    public final TeamTournamentPromotionToursUIModel model;
    public final float strokeWidth;
    public final long startColor;
    public final float cornerRadius;
    public final long endColor;
    public final long textColor;
    public final long backgroundColor;
    public final long highlightColor;
    public final long borderColor;
    /**
     * The reference is final but the MutableState it points to is not, so a value written into it
     * is seen by the next draw without building a new instance.
     */
    public final MutableState selectedState;

    public TeamTournamentPromotionLineGraphLambda(
        TeamTournamentPromotionToursUIModel model,
        float strokeWidth,
        long startColor,
        float cornerRadius,
        long endColor,
        long textColor,
        long backgroundColor,
        long highlightColor,
        long borderColor,
        MutableState selectedState
    ) {
        this.model = model;
        this.strokeWidth = strokeWidth;
        this.startColor = startColor;
        this.cornerRadius = cornerRadius;
        this.endColor = endColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        this.borderColor = borderColor;
        this.selectedState = selectedState;
    }

    /**
     * Arguments go to drawChartCanvas in its parameter order, with the draw scope last.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScope) {
        // Every draw reuses the values captured at construction. The draw scope must be a DrawScope
        // instance, or the cast throws ClassCastException.
        return TeamTournamentPromotinLineGraphViewsKt.drawChartCanvas(this.model, this.strokeWidth, this.startColor, this.cornerRadius, this.endColor, this.textColor, this.backgroundColor, this.highlightColor, this.borderColor, this.selectedState, (DrawScope) drawScope);
    }
}
