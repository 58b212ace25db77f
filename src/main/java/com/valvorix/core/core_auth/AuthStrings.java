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
}
