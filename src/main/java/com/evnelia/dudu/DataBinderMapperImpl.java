/*
 * Maps layout resources to their data-binding classes, and maps back from root-view tags to layout
 * ids. getDataBinder turns a layout resource id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, picks one of four factory methods from that number, and the factory
 * compares the root view's tag with a fixed string before it builds the matching *BindingImpl.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through a map that is only
 * built on first use. All tables are filled once in static initializers and only read afterwards,
 * so the tag literals in the factories must stay identical to the keys of InnerLayoutIdLookup.
 */
package com.evnelia.dudu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hkfycallshow.personality.R;
import com.evnelia.dudu.databinding.ActivityAboutBindingImpl;
import com.evnelia.dudu.databinding.ActivityBindMobileBindingImpl;
import com.evnelia.dudu.databinding.ActivityCallContactBindingImpl;
import com.evnelia.dudu.databinding.ActivityCallPreviewBindingImpl;
import com.evnelia.dudu.databinding.ActivityCallingSimulationBindingImpl;
import com.evnelia.dudu.databinding.ActivityCancelAutoRenewalBindingImpl;
import com.evnelia.dudu.databinding.ActivityCheckMobileBindingImpl;
import com.evnelia.dudu.databinding.ActivityCheckPermissionBindingImpl;
import com.evnelia.dudu.databinding.ActivityContactDetailBindingImpl;
import com.evnelia.dudu.databinding.ActivityDownloadRingBindingImpl;
import com.evnelia.dudu.databinding.ActivityEditorSongSheetBindingImpl;
import com.evnelia.dudu.databinding.ActivityFavoriteBindingImpl;
import com.evnelia.dudu.databinding.ActivityFeedbackBindingImpl;
import com.evnelia.dudu.databinding.ActivityFlashPreviewBindingImpl;
import com.evnelia.dudu.databinding.ActivityHistoryBindingImpl;
import com.evnelia.dudu.databinding.ActivityHomeRingBindingImpl;
import com.evnelia.dudu.databinding.ActivityHotRecommendBindingImpl;
import com.evnelia.dudu.databinding.ActivityImageViewPreviewBindingImpl;
import com.evnelia.dudu.databinding.ActivityLocalRingBindingImpl;
import com.evnelia.dudu.databinding.ActivityLoginBindingImpl;
import com.evnelia.dudu.databinding.ActivityMainBindingImpl;
import com.evnelia.dudu.databinding.ActivityMineBindingImpl;
import com.evnelia.dudu.databinding.ActivityMyRingBillBindingImpl;
import com.evnelia.dudu.databinding.ActivityPermissionGuideNewBindingImpl;
import com.evnelia.dudu.databinding.ActivityPersonBindingImpl;
import com.evnelia.dudu.databinding.ActivityPlayLocalMusicBindingImpl;
import com.evnelia.dudu.databinding.ActivityPlayMusicBindingImpl;
import com.evnelia.dudu.databinding.ActivityRankingListBindingImpl;
import com.evnelia.dudu.databinding.ActivityRecentlyListenedBindingImpl;
import com.evnelia.dudu.databinding.ActivityRingAndCrbtBindingImpl;
import com.evnelia.dudu.databinding.ActivityRingHomeBindingImpl;
import com.evnelia.dudu.databinding.ActivityRingListBindingImpl;
import com.evnelia.dudu.databinding.ActivitySearchBindingImpl;
import com.evnelia.dudu.databinding.ActivitySetBindingImpl;
import com.evnelia.dudu.databinding.ActivitySetPasswordBindingImpl;
import com.evnelia.dudu.databinding.ActivitySetVideoRingelvesBindingImpl;
import com.evnelia.dudu.databinding.ActivitySetWallpagerBindingImpl;
import com.evnelia.dudu.databinding.ActivitySimulationBindingImpl;
import com.evnelia.dudu.databinding.ActivitySleepHistoryBindingImpl;
import com.evnelia.dudu.databinding.ActivitySmsLoginBindingImpl;
import com.evnelia.dudu.databinding.ActivitySongSheetBindingImpl;
import com.evnelia.dudu.databinding.ActivitySplashBindingImpl;
import com.evnelia.dudu.databinding.ActivityVideoBrowseBindingImpl;
import com.evnelia.dudu.databinding.ActivityVipBindingImpl;
import com.evnelia.dudu.databinding.ActivityWallpaperBindingImpl;
import com.evnelia.dudu.databinding.ActivityWebviewBindingImpl;
import com.evnelia.dudu.databinding.ActivityWeekBindingImpl;
import com.evnelia.dudu.databinding.DialogAgreementStrictModeBindingImpl;
import com.evnelia.dudu.databinding.DialogAvatarBindingImpl;
import com.evnelia.dudu.databinding.DialogCameraPermissionTipsBindingImpl;
import com.evnelia.dudu.databinding.DialogCommonListBindingImpl;
import com.evnelia.dudu.databinding.DialogCommonUpdateInfoBindingImpl;
import com.evnelia.dudu.databinding.DialogCreateRingBellBindingImpl;
import com.evnelia.dudu.databinding.DialogDiscountExpiresBindingImpl;
import com.evnelia.dudu.databinding.DialogGuideBindingImpl;
import com.evnelia.dudu.databinding.DialogNicknameBindingImpl;
import com.evnelia.dudu.databinding.DialogPermissionCallShowBindingImpl;
import com.evnelia.dudu.databinding.DialogPermissionContactBindingImpl;
import com.evnelia.dudu.databinding.DialogPermissionContactShowBindingImpl;
import com.evnelia.dudu.databinding.DialogPermissionRingShowBindingImpl;
import com.evnelia.dudu.databinding.DialogPermissionTipsBindingImpl;
import com.evnelia.dudu.databinding.DialogPermissionWallpaperBindingImpl;
import com.evnelia.dudu.databinding.DialogPermissionWallpaperTipsBindingImpl;
import com.evnelia.dudu.databinding.DialogSetCallTypeBindingImpl;
import com.evnelia.dudu.databinding.DialogSetWallpaperTypeBindingImpl;
import com.evnelia.dudu.databinding.DialogSexBindingImpl;
import com.evnelia.dudu.databinding.DialogSleepTimeBindingImpl;
import com.evnelia.dudu.databinding.DialogToSetOpenBindingImpl;
import com.evnelia.dudu.databinding.DialogUnlockVipBindingImpl;
import com.evnelia.dudu.databinding.DialogVipBindingImpl;
import com.evnelia.dudu.databinding.DialogWishBindingImpl;
import com.evnelia.dudu.databinding.DialogYinsiConfirmBindingImpl;
import com.evnelia.dudu.databinding.DialogYinsiNewBindingImpl;
import com.evnelia.dudu.databinding.FlowItemLayoutBindingImpl;
import com.evnelia.dudu.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.evnelia.dudu.databinding.FragmentBottomBarBindingImpl;
import com.evnelia.dudu.databinding.FragmentCallVideoBindingImpl;
import com.evnelia.dudu.databinding.FragmentCallVideoVpBindingImpl;
import com.evnelia.dudu.databinding.FragmentClassifyBindingImpl;
import com.evnelia.dudu.databinding.FragmentClassifyStaticBindingImpl;
import com.evnelia.dudu.databinding.FragmentContactBindingImpl;
import com.evnelia.dudu.databinding.FragmentCrbtBindingImpl;
import com.evnelia.dudu.databinding.FragmentCrbtVpBindingImpl;
import com.evnelia.dudu.databinding.FragmentDemoBindingImpl;
import com.evnelia.dudu.databinding.FragmentDialogContactPermissionsBindingImpl;
import com.evnelia.dudu.databinding.FragmentDialogRingBillBindingImpl;
import com.evnelia.dudu.databinding.FragmentDialogRingListBindingImpl;
import com.evnelia.dudu.databinding.FragmentDialogSetChargeBindingImpl;
import com.evnelia.dudu.databinding.FragmentDialogSetRingBindingImpl;
import com.evnelia.dudu.databinding.FragmentDialogSetSleepTimerBindingImpl;
import com.evnelia.dudu.databinding.FragmentDialogSetTimerBindingImpl;
import com.evnelia.dudu.databinding.FragmentFavoriteRingBindingImpl;
import com.evnelia.dudu.databinding.FragmentFavoriteVideoBindingImpl;
import com.evnelia.dudu.databinding.FragmentHistoryBindingImpl;
import com.evnelia.dudu.databinding.FragmentHistoryVideoBindingImpl;
import com.evnelia.dudu.databinding.FragmentHomeBindingImpl;
import com.evnelia.dudu.databinding.FragmentHomeRingBindingImpl;
import com.evnelia.dudu.databinding.FragmentHomeTabBindingImpl;
import com.evnelia.dudu.databinding.FragmentHomeTabCallBindingImpl;
import com.evnelia.dudu.databinding.FragmentHomeTabPersonalityBindingImpl;
import com.evnelia.dudu.databinding.FragmentHomeVideoBindingImpl;
import com.evnelia.dudu.databinding.FragmentHomeVpBindingImpl;
import com.evnelia.dudu.databinding.FragmentHotRecommendStaticWallpaperBindingImpl;
import com.evnelia.dudu.databinding.FragmentLocalRingBindingImpl;
import com.evnelia.dudu.databinding.FragmentMineBindingImpl;
import com.evnelia.dudu.databinding.FragmentMusicBindingImpl;
import com.evnelia.dudu.databinding.FragmentRankingListBindingImpl;
import com.evnelia.dudu.databinding.FragmentRingBillBindingImpl;
import com.evnelia.dudu.databinding.FragmentRingHistoryBindingImpl;
import com.evnelia.dudu.databinding.FragmentSearchRecommendBindingImpl;
import com.evnelia.dudu.databinding.FragmentSearchResultBindingImpl;
import com.evnelia.dudu.databinding.FragmentSearchRingBindingImpl;
import com.evnelia.dudu.databinding.FragmentSearchVideoBindingImpl;
import com.evnelia.dudu.databinding.FragmentSimulationBindingImpl;
import com.evnelia.dudu.databinding.FragmentTiktokBindingImpl;
import com.evnelia.dudu.databinding.FragmentToolsBindingImpl;
import com.evnelia.dudu.databinding.FragmentVideoBrowseBindingImpl;
import com.evnelia.dudu.databinding.FragmentVideoRingBindingImpl;
import com.evnelia.dudu.databinding.FragmentWallpagerTabBindingImpl;
import com.evnelia.dudu.databinding.FragmentWallpaperBindingImpl;
import com.evnelia.dudu.databinding.FragmentWallpaperVideoBindingImpl;
import com.evnelia.dudu.databinding.HomeTabLayoutBindingImpl;
import com.evnelia.dudu.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.evnelia.dudu.databinding.IncludeTitleBarBindingImpl;
import com.evnelia.dudu.databinding.IncludeTitleBarTrasBindingImpl;
import com.evnelia.dudu.databinding.IncludeTitleBarWhiteBindingImpl;
import com.evnelia.dudu.databinding.ItemActivityRankingListBindingImpl;
import com.evnelia.dudu.databinding.ItemAgreementBindingImpl;
import com.evnelia.dudu.databinding.ItemBellListBindingImpl;
import com.evnelia.dudu.databinding.ItemCallVideoBindingImpl;
import com.evnelia.dudu.databinding.ItemContactBindingImpl;
import com.evnelia.dudu.databinding.ItemCrbtHistoryBindingImpl;
import com.evnelia.dudu.databinding.ItemCrbtTabLayoutBindingImpl;
import com.evnelia.dudu.databinding.ItemCrbtVpBindingImpl;
import com.evnelia.dudu.databinding.ItemDownloadRingBindingImpl;
import com.evnelia.dudu.databinding.ItemFavoriteBindingImpl;
import com.evnelia.dudu.databinding.ItemFavoriteVideoBindingImpl;
import com.evnelia.dudu.databinding.ItemFirstContactBindingImpl;
import com.evnelia.dudu.databinding.ItemHistoryRingBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeBottomCallBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeFragmentBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeLayoutBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeTabBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeTabCallLayoutBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeTabLayoutBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeTabRingLayoutBindingImpl;
import com.evnelia.dudu.databinding.ItemHomeVpBindingImpl;
import com.evnelia.dudu.databinding.ItemHotRecommendBindingImpl;
import com.evnelia.dudu.databinding.ItemHotRecommendStaticWallpaperLayoutBindingImpl;
import com.evnelia.dudu.databinding.ItemHotRecommendTabBindingImpl;
import com.evnelia.dudu.databinding.ItemItemRankingListBindingImpl;
import com.evnelia.dudu.databinding.ItemLocalRingBindingImpl;
import com.evnelia.dudu.databinding.ItemMoreSheetBindingImpl;
import com.evnelia.dudu.databinding.ItemRankListActivityBindingImpl;
import com.evnelia.dudu.databinding.ItemRankingListBindingImpl;
import com.evnelia.dudu.databinding.ItemRecentlyListenedBindingImpl;
import com.evnelia.dudu.databinding.ItemRecentlyMainBindingImpl;
import com.evnelia.dudu.databinding.ItemRingBellBindingImpl;
import com.evnelia.dudu.databinding.ItemRingListBindingImpl;
import com.evnelia.dudu.databinding.ItemSearchDiscoveredBindingImpl;
import com.evnelia.dudu.databinding.ItemSearchHistoryBindingImpl;
import com.evnelia.dudu.databinding.ItemSearchRingBindingImpl;
import com.evnelia.dudu.databinding.ItemSearchVideoBindingImpl;
import com.evnelia.dudu.databinding.ItemSecondContactBindingImpl;
import com.evnelia.dudu.databinding.ItemSetTimerBindingImpl;
import com.evnelia.dudu.databinding.ItemSimpleListTextBindingImpl;
import com.evnelia.dudu.databinding.ItemSleepBindingImpl;
import com.evnelia.dudu.databinding.ItemSongSheetBindingImpl;
import com.evnelia.dudu.databinding.ItemTagBindingImpl;
import com.evnelia.dudu.databinding.ItemVideoMainBindingImpl;
import com.evnelia.dudu.databinding.ItemVipBindingImpl;
import com.evnelia.dudu.databinding.ItemVpLayoutBindingImpl;
import com.evnelia.dudu.databinding.ItemWeekBindingImpl;
import com.evnelia.dudu.databinding.ItemWeekEmojiBindingImpl;
import com.evnelia.dudu.databinding.LayoutBannerBindingImpl;
import com.evnelia.dudu.databinding.MoreBottomSheetDialogBindingImpl;
import com.evnelia.dudu.databinding.PlayBottomSheetDialogBindingImpl;
import com.evnelia.dudu.databinding.SetIncomeCallVideoBottomSheetDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the library's DataBinderMapper queries from three static tables: resource id to internal
 * number, tag string to resource id, and variable id to name. Layouts of library modules are not
 * in these tables. collectDependencies returns their mappers, and the null returns below let a
 * caller that merges mappers try those dependencies for ids this class does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not this module's layout". Value 1 gives (1 - 1) / 50 = 0, so this
   * layout is built by createBindingFirstGroup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * The numbers run without gaps from 1 to 178, in the same order as the static block. That keeps
   * each run of 50 consecutive values inside one factory method.
   */
  private static final int LAYOUT_ACTIVITYBINDMOBILE = 2;

  /**
   * Each constant is used only as a case label and as a value in INTERNAL_LAYOUT_ID_LOOKUP and
   * never leaves this class. Renumbering is possible only if the table, the case labels and the
   * 50-per-group split change together.
   */
  private static final int LAYOUT_ACTIVITYCALLCONTACT = 3;

  /**
   * No two constants may share a value. If two did, the switch holding both labels would not
   * compile, because Java rejects duplicate case labels in one switch.
   */
  private static final int LAYOUT_ACTIVITYCALLPREVIEW = 4;

  /**
   * Case labels must be compile-time constants, which is why these are static final int literals
   * and not values computed while the class loads.
   */
  private static final int LAYOUT_ACTIVITYCALLINGSIMULATION = 5;

  private static final int LAYOUT_ACTIVITYCANCELAUTORENEWAL = 6;

  private static final int LAYOUT_ACTIVITYCHECKMOBILE = 7;

  private static final int LAYOUT_ACTIVITYCHECKPERMISSION = 8;

  private static final int LAYOUT_ACTIVITYCONTACTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDOWNLOADRING = 10;

  private static final int LAYOUT_ACTIVITYEDITORSONGSHEET = 11;

  private static final int LAYOUT_ACTIVITYFAVORITE = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFLASHPREVIEW = 14;

  private static final int LAYOUT_ACTIVITYHISTORY = 15;

  private static final int LAYOUT_ACTIVITYHOMERING = 16;

  private static final int LAYOUT_ACTIVITYHOTRECOMMEND = 17;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYLOCALRING = 19;

  /**
   * Value 20: (20 - 1) / 50 truncates 19 / 50 to 0 in integer division, so the login layout also
   * goes to the first factory.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMINE = 22;

  private static final int LAYOUT_ACTIVITYMYRINGBILL = 23;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDENEW = 24;

  private static final int LAYOUT_ACTIVITYPERSON = 25;

  private static final int LAYOUT_ACTIVITYPLAYLOCALMUSIC = 26;

  private static final int LAYOUT_ACTIVITYPLAYMUSIC = 27;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 28;

  private static final int LAYOUT_ACTIVITYRECENTLYLISTENED = 29;

  private static final int LAYOUT_ACTIVITYRINGANDCRBT = 30;

  private static final int LAYOUT_ACTIVITYRINGHOME = 31;

  private static final int LAYOUT_ACTIVITYRINGLIST = 32;

  private static final int LAYOUT_ACTIVITYSEARCH = 33;

  /**
   * Value 34 for activity_set and 35 for activity_set_password keep the two layouts apart even
   * though their names share a prefix. Only the tag comparison in the factory tells their roots
   * apart.
   */
  private static final int LAYOUT_ACTIVITYSET = 34;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 35;

  private static final int LAYOUT_ACTIVITYSETVIDEORINGELVES = 36;

  private static final int LAYOUT_ACTIVITYSETWALLPAGER = 37;

  private static final int LAYOUT_ACTIVITYSIMULATION = 38;

  private static final int LAYOUT_ACTIVITYSLEEPHISTORY = 39;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 40;

  private static final int LAYOUT_ACTIVITYSONGSHEET = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ACTIVITYVIDEOBROWSE = 43;

  private static final int LAYOUT_ACTIVITYVIP = 44;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 45;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 46;

  /**
   * Value 47, the last activity layout. (47 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYWEEK = 47;

  /**
   * Value 48: (48 - 1) / 50 = 0. So the first three dialog layouts, 48 to 50, are handled together
   * with the activity layouts in the first factory method, not with the other dialogs.
   */
  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 48;

  private static final int LAYOUT_DIALOGAVATAR = 49;

  /**
   * Value 50 is the last id of the first group, since (50 - 1) / 50 truncates 49 / 50 to 0. Its
   * case label therefore has to stay in createBindingFirstGroup.
   */
  private static final int LAYOUT_DIALOGCAMERAPERMISSIONTIPS = 50;

  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1. getDataBinder calls
   * createBindingSecondGroup for this dialog, although the three dialogs just before it are built
   * by the first method.
   */
  private static final int LAYOUT_DIALOGCOMMONLIST = 51;

  private static final int LAYOUT_DIALOGCOMMONUPDATEINFO = 52;

  private static final int LAYOUT_DIALOGCREATERINGBELL = 53;

  private static final int LAYOUT_DIALOGDISCOUNTEXPIRES = 54;

  private static final int LAYOUT_DIALOGGUIDE = 55;

  private static final int LAYOUT_DIALOGNICKNAME = 56;

  private static final int LAYOUT_DIALOGPERMISSIONCALLSHOW = 57;

  private static final int LAYOUT_DIALOGPERMISSIONCONTACT = 58;

  private static final int LAYOUT_DIALOGPERMISSIONCONTACTSHOW = 59;

  private static final int LAYOUT_DIALOGPERMISSIONRINGSHOW = 60;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 61;

  private static final int LAYOUT_DIALOGPERMISSIONWALLPAPER = 62;

  private static final int LAYOUT_DIALOGPERMISSIONWALLPAPERTIPS = 63;

  private static final int LAYOUT_DIALOGSETCALLTYPE = 64;

  private static final int LAYOUT_DIALOGSETWALLPAPERTYPE = 65;

  private static final int LAYOUT_DIALOGSEX = 66;

  private static final int LAYOUT_DIALOGSLEEPTIME = 67;

  private static final int LAYOUT_DIALOGTOSETOPEN = 68;

  private static final int LAYOUT_DIALOGUNLOCKVIP = 69;

  /**
   * Value 70. (70 - 1) / 50 = 1, so this dialog's case sits in the second factory, apart from
   * activity_vip at 44 and item_vip at 171.
   */
  private static final int LAYOUT_DIALOGVIP = 70;

  private static final int LAYOUT_DIALOGWISH = 71;

  private static final int LAYOUT_DIALOGYINSICONFIRM = 72;

  private static final int LAYOUT_DIALOGYINSINEW = 73;

  /**
   * Value 74: (74 - 1) / 50 = 1, still the second group.
   */
  private static final int LAYOUT_FLOWITEMLAYOUT = 74;

  /**
   * Value 75, the first fragment layout. (75 - 1) / 50 = 1, so the fragments up to value 100 share
   * the second factory with most of the dialogs.
   */
  private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 75;

  private static final int LAYOUT_FRAGMENTBOTTOMBAR = 76;

  private static final int LAYOUT_FRAGMENTCALLVIDEO = 77;

  private static final int LAYOUT_FRAGMENTCALLVIDEOVP = 78;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 79;

  private static final int LAYOUT_FRAGMENTCLASSIFYSTATIC = 80;

  private static final int LAYOUT_FRAGMENTCONTACT = 81;

  private static final int LAYOUT_FRAGMENTCRBT = 82;

  private static final int LAYOUT_FRAGMENTCRBTVP = 83;

  private static final int LAYOUT_FRAGMENTDEMO = 84;

  private static final int LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS = 85;

  private static final int LAYOUT_FRAGMENTDIALOGRINGBILL = 86;

  private static final int LAYOUT_FRAGMENTDIALOGRINGLIST = 87;

  private static final int LAYOUT_FRAGMENTDIALOGSETCHARGE = 88;

  private static final int LAYOUT_FRAGMENTDIALOGSETRING = 89;

  private static final int LAYOUT_FRAGMENTDIALOGSETSLEEPTIMER = 90;

  private static final int LAYOUT_FRAGMENTDIALOGSETTIMER = 91;

  private static final int LAYOUT_FRAGMENTFAVORITERING = 92;

  private static final int LAYOUT_FRAGMENTFAVORITEVIDEO = 93;

  private static final int LAYOUT_FRAGMENTHISTORY = 94;

  private static final int LAYOUT_FRAGMENTHISTORYVIDEO = 95;

  private static final int LAYOUT_FRAGMENTHOME = 96;

  private static final int LAYOUT_FRAGMENTHOMERING = 97;

  private static final int LAYOUT_FRAGMENTHOMETAB = 98;

  private static final int LAYOUT_FRAGMENTHOMETABCALL = 99;

  /**
   * Value 100 closes the second group: (100 - 1) / 50 = 1. Value 101 would already give 2.
   */
  private static final int LAYOUT_FRAGMENTHOMETABPERSONALITY = 100;

  /**
   * Value 101: (101 - 1) / 50 = 2. This moves fragment_home_video into createBindingThirdGroup,
   * while fragment_home_tab_personality at 100 stays in the second.
   */
  private static final int LAYOUT_FRAGMENTHOMEVIDEO = 101;

  private static final int LAYOUT_FRAGMENTHOMEVP = 102;

  private static final int LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER = 103;

  private static final int LAYOUT_FRAGMENTLOCALRING = 104;

  private static final int LAYOUT_FRAGMENTMINE = 105;

  private static final int LAYOUT_FRAGMENTMUSIC = 106;

  private static final int LAYOUT_FRAGMENTRANKINGLIST = 107;

  private static final int LAYOUT_FRAGMENTRINGBILL = 108;

  private static final int LAYOUT_FRAGMENTRINGHISTORY = 109;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 110;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 111;

  private static final int LAYOUT_FRAGMENTSEARCHRING = 112;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 113;

  private static final int LAYOUT_FRAGMENTSIMULATION = 114;

  private static final int LAYOUT_FRAGMENTTIKTOK = 115;

  private static final int LAYOUT_FRAGMENTTOOLS = 116;

  private static final int LAYOUT_FRAGMENTVIDEOBROWSE = 117;

  private static final int LAYOUT_FRAGMENTVIDEORING = 118;

  private static final int LAYOUT_FRAGMENTWALLPAGERTAB = 119;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 120;

  private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 121;

  /**
   * Value 122: (122 - 1) / 50 = 2. This is a different layout from fragment_home_tab (98) and
   * item_home_tab_layout (145), and each has its own case and tag.
   */
  private static final int LAYOUT_HOMETABLAYOUT = 122;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 123;

  /**
   * Value 124 for include_title_bar, with 125 and 126 for its two sibling layouts. All three land
   * in the third group.
   */
  private static final int LAYOUT_INCLUDETITLEBAR = 124;

  private static final int LAYOUT_INCLUDETITLEBARTRAS = 125;

  private static final int LAYOUT_INCLUDETITLEBARWHITE = 126;

  /**
   * Value 127, the first item layout. (127 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMACTIVITYRANKINGLIST = 127;

  private static final int LAYOUT_ITEMAGREEMENT = 128;

  private static final int LAYOUT_ITEMBELLLIST = 129;

  private static final int LAYOUT_ITEMCALLVIDEO = 130;

  private static final int LAYOUT_ITEMCONTACT = 131;

  private static final int LAYOUT_ITEMCRBTHISTORY = 132;

  private static final int LAYOUT_ITEMCRBTTABLAYOUT = 133;

  private static final int LAYOUT_ITEMCRBTVP = 134;

  private static final int LAYOUT_ITEMDOWNLOADRING = 135;

  private static final int LAYOUT_ITEMFAVORITE = 136;

  private static final int LAYOUT_ITEMFAVORITEVIDEO = 137;

  private static final int LAYOUT_ITEMFIRSTCONTACT = 138;

  private static final int LAYOUT_ITEMHISTORYRING = 139;

  private static final int LAYOUT_ITEMHOMEBOTTOMCALL = 140;

  private static final int LAYOUT_ITEMHOMEFRAGMENT = 141;

  private static final int LAYOUT_ITEMHOMELAYOUT = 142;

  private static final int LAYOUT_ITEMHOMETAB = 143;

  private static final int LAYOUT_ITEMHOMETABCALLLAYOUT = 144;

  private static final int LAYOUT_ITEMHOMETABLAYOUT = 145;

  private static final int LAYOUT_ITEMHOMETABRINGLAYOUT = 146;

  private static final int LAYOUT_ITEMHOMEVP = 147;

  private static final int LAYOUT_ITEMHOTRECOMMEND = 148;

  private static final int LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT = 149;

  /**
   * Value 150 closes the third group: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMHOTRECOMMENDTAB = 150;

  /**
   * Value 151 opens the fourth group: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMITEMRANKINGLIST = 151;

  private static final int LAYOUT_ITEMLOCALRING = 152;

  private static final int LAYOUT_ITEMMORESHEET = 153;

  private static final int LAYOUT_ITEMRANKLISTACTIVITY = 154;

  /**
   * Value 155: (155 - 1) / 50 = 3. The similarly named layouts at 127, 151 and 154 are separate
   * entries with separate tags.
   */
  private static final int LAYOUT_ITEMRANKINGLIST = 155;

  private static final int LAYOUT_ITEMRECENTLYLISTENED = 156;

  private static final int LAYOUT_ITEMRECENTLYMAIN = 157;

  private static final int LAYOUT_ITEMRINGBELL = 158;

  private static final int LAYOUT_ITEMRINGLIST = 159;

  private static final int LAYOUT_ITEMSEARCHDISCOVERED = 160;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 161;

  private static final int LAYOUT_ITEMSEARCHRING = 162;

  private static final int LAYOUT_ITEMSEARCHVIDEO = 163;

  private static final int LAYOUT_ITEMSECONDCONTACT = 164;

  private static final int LAYOUT_ITEMSETTIMER = 165;

  private static final int LAYOUT_ITEMSIMPLELISTTEXT = 166;

  private static final int LAYOUT_ITEMSLEEP = 167;

  private static final int LAYOUT_ITEMSONGSHEET = 168;

  private static final int LAYOUT_ITEMTAG = 169;

  private static final int LAYOUT_ITEMVIDEOMAIN = 170;

  private static final int LAYOUT_ITEMVIP = 171;

  private static final int LAYOUT_ITEMVPLAYOUT = 172;

  /**
   * Values 173 and 174 are separate layouts whose tags differ only by a suffix. Both fall in the
   * fourth group.
   */
  private static final int LAYOUT_ITEMWEEK = 173;

  private static final int LAYOUT_ITEMWEEKEMOJI = 174;

  private static final int LAYOUT_LAYOUTBANNER = 175;

  private static final int LAYOUT_MOREBOTTOMSHEETDIALOG = 176;

  private static final int LAYOUT_PLAYBOTTOMSHEETDIALOG = 177;

  /**
   * Highest value, equal to the number of entries in both lookup tables. (178 - 1) / 50 = 3, the
   * last case in getDataBinder. Values up to 200 would still give methodIndex 3, but 201 would
   * give 4, which has no case, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG = 178;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The 178 passed in is
   * a capacity hint equal to the number of puts below. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so the order of the puts does not affect lookups, and a missing
   * key reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(178);

  static {
    // Runs once, when the class is initialized, so the table is full before any instance method
    // can read it. R.layout values are plain resource ids with no ordering meaning here; only the
    // pairing of each id with its constant matters. If two lines used the same R.layout key, the
    // later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_contact, LAYOUT_ACTIVITYCALLCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_preview, LAYOUT_ACTIVITYCALLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calling_simulation, LAYOUT_ACTIVITYCALLINGSIMULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_auto_renewal, LAYOUT_ACTIVITYCANCELAUTORENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_mobile, LAYOUT_ACTIVITYCHECKMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_permission, LAYOUT_ACTIVITYCHECKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_detail, LAYOUT_ACTIVITYCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_ring, LAYOUT_ACTIVITYDOWNLOADRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_song_sheet, LAYOUT_ACTIVITYEDITORSONGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_preview, LAYOUT_ACTIVITYFLASHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ring, LAYOUT_ACTIVITYHOMERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_recommend, LAYOUT_ACTIVITYHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_preview, LAYOUT_ACTIVITYIMAGEVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_ring, LAYOUT_ACTIVITYLOCALRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example trace: a root inflated from R.layout.activity_main reads 21 here, (21 - 1) / 50 = 0
    // selects the first factory, and ActivityMainBindingImpl is built only when the root tag is
    // layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_ring_bill, LAYOUT_ACTIVITYMYRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide_new, LAYOUT_ACTIVITYPERMISSIONGUIDENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_local_music, LAYOUT_ACTIVITYPLAYLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_music, LAYOUT_ACTIVITYPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_listened, LAYOUT_ACTIVITYRECENTLYLISTENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ring_and_crbt, LAYOUT_ACTIVITYRINGANDCRBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ring_home, LAYOUT_ACTIVITYRINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ring_list, LAYOUT_ACTIVITYRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_video_ringelves, LAYOUT_ACTIVITYSETVIDEORINGELVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_wallpager, LAYOUT_ACTIVITYSETWALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simulation, LAYOUT_ACTIVITYSIMULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_history, LAYOUT_ACTIVITYSLEEPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_sheet, LAYOUT_ACTIVITYSONGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_browse, LAYOUT_ACTIVITYVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Value 47 is the last activity entry. Like every entry, it needs a matching constant, a case
    // with its tag in the right factory, and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_week, LAYOUT_ACTIVITYWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar, LAYOUT_DIALOGAVATAR);
    // Last entry routed to the first factory: this id maps to 50, and (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_permission_tips, LAYOUT_DIALOGCAMERAPERMISSIONTIPS);
    // First entry routed to the second factory: this id maps to 51, and (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_update_info, LAYOUT_DIALOGCOMMONUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_ring_bell, LAYOUT_DIALOGCREATERINGBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount_expires, LAYOUT_DIALOGDISCOUNTEXPIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nickname, LAYOUT_DIALOGNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_call_show, LAYOUT_DIALOGPERMISSIONCALLSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_contact, LAYOUT_DIALOGPERMISSIONCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_contact_show, LAYOUT_DIALOGPERMISSIONCONTACTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_ring_show, LAYOUT_DIALOGPERMISSIONRINGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_wallpaper, LAYOUT_DIALOGPERMISSIONWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_wallpaper_tips, LAYOUT_DIALOGPERMISSIONWALLPAPERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_call_type, LAYOUT_DIALOGSETCALLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_wallpaper_type, LAYOUT_DIALOGSETWALLPAPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex, LAYOUT_DIALOGSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_time, LAYOUT_DIALOGSLEEPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_to_set_open, LAYOUT_DIALOGTOSETOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_vip, LAYOUT_DIALOGUNLOCKVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wish, LAYOUT_DIALOGWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_confirm, LAYOUT_DIALOGYINSICONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
    // flow_item_layout maps to 74, which gives (74 - 1) / 50 = 1, so its binding is built in
    // createBindingSecondGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_item_layout, LAYOUT_FLOWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_toolbar_view_pager, LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_bar, LAYOUT_FRAGMENTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_video, LAYOUT_FRAGMENTCALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_video_vp, LAYOUT_FRAGMENTCALLVIDEOVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_static, LAYOUT_FRAGMENTCLASSIFYSTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crbt, LAYOUT_FRAGMENTCRBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crbt_vp, LAYOUT_FRAGMENTCRBTVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo, LAYOUT_FRAGMENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_contact_permissions, LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_bill, LAYOUT_FRAGMENTDIALOGRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_list, LAYOUT_FRAGMENTDIALOGRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_charge, LAYOUT_FRAGMENTDIALOGSETCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_ring, LAYOUT_FRAGMENTDIALOGSETRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_sleep_timer, LAYOUT_FRAGMENTDIALOGSETSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_timer, LAYOUT_FRAGMENTDIALOGSETTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_ring, LAYOUT_FRAGMENTFAVORITERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_video, LAYOUT_FRAGMENTFAVORITEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_video, LAYOUT_FRAGMENTHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ring, LAYOUT_FRAGMENTHOMERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_call, LAYOUT_FRAGMENTHOMETABCALL);
    // Last entry of the second group: this id maps to 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_personality, LAYOUT_FRAGMENTHOMETABPERSONALITY);
    // First entry of the third group: this id maps to 101, and (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_video, LAYOUT_FRAGMENTHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_vp, LAYOUT_FRAGMENTHOMEVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_recommend_static_wallpaper, LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_ring, LAYOUT_FRAGMENTLOCALRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_bill, LAYOUT_FRAGMENTRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_history, LAYOUT_FRAGMENTRINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_ring, LAYOUT_FRAGMENTSEARCHRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simulation, LAYOUT_FRAGMENTSIMULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_browse, LAYOUT_FRAGMENTVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_ring, LAYOUT_FRAGMENTVIDEORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpager_tab, LAYOUT_FRAGMENTWALLPAGERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_video, LAYOUT_FRAGMENTWALLPAPERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_layout, LAYOUT_HOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_tras, LAYOUT_INCLUDETITLEBARTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_white, LAYOUT_INCLUDETITLEBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_ranking_list, LAYOUT_ITEMACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bell_list, LAYOUT_ITEMBELLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_video, LAYOUT_ITEMCALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crbt_history, LAYOUT_ITEMCRBTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crbt_tab_layout, LAYOUT_ITEMCRBTTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crbt_vp, LAYOUT_ITEMCRBTVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_ring, LAYOUT_ITEMDOWNLOADRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_video, LAYOUT_ITEMFAVORITEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_contact, LAYOUT_ITEMFIRSTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_ring, LAYOUT_ITEMHISTORYRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_bottom_call, LAYOUT_ITEMHOMEBOTTOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment, LAYOUT_ITEMHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_layout, LAYOUT_ITEMHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_call_layout, LAYOUT_ITEMHOMETABCALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_layout, LAYOUT_ITEMHOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_ring_layout, LAYOUT_ITEMHOMETABRINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_vp, LAYOUT_ITEMHOMEVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_recommend, LAYOUT_ITEMHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_recommend_static_wallpaper_layout, LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT);
    // Last entry of the third group: this id maps to 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_recommend_tab, LAYOUT_ITEMHOTRECOMMENDTAB);
    // First entry of the fourth group: this id maps to 151, and (151 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_ranking_list, LAYOUT_ITEMITEMRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_ring, LAYOUT_ITEMLOCALRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_sheet, LAYOUT_ITEMMORESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_list_activity, LAYOUT_ITEMRANKLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_list, LAYOUT_ITEMRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_listened, LAYOUT_ITEMRECENTLYLISTENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_main, LAYOUT_ITEMRECENTLYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_bell, LAYOUT_ITEMRINGBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_list, LAYOUT_ITEMRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_discovered, LAYOUT_ITEMSEARCHDISCOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ring, LAYOUT_ITEMSEARCHRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_second_contact, LAYOUT_ITEMSECONDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_timer, LAYOUT_ITEMSETTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_list_text, LAYOUT_ITEMSIMPLELISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep, LAYOUT_ITEMSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_sheet, LAYOUT_ITEMSONGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_main, LAYOUT_ITEMVIDEOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vp_layout, LAYOUT_ITEMVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week, LAYOUT_ITEMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_emoji, LAYOUT_ITEMWEEKEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_bottom_sheet_dialog, LAYOUT_MOREBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_bottom_sheet_dialog, LAYOUT_PLAYBOTTOMSHEETDIALOG);
    // 178th and final put. A layout left out of this block reads as 0 in getDataBinder, which then
    // returns null for it without checking its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_income_call_video_bottom_sheet_dialog, LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG);
  }

  /**
   * Returns the mappers of library modules so their layouts can be resolved as well; this class's
   * tables hold only its own module's layouts. Each call builds a new list holding three new
   * mapper instances, and the initial capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper that comes with the base-adapters module of the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of another library module. Ids of layouts compiled in that module are looked up
    // there, not in INTERNAL_LAYOUT_ID_LOOKUP.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Third dependency mapper, for layouts of yet another module. This class's tables hold none of
    // that module's ids.
    result.add(new com.cstools.ali.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root layout in three steps: resource id to internal number, internal number
   * to one of four factory methods, and a tag check inside that method before construction. It
   * throws when a known layout's root has no tag. The factory throws when the tag names another
   * layout or variant. The method returns null when the layout id is unknown here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that the static block never added, such as one from a library module, reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value stored in the table lies between 1 and 178, so this test is false only for ids
    // the table does not contain. Those skip the tag check entirely and fall through to the null
    // return.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view supplied by the caller. Each binding class is chosen by
      // comparing this tag with a fixed string, so the tag must be present before any factory
      // runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant. Throwing here keeps
        // that case from returning null, which would look the same as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: internal number 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, 101 gives 2,
      // and 178 gives 177 / 50 = 3. So the four cases cover 1 to 50, 51 to 100, 101 to 150 and 151
      // to 178.
      switch(methodIndex) {
        case 0: {
          // Internal numbers 1 to 50: every activity layout plus the first three dialogs.
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Internal numbers 51 to 100: the remaining dialogs, flow_item_layout, and the fragments
          // up to fragment_home_tab_personality.
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Internal numbers 101 to 150: the remaining fragment layouts, the tab, include and
          // title-bar layouts, and the first item layouts.
          return createBindingThirdGroup(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Internal numbers 151 to 178, the last 28 layouts. This group is shorter because 178 is
          // not a multiple of 50.
          return createBindingFourthGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // With the current table, this line is reached only when the lookup gave 0. Every stored
    // number falls in cases 0 to 3, and each factory either returns a binding or throws for those
    // numbers.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It returns null for every input:
   * for null or empty arrays, and after the tag check, because no case in this class builds a
   * multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array prevents the views[0] read below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout belongs to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root lacks a tag throws here, just as in the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the early return ends here with null, including known layouts
    // whose first root is tagged.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Null is answered before InnerLayoutIdLookup is touched, so a null tag alone never causes
      // that map to be built.
      return 0;
    }
    // The first call with a non-null tag initializes InnerLayoutIdLookup. The JVM runs a nested
    // class's static block on first use, not when the outer class loads, so the 178 string keys
    // are built only when a tag is actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0; a found Integer is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key without an entry. So convertBrIdToString(0) gives
    // _all, and convertBrIdToString(5), for example, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Factory for internal numbers 1 to 50, called only from getDataBinder after the tag is known to
   * be non-null. internalId is the value from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id. Each
   * case compares the tag with one literal and either builds the binding from the caller's
   * component and view or throws.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      // Trace: R.layout.activity_about looks up to 1, (1 - 1) / 50 = 0 routes here, and only a tag
      // equal to layout/activity_about_0 builds ActivityAboutBindingImpl.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // just compares false and leads to the exception. No cast is attempted.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Throwing instead of returning null keeps a mismatched tag from looking like an unknown
        // layout. The message carries the received tag, so the layout or variant actually inflated
        // can be identified.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDMOBILE: {
        if ("layout/activity_bind_mobile_0".equals(tag)) {
          return new ActivityBindMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLCONTACT: {
        if ("layout/activity_call_contact_0".equals(tag)) {
          return new ActivityCallContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLPREVIEW: {
        if ("layout/activity_call_preview_0".equals(tag)) {
          return new ActivityCallPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_preview is invalid. Received: " + tag);
      }
      // The tags layout/activity_calling_simulation_0 and layout/activity_simulation_0 differ as
      // whole strings, and equals compares whole strings, so neither case accepts the other's
      // root.
      case  LAYOUT_ACTIVITYCALLINGSIMULATION: {
        if ("layout/activity_calling_simulation_0".equals(tag)) {
          return new ActivityCallingSimulationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calling_simulation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELAUTORENEWAL: {
        if ("layout/activity_cancel_auto_renewal_0".equals(tag)) {
          return new ActivityCancelAutoRenewalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_auto_renewal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKMOBILE: {
        if ("layout/activity_check_mobile_0".equals(tag)) {
          return new ActivityCheckMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKPERMISSION: {
        if ("layout/activity_check_permission_0".equals(tag)) {
          return new ActivityCheckPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTDETAIL: {
        if ("layout/activity_contact_detail_0".equals(tag)) {
          return new ActivityContactDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_detail is invalid. Received: " + tag);
      }
      // Value 10. A root tagged layout/activity_download_ring_1 or with any other suffix fails
      // this comparison; only the _0 form is accepted for each layout in this class.
      case  LAYOUT_ACTIVITYDOWNLOADRING: {
        if ("layout/activity_download_ring_0".equals(tag)) {
          return new ActivityDownloadRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITORSONGSHEET: {
        if ("layout/activity_editor_song_sheet_0".equals(tag)) {
          return new ActivityEditorSongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editor_song_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITE: {
        if ("layout/activity_favorite_0".equals(tag)) {
          return new ActivityFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHPREVIEW: {
        if ("layout/activity_flash_preview_0".equals(tag)) {
          return new ActivityFlashPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMERING: {
        if ("layout/activity_home_ring_0".equals(tag)) {
          return new ActivityHomeRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTRECOMMEND: {
        if ("layout/activity_hot_recommend_0".equals(tag)) {
          return new ActivityHotRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWPREVIEW: {
        if ("layout/activity_image_view_preview_0".equals(tag)) {
          return new ActivityImageViewPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALRING: {
        if ("layout/activity_local_ring_0".equals(tag)) {
          return new ActivityLocalRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Value 21. The same tag string is a key in InnerLayoutIdLookup, so getLayoutId on this
      // root's tag returns R.layout.activity_main, which the SparseIntArray maps back to 21.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRINGBILL: {
        if ("layout/activity_my_ring_bill_0".equals(tag)) {
          return new ActivityMyRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONGUIDENEW: {
        if ("layout/activity_permission_guide_new_0".equals(tag)) {
          return new ActivityPermissionGuideNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_guide_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSON: {
        if ("layout/activity_person_0".equals(tag)) {
          return new ActivityPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYLOCALMUSIC: {
        if ("layout/activity_play_local_music_0".equals(tag)) {
          return new ActivityPlayLocalMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_local_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYMUSIC: {
        if ("layout/activity_play_music_0".equals(tag)) {
          return new ActivityPlayMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTLYLISTENED: {
        if ("layout/activity_recently_listened_0".equals(tag)) {
          return new ActivityRecentlyListenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_listened is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRINGANDCRBT: {
        if ("layout/activity_ring_and_crbt_0".equals(tag)) {
          return new ActivityRingAndCrbtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ring_and_crbt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRINGHOME: {
        if ("layout/activity_ring_home_0".equals(tag)) {
          return new ActivityRingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ring_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRINGLIST: {
        if ("layout/activity_ring_list_0".equals(tag)) {
          return new ActivityRingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ring_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Value 34. The tags layout/activity_set_0 and layout/activity_set_password_0 share a
      // prefix, but equals needs the full string. A root tagged layout/activity_set_password_0 but
      // passed with R.layout.activity_set would therefore throw here rather than be built as
      // ActivitySetBindingImpl.
      case  LAYOUT_ACTIVITYSET: {
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETVIDEORINGELVES: {
        if ("layout/activity_set_video_ringelves_0".equals(tag)) {
          return new ActivitySetVideoRingelvesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_video_ringelves is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETWALLPAGER: {
        if ("layout/activity_set_wallpager_0".equals(tag)) {
          return new ActivitySetWallpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_wallpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATION: {
        if ("layout/activity_simulation_0".equals(tag)) {
          return new ActivitySimulationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEPHISTORY: {
        if ("layout/activity_sleep_history_0".equals(tag)) {
          return new ActivitySleepHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSLOGIN: {
        if ("layout/activity_sms_login_0".equals(tag)) {
          return new ActivitySmsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSONGSHEET: {
        if ("layout/activity_song_sheet_0".equals(tag)) {
          return new ActivitySongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOBROWSE: {
        if ("layout/activity_video_browse_0".equals(tag)) {
          return new ActivityVideoBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_browse is invalid. Received: " + tag);
      }
      // Value 44. dialog_vip (70) and item_vip (171) are separate layouts with cases in the second
      // and fourth groups, each checking its own tag.
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLPAPER: {
        if ("layout/activity_wallpaper_0".equals(tag)) {
          return new ActivityWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Value 47, the last activity case. Its tag is unrelated to those of item_week and
      // item_week_emoji in the fourth group.
      case  LAYOUT_ACTIVITYWEEK: {
        if ("layout/activity_week_0".equals(tag)) {
          return new ActivityWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_week is invalid. Received: " + tag);
      }
      // Value 48: (48 - 1) / 50 = 0. That is why this dialog case sits with the activities instead
      // of with the other dialogs in createBindingSecondGroup.
      case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
        if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
          return new DialogAgreementStrictModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAVATAR: {
        if ("layout/dialog_avatar_0".equals(tag)) {
          return new DialogAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_avatar is invalid. Received: " + tag);
      }
      // Value 50, the last label in this switch. The method has exactly one case for each number
      // from 1 to 50.
      case  LAYOUT_DIALOGCAMERAPERMISSIONTIPS: {
        if ("layout/dialog_camera_permission_tips_0".equals(tag)) {
          return new DialogCameraPermissionTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_permission_tips is invalid. Received: " + tag);
      }
    }
    // With the current table every internalId from 1 to 50 has a case above, so getDataBinder
    // never reaches this return. It would only be reached for a number outside that range.
    return null;
  }

  /**
   * Factory for internal numbers 51 to 100. It follows the same rule as the first group: an exact
   * tag match builds the binding, and any other non-null tag throws IllegalArgumentException.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      // Value 51, the smallest number with (n - 1) / 50 = 1.
      case  LAYOUT_DIALOGCOMMONLIST: {
        if ("layout/dialog_common_list_0".equals(tag)) {
          return new DialogCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONUPDATEINFO: {
        if ("layout/dialog_common_update_info_0".equals(tag)) {
          return new DialogCommonUpdateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_update_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATERINGBELL: {
        if ("layout/dialog_create_ring_bell_0".equals(tag)) {
          return new DialogCreateRingBellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_ring_bell is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCOUNTEXPIRES: {
        if ("layout/dialog_discount_expires_0".equals(tag)) {
          return new DialogDiscountExpiresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discount_expires is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUIDE: {
        if ("layout/dialog_guide_0".equals(tag)) {
          return new DialogGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNICKNAME: {
        if ("layout/dialog_nickname_0".equals(tag)) {
          return new DialogNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONCALLSHOW: {
        if ("layout/dialog_permission_call_show_0".equals(tag)) {
          return new DialogPermissionCallShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_call_show is invalid. Received: " + tag);
      }
      // Value 58. The tag layout/dialog_permission_contact_0 is a prefix of the contact-show tag
      // at 59 only up to the suffix. Since equals compares the whole string, each case accepts
      // only its own root.
      case  LAYOUT_DIALOGPERMISSIONCONTACT: {
        if ("layout/dialog_permission_contact_0".equals(tag)) {
          return new DialogPermissionContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONCONTACTSHOW: {
        if ("layout/dialog_permission_contact_show_0".equals(tag)) {
          return new DialogPermissionContactShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_contact_show is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONRINGSHOW: {
        if ("layout/dialog_permission_ring_show_0".equals(tag)) {
          return new DialogPermissionRingShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_ring_show is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONTIPS: {
        if ("layout/dialog_permission_tips_0".equals(tag)) {
          return new DialogPermissionTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONWALLPAPER: {
        if ("layout/dialog_permission_wallpaper_0".equals(tag)) {
          return new DialogPermissionWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_wallpaper is invalid. Received: " + tag);
      }
      // Value 63. This case and dialog_permission_wallpaper at 62 are distinct, and a root of one
      // passed with the other's layout id throws.
      case  LAYOUT_DIALOGPERMISSIONWALLPAPERTIPS: {
        if ("layout/dialog_permission_wallpaper_tips_0".equals(tag)) {
          return new DialogPermissionWallpaperTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_wallpaper_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETCALLTYPE: {
        if ("layout/dialog_set_call_type_0".equals(tag)) {
          return new DialogSetCallTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_call_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETWALLPAPERTYPE: {
        if ("layout/dialog_set_wallpaper_type_0".equals(tag)) {
          return new DialogSetWallpaperTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_wallpaper_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEX: {
        if ("layout/dialog_sex_0".equals(tag)) {
          return new DialogSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSLEEPTIME: {
        if ("layout/dialog_sleep_time_0".equals(tag)) {
          return new DialogSleepTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sleep_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOSETOPEN: {
        if ("layout/dialog_to_set_open_0".equals(tag)) {
          return new DialogToSetOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_to_set_open is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLOCKVIP: {
        if ("layout/dialog_unlock_vip_0".equals(tag)) {
          return new DialogUnlockVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIP: {
        if ("layout/dialog_vip_0".equals(tag)) {
          return new DialogVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWISH: {
        if ("layout/dialog_wish_0".equals(tag)) {
          return new DialogWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYINSICONFIRM: {
        if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
          return new DialogYinsiConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYINSINEW: {
        if ("layout/dialog_yinsi_new_0".equals(tag)) {
          return new DialogYinsiNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
      }
      // Value 74: (74 - 1) / 50 = 1. This item layout is built here, not in the fourth group where
      // most item layouts are.
      case  LAYOUT_FLOWITEMLAYOUT: {
        if ("layout/flow_item_layout_0".equals(tag)) {
          return new FlowItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flow_item_layout is invalid. Received: " + tag);
      }
      // Value 75, the first fragment case.
      case  LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER: {
        if ("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
          return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMBAR: {
        if ("layout/fragment_bottom_bar_0".equals(tag)) {
          return new FragmentBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLVIDEO: {
        if ("layout/fragment_call_video_0".equals(tag)) {
          return new FragmentCallVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLVIDEOVP: {
        if ("layout/fragment_call_video_vp_0".equals(tag)) {
          return new FragmentCallVideoVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFY: {
        if ("layout/fragment_classify_0".equals(tag)) {
          return new FragmentClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFYSTATIC: {
        if ("layout/fragment_classify_static_0".equals(tag)) {
          return new FragmentClassifyStaticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_static is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCRBT: {
        if ("layout/fragment_crbt_0".equals(tag)) {
          return new FragmentCrbtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crbt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCRBTVP: {
        if ("layout/fragment_crbt_vp_0".equals(tag)) {
          return new FragmentCrbtVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crbt_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEMO: {
        if ("layout/fragment_demo_0".equals(tag)) {
          return new FragmentDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS: {
        if ("layout/fragment_dialog_contact_permissions_0".equals(tag)) {
          return new FragmentDialogContactPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_contact_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRINGBILL: {
        if ("layout/fragment_dialog_ring_bill_0".equals(tag)) {
          return new FragmentDialogRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRINGLIST: {
        if ("layout/fragment_dialog_ring_list_0".equals(tag)) {
          return new FragmentDialogRingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_ring_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETCHARGE: {
        if ("layout/fragment_dialog_set_charge_0".equals(tag)) {
          return new FragmentDialogSetChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETRING: {
        if ("layout/fragment_dialog_set_ring_0".equals(tag)) {
          return new FragmentDialogSetRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETSLEEPTIMER: {
        if ("layout/fragment_dialog_set_sleep_timer_0".equals(tag)) {
          return new FragmentDialogSetSleepTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_sleep_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETTIMER: {
        if ("layout/fragment_dialog_set_timer_0".equals(tag)) {
          return new FragmentDialogSetTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITERING: {
        if ("layout/fragment_favorite_ring_0".equals(tag)) {
          return new FragmentFavoriteRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEVIDEO: {
        if ("layout/fragment_favorite_video_0".equals(tag)) {
          return new FragmentFavoriteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_video is invalid. Received: " + tag);
      }
      // Value 94. fragment_history_video at 95 has its own tag, so the longer name never matches
      // this literal.
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYVIDEO: {
        if ("layout/fragment_history_video_0".equals(tag)) {
          return new FragmentHistoryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMERING: {
        if ("layout/fragment_home_ring_0".equals(tag)) {
          return new FragmentHomeRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETABCALL: {
        if ("layout/fragment_home_tab_call_0".equals(tag)) {
          return new FragmentHomeTabCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab_call is invalid. Received: " + tag);
      }
      // Value 100, the last label in this switch. The method has one case for each number from 51
      // to 100.
      case  LAYOUT_FRAGMENTHOMETABPERSONALITY: {
        if ("layout/fragment_home_tab_personality_0".equals(tag)) {
          return new FragmentHomeTabPersonalityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab_personality is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 100 has a case above, so this return is reached only for a number
    // outside that range.
    return null;
  }

  /**
   * Factory for internal numbers 101 to 150. It has the same compare-or-throw structure as the
   * other three factories.
   */
  private final ViewDataBinding createBindingThirdGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      // Value 101, the smallest number with (n - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTHOMEVIDEO: {
        if ("layout/fragment_home_video_0".equals(tag)) {
          return new FragmentHomeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEVP: {
        if ("layout/fragment_home_vp_0".equals(tag)) {
          return new FragmentHomeVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER: {
        if ("layout/fragment_hot_recommend_static_wallpaper_0".equals(tag)) {
          return new FragmentHotRecommendStaticWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_recommend_static_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALRING: {
        if ("layout/fragment_local_ring_0".equals(tag)) {
          return new FragmentLocalRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSIC: {
        if ("layout/fragment_music_0".equals(tag)) {
          return new FragmentMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKINGLIST: {
        if ("layout/fragment_ranking_list_0".equals(tag)) {
          return new FragmentRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGBILL: {
        if ("layout/fragment_ring_bill_0".equals(tag)) {
          return new FragmentRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGHISTORY: {
        if ("layout/fragment_ring_history_0".equals(tag)) {
          return new FragmentRingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
        if ("layout/fragment_search_recommend_0".equals(tag)) {
          return new FragmentSearchRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRING: {
        if ("layout/fragment_search_ring_0".equals(tag)) {
          return new FragmentSearchRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVIDEO: {
        if ("layout/fragment_search_video_0".equals(tag)) {
          return new FragmentSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMULATION: {
        if ("layout/fragment_simulation_0".equals(tag)) {
          return new FragmentSimulationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simulation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIKTOK: {
        if ("layout/fragment_tiktok_0".equals(tag)) {
          return new FragmentTiktokBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new FragmentToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOBROWSE: {
        if ("layout/fragment_video_browse_0".equals(tag)) {
          return new FragmentVideoBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORING: {
        if ("layout/fragment_video_ring_0".equals(tag)) {
          return new FragmentVideoRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLPAGERTAB: {
        if ("layout/fragment_wallpager_tab_0".equals(tag)) {
          return new FragmentWallpagerTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpager_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLPAPER: {
        if ("layout/fragment_wallpaper_0".equals(tag)) {
          return new FragmentWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLPAPERVIDEO: {
        if ("layout/fragment_wallpaper_video_0".equals(tag)) {
          return new FragmentWallpaperVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
      }
      // Value 122. fragment_home_tab (98) and item_home_tab_layout (145) are separate cases, each
      // with its own full tag string.
      case  LAYOUT_HOMETABLAYOUT: {
        if ("layout/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
        if ("layout/include_splash_layout_loading_0".equals(tag)) {
          return new IncludeSplashLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
      }
      // Value 124. The tras and white title-bar layouts at 125 and 126 have longer tags, so they
      // never satisfy this comparison.
      case  LAYOUT_INCLUDETITLEBAR: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBARTRAS: {
        if ("layout/include_title_bar_tras_0".equals(tag)) {
          return new IncludeTitleBarTrasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_tras is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBARWHITE: {
        if ("layout/include_title_bar_white_0".equals(tag)) {
          return new IncludeTitleBarWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
      }
      // Value 127, the first item case, built here and not in the fourth group, because (127 - 1)
      // / 50 = 2.
      case  LAYOUT_ITEMACTIVITYRANKINGLIST: {
        if ("layout/item_activity_ranking_list_0".equals(tag)) {
          return new ItemActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGREEMENT: {
        if ("layout/item_agreement_0".equals(tag)) {
          return new ItemAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBELLLIST: {
        if ("layout/item_bell_list_0".equals(tag)) {
          return new ItemBellListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bell_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLVIDEO: {
        if ("layout/item_call_video_0".equals(tag)) {
          return new ItemCallVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACT: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ItemContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRBTHISTORY: {
        if ("layout/item_crbt_history_0".equals(tag)) {
          return new ItemCrbtHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crbt_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRBTTABLAYOUT: {
        if ("layout/item_crbt_tab_layout_0".equals(tag)) {
          return new ItemCrbtTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crbt_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRBTVP: {
        if ("layout/item_crbt_vp_0".equals(tag)) {
          return new ItemCrbtVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crbt_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADRING: {
        if ("layout/item_download_ring_0".equals(tag)) {
          return new ItemDownloadRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ItemFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEVIDEO: {
        if ("layout/item_favorite_video_0".equals(tag)) {
          return new ItemFavoriteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTCONTACT: {
        if ("layout/item_first_contact_0".equals(tag)) {
          return new ItemFirstContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYRING: {
        if ("layout/item_history_ring_0".equals(tag)) {
          return new ItemHistoryRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBOTTOMCALL: {
        if ("layout/item_home_bottom_call_0".equals(tag)) {
          return new ItemHomeBottomCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_bottom_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFRAGMENT: {
        if ("layout/item_home_fragment_0".equals(tag)) {
          return new ItemHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELAYOUT: {
        if ("layout/item_home_layout_0".equals(tag)) {
          return new ItemHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETAB: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new ItemHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETABCALLLAYOUT: {
        if ("layout/item_home_tab_call_layout_0".equals(tag)) {
          return new ItemHomeTabCallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab_call_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETABLAYOUT: {
        if ("layout/item_home_tab_layout_0".equals(tag)) {
          return new ItemHomeTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETABRINGLAYOUT: {
        if ("layout/item_home_tab_ring_layout_0".equals(tag)) {
          return new ItemHomeTabRingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab_ring_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEVP: {
        if ("layout/item_home_vp_0".equals(tag)) {
          return new ItemHomeVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTRECOMMEND: {
        if ("layout/item_hot_recommend_0".equals(tag)) {
          return new ItemHotRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT: {
        if ("layout/item_hot_recommend_static_wallpaper_layout_0".equals(tag)) {
          return new ItemHotRecommendStaticWallpaperLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_recommend_static_wallpaper_layout is invalid. Received: " + tag);
      }
      // Value 150, the last label in this switch. The method has one case for each number from 101
      // to 150.
      case  LAYOUT_ITEMHOTRECOMMENDTAB: {
        if ("layout/item_hot_recommend_tab_0".equals(tag)) {
          return new ItemHotRecommendTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_recommend_tab is invalid. Received: " + tag);
      }
    }
    // Every number from 101 to 150 has a case above, so this return is reached only for a number
    // outside that range.
    return null;
  }

  /**
   * Factory for internal numbers 151 to 178, 28 cases in all. A new layout numbered 179 to 200
   * would also be routed here and would need its case in this switch.
   */
  private final ViewDataBinding createBindingFourthGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      // Value 151, the smallest number with (n - 1) / 50 = 3.
      case  LAYOUT_ITEMITEMRANKINGLIST: {
        if ("layout/item_item_ranking_list_0".equals(tag)) {
          return new ItemItemRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_item_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALRING: {
        if ("layout/item_local_ring_0".equals(tag)) {
          return new ItemLocalRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORESHEET: {
        if ("layout/item_more_sheet_0".equals(tag)) {
          return new ItemMoreSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKLISTACTIVITY: {
        if ("layout/item_rank_list_activity_0".equals(tag)) {
          return new ItemRankListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_list_activity is invalid. Received: " + tag);
      }
      // Value 155. Its tag differs from those at 127, 151 and 154 even though the names overlap,
      // and only the exact string layout/item_ranking_list_0 builds ItemRankingListBindingImpl.
      case  LAYOUT_ITEMRANKINGLIST: {
        if ("layout/item_ranking_list_0".equals(tag)) {
          return new ItemRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYLISTENED: {
        if ("layout/item_recently_listened_0".equals(tag)) {
          return new ItemRecentlyListenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_listened is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYMAIN: {
        if ("layout/item_recently_main_0".equals(tag)) {
          return new ItemRecentlyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGBELL: {
        if ("layout/item_ring_bell_0".equals(tag)) {
          return new ItemRingBellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_bell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGLIST: {
        if ("layout/item_ring_list_0".equals(tag)) {
          return new ItemRingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHDISCOVERED: {
        if ("layout/item_search_discovered_0".equals(tag)) {
          return new ItemSearchDiscoveredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_discovered is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRING: {
        if ("layout/item_search_ring_0".equals(tag)) {
          return new ItemSearchRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHVIDEO: {
        if ("layout/item_search_video_0".equals(tag)) {
          return new ItemSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECONDCONTACT: {
        if ("layout/item_second_contact_0".equals(tag)) {
          return new ItemSecondContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_second_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTIMER: {
        if ("layout/item_set_timer_0".equals(tag)) {
          return new ItemSetTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLELISTTEXT: {
        if ("layout/item_simple_list_text_0".equals(tag)) {
          return new ItemSimpleListTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_list_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSLEEP: {
        if ("layout/item_sleep_0".equals(tag)) {
          return new ItemSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSONGSHEET: {
        if ("layout/item_song_sheet_0".equals(tag)) {
          return new ItemSongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_song_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOMAIN: {
        if ("layout/item_video_main_0".equals(tag)) {
          return new ItemVideoMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIP: {
        if ("layout/item_vip_0".equals(tag)) {
          return new ItemVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVPLAYOUT: {
        if ("layout/item_vp_layout_0".equals(tag)) {
          return new ItemVpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vp_layout is invalid. Received: " + tag);
      }
      // Value 173. item_week_emoji at 174 has a longer tag, so equals keeps the two apart.
      case  LAYOUT_ITEMWEEK: {
        if ("layout/item_week_0".equals(tag)) {
          return new ItemWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKEMOJI: {
        if ("layout/item_week_emoji_0".equals(tag)) {
          return new ItemWeekEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_week_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNER: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREBOTTOMSHEETDIALOG: {
        if ("layout/more_bottom_sheet_dialog_0".equals(tag)) {
          return new MoreBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBOTTOMSHEETDIALOG: {
        if ("layout/play_bottom_sheet_dialog_0".equals(tag)) {
          return new PlayBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Value 178, the last label in this switch and the highest number in the class.
      case  LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG: {
        if ("layout/set_income_call_video_bottom_sheet_dialog_0".equals(tag)) {
          return new SetIncomeCallVideoBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_income_call_video_bottom_sheet_dialog is invalid. Received: " + tag);
      }
    }
    // Every number from 151 to 178 has a case above, so this return is reached only for a number
    // outside that range.
    return null;
  }

  /**
   * Holds the names of binding-variable ids. It is a nested class, so its table is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with the name _all. No other id is added anywhere in this class.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps full tag strings to R.layout ids for getLayoutId. Its keys must equal the string literals
   * in the four factory methods character for character, or a tag accepted by a factory would give
   * 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity hint of 178, the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(178);

    static {
      // Round trip: getLayoutId("layout/activity_about_0") returns R.layout.activity_about, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, the number whose case accepts the same string.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // Keys are whole tag strings, including the layout/ prefix and the _0 suffix.
      // getLayoutId("activity_bind_mobile") without them returns 0.
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_call_contact_0", R.layout.activity_call_contact);
      sKeys.put("layout/activity_call_preview_0", R.layout.activity_call_preview);
      sKeys.put("layout/activity_calling_simulation_0", R.layout.activity_calling_simulation);
      sKeys.put("layout/activity_cancel_auto_renewal_0", R.layout.activity_cancel_auto_renewal);
      sKeys.put("layout/activity_check_mobile_0", R.layout.activity_check_mobile);
      sKeys.put("layout/activity_check_permission_0", R.layout.activity_check_permission);
      sKeys.put("layout/activity_contact_detail_0", R.layout.activity_contact_detail);
      sKeys.put("layout/activity_download_ring_0", R.layout.activity_download_ring);
      sKeys.put("layout/activity_editor_song_sheet_0", R.layout.activity_editor_song_sheet);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_flash_preview_0", R.layout.activity_flash_preview);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_home_ring_0", R.layout.activity_home_ring);
      sKeys.put("layout/activity_hot_recommend_0", R.layout.activity_hot_recommend);
      sKeys.put("layout/activity_image_view_preview_0", R.layout.activity_image_view_preview);
      sKeys.put("layout/activity_local_ring_0", R.layout.activity_local_ring);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_my_ring_bill_0", R.layout.activity_my_ring_bill);
      sKeys.put("layout/activity_permission_guide_new_0", R.layout.activity_permission_guide_new);
      sKeys.put("layout/activity_person_0", R.layout.activity_person);
      sKeys.put("layout/activity_play_local_music_0", R.layout.activity_play_local_music);
      sKeys.put("layout/activity_play_music_0", R.layout.activity_play_music);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_recently_listened_0", R.layout.activity_recently_listened);
      sKeys.put("layout/activity_ring_and_crbt_0", R.layout.activity_ring_and_crbt);
      sKeys.put("layout/activity_ring_home_0", R.layout.activity_ring_home);
      sKeys.put("layout/activity_ring_list_0", R.layout.activity_ring_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      // A later put with an equal key would replace this value. layout/activity_set_0 and
      // layout/activity_set_password_0 are distinct keys, so both remain.
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_set_video_ringelves_0", R.layout.activity_set_video_ringelves);
      sKeys.put("layout/activity_set_wallpager_0", R.layout.activity_set_wallpager);
      sKeys.put("layout/activity_simulation_0", R.layout.activity_simulation);
      sKeys.put("layout/activity_sleep_history_0", R.layout.activity_sleep_history);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_song_sheet_0", R.layout.activity_song_sheet);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_browse_0", R.layout.activity_video_browse);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_wallpaper_0", R.layout.activity_wallpaper);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_week_0", R.layout.activity_week);
      sKeys.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      sKeys.put("layout/dialog_avatar_0", R.layout.dialog_avatar);
      // The last key whose layout is built in the first factory. This map itself has no grouping;
      // it is a single flat lookup.
      sKeys.put("layout/dialog_camera_permission_tips_0", R.layout.dialog_camera_permission_tips);
      sKeys.put("layout/dialog_common_list_0", R.layout.dialog_common_list);
      sKeys.put("layout/dialog_common_update_info_0", R.layout.dialog_common_update_info);
      sKeys.put("layout/dialog_create_ring_bell_0", R.layout.dialog_create_ring_bell);
      sKeys.put("layout/dialog_discount_expires_0", R.layout.dialog_discount_expires);
      sKeys.put("layout/dialog_guide_0", R.layout.dialog_guide);
      sKeys.put("layout/dialog_nickname_0", R.layout.dialog_nickname);
      sKeys.put("layout/dialog_permission_call_show_0", R.layout.dialog_permission_call_show);
      sKeys.put("layout/dialog_permission_contact_0", R.layout.dialog_permission_contact);
      sKeys.put("layout/dialog_permission_contact_show_0", R.layout.dialog_permission_contact_show);
      sKeys.put("layout/dialog_permission_ring_show_0", R.layout.dialog_permission_ring_show);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_permission_wallpaper_0", R.layout.dialog_permission_wallpaper);
      sKeys.put("layout/dialog_permission_wallpaper_tips_0", R.layout.dialog_permission_wallpaper_tips);
      sKeys.put("layout/dialog_set_call_type_0", R.layout.dialog_set_call_type);
      sKeys.put("layout/dialog_set_wallpaper_type_0", R.layout.dialog_set_wallpaper_type);
      sKeys.put("layout/dialog_sex_0", R.layout.dialog_sex);
      sKeys.put("layout/dialog_sleep_time_0", R.layout.dialog_sleep_time);
      sKeys.put("layout/dialog_to_set_open_0", R.layout.dialog_to_set_open);
      sKeys.put("layout/dialog_unlock_vip_0", R.layout.dialog_unlock_vip);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/dialog_wish_0", R.layout.dialog_wish);
      sKeys.put("layout/dialog_yinsi_confirm_0", R.layout.dialog_yinsi_confirm);
      sKeys.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      sKeys.put("layout/flow_item_layout_0", R.layout.flow_item_layout);
      sKeys.put("layout/fragment_base_toolbar_view_pager_0", R.layout.fragment_base_toolbar_view_pager);
      sKeys.put("layout/fragment_bottom_bar_0", R.layout.fragment_bottom_bar);
      sKeys.put("layout/fragment_call_video_0", R.layout.fragment_call_video);
      sKeys.put("layout/fragment_call_video_vp_0", R.layout.fragment_call_video_vp);
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_classify_static_0", R.layout.fragment_classify_static);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_crbt_0", R.layout.fragment_crbt);
      sKeys.put("layout/fragment_crbt_vp_0", R.layout.fragment_crbt_vp);
      sKeys.put("layout/fragment_demo_0", R.layout.fragment_demo);
      sKeys.put("layout/fragment_dialog_contact_permissions_0", R.layout.fragment_dialog_contact_permissions);
      sKeys.put("layout/fragment_dialog_ring_bill_0", R.layout.fragment_dialog_ring_bill);
      sKeys.put("layout/fragment_dialog_ring_list_0", R.layout.fragment_dialog_ring_list);
      sKeys.put("layout/fragment_dialog_set_charge_0", R.layout.fragment_dialog_set_charge);
      sKeys.put("layout/fragment_dialog_set_ring_0", R.layout.fragment_dialog_set_ring);
      sKeys.put("layout/fragment_dialog_set_sleep_timer_0", R.layout.fragment_dialog_set_sleep_timer);
      sKeys.put("layout/fragment_dialog_set_timer_0", R.layout.fragment_dialog_set_timer);
      sKeys.put("layout/fragment_favorite_ring_0", R.layout.fragment_favorite_ring);
      sKeys.put("layout/fragment_favorite_video_0", R.layout.fragment_favorite_video);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_video_0", R.layout.fragment_history_video);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_ring_0", R.layout.fragment_home_ring);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_home_tab_call_0", R.layout.fragment_home_tab_call);
      sKeys.put("layout/fragment_home_tab_personality_0", R.layout.fragment_home_tab_personality);
      sKeys.put("layout/fragment_home_video_0", R.layout.fragment_home_video);
      sKeys.put("layout/fragment_home_vp_0", R.layout.fragment_home_vp);
      sKeys.put("layout/fragment_hot_recommend_static_wallpaper_0", R.layout.fragment_hot_recommend_static_wallpaper);
      sKeys.put("layout/fragment_local_ring_0", R.layout.fragment_local_ring);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_ring_bill_0", R.layout.fragment_ring_bill);
      sKeys.put("layout/fragment_ring_history_0", R.layout.fragment_ring_history);
      sKeys.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_ring_0", R.layout.fragment_search_ring);
      sKeys.put("layout/fragment_search_video_0", R.layout.fragment_search_video);
      sKeys.put("layout/fragment_simulation_0", R.layout.fragment_simulation);
      sKeys.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      sKeys.put("layout/fragment_video_browse_0", R.layout.fragment_video_browse);
      sKeys.put("layout/fragment_video_ring_0", R.layout.fragment_video_ring);
      sKeys.put("layout/fragment_wallpager_tab_0", R.layout.fragment_wallpager_tab);
      sKeys.put("layout/fragment_wallpaper_0", R.layout.fragment_wallpaper);
      sKeys.put("layout/fragment_wallpaper_video_0", R.layout.fragment_wallpaper_video);
      sKeys.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      // Three separate keys for the three title-bar layouts, each resolving to its own resource
      // id.
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_tras_0", R.layout.include_title_bar_tras);
      sKeys.put("layout/include_title_bar_white_0", R.layout.include_title_bar_white);
      sKeys.put("layout/item_activity_ranking_list_0", R.layout.item_activity_ranking_list);
      sKeys.put("layout/item_agreement_0", R.layout.item_agreement);
      sKeys.put("layout/item_bell_list_0", R.layout.item_bell_list);
      sKeys.put("layout/item_call_video_0", R.layout.item_call_video);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_crbt_history_0", R.layout.item_crbt_history);
      sKeys.put("layout/item_crbt_tab_layout_0", R.layout.item_crbt_tab_layout);
      sKeys.put("layout/item_crbt_vp_0", R.layout.item_crbt_vp);
      sKeys.put("layout/item_download_ring_0", R.layout.item_download_ring);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_favorite_video_0", R.layout.item_favorite_video);
      sKeys.put("layout/item_first_contact_0", R.layout.item_first_contact);
      sKeys.put("layout/item_history_ring_0", R.layout.item_history_ring);
      sKeys.put("layout/item_home_bottom_call_0", R.layout.item_home_bottom_call);
      sKeys.put("layout/item_home_fragment_0", R.layout.item_home_fragment);
      sKeys.put("layout/item_home_layout_0", R.layout.item_home_layout);
      sKeys.put("layout/item_home_tab_0", R.layout.item_home_tab);
      sKeys.put("layout/item_home_tab_call_layout_0", R.layout.item_home_tab_call_layout);
      sKeys.put("layout/item_home_tab_layout_0", R.layout.item_home_tab_layout);
      sKeys.put("layout/item_home_tab_ring_layout_0", R.layout.item_home_tab_ring_layout);
      sKeys.put("layout/item_home_vp_0", R.layout.item_home_vp);
      sKeys.put("layout/item_hot_recommend_0", R.layout.item_hot_recommend);
      sKeys.put("layout/item_hot_recommend_static_wallpaper_layout_0", R.layout.item_hot_recommend_static_wallpaper_layout);
      sKeys.put("layout/item_hot_recommend_tab_0", R.layout.item_hot_recommend_tab);
      sKeys.put("layout/item_item_ranking_list_0", R.layout.item_item_ranking_list);
      sKeys.put("layout/item_local_ring_0", R.layout.item_local_ring);
      sKeys.put("layout/item_more_sheet_0", R.layout.item_more_sheet);
      sKeys.put("layout/item_rank_list_activity_0", R.layout.item_rank_list_activity);
      sKeys.put("layout/item_ranking_list_0", R.layout.item_ranking_list);
      sKeys.put("layout/item_recently_listened_0", R.layout.item_recently_listened);
      sKeys.put("layout/item_recently_main_0", R.layout.item_recently_main);
      sKeys.put("layout/item_ring_bell_0", R.layout.item_ring_bell);
      sKeys.put("layout/item_ring_list_0", R.layout.item_ring_list);
      sKeys.put("layout/item_search_discovered_0", R.layout.item_search_discovered);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_search_ring_0", R.layout.item_search_ring);
      sKeys.put("layout/item_search_video_0", R.layout.item_search_video);
      sKeys.put("layout/item_second_contact_0", R.layout.item_second_contact);
      sKeys.put("layout/item_set_timer_0", R.layout.item_set_timer);
      sKeys.put("layout/item_simple_list_text_0", R.layout.item_simple_list_text);
      sKeys.put("layout/item_sleep_0", R.layout.item_sleep);
      sKeys.put("layout/item_song_sheet_0", R.layout.item_song_sheet);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/item_video_main_0", R.layout.item_video_main);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/item_vp_layout_0", R.layout.item_vp_layout);
      sKeys.put("layout/item_week_0", R.layout.item_week);
      sKeys.put("layout/item_week_emoji_0", R.layout.item_week_emoji);
      sKeys.put("layout/layout_banner_0", R.layout.layout_banner);
      sKeys.put("layout/more_bottom_sheet_dialog_0", R.layout.more_bottom_sheet_dialog);
      sKeys.put("layout/play_bottom_sheet_dialog_0", R.layout.play_bottom_sheet_dialog);
      // 178th and final entry. This map and INTERNAL_LAYOUT_ID_LOOKUP cover the same 178 layouts,
      // so for every key here, getLayoutId followed by the SparseIntArray lookup yields a number
      // from 1 to 178.
      sKeys.put("layout/set_income_call_video_bottom_sheet_dialog_0", R.layout.set_income_call_video_bottom_sheet_dialog);
    }
  }
}
