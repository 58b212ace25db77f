/*
 * Carries the inputs of one team rank chart: two paddings, corner radius, stroke width, elevation,
 * a text style, six long color values and the rank model. On each invoke it passes them with the
 * received draw scope to drawTeamRankChart and returns that call's result. All thirteen fields are
 * final and set only in the constructor, so every draw of one instance uses the same values.
 */
package com.valvorix.common.common_ui.presentation.compose.common.team_rank_in_tournaments;

import androidx.compose.ui.text.TextStyle;

import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel;

import kotlin.jvm.functions.Function1;

// Draw callback that renders the team rank chart on the canvas.
public final class TeamRankInTournamentLambda implements Function1 {
    /**
     * The two paddings are the first arguments of drawTeamRankChart, ahead of the background color
     * and model.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    public final long backgroundColor;
    public final TeamRankInTournamentUIModel model;
    public final float cornerRadius;
    public final float strokeWidth;
    public final long titleColor;
    public final long borderColor;
    public final TextStyle textStyle;
    public final long highlightColor;
    public final long accentColor;
    /**
     * elevation and shadowColor are the last two captured values, passed just before the draw
     * scope.
     */
    public final float elevation;
    public final long shadowColor;

    public TeamRankInTournamentLambda(
        float horizontalPadding,
        float verticalPadding,
        long backgroundColor,
        TeamRankInTournamentUIModel model,
        float cornerRadius,
        float strokeWidth,
        long titleColor,
        long borderColor,
        TextStyle textStyle,
        long highlightColor,
        long accentColor,
        float elevation,
        long shadowColor
    ) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.backgroundColor = backgroundColor;
        this.model = model;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.titleColor = titleColor;
        this.borderColor = borderColor;
        this.textStyle = textStyle;
        this.highlightColor = highlightColor;
        this.accentColor = accentColor;
        this.elevation = elevation;
        this.shadowColor = shadowColor;
    }

    /**
     * The fully qualified DrawScope cast is the only conversion; every other argument already has
     * its parameter type.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScope) {
        // Each draw uses the captured paddings, colors, style and model unchanged. The draw scope
        // must be a DrawScope instance, or the cast fails.
        return TeamRankInTournamentWidgetKt.drawTeamRankChart(this.horizontalPadding, this.verticalPadding, this.backgroundColor, this.model, this.cornerRadius, this.strokeWidth, this.titleColor, this.borderColor, this.textStyle, this.highlightColor, this.accentColor, this.elevation, this.shadowColor, (androidx.compose.ui.graphics.drawscope.DrawScope) drawScope);
    }
}
