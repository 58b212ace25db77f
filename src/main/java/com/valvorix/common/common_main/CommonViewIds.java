/*
 * View resource IDs used as lookup keys by BottomNavigationBinding and CommonInputBinding. The
 * first reads composeView, toolbar, the four page IDs, navigationBar and footerContainer. The
 * second reads iconView, inputField, submitButton, titleText and subtitleText.
 */
package com.valvorix.common.common_main;

public abstract class CommonViewIds {
    public static int iconView = 2131362121;

    public static int inputField = 2131362446;

    public static int headerContainer = 2131362574;

    public static int composeView = 2131362575;

    public static int toolbar = 2131362576;

    public static int pageFirst = 2131362577;

    public static int pageSecond = 2131362578;

    public static int pageThird = 2131362579;

    public static int pageFourth = 2131362814;

    public static int navigationBar = 2131362996;

    public static int footerContainer = 2131362997;

    public static int submitButton = 2131363063;

    public static int titleText = 2131363131;

    public static int subtitleText = 2131363230;
}
