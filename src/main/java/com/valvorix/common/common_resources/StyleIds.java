package com.valvorix.common.common_resources;

/**
 * Style resource IDs. The values are sparse, so each must be referenced by name.
 */
public abstract class StyleIds {
    public static int styleA = 2132017488;
    public static int styleB = 2132017696;
    public static int styleC = 2132017697;
    public static int styleD = 2132017699;
    public static int styleE = 2132017702;
    public static int styleF = 2132018059;

    // Names the code reads that have no literal above: the generated R values of res/values.
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int HighlightedText = R.style.HighlightedText;
    public static int indicatorTextAppearance = R.style.indicatorTextAppearance;
    public static int RegularText = R.style.RegularText;
}
