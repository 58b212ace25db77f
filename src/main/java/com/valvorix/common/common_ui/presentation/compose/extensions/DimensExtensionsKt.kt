@file:JvmName("DimensExtensions")

package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

// The Kotlin source of DimensExtensions.java (same class name; the Java copy stays out of the build).

/** Dp to whole pixels with the current density; the fraction is cut off (10.7 px gives 10). */
@Composable
fun Dp.dpToPx(): Int = with(LocalDensity.current) { toPx() }.toInt()

@Composable
fun Int.pxToDpFromInt(): Dp = with(LocalDensity.current) { toDp() }

/** The same conversion as dpToPx, keeping the fractional pixels. */
@Composable
fun Dp.dpToPxFloat(): Float = with(LocalDensity.current) { toPx() }

/** Float pixels to dp with the current density; an Int goes through pxToDpFromInt. */
@Composable
fun Float.pxToDp(): Dp = with(LocalDensity.current) { toDp() }

@JvmName("pxToDpInt")
@Composable
fun Int.pxToDp(): Dp = with(LocalDensity.current) { toDp() }
