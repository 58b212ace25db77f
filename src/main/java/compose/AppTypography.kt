/*
 * Defines the app's Compose text styles as many named entries over a small set of size and weight
 * pairs: sizes run from 10 to 20 sp, and weights are Normal, Medium, SemiBold or Bold. Most
 * entries live in the companion object, so Kotlin callers write AppTypography.caption without an
 * instance. A val holds one TextStyle built when the companion initialises. A fun that constructs
 * its style builds a fresh TextStyle on every call, while a fun that returns a val hands back that
 * single instance. Entries with the same size and weight are separate values, so editing one name
 * changes no other.
 */
package compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles by role. */
class AppTypography {
    companion object {
        /**
         * This is not the same style as ThemeDimens.textStyle: that one is 12 sp Medium, and this
         * one is 14 sp Normal.
         */
        val textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        /**
         * It has the same size and weight as dropdownMenuItem(), but it is a separate value built
         * once, whereas that function builds a new style on every call.
         */
        val dropDownSelector = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        @JvmField val Body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val H5 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        val P3 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        /**
         * appBarTitle() builds its 18 sp SemiBold style anew on every call, so it matches H5 and
         * title in size and weight but is never the same instance.
         */
        fun appBarTitle() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        val banner = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        val blockTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        /**
         * body() returns this very instance, so callers of the field and callers of the function
         * share one object.
         */
        @JvmField val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun body() = body
        val body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val body3 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        /**
         * Medium weight at 14 sp, the same pair used by button, medium, bodyMedium(),
         * buttonText(), buttonTextStyle(), valueMedium and ts14W500Static.
         */
        val body4Medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val bodyBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        fun bodyBold() = bodyBold
        fun bodyMedium() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val bodyRegular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val bodySemibold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        val bodySmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val bodyStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun bodyStyle() = bodyStyle
        val bodyText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun bodyText() = bodyText
        val bodyTitleH4 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        /**
         * One of three 10 sp styles, together with bodyXSRegularItalic and regularXxs; 10 sp is
         * the smallest size in this file.
         */
        val bodyXSBoldSmallcap = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold)
        /**
         * The only style in this file that sets fontStyle, here to Italic; every other entry
         * leaves fontStyle at the TextStyle default.
         */
        val bodyXSRegularItalic = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic)
        val boldMd = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        val boldMdLg = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        val button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        /**
         * buttonLabel() is 12 sp Medium, unlike buttonText() and buttonTextStyle(), which are 14
         * sp.
         */
        fun buttonLabel() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
        fun buttonText() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        fun buttonTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun caption() = caption
        val caption2 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val captionLarge = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val captionMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
        val captionSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val captionStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun captionStyle() = captionStyle
        val captionTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val cardTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        val chartLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val chartValue = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun counter() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun dropdownMenuItem() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun emptyResultTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun emptyStateTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val filterTagText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val footnote = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val h8 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        /**
         * headerStyle(), itemSubtitle(), selectorTitleStyle() and widgetHeader() each build a new
         * 16 sp SemiBold style per call. This is the same size and weight as the vals itemTitle,
         * sectionTitle, subheadline, subtitle and widgetTitle.
         */
        fun headerStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val heading = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        val headline = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        fun headline() = headline
        val infoTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun input() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun itemSubtitle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val itemTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        fun itemTitle() = itemTitle
        val itemUnit = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val itemValue = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        @JvmField val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun label() = label
        val labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
        val labelSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val labelStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val labelTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val lineupLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val lineupTitle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        val linkText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val mainTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val menuItemText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun menuItemTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val otherAppNameText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val otherAppTitleText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun overline() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val p5 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun parentObjectStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        /**
         * These styles form the 20 sp Bold group, the largest size in this file: percentageValue,
         * score, scoreLabel, statsMain, timer, topStatValue, topValueStyle and valueLarge.
         */
        val percentageValue = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val pollOption = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val pollTitle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun ratingStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val regular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val regularMd = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val regularSm = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val regularXxs = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal)
        val rowNumberStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val rowTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val score = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val scoreLabel = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val sectionTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        fun sectionTitle() = sectionTitle
        val selectorText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun selectorTitleStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val smallRegular = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun snackbar() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun statTitle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val statValue = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun statValue() = statValue
        val statsMain = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val subheadline = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val subtitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        fun subtitle() = subtitle
        val switchLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        fun tableValue() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val teamNameTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun text12BoldUppercase() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
        val timeText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val timer = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        @JvmField val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        fun title() = title
        val titleLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        /**
         * Keeps the SemiBold weight of the titles but at 12 sp, like lineupTitle.
         */
        val titleSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        val titleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        fun titleStyle() = titleStyle
        val titleTextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        val topNameStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val topStatValue = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val topValueStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        /**
         * These two names spell out their values: in Compose's FontWeight, Medium is weight 500
         * and SemiBold is weight 600.
         */
        val ts14W500Static = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val ts16W600Static = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val valueLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val valueMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val valueStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        fun widgetHeader() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val widgetTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

        /** The material-named subset. */
        val typography = Typography
    }

    /**
     * Reached as AppTypography.Typography or through the companion's typography property. Its
     * label is 12 sp Medium, while the companion's label is 12 sp Normal, so the two labels render
     * differently. Its title matches the companion's title in size and weight.
     */
    object Typography {
        @JvmField val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
        fun label() = label
        @JvmField val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        fun title() = title
    }
}

/** The onboarding screens' text styles. */
object AppStyle {
    /**
     * Both functions build a new style per call, at 12 sp Normal and 14 sp Normal, the same pairs
     * as the companion's caption and body.
     */
    fun Body12regular() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    fun base() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
}

/** Text styles of the popups. */
object TextStyles {
    /**
     * Kept in its own object, so changing it affects only callers of TextStyles.tooltip, even
     * though AppTextStyles.tab has the same 14 sp Normal values.
     */
    val tooltip = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
}

/** Text styles of the tab rows. */
object AppTextStyles {
    val tab = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
}
