/*
 * Maps names to layout resource ids as public static int fields, which the binding classes pass to
 * LayoutInflater.inflate. Fields with a numeric literal keep that fixed number, and the rest copy
 * the build's generated R.layout values when the class is first initialized. No field is final, so
 * callers read each value at run time instead of having it inlined, and any reassignment is seen
 * by every later inflate call that reads it. Nothing here checks that an id names an existing
 * layout; a bad id only shows up when inflation runs.
 */
package com.valvorix.common.common_delegates;

import com.valvorix.common.common_resources.R;

/**
 * Being abstract, it cannot be instantiated directly, and since every member is static it is only
 * ever used as LayoutIds.field.
 */
public abstract class LayoutIds {
    /**
     * Each literal must equal the id the resource build assigns to the intended layout. If the two
     * drift apart, inflate either loads whatever layout now owns the number or throws
     * Resources.NotFoundException, and nothing catches this at compile time.
     */
    public static int layout7f0d00fd = 2131558653;
    public static int layout7f0d00fe = 2131558654;
    public static int layout7f0d00ff = 2131558655;
    public static int layout7f0d0100 = 2131558656;
    public static int layout7f0d0102 = 2131558658;
    public static int layout7f0d010a = 2131558666;
    public static int layout7f0d0119 = 2131558681;
    /**
     * MatchCardBinding.inflate inflates this id, so its layout needs a LinearLayout root holding
     * every view that MatchCardBinding.bind looks up.
     */
    public static int matchCard = 2131558686;
    /**
     * TeamCardBinding.inflate reads this. The layout's root must be a ConstraintLayout, or bind
     * fails on its final cast after every child lookup has succeeded.
     */
    public static int teamCard = 2131558693;
    /**
     * ButtonBlockBinding.inflate uses this, so the layout needs a ConstraintLayout root containing
     * the five ids that bind checks.
     */
    public static int buttonBlock = 2131558694;
    /**
     * SpinnerBinding.inflate uses this, so the layout must have a FrameLayout root with a Spinner
     * child carrying ViewIds.spinnerView.
     */
    public static int spinner = 2131558699;
    public static int layout7f0d012e = 2131558702;
    public static int layout7f0d0132 = 2131558706;
    public static int layout7f0d0133 = 2131558707;
    public static int layout7f0d0134 = 2131558708;
    public static int layout7f0d0135 = 2131558709;
    public static int layout7f0d0136 = 2131558710;
    public static int layout7f0d0137 = 2131558711;
    public static int layout7f0d013a = 2131558714;
    public static int layout7f0d0144 = 2131558724;
    public static int layout7f0d014f = 2131558735;
    public static int layout7f0d0151 = 2131558737;
    public static int layout7f0d015d = 2131558749;
    public static int layout7f0d015e = 2131558750;
    public static int layout7f0d016b = 2131558763;
    public static int layout7f0d0171 = 2131558769;
    /**
     * Declaration order has no effect because each initializer is a standalone constant, so fields
     * can be moved or sorted without changing any value.
     */
    public static int layout7f0d0024 = 2131558436;
    public static int layout7f0d0174 = 2131558772;
    public static int layout7f0d00b4 = 2131558580;
    public static int layout7f0d0176 = 2131558774;
    public static int layout7f0d00b5 = 2131558581;
    public static int layout7f0d0179 = 2131558777;
    public static int layout7f0d00b6 = 2131558582;
    public static int layout7f0d00c3 = 2131558595;
    public static int layout7f0d00ca = 2131558602;
    public static int layout7f0d00cb = 2131558603;
    public static int layout7f0d00cd = 2131558605;
    public static int layout7f0d00ce = 2131558606;
    public static int layout7f0d00cf = 2131558607;
    public static int layout7f0d00d0 = 2131558608;
    public static int layout7f0d00d1 = 2131558609;
    public static int layout7f0d00d5 = 2131558613;
    public static int layout7f0d00d6 = 2131558614;
    public static int layout7f0d00d8 = 2131558616;
    public static int layout7f0d00d9 = 2131558617;
    public static int layout7f0d00e4 = 2131558628;
    public static int layout7f0d00e5 = 2131558629;
    public static int layout7f0d00e7 = 2131558631;
    public static int layout7f0d00e8 = 2131558632;
    public static int layout7f0d00e9 = 2131558633;
    public static int layout7f0d00eb = 2131558635;
    public static int layout7f0d00f8 = 2131558648;
    public static int layout7f0d00f9 = 2131558649;
    public static int layout7f0d00fa = 2131558650;
    public static int layout7f0d00fb = 2131558651;

    // Names the bindings read that have no literal above: the generated R values of res/layout.
    public static int appCompatText = R.layout.delegates_app_compat_text;
    /**
     * Each of these takes whatever value R.layout holds at class initialization, so it follows the
     * resource build, which the literal fields above do not.
     */
    public static int button = R.layout.delegates_button;
    public static int buttonFrame = R.layout.delegates_button_frame;
    public static int circleIndicator = R.layout.delegates_circle_indicator;
    public static int circlesHeader = R.layout.delegates_circles_header;
    public static int compatRecycler = R.layout.delegates_compat_recycler;
    public static int complexFrame = R.layout.delegates_complex_frame;
    public static int compose = R.layout.delegates_compose;
    public static int constraintItem = R.layout.delegates_constraint_item;
    public static int container = R.layout.delegates_container;
    public static int delegateContent = R.layout.delegates_delegate_content;
    public static int extendedCard = R.layout.delegates_extended_card;
    public static int fabFrame = R.layout.delegates_fab_frame;
    public static int fabLinear = R.layout.delegates_fab_linear;
    public static int flowContainer = R.layout.delegates_flow_container;
    public static int frameText = R.layout.delegates_frame_text;
    public static int headerInclude = R.layout.delegates_header_include;
    public static int imageFrame = R.layout.delegates_image_frame;
    public static int imagePair = R.layout.delegates_image_pair;
    public static int imageRecycler = R.layout.delegates_image_recycler;
    public static int joinedCircleIcons = R.layout.delegates_joined_circle_icons;
    public static int largeCard = R.layout.delegates_large_card;
    public static int linearList = R.layout.delegates_linear_list;
    public static int linearRecycler = R.layout.delegates_linear_recycler;
    public static int nestedScrollableRecycler = R.layout.delegates_nested_scrollable_recycler;
    public static int photoFrame = R.layout.delegates_photo_frame;
    public static int plainText = R.layout.delegates_plain_text;
    public static int profileEdit = R.layout.delegates_profile_edit;
    public static int radioRow = R.layout.delegates_radio_row;
    public static int recyclerWithTitles = R.layout.delegates_recycler_with_titles;
    public static int scoreHeader = R.layout.delegates_score_header;
    public static int scrollItem = R.layout.delegates_scroll_item;
    public static int sectionRecycler = R.layout.delegates_section_recycler;
    public static int singleTextFrame = R.layout.delegates_single_text_frame;
    public static int textFrame = R.layout.delegates_text_frame;
    public static int textItem = R.layout.delegates_text_item;
    public static int textView = R.layout.delegates_text_view;
    public static int itemComposeView = R.layout.delegates_item_compose_view;
    public static int toolbar = R.layout.delegates_toolbar;
    public static int spaceLayout = R.layout.delegates_space;
    public static int mainBackgroundLayout = R.layout.delegates_main_background;
    public static int loadMoreLayout = R.layout.delegates_load_more;
}
