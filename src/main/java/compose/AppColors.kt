/*
 * Maps many screen-specific colour names onto a handful of shared colour values, so changing one
 * shared value, such as ACCENT, changes every name that points to it. Names that share a value,
 * such as card and cardBackground, move together only while both keep pointing to it. AppColors
 * and AppColorPalette hold properties, and Colors hands out the same values through functions.
 */
package compose

/** Named colours of the newer screens; the same light/dark pairs as [ThemeColors]. */
object AppColors {
    val axisLine = TEXT_SECONDARY
    val background = BACKGROUND
    val bannerBackground = ACCENT
    val bannerIcon = ACCENT
    val barPrimary = ACCENT
    val barSecondary = DIVIDER
    val bgNegative = NEGATIVE
    val buttonBackground = ACCENT
    val buttonBorder = DIVIDER
    val buttonText = ON_ACCENT
    val card = SURFACE
    val cardBackground = SURFACE
    val divider = DIVIDER
    val dotInner = ACCENT
    val dotOuter = DIVIDER
    val iconAccent = ON_ACCENT
    val indicatorColor = ACCENT
    val onBackgroundHigh = TEXT_PRIMARY
    val otherAppGradientEnd = WARNING
    val otherAppText = ON_ACCENT
    val outlineColor = DIVIDER
    val primaryDark = TEXT_PRIMARY
    val primaryLight = TEXT_PRIMARY
    val primaryTextColor = TEXT_PRIMARY
    val refreshIndicator = ACCENT
    val screenBackground = BACKGROUND
    val secondaryText = TEXT_SECONDARY
    val secondaryTextColor = TEXT_SECONDARY
    val selectedLine = ACCENT
    val selectedTagBackground = ACCENT
    val selectedTagText = ON_ACCENT
    val selectedText = ACCENT
    val skeletonAccent = ON_ACCENT
    val skeletonBackground = SKELETON
    val skeletonColor = SKELETON
    val shimmer = SKELETON
    val tabSelected = ACCENT
    val tabUnselected = TEXT_SECONDARY
    val tagBackground = BACKGROUND
    val tagBorder = DIVIDER
    val tagText = TEXT_PRIMARY
    val textAccent = ACCENT
    val textCaption = TEXT_SECONDARY
    val textLink = ACCENT
    val textLinkInverse = ON_ACCENT
    val textMain = TEXT_PRIMARY
    @JvmField val textPrimary = TEXT_PRIMARY
    val textPrimaryInverse = ON_ACCENT
    val textSecondary = TEXT_SECONDARY
    val textTitle = TEXT_PRIMARY
    val tooltipBackground = INVERSE_BG
    val tooltipText = INVERSE_TEXT
    val unselectedLine = TEXT_SECONDARY
    val unselectedText = TEXT_SECONDARY
}

/** The palette that the stats blocks read. */
object AppColorPalette {
    val badgeBackground = NEGATIVE
    val dividerColor = DIVIDER
    val onRatingAccent = ON_ACCENT
    val ratingAccent = ACCENT
    @JvmField val textPrimary = TEXT_PRIMARY
}

/** Named colours of the onboarding screens. */
object Colors {
    /**
     * Each function returns the shared value itself, so Colors.primary() and AppColors.textAccent
     * give the same colour.
     */
    fun actionLocked() = TEXT_PRIMARY
    fun base() = BACKGROUND
    fun darkgreyDarkgrey() = TEXT_PRIMARY
    fun primary() = ACCENT
    fun textH1() = TEXT_PRIMARY
}
