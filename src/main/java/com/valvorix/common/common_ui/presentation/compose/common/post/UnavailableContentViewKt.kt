/*
 * Shows a placeholder saying that content is unavailable: a gray no-entry icon above a gray
 * message, both centered in a full-width column.
 */
package com.valvorix.common.common_ui.presentation.compose.common.post

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.AppTypography

@Composable
fun UnavailableContentView() {
    // Modifier order matters here: the 16dp padding comes before applyMainBackground, so it sits
    // outside whatever that call applies, while the 24dp vertical padding comes after it and sits
    // inside.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon, so the text below
        // carries the message.
        Image(
            painter = painterResource(id = com.valvorix.common.common_resources.R.drawable.ic_no_entry_gray_500_24dp),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // Spacer is called on 8.dp between the icon and the text.
        8.dp.Spacer()
        // The explicit color takes precedence over any color in AppTypography.textStyle.
        Text(
            text = stringResource(id = com.valvorix.common.common_strings.R.string.content_unavailable),
            color = colorResource(id = com.valvorix.common.common_resources.R.color.gray_400),
            style = AppTypography.textStyle
        )
    }
}
