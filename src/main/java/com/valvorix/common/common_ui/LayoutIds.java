/*
 * Holds layout resource ids as public static int fields. Literals such as buttonText are what the
 * binding classes' inflate methods pass to LayoutInflater, and the rest are copied from R.layout
 * at class initialization.
 */
package com.valvorix.common.common_ui;

import com.valvorix.common.common_resources.R;

public abstract class LayoutIds {
    /**
     * Each of the fields recyclerList through buttonTwoText is inflated by the binding class of
     * the matching name. Changing one changes which layout that binding inflates, and therefore
     * which view ids its bind method must find.
     */
    public static int recyclerList = 2131558486;
    public static int threeText = 2131558488;
    public static int twoButtonText = 2131558489;
    public static int checkBoxButton = 2131558491;
    public static int buttonText = 2131558492;
    public static int buttonTwoText = 2131558493;
    public static int layoutG = 2131558540;
    public static int layoutH = 2131558585;
    public static int layoutI = 2131558611;
    public static int layoutJ = 2131558771;
    public static int layoutK = 2131558949;

    // Names the bindings read that have no literal above: the generated R values of res/layout.
    public static int constraintText = R.layout.ui_constraint_text;
    public static int imageTextItem = R.layout.ui_image_text_item;
    public static int textItem = R.layout.ui_text_item;
    public static int threeImageText = R.layout.ui_three_image_text;
    public static int swipeRefreshWithRecycler = R.layout.ui_fragment_swipe_refresh_with_recycler;
    public static int commonHeader = R.layout.ui_common_header;
    public static int stats = R.layout.ui_stats;
}
