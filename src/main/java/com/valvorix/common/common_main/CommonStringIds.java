/*
 * Gathers string resource IDs as static int fields in one abstract class, so they are read through
 * the class name and never through a direct instance.
 */
package com.valvorix.common.common_main;

public abstract class CommonStringIds {
    public static int stringAppName = 2131951655;

    public static int stringTitle = 2131952044;

    public static int stringCancel = 2131952046;

    public static int stringConfirm = 2131952111;

    public static int stringEmpty = 2131952614;

    public static int stringError = 2131952807;

    public static int stringLoading = 2131952898;

    public static int stringRetry = 2131953047;
}
