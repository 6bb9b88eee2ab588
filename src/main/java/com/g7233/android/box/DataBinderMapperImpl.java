/*
 * Turns Android layout resource ids and root-view tags into concrete data-binding objects, and
 * answers the reverse lookups that a DataBinderMapper must provide. A binding request starts with
 * a layout id, which INTERNAL_LAYOUT_ID_LOOKUP narrows to a small positive constant. A switch on
 * that constant then checks the root view's tag string and, if it matches, constructs the matching
 * BindingImpl class. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a binding-variable id into its property name
 * through InnerBrLookup. All three tables are static, filled once in static initializers and only
 * read afterwards, and the tag literals in the switch must match the keys of InnerLayoutIdLookup
 * exactly.
 */
package com.g7233.android.box;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.databinding.ActivityAgreementBindingImpl;
import com.g7233.android.box.databinding.ActivityCommonBindingImpl;
import com.g7233.android.box.databinding.ActivityGameDetailBindingImpl;
import com.g7233.android.box.databinding.ActivityImageGalleryBindingImpl;
import com.g7233.android.box.databinding.ActivityLoginBindingImpl;
import com.g7233.android.box.databinding.ActivityMainBindingImpl;
import com.g7233.android.box.databinding.ActivitySearchBindingImpl;
import com.g7233.android.box.databinding.ActivitySplashBindingImpl;
import com.g7233.android.box.databinding.DialogLoginSuccessBindingImpl;
import com.g7233.android.box.databinding.FragmentAboutBindingImpl;
import com.g7233.android.box.databinding.FragmentBindAccountBindingImpl;
import com.g7233.android.box.databinding.FragmentCategoryBindingImpl;
import com.g7233.android.box.databinding.FragmentCategoryListBindingImpl;
import com.g7233.android.box.databinding.FragmentCoinShopBindingImpl;
import com.g7233.android.box.databinding.FragmentCoinShopDetailBindingImpl;
import com.g7233.android.box.databinding.FragmentCommentDetailBindingImpl;
import com.g7233.android.box.databinding.FragmentCommentsBindingImpl;
import com.g7233.android.box.databinding.FragmentDestroyAccountBindingImpl;
import com.g7233.android.box.databinding.FragmentDownloadsBindingImpl;
import com.g7233.android.box.databinding.FragmentFavListBindingImpl;
import com.g7233.android.box.databinding.FragmentForumDetailBindingImpl;
import com.g7233.android.box.databinding.FragmentForumDonateRecordsBindingImpl;
import com.g7233.android.box.databinding.FragmentForumHomeBindingImpl;
import com.g7233.android.box.databinding.FragmentForumOwnerDetailBindingImpl;
import com.g7233.android.box.databinding.FragmentForumReportBindingImpl;
import com.g7233.android.box.databinding.FragmentForumSectionBindingImpl;
import com.g7233.android.box.databinding.FragmentForumWriteBindingImpl;
import com.g7233.android.box.databinding.FragmentGameFeedbackBindingImpl;
import com.g7233.android.box.databinding.FragmentGpsBindingImpl;
import com.g7233.android.box.databinding.FragmentHelpBindingImpl;
import com.g7233.android.box.databinding.FragmentHistoryBindingImpl;
import com.g7233.android.box.databinding.FragmentHomeBindingImpl;
import com.g7233.android.box.databinding.FragmentMeBindingImpl;
import com.g7233.android.box.databinding.FragmentMyCommentBindingImpl;
import com.g7233.android.box.databinding.FragmentMyFansBindingImpl;
import com.g7233.android.box.databinding.FragmentMyFollowBindingImpl;
import com.g7233.android.box.databinding.FragmentMyMesageBindingImpl;
import com.g7233.android.box.databinding.FragmentNavListBindingImpl;
import com.g7233.android.box.databinding.FragmentProfileBindingImpl;
import com.g7233.android.box.databinding.FragmentRankBindingImpl;
import com.g7233.android.box.databinding.FragmentReadMessageBindingImpl;
import com.g7233.android.box.databinding.FragmentSettingsBindingImpl;
import com.g7233.android.box.databinding.FragmentTodayTaskBindingImpl;
import com.g7233.android.box.databinding.FragmentUserHomeBindingImpl;
import com.g7233.android.box.databinding.FragmentUserSendMessageBindingImpl;
import com.g7233.android.box.databinding.FragmentVerifyIdentityBindingImpl;
import com.g7233.android.box.databinding.ItemClassGridBindingImpl;
import com.g7233.android.box.databinding.ItemCoinShopBindingImpl;
import com.g7233.android.box.databinding.ItemCommentBindingImpl;
import com.g7233.android.box.databinding.ItemCommentReplyBindingImpl;
import com.g7233.android.box.databinding.ItemDownloadBindingImpl;
import com.g7233.android.box.databinding.ItemForumBindingImpl;
import com.g7233.android.box.databinding.ItemForumDetailBindingImpl;
import com.g7233.android.box.databinding.ItemForumGameBindingImpl;
import com.g7233.android.box.databinding.ItemForumSectionBindingImpl;
import com.g7233.android.box.databinding.ItemForumSectionInfoBindingImpl;
import com.g7233.android.box.databinding.ItemForumTopicBindingImpl;
import com.g7233.android.box.databinding.ItemGameInfoBindingImpl;
import com.g7233.android.box.databinding.ItemGpsBindingImpl;
import com.g7233.android.box.databinding.ItemHelpBindingImpl;
import com.g7233.android.box.databinding.ItemHomeAdBindingImpl;
import com.g7233.android.box.databinding.ItemHomeNavBindingImpl;
import com.g7233.android.box.databinding.ItemHomeRankHeaderBindingImpl;
import com.g7233.android.box.databinding.ItemHomeRankMoreBindingImpl;
import com.g7233.android.box.databinding.ItemHomeSimpleBindingImpl;
import com.g7233.android.box.databinding.ItemHomeSimpleHeaderBindingImpl;
import com.g7233.android.box.databinding.ItemMessageBindingImpl;
import com.g7233.android.box.databinding.ItemMyCommentBindingImpl;
import com.g7233.android.box.databinding.ItemMyFansBindingImpl;
import com.g7233.android.box.databinding.ItemSplashBindingImpl;
import com.g7233.android.box.databinding.ItemTopicBindingImpl;
import com.g7233.android.box.databinding.ItemUserHomeHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave identically. A layout id outside the 72 it registers comes back as null from
 * getDataBinder, and an unknown tag comes back as 0 from getLayoutId; neither case raises an
 * error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbering for the 72 layouts runs from 1 to 72 with no gaps or repeats. It starts
   * at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean "not
   * registered". A new layout needs four things kept in step: a fresh number here, a put in the
   * static block, a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYCOMMON = 2;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  /**
   * A call carrying R.layout.activity_main is narrowed to 6 and reaches the case for 6 in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  /**
   * The single dialog layout sits at 9, between the activity layouts at 1 to 8 and the fragment
   * layouts that follow.
   */
  private static final int LAYOUT_DIALOGLOGINSUCCESS = 9;

  /**
   * Fragment layouts take 10 through 46, in the same name order as their puts and switch cases.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 10;

  private static final int LAYOUT_FRAGMENTBINDACCOUNT = 11;

  private static final int LAYOUT_FRAGMENTCATEGORY = 12;

  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 13;

  private static final int LAYOUT_FRAGMENTCOINSHOP = 14;

  private static final int LAYOUT_FRAGMENTCOINSHOPDETAIL = 15;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 16;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 17;

  private static final int LAYOUT_FRAGMENTDESTROYACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTDOWNLOADS = 19;

  private static final int LAYOUT_FRAGMENTFAVLIST = 20;

  private static final int LAYOUT_FRAGMENTFORUMDETAIL = 21;

  private static final int LAYOUT_FRAGMENTFORUMDONATERECORDS = 22;

  private static final int LAYOUT_FRAGMENTFORUMHOME = 23;

  private static final int LAYOUT_FRAGMENTFORUMOWNERDETAIL = 24;

  private static final int LAYOUT_FRAGMENTFORUMREPORT = 25;

  private static final int LAYOUT_FRAGMENTFORUMSECTION = 26;

  private static final int LAYOUT_FRAGMENTFORUMWRITE = 27;

  private static final int LAYOUT_FRAGMENTGAMEFEEDBACK = 28;

  private static final int LAYOUT_FRAGMENTGPS = 29;

  private static final int LAYOUT_FRAGMENTHELP = 30;

  private static final int LAYOUT_FRAGMENTHISTORY = 31;

  /**
   * 32 is the value in the worked example in getDataBinder: R.layout.fragment_home maps here, and
   * the case for 32 expects the tag layout/fragment_home_0.
   */
  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTME = 33;

  private static final int LAYOUT_FRAGMENTMYCOMMENT = 34;

  private static final int LAYOUT_FRAGMENTMYFANS = 35;

  private static final int LAYOUT_FRAGMENTMYFOLLOW = 36;

  private static final int LAYOUT_FRAGMENTMYMESAGE = 37;

  private static final int LAYOUT_FRAGMENTNAVLIST = 38;

  private static final int LAYOUT_FRAGMENTPROFILE = 39;

  private static final int LAYOUT_FRAGMENTRANK = 40;

  private static final int LAYOUT_FRAGMENTREADMESSAGE = 41;

  private static final int LAYOUT_FRAGMENTSETTINGS = 42;

  private static final int LAYOUT_FRAGMENTTODAYTASK = 43;

  private static final int LAYOUT_FRAGMENTUSERHOME = 44;

  private static final int LAYOUT_FRAGMENTUSERSENDMESSAGE = 45;

  private static final int LAYOUT_FRAGMENTVERIFYIDENTITY = 46;

  /**
   * Item layouts take 47 through 72. The top value, 72, equals the capacity given to both layout
   * lookups.
   */
  private static final int LAYOUT_ITEMCLASSGRID = 47;

  private static final int LAYOUT_ITEMCOINSHOP = 48;

  private static final int LAYOUT_ITEMCOMMENT = 49;

  private static final int LAYOUT_ITEMCOMMENTREPLY = 50;

  private static final int LAYOUT_ITEMDOWNLOAD = 51;

  private static final int LAYOUT_ITEMFORUM = 52;

  private static final int LAYOUT_ITEMFORUMDETAIL = 53;

  private static final int LAYOUT_ITEMFORUMGAME = 54;

  private static final int LAYOUT_ITEMFORUMSECTION = 55;

  private static final int LAYOUT_ITEMFORUMSECTIONINFO = 56;

  private static final int LAYOUT_ITEMFORUMTOPIC = 57;

  private static final int LAYOUT_ITEMGAMEINFO = 58;

  private static final int LAYOUT_ITEMGPS = 59;

  private static final int LAYOUT_ITEMHELP = 60;

  private static final int LAYOUT_ITEMHOMEAD = 61;

  private static final int LAYOUT_ITEMHOMENAV = 62;

  private static final int LAYOUT_ITEMHOMERANKHEADER = 63;

  private static final int LAYOUT_ITEMHOMERANKMORE = 64;

  private static final int LAYOUT_ITEMHOMESIMPLE = 65;

  private static final int LAYOUT_ITEMHOMESIMPLEHEADER = 66;

  private static final int LAYOUT_ITEMMESSAGE = 67;

  private static final int LAYOUT_ITEMMYCOMMENT = 68;

  private static final int LAYOUT_ITEMMYFANS = 69;

  private static final int LAYOUT_ITEMSPLASH = 70;

  private static final int LAYOUT_ITEMTOPIC = 71;

  private static final int LAYOUT_ITEMUSERHOMEHEADER = 72;

  /**
   * Maps an R.layout resource id to one of the private constants above. SparseIntArray keeps its
   * int keys sorted and finds them by binary search, so no Integer boxing happens on a lookup. It
   * is sized for the 72 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Each put
    // pairs a layout's resource id, whose numeric value comes from R, with its private constant.
    // For example, R.layout.activity_agreement is stored against 1 and
    // R.layout.item_user_home_header against 72.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common, LAYOUT_ACTIVITYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // The dialog layout is registered exactly like the activities and fragments; the table makes
    // no distinction by kind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_success, LAYOUT_DIALOGLOGINSUCCESS);
    // Fragment entries start here at 10. The order of puts does not affect lookups, because
    // SparseIntArray sorts the keys itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_account, LAYOUT_FRAGMENTBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_shop, LAYOUT_FRAGMENTCOINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_shop_detail, LAYOUT_FRAGMENTCOINSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destroy_account, LAYOUT_FRAGMENTDESTROYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fav_list, LAYOUT_FRAGMENTFAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_detail, LAYOUT_FRAGMENTFORUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_donate_records, LAYOUT_FRAGMENTFORUMDONATERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_home, LAYOUT_FRAGMENTFORUMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_owner_detail, LAYOUT_FRAGMENTFORUMOWNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_report, LAYOUT_FRAGMENTFORUMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_section, LAYOUT_FRAGMENTFORUMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_write, LAYOUT_FRAGMENTFORUMWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_feedback, LAYOUT_FRAGMENTGAMEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gps, LAYOUT_FRAGMENTGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_comment, LAYOUT_FRAGMENTMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_fans, LAYOUT_FRAGMENTMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_follow, LAYOUT_FRAGMENTMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_mesage, LAYOUT_FRAGMENTMYMESAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_list, LAYOUT_FRAGMENTNAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_message, LAYOUT_FRAGMENTREADMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_task, LAYOUT_FRAGMENTTODAYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_home, LAYOUT_FRAGMENTUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_send_message, LAYOUT_FRAGMENTUSERSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_identity, LAYOUT_FRAGMENTVERIFYIDENTITY);
    // Item entries begin here at 47.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_grid, LAYOUT_ITEMCLASSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_shop, LAYOUT_ITEMCOINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_reply, LAYOUT_ITEMCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum, LAYOUT_ITEMFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_detail, LAYOUT_ITEMFORUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_game, LAYOUT_ITEMFORUMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_section, LAYOUT_ITEMFORUMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_section_info, LAYOUT_ITEMFORUMSECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_topic, LAYOUT_ITEMFORUMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_info, LAYOUT_ITEMGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gps, LAYOUT_ITEMGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ad, LAYOUT_ITEMHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_nav, LAYOUT_ITEMHOMENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_header, LAYOUT_ITEMHOMERANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_more, LAYOUT_ITEMHOMERANKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_simple, LAYOUT_ITEMHOMESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_simple_header, LAYOUT_ITEMHOMESIMPLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_comment, LAYOUT_ITEMMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_fans, LAYOUT_ITEMMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash, LAYOUT_ITEMSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    // This last put registers the 72nd layout, and the table is never written again. Java finishes
    // a class's static initializer before other threads may use the class, so every later reader
    // sees all 72 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_home_header, LAYOUT_ITEMUSERHOMEHEADER);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is first narrowed to 1..72,
   * and a layout this mapper does not register yields null without the view being inspected. A
   * registered layout requires a non-null tag on the view, and that tag must equal one fixed
   * string for that layout; otherwise the method throws. A view inflated from a different layout
   * file is therefore refused rather than bound with the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0, which no constant uses, so 0 here means the layout id is not among
    // the 72.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values are all 1 to 72, so any positive result is a real constant and has a case
    // below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views from other
      // layouts never need one here.
      final Object tag = view.getTag();
      // A null tag on a registered layout is a hard error rather than a null result, because this
      // mapper has already claimed the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value 1 through 72 has exactly one case, and every case either returns or throws. No
      // case falls through to the next, and control reaches the final return only for unregistered
      // layouts.
      switch(localizedLayoutId) {
        // Every case follows one pattern. It compares the tag with a fixed literal and, on a
        // match, constructs the matching implementation with the caller's component and view.
        // Otherwise it throws an IllegalArgumentException that names the layout and quotes the tag
        // it received. Because equals is called on the literal, a tag that is not a String, or is
        // spelled any other way, simply fails the test.
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            // The component argument is passed to the constructor as received; this method does
            // not check it for null.
            return new ActivityAgreementBindingImpl(component, view);
          }
          // The message builds the text by string concatenation, which calls toString on the tag,
          // so a non-String tag still produces a readable message.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        // Constant 2. As in every case, the constructor runs only after the tag matches, so no
        // binding object is created for a mismatched view.
        case  LAYOUT_ACTIVITYCOMMON: {
          if ("layout/activity_common_0".equals(tag)) {
            return new ActivityCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEGALLERY: {
          if ("layout/activity_image_gallery_0".equals(tag)) {
            return new ActivityImageGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The dialog case uses the same tag check as the activity and fragment cases; nothing in
        // this method treats dialogs differently.
        case  LAYOUT_DIALOGLOGINSUCCESS: {
          if ("layout/dialog_login_success_0".equals(tag)) {
            return new DialogLoginSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDACCOUNT: {
          if ("layout/fragment_bind_account_0".equals(tag)) {
            return new FragmentBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYLIST: {
          if ("layout/fragment_category_list_0".equals(tag)) {
            return new FragmentCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINSHOP: {
          if ("layout/fragment_coin_shop_0".equals(tag)) {
            return new FragmentCoinShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINSHOPDETAIL: {
          if ("layout/fragment_coin_shop_detail_0".equals(tag)) {
            return new FragmentCoinShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new FragmentCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESTROYACCOUNT: {
          if ("layout/fragment_destroy_account_0".equals(tag)) {
            return new FragmentDestroyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_destroy_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADS: {
          if ("layout/fragment_downloads_0".equals(tag)) {
            return new FragmentDownloadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVLIST: {
          if ("layout/fragment_fav_list_0".equals(tag)) {
            return new FragmentFavListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav_list is invalid. Received: " + tag);
        }
        // The two failure kinds reach the caller differently. A layout missing from the table
        // returns null, while a registered layout with the wrong tag, as handled here, throws.
        case  LAYOUT_FRAGMENTFORUMDETAIL: {
          if ("layout/fragment_forum_detail_0".equals(tag)) {
            return new FragmentForumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUMDONATERECORDS: {
          if ("layout/fragment_forum_donate_records_0".equals(tag)) {
            return new FragmentForumDonateRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum_donate_records is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUMHOME: {
          if ("layout/fragment_forum_home_0".equals(tag)) {
            return new FragmentForumHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUMOWNERDETAIL: {
          if ("layout/fragment_forum_owner_detail_0".equals(tag)) {
            return new FragmentForumOwnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum_owner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUMREPORT: {
          if ("layout/fragment_forum_report_0".equals(tag)) {
            return new FragmentForumReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUMSECTION: {
          if ("layout/fragment_forum_section_0".equals(tag)) {
            return new FragmentForumSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUMWRITE: {
          if ("layout/fragment_forum_write_0".equals(tag)) {
            return new FragmentForumWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum_write is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEFEEDBACK: {
          if ("layout/fragment_game_feedback_0".equals(tag)) {
            return new FragmentGameFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGPS: {
          if ("layout/fragment_gps_0".equals(tag)) {
            return new FragmentGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // Worked example: a call with R.layout.fragment_home finds 32 in the lookup and lands
        // here. It returns a FragmentHomeBindingImpl only if the root view's tag is exactly
        // layout/fragment_home_0. A view tagged layout/fragment_me_0 on the same call would throw,
        // with a message naming fragment_home and quoting the received tag.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMENT: {
          if ("layout/fragment_my_comment_0".equals(tag)) {
            return new FragmentMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFANS: {
          if ("layout/fragment_my_fans_0".equals(tag)) {
            return new FragmentMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFOLLOW: {
          if ("layout/fragment_my_follow_0".equals(tag)) {
            return new FragmentMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_follow is invalid. Received: " + tag);
        }
        // The tag literal must stay identical, letter for letter, to its key in
        // InnerLayoutIdLookup, or views carrying that tag will fail this check.
        case  LAYOUT_FRAGMENTMYMESAGE: {
          if ("layout/fragment_my_mesage_0".equals(tag)) {
            return new FragmentMyMesageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_mesage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVLIST: {
          if ("layout/fragment_nav_list_0".equals(tag)) {
            return new FragmentNavListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nav_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADMESSAGE: {
          if ("layout/fragment_read_message_0".equals(tag)) {
            return new FragmentReadMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYTASK: {
          if ("layout/fragment_today_task_0".equals(tag)) {
            return new FragmentTodayTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_task is invalid. Received: " + tag);
        }
        // Each case accepts exactly one literal. A tag from a related layout, such as
        // layout/item_user_home_header_0, does not match here and throws.
        case  LAYOUT_FRAGMENTUSERHOME: {
          if ("layout/fragment_user_home_0".equals(tag)) {
            return new FragmentUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSENDMESSAGE: {
          if ("layout/fragment_user_send_message_0".equals(tag)) {
            return new FragmentUserSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYIDENTITY: {
          if ("layout/fragment_verify_identity_0".equals(tag)) {
            return new FragmentVerifyIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_identity is invalid. Received: " + tag);
        }
        // This is the first item case, at constant 47. It uses the same single-literal check as
        // the fragment cases above.
        case  LAYOUT_ITEMCLASSGRID: {
          if ("layout/item_class_grid_0".equals(tag)) {
            return new ItemClassGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINSHOP: {
          if ("layout/item_coin_shop_0".equals(tag)) {
            return new ItemCoinShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTREPLY: {
          if ("layout/item_comment_reply_0".equals(tag)) {
            return new ItemCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORUM: {
          if ("layout/item_forum_0".equals(tag)) {
            return new ItemForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORUMDETAIL: {
          if ("layout/item_forum_detail_0".equals(tag)) {
            return new ItemForumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forum_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORUMGAME: {
          if ("layout/item_forum_game_0".equals(tag)) {
            return new ItemForumGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forum_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORUMSECTION: {
          if ("layout/item_forum_section_0".equals(tag)) {
            return new ItemForumSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forum_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORUMSECTIONINFO: {
          if ("layout/item_forum_section_info_0".equals(tag)) {
            return new ItemForumSectionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forum_section_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORUMTOPIC: {
          if ("layout/item_forum_topic_0".equals(tag)) {
            return new ItemForumTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forum_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEINFO: {
          if ("layout/item_game_info_0".equals(tag)) {
            return new ItemGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGPS: {
          if ("layout/item_gps_0".equals(tag)) {
            return new ItemGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELP: {
          if ("layout/item_help_0".equals(tag)) {
            return new ItemHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
        }
        // The check is an exact equals, not a prefix or pattern match, so any extra or missing
        // character in the tag throws.
        case  LAYOUT_ITEMHOMEAD: {
          if ("layout/item_home_ad_0".equals(tag)) {
            return new ItemHomeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENAV: {
          if ("layout/item_home_nav_0".equals(tag)) {
            return new ItemHomeNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKHEADER: {
          if ("layout/item_home_rank_header_0".equals(tag)) {
            return new ItemHomeRankHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKMORE: {
          if ("layout/item_home_rank_more_0".equals(tag)) {
            return new ItemHomeRankMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESIMPLE: {
          if ("layout/item_home_simple_0".equals(tag)) {
            return new ItemHomeSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESIMPLEHEADER: {
          if ("layout/item_home_simple_header_0".equals(tag)) {
            return new ItemHomeSimpleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_simple_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOMMENT: {
          if ("layout/item_my_comment_0".equals(tag)) {
            return new ItemMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFANS: {
          if ("layout/item_my_fans_0".equals(tag)) {
            return new ItemMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASH: {
          if ("layout/item_splash_0".equals(tag)) {
            return new ItemSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        // This is the last case, for constant 72. A layout added to the lookup without its own
        // case here would leave the switch and return null, even though the lookup knows it.
        case  LAYOUT_ITEMUSERHOMEHEADER: {
          if ("layout/item_user_home_header_0".equals(tag)) {
            return new ItemUserHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_home_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id missed the lookup, since every registered value returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Multi-view variant, taking several root views for one layout. Its switch has no cases, so for
   * any input that passes the checks it returns null. For any of the 72 registered layouts, the
   * tag of the first view is still required.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null up front, which also keeps the views[0] read below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view method: 0 means the layout is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag throws here, before the switch is
        // reached.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases present, every value skips the switch and falls through to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Reached for every call that gets past the checks above.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a root view's tag string to its R.layout
   * id. For layout/item_gps_0 it returns R.layout.item_gps, which getDataBinder then narrows to
   * 59. A null or unrecognised tag returns 0, the same not-found value that
   * INTERNAL_LAYOUT_ID_LOOKUP produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup initializes that nested class and fills its map.
    // The 72 string keys are therefore built only when some caller first asks for a layout id by
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // any unboxing happens.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its property name. Ids 0 through 12 map to the 13 names in
   * InnerBrLookup; for example, 10 gives item and 11 gives presenter. Any other id finds no entry,
   * and the null from SparseArray.get is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup initializes it, so its 13 strings are built only when a name
    // is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers to consult besides this one. Each call creates a new list and a new mapper
   * instance; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the base-adapters mapper from the androidx data-binding library. It
    // is written with its full name because this class has the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table, initialized on the first access from convertBrIdToString. Ids
   * run contiguously from 0 to 12, and the names are stored in sorted order with _all first. A
   * SparseArray keeps the int keys unboxed.
   */
  private static class InnerBrLookup {
    /**
     * Sized 13 for exactly the 13 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 names _all rather than a single property.
      sKeys.put(0, "_all");
      sKeys.put(1, "appName");
      sKeys.put(2, "detail");
      sKeys.put(3, "forAsk");
      sKeys.put(4, "gameDetail");
      sKeys.put(5, "hasImage");
      sKeys.put(6, "is223");
      sKeys.put(7, "isDownloaded");
      sKeys.put(8, "isHeader");
      sKeys.put(9, "isSearchForum");
      // Worked lookup: convertBrIdToString(10) returns item, while convertBrIdToString(13) returns
      // null, since 12 is the highest key.
      sKeys.put(10, "item");
      sKeys.put(11, "presenter");
      // Last entry. Names are returned exactly as stored, so their spelling here is what callers
      // receive.
      sKeys.put(12, "showFollow");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, initialized on first use. Its 72 keys
   * are the same literals that getDataBinder compares tags against. Each value is the R.layout id
   * whose constant leads to that literal's case. The two directions stay inverse only while both
   * lists change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 72 up to 128 buckets, with a resize threshold of 96
     * at the default 0.75 load factor, so the 72 puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Keys are the full tag text, including the layout/ prefix and the _0 suffix. A tag that
      // differs in any character misses here and yields 0 from getLayoutId.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_common_0", R.layout.activity_common);
      sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
      sKeys.put("layout/activity_image_gallery_0", R.layout.activity_image_gallery);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_login_success_0", R.layout.dialog_login_success);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_bind_account_0", R.layout.fragment_bind_account);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_list_0", R.layout.fragment_category_list);
      sKeys.put("layout/fragment_coin_shop_0", R.layout.fragment_coin_shop);
      sKeys.put("layout/fragment_coin_shop_detail_0", R.layout.fragment_coin_shop_detail);
      sKeys.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_destroy_account_0", R.layout.fragment_destroy_account);
      sKeys.put("layout/fragment_downloads_0", R.layout.fragment_downloads);
      sKeys.put("layout/fragment_fav_list_0", R.layout.fragment_fav_list);
      sKeys.put("layout/fragment_forum_detail_0", R.layout.fragment_forum_detail);
      sKeys.put("layout/fragment_forum_donate_records_0", R.layout.fragment_forum_donate_records);
      sKeys.put("layout/fragment_forum_home_0", R.layout.fragment_forum_home);
      sKeys.put("layout/fragment_forum_owner_detail_0", R.layout.fragment_forum_owner_detail);
      sKeys.put("layout/fragment_forum_report_0", R.layout.fragment_forum_report);
      sKeys.put("layout/fragment_forum_section_0", R.layout.fragment_forum_section);
      sKeys.put("layout/fragment_forum_write_0", R.layout.fragment_forum_write);
      sKeys.put("layout/fragment_game_feedback_0", R.layout.fragment_game_feedback);
      sKeys.put("layout/fragment_gps_0", R.layout.fragment_gps);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_my_comment_0", R.layout.fragment_my_comment);
      sKeys.put("layout/fragment_my_fans_0", R.layout.fragment_my_fans);
      sKeys.put("layout/fragment_my_follow_0", R.layout.fragment_my_follow);
      // This key's spelling matches the fragment_my_mesage literal in getDataBinder. A round trip
      // from tag to layout id and back to a binding therefore reaches the same case.
      sKeys.put("layout/fragment_my_mesage_0", R.layout.fragment_my_mesage);
      sKeys.put("layout/fragment_nav_list_0", R.layout.fragment_nav_list);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_read_message_0", R.layout.fragment_read_message);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_today_task_0", R.layout.fragment_today_task);
      sKeys.put("layout/fragment_user_home_0", R.layout.fragment_user_home);
      sKeys.put("layout/fragment_user_send_message_0", R.layout.fragment_user_send_message);
      sKeys.put("layout/fragment_verify_identity_0", R.layout.fragment_verify_identity);
      sKeys.put("layout/item_class_grid_0", R.layout.item_class_grid);
      sKeys.put("layout/item_coin_shop_0", R.layout.item_coin_shop);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_reply_0", R.layout.item_comment_reply);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_forum_0", R.layout.item_forum);
      sKeys.put("layout/item_forum_detail_0", R.layout.item_forum_detail);
      sKeys.put("layout/item_forum_game_0", R.layout.item_forum_game);
      sKeys.put("layout/item_forum_section_0", R.layout.item_forum_section);
      sKeys.put("layout/item_forum_section_info_0", R.layout.item_forum_section_info);
      sKeys.put("layout/item_forum_topic_0", R.layout.item_forum_topic);
      sKeys.put("layout/item_game_info_0", R.layout.item_game_info);
      sKeys.put("layout/item_gps_0", R.layout.item_gps);
      sKeys.put("layout/item_help_0", R.layout.item_help);
      sKeys.put("layout/item_home_ad_0", R.layout.item_home_ad);
      sKeys.put("layout/item_home_nav_0", R.layout.item_home_nav);
      sKeys.put("layout/item_home_rank_header_0", R.layout.item_home_rank_header);
      sKeys.put("layout/item_home_rank_more_0", R.layout.item_home_rank_more);
      sKeys.put("layout/item_home_simple_0", R.layout.item_home_simple);
      sKeys.put("layout/item_home_simple_header_0", R.layout.item_home_simple_header);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_my_comment_0", R.layout.item_my_comment);
      sKeys.put("layout/item_my_fans_0", R.layout.item_my_fans);
      sKeys.put("layout/item_splash_0", R.layout.item_splash);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      // Last of the 72 keys, matching constant 72 and the final switch case in getDataBinder.
      sKeys.put("layout/item_user_home_header_0", R.layout.item_user_home_header);
    }
  }
}
