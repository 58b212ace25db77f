/*
 * Holds the integer view ids that the auth binding classes pass to ViewBindings.findChildViewById
 * when they attach to an inflated layout. Each value must equal the id the layout really uses, or
 * bind throws a NullPointerException naming that id. The fields are static but not final, so
 * reassigning one changes what any later bind call looks up.
 */
package com.valvorix.core.core_auth;

/**
 * Identifiers for authentication UI controls.
 *
 */
public abstract class AuthIds {
    /**
     * A field's name need not match the binding field it fills: AuthScreenBinding stores the view
     * found under textHintTop in forgotPasswordText, and AuthFormBinding stores titleText's view
     * in captionText.
     */
    public static int textHintTop = 2131363379;
    public static int textHintBottom = 2131363380;
    public static int textErrorEmail = 2131363381;
    public static int textErrorPassword = 2131363382;
    public static int textTitle = 2131363383;
    public static int textSubtitle = 2131363384;
    public static int textCaption = 2131363385;
    public static int textLink = 2131363386;
    public static int textAction = 2131363387;
    public static int textFooter = 2131363388;
    public static int textLegal = 2131363389;
    public static int textTerms = 2131363390;
    public static int textPrivacy = 2131363391;
    /**
     * Each of the three bindings looks this id up last, so it appears in the error only when every
     * earlier view was found.
     */
    public static int dividerView = 2131363438;
    public static int submitButton = 2131362043;
    public static int signInButton = 2131362046;
    public static int signUpButton = 2131362047;
    public static int emailInput = 2131362244;
    public static int nameInput = 2131362250;
    public static int passwordInput = 2131362251;
    public static int confirmInput = 2131362252;
    public static int repeatInput = 2131362253;
    public static int phoneInput = 2131362254;
    public static int logoImage = 2131362311;
    public static int progressBar = 2131362935;
    public static int scrollView = 2131363139;
    public static int scrollForm = 2131363140;
    public static int emailLayout = 2131363226;
    public static int passwordLayout = 2131363227;
    public static int confirmLayout = 2131363228;
    public static int titleText = 2131363279;
    public static int subtitleText = 2131363286;
    public static int errorText = 2131363312;
    public static int hintText = 2131363363;
    public static int linkText = 2131363364;
    public static int descriptionText = 2131363365;
    public static int captionText = 2131363375;
    public static int legalText = 2131363376;
    public static int termsText = 2131363377;
    public static int privacyText = 2131363378;
}
