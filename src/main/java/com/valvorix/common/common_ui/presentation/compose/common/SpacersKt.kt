@file:JvmName("Spacers")

package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// The Kotlin source of Spacers.java (same class name; the Java copy stays out of the build).

/** A fixed horizontal gap. */
@Composable
fun HorizontalSpace(width: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.width(width))
}

/** A fixed vertical gap. */
@Composable
fun VerticalSpace(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}

// The other names the screens use for the same gaps.

@Composable
fun HorizontalSpacer(width: Dp) = HorizontalSpace(width)

@Composable
fun VerticalSpacer(height: Dp) = VerticalSpace(height)

@Composable
fun SpacerH(width: Dp) = HorizontalSpace(width)

@Composable
fun SpacerV(height: Dp) = VerticalSpace(height)

@Composable
fun SpacerWidth(padding: Dp) = HorizontalSpace(padding)

@Composable
fun SpacerHeight(padding: Dp) = VerticalSpace(padding)

/** A vertical gap of this height. */
@Composable
fun Dp.Spacer() = VerticalSpace(this)
