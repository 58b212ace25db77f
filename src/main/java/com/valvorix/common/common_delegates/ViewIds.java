/*
 * Holds the view ids that the binding classes hand to ViewBindings.findChildViewById when mapping
 * a layout's views onto binding fields. Literal fields carry fixed numbers, and the later fields
 * copy generated R.id values when ViewIds is first initialized, which happens on the first read of
 * any of its fields. A bind method only finds a view whose id in the layout equals the number
 * stored here, so a literal that does not match the built resources makes the lookup miss, or find
 * a different view, in that layout. Each lookup searches only under one binding's root, so one id
 * can serve several layouts.
 */
package com.valvorix.common.common_delegates;

import com.valvorix.common.common_resources.R;

/**
 * Abstract and made only of static members, so it is never instantiated directly. The fields are
 * not final, so each lookup reads the current value instead of one inlined into the caller.
 */
public abstract class ViewIds {
    public static int viewId7f0a015f = 2131362143;
    public static int viewId7f0a0302 = 2131362562;
    public static int viewId7f0a0582 = 2131363202;
    public static int viewId7f0a066f = 2131363439;
    public static int viewId7f0a0160 = 2131362144;
    /**
     * TeamCardBinding.bind looks this up fourth and needs an AppCompatImageView. The result
     * becomes TeamCardBinding.imageLeft, so the field name and the id name differ.
     */
    public static int teamImageLeft = 2131362572;
    /**
     * Both ButtonBlockBinding.bind and TeamCardBinding.bind read this, each expecting an
     * AppCompatTextView. The two layouts can share it because each bind searches only under its
     * own root.
     */
    public static int captionText = 2131363230;
    public static int viewId7f0a0670 = 2131363440;
    /**
     * First lookup in MatchCardBinding.bind. The view found is the root of an included layout and
     * is passed to LinearImageTextBinding.bind rather than stored as a view.
     */
    public static int matchHeader = 2131362145;
    /**
     * Fifth lookup in TeamCardBinding.bind, typed as AppCompatImageView and stored as imageRight.
     * If it is absent, the NullPointerException names this id.
     */
    public static int teamImageRight = 2131362573;
    public static int viewId7f0a059f = 2131363231;
    public static int viewId7f0a0676 = 2131363446;
    public static int viewId7f0a016a = 2131362154;
    public static int viewId7f0a0316 = 2131362582;
    /**
     * Stored as TeamCardBinding.textB. It is looked up right after captionText, so a layout
     * missing both reports captionText first.
     */
    public static int teamTextB = 2131363232;
    public static int viewId7f0a0677 = 2131363447;
    public static int viewId7f0a0184 = 2131362180;
    /**
     * Fourth lookup in MatchCardBinding.bind, expected to be an ImageView. A view of another type
     * under this id fails with ClassCastException at the assignment, because the generic lookup
     * result is cast there.
     */
    public static int matchImage = 2131362796;
    /**
     * Becomes TeamCardBinding.textC, an AppCompatTextView, and is checked right after teamTextB.
     */
    public static int teamTextC = 2131363233;
    public static int viewId7f0a0678 = 2131363448;
    public static int viewId7f0a0187 = 2131362183;
    public static int viewId7f0a0405 = 2131362821;
    public static int viewId7f0a05a3 = 2131363235;
    public static int viewId7f0a0681 = 2131363457;
    /**
     * Second lookup in TeamCardBinding.bind, stored as firstGroup. It is typed as plain View, so
     * any view class carrying this id satisfies it.
     */
    public static int teamFirst = 2131362209;
    /**
     * Second lookup in ButtonBlockBinding.bind, expecting an AppCompatTextView stored as
     * buttonTitle.
     */
    public static int buttonTitle = 2131362867;
    public static int viewId7f0a05ad = 2131363245;
    /**
     * Feeds TeamCardBinding.textD and is checked after teamTextC.
     */
    public static int teamTextD = 2131363460;
    /**
     * Third lookup in TeamCardBinding.bind, stored as secondGroup. Like teamFirst, it is typed
     * only as View.
     */
    public static int teamSecond = 2131362210;
    public static int viewId7f0a0445 = 2131362885;
    public static int viewId7f0a05b1 = 2131363249;
    /**
     * Stored as TeamCardBinding.textE. This is the second-to-last lookup in that bind.
     */
    public static int teamTextE = 2131363462;
    public static int viewId7f0a01c6 = 2131362246;
    public static int viewId7f0a046f = 2131362927;
    public static int viewId7f0a05b5 = 2131363253;
    /**
     * Last lookup in TeamCardBinding.bind. Only when this succeeds is the root cast to
     * ConstraintLayout and the binding built.
     */
    public static int teamTextF = 2131363463;
    public static int viewId7f0a0206 = 2131362310;
    public static int viewId7f0a0477 = 2131362935;
    public static int viewId7f0a05b7 = 2131363255;
    public static int viewId7f0a06a3 = 2131363491;
    public static int viewId7f0a0209 = 2131362313;
    public static int viewId7f0a0479 = 2131362937;
    public static int viewId7f0a05b9 = 2131363257;
    /**
     * Final lookup in ButtonBlockBinding.bind. It is typed as plain View, so the layout may use
     * any view class under this id.
     */
    public static int buttonDivider = 2131363494;
    public static int viewId7f0a0211 = 2131362321;
    public static int viewId7f0a047a = 2131362938;
    public static int viewId7f0a05cd = 2131363277;
    public static int viewId7f0a0230 = 2131362352;
    public static int viewId7f0a047b = 2131362939;
    public static int viewId7f0a05ce = 2131363278;
    public static int viewId7f0a0234 = 2131362356;
    public static int viewId7f0a047c = 2131362940;
    public static int viewId7f0a05d0 = 2131363280;
    public static int viewId7f0a0235 = 2131362357;
    /**
     * Third lookup in ButtonBlockBinding.bind, and it must resolve to a MaterialButton.
     */
    public static int buttonButton = 2131362949;
    public static int viewId7f0a05d1 = 2131363281;
    public static int viewId7f0a0236 = 2131362358;
    /**
     * MatchCardBinding.bind finds this view and hands it to DelegateIconTextBinding.bind, so it
     * must be the root of the layout that binding expects.
     */
    public static int matchIconText = 2131362951;
    public static int viewId7f0a05d8 = 2131363288;
    public static int viewId7f0a023f = 2131362367;
    public static int viewId7f0a0491 = 2131362961;
    public static int viewId7f0a05d9 = 2131363289;
    public static int viewId7f0a027b = 2131362427;
    public static int viewId7f0a04a0 = 2131362976;
    /**
     * Sixth lookup in MatchCardBinding.bind, read as a TextView. It runs only after all three
     * included layouts before it have bound.
     */
    public static int matchTitle = 2131363291;
    /**
     * Second lookup in MatchCardBinding.bind. The view found goes to SmallImageTextBinding.bind,
     * which casts it to LinearLayout and needs smallImageView and smallTextView inside it.
     */
    public static int matchSmallImageText = 2131362435;
    public static int viewId7f0a04bc = 2131363004;
    public static int viewId7f0a05e3 = 2131363299;
    public static int viewId7f0a028f = 2131362447;
    public static int viewId7f0a04c2 = 2131363010;
    public static int viewId7f0a05e6 = 2131363302;
    public static int viewId7f0a029f = 2131362463;
    public static int viewId7f0a04c3 = 2131363011;
    public static int viewId7f0a05eb = 2131363307;
    public static int viewId7f0a02a0 = 2131362464;
    public static int viewId7f0a04c4 = 2131363012;
    public static int viewId7f0a05f2 = 2131363314;
    public static int viewId7f0a02a1 = 2131362465;
    public static int viewId7f0a04c5 = 2131363013;
    public static int viewId7f0a05f3 = 2131363315;
    public static int viewId7f0a02a2 = 2131362466;
    /**
     * The only lookup in SpinnerBinding.bind. It must be an android.widget.Spinner under a
     * FrameLayout root.
     */
    public static int spinnerView = 2131363017;
    public static int viewId7f0a05f6 = 2131363318;
    public static int viewId7f0a02a5 = 2131362469;
    public static int viewId7f0a04cf = 2131363023;
    public static int viewId7f0a05f8 = 2131363320;
    public static int viewId7f0a02a6 = 2131362470;
    public static int viewId7f0a04d0 = 2131363024;
    public static int viewId7f0a05f9 = 2131363321;
    public static int viewId7f0a0090 = 2131361936;
    public static int viewId7f0a02a7 = 2131362471;
    public static int viewId7f0a04d1 = 2131363025;
    public static int viewId7f0a05fb = 2131363323;
    public static int viewId7f0a0098 = 2131361944;
    public static int viewId7f0a02ab = 2131362475;
    public static int viewId7f0a04d2 = 2131363026;
    public static int viewId7f0a05fc = 2131363324;
    public static int viewId7f0a0099 = 2131361945;
    public static int viewId7f0a02ae = 2131362478;
    public static int viewId7f0a04d3 = 2131363027;
    public static int viewId7f0a05fe = 2131363326;
    public static int viewId7f0a00bc = 2131361980;
    public static int viewId7f0a02b3 = 2131362483;
    public static int viewId7f0a04d4 = 2131363028;
    public static int viewId7f0a05ff = 2131363327;
    /**
     * First lookup in TeamCardBinding.bind, expected to be a JoinedCircleIconsView and stored as
     * circleIconsView.
     */
    public static int teamCircleIcons = 2131361981;
    public static int viewId7f0a02b4 = 2131362484;
    public static int viewId7f0a04fa = 2131363066;
    public static int viewId7f0a0601 = 2131363329;
    public static int viewId7f0a00c1 = 2131361985;
    /**
     * Third lookup in MatchCardBinding.bind, and it must be a ShapeableImageView.
     */
    public static int matchShapeableImage = 2131362486;
    /**
     * Sixth lookup in TeamCardBinding.bind, read as a TextView and stored as titleText.
     */
    public static int teamTitle = 2131363111;
    public static int viewId7f0a0607 = 2131363335;
    public static int viewId7f0a00ce = 2131361998;
    public static int viewId7f0a02b8 = 2131362488;
    /**
     * TeamCardBinding.bind looks up teamLayoutA, teamLayoutB and teamLayoutC in that order, each
     * as a LinearLayoutCompat, before any of the card's text views.
     */
    public static int teamLayoutA = 2131363112;
    public static int viewId7f0a0608 = 2131363336;
    public static int viewId7f0a00cf = 2131361999;
    public static int viewId7f0a02c5 = 2131362501;
    public static int teamLayoutB = 2131363113;
    public static int viewId7f0a060a = 2131363338;
    public static int viewId7f0a00d0 = 2131362000;
    /**
     * First lookup in SmallImageTextBinding.bind. It is searched under the included view passed to
     * that bind, not under the match card's root.
     */
    public static int smallImageView = 2131362502;
    public static int teamLayoutC = 2131363114;
    public static int viewId7f0a060d = 2131363341;
    public static int viewId7f0a00d1 = 2131362001;
    public static int viewId7f0a02cc = 2131362508;
    public static int viewId7f0a052d = 2131363117;
    public static int viewId7f0a060e = 2131363342;
    public static int viewId7f0a00d2 = 2131362002;
    public static int viewId7f0a02cf = 2131362511;
    public static int viewId7f0a052f = 2131363119;
    public static int viewId7f0a060f = 2131363343;
    public static int viewId7f0a00d3 = 2131362003;
    public static int viewId7f0a02d8 = 2131362520;
    public static int viewId7f0a053b = 2131363131;
    public static int viewId7f0a0615 = 2131363349;
    public static int viewId7f0a00d4 = 2131362004;
    public static int viewId7f0a02db = 2131362523;
    public static int viewId7f0a053c = 2131363132;
    /**
     * Second and last lookup in SmallImageTextBinding.bind, read as a TextView.
     */
    public static int smallTextView = 2131363359;
    public static int viewId7f0a00d5 = 2131362005;
    public static int viewId7f0a02e6 = 2131362534;
    public static int viewId7f0a053d = 2131363133;
    public static int viewId7f0a0622 = 2131363362;
    public static int viewId7f0a00d6 = 2131362006;
    public static int viewId7f0a02e8 = 2131362536;
    public static int viewId7f0a053e = 2131363134;
    public static int viewId7f0a0626 = 2131363366;
    public static int viewId7f0a00d7 = 2131362007;
    public static int viewId7f0a02e9 = 2131362537;
    public static int viewId7f0a0574 = 2131363188;
    public static int viewId7f0a062d = 2131363373;
    public static int viewId7f0a00d9 = 2131362009;
    public static int viewId7f0a02ea = 2131362538;
    public static int viewId7f0a0575 = 2131363189;
    public static int viewId7f0a062e = 2131363374;
    public static int viewId7f0a00da = 2131362010;
    public static int viewId7f0a02eb = 2131362539;
    public static int viewId7f0a0576 = 2131363190;
    /**
     * Seventh lookup in MatchCardBinding.bind, read as a TextView.
     */
    public static int matchSubtitle = 2131363394;
    public static int viewId7f0a00db = 2131362011;
    public static int viewId7f0a02ec = 2131362540;
    public static int viewId7f0a0577 = 2131363191;
    public static int viewId7f0a0644 = 2131363396;
    public static int viewId7f0a00e2 = 2131362018;
    public static int viewId7f0a02ed = 2131362541;
    public static int viewId7f0a057a = 2131363194;
    public static int viewId7f0a064a = 2131363402;
    public static int viewId7f0a00e5 = 2131362021;
    public static int viewId7f0a02ef = 2131362543;
    public static int viewId7f0a057b = 2131363195;
    /**
     * Eighth lookup in MatchCardBinding.bind, read as a TextView.
     */
    public static int matchCaption = 2131363419;
    public static int viewId7f0a013f = 2131362111;
    public static int viewId7f0a02f0 = 2131362544;
    public static int viewId7f0a057c = 2131363196;
    /**
     * Last lookup in MatchCardBinding.bind. Reaching it means the three included layouts and every
     * other view have already resolved.
     */
    public static int matchExtra = 2131363421;
    public static int viewId7f0a0141 = 2131362113;
    public static int viewId7f0a02f5 = 2131362549;
    public static int viewId7f0a057d = 2131363197;
    public static int viewId7f0a0661 = 2131363425;
    public static int viewId7f0a0142 = 2131362114;
    public static int viewId7f0a02f7 = 2131362551;
    public static int viewId7f0a057e = 2131363198;
    public static int viewId7f0a0662 = 2131363426;
    /**
     * First lookup in ButtonBlockBinding.bind, expected to be an AppCompatImageView.
     */
    public static int buttonIcon = 2131362121;
    public static int viewId7f0a02f8 = 2131362552;
    public static int viewId7f0a057f = 2131363199;
    public static int viewId7f0a0664 = 2131363428;
    public static int viewId7f0a015e = 2131362142;
    public static int viewId7f0a02fa = 2131362554;
    public static int viewId7f0a0580 = 2131363200;
    public static int viewId7f0a0665 = 2131363429;

    // Names the bindings read that have no literal above: the generated R values of the layouts' ids.
    public static int actionText = R.id.actionText;
    public static int actions = R.id.actions;
    public static int actionsLayout = R.id.actionsLayout;
    public static int arrowIcon = R.id.arrowIcon;
    public static int avatarImage = R.id.avatarImage;
    public static int avatarNameText = R.id.avatarNameText;
    public static int badgeIcon = R.id.badgeIcon;
    public static int bannerImage = R.id.bannerImage;
    public static int body = R.id.body;
    public static int bottomDivider = R.id.bottomDivider;
    public static int bottomLayout = R.id.bottomLayout;
    /**
     * This shares its name with LayoutIds.button but holds a view id from R.id, so qualify it with
     * the class name to keep the two apart.
     */
    public static int button = R.id.button;
    public static int cardBottomDivider = R.id.cardBottomDivider;
    public static int cardSubtitleText = R.id.cardSubtitleText;
    public static int cardTopDivider = R.id.cardTopDivider;
    public static int circleIndicator = R.id.circleIndicator;
    public static int circleIndicatorTitleText = R.id.circleIndicatorTitleText;
    public static int circlesAvatarImage = R.id.circlesAvatarImage;
    public static int circlesView = R.id.circlesView;
    public static int compatRecyclerView = R.id.compatRecyclerView;
    public static int complexFrameConstraintContainer = R.id.complexFrameConstraintContainer;
    public static int complexFrameContainerLayout = R.id.complexFrameContainerLayout;
    public static int complexFrameDividerOne = R.id.complexFrameDividerOne;
    public static int complexFrameDividerTwo = R.id.complexFrameDividerTwo;
    public static int complexFrameImageFour = R.id.complexFrameImageFour;
    public static int complexFrameImageOne = R.id.complexFrameImageOne;
    public static int complexFrameImageThree = R.id.complexFrameImageThree;
    public static int complexFrameImageTwo = R.id.complexFrameImageTwo;
    public static int complexFrameRelativeOne = R.id.complexFrameRelativeOne;
    public static int complexFrameRelativeTwo = R.id.complexFrameRelativeTwo;
    public static int complexFrameSpacerOne = R.id.complexFrameSpacerOne;
    public static int complexFrameSpacerTwo = R.id.complexFrameSpacerTwo;
    public static int complexFrameTextEight = R.id.complexFrameTextEight;
    public static int complexFrameTextEleven = R.id.complexFrameTextEleven;
    public static int complexFrameTextFive = R.id.complexFrameTextFive;
    public static int complexFrameTextSeven = R.id.complexFrameTextSeven;
    public static int complexFrameTextSix = R.id.complexFrameTextSix;
    public static int complexFrameTextTen = R.id.complexFrameTextTen;
    public static int complexFrameTextThree = R.id.complexFrameTextThree;
    public static int complexFrameTextTwelve = R.id.complexFrameTextTwelve;
    public static int complexFrameTextTwo = R.id.complexFrameTextTwo;
    public static int complexFrameTitleText = R.id.complexFrameTitleText;
    public static int constraintItemEighthText = R.id.constraintItemEighthText;
    public static int constraintItemFirstImage = R.id.constraintItemFirstImage;
    public static int constraintItemFourthText = R.id.constraintItemFourthText;
    public static int constraintItemNinthText = R.id.constraintItemNinthText;
    public static int constraintItemSecondImage = R.id.constraintItemSecondImage;
    public static int constraintItemSecondText = R.id.constraintItemSecondText;
    public static int constraintItemSeventhText = R.id.constraintItemSeventhText;
    public static int constraintItemSixthText = R.id.constraintItemSixthText;
    public static int constraintItemThirdText = R.id.constraintItemThirdText;
    public static int constraintLayout = R.id.constraintLayout;
    public static int container = R.id.container;
    public static int containerFlow = R.id.containerFlow;
    public static int containerLayout = R.id.containerLayout;
    public static int contentGroup = R.id.contentGroup;
    public static int contentLayout = R.id.contentLayout;
    public static int countText = R.id.countText;
    public static int counterText = R.id.counterText;
    public static int coverImage = R.id.coverImage;
    public static int dateText = R.id.dateText;
    public static int descriptionText = R.id.descriptionText;
    public static int detailText = R.id.detailText;
    public static int divider = R.id.divider;
    public static int dividerView = R.id.dividerView;
    public static int extraText = R.id.extraText;
    public static int fab = R.id.fab;
    public static int fifthText = R.id.fifthText;
    public static int fifthView = R.id.fifthView;
    public static int firstGroup = R.id.firstGroup;
    public static int firstImage = R.id.firstImage;
    public static int firstText = R.id.firstText;
    public static int firstView = R.id.firstView;
    public static int flow = R.id.flow;
    public static int footer = R.id.footer;
    public static int footerText = R.id.footerText;
    public static int fourthView = R.id.fourthView;
    public static int frameText = R.id.frameText;
    public static int frameTextFrame = R.id.frameTextFrame;
    public static int groupFirst = R.id.groupFirst;
    public static int groupSecond = R.id.groupSecond;
    public static int groupThird = R.id.groupThird;
    public static int header = R.id.header;
    public static int headerImage = R.id.headerImage;
    public static int headerInclude = R.id.headerInclude;
    public static int headerText = R.id.headerText;
    public static int headerTextFour = R.id.headerTextFour;
    public static int headerTextOne = R.id.headerTextOne;
    public static int headerTextThree = R.id.headerTextThree;
    public static int headerTextTwo = R.id.headerTextTwo;
    public static int headerTitleText = R.id.headerTitleText;
    public static int hintText = R.id.hintText;
    public static int icon = R.id.icon;
    public static int iconImage = R.id.iconImage;
    public static int image = R.id.image;
    public static int imageCenter = R.id.imageCenter;
    public static int imageContainer = R.id.imageContainer;
    public static int imageEnd = R.id.imageEnd;
    public static int imageItemsList = R.id.imageItemsList;
    public static int imageStart = R.id.imageStart;
    public static int imageTextIcon = R.id.imageTextIcon;
    public static int imageTextSubtitle = R.id.imageTextSubtitle;
    public static int imageTextTitle = R.id.imageTextTitle;
    public static int imageView = R.id.imageView;
    public static int includedBinding = R.id.includedBinding;
    public static int inputText = R.id.inputText;
    public static int itemsList = R.id.itemsList;
    public static int joinedCircleIcons = R.id.joinedCircleIcons;
    public static int label = R.id.label;
    public static int labelText = R.id.labelText;
    public static int leftAvatar = R.id.leftAvatar;
    public static int leftImage = R.id.leftImage;
    public static int leftLayout = R.id.leftLayout;
    public static int listFirstText = R.id.listFirstText;
    public static int listFourthText = R.id.listFourthText;
    public static int listIconImage = R.id.listIconImage;
    public static int listSecondText = R.id.listSecondText;
    public static int listSubtitleText = R.id.listSubtitleText;
    public static int listThirdText = R.id.listThirdText;
    public static int listTitle = R.id.listTitle;
    public static int listTitleText = R.id.listTitleText;
    public static int logoImage = R.id.logoImage;
    public static int middleDivider = R.id.middleDivider;
    public static int nameText = R.id.nameText;
    public static int nestedItemsList = R.id.nestedItemsList;
    public static int overlayContainer = R.id.overlayContainer;
    public static int pairFirstText = R.id.pairFirstText;
    public static int pairSecondText = R.id.pairSecondText;
    public static int priceText = R.id.priceText;
    public static int primaryImage = R.id.primaryImage;
    public static int primaryText = R.id.primaryText;
    public static int progressBar = R.id.progressBar;
    public static int radioButton = R.id.radioButton;
    public static int radioContentLayout = R.id.radioContentLayout;
    public static int ratingText = R.id.ratingText;
    public static int recyclerView = R.id.recyclerView;
    public static int rightAvatar = R.id.rightAvatar;
    public static int rightImage = R.id.rightImage;
    public static int rightLayout = R.id.rightLayout;
    public static int rowContainer = R.id.rowContainer;
    public static int rowIcon = R.id.rowIcon;
    public static int rowLabel = R.id.rowLabel;
    public static int scrollLayout = R.id.scrollLayout;
    public static int scrollView = R.id.scrollView;
    public static int secondGroup = R.id.secondGroup;
    public static int secondImage = R.id.secondImage;
    public static int secondText = R.id.secondText;
    public static int secondView = R.id.secondView;
    public static int secondaryImage = R.id.secondaryImage;
    public static int secondaryText = R.id.secondaryText;
    public static int sectionItemsList = R.id.sectionItemsList;
    public static int selectorView = R.id.selectorView;
    public static int separatorView = R.id.separatorView;
    public static int seventhText = R.id.seventhText;
    public static int singleFrameText = R.id.singleFrameText;
    public static int sixthText = R.id.sixthText;
    public static int sixthView = R.id.sixthView;
    public static int spacer = R.id.spacer;
    public static int statusText = R.id.statusText;
    public static int subtitleText = R.id.subtitleText;
    public static int tagsLayout = R.id.tagsLayout;
    public static int textView = R.id.textView;
    public static int thirdGroup = R.id.thirdGroup;
    public static int thirdText = R.id.thirdText;
    public static int thirdView = R.id.thirdView;
    public static int titleText = R.id.titleText;
    public static int topDivider = R.id.topDivider;
    public static int topLayout = R.id.topLayout;
    public static int valueText = R.id.valueText;
    public static int etComment = R.id.etComment;
}
