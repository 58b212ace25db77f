/*
 * Gathers the view ids that the club feed binding classes look up, as static int fields copied
 * from R when the class initializes. ClubFeedContentBinding reads the three included ids,
 * ClubFeedShimmerBinding reads the seventeen shimmer item ids, and ClubFeedCoordinatorBinding
 * reads the rest. The fields are not final, so each bind call uses whatever value a field holds at
 * that moment.
 */
package com.valvorix.features.clubs.club_feed;

public final class ClubFeedViewIds {
    /**
     * Private constructor: the class only exposes static fields and cannot be instantiated from
     * outside.
     */
    private ClubFeedViewIds() {
    }

    public static int appBarLayoutId = R.id.app_bar_layout;
    public static int collapsingToolbarId = R.id.collapsing_toolbar;
    public static int includedHeaderId = R.id.included_header;
    public static int coordinatorLayoutId = R.id.coordinator_layout;
    public static int includedStateId = R.id.included_state;
    public static int fragmentContainerId = R.id.fragment_container;
    public static int includedToolbarId = R.id.included_toolbar;
    /**
     * Shimmer item ids run from 1 to 17, split here and after tabLayoutId; ClubFeedShimmerBinding
     * looks them up in numeric order regardless of field order.
     */
    public static int shimmerItem1Id = R.id.shimmer_item_1;
    public static int shimmerItem2Id = R.id.shimmer_item_2;
    public static int shimmerItem3Id = R.id.shimmer_item_3;
    public static int shimmerItem4Id = R.id.shimmer_item_4;
    public static int shimmerItem5Id = R.id.shimmer_item_5;
    public static int shimmerItem6Id = R.id.shimmer_item_6;
    public static int includedContentId = R.id.included_content;
    public static int imageViewId = R.id.image_view;
    public static int frameLayoutId = R.id.frame_layout;
    public static int imageButtonId = R.id.image_button;
    public static int tabLayoutId = R.id.tab_layout;
    public static int shimmerItem7Id = R.id.shimmer_item_7;
    public static int shimmerItem8Id = R.id.shimmer_item_8;
    public static int shimmerItem9Id = R.id.shimmer_item_9;
    public static int shimmerItem10Id = R.id.shimmer_item_10;
    public static int shimmerItem11Id = R.id.shimmer_item_11;
    public static int shimmerItem12Id = R.id.shimmer_item_12;
    public static int shimmerItem13Id = R.id.shimmer_item_13;
    public static int shimmerItem14Id = R.id.shimmer_item_14;
    public static int shimmerItem15Id = R.id.shimmer_item_15;
    public static int shimmerItem16Id = R.id.shimmer_item_16;
    public static int shimmerItem17Id = R.id.shimmer_item_17;
    public static int viewPagerId = R.id.view_pager;
    public static int viewStubId = R.id.view_stub;
}
