/*
 * Holds menu resource ids as public static int fields: six literals, and seven copies of R.menu
 * values read at class initialization.
 */
package com.valvorix.common.common_ui;

import com.valvorix.common.common_resources.R;

public abstract class MenuIds {
    public static int menuA = 2131689474;
    public static int menuB = 2131689475;
    public static int menuC = 2131689476;
    public static int menuD = 2131689477;
    public static int menuE = 2131689478;
    public static int menuF = 2131689479;

    // Names the code reads that have no literal above: the generated R values of res/menu.
    public static int ownerMenu = R.menu.owner_menu;
    /**
     * Each R-backed field uses a camel-case name for a snake_case R.menu entry, so searching the
     * code for one spelling will not find the other.
     */
    public static int reportMenu = R.menu.report_menu;
    public static int commentMenu = R.menu.comment_menu;
    public static int postMenu = R.menu.post_menu;
    public static int timedOwnerMenu = R.menu.timed_owner_menu;
    public static int shareMenu = R.menu.share_menu;
    public static int allComplaints = R.menu.all_complaints;
}
