/*
 * Holds the view resource ids that the tournament bindings search for with
 * ViewBindings.findChildViewById; fields are static and mutable, so a change affects every later
 * bind call. Several ids are shared across bindings, such as captionId in the footer and fragment
 * bindings, itemTitleId in the header and item bindings, and logoId, backButtonId and recyclerId
 * in more than one binding.
 */
package com.valvorix.features.feature_tournaments;

public abstract class TournamentViewIds {
    public static int appBarId = 2131361948;
    public static int backButtonId = 2131362498;
    public static int captionId = 2131363230;
    public static int composeId = 2131363256;
    public static int constraintId = 2131363243;
    public static int emptyStateId = 2131363035;
    public static int footerId = 2131362436;
    public static int frameId = 2131362959;
    public static int headerId = 2131362420;
    public static int itemIconId = 2131362872;
    public static int itemTitleId = 2131362853;
    public static int listContainerId = 2131362910;
    public static int logoId = 2131362492;
    public static int recyclerId = 2131362978;
    public static int refreshId = 2131363104;
    public static int tabsId = 2131362345;
    public static int titleId = 2131361984;
    public static int toolbarId = 2131362127;
}
