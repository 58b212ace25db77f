package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.geometry.g
import androidx.compose.ui.geometry.m
import androidx.compose.ui.graphics.drawscope.`DrawScope$_CC`
import androidx.compose.ui.graphics.drawscope.f
import androidx.compose.ui.graphics.t2

// Draw lambda for two crossing diagonal lines
internal class DividerLineDrawer(
    private val color: Long
) : (f) -> Unit {
    /**
     * Both strokes share width 3f and one color. Their endpoints are read from drawScope.a() on
     * every call, so the cross follows the current draw size.
     */
    override fun invoke(drawScope: f): Unit {
        // Top-left to bottom-right line
        `DrawScope$_CC`.k(
            drawScope,
            color,
            g.f(drawScope.p0(), 0f, 0f),
            g.f(drawScope.p0(), m.i(drawScope.a()), m.g(drawScope.a())),
            3f,
            t2.a.b(),
            null,
            0f,
            null,
            0,
            480,
            null
        )

        // Top-right to bottom-left line
        `DrawScope$_CC`.k(
            drawScope,
            color,
            g.f(drawScope.p0(), m.i(drawScope.a()), 0f),
            g.f(drawScope.p0(), 0f, m.g(drawScope.a())),
            3f,
            t2.a.b(),
            null,
            0f,
            null,
            0,
            480,
            null
        )
    }
}
