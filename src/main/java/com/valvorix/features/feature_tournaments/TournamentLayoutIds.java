/*
 * Holds the layout resource ids that the tournament bindings' inflate methods read; the fields are
 * static and not final, so reassigning one changes every later inflate call.
 */
package com.valvorix.features.feature_tournaments;

public abstract class TournamentLayoutIds {
    public static int fragmentContainerLayout = 2131558539;
    public static int fragmentLayout = 2131558548;
    public static int headerLayout = 2131558741;
    public static int itemLayout = 2131558742;
    public static int listLayout = 2131558547;
    public static int loadingLayout = 2131558745;
    public static int emptyLayout = 2131558746;
    public static int screenLayout = 2131558615;
    public static int footerLayout = 2131558744;
}
