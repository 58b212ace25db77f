package compose

import androidx.annotation.ColorRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * One themed colour: a colour resource for the light theme and one for the dark theme
 * (resolved by getColor in common_ui's compose package).
 */
data class ThemeDimens(
    @ColorRes val light: Int,
    @ColorRes val dark: Int
) {
    companion object {
        /** The text style of the best-players stats rows. */
        val textStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
