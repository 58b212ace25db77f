/*
 * Holds string and plurals resource ids as public static int fields. The first group is fixed
 * literals, and the rest are copied from R.string and R.plurals when StringIds is initialized.
 * Because the fields are non-final, each one is read at run time and can be reassigned by any
 * code.
 */
package com.valvorix.common.common_strings;

/**
 * Abstract with no constructor, so it is never instantiated directly and serves only as a
 * namespace for these fields.
 */
public abstract class StringIds {
    /**
     * These literals are used as written. Nothing here derives them from R or checks them against
     * it.
     */
    public static int stringIdLowA = 2131820550;
    public static int stringIdLowB = 2131820555;
    public static int stringIdLowC = 2131820556;
    public static int stringIdLowD = 2131820557;
    public static int stringIdLowE = 2131820558;
    public static int stringIdLowF = 2131820559;
    public static int stringIdLowG = 2131820560;
    public static int stringIdLowH = 2131820561;
    public static int stringIdLowI = 2131820562;
    public static int stringIdLowJ = 2131820563;
    public static int stringIdLowK = 2131820564;
    public static int stringIdLowL = 2131820565;
    public static int stringIdLowM = 2131820566;
    /**
     * stringIdLowN ends the literal group, and every name below it is read from R instead.
     */
    public static int stringIdLowN = 2131820568;

    // Names the code reads that have no literal above: the generated R values of res/values.
    public static int ageYears = R.plurals.ageYears;
    /**
     * Fields copied from R.string hold ids of plain strings, while those from R.plurals, such as
     * ageYears, cleanSheetsCount and daysCount, hold ids of quantity strings. Both kinds are plain
     * ints here, so the type system does not tell them apart, and a caller must know which kind
     * each name is.
     */
    public static int allMatches = R.string.allMatches;
    public static int averageGameStatsTitle = R.string.averageGameStatsTitle;
    public static int ballPossession = R.string.ballPossession;
    /**
     * This is a plurals id: the text is chosen by a count, so it is resolved with
     * Resources.getQuantityString together with that count.
     */
    public static int cleanSheetsCount = R.plurals.cleanSheetsCount;
    public static int corners = R.string.corners;
    public static int countries = R.string.countries;
    public static int daysCount = R.plurals.daysCount;
    public static int fouls = R.string.fouls;
    public static int goalsCount = R.plurals.goalsCount;
    public static int lastMatchesCount = R.plurals.lastMatchesCount;
    public static int live = R.string.live;
    public static int matchesPlayedCount = R.plurals.matchesPlayedCount;
    public static int matchesPlural = R.plurals.matchesPlural;
    public static int offsides = R.string.offsides;
    public static int redCards = R.string.redCards;
    public static int responsesQuantityFormat = R.plurals.responsesQuantityFormat;
    public static int season = R.string.season;
    public static int shots = R.string.shots;
    public static int shotsOnTarget = R.string.shotsOnTarget;
    /**
     * From here to stringIdYearlySalary the fields keep the stringId prefix of their R.string
     * names, and each field name matches its R name exactly.
     */
    public static int stringIdAmongHowManyPlayers = R.string.stringIdAmongHowManyPlayers;
    public static int stringIdAnnualSalaryComparison = R.string.stringIdAnnualSalaryComparison;
    public static int stringIdCareer = R.string.stringIdCareer;
    public static int stringIdCost = R.string.stringIdCost;
    public static int stringIdCostComparison = R.string.stringIdCostComparison;
    public static int stringIdCostInsightBySalary = R.string.stringIdCostInsightBySalary;
    public static int stringIdCostInsightByValue = R.string.stringIdCostInsightByValue;
    public static int stringIdCostInsightsAge24To33 = R.string.stringIdCostInsightsAge24To33;
    public static int stringIdCostInsightsAgeAbove34 = R.string.stringIdCostInsightsAgeAbove34;
    public static int stringIdCostInsightsByAverageSalary = R.string.stringIdCostInsightsByAverageSalary;
    public static int stringIdCostInsightsByAverageValue = R.string.stringIdCostInsightsByAverageValue;
    public static int stringIdCostInsightsCostPerAssist = R.string.stringIdCostInsightsCostPerAssist;
    public static int stringIdCostInsightsCostPerCleanSheet = R.string.stringIdCostInsightsCostPerCleanSheet;
    public static int stringIdCostInsightsCostPerGoal = R.string.stringIdCostInsightsCostPerGoal;
    public static int stringIdCostInsightsCostPerMatch = R.string.stringIdCostInsightsCostPerMatch;
    public static int stringIdCostInsightsUnder23 = R.string.stringIdCostInsightsUnder23;
    public static int stringIdMonthlySalary = R.string.stringIdMonthlySalary;
    public static int stringIdPlace = R.string.stringIdPlace;
    public static int stringIdRankInEuropeanFootball = R.string.stringIdRankInEuropeanFootball;
    public static int stringIdWeeklySalary = R.string.stringIdWeeklySalary;
    public static int stringIdYearlySalary = R.string.stringIdYearlySalary;
    public static int tournaments = R.string.tournaments;
    /**
     * yellowCards closes the alphabetical run of R-backed names that starts at ageYears.
     */
    public static int yellowCards = R.string.yellowCards;
}
