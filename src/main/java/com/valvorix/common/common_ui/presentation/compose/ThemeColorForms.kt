package com.valvorix.common.common_ui.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.ThemeDimens

// The other names under which the screens read a themed colour; each resolves like getColor.

@Composable
fun getColor(color: ThemeDimens): Color = color.getColor()

@Composable
fun themeColor(color: ThemeDimens): Color = color.getColor()

@Composable
fun resolveColor(color: ThemeDimens): Color = color.getColor()

@Composable
fun toComposeColor(color: ThemeDimens): Color = color.getColor()

@Composable
fun ThemeColor(color: ThemeDimens): Color = color.getColor()

@Composable
fun ThemeDimens.asColor(): Color = getColor()

@Composable
fun ThemeDimens.asComposeColor(): Color = getColor()

@Composable
fun ThemeDimens.toColor(): Color = getColor()

@Composable
fun ThemeDimens.color(): Color = getColor()

@get:JvmName("colorValue")
val ThemeDimens.color: Color
    @Composable get() = getColor()

/** The colour resource of the current theme. */
@Composable
fun themeColorRes(color: ThemeDimens): Int = color.getRes()

@Composable
fun getRes(color: ThemeDimens): Int = color.getRes()

@Composable
fun ThemeDimens.colorRes(): Int = getRes()
