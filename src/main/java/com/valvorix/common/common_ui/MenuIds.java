package com.valvorix.common.common_ui;

/**
 * Menu resource IDs. The values are consecutive here, but read each one by name.
 */
public abstract class MenuIds {
    public static int menuA = 2131689474;
    public static int menuB = 2131689475;
    public static int menuC = 2131689476;
    public static int menuD = 2131689477;
    public static int menuE = 2131689478;
    public static int menuF = 2131689479;
}
