/*
 * Layout resource IDs as static ints; CommonInputBinding inflates layoutItem, and layoutActivity
 * comes from the R class instead of a literal.
 */
package com.valvorix.common.common_main;

import com.valvorix.common.common_resources.R;

public abstract class CommonLayoutIds {
    public static int layoutMain = 2131558428;

    public static int layoutItem = 2131558494;

    public static int layoutHeader = 2131558520;

    public static int layoutActivity = R.layout.common_main_activity;
}
