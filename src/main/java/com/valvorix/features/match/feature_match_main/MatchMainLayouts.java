/*
 * Holds the single layout resource id used for the match main screen.
 */
package com.valvorix.features.match.feature_match_main;

public abstract class MatchMainLayouts {

    public static int layoutMatchMain = R.layout.fragment_match_main;
}
