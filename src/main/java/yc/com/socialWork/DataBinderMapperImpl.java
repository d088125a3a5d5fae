/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * the data binding framework. A static SparseIntArray maps each R.layout id to a dense local
 * number from 1 to 51. getDataBinder uses that number to pick one of two creator methods, in
 * groups of 50. Each creator then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the binding. getLayoutId works in the other
 * direction, from a tag string back to an R.layout id, through a HashMap in a nested holder class,
 * and convertBrIdToString names the three bindable-variable ids. The tables are filled once in
 * static initialisers, and this class only reads them afterwards, so the constants, both lookup
 * tables and the switch cases must be kept in step whenever a layout is added or removed.
 */
package yc.com.socialWork;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.PlainLayoutBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivitySubjectErrorBindingImpl;
import app.databinding.FragmentLoginMainBinding;
import app.databinding.ActivityAboutBindingImpl;
import app.databinding.ActivityPayBindingImpl;
import app.databinding.ActivitySuggestFeedbackBinding;
import app.databinding.FragmentLoginPhoneBinding;
import app.databinding.ActivityPaySelectBindingImpl;
import app.databinding.ActivityWebBindingImpl;
import app.databinding.FragmentLoginTintBindingImpl;
import app.databinding.ActivityBindPhoneBindingImpl;
import app.databinding.ActivityPaySuccessBindingImpl;
import app.databinding.FragmentAuthCodeBindingImpl;
import app.databinding.FragmentMineBindingImpl;
import app.databinding.ActivityChangNameBinding;
import app.databinding.ActivityPersonInfoBindingImpl;
import app.databinding.FragmentCollectMainBindingImpl;
import app.databinding.FragmentPrivacyPolicyBindingImpl;
import app.databinding.ActivityChangSignBindingImpl;
import app.databinding.ActivityCityLocationBinding;
import app.databinding.ActivityRewardSubjectSelectBinding;
import app.databinding.FragmentCommonViewBinding;
import app.databinding.FragmentScanCodeBinding;
import app.databinding.ActivityExamCalendarBinding;
import app.databinding.ActivitySearchBinding;
import app.databinding.FragmentCopyWxBinding;
import app.databinding.FragmentSearchHistoryRecBinding;
import app.databinding.ActivityExamDetailBindingImpl;
import app.databinding.ActivitySelectSubjectBindingImpl;
import app.databinding.FragmentExitExamBindingImpl;
import app.databinding.FragmentSearchResultBindingImpl;
import app.databinding.ActivityInformationDetailBindingImpl;
import app.databinding.ActivityServiceCenterBindingImpl;
import app.databinding.FragmentExperienceBindingImpl;
import app.databinding.FragmentServiceDetailBindingImpl;
import app.databinding.ActivityInviteBindingImpl;
import app.databinding.ActivitySetingBindingImpl;
import app.databinding.FragmentHeadlineMainBindingImpl;
import app.databinding.FragmentServiceListBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.FragmentIndexBindingImpl;
import app.databinding.FragmentSubjectDetailMainBindingImpl;
import app.databinding.ActivityLoginLucencyBindingImpl;
import app.databinding.ActivitySubWebBindingImpl;
import app.databinding.FragmentIndexSubjectBindingImpl;
import app.databinding.FragmentUpgradeAppBindingImpl;
import app.databinding.ActivityLogoutAccountBindingImpl;
import app.databinding.ActivitySubjectDetailMainBindingImpl;
import app.databinding.FragmentInviteNewBindingImpl;
import app.databinding.ActivityAfficheDetailBindingImpl;

/**
 * 继承DataBinderMapper，是databinding的数据绑定的设置工具类
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run consecutively from 1 to 51, in alphabetical order of layout name.
   * Zero is never used, because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "layout not handled by this mapper". Each number must appear exactly once in
   * INTERNAL_LAYOUT_ID_LOOKUP and as exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAFFICHEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCHANGNAME = 4;

  private static final int LAYOUT_ACTIVITYCHANGSIGN = 5;

  private static final int LAYOUT_ACTIVITYCITYLOCATION = 6;

  private static final int LAYOUT_ACTIVITYEXAMCALENDAR = 7;

  private static final int LAYOUT_ACTIVITYEXAMDETAIL = 8;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAIL = 9;

  private static final int LAYOUT_ACTIVITYINVITE = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYLOGINLUCENCY = 12;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNT = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYPAY = 15;

  private static final int LAYOUT_ACTIVITYPAYSELECT = 16;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 17;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 18;

  private static final int LAYOUT_ACTIVITYREWARDSUBJECTSELECT = 19;

  private static final int LAYOUT_ACTIVITYSEARCH = 20;

  private static final int LAYOUT_ACTIVITYSELECTSUBJECT = 21;

  private static final int LAYOUT_ACTIVITYSERVICECENTER = 22;

  private static final int LAYOUT_ACTIVITYSETING = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSUBWEB = 25;

  private static final int LAYOUT_ACTIVITYSUBJECTDETAILMAIN = 26;

  private static final int LAYOUT_ACTIVITYSUBJECTERROR = 27;

  private static final int LAYOUT_ACTIVITYSUGGESTFEEDBACK = 28;

  private static final int LAYOUT_ACTIVITYWEB = 29;

  private static final int LAYOUT_FRAGMENTAUTHCODE = 30;

  private static final int LAYOUT_FRAGMENTCOLLECTMAIN = 31;

  private static final int LAYOUT_FRAGMENTCOMMONVIEW = 32;

  private static final int LAYOUT_FRAGMENTCOPYWX = 33;

  private static final int LAYOUT_FRAGMENTEXITEXAM = 34;

  private static final int LAYOUT_FRAGMENTEXPERIENCE = 35;

  private static final int LAYOUT_FRAGMENTHEADLINEMAIN = 36;

  private static final int LAYOUT_FRAGMENTINDEX = 37;

  private static final int LAYOUT_FRAGMENTINDEXSUBJECT = 38;

  private static final int LAYOUT_FRAGMENTINVITENEW = 39;

  private static final int LAYOUT_FRAGMENTLOGINMAIN = 40;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 41;

  private static final int LAYOUT_FRAGMENTLOGINTINT = 42;

  private static final int LAYOUT_FRAGMENTMINE = 43;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 44;

  private static final int LAYOUT_FRAGMENTSCANCODE = 45;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORYREC = 46;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 47;

  private static final int LAYOUT_FRAGMENTSERVICEDETAIL = 48;

  private static final int LAYOUT_FRAGMENTSERVICELIST = 49;

  /**
   * Number 50 is the last value that (n - 1) / 50 places in group 0, so it is the last case
   * handled by createBindingFromFirstGroup.
   */
  private static final int LAYOUT_FRAGMENTSUBJECTDETAILMAIN = 50;

  /**
   * Number 51 is the only member of group 1, since (51 - 1) / 50 = 1. A new constant up to 100
   * would also land in group 1 and is built only if createBindingFromSecondGroup checks for it.
   * From 101 upward the group index becomes 2, getDataBinder has no branch for it, and a tagged
   * view then gets null.
   */
  private static final int LAYOUT_FRAGMENTUPGRADEAPP = 51;

  /**
   * Keyed by the R.layout resource id, with a value that is the local number above. The initial
   * capacity of 51 matches the number of entries put in the static block. A lookup for any other
   * id returns 0, and that is the signal both getDataBinder overloads test with "> 0".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Runs once when the class is initialised. Put order does not affect lookups, because keys are
    // resource ids. Each put pairs a layout with the constant of the same name, and a wrong
    // pairing would send the view to the wrong switch case, where the tag check would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_affiche_detail, LAYOUT_ACTIVITYAFFICHEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chang_name, LAYOUT_ACTIVITYCHANGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chang_sign, LAYOUT_ACTIVITYCHANGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_location, LAYOUT_ACTIVITYCITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_calendar, LAYOUT_ACTIVITYEXAMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_detail, LAYOUT_ACTIVITYEXAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_detail, LAYOUT_ACTIVITYINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_lucency, LAYOUT_ACTIVITYLOGINLUCENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account, LAYOUT_ACTIVITYLOGOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_select, LAYOUT_ACTIVITYPAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_subject_select, LAYOUT_ACTIVITYREWARDSUBJECTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_subject, LAYOUT_ACTIVITYSELECTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_center, LAYOUT_ACTIVITYSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting, LAYOUT_ACTIVITYSETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_web, LAYOUT_ACTIVITYSUBWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_detail_main, LAYOUT_ACTIVITYSUBJECTDETAILMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_error, LAYOUT_ACTIVITYSUBJECTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest_feedback, LAYOUT_ACTIVITYSUGGESTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_code, LAYOUT_FRAGMENTAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_main, LAYOUT_FRAGMENTCOLLECTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_view, LAYOUT_FRAGMENTCOMMONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_wx, LAYOUT_FRAGMENTCOPYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_exam, LAYOUT_FRAGMENTEXITEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experience, LAYOUT_FRAGMENTEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headline_main, LAYOUT_FRAGMENTHEADLINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_subject, LAYOUT_FRAGMENTINDEXSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_new, LAYOUT_FRAGMENTINVITENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_main, LAYOUT_FRAGMENTLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_tint, LAYOUT_FRAGMENTLOGINTINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_code, LAYOUT_FRAGMENTSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history_rec, LAYOUT_FRAGMENTSEARCHHISTORYREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_detail, LAYOUT_FRAGMENTSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_list, LAYOUT_FRAGMENTSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_detail_main, LAYOUT_FRAGMENTSUBJECTDETAILMAIN);
    // The final entry, and the only one that routes to the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_app, LAYOUT_FRAGMENTUPGRADEAPP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the framework's layout id into the local number. Example: R.layout.activity_about
    // gives 1. An id that was never registered above gives 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a layout this mapper knows must carry a tag, which the creators below
      // compare against the "layout/<name>_0" strings.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails here with a RuntimeException, before any
        // group dispatch, so an untagged view never reaches the creators.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Integer division splits local numbers into blocks of 50. Example: 1 gives 0 / 50 = 0, 50
      // gives 49 / 50 = 0, and 51 gives 50 / 50 = 1. Every number from 1 to 51 therefore returns
      // from one of these two branches, either with a binding or with an exception.
      if (groupIndex == 0) {
        return createBindingFromFirstGroup(component, view, localizedLayoutId, tag);
      }
      // Only local number 51 reaches this branch with the current table.
      if (groupIndex == 1) {
        return createBindingFromSecondGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when the lookup returned 0, because every registered number has already
    // returned or thrown above. The tag is read again here because the earlier tag variable is
    // scoped to the block above.
    if (view.getTag() == null) {
      // a plain layout (no bound views): its root in a binding of its own
      return new PlainLayoutBinding(component, view);
    }
    // An unregistered layout whose root does carry a tag gets null, so callers of this overload
    // must handle a null result.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a registered layout with an untagged first view throws
        // instead of returning.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks returns null, including registered layouts with a valid
    // tag. No creator method is called from this overload.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with one literal using
   * "literal".equals(tag), which yields false rather than failing for a null tag or for a tag that
   * is not a String. Any mismatch throws IllegalArgumentException, and the message carries the
   * received tag to help diagnose a wrong layout or tag.
   */
  public final ViewDataBinding createBindingFromFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: local number 1 with the tag "layout/activity_about_0" builds an
      // ActivityAboutBindingImpl. The same number with a tag such as "layout/activity_about_1"
      // does not match and throws.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFFICHEDETAIL: {
        if ("layout/activity_affiche_detail_0".equals(tag)) {
          return new ActivityAfficheDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_affiche_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGNAME: {
        if ("layout/activity_chang_name_0".equals(tag)) {
          // Some cases construct a class without the Impl suffix. The class named here must be the
          // one imported for that layout, while the tag check works the same way in every case.
          return new ActivityChangNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chang_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGSIGN: {
        if ("layout/activity_chang_sign_0".equals(tag)) {
          return new ActivityChangSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chang_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYLOCATION: {
        if ("layout/activity_city_location_0".equals(tag)) {
          return new ActivityCityLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXAMCALENDAR: {
        if ("layout/activity_exam_calendar_0".equals(tag)) {
          return new ActivityExamCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXAMDETAIL: {
        if ("layout/activity_exam_detail_0".equals(tag)) {
          return new ActivityExamDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORMATIONDETAIL: {
        if ("layout/activity_information_detail_0".equals(tag)) {
          return new ActivityInformationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_information_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINLUCENCY: {
        if ("layout/activity_login_lucency_0".equals(tag)) {
          return new ActivityLoginLucencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_lucency is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTACCOUNT: {
        if ("layout/activity_logout_account_0".equals(tag)) {
          return new ActivityLogoutAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSELECT: {
        if ("layout/activity_pay_select_0".equals(tag)) {
          return new ActivityPaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCCESS: {
        if ("layout/activity_pay_success_0".equals(tag)) {
          return new ActivityPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONINFO: {
        if ("layout/activity_person_info_0".equals(tag)) {
          return new ActivityPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDSUBJECTSELECT: {
        if ("layout/activity_reward_subject_select_0".equals(tag)) {
          return new ActivityRewardSubjectSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_subject_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSUBJECT: {
        if ("layout/activity_select_subject_0".equals(tag)) {
          return new ActivitySelectSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICECENTER: {
        if ("layout/activity_service_center_0".equals(tag)) {
          return new ActivityServiceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETING: {
        if ("layout/activity_seting_0".equals(tag)) {
          return new ActivitySetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBWEB: {
        if ("layout/activity_sub_web_0".equals(tag)) {
          return new ActivitySubWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBJECTDETAILMAIN: {
        if ("layout/activity_subject_detail_main_0".equals(tag)) {
          return new ActivitySubjectDetailMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subject_detail_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBJECTERROR: {
        if ("layout/activity_subject_error_0".equals(tag)) {
          return new ActivitySubjectErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subject_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGESTFEEDBACK: {
        if ("layout/activity_suggest_feedback_0".equals(tag)) {
          return new ActivitySuggestFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggest_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHCODE: {
        if ("layout/fragment_auth_code_0".equals(tag)) {
          return new FragmentAuthCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTMAIN: {
        if ("layout/fragment_collect_main_0".equals(tag)) {
          return new FragmentCollectMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONVIEW: {
        if ("layout/fragment_common_view_0".equals(tag)) {
          return new FragmentCommonViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYWX: {
        if ("layout/fragment_copy_wx_0".equals(tag)) {
          return new FragmentCopyWxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copy_wx is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXITEXAM: {
        if ("layout/fragment_exit_exam_0".equals(tag)) {
          return new FragmentExitExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exit_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPERIENCE: {
        if ("layout/fragment_experience_0".equals(tag)) {
          return new FragmentExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEADLINEMAIN: {
        if ("layout/fragment_headline_main_0".equals(tag)) {
          return new FragmentHeadlineMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headline_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEX: {
        if ("layout/fragment_index_0".equals(tag)) {
          return new FragmentIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXSUBJECT: {
        if ("layout/fragment_index_subject_0".equals(tag)) {
          return new FragmentIndexSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITENEW: {
        if ("layout/fragment_invite_new_0".equals(tag)) {
          return new FragmentInviteNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINMAIN: {
        if ("layout/fragment_login_main_0".equals(tag)) {
          return new FragmentLoginMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPHONE: {
        if ("layout/fragment_login_phone_0".equals(tag)) {
          return new FragmentLoginPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINTINT: {
        if ("layout/fragment_login_tint_0".equals(tag)) {
          return new FragmentLoginTintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new FragmentPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANCODE: {
        if ("layout/fragment_scan_code_0".equals(tag)) {
          return new FragmentScanCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHISTORYREC: {
        if ("layout/fragment_search_history_rec_0".equals(tag)) {
          return new FragmentSearchHistoryRecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history_rec is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEDETAIL: {
        if ("layout/fragment_service_detail_0".equals(tag)) {
          return new FragmentServiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICELIST: {
        if ("layout/fragment_service_list_0".equals(tag)) {
          return new FragmentServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tag);
      }
      // Last case in the first group. It matches local number 50, the upper edge of group 0.
      case  LAYOUT_FRAGMENTSUBJECTDETAILMAIN: {
        if ("layout/fragment_subject_detail_main_0".equals(tag)) {
          return new FragmentSubjectDetailMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subject_detail_main is invalid. Received: " + tag);
      }
    }
    // Returned for any local number with no case above, such as 0 or 51, but only when this public
    // method is called directly. getDataBinder passes only 1 to 50 here.
    return null;
  }

  /**
   * Covers group 1, which currently holds only local number 51. It is public final like the
   * first-group creator, so it can receive any number when called directly.
   */
  public final ViewDataBinding createBindingFromSecondGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every number other than 51 returns null without looking at the tag.
    if (localizedLayoutId != LAYOUT_FRAGMENTUPGRADEAPP) {
      return null;
    }
    // The same exact tag match as the first-group cases. A null or mismatched tag throws
    // IllegalArgumentException instead of returning null.
    if ("layout/fragment_upgrade_app_0".equals(tag)) {
      return new FragmentUpgradeAppBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for fragment_upgrade_app is invalid. Received: " + tag);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list stays empty, and the capacity of 2 adds no elements, so this mapper reports no
    // dependent mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the bindable-variable name by its local id. Ids 0, 1 and 2 give "_all", "items" and
    // "viewModel". SparseArray.get returns null for any other id, and that null is passed straight
    // to the caller.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early, the same value returned for an unknown tag, so 0 means "no
    // layout" to the caller.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers initialisation of the nested holder class, so the 51-entry
    // map is built on first use rather than when this class loads. The null check is needed
    // because unboxing a missing entry would throw NullPointerException. Example:
    // "layout/fragment_mine_0" returns R.layout.fragment_mine, while "layout/fragment_mine_1"
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the bindable-variable names used by convertBrIdToString. As a static nested class,
   * it is initialised on its first use and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "items");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The reverse of the tag checks in the creator methods: each key here must be the same literal
   * that the matching switch case compares against, or getLayoutId and getDataBinder will disagree
   * about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 51 matches the number of layouts. The map is only filled in the static block below
     * and read in getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key follows the "layout/<name>_0" pattern used by the creators. Duplicate keys would
      // silently overwrite one another in a HashMap, so each layout appears exactly once.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_affiche_detail_0", R.layout.activity_affiche_detail);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_chang_name_0", R.layout.activity_chang_name);
      sKeys.put("layout/activity_chang_sign_0", R.layout.activity_chang_sign);
      sKeys.put("layout/activity_city_location_0", R.layout.activity_city_location);
      sKeys.put("layout/activity_exam_calendar_0", R.layout.activity_exam_calendar);
      sKeys.put("layout/activity_exam_detail_0", R.layout.activity_exam_detail);
      sKeys.put("layout/activity_information_detail_0", R.layout.activity_information_detail);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_lucency_0", R.layout.activity_login_lucency);
      sKeys.put("layout/activity_logout_account_0", R.layout.activity_logout_account);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_select_0", R.layout.activity_pay_select);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_person_info_0", R.layout.activity_person_info);
      sKeys.put("layout/activity_reward_subject_select_0", R.layout.activity_reward_subject_select);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_subject_0", R.layout.activity_select_subject);
      sKeys.put("layout/activity_service_center_0", R.layout.activity_service_center);
      sKeys.put("layout/activity_seting_0", R.layout.activity_seting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sub_web_0", R.layout.activity_sub_web);
      sKeys.put("layout/activity_subject_detail_main_0", R.layout.activity_subject_detail_main);
      sKeys.put("layout/activity_subject_error_0", R.layout.activity_subject_error);
      sKeys.put("layout/activity_suggest_feedback_0", R.layout.activity_suggest_feedback);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_auth_code_0", R.layout.fragment_auth_code);
      sKeys.put("layout/fragment_collect_main_0", R.layout.fragment_collect_main);
      sKeys.put("layout/fragment_common_view_0", R.layout.fragment_common_view);
      sKeys.put("layout/fragment_copy_wx_0", R.layout.fragment_copy_wx);
      sKeys.put("layout/fragment_exit_exam_0", R.layout.fragment_exit_exam);
      sKeys.put("layout/fragment_experience_0", R.layout.fragment_experience);
      sKeys.put("layout/fragment_headline_main_0", R.layout.fragment_headline_main);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_index_subject_0", R.layout.fragment_index_subject);
      sKeys.put("layout/fragment_invite_new_0", R.layout.fragment_invite_new);
      sKeys.put("layout/fragment_login_main_0", R.layout.fragment_login_main);
      sKeys.put("layout/fragment_login_phone_0", R.layout.fragment_login_phone);
      sKeys.put("layout/fragment_login_tint_0", R.layout.fragment_login_tint);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_scan_code_0", R.layout.fragment_scan_code);
      sKeys.put("layout/fragment_search_history_rec_0", R.layout.fragment_search_history_rec);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_service_detail_0", R.layout.fragment_service_detail);
      sKeys.put("layout/fragment_service_list_0", R.layout.fragment_service_list);
      sKeys.put("layout/fragment_subject_detail_main_0", R.layout.fragment_subject_detail_main);
      // The final entry, for local number 51. It pairs with the tag checked in
      // createBindingFromSecondGroup.
      sKeys.put("layout/fragment_upgrade_app_0", R.layout.fragment_upgrade_app);
    }
  }
}
