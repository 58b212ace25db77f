/*
 * Holds view ids and menu item ids as public static int fields. The binding classes in databinding
 * look up their child views with these values.
 */
package com.valvorix.common.common_ui;

import com.valvorix.common.common_resources.R;

public abstract class ViewIds {
    public static int viewIdLowA = 2131361885;
    public static int viewIdLowB = 2131361969;
    public static int viewIdLowC = 2131361970;
    public static int viewIdLowD = 2131362024;
    public static int singleButton = 2131362036;
    public static int firstButton = 2131362040;
    /**
     * button is the only button in ButtonTextBinding, but it is the second button in
     * CheckBoxButtonBinding and TwoButtonTextBinding, so changing it affects all three bindings.
     */
    public static int button = 2131362041;
    public static int listButton = 2131362042;
    public static int checkBox = 2131362098;
    public static int viewIdLowJ = 2131362146;
    public static int viewIdLowK = 2131362160;
    public static int viewIdLowL = 2131362168;
    public static int viewIdLowM = 2131362189;
    public static int viewIdLowN = 2131362208;
    public static int viewIdLowO = 2131362228;
    public static int viewIdLowP = 2131362420;
    public static int viewIdLowQ = 2131362801;
    public static int viewIdLowR = 2131362853;
    public static int viewIdLowS = 2131362942;
    public static int recyclerView = 2131363009;
    public static int viewIdLowU = 2131363014;
    public static int viewIdLowV = 2131363104;
    public static int viewIdLowW = 2131363135;
    public static int viewIdLowX = 2131363203;
    public static int viewIdLowY = 2131363204;
    public static int viewIdLowZ = 2131363230;
    /**
     * firstText is the first text view of ButtonTextBinding and CheckBoxButtonBinding, while
     * ButtonTwoTextBinding and TwoButtonTextBinding use textOne for the same role. secondText is
     * shared by all four.
     */
    public static int firstText = 2131363303;
    public static int viewIdB = 2131363305;
    /**
     * listTitle fills RecyclerListBinding.titleView. It is a different id from titleView below,
     * which ThreeTextBinding uses.
     */
    public static int listTitle = 2131363370;
    public static int textOne = 2131363410;
    public static int titleView = 2131363412;
    public static int subtitleView = 2131363413;
    public static int captionView = 2131363414;
    public static int secondText = 2131363421;

    // Menu item ids the popup menus read: the generated R values of res/menu.
    public static int reportItem = R.id.report_item;
    /**
     * These are item ids from R.id for entries inside the menu resources, distinct from the menu
     * ids that MenuIds holds.
     */
    public static int editItem = R.id.edit_item;
    public static int deleteItem = R.id.delete_item;
    public static int copyItem = R.id.copy_item;
    public static int complainItem = R.id.complain_item;
    public static int addLikesItem = R.id.add_likes_item;
    public static int subtractLikesItem = R.id.subtract_likes_item;
    public static int temporaryBanItem = R.id.temporary_ban_item;
    public static int permanentBanItem = R.id.permanent_ban_item;

    // Names the bindings read that have no literal above: the generated R values of the layouts' ids.
    public static int composeView = R.id.composeView;
    /**
     * constraintText here is an R.id for a view, separate from LayoutIds.constraintText, which is
     * an R.layout id with the same name.
     */
    public static int constraintText = R.id.constraintText;
    public static int firstIcon = R.id.firstIcon;
    public static int iconsText = R.id.iconsText;
    public static int image = R.id.image;
    public static int imageItemText = R.id.imageItemText;
    public static int linearLayout = R.id.linearLayout;
    public static int secondIcon = R.id.secondIcon;
    public static int separator = R.id.separator;
    public static int swipeRefresh = R.id.swipeRefresh;
    public static int textItemText = R.id.textItemText;
    public static int srlContainer = R.id.srlContainer;
}
