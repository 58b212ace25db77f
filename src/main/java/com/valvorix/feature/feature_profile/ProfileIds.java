/*
 * Holds the profile module's view ids as public static int fields: a block of hex-named literal
 * values, then named fields copied from the generated R.id class when this class is initialized.
 * None of the fields is final, so none is a compile-time constant. Callers read the current value
 * at run time, cannot use these fields as switch case labels, and any code can reassign them,
 * which changes what every later reader sees.
 */
package com.valvorix.feature.feature_profile;

// View resource ids of the profile feature module, named by their hex value.
public abstract class ProfileIds {
	/**
	 * The literal values ascend strictly and none repeats, so each hex name holds one distinct id.
	 * Adding new entries in that order keeps a misplaced or repeated value easy to spot.
	 */
	public static int id_7f0a0036 = 2131361846;
	public static int id_7f0a009c = 2131361948;
	public static int id_7f0a00af = 2131361967;
	public static int id_7f0a00bf = 2131361983;
	public static int id_7f0a00c0 = 2131361984;
	public static int id_7f0a00c8 = 2131361992;
	public static int id_7f0a00e6 = 2131362022;
	public static int id_7f0a00fc = 2131362044;
	public static int id_7f0a0102 = 2131362050;
	public static int id_7f0a014f = 2131362127;
	public static int id_7f0a016d = 2131362157;
	public static int id_7f0a0170 = 2131362160;
	public static int id_7f0a0179 = 2131362169;
	public static int id_7f0a017d = 2131362173;
	public static int id_7f0a018e = 2131362190;
	public static int id_7f0a01bf = 2131362239;
	public static int id_7f0a01c5 = 2131362245;
	public static int id_7f0a01c7 = 2131362247;
	public static int id_7f0a01c8 = 2131362248;
	public static int id_7f0a01c9 = 2131362249;
	public static int id_7f0a022b = 2131362347;
	public static int id_7f0a0234 = 2131362356;
	public static int id_7f0a027f = 2131362431;
	public static int id_7f0a0284 = 2131362436;
	public static int id_7f0a029d = 2131362461;
	public static int id_7f0a029f = 2131362463;
	public static int id_7f0a02aa = 2131362474;
	public static int id_7f0a02ac = 2131362476;
	public static int id_7f0a02ad = 2131362477;
	public static int id_7f0a02af = 2131362479;
	public static int id_7f0a02b9 = 2131362489;
	public static int id_7f0a02bb = 2131362491;
	public static int id_7f0a02bc = 2131362492;
	public static int id_7f0a02bd = 2131362493;
	public static int id_7f0a02c3 = 2131362499;
	public static int id_7f0a02c4 = 2131362500;
	public static int id_7f0a02c7 = 2131362503;
	public static int id_7f0a02c8 = 2131362504;
	public static int id_7f0a02cb = 2131362507;
	public static int id_7f0a02cd = 2131362509;
	public static int id_7f0a02d0 = 2131362512;
	public static int id_7f0a02d1 = 2131362513;
	public static int id_7f0a02d2 = 2131362514;
	public static int id_7f0a02f9 = 2131362553;
	public static int id_7f0a02fa = 2131362554;
	public static int id_7f0a02fb = 2131362555;
	public static int id_7f0a02fc = 2131362556;
	public static int id_7f0a02fe = 2131362558;
	public static int id_7f0a0300 = 2131362560;
	public static int id_7f0a0301 = 2131362561;
	public static int id_7f0a0304 = 2131362564;
	/**
	 * A wide step separates the value above, 2131362564, from 2131362883 here; the block holds
	 * only the ids listed, so no field of this class falls in that range.
	 */
	public static int id_7f0a0443 = 2131362883;
	public static int id_7f0a0471 = 2131362929;
	public static int id_7f0a0472 = 2131362930;
	public static int id_7f0a048f = 2131362959;
	public static int id_7f0a0494 = 2131362964;
	public static int id_7f0a0495 = 2131362965;
	public static int id_7f0a0496 = 2131362966;
	public static int id_7f0a0497 = 2131362967;
	public static int id_7f0a0498 = 2131362968;
	public static int id_7f0a04a0 = 2131362976;
	public static int id_7f0a04c0 = 2131363008;
	public static int id_7f0a04c6 = 2131363014;
	public static int id_7f0a0520 = 2131363104;
	public static int id_7f0a0535 = 2131363125;
	/**
	 * Neighbouring names differ by the same amount as their values: id_7f0a0536 and id_7f0a0535
	 * are one apart, and so are 2131363126 and 2131363125.
	 */
	public static int id_7f0a0536 = 2131363126;
	public static int id_7f0a0537 = 2131363127;
	public static int id_7f0a0538 = 2131363128;
	public static int id_7f0a0539 = 2131363129;
	public static int id_7f0a053a = 2131363130;
	public static int id_7f0a0542 = 2131363138;
	public static int id_7f0a0545 = 2131363141;
	public static int id_7f0a0546 = 2131363142;
	public static int id_7f0a0547 = 2131363143;
	public static int id_7f0a0548 = 2131363144;
	public static int id_7f0a054a = 2131363146;
	public static int id_7f0a054b = 2131363147;
	public static int id_7f0a054c = 2131363148;
	public static int id_7f0a054d = 2131363149;
	public static int id_7f0a054e = 2131363150;
	public static int id_7f0a054f = 2131363151;
	public static int id_7f0a05a5 = 2131363237;
	public static int id_7f0a05a8 = 2131363240;
	public static int id_7f0a05cf = 2131363279;
	public static int id_7f0a05d7 = 2131363287;
	public static int id_7f0a05d8 = 2131363288;
	public static int id_7f0a05da = 2131363290;
	public static int id_7f0a05de = 2131363294;
	public static int id_7f0a05df = 2131363295;
	public static int id_7f0a05e0 = 2131363296;
	public static int id_7f0a05e1 = 2131363297;
	public static int id_7f0a05e3 = 2131363299;
	public static int id_7f0a05e7 = 2131363303;
	public static int id_7f0a05e8 = 2131363304;
	public static int id_7f0a05fe = 2131363326;
	public static int id_7f0a05ff = 2131363327;
	public static int id_7f0a0605 = 2131363333;
	public static int id_7f0a0607 = 2131363335;
	public static int id_7f0a060d = 2131363341;
	public static int id_7f0a060e = 2131363342;
	public static int id_7f0a0613 = 2131363347;
	public static int id_7f0a0614 = 2131363348;
	public static int id_7f0a0618 = 2131363352;
	public static int id_7f0a0619 = 2131363353;
	public static int id_7f0a061a = 2131363354;
	public static int id_7f0a061b = 2131363355;
	public static int id_7f0a061c = 2131363356;
	public static int id_7f0a061e = 2131363358;
	public static int id_7f0a061f = 2131363359;
	public static int id_7f0a0620 = 2131363360;
	public static int id_7f0a0621 = 2131363361;
	public static int id_7f0a0623 = 2131363363;
	public static int id_7f0a062a = 2131363370;
	public static int id_7f0a062b = 2131363371;
	public static int id_7f0a062c = 2131363372;
	public static int id_7f0a0648 = 2131363400;
	public static int id_7f0a067c = 2131363452;
	public static int id_7f0a068f = 2131363471;
	public static int id_7f0a069f = 2131363487;
	public static int id_7f0a06a2 = 2131363490;
	/**
	 * Highest literal in the block; a new literal above it belongs after this line to keep the
	 * ascending order.
	 */
	public static int id_7f0a06b1 = 2131363505;

	/**
	 * Ids the profile bindings read by name; each reads the generated R value.
	 */
	public static int actionButton = R.id.actionButton;
	/**
	 * Each of these is read once, when ProfileIds is initialized, so it holds the R.id value
	 * present at that moment. The names run in alphabetical order, and new ones slot in by name.
	 */
	public static int appBar = R.id.appBar;
	public static int avatar = R.id.avatar;
	public static int back = R.id.back;
	public static int badge = R.id.badge;
	public static int banner = R.id.banner;
	public static int barrier = R.id.barrier;
	public static int button = R.id.button;
	public static int button1 = R.id.button1;
	public static int caption = R.id.caption;
	public static int collapsingToolbar = R.id.collapsingToolbar;
	public static int content = R.id.content;
	public static int detail = R.id.detail;
	public static int editText = R.id.editText;
	public static int email = R.id.email;
	/**
	 * email, emailField and emailInput are three separate fields, each reading its own R.id entry,
	 * so choosing the wrong one yields a different id.
	 */
	public static int emailField = R.id.emailField;
	public static int emailInput = R.id.emailInput;
	public static int errorText = R.id.errorText;
	public static int eye = R.id.eye;
	public static int facebook = R.id.facebook;
	/**
	 * The field names sort alphabetically, not numerically (Four, One, Three, Two), so their
	 * declaration order tells nothing about how the views are arranged.
	 */
	public static int fieldFour = R.id.fieldFour;
	public static int fieldOne = R.id.fieldOne;
	public static int fieldThree = R.id.fieldThree;
	public static int fieldTwo = R.id.fieldTwo;
	/**
	 * The image fields are spread through the list by alphabetical sorting (fifthImage,
	 * fourthImage, secondImage and so on); each still reads its own R.id entry.
	 */
	public static int fifthImage = R.id.fifthImage;
	public static int first = R.id.first;
	public static int firstLabel = R.id.firstLabel;
	public static int footer = R.id.footer;
	public static int footerText = R.id.footerText;
	public static int fourthImage = R.id.fourthImage;
	public static int group = R.id.group;
	public static int helperText = R.id.helperText;
	public static int hint = R.id.hint;
	public static int icon = R.id.icon;
	public static int imageView = R.id.imageView;
	public static int infoSubtitle = R.id.infoSubtitle;
	public static int infoTitle = R.id.infoTitle;
	public static int instagram = R.id.instagram;
	/**
	 * itemAvatar, itemBadge and itemLabel are distinct from avatar, badge and the other label
	 * fields, and read different R.id entries.
	 */
	public static int itemAvatar = R.id.itemAvatar;
	public static int itemBadge = R.id.itemBadge;
	public static int itemLabel = R.id.itemLabel;
	public static int list = R.id.list;
	public static int logo = R.id.logo;
	public static int logoutButton = R.id.logoutButton;
	public static int nameField = R.id.nameField;
	/**
	 * navHostFragment and toggleNavHostFragment, further down, read separate R.id entries; code
	 * that hosts navigation must use the one its layout declares.
	 */
	public static int navHostFragment = R.id.navHostFragment;
	public static int nickname = R.id.nickname;
	public static int passwordField = R.id.passwordField;
	public static int phoneField = R.id.phoneField;
	public static int photo = R.id.photo;
	public static int recyclerView = R.id.recyclerView;
	public static int refreshLayout = R.id.refreshLayout;
	public static int scroll = R.id.scroll;
	public static int second = R.id.second;
	public static int secondImage = R.id.secondImage;
	public static int secondLabel = R.id.secondLabel;
	public static int seventhImage = R.id.seventhImage;
	public static int sixthImage = R.id.sixthImage;
	public static int status = R.id.status;
	public static int submitButton = R.id.submitButton;
	public static int subtitle = R.id.subtitle;
	public static int subtitleText = R.id.subtitleText;
	/**
	 * switch1 to switch6 are six separate R.id reads and sit together only because of the
	 * alphabetical order.
	 */
	public static int switch1 = R.id.switch1;
	public static int switch2 = R.id.switch2;
	public static int switch3 = R.id.switch3;
	public static int switch4 = R.id.switch4;
	public static int switch5 = R.id.switch5;
	public static int switch6 = R.id.switch6;
	public static int tabs = R.id.tabs;
	public static int telegram = R.id.telegram;
	/**
	 * textView, title, titleText and other similar names are separate resources; ids are compared
	 * by int value, so a near-miss name yields a different id.
	 */
	public static int textView = R.id.textView;
	public static int third = R.id.third;
	public static int thirdImage = R.id.thirdImage;
	public static int title = R.id.title;
	public static int titleText = R.id.titleText;
	public static int toggleContainer = R.id.toggleContainer;
	public static int toggleNavHostFragment = R.id.toggleNavHostFragment;
	public static int viewPager = R.id.viewPager;
}
