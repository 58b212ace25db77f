package com.valvorix.core.core_auth;

/**
 * Provides layout resources for authentication screens.
 *
 */
public abstract class AuthLayouts {
    /**
     * Not final, so these are read at runtime and cannot be switch labels.
     */
    public static int authFormLayout = 2131558532;
    public static int authScreenLayout = 2131558534;
    public static int authExtendedLayout = 2131558535;
}
