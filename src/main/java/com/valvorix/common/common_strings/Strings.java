package com.valvorix.common.common_strings;

/**
 * String resource ids of the email verification screen. Non-final like the other id holders.
 */
public abstract class Strings {
    public static int bannerText = R.string.bannerText;
    public static int buttonLabel = R.string.buttonLabel;
    public static int description = R.string.description;
    public static int emailFormat = R.string.emailFormat;
    public static int footerLink = R.string.footerLink;
    public static int footerText = R.string.footerText;
    public static int hint = R.string.hint;
    public static int title = R.string.title;
}
