package com.valvorix.core.core_auth;

/**
 * String resources related to authentication
 *
 */
public abstract class AuthStrings {
    /**
     * Mutable static, not a compile-time constant, so it is read at runtime.
     */
    public static int title = 2131952296;

    /** The Google sign-in web client id (empty here: the sign-in stand-in needs none). */
    public static int SERVER_CLIENT_ID = com.valvorix.common.common_strings.R.string.SERVER_CLIENT_ID;
}
