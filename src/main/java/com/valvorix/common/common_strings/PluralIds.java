package com.valvorix.common.common_strings;

/**
 * Plurals resource ids read by the cost and statistics mappers. Non-final like the other id holders.
 */
public abstract class PluralIds {
    public static int lastMatches = R.plurals.lastMatches;
    public static int stringIdAppearance = R.plurals.stringIdAppearance;
    public static int stringIdAssist = R.plurals.stringIdAssist;
    public static int stringIdAssistances = R.plurals.stringIdAssistances;
    public static int stringIdCleanSheet = R.plurals.stringIdCleanSheet;
    public static int stringIdGoal = R.plurals.stringIdGoal;
    public static int stringIdMatch = R.plurals.stringIdMatch;
    public static int stringIdScored = R.plurals.stringIdScored;
}
