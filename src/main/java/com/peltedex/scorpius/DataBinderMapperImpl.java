/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding
 * object, and answers the reverse lookups a data binding mapper must supply. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number. getDataBinder handles numbers
 * 1 to 54 in its own switch and passes larger ones by range to one of four helpers, where each
 * case checks the view's tag against one expected string before constructing the binding.
 * getLayoutId and convertBrIdToString read two nested holder tables. Every table is static, filled
 * once during class initialization and only read afterwards.
 */
package com.peltedex.scorpius;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.databinding.ActivityDeleteEqProfileBindingImpl;
import com.peltedex.scorpius.databinding.ActivityEqProfileGraphBindingImpl;
import com.peltedex.scorpius.databinding.ActivityEqProfileListBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwDownloadBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateAvailableBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateCompleteBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateErrorBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetMixerBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetMixerDetailBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetProfileDetailBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetUpdatedMixerBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHomeBindingImpl;
import com.peltedex.scorpius.databinding.ActivityLoginBindingImpl;
import com.peltedex.scorpius.databinding.ActivityMicroPhoneBindingImpl;
import com.peltedex.scorpius.databinding.ActivityMixampBindingImpl;
import com.peltedex.scorpius.databinding.ActivityOnboardingBindingImpl;
import com.peltedex.scorpius.databinding.ActivityRemoveDeviceBindingImpl;
import com.peltedex.scorpius.databinding.ActivityResetDeviceBindingImpl;
import com.peltedex.scorpius.databinding.ActivityResetDeviceCompleteBindingImpl;
import com.peltedex.scorpius.databinding.ActivitySetupCompleteBindingImpl;
import com.peltedex.scorpius.databinding.ActivitySleepModeBindingImpl;
import com.peltedex.scorpius.databinding.ActivitySplashBindingImpl;
import com.peltedex.scorpius.databinding.ActivityToneSettingBindingImpl;
import com.peltedex.scorpius.databinding.ActivityTourBindingImpl;
import com.peltedex.scorpius.databinding.DialogNameDeviceBindingImpl;
import com.peltedex.scorpius.databinding.DrawerLayoutBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableChildChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableCuratedChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableParentChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableRoParentChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableRoParentChooseRoutingPresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableRoParentRoutingPresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableVossHeadphoneParentChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableVossParentChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ExpandableYsHeadphoneParentChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.FeatureHeadsetMixerListItemBindingImpl;
import com.peltedex.scorpius.databinding.FragmentAdvanceSettingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentAppSettingsBindingImpl;
import com.peltedex.scorpius.databinding.FragmentBaseStationBrightnessBindingImpl;
import com.peltedex.scorpius.databinding.FragmentBlePairingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentBluetoothPremissionBindingImpl;
import com.peltedex.scorpius.databinding.FragmentBluetoothSettingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentCarboniteAddCustomPresetGraphBindingImpl;
import com.peltedex.scorpius.databinding.FragmentConnectingDeviceBindingImpl;
import com.peltedex.scorpius.databinding.FragmentDeviceFoundBindingImpl;
import com.peltedex.scorpius.databinding.FragmentDeviceSettingsBindingImpl;
import com.peltedex.scorpius.databinding.FragmentFactoryResetBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetBoomMicBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetEditPresetBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetEditProfileBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetHeadphonesBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeDetailsBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetInternalMicBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetMicrophoneBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetRogueoneTourDetailsBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetTourBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHeadsetTourDetailsBindingImpl;
import com.peltedex.scorpius.databinding.FragmentHelpImproveBindingImpl;
import com.peltedex.scorpius.databinding.FragmentLanguageBindingImpl;
import com.peltedex.scorpius.databinding.FragmentLightsyncEditPresetBindingImpl;
import com.peltedex.scorpius.databinding.FragmentMicroPhoneBoomProfileBindingImpl;
import com.peltedex.scorpius.databinding.FragmentMicroPhoneInternalProfileBindingImpl;
import com.peltedex.scorpius.databinding.FragmentMyDeviceBindingImpl;
import com.peltedex.scorpius.databinding.FragmentNoDeviceFoundBindingImpl;
import com.peltedex.scorpius.databinding.FragmentOtaCompleteBindingImpl;
import com.peltedex.scorpius.databinding.FragmentOtaDownloadingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentOtaErrorBindingImpl;
import com.peltedex.scorpius.databinding.FragmentOtaLandingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentOtaNewfwUpdateBindingImpl;
import com.peltedex.scorpius.databinding.FragmentOtaStepsBindingImpl;
import com.peltedex.scorpius.databinding.FragmentOtaUpdatingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentPresetDetailsLightsyncBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRemoveDeviceBindingImpl;
import com.peltedex.scorpius.databinding.FragmentResettingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRoOtaDownloadingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRoOtaLandingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRoPresetGraphBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRoRoutingPresetBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRoStaticPresetGraphBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRougeOneMicEqualizerBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRougeOneMicSettingsBindingImpl;
import com.peltedex.scorpius.databinding.FragmentRougeOneMicrophoneBindingImpl;
import com.peltedex.scorpius.databinding.FragmentSelectCompatibleDeviceBindingImpl;
import com.peltedex.scorpius.databinding.FragmentSleepModeBindingImpl;
import com.peltedex.scorpius.databinding.FragmentTonesBindingImpl;
import com.peltedex.scorpius.databinding.FragmentVossAdvanceSettingBindingImpl;
import com.peltedex.scorpius.databinding.FragmentVossMicrophonePresetGraphBindingImpl;
import com.peltedex.scorpius.databinding.FragmentVossPresetGraphBindingImpl;
import com.peltedex.scorpius.databinding.FragmentVossStaticPresetGraphBindingImpl;
import com.peltedex.scorpius.databinding.ItemsCompatibleDeviceBindingImpl;
import com.peltedex.scorpius.databinding.ItemsDeviceSettingBindingImpl;
import com.peltedex.scorpius.databinding.ItemsHomeScreenDetailsBindingImpl;
import com.peltedex.scorpius.databinding.LayoutAdvanceGainItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBandListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBluetoothDeviceBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetMultiPucksQuickControlBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetQcYellowStoneBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlBalanceBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlSidetoneLumaBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlVolumeLumaBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlVolumeYcBindingImpl;
import com.peltedex.scorpius.databinding.LayoutBottomsheetTransmitterQuickControlBindingImpl;
import com.peltedex.scorpius.databinding.LayoutChooseCustomPresetListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutDownTooltipPopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutDropDownBindingImpl;
import com.peltedex.scorpius.databinding.LayoutDropDownListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutEditCuratedPresetListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutEditCustomPresetListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutEditProfileListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutEqProfileListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutFeedbackPopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutHeadsetMixerChildItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutHeadsetMixerParentItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutHelpImprovePopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutHomeScreenBindingImpl;
import com.peltedex.scorpius.databinding.LayoutLanguageItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutLightsyncEditPresetListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutLineGraphListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutMicNoiseGateItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutMicTestCustomPopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutNewHeadsetProfileItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutNewProfileChildItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutNewProfileItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutNoiseGateListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutNonAdvanceGainItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutOtaUpdatingBaseStationBindingImpl;
import com.peltedex.scorpius.databinding.LayoutPlaySyncItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutPlaysyncQcBindingImpl;
import com.peltedex.scorpius.databinding.LayoutProfileCollapseViewBindingImpl;
import com.peltedex.scorpius.databinding.LayoutProfileCollapseViewMixampProBindingImpl;
import com.peltedex.scorpius.databinding.LayoutQuickControlItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutQuickControlsBindingImpl;
import com.peltedex.scorpius.databinding.LayoutRatingPopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutResetDialogboxBindingImpl;
import com.peltedex.scorpius.databinding.LayoutRougeOneLineGraphListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSettingListSwitchviewItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSettingsListArrowviewItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSleepModeBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSnackBarBindingImpl;
import com.peltedex.scorpius.databinding.LayoutStaticRougeOneLineGraphListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSwitchModePcDisablePopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSwitchModeSettingsPopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTestSoundBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTestSoundHeadphoneListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTestSoundHeadphonesBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTestSoundListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutToneSettingBindingImpl;
import com.peltedex.scorpius.databinding.LayoutToolbarBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTooltipMessageBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTooltipPopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTourDesrciptionBindingImpl;
import com.peltedex.scorpius.databinding.LayoutTranmitterSettingsPopupBindingImpl;
import com.peltedex.scorpius.databinding.LayoutVossLineGraphListItemBindingImpl;
import com.peltedex.scorpius.databinding.LightsyncChoosePresetItemBindingImpl;
import com.peltedex.scorpius.databinding.MicSettingDropdownBindingImpl;
import com.peltedex.scorpius.databinding.MicrophoneNoisegateListItemBindingImpl;
import com.peltedex.scorpius.databinding.MultipleHeadsetMixerListItemBindingImpl;
import com.peltedex.scorpius.databinding.RoutingChildPresetItemBindingImpl;
import com.peltedex.scorpius.databinding.ToolbarBindingImpl;
import com.peltedex.scorpius.databinding.ActivityChooseDeviceNameBindingImpl;
import com.peltedex.scorpius.databinding.ActivityConnectedBindingImpl;
import com.peltedex.scorpius.databinding.ActivityConnectingBindingImpl;
import com.peltedex.scorpius.databinding.ActivityConnectionFailedBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetSelectDeviceBindingImpl;
import com.peltedex.scorpius.databinding.ActivityHeadsetTourBindingImpl;
import com.peltedex.scorpius.databinding.ActivityNoDeviceFoundBindingImpl;
import com.peltedex.scorpius.databinding.ActivityPairingBindingImpl;
import com.peltedex.scorpius.databinding.ActivityQuickControlBatteryBindingImpl;
import com.peltedex.scorpius.databinding.ActivityQuickControlMixingSourcesBindingImpl;
import com.peltedex.scorpius.databinding.ActivityQuickControlTransmitterBindingImpl;
import com.peltedex.scorpius.databinding.ActivityQuickControlVolumeBindingImpl;
import com.peltedex.scorpius.databinding.ActivitySelectBluetoothDeviceBindingImpl;
import com.peltedex.scorpius.databinding.ActivitySelectProductBindingImpl;
import com.peltedex.scorpius.databinding.FragmentDeviceViewBindingImpl;
import com.peltedex.scorpius.databinding.LayoutFaqListItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSettingSeekbarItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSettingSwitchviewItemBindingImpl;
import com.peltedex.scorpius.databinding.LayoutSettingsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: all state lives in static tables, so any instance answers every call
 * the same way, and no call changes what a later call sees. The Java class initializer runs the
 * static block to completion before any method of this class can be called from outside, so a
 * lookup never sees a half-filled INTERNAL_LAYOUT_ID_LOOKUP. The two nested holder classes are
 * initialized separately, on their first use, so their tables cost nothing until getLayoutId or
 * convertBrIdToString needs them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 182, one per layout, with no gaps or repeats. Zero
   * is kept free on purpose: SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not a layout of this package". Giving any layout the value 0 would make it
   * unreachable. The values 1 to 163 follow the alphabetical order of the layout file names; the
   * layouts added later take 164 on, and getDataBinder uses the numeric order to choose a helper
   * method, so the range bounds at the dispatch must be checked again for a new layout.
   */
  private static final int LAYOUT_ACTIVITYDELETEEQPROFILE = 1;

  /**
   * Each constant name is the layout file name with its underscores dropped, upper-cased and
   * prefixed with LAYOUT_, so activity_eq_profile_graph becomes LAYOUT_ACTIVITYEQPROFILEGRAPH.
   * Each constant is used in the put that fills INTERNAL_LAYOUT_ID_LOOKUP and as a case label in
   * exactly one switch. Three of them, 100, 150 and 163, are also range bounds in getDataBinder.
   * Renaming a constant therefore means changing all its uses together, while changing its value
   * can change which switch must hold its case.
   */
  private static final int LAYOUT_ACTIVITYEQPROFILEGRAPH = 2;

  private static final int LAYOUT_ACTIVITYEQPROFILELIST = 3;

  private static final int LAYOUT_ACTIVITYHEADSETFWDOWNLOAD = 4;

  /**
   * Numbers 5 and 6 show how names are ordered when one is a prefix of the other.
   * activity_headset_fw_update matches activity_headset_fw_update_available up to its own end and
   * is shorter, so it sorts first and takes the smaller number. The same rule puts
   * activity_reset_device at 19 ahead of activity_reset_device_complete at 20, and
   * layout_test_sound at 147 ahead of its three longer variants at 148 to 150.
   */
  private static final int LAYOUT_ACTIVITYHEADSETFWUPDATE = 5;

  private static final int LAYOUT_ACTIVITYHEADSETFWUPDATEAVAILABLE = 6;

  private static final int LAYOUT_ACTIVITYHEADSETFWUPDATECOMPLETE = 7;

  private static final int LAYOUT_ACTIVITYHEADSETFWUPDATEERROR = 8;

  private static final int LAYOUT_ACTIVITYHEADSETMIXER = 9;

  private static final int LAYOUT_ACTIVITYHEADSETMIXERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYHEADSETPROFILEDETAIL = 11;

  private static final int LAYOUT_ACTIVITYHEADSETUPDATEDMIXER = 12;

  /**
   * activity_home gets 13, after every activity_headset_ name. The two names first differ at the
   * letter after the h, where e sorts before o. Ordering is plain character comparison of the
   * whole file name, with no grouping by the word after activity_, so activity_login at 14 and
   * activity_micro_phone at 15 follow directly after it.
   */
  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMICROPHONE = 15;

  private static final int LAYOUT_ACTIVITYMIXAMP = 16;

  private static final int LAYOUT_ACTIVITYONBOARDING = 17;

  private static final int LAYOUT_ACTIVITYREMOVEDEVICE = 18;

  private static final int LAYOUT_ACTIVITYRESETDEVICE = 19;

  private static final int LAYOUT_ACTIVITYRESETDEVICECOMPLETE = 20;

  private static final int LAYOUT_ACTIVITYSETUPCOMPLETE = 21;

  private static final int LAYOUT_ACTIVITYSLEEPMODE = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYTONESETTING = 24;

  private static final int LAYOUT_ACTIVITYTOUR = 25;

  /**
   * dialog_name_device is the first name in the 1 to 163 run past the activity_ prefix. Numbers
   * follow names rather than screen kinds. As a result activity_ layouts occupy 1 to 25 and again
   * 164 to 177, fragment_ layouts 38 to 91 and 178, and layout_ layouts 96 to 157 and 179 to 182.
   * No prefix maps to one contiguous range, so a prefix can't be used to guess which switch holds
   * a case.
   */
  private static final int LAYOUT_DIALOGNAMEDEVICE = 26;

  private static final int LAYOUT_DRAWERLAYOUT = 27;

  /**
   * The expandable_ names take 28 to 36. expandable_ro_parent_choose_preset_item (31) precedes
   * expandable_ro_parent_choose_routing_preset_item (32) because p sorts before r at the first
   * differing character. Both precede expandable_ro_parent_routing_preset_item (33), since the c
   * of choose sorts before the r of routing.
   */
  private static final int LAYOUT_EXPANDABLECHILDCHOOSEPRESETITEM = 28;

  private static final int LAYOUT_EXPANDABLECURATEDCHOOSEPRESETITEM = 29;

  private static final int LAYOUT_EXPANDABLEPARENTCHOOSEPRESETITEM = 30;

  private static final int LAYOUT_EXPANDABLEROPARENTCHOOSEPRESETITEM = 31;

  private static final int LAYOUT_EXPANDABLEROPARENTCHOOSEROUTINGPRESETITEM = 32;

  private static final int LAYOUT_EXPANDABLEROPARENTROUTINGPRESETITEM = 33;

  private static final int LAYOUT_EXPANDABLEVOSSHEADPHONEPARENTCHOOSEPRESETITEM = 34;

  private static final int LAYOUT_EXPANDABLEVOSSPARENTCHOOSEPRESETITEM = 35;

  private static final int LAYOUT_EXPANDABLEYSHEADPHONEPARENTCHOOSEPRESETITEM = 36;

  private static final int LAYOUT_FEATUREHEADSETMIXERLISTITEM = 37;

  /**
   * First fragment_ name. Comparison runs character by character over the full name, so
   * fragment_advance_setting (38) precedes fragment_app_settings (39) at the second letter of the
   * word, d before p, even though both words begin with a.
   */
  private static final int LAYOUT_FRAGMENTADVANCESETTING = 38;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTBASESTATIONBRIGHTNESS = 40;

  private static final int LAYOUT_FRAGMENTBLEPAIRING = 41;

  /**
   * fragment_bluetooth_premission (42) precedes fragment_bluetooth_setting (43) because p sorts
   * before s right after the shared fragment_bluetooth_ part. The name is used exactly as spelled
   * in the resource, in the constant, the tag string and the class name alike. Any change to its
   * spelling must be made in all of them at once.
   */
  private static final int LAYOUT_FRAGMENTBLUETOOTHPREMISSION = 42;

  private static final int LAYOUT_FRAGMENTBLUETOOTHSETTING = 43;

  private static final int LAYOUT_FRAGMENTCARBONITEADDCUSTOMPRESETGRAPH = 44;

  private static final int LAYOUT_FRAGMENTCONNECTINGDEVICE = 45;

  private static final int LAYOUT_FRAGMENTDEVICEFOUND = 46;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 47;

  private static final int LAYOUT_FRAGMENTFACTORYRESET = 48;

  private static final int LAYOUT_FRAGMENTHEADSETBOOMMIC = 49;

  private static final int LAYOUT_FRAGMENTHEADSETEDITPRESET = 50;

  private static final int LAYOUT_FRAGMENTHEADSETEDITPROFILE = 51;

  private static final int LAYOUT_FRAGMENTHEADSETHEADPHONES = 52;

  private static final int LAYOUT_FRAGMENTHEADSETHOME = 53;

  /**
   * 54 is the highest number that getDataBinder handles in its own switch: its case is the last
   * one there, and 55 opens internalGetViewDataBinding0. No constant in the dispatch names this
   * split point. Suppose a number from 1 to 54 lacked an inline case. It would fall out of that
   * switch, pass the first range test because it is at most 100, and reach the first helper, which
   * would return null for it.
   */
  private static final int LAYOUT_FRAGMENTHEADSETHOMEDETAILS = 54;

  /**
   * First number of the 55 to 100 range that internalGetViewDataBinding0 switches over. The five
   * switches hold 54 + 46 + 50 + 13 + 19 = 182 cases: the inline switch, then the four helpers in
   * order. That gives one case per local number, so each number is built in exactly one place.
   */
  private static final int LAYOUT_FRAGMENTHEADSETINTERNALMIC = 55;

  private static final int LAYOUT_FRAGMENTHEADSETMICROPHONE = 56;

  private static final int LAYOUT_FRAGMENTHEADSETROGUEONETOURDETAILS = 57;

  private static final int LAYOUT_FRAGMENTHEADSETTOUR = 58;

  private static final int LAYOUT_FRAGMENTHEADSETTOURDETAILS = 59;

  private static final int LAYOUT_FRAGMENTHELPIMPROVE = 60;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 61;

  private static final int LAYOUT_FRAGMENTLIGHTSYNCEDITPRESET = 62;

  private static final int LAYOUT_FRAGMENTMICROPHONEBOOMPROFILE = 63;

  private static final int LAYOUT_FRAGMENTMICROPHONEINTERNALPROFILE = 64;

  private static final int LAYOUT_FRAGMENTMYDEVICE = 65;

  private static final int LAYOUT_FRAGMENTNODEVICEFOUND = 66;

  private static final int LAYOUT_FRAGMENTOTACOMPLETE = 67;

  private static final int LAYOUT_FRAGMENTOTADOWNLOADING = 68;

  private static final int LAYOUT_FRAGMENTOTAERROR = 69;

  private static final int LAYOUT_FRAGMENTOTALANDING = 70;

  private static final int LAYOUT_FRAGMENTOTANEWFWUPDATE = 71;

  private static final int LAYOUT_FRAGMENTOTASTEPS = 72;

  private static final int LAYOUT_FRAGMENTOTAUPDATING = 73;

  private static final int LAYOUT_FRAGMENTPRESETDETAILSLIGHTSYNC = 74;

  private static final int LAYOUT_FRAGMENTREMOVEDEVICE = 75;

  private static final int LAYOUT_FRAGMENTRESETTING = 76;

  private static final int LAYOUT_FRAGMENTROOTADOWNLOADING = 77;

  private static final int LAYOUT_FRAGMENTROOTALANDING = 78;

  private static final int LAYOUT_FRAGMENTROPRESETGRAPH = 79;

  private static final int LAYOUT_FRAGMENTROROUTINGPRESET = 80;

  private static final int LAYOUT_FRAGMENTROSTATICPRESETGRAPH = 81;

  private static final int LAYOUT_FRAGMENTROUGEONEMICEQUALIZER = 82;

  /**
   * Declared before LAYOUT_FRAGMENTROUGEONEMICSETTINGS although its value is one higher. The
   * declarations follow the constant names, where MICR sorts before MICS. The values follow the
   * file names, where rouge_one_mic_settings sorts first because the underscore (0x5F) is lower
   * than r (0x72). Only the values matter at run time, and the puts and switch cases are written
   * in value order, 83 then 84.
   */
  private static final int LAYOUT_FRAGMENTROUGEONEMICROPHONE = 84;

  /**
   * The puts and case labels refer to both values only by constant name. Swapping 83 and 84 would
   * therefore still build the right binding for each layout. Both numbers stay inside the 55 to
   * 100 range of internalGetViewDataBinding0 either way, so no case would need to move between
   * switches.
   */
  private static final int LAYOUT_FRAGMENTROUGEONEMICSETTINGS = 83;

  private static final int LAYOUT_FRAGMENTSELECTCOMPATIBLEDEVICE = 85;

  private static final int LAYOUT_FRAGMENTSLEEPMODE = 86;

  private static final int LAYOUT_FRAGMENTTONES = 87;

  private static final int LAYOUT_FRAGMENTVOSSADVANCESETTING = 88;

  private static final int LAYOUT_FRAGMENTVOSSMICROPHONEPRESETGRAPH = 89;

  private static final int LAYOUT_FRAGMENTVOSSPRESETGRAPH = 90;

  private static final int LAYOUT_FRAGMENTVOSSSTATICPRESETGRAPH = 91;

  private static final int LAYOUT_HOMEPROFILELISTITEM = 92;

  private static final int LAYOUT_ITEMSCOMPATIBLEDEVICE = 93;

  private static final int LAYOUT_ITEMSDEVICESETTING = 94;

  private static final int LAYOUT_ITEMSHOMESCREENDETAILS = 95;

  /**
   * First layout_ name. In the 1 to 163 run, layout_ names span 96 to 157. Their first five, up to
   * 100, land in internalGetViewDataBinding0 next to the fragment_ cases, while 101 onward goes to
   * internalGetViewDataBinding1, so layouts sharing a prefix do not necessarily share a helper.
   */
  private static final int LAYOUT_LAYOUTADVANCEGAINITEM = 96;

  private static final int LAYOUT_LAYOUTBANDLISTITEM = 97;

  private static final int LAYOUT_LAYOUTBLUETOOTHDEVICE = 98;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETMULTIPUCKSQUICKCONTROL = 99;

  /**
   * 100 is the upper bound of the first range test in getDataBinder, which names this constant
   * rather than a literal. Changing this value would move the bound with it, and the range would
   * then cover a different set of cases than internalGetViewDataBinding0 holds.
   * layout_bottomsheet_qc_yellow_stone sorts before layout_bottomsheet_quick_control because c
   * precedes u after the shared q.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETQCYELLOWSTONE = 100;

  /**
   * 101 is the first number of internalGetViewDataBinding1, whose cases run through 150. A number
   * exactly at a bound belongs to the lower helper because every range test uses <=: 100 goes to
   * the first helper and 101 to the second. The same holds at 150/151 and 163/164.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROL = 101;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLBALANCE = 102;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLSIDETONELUMA = 103;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLVOLUMELUMA = 104;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLVOLUMEYC = 105;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETTRANSMITTERQUICKCONTROL = 106;

  private static final int LAYOUT_LAYOUTCHOOSECUSTOMPRESETLISTITEM = 107;

  private static final int LAYOUT_LAYOUTDOWNTOOLTIPPOPUP = 108;

  private static final int LAYOUT_LAYOUTDROPDOWN = 109;

  private static final int LAYOUT_LAYOUTDROPDOWNLISTITEM = 110;

  private static final int LAYOUT_LAYOUTEDITCURATEDPRESETLISTITEM = 111;

  private static final int LAYOUT_LAYOUTEDITCUSTOMPRESETLISTITEM = 112;

  private static final int LAYOUT_LAYOUTEDITPROFILELISTITEM = 113;

  private static final int LAYOUT_LAYOUTEQPROFILELISTITEM = 114;

  private static final int LAYOUT_LAYOUTFEEDBACKPOPUP = 115;

  private static final int LAYOUT_LAYOUTHEADSETMIXERCHILDITEM = 116;

  private static final int LAYOUT_LAYOUTHEADSETMIXERPARENTITEM = 117;

  private static final int LAYOUT_LAYOUTHELPIMPROVEPOPUP = 118;

  private static final int LAYOUT_LAYOUTHOMESCREEN = 119;

  private static final int LAYOUT_LAYOUTLANGUAGEITEM = 120;

  private static final int LAYOUT_LAYOUTLIGHTSYNCEDITPRESETLISTITEM = 121;

  private static final int LAYOUT_LAYOUTLINEGRAPHLISTITEM = 122;

  private static final int LAYOUT_LAYOUTMICNOISEGATEITEM = 123;

  private static final int LAYOUT_LAYOUTMICTESTCUSTOMPOPUP = 124;

  private static final int LAYOUT_LAYOUTNEWHEADSETPROFILEITEM = 125;

  private static final int LAYOUT_LAYOUTNEWPROFILECHILDITEM = 126;

  private static final int LAYOUT_LAYOUTNEWPROFILEITEM = 127;

  private static final int LAYOUT_LAYOUTNOISEGATELISTITEM = 128;

  private static final int LAYOUT_LAYOUTNONADVANCEGAINITEM = 129;

  private static final int LAYOUT_LAYOUTOTAUPDATINGBASESTATION = 130;

  /**
   * layout_play_sync_item (131) and layout_playsync_qc (132) first differ at the character after
   * play, where the underscore (0x5F) sorts below s (0x73). The two names map to different
   * generated classes, LayoutPlaySyncItemBindingImpl and LayoutPlaysyncQcBindingImpl. Only an
   * underscore starts a new capitalized word, so the capital S appears in one class name and not
   * the other.
   */
  private static final int LAYOUT_LAYOUTPLAYSYNCITEM = 131;

  private static final int LAYOUT_LAYOUTPLAYSYNCQC = 132;

  private static final int LAYOUT_LAYOUTPROFILECOLLAPSEVIEW = 133;

  private static final int LAYOUT_LAYOUTPROFILECOLLAPSEVIEWMIXAMPPRO = 134;

  private static final int LAYOUT_LAYOUTQUICKCONTROLITEM = 135;

  private static final int LAYOUT_LAYOUTQUICKCONTROLS = 136;

  private static final int LAYOUT_LAYOUTRATINGPOPUP = 137;

  private static final int LAYOUT_LAYOUTRESETDIALOGBOX = 138;

  private static final int LAYOUT_LAYOUTROUGEONELINEGRAPHLISTITEM = 139;

  /**
   * layout_setting_list_switchview_item (140) precedes layout_settings_list_arrowview_item (141)
   * because setting_ and settings differ at the underscore, which is below s. The same comparison
   * puts layout_setting_switchview_item (181) ahead of layout_settings_list_item (182) in the
   * second run.
   */
  private static final int LAYOUT_LAYOUTSETTINGLISTSWITCHVIEWITEM = 140;

  private static final int LAYOUT_LAYOUTSETTINGSLISTARROWVIEWITEM = 141;

  private static final int LAYOUT_LAYOUTSLEEPMODE = 142;

  private static final int LAYOUT_LAYOUTSNACKBAR = 143;

  private static final int LAYOUT_LAYOUTSTATICROUGEONELINEGRAPHLISTITEM = 144;

  private static final int LAYOUT_LAYOUTSWITCHMODEPCDISABLEPOPUP = 145;

  private static final int LAYOUT_LAYOUTSWITCHMODESETTINGSPOPUP = 146;

  private static final int LAYOUT_LAYOUTTESTSOUND = 147;

  /**
   * layout_test_sound_headphone_list_item (148) precedes layout_test_sound_headphones (149) by the
   * same underscore-before-s rule. Both follow layout_test_sound (147), because that name is a
   * prefix of each.
   */
  private static final int LAYOUT_LAYOUTTESTSOUNDHEADPHONELISTITEM = 148;

  private static final int LAYOUT_LAYOUTTESTSOUNDHEADPHONES = 149;

  /**
   * 150 is the bound of the second range test, so numbers 101 to 150 go to
   * internalGetViewDataBinding1. Because the bound is this constant, a new layout numbered at or
   * below 150 would require renumbering every later constant. Whichever case then crosses the
   * bound would have to move into the next helper.
   */
  private static final int LAYOUT_LAYOUTTESTSOUNDLISTITEM = 150;

  /**
   * 151 opens the range of internalGetViewDataBinding2, the shortest of the five switches, with 13
   * cases from 151 through 163.
   */
  private static final int LAYOUT_LAYOUTTONESETTING = 151;

  private static final int LAYOUT_LAYOUTTOOLBAR = 152;

  private static final int LAYOUT_LAYOUTTOOLTIPMESSAGE = 153;

  private static final int LAYOUT_LAYOUTTOOLTIPPOPUP = 154;

  private static final int LAYOUT_LAYOUTTOURDESRCIPTION = 155;

  private static final int LAYOUT_LAYOUTTRANMITTERSETTINGSPOPUP = 156;

  private static final int LAYOUT_LAYOUTVOSSLINEGRAPHLISTITEM = 157;

  private static final int LAYOUT_LIGHTSYNCCHOOSEPRESETITEM = 158;

  /**
   * mic_setting_dropdown (159) precedes microphone_noisegate_list_item (160) because the
   * underscore after mic sorts before r. Both come after 158, lightsync_choose_preset_item, which
   * itself follows every layout_ name because i sorts after a at the second letter.
   */
  private static final int LAYOUT_MICSETTINGDROPDOWN = 159;

  private static final int LAYOUT_MICROPHONENOISEGATELISTITEM = 160;

  private static final int LAYOUT_MULTIPLEHEADSETMIXERLISTITEM = 161;

  /**
   * The third helper covers values from 151 up to LAYOUT_TOOLBAR, 163; the last helper the values
   * after it, up to 182, the count the sizes of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys are set to.
   */
  private static final int LAYOUT_ROUTINGCHILDPRESETITEM = 162;

  /**
   * 163 is the bound of the third range test, so it is the last number whose case must live in
   * internalGetViewDataBinding2. toolbar is also the last name of the 1 to 163 run. A new layout
   * whose name sorts before toolbar cannot get a number between its neighbours without shifting
   * all later values and bounds. A number after 182, by contrast, leaves every existing value and
   * bound untouched.
   */
  private static final int LAYOUT_TOOLBAR = 163;

  /**
   * 164 starts a second run in name order that does not continue the first:
   * activity_choose_device_name sorts before activity_delete_eq_profile, which holds 1, yet it
   * gets 164. So the numeric order over 1 to 182 is alphabetical only within 1 to 163 and within
   * 164 to 182, not across the whole range.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEDEVICENAME = 164;

  private static final int LAYOUT_ACTIVITYCONNECTED = 165;

  private static final int LAYOUT_ACTIVITYCONNECTING = 166;

  /**
   * activity_connecting (166) precedes activity_connection_failed (167): the two names agree
   * through connecti, then n sorts before o. activity_connected (165) comes first of the three
   * because e sorts before i right after connect.
   */
  private static final int LAYOUT_ACTIVITYCONNECTIONFAILED = 167;

  private static final int LAYOUT_ACTIVITYHEADSETSELECTDEVICE = 168;

  private static final int LAYOUT_ACTIVITYHEADSETTOUR = 169;

  private static final int LAYOUT_ACTIVITYNODEVICEFOUND = 170;

  private static final int LAYOUT_ACTIVITYPAIRING = 171;

  /**
   * The four activity_quick_control_ layouts take 172 to 175 in the order battery, mixing_sources,
   * transmitter, volume, decided by their first letters b, m, t and v.
   */
  private static final int LAYOUT_ACTIVITYQUICKCONTROLBATTERY = 172;

  private static final int LAYOUT_ACTIVITYQUICKCONTROLMIXINGSOURCES = 173;

  private static final int LAYOUT_ACTIVITYQUICKCONTROLTRANSMITTER = 174;

  private static final int LAYOUT_ACTIVITYQUICKCONTROLVOLUME = 175;

  private static final int LAYOUT_ACTIVITYSELECTBLUETOOTHDEVICE = 176;

  private static final int LAYOUT_ACTIVITYSELECTPRODUCT = 177;

  /**
   * The only fragment_ layout in the second run. By name it would sit between
   * fragment_device_settings (47) and fragment_factory_reset (48). Its number 178, however, places
   * its case in internalGetViewDataBinding3 rather than in getDataBinder's own switch, where its
   * neighbours by name live.
   */
  private static final int LAYOUT_FRAGMENTDEVICEVIEW = 178;

  private static final int LAYOUT_LAYOUTFAQLISTITEM = 179;

  private static final int LAYOUT_LAYOUTSETTINGSEEKBARITEM = 180;

  private static final int LAYOUT_LAYOUTSETTINGSWITCHVIEWITEM = 181;

  /**
   * 182 is the highest local number and equals the count of layouts. A number above it only
   * exceeds the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. SparseIntArray and HashMap both grow on demand, so lookups stay
   * correct whatever those sizes are; only the count of internal reallocations changes.
   */
  private static final int LAYOUT_LAYOUTSETTINGSLISTITEM = 182;

  /**
   * Translates a layout resource id from R.layout into the local number 1..182 used by the
   * switches. The initial capacity of 182 equals the number of entries, so the static block fills
   * it without growing the backing arrays. Resource ids that are not put here, such as layouts
   * from other modules, read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(182);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup among 182
    // keys needs at most 8 probes, since 2^8 = 256 exceeds 182. These puts follow the local
    // numbers, not the resource ids, so a put may shift entries to insert its key in place; that
    // cost is paid once, at class initialization. A second put with an existing key would replace
    // its value, so each R.layout id must appear only once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_eq_profile, LAYOUT_ACTIVITYDELETEEQPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eq_profile_graph, LAYOUT_ACTIVITYEQPROFILEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eq_profile_list, LAYOUT_ACTIVITYEQPROFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_fw_download, LAYOUT_ACTIVITYHEADSETFWDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_fw_update, LAYOUT_ACTIVITYHEADSETFWUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_fw_update_available, LAYOUT_ACTIVITYHEADSETFWUPDATEAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_fw_update_complete, LAYOUT_ACTIVITYHEADSETFWUPDATECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_fw_update_error, LAYOUT_ACTIVITYHEADSETFWUPDATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_mixer, LAYOUT_ACTIVITYHEADSETMIXER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_mixer_detail, LAYOUT_ACTIVITYHEADSETMIXERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_profile_detail, LAYOUT_ACTIVITYHEADSETPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_updated_mixer, LAYOUT_ACTIVITYHEADSETUPDATEDMIXER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micro_phone, LAYOUT_ACTIVITYMICROPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mixamp, LAYOUT_ACTIVITYMIXAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_device, LAYOUT_ACTIVITYREMOVEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_device, LAYOUT_ACTIVITYRESETDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_device_complete, LAYOUT_ACTIVITYRESETDEVICECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_complete, LAYOUT_ACTIVITYSETUPCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_mode, LAYOUT_ACTIVITYSLEEPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tone_setting, LAYOUT_ACTIVITYTONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour, LAYOUT_ACTIVITYTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_name_device, LAYOUT_DIALOGNAMEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_child_choose_preset_item, LAYOUT_EXPANDABLECHILDCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_curated_choose_preset_item, LAYOUT_EXPANDABLECURATEDCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_parent_choose_preset_item, LAYOUT_EXPANDABLEPARENTCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_ro_parent_choose_preset_item, LAYOUT_EXPANDABLEROPARENTCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_ro_parent_choose_routing_preset_item, LAYOUT_EXPANDABLEROPARENTCHOOSEROUTINGPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_ro_parent_routing_preset_item, LAYOUT_EXPANDABLEROPARENTROUTINGPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_voss_headphone_parent_choose_preset_item, LAYOUT_EXPANDABLEVOSSHEADPHONEPARENTCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_voss_parent_choose_preset_item, LAYOUT_EXPANDABLEVOSSPARENTCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_ys_headphone_parent_choose_preset_item, LAYOUT_EXPANDABLEYSHEADPHONEPARENTCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_headset_mixer_list_item, LAYOUT_FEATUREHEADSETMIXERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance_setting, LAYOUT_FRAGMENTADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_station_brightness, LAYOUT_FRAGMENTBASESTATIONBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_pairing, LAYOUT_FRAGMENTBLEPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_premission, LAYOUT_FRAGMENTBLUETOOTHPREMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_setting, LAYOUT_FRAGMENTBLUETOOTHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carbonite_add_custom_preset_graph, LAYOUT_FRAGMENTCARBONITEADDCUSTOMPRESETGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connecting_device, LAYOUT_FRAGMENTCONNECTINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_found, LAYOUT_FRAGMENTDEVICEFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_factory_reset, LAYOUT_FRAGMENTFACTORYRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_boom_mic, LAYOUT_FRAGMENTHEADSETBOOMMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_edit_preset, LAYOUT_FRAGMENTHEADSETEDITPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_edit_profile, LAYOUT_FRAGMENTHEADSETEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_headphones, LAYOUT_FRAGMENTHEADSETHEADPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_home, LAYOUT_FRAGMENTHEADSETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_home_details, LAYOUT_FRAGMENTHEADSETHOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_internal_mic, LAYOUT_FRAGMENTHEADSETINTERNALMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_microphone, LAYOUT_FRAGMENTHEADSETMICROPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_rogueone_tour_details, LAYOUT_FRAGMENTHEADSETROGUEONETOURDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_tour, LAYOUT_FRAGMENTHEADSETTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_tour_details, LAYOUT_FRAGMENTHEADSETTOURDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_improve, LAYOUT_FRAGMENTHELPIMPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lightsync_edit_preset, LAYOUT_FRAGMENTLIGHTSYNCEDITPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_phone_boom_profile, LAYOUT_FRAGMENTMICROPHONEBOOMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_phone_internal_profile, LAYOUT_FRAGMENTMICROPHONEINTERNALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_device, LAYOUT_FRAGMENTMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_device_found, LAYOUT_FRAGMENTNODEVICEFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_complete, LAYOUT_FRAGMENTOTACOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_downloading, LAYOUT_FRAGMENTOTADOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_error, LAYOUT_FRAGMENTOTAERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_landing, LAYOUT_FRAGMENTOTALANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_newfw_update, LAYOUT_FRAGMENTOTANEWFWUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_steps, LAYOUT_FRAGMENTOTASTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_updating, LAYOUT_FRAGMENTOTAUPDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preset_details_lightsync, LAYOUT_FRAGMENTPRESETDETAILSLIGHTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_device, LAYOUT_FRAGMENTREMOVEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resetting, LAYOUT_FRAGMENTRESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ro_ota_downloading, LAYOUT_FRAGMENTROOTADOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ro_ota_landing, LAYOUT_FRAGMENTROOTALANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ro_preset_graph, LAYOUT_FRAGMENTROPRESETGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ro_routing_preset, LAYOUT_FRAGMENTROROUTINGPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ro_static_preset_graph, LAYOUT_FRAGMENTROSTATICPRESETGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rouge_one_mic_equalizer, LAYOUT_FRAGMENTROUGEONEMICEQUALIZER);
    // The put for value 83 precedes the one for 84, matching numeric order rather than the order
    // in which the two constants are declared. Put order has no effect on the result, because the
    // table orders entries by key, not by insertion.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rouge_one_mic_settings, LAYOUT_FRAGMENTROUGEONEMICSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rouge_one_microphone, LAYOUT_FRAGMENTROUGEONEMICROPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_compatible_device, LAYOUT_FRAGMENTSELECTCOMPATIBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_mode, LAYOUT_FRAGMENTSLEEPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tones, LAYOUT_FRAGMENTTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voss_advance_setting, LAYOUT_FRAGMENTVOSSADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voss_microphone_preset_graph, LAYOUT_FRAGMENTVOSSMICROPHONEPRESETGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voss_preset_graph, LAYOUT_FRAGMENTVOSSPRESETGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voss_static_preset_graph, LAYOUT_FRAGMENTVOSSSTATICPRESETGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_profile_list_item, LAYOUT_HOMEPROFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_compatible_device, LAYOUT_ITEMSCOMPATIBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_device_setting, LAYOUT_ITEMSDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_home_screen_details, LAYOUT_ITEMSHOMESCREENDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advance_gain_item, LAYOUT_LAYOUTADVANCEGAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_band_list_item, LAYOUT_LAYOUTBANDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bluetooth_device, LAYOUT_LAYOUTBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_multi_pucks_quick_control, LAYOUT_LAYOUTBOTTOMSHEETMULTIPUCKSQUICKCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_qc_yellow_stone, LAYOUT_LAYOUTBOTTOMSHEETQCYELLOWSTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_quick_control, LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_quick_control_balance, LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_quick_control_sidetone_luma, LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLSIDETONELUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_quick_control_volume_luma, LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLVOLUMELUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_quick_control_volume_yc, LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLVOLUMEYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottomsheet_transmitter_quick_control, LAYOUT_LAYOUTBOTTOMSHEETTRANSMITTERQUICKCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_custom_preset_list_item, LAYOUT_LAYOUTCHOOSECUSTOMPRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_down_tooltip_popup, LAYOUT_LAYOUTDOWNTOOLTIPPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_down, LAYOUT_LAYOUTDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_down_list_item, LAYOUT_LAYOUTDROPDOWNLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_curated_preset_list_item, LAYOUT_LAYOUTEDITCURATEDPRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_custom_preset_list_item, LAYOUT_LAYOUTEDITCUSTOMPRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_profile_list_item, LAYOUT_LAYOUTEDITPROFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eq_profile_list_item, LAYOUT_LAYOUTEQPROFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_popup, LAYOUT_LAYOUTFEEDBACKPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_headset_mixer_child_item, LAYOUT_LAYOUTHEADSETMIXERCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_headset_mixer_parent_item, LAYOUT_LAYOUTHEADSETMIXERPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_improve_popup, LAYOUT_LAYOUTHELPIMPROVEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_screen, LAYOUT_LAYOUTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_language_item, LAYOUT_LAYOUTLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lightsync_edit_preset_list_item, LAYOUT_LAYOUTLIGHTSYNCEDITPRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_line_graph_list_item, LAYOUT_LAYOUTLINEGRAPHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mic_noise_gate_item, LAYOUT_LAYOUTMICNOISEGATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mic_test_custom_popup, LAYOUT_LAYOUTMICTESTCUSTOMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_headset_profile_item, LAYOUT_LAYOUTNEWHEADSETPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_profile_child_item, LAYOUT_LAYOUTNEWPROFILECHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_profile_item, LAYOUT_LAYOUTNEWPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_noise_gate_list_item, LAYOUT_LAYOUTNOISEGATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_non_advance_gain_item, LAYOUT_LAYOUTNONADVANCEGAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ota_updating_base_station, LAYOUT_LAYOUTOTAUPDATINGBASESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_play_sync_item, LAYOUT_LAYOUTPLAYSYNCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playsync_qc, LAYOUT_LAYOUTPLAYSYNCQC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_collapse_view, LAYOUT_LAYOUTPROFILECOLLAPSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_collapse_view_mixamp_pro, LAYOUT_LAYOUTPROFILECOLLAPSEVIEWMIXAMPPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_control_item, LAYOUT_LAYOUTQUICKCONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_controls, LAYOUT_LAYOUTQUICKCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_popup, LAYOUT_LAYOUTRATINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reset_dialogbox, LAYOUT_LAYOUTRESETDIALOGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rouge_one_line_graph_list_item, LAYOUT_LAYOUTROUGEONELINEGRAPHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_list_switchview_item, LAYOUT_LAYOUTSETTINGLISTSWITCHVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_list_arrowview_item, LAYOUT_LAYOUTSETTINGSLISTARROWVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sleep_mode, LAYOUT_LAYOUTSLEEPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snack_bar, LAYOUT_LAYOUTSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_static_rouge_one_line_graph_list_item, LAYOUT_LAYOUTSTATICROUGEONELINEGRAPHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switch_mode_pc_disable_popup, LAYOUT_LAYOUTSWITCHMODEPCDISABLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switch_mode_settings_popup, LAYOUT_LAYOUTSWITCHMODESETTINGSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_sound, LAYOUT_LAYOUTTESTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_sound_headphone_list_item, LAYOUT_LAYOUTTESTSOUNDHEADPHONELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_sound_headphones, LAYOUT_LAYOUTTESTSOUNDHEADPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_sound_list_item, LAYOUT_LAYOUTTESTSOUNDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tone_setting, LAYOUT_LAYOUTTONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tooltip_message, LAYOUT_LAYOUTTOOLTIPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tooltip_popup, LAYOUT_LAYOUTTOOLTIPPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tour_desrciption, LAYOUT_LAYOUTTOURDESRCIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tranmitter_settings_popup, LAYOUT_LAYOUTTRANMITTERSETTINGSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voss_line_graph_list_item, LAYOUT_LAYOUTVOSSLINEGRAPHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lightsync_choose_preset_item, LAYOUT_LIGHTSYNCCHOOSEPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mic_setting_dropdown, LAYOUT_MICSETTINGDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microphone_noisegate_list_item, LAYOUT_MICROPHONENOISEGATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_headset_mixer_list_item, LAYOUT_MULTIPLEHEADSETMIXERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routing_child_preset_item, LAYOUT_ROUTINGCHILDPRESETITEM);
    // Last put of the 1 to 163 run: R.layout.toolbar maps to 163. A resource named toolbar and one
    // named layout_toolbar are separate keys with separate numbers, 163 and 152, and end up in
    // different helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // First put of the second run. Its key is an ordinary R.layout id like the others. Nothing in
    // the table marks where one run ends and the other begins; only the local numbers and the
    // range tests in getDataBinder depend on that split.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_device_name, LAYOUT_ACTIVITYCHOOSEDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connected, LAYOUT_ACTIVITYCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connecting, LAYOUT_ACTIVITYCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connection_failed, LAYOUT_ACTIVITYCONNECTIONFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_select_device, LAYOUT_ACTIVITYHEADSETSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_tour, LAYOUT_ACTIVITYHEADSETTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_device_found, LAYOUT_ACTIVITYNODEVICEFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pairing, LAYOUT_ACTIVITYPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_control_battery, LAYOUT_ACTIVITYQUICKCONTROLBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_control_mixing_sources, LAYOUT_ACTIVITYQUICKCONTROLMIXINGSOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_control_transmitter, LAYOUT_ACTIVITYQUICKCONTROLTRANSMITTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_control_volume, LAYOUT_ACTIVITYQUICKCONTROLVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_bluetooth_device, LAYOUT_ACTIVITYSELECTBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_product, LAYOUT_ACTIVITYSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_view, LAYOUT_FRAGMENTDEVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_list_item, LAYOUT_LAYOUTFAQLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_seekbar_item, LAYOUT_LAYOUTSETTINGSEEKBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_switchview_item, LAYOUT_LAYOUTSETTINGSWITCHVIEWITEM);
    // After this last put the table holds 182 entries, one per local number. Suppose a layout had
    // its constant, binding class and switch case but no put here. getDataBinder would read 0 for
    // it and return null, as if the layout belonged to another module.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_list_item, LAYOUT_LAYOUTSETTINGSLISTITEM);
  }

  /**
   * Builds the binding for a single-root layout in two steps. INTERNAL_LAYOUT_ID_LOOKUP turns the
   * resource id into a local number, then a switch picks the generated class whose expected tag
   * must equal the root view's tag. A known layout with the right tag gets a new binding, and a
   * layout missing from the table gets null. A known layout whose view has no tag gets
   * RuntimeException, one with a different tag IllegalArgumentException. Example:
   * R.layout.activity_home gives 13, and a view tagged layout/activity_home_0 yields an
   * ActivityHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is the only place the incoming resource id is used. From here on the method works with
    // the local number alone; every switch label and range bound below is a local number, never an
    // R.layout value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers start at 1, so this test separates this module's 182 layouts from every other
    // id. Any other id skips all checks and reaches the final return null. Every path inside this
    // branch returns a binding or throws, so nothing inside it falls through to that null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known. A call for a layout that is not in the table
      // therefore never calls getTag and never throws, whatever the view holds. The same tag
      // object is passed unchanged to whichever helper handles the number, so no helper reads the
      // view's tag again.
      final Object tag = view.getTag();
      // An untagged root fails with RuntimeException for every known layout, before any switch is
      // entered. A tag that is present but wrong fails later with the layout-specific
      // IllegalArgumentException. The two failures can therefore be told apart by exception type,
      // and only the second names the layout in its message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles local numbers 1 to 54. Every case either returns a binding or throws, so control
      // leaves this switch without a result only for numbers 55 and above, which then reach the
      // range tests below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDELETEEQPROFILE: {
          // The literal is the receiver of equals, so a tag of any type can be compared. A String
          // with other content, or a non-String object such as an Integer, simply gives false and
          // leads to the exception. Every expected value in this class has the form layout/, then
          // the file name, then _0. A tag such as layout/activity_delete_eq_profile_1 is rejected
          // because equals compares the whole string.
          if("layout/activity_delete_eq_profile_0".equals(tag)) {
            // A new binding object is created on every successful call. This method keeps no
            // cache, so two calls for the same view build two separate bindings. The component
            // argument is passed through untouched, and may be whatever the caller supplied.
            return new ActivityDeleteEqProfileBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, which calls the tag's
          // toString. The tag cannot be null here because of the earlier check, so the message
          // always shows the actual object that failed the comparison.
          throw new IllegalArgumentException("The tag for activity_delete_eq_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQPROFILEGRAPH: {
          if("layout/activity_eq_profile_graph_0".equals(tag)) {
            return new ActivityEqProfileGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eq_profile_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQPROFILELIST: {
          if("layout/activity_eq_profile_list_0".equals(tag)) {
            return new ActivityEqProfileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eq_profile_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETFWDOWNLOAD: {
          if("layout/activity_headset_fw_download_0".equals(tag)) {
            return new ActivityHeadsetFwDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_fw_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETFWUPDATE: {
          if("layout/activity_headset_fw_update_0".equals(tag)) {
            return new ActivityHeadsetFwUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_fw_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETFWUPDATEAVAILABLE: {
          if("layout/activity_headset_fw_update_available_0".equals(tag)) {
            return new ActivityHeadsetFwUpdateAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_fw_update_available is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETFWUPDATECOMPLETE: {
          if("layout/activity_headset_fw_update_complete_0".equals(tag)) {
            return new ActivityHeadsetFwUpdateCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_fw_update_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETFWUPDATEERROR: {
          if("layout/activity_headset_fw_update_error_0".equals(tag)) {
            return new ActivityHeadsetFwUpdateErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_fw_update_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETMIXER: {
          if("layout/activity_headset_mixer_0".equals(tag)) {
            return new ActivityHeadsetMixerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_mixer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETMIXERDETAIL: {
          if("layout/activity_headset_mixer_detail_0".equals(tag)) {
            return new ActivityHeadsetMixerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_mixer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETPROFILEDETAIL: {
          if("layout/activity_headset_profile_detail_0".equals(tag)) {
            return new ActivityHeadsetProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETUPDATEDMIXER: {
          if("layout/activity_headset_updated_mixer_0".equals(tag)) {
            return new ActivityHeadsetUpdatedMixerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_updated_mixer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // A worked example of the naming pattern shared by every case. The file
        // activity_micro_phone gives the constant LAYOUT_ACTIVITYMICROPHONE (value 15), the
        // expected tag layout/activity_micro_phone_0 and the class ActivityMicroPhoneBindingImpl,
        // where each underscore-separated word is capitalized. A new layout needs all four forms
        // to agree, plus one entry in each of the two lookup tables.
        case  LAYOUT_ACTIVITYMICROPHONE: {
          if("layout/activity_micro_phone_0".equals(tag)) {
            return new ActivityMicroPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micro_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIXAMP: {
          if("layout/activity_mixamp_0".equals(tag)) {
            return new ActivityMixampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mixamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEDEVICE: {
          if("layout/activity_remove_device_0".equals(tag)) {
            return new ActivityRemoveDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETDEVICE: {
          if("layout/activity_reset_device_0".equals(tag)) {
            return new ActivityResetDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETDEVICECOMPLETE: {
          if("layout/activity_reset_device_complete_0".equals(tag)) {
            return new ActivityResetDeviceCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_device_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPCOMPLETE: {
          if("layout/activity_setup_complete_0".equals(tag)) {
            return new ActivitySetupCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLEEPMODE: {
          if("layout/activity_sleep_mode_0".equals(tag)) {
            return new ActivitySleepModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTONESETTING: {
          if("layout/activity_tone_setting_0".equals(tag)) {
            return new ActivityToneSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tone_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOUR: {
          if("layout/activity_tour_0".equals(tag)) {
            return new ActivityTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNAMEDEVICE: {
          if("layout/dialog_name_device_0".equals(tag)) {
            return new DialogNameDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_name_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLAYOUT: {
          if("layout/drawer_layout_0".equals(tag)) {
            return new DrawerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLECHILDCHOOSEPRESETITEM: {
          if("layout/expandable_child_choose_preset_item_0".equals(tag)) {
            return new ExpandableChildChoosePresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_child_choose_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLECURATEDCHOOSEPRESETITEM: {
          if("layout/expandable_curated_choose_preset_item_0".equals(tag)) {
            return new ExpandableCuratedChoosePresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_curated_choose_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEPARENTCHOOSEPRESETITEM: {
          if("layout/expandable_parent_choose_preset_item_0".equals(tag)) {
            return new ExpandableParentChoosePresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_parent_choose_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEROPARENTCHOOSEPRESETITEM: {
          if("layout/expandable_ro_parent_choose_preset_item_0".equals(tag)) {
            return new ExpandableRoParentChoosePresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_ro_parent_choose_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEROPARENTCHOOSEROUTINGPRESETITEM: {
          if("layout/expandable_ro_parent_choose_routing_preset_item_0".equals(tag)) {
            return new ExpandableRoParentChooseRoutingPresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_ro_parent_choose_routing_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEROPARENTROUTINGPRESETITEM: {
          if("layout/expandable_ro_parent_routing_preset_item_0".equals(tag)) {
            return new ExpandableRoParentRoutingPresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_ro_parent_routing_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEVOSSHEADPHONEPARENTCHOOSEPRESETITEM: {
          if("layout/expandable_voss_headphone_parent_choose_preset_item_0".equals(tag)) {
            return new ExpandableVossHeadphoneParentChoosePresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_voss_headphone_parent_choose_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEVOSSPARENTCHOOSEPRESETITEM: {
          if("layout/expandable_voss_parent_choose_preset_item_0".equals(tag)) {
            return new ExpandableVossParentChoosePresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_voss_parent_choose_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEYSHEADPHONEPARENTCHOOSEPRESETITEM: {
          if("layout/expandable_ys_headphone_parent_choose_preset_item_0".equals(tag)) {
            return new ExpandableYsHeadphoneParentChoosePresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_ys_headphone_parent_choose_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREHEADSETMIXERLISTITEM: {
          if("layout/feature_headset_mixer_list_item_0".equals(tag)) {
            return new FeatureHeadsetMixerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_headset_mixer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCESETTING: {
          if("layout/fragment_advance_setting_0".equals(tag)) {
            return new FragmentAdvanceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advance_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESTATIONBRIGHTNESS: {
          if("layout/fragment_base_station_brightness_0".equals(tag)) {
            return new FragmentBaseStationBrightnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_station_brightness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLEPAIRING: {
          if("layout/fragment_ble_pairing_0".equals(tag)) {
            return new FragmentBlePairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHPREMISSION: {
          if("layout/fragment_bluetooth_premission_0".equals(tag)) {
            return new FragmentBluetoothPremissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_premission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHSETTING: {
          if("layout/fragment_bluetooth_setting_0".equals(tag)) {
            return new FragmentBluetoothSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARBONITEADDCUSTOMPRESETGRAPH: {
          if("layout/fragment_carbonite_add_custom_preset_graph_0".equals(tag)) {
            return new FragmentCarboniteAddCustomPresetGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carbonite_add_custom_preset_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTINGDEVICE: {
          if("layout/fragment_connecting_device_0".equals(tag)) {
            return new FragmentConnectingDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connecting_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEFOUND: {
          if("layout/fragment_device_found_0".equals(tag)) {
            return new FragmentDeviceFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_found is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if("layout/fragment_device_settings_0".equals(tag)) {
            return new FragmentDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACTORYRESET: {
          if("layout/fragment_factory_reset_0".equals(tag)) {
            return new FragmentFactoryResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_factory_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETBOOMMIC: {
          if("layout/fragment_headset_boom_mic_0".equals(tag)) {
            return new FragmentHeadsetBoomMicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_boom_mic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETEDITPRESET: {
          if("layout/fragment_headset_edit_preset_0".equals(tag)) {
            return new FragmentHeadsetEditPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_edit_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETEDITPROFILE: {
          if("layout/fragment_headset_edit_profile_0".equals(tag)) {
            return new FragmentHeadsetEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETHEADPHONES: {
          if("layout/fragment_headset_headphones_0".equals(tag)) {
            return new FragmentHeadsetHeadphonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_headphones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETHOME: {
          if("layout/fragment_headset_home_0".equals(tag)) {
            return new FragmentHeadsetHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETHOMEDETAILS: {
          if("layout/fragment_headset_home_details_0".equals(tag)) {
            return new FragmentHeadsetHomeDetailsBindingImpl(component, view);
          }
          // Last inline case, number 54. The range tests below run only after this switch has
          // found no case. A label added here for a number that also has a case in a helper would
          // therefore be handled here, and the helper's case would become unreachable.
          throw new IllegalArgumentException("The tag for fragment_headset_home_details is invalid. Received: " + tag);
        }
      }
      // The remaining layouts are split across helper methods by id range.
      if(localizedLayoutId <= LAYOUT_LAYOUTBOTTOMSHEETQCYELLOWSTONE) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Only numbers above 100 get this far. Example: 120, layout_language_item, passes 120 <= 150
      // and is built by internalGetViewDataBinding1.
      if(localizedLayoutId <= LAYOUT_LAYOUTTESTSOUNDLISTITEM) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Example: 163, the plain toolbar layout, passes this inclusive test, while 164 fails it and
      // falls through to the last helper. No test bounds that last call from above, so any
      // positive number beyond 163 goes there. One without a case in its switch comes back as
      // null.
      if(localizedLayoutId <= LAYOUT_TOOLBAR) {
        // Numbers 151..163 are handled by the third helper.
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Numbers 164..182, the layouts added after the first 163, go to the last helper.
      return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0, since every path through the branch above returns or
    // throws. Null here means this mapper does not know the layout, which differs from the
    // exceptions thrown for known layouts with missing or wrong tags.
    return null;
  }

  /**
   * Builds bindings for local numbers 55 to 100 with the same tag rule as getDataBinder.
   * getDataBinder has already rejected an untagged view, so tag is non-null on entry. component
   * and view are only passed on to the constructor of the chosen binding. Every case returns or
   * throws, so the final return null is reached only by a number outside 55 to 100, which the
   * range tests in getDataBinder never send here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTHEADSETINTERNALMIC: {
        if("layout/fragment_headset_internal_mic_0".equals(tag)) {
          return new FragmentHeadsetInternalMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headset_internal_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEADSETMICROPHONE: {
        if("layout/fragment_headset_microphone_0".equals(tag)) {
          return new FragmentHeadsetMicrophoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headset_microphone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEADSETROGUEONETOURDETAILS: {
        if("layout/fragment_headset_rogueone_tour_details_0".equals(tag)) {
          return new FragmentHeadsetRogueoneTourDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headset_rogueone_tour_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEADSETTOUR: {
        if("layout/fragment_headset_tour_0".equals(tag)) {
          return new FragmentHeadsetTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headset_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEADSETTOURDETAILS: {
        if("layout/fragment_headset_tour_details_0".equals(tag)) {
          return new FragmentHeadsetTourDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headset_tour_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPIMPROVE: {
        if("layout/fragment_help_improve_0".equals(tag)) {
          return new FragmentHelpImproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_improve is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIGHTSYNCEDITPRESET: {
        if("layout/fragment_lightsync_edit_preset_0".equals(tag)) {
          return new FragmentLightsyncEditPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lightsync_edit_preset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMICROPHONEBOOMPROFILE: {
        if("layout/fragment_micro_phone_boom_profile_0".equals(tag)) {
          return new FragmentMicroPhoneBoomProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_micro_phone_boom_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMICROPHONEINTERNALPROFILE: {
        if("layout/fragment_micro_phone_internal_profile_0".equals(tag)) {
          return new FragmentMicroPhoneInternalProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_micro_phone_internal_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDEVICE: {
        if("layout/fragment_my_device_0".equals(tag)) {
          return new FragmentMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNODEVICEFOUND: {
        if("layout/fragment_no_device_found_0".equals(tag)) {
          return new FragmentNoDeviceFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_device_found is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTACOMPLETE: {
        if("layout/fragment_ota_complete_0".equals(tag)) {
          return new FragmentOtaCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTADOWNLOADING: {
        if("layout/fragment_ota_downloading_0".equals(tag)) {
          return new FragmentOtaDownloadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAERROR: {
        if("layout/fragment_ota_error_0".equals(tag)) {
          return new FragmentOtaErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTALANDING: {
        if("layout/fragment_ota_landing_0".equals(tag)) {
          return new FragmentOtaLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTANEWFWUPDATE: {
        if("layout/fragment_ota_newfw_update_0".equals(tag)) {
          return new FragmentOtaNewfwUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_newfw_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTASTEPS: {
        if("layout/fragment_ota_steps_0".equals(tag)) {
          return new FragmentOtaStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATING: {
        if("layout/fragment_ota_updating_0".equals(tag)) {
          return new FragmentOtaUpdatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_updating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESETDETAILSLIGHTSYNC: {
        if("layout/fragment_preset_details_lightsync_0".equals(tag)) {
          return new FragmentPresetDetailsLightsyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preset_details_lightsync is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMOVEDEVICE: {
        if("layout/fragment_remove_device_0".equals(tag)) {
          return new FragmentRemoveDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETTING: {
        if("layout/fragment_resetting_0".equals(tag)) {
          return new FragmentResettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resetting is invalid. Received: " + tag);
      }
      // The ro_ cases 77 to 81 follow fragment_resetting (76), since o sorts after e at the second
      // letter of the word. They precede the rouge_one_ cases 82 to 84 because ro_ and rou differ
      // at the underscore, which is below u.
      case  LAYOUT_FRAGMENTROOTADOWNLOADING: {
        if("layout/fragment_ro_ota_downloading_0".equals(tag)) {
          return new FragmentRoOtaDownloadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ro_ota_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOTALANDING: {
        if("layout/fragment_ro_ota_landing_0".equals(tag)) {
          return new FragmentRoOtaLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ro_ota_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROPRESETGRAPH: {
        if("layout/fragment_ro_preset_graph_0".equals(tag)) {
          return new FragmentRoPresetGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ro_preset_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROROUTINGPRESET: {
        if("layout/fragment_ro_routing_preset_0".equals(tag)) {
          return new FragmentRoRoutingPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ro_routing_preset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROSTATICPRESETGRAPH: {
        if("layout/fragment_ro_static_preset_graph_0".equals(tag)) {
          return new FragmentRoStaticPresetGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ro_static_preset_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUGEONEMICEQUALIZER: {
        if("layout/fragment_rouge_one_mic_equalizer_0".equals(tag)) {
          return new FragmentRougeOneMicEqualizerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rouge_one_mic_equalizer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUGEONEMICSETTINGS: {
        if("layout/fragment_rouge_one_mic_settings_0".equals(tag)) {
          return new FragmentRougeOneMicSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rouge_one_mic_settings is invalid. Received: " + tag);
      }
      // Cases here run in numeric order, so 83 comes before 84 even though the constants are
      // declared the other way round. Case order inside a switch has no effect on which case
      // matches, so moving cases within one switch is harmless; moving them between switches is
      // not.
      case  LAYOUT_FRAGMENTROUGEONEMICROPHONE: {
        if("layout/fragment_rouge_one_microphone_0".equals(tag)) {
          return new FragmentRougeOneMicrophoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rouge_one_microphone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCOMPATIBLEDEVICE: {
        if("layout/fragment_select_compatible_device_0".equals(tag)) {
          return new FragmentSelectCompatibleDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_compatible_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPMODE: {
        if("layout/fragment_sleep_mode_0".equals(tag)) {
          return new FragmentSleepModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTONES: {
        if("layout/fragment_tones_0".equals(tag)) {
          return new FragmentTonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tones is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOSSADVANCESETTING: {
        if("layout/fragment_voss_advance_setting_0".equals(tag)) {
          return new FragmentVossAdvanceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voss_advance_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOSSMICROPHONEPRESETGRAPH: {
        if("layout/fragment_voss_microphone_preset_graph_0".equals(tag)) {
          return new FragmentVossMicrophonePresetGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voss_microphone_preset_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOSSPRESETGRAPH: {
        if("layout/fragment_voss_preset_graph_0".equals(tag)) {
          return new FragmentVossPresetGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voss_preset_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOSSSTATICPRESETGRAPH: {
        if("layout/fragment_voss_static_preset_graph_0".equals(tag)) {
          return new FragmentVossStaticPresetGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voss_static_preset_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPROFILELISTITEM: {
        throw new IllegalArgumentException("The tag for home_profile_list_item is invalid. Received: " + tag);
      }
      // items_compatible_device, 93, is the first of the three items_ layouts, 93 to 95. They sit
      // between the home_ name at 92 and the layout_ names from 96 on, and all three are built in
      // this helper.
      case  LAYOUT_ITEMSCOMPATIBLEDEVICE: {
        if("layout/items_compatible_device_0".equals(tag)) {
          return new ItemsCompatibleDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_compatible_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSDEVICESETTING: {
        if("layout/items_device_setting_0".equals(tag)) {
          return new ItemsDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOMESCREENDETAILS: {
        if("layout/items_home_screen_details_0".equals(tag)) {
          return new ItemsHomeScreenDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_home_screen_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADVANCEGAINITEM: {
        if("layout/layout_advance_gain_item_0".equals(tag)) {
          return new LayoutAdvanceGainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_advance_gain_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANDLISTITEM: {
        if("layout/layout_band_list_item_0".equals(tag)) {
          return new LayoutBandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_band_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBLUETOOTHDEVICE: {
        if("layout/layout_bluetooth_device_0".equals(tag)) {
          return new LayoutBluetoothDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bluetooth_device is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETMULTIPUCKSQUICKCONTROL: {
        if("layout/layout_bottomsheet_multi_pucks_quick_control_0".equals(tag)) {
          return new LayoutBottomsheetMultiPucksQuickControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_multi_pucks_quick_control is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETQCYELLOWSTONE: {
        if("layout/layout_bottomsheet_qc_yellow_stone_0".equals(tag)) {
          return new LayoutBottomsheetQcYellowStoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_qc_yellow_stone is invalid. Received: " + tag);
      }
    }
    // Not reachable through getDataBinder, which sends only 55 to 100 here, and each of those
    // numbers has a case above. It would become reachable if a range bound were changed without
    // moving the matching cases.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 150, the middle of the layout_ names, under the same
   * tag rule and with the same non-null tag on entry. With 50 cases it is the largest of the four
   * helper switches, and like the others it creates a new binding on each successful call.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 101, layout_bottomsheet_quick_control, sits right after the first range bound. Its
      // expected tag is a prefix of four longer tags below, less the _0 ending: balance,
      // sidetone_luma, volume_luma and volume_yc. Because equals compares whole strings, a view
      // tagged layout/layout_bottomsheet_quick_control_balance_0 is rejected here.
      case  LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROL: {
        if("layout/layout_bottomsheet_quick_control_0".equals(tag)) {
          return new LayoutBottomsheetQuickControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_quick_control is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLBALANCE: {
        if("layout/layout_bottomsheet_quick_control_balance_0".equals(tag)) {
          return new LayoutBottomsheetQuickControlBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_quick_control_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLSIDETONELUMA: {
        if("layout/layout_bottomsheet_quick_control_sidetone_luma_0".equals(tag)) {
          return new LayoutBottomsheetQuickControlSidetoneLumaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_quick_control_sidetone_luma is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLVOLUMELUMA: {
        if("layout/layout_bottomsheet_quick_control_volume_luma_0".equals(tag)) {
          return new LayoutBottomsheetQuickControlVolumeLumaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_quick_control_volume_luma is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETQUICKCONTROLVOLUMEYC: {
        if("layout/layout_bottomsheet_quick_control_volume_yc_0".equals(tag)) {
          return new LayoutBottomsheetQuickControlVolumeYcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_quick_control_volume_yc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETTRANSMITTERQUICKCONTROL: {
        if("layout/layout_bottomsheet_transmitter_quick_control_0".equals(tag)) {
          return new LayoutBottomsheetTransmitterQuickControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_transmitter_quick_control is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSECUSTOMPRESETLISTITEM: {
        if("layout/layout_choose_custom_preset_list_item_0".equals(tag)) {
          return new LayoutChooseCustomPresetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_custom_preset_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOWNTOOLTIPPOPUP: {
        if("layout/layout_down_tooltip_popup_0".equals(tag)) {
          return new LayoutDownTooltipPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_down_tooltip_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDROPDOWN: {
        if("layout/layout_drop_down_0".equals(tag)) {
          return new LayoutDropDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drop_down is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDROPDOWNLISTITEM: {
        if("layout/layout_drop_down_list_item_0".equals(tag)) {
          return new LayoutDropDownListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drop_down_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITCURATEDPRESETLISTITEM: {
        if("layout/layout_edit_curated_preset_list_item_0".equals(tag)) {
          return new LayoutEditCuratedPresetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_curated_preset_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITCUSTOMPRESETLISTITEM: {
        if("layout/layout_edit_custom_preset_list_item_0".equals(tag)) {
          return new LayoutEditCustomPresetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_custom_preset_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITPROFILELISTITEM: {
        if("layout/layout_edit_profile_list_item_0".equals(tag)) {
          return new LayoutEditProfileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_profile_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEQPROFILELISTITEM: {
        if("layout/layout_eq_profile_list_item_0".equals(tag)) {
          return new LayoutEqProfileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_eq_profile_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDBACKPOPUP: {
        if("layout/layout_feedback_popup_0".equals(tag)) {
          return new LayoutFeedbackPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feedback_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADSETMIXERCHILDITEM: {
        if("layout/layout_headset_mixer_child_item_0".equals(tag)) {
          return new LayoutHeadsetMixerChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_headset_mixer_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADSETMIXERPARENTITEM: {
        if("layout/layout_headset_mixer_parent_item_0".equals(tag)) {
          return new LayoutHeadsetMixerParentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_headset_mixer_parent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHELPIMPROVEPOPUP: {
        if("layout/layout_help_improve_popup_0".equals(tag)) {
          return new LayoutHelpImprovePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_help_improve_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESCREEN: {
        if("layout/layout_home_screen_0".equals(tag)) {
          return new LayoutHomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANGUAGEITEM: {
        if("layout/layout_language_item_0".equals(tag)) {
          return new LayoutLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_language_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIGHTSYNCEDITPRESETLISTITEM: {
        if("layout/layout_lightsync_edit_preset_list_item_0".equals(tag)) {
          return new LayoutLightsyncEditPresetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lightsync_edit_preset_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLINEGRAPHLISTITEM: {
        if("layout/layout_line_graph_list_item_0".equals(tag)) {
          return new LayoutLineGraphListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_line_graph_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMICNOISEGATEITEM: {
        if("layout/layout_mic_noise_gate_item_0".equals(tag)) {
          return new LayoutMicNoiseGateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mic_noise_gate_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMICTESTCUSTOMPOPUP: {
        if("layout/layout_mic_test_custom_popup_0".equals(tag)) {
          return new LayoutMicTestCustomPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mic_test_custom_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWHEADSETPROFILEITEM: {
        if("layout/layout_new_headset_profile_item_0".equals(tag)) {
          return new LayoutNewHeadsetProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_headset_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWPROFILECHILDITEM: {
        if("layout/layout_new_profile_child_item_0".equals(tag)) {
          return new LayoutNewProfileChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_profile_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWPROFILEITEM: {
        if("layout/layout_new_profile_item_0".equals(tag)) {
          return new LayoutNewProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOISEGATELISTITEM: {
        if("layout/layout_noise_gate_list_item_0".equals(tag)) {
          return new LayoutNoiseGateListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_noise_gate_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNONADVANCEGAINITEM: {
        if("layout/layout_non_advance_gain_item_0".equals(tag)) {
          return new LayoutNonAdvanceGainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_non_advance_gain_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTAUPDATINGBASESTATION: {
        if("layout/layout_ota_updating_base_station_0".equals(tag)) {
          return new LayoutOtaUpdatingBaseStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ota_updating_base_station is invalid. Received: " + tag);
      }
      // layout_play_sync_item, 131, is built by LayoutPlaySyncItemBindingImpl, while the next
      // case, layout_playsync_qc, uses LayoutPlaysyncQcBindingImpl. The two expected tags differ
      // at the character after play, so neither view can pass the other's check.
      case  LAYOUT_LAYOUTPLAYSYNCITEM: {
        if("layout/layout_play_sync_item_0".equals(tag)) {
          return new LayoutPlaySyncItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_play_sync_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYSYNCQC: {
        if("layout/layout_playsync_qc_0".equals(tag)) {
          return new LayoutPlaysyncQcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playsync_qc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILECOLLAPSEVIEW: {
        if("layout/layout_profile_collapse_view_0".equals(tag)) {
          return new LayoutProfileCollapseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_collapse_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILECOLLAPSEVIEWMIXAMPPRO: {
        if("layout/layout_profile_collapse_view_mixamp_pro_0".equals(tag)) {
          return new LayoutProfileCollapseViewMixampProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_collapse_view_mixamp_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUICKCONTROLITEM: {
        if("layout/layout_quick_control_item_0".equals(tag)) {
          return new LayoutQuickControlItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_control_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUICKCONTROLS: {
        if("layout/layout_quick_controls_0".equals(tag)) {
          return new LayoutQuickControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRATINGPOPUP: {
        if("layout/layout_rating_popup_0".equals(tag)) {
          return new LayoutRatingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rating_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESETDIALOGBOX: {
        if("layout/layout_reset_dialogbox_0".equals(tag)) {
          return new LayoutResetDialogboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reset_dialogbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROUGEONELINEGRAPHLISTITEM: {
        if("layout/layout_rouge_one_line_graph_list_item_0".equals(tag)) {
          return new LayoutRougeOneLineGraphListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rouge_one_line_graph_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGLISTSWITCHVIEWITEM: {
        if("layout/layout_setting_list_switchview_item_0".equals(tag)) {
          return new LayoutSettingListSwitchviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_list_switchview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSLISTARROWVIEWITEM: {
        if("layout/layout_settings_list_arrowview_item_0".equals(tag)) {
          return new LayoutSettingsListArrowviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_list_arrowview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSLEEPMODE: {
        if("layout/layout_sleep_mode_0".equals(tag)) {
          return new LayoutSleepModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSNACKBAR: {
        if("layout/layout_snack_bar_0".equals(tag)) {
          return new LayoutSnackBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snack_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATICROUGEONELINEGRAPHLISTITEM: {
        if("layout/layout_static_rouge_one_line_graph_list_item_0".equals(tag)) {
          return new LayoutStaticRougeOneLineGraphListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_static_rouge_one_line_graph_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCHMODEPCDISABLEPOPUP: {
        if("layout/layout_switch_mode_pc_disable_popup_0".equals(tag)) {
          return new LayoutSwitchModePcDisablePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_mode_pc_disable_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCHMODESETTINGSPOPUP: {
        if("layout/layout_switch_mode_settings_popup_0".equals(tag)) {
          return new LayoutSwitchModeSettingsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_mode_settings_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTSOUND: {
        if("layout/layout_test_sound_0".equals(tag)) {
          return new LayoutTestSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTSOUNDHEADPHONELISTITEM: {
        if("layout/layout_test_sound_headphone_list_item_0".equals(tag)) {
          return new LayoutTestSoundHeadphoneListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_sound_headphone_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTSOUNDHEADPHONES: {
        if("layout/layout_test_sound_headphones_0".equals(tag)) {
          return new LayoutTestSoundHeadphonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_sound_headphones is invalid. Received: " + tag);
      }
      // 150, the last case here and the second range bound in getDataBinder.
      // layout_test_sound_list_item closes the test_sound group of four names, 147 to 150. Their
      // expected tags agree up to layout/layout_test_sound and are told apart by whole-string
      // equality.
      case  LAYOUT_LAYOUTTESTSOUNDLISTITEM: {
        if("layout/layout_test_sound_list_item_0".equals(tag)) {
          return new LayoutTestSoundListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_sound_list_item is invalid. Received: " + tag);
      }
    }
    // Like the first helper's final return, this is reached only by a number with no case here.
    // getDataBinder sends only 101 to 150 to this helper, and every one of those numbers has a
    // case above.
    return null;
  }

  /**
   * Builds bindings for local numbers 151 to 163: the tail of the layout_ names, then the
   * lightsync_, mic_, microphone_, multiple_, routing_ and toolbar layouts. The same tag rule
   * applies, and getDataBinder has already ensured a non-null tag.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTTONESETTING: {
        if("layout/layout_tone_setting_0".equals(tag)) {
          return new LayoutToneSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tone_setting is invalid. Received: " + tag);
      }
      // layout_toolbar (152) and toolbar (163) are separate layouts, each with its own tag and
      // class. The tags are layout/layout_toolbar_0 and layout/toolbar_0, and the classes
      // LayoutToolbarBindingImpl and ToolbarBindingImpl. A view inflated from one cannot pass the
      // other's check, because equals compares the whole tag.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLTIPMESSAGE: {
        if("layout/layout_tooltip_message_0".equals(tag)) {
          return new LayoutTooltipMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tooltip_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLTIPPOPUP: {
        if("layout/layout_tooltip_popup_0".equals(tag)) {
          return new LayoutTooltipPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tooltip_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOURDESRCIPTION: {
        if("layout/layout_tour_desrciption_0".equals(tag)) {
          return new LayoutTourDesrciptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tour_desrciption is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANMITTERSETTINGSPOPUP: {
        if("layout/layout_tranmitter_settings_popup_0".equals(tag)) {
          return new LayoutTranmitterSettingsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tranmitter_settings_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVOSSLINEGRAPHLISTITEM: {
        if("layout/layout_voss_line_graph_list_item_0".equals(tag)) {
          return new LayoutVossLineGraphListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_voss_line_graph_list_item is invalid. Received: " + tag);
      }
      // 158, lightsync_choose_preset_item, is the first case in this helper that is not a layout_
      // name. Its class name starts with LightsyncChoosePresetItem because the file name has no
      // underscore inside lightsync, so the word keeps a single capital.
      case  LAYOUT_LIGHTSYNCCHOOSEPRESETITEM: {
        if("layout/lightsync_choose_preset_item_0".equals(tag)) {
          return new LightsyncChoosePresetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lightsync_choose_preset_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MICSETTINGDROPDOWN: {
        if("layout/mic_setting_dropdown_0".equals(tag)) {
          return new MicSettingDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mic_setting_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_MICROPHONENOISEGATELISTITEM: {
        if("layout/microphone_noisegate_list_item_0".equals(tag)) {
          return new MicrophoneNoisegateListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for microphone_noisegate_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLEHEADSETMIXERLISTITEM: {
        if("layout/multiple_headset_mixer_list_item_0".equals(tag)) {
          return new MultipleHeadsetMixerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_headset_mixer_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROUTINGCHILDPRESETITEM: {
        if("layout/routing_child_preset_item_0".equals(tag)) {
          return new RoutingChildPresetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for routing_child_preset_item is invalid. Received: " + tag);
      }
      // 163 is the last number of the 1 to 163 run and the inclusive bound of the third range
      // test. Its case must stay in this helper for 163 to be handled at all.
      case  LAYOUT_TOOLBAR: {
        if("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends 151 to 163, and each of
    // those is covered above.
    return null;
  }

  /**
   * Builds bindings for local numbers 164..182, the layouts added after the first 163, with the same
   * one-tag-per-layout rule as getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Numbers above 163 arrive here with no upper bound check, so this switch is the only filter.
    // 164 to 182 have cases. A higher number cannot come from INTERNAL_LAYOUT_ID_LOOKUP as it is
    // filled, but would fall through to the final return null.
    switch(localizedLayoutId) {
      // 164, activity_choose_device_name, is the first of the second run. Example: a view tagged
      // layout/activity_choose_device_name_0 gives an ActivityChooseDeviceNameBindingImpl. If
      // getDataBinder is called with R.layout.activity_connected instead, the same view gets
      // number 165 and fails that case's check with IllegalArgumentException.
      case  LAYOUT_ACTIVITYCHOOSEDEVICENAME: {
        if("layout/activity_choose_device_name_0".equals(tag)) {
          return new ActivityChooseDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTED: {
        if("layout/activity_connected_0".equals(tag)) {
          return new ActivityConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTING: {
        if("layout/activity_connecting_0".equals(tag)) {
          return new ActivityConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTIONFAILED: {
        if("layout/activity_connection_failed_0".equals(tag)) {
          return new ActivityConnectionFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connection_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADSETSELECTDEVICE: {
        if("layout/activity_headset_select_device_0".equals(tag)) {
          return new ActivityHeadsetSelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_headset_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADSETTOUR: {
        if("layout/activity_headset_tour_0".equals(tag)) {
          return new ActivityHeadsetTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_headset_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNODEVICEFOUND: {
        if("layout/activity_no_device_found_0".equals(tag)) {
          return new ActivityNoDeviceFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_device_found is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIRING: {
        if("layout/activity_pairing_0".equals(tag)) {
          return new ActivityPairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKCONTROLBATTERY: {
        if("layout/activity_quick_control_battery_0".equals(tag)) {
          return new ActivityQuickControlBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_control_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKCONTROLMIXINGSOURCES: {
        if("layout/activity_quick_control_mixing_sources_0".equals(tag)) {
          return new ActivityQuickControlMixingSourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_control_mixing_sources is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKCONTROLTRANSMITTER: {
        if("layout/activity_quick_control_transmitter_0".equals(tag)) {
          return new ActivityQuickControlTransmitterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_control_transmitter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKCONTROLVOLUME: {
        if("layout/activity_quick_control_volume_0".equals(tag)) {
          return new ActivityQuickControlVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_control_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTBLUETOOTHDEVICE: {
        if("layout/activity_select_bluetooth_device_0".equals(tag)) {
          return new ActivitySelectBluetoothDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_bluetooth_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPRODUCT: {
        if("layout/activity_select_product_0".equals(tag)) {
          return new ActivitySelectProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_product is invalid. Received: " + tag);
      }
      // fragment_device_view, 178, is the only fragment_ case outside getDataBinder's own switch
      // and internalGetViewDataBinding0. Between them, those two hold the fragment_ layouts
      // numbered 38 to 54 and 55 to 91.
      case  LAYOUT_FRAGMENTDEVICEVIEW: {
        if("layout/fragment_device_view_0".equals(tag)) {
          return new FragmentDeviceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAQLISTITEM: {
        if("layout/layout_faq_list_item_0".equals(tag)) {
          return new LayoutFaqListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSEEKBARITEM: {
        if("layout/layout_setting_seekbar_item_0".equals(tag)) {
          return new LayoutSettingSeekbarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_seekbar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSWITCHVIEWITEM: {
        if("layout/layout_setting_switchview_item_0".equals(tag)) {
          return new LayoutSettingSwitchviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_switchview_item is invalid. Received: " + tag);
      }
      // 182 closes the second run and is the last case of any switch. Its tag
      // layout/layout_settings_list_item_0 differs from
      // layout/layout_settings_list_arrowview_item_0 (141) only by the arrowview part, and
      // whole-string equality keeps the two apart.
      case  LAYOUT_LAYOUTSETTINGSLISTITEM: {
        if("layout/layout_settings_list_item_0".equals(tag)) {
          return new LayoutSettingsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only by a number above 182, or by one whose case was removed;
    // INTERNAL_LAYOUT_ID_LOOKUP as filled produces neither. getDataBinder returns this value
    // directly to its caller.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views. A null or empty array returns null. If
   * the layout is in this module's table and the first view has no tag, it throws
   * RuntimeException. Every other call returns null, including calls for this module's 182
   * layouts, because no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException, and a null array does the same instead of raising
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: an unknown id gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected, and the
      // tag's value is not compared with any expected string; its only effect is the null check
      // below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup, the reverse of the tag
   * checks in getDataBinder. The result is a resource id, not a local number, so it can be passed
   * straight to getDataBinder as layoutId. It returns 0 for a null tag and for any string not in
   * the table, for example layout/activity_home_1.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the table is touched means a null tag never causes InnerLayoutIdLookup to
    // load. The holder class is initialized on the first call with a non-null tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns the boxed value, or null when the exact string is absent. Lookup uses
    // equals over the whole string, so case, prefix and suffix must all match one of the 182 keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. Example: layout/activity_home_0 yields R.layout.activity_home, while
    // layout/Activity_home_0 yields 0 because the case differs.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name via InnerBrLookup. Ids 0 to 42 give names: 42 gives
   * viewModel and 20 gives item. Any other int, negative or above 42, gives null because
   * SparseArray.get returns null for a missing key. The first call is what loads the holder table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is passed to get, so a missing id comes back as null, and that null is returned
    // unchanged; no fallback name is substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: here exactly one, the mapper of the data binding
   * library's baseAdapters package. Each call builds a new list holding a new instance, so a
   * caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required. Inside this class, the simple name
    // DataBinderMapperImpl denotes this class itself, so writing it unqualified would add a second
    // instance of this mapper instead of the library's one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names, keyed by the integer ids that convertBrIdToString receives.
   * As a nested static class it is initialized on its first use, which is the first
   * convertBrIdToString call, not when the outer class loads. The names are stored in ascending
   * character-code order, with ids counting up from 0 without gaps.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 43 equals the number of puts below, ids 0 through 42, so filling the table never
     * grows its arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Id 0 is _all. It sorts first because the underscore (0x5F) is below every lowercase letter
      // (0x61 to 0x7A) that starts the other names.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessibility");
      sKeys.put(2, "advanceFrequencyValue");
      sKeys.put(3, "advanceGainValue");
      sKeys.put(4, "advanceQRatioValue");
      sKeys.put(5, "bandInfoValue");
      sKeys.put(6, "boomProfileNoiseGateAdapter");
      sKeys.put(7, "boomProfileNoiseGateViewModel");
      sKeys.put(8, "brightnessValue");
      sKeys.put(9, "description");
      sKeys.put(10, "frequencyRange");
      sKeys.put(11, "frequencyValue");
      sKeys.put(12, "gainRange");
      sKeys.put(13, "gainValue");
      sKeys.put(14, "homeDetailsList");
      sKeys.put(15, "inputGainValue");
      sKeys.put(16, "internalProfileNoiseGateAdapter");
      sKeys.put(17, "internalProfileNoiseGateViewModel");
      // isNewProfile precedes isProcessing because the comparison is on character codes, and
      // uppercase N (0x4E) is below uppercase P (0x50). Both follow
      // internalProfileNoiseGateViewModel, since n sorts before s at the second letter.
      sKeys.put(18, "isNewProfile");
      sKeys.put(19, "isProcessing");
      // item comes before itemClickListener and itemName because a prefix sorts before its
      // extensions. Between those two, uppercase C precedes N.
      sKeys.put(20, "item");
      sKeys.put(21, "itemClickListener");
      sKeys.put(22, "itemName");
      sKeys.put(23, "languageAdapter");
      sKeys.put(24, "languageItemViewModel");
      sKeys.put(25, "languageList");
      sKeys.put(26, "languageViewModel");
      sKeys.put(27, "model");
      // noiseGateDescriptionList (28) precedes noiseGateList (29) at the first differing
      // character, D before L.
      sKeys.put(28, "noiseGateDescriptionList");
      sKeys.put(29, "noiseGateList");
      sKeys.put(30, "onClickListener");
      sKeys.put(31, "onItemClick");
      sKeys.put(32, "parentChildLyt");
      sKeys.put(33, "playSyncAdapter");
      sKeys.put(34, "playSyncItemList");
      sKeys.put(35, "playSyncItemViewModel");
      sKeys.put(36, "playSyncViewModel");
      sKeys.put(37, "position");
      sKeys.put(38, "profile");
      sKeys.put(39, "qFactorRange");
      sKeys.put(40, "saturationValue");
      sKeys.put(41, "title");
      // viewModel, 42, is the last and highest id, so convertBrIdToString returns null for 43 and
      // above.
      sKeys.put(42, "viewModel");
    }
  }

  /**
   * Tag string to layout resource id, the reverse direction of the tag checks in getDataBinder. It
   * is loaded lazily on the first getLayoutId call. HashMap(182) rounds its table up to 256 slots,
   * and with the 0.75 load factor it resizes only past 192 entries, so all 182 entries fit without
   * a rehash.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same 182 tag strings that the switch cases in getDataBinder compare against;
     * values are R.layout ids, not local numbers. HashMap finds a key by its whole-string hash, so
     * on average the cost of a lookup does not grow with the number of entries, unlike the binary
     * search in the sorted SparseIntArray.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(182);

    static {
      // The puts follow the same order as those of INTERNAL_LAYOUT_ID_LOOKUP, so the two tables
      // can be compared line by line. The k-th put here pairs the tag of local number k with the
      // same R.layout id put there for number k. A layout entered in only one table breaks one
      // direction: getLayoutId returns 0 for its tag, or getDataBinder returns null for its id.
      sKeys.put("layout/activity_delete_eq_profile_0", R.layout.activity_delete_eq_profile);
      sKeys.put("layout/activity_eq_profile_graph_0", R.layout.activity_eq_profile_graph);
      sKeys.put("layout/activity_eq_profile_list_0", R.layout.activity_eq_profile_list);
      sKeys.put("layout/activity_headset_fw_download_0", R.layout.activity_headset_fw_download);
      sKeys.put("layout/activity_headset_fw_update_0", R.layout.activity_headset_fw_update);
      sKeys.put("layout/activity_headset_fw_update_available_0", R.layout.activity_headset_fw_update_available);
      sKeys.put("layout/activity_headset_fw_update_complete_0", R.layout.activity_headset_fw_update_complete);
      sKeys.put("layout/activity_headset_fw_update_error_0", R.layout.activity_headset_fw_update_error);
      sKeys.put("layout/activity_headset_mixer_0", R.layout.activity_headset_mixer);
      sKeys.put("layout/activity_headset_mixer_detail_0", R.layout.activity_headset_mixer_detail);
      sKeys.put("layout/activity_headset_profile_detail_0", R.layout.activity_headset_profile_detail);
      sKeys.put("layout/activity_headset_updated_mixer_0", R.layout.activity_headset_updated_mixer);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_micro_phone_0", R.layout.activity_micro_phone);
      sKeys.put("layout/activity_mixamp_0", R.layout.activity_mixamp);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_remove_device_0", R.layout.activity_remove_device);
      sKeys.put("layout/activity_reset_device_0", R.layout.activity_reset_device);
      sKeys.put("layout/activity_reset_device_complete_0", R.layout.activity_reset_device_complete);
      sKeys.put("layout/activity_setup_complete_0", R.layout.activity_setup_complete);
      sKeys.put("layout/activity_sleep_mode_0", R.layout.activity_sleep_mode);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tone_setting_0", R.layout.activity_tone_setting);
      sKeys.put("layout/activity_tour_0", R.layout.activity_tour);
      sKeys.put("layout/dialog_name_device_0", R.layout.dialog_name_device);
      sKeys.put("layout/drawer_layout_0", R.layout.drawer_layout);
      sKeys.put("layout/expandable_child_choose_preset_item_0", R.layout.expandable_child_choose_preset_item);
      sKeys.put("layout/expandable_curated_choose_preset_item_0", R.layout.expandable_curated_choose_preset_item);
      sKeys.put("layout/expandable_parent_choose_preset_item_0", R.layout.expandable_parent_choose_preset_item);
      sKeys.put("layout/expandable_ro_parent_choose_preset_item_0", R.layout.expandable_ro_parent_choose_preset_item);
      sKeys.put("layout/expandable_ro_parent_choose_routing_preset_item_0", R.layout.expandable_ro_parent_choose_routing_preset_item);
      sKeys.put("layout/expandable_ro_parent_routing_preset_item_0", R.layout.expandable_ro_parent_routing_preset_item);
      sKeys.put("layout/expandable_voss_headphone_parent_choose_preset_item_0", R.layout.expandable_voss_headphone_parent_choose_preset_item);
      sKeys.put("layout/expandable_voss_parent_choose_preset_item_0", R.layout.expandable_voss_parent_choose_preset_item);
      sKeys.put("layout/expandable_ys_headphone_parent_choose_preset_item_0", R.layout.expandable_ys_headphone_parent_choose_preset_item);
      sKeys.put("layout/feature_headset_mixer_list_item_0", R.layout.feature_headset_mixer_list_item);
      sKeys.put("layout/fragment_advance_setting_0", R.layout.fragment_advance_setting);
      sKeys.put("layout/fragment_app_settings_0", R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_base_station_brightness_0", R.layout.fragment_base_station_brightness);
      sKeys.put("layout/fragment_ble_pairing_0", R.layout.fragment_ble_pairing);
      sKeys.put("layout/fragment_bluetooth_premission_0", R.layout.fragment_bluetooth_premission);
      sKeys.put("layout/fragment_bluetooth_setting_0", R.layout.fragment_bluetooth_setting);
      sKeys.put("layout/fragment_carbonite_add_custom_preset_graph_0", R.layout.fragment_carbonite_add_custom_preset_graph);
      sKeys.put("layout/fragment_connecting_device_0", R.layout.fragment_connecting_device);
      sKeys.put("layout/fragment_device_found_0", R.layout.fragment_device_found);
      sKeys.put("layout/fragment_device_settings_0", R.layout.fragment_device_settings);
      sKeys.put("layout/fragment_factory_reset_0", R.layout.fragment_factory_reset);
      sKeys.put("layout/fragment_headset_boom_mic_0", R.layout.fragment_headset_boom_mic);
      sKeys.put("layout/fragment_headset_edit_preset_0", R.layout.fragment_headset_edit_preset);
      sKeys.put("layout/fragment_headset_edit_profile_0", R.layout.fragment_headset_edit_profile);
      sKeys.put("layout/fragment_headset_headphones_0", R.layout.fragment_headset_headphones);
      sKeys.put("layout/fragment_headset_home_0", R.layout.fragment_headset_home);
      sKeys.put("layout/fragment_headset_home_details_0", R.layout.fragment_headset_home_details);
      sKeys.put("layout/fragment_headset_internal_mic_0", R.layout.fragment_headset_internal_mic);
      sKeys.put("layout/fragment_headset_microphone_0", R.layout.fragment_headset_microphone);
      sKeys.put("layout/fragment_headset_rogueone_tour_details_0", R.layout.fragment_headset_rogueone_tour_details);
      sKeys.put("layout/fragment_headset_tour_0", R.layout.fragment_headset_tour);
      sKeys.put("layout/fragment_headset_tour_details_0", R.layout.fragment_headset_tour_details);
      sKeys.put("layout/fragment_help_improve_0", R.layout.fragment_help_improve);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_lightsync_edit_preset_0", R.layout.fragment_lightsync_edit_preset);
      sKeys.put("layout/fragment_micro_phone_boom_profile_0", R.layout.fragment_micro_phone_boom_profile);
      sKeys.put("layout/fragment_micro_phone_internal_profile_0", R.layout.fragment_micro_phone_internal_profile);
      sKeys.put("layout/fragment_my_device_0", R.layout.fragment_my_device);
      sKeys.put("layout/fragment_no_device_found_0", R.layout.fragment_no_device_found);
      sKeys.put("layout/fragment_ota_complete_0", R.layout.fragment_ota_complete);
      sKeys.put("layout/fragment_ota_downloading_0", R.layout.fragment_ota_downloading);
      sKeys.put("layout/fragment_ota_error_0", R.layout.fragment_ota_error);
      sKeys.put("layout/fragment_ota_landing_0", R.layout.fragment_ota_landing);
      sKeys.put("layout/fragment_ota_newfw_update_0", R.layout.fragment_ota_newfw_update);
      sKeys.put("layout/fragment_ota_steps_0", R.layout.fragment_ota_steps);
      sKeys.put("layout/fragment_ota_updating_0", R.layout.fragment_ota_updating);
      sKeys.put("layout/fragment_preset_details_lightsync_0", R.layout.fragment_preset_details_lightsync);
      sKeys.put("layout/fragment_remove_device_0", R.layout.fragment_remove_device);
      sKeys.put("layout/fragment_resetting_0", R.layout.fragment_resetting);
      sKeys.put("layout/fragment_ro_ota_downloading_0", R.layout.fragment_ro_ota_downloading);
      sKeys.put("layout/fragment_ro_ota_landing_0", R.layout.fragment_ro_ota_landing);
      sKeys.put("layout/fragment_ro_preset_graph_0", R.layout.fragment_ro_preset_graph);
      sKeys.put("layout/fragment_ro_routing_preset_0", R.layout.fragment_ro_routing_preset);
      sKeys.put("layout/fragment_ro_static_preset_graph_0", R.layout.fragment_ro_static_preset_graph);
      sKeys.put("layout/fragment_rouge_one_mic_equalizer_0", R.layout.fragment_rouge_one_mic_equalizer);
      sKeys.put("layout/fragment_rouge_one_mic_settings_0", R.layout.fragment_rouge_one_mic_settings);
      sKeys.put("layout/fragment_rouge_one_microphone_0", R.layout.fragment_rouge_one_microphone);
      sKeys.put("layout/fragment_select_compatible_device_0", R.layout.fragment_select_compatible_device);
      sKeys.put("layout/fragment_sleep_mode_0", R.layout.fragment_sleep_mode);
      sKeys.put("layout/fragment_tones_0", R.layout.fragment_tones);
      sKeys.put("layout/fragment_voss_advance_setting_0", R.layout.fragment_voss_advance_setting);
      sKeys.put("layout/fragment_voss_microphone_preset_graph_0", R.layout.fragment_voss_microphone_preset_graph);
      sKeys.put("layout/fragment_voss_preset_graph_0", R.layout.fragment_voss_preset_graph);
      sKeys.put("layout/fragment_voss_static_preset_graph_0", R.layout.fragment_voss_static_preset_graph);
      sKeys.put("layout/home_profile_list_item_0", R.layout.home_profile_list_item);
      sKeys.put("layout/items_compatible_device_0", R.layout.items_compatible_device);
      sKeys.put("layout/items_device_setting_0", R.layout.items_device_setting);
      sKeys.put("layout/items_home_screen_details_0", R.layout.items_home_screen_details);
      sKeys.put("layout/layout_advance_gain_item_0", R.layout.layout_advance_gain_item);
      sKeys.put("layout/layout_band_list_item_0", R.layout.layout_band_list_item);
      sKeys.put("layout/layout_bluetooth_device_0", R.layout.layout_bluetooth_device);
      sKeys.put("layout/layout_bottomsheet_multi_pucks_quick_control_0", R.layout.layout_bottomsheet_multi_pucks_quick_control);
      sKeys.put("layout/layout_bottomsheet_qc_yellow_stone_0", R.layout.layout_bottomsheet_qc_yellow_stone);
      sKeys.put("layout/layout_bottomsheet_quick_control_0", R.layout.layout_bottomsheet_quick_control);
      sKeys.put("layout/layout_bottomsheet_quick_control_balance_0", R.layout.layout_bottomsheet_quick_control_balance);
      sKeys.put("layout/layout_bottomsheet_quick_control_sidetone_luma_0", R.layout.layout_bottomsheet_quick_control_sidetone_luma);
      sKeys.put("layout/layout_bottomsheet_quick_control_volume_luma_0", R.layout.layout_bottomsheet_quick_control_volume_luma);
      sKeys.put("layout/layout_bottomsheet_quick_control_volume_yc_0", R.layout.layout_bottomsheet_quick_control_volume_yc);
      sKeys.put("layout/layout_bottomsheet_transmitter_quick_control_0", R.layout.layout_bottomsheet_transmitter_quick_control);
      sKeys.put("layout/layout_choose_custom_preset_list_item_0", R.layout.layout_choose_custom_preset_list_item);
      sKeys.put("layout/layout_down_tooltip_popup_0", R.layout.layout_down_tooltip_popup);
      sKeys.put("layout/layout_drop_down_0", R.layout.layout_drop_down);
      sKeys.put("layout/layout_drop_down_list_item_0", R.layout.layout_drop_down_list_item);
      sKeys.put("layout/layout_edit_curated_preset_list_item_0", R.layout.layout_edit_curated_preset_list_item);
      sKeys.put("layout/layout_edit_custom_preset_list_item_0", R.layout.layout_edit_custom_preset_list_item);
      sKeys.put("layout/layout_edit_profile_list_item_0", R.layout.layout_edit_profile_list_item);
      sKeys.put("layout/layout_eq_profile_list_item_0", R.layout.layout_eq_profile_list_item);
      sKeys.put("layout/layout_feedback_popup_0", R.layout.layout_feedback_popup);
      sKeys.put("layout/layout_headset_mixer_child_item_0", R.layout.layout_headset_mixer_child_item);
      sKeys.put("layout/layout_headset_mixer_parent_item_0", R.layout.layout_headset_mixer_parent_item);
      sKeys.put("layout/layout_help_improve_popup_0", R.layout.layout_help_improve_popup);
      sKeys.put("layout/layout_home_screen_0", R.layout.layout_home_screen);
      sKeys.put("layout/layout_language_item_0", R.layout.layout_language_item);
      sKeys.put("layout/layout_lightsync_edit_preset_list_item_0", R.layout.layout_lightsync_edit_preset_list_item);
      sKeys.put("layout/layout_line_graph_list_item_0", R.layout.layout_line_graph_list_item);
      sKeys.put("layout/layout_mic_noise_gate_item_0", R.layout.layout_mic_noise_gate_item);
      sKeys.put("layout/layout_mic_test_custom_popup_0", R.layout.layout_mic_test_custom_popup);
      sKeys.put("layout/layout_new_headset_profile_item_0", R.layout.layout_new_headset_profile_item);
      sKeys.put("layout/layout_new_profile_child_item_0", R.layout.layout_new_profile_child_item);
      sKeys.put("layout/layout_new_profile_item_0", R.layout.layout_new_profile_item);
      sKeys.put("layout/layout_noise_gate_list_item_0", R.layout.layout_noise_gate_list_item);
      sKeys.put("layout/layout_non_advance_gain_item_0", R.layout.layout_non_advance_gain_item);
      sKeys.put("layout/layout_ota_updating_base_station_0", R.layout.layout_ota_updating_base_station);
      sKeys.put("layout/layout_play_sync_item_0", R.layout.layout_play_sync_item);
      sKeys.put("layout/layout_playsync_qc_0", R.layout.layout_playsync_qc);
      sKeys.put("layout/layout_profile_collapse_view_0", R.layout.layout_profile_collapse_view);
      sKeys.put("layout/layout_profile_collapse_view_mixamp_pro_0", R.layout.layout_profile_collapse_view_mixamp_pro);
      sKeys.put("layout/layout_quick_control_item_0", R.layout.layout_quick_control_item);
      sKeys.put("layout/layout_quick_controls_0", R.layout.layout_quick_controls);
      sKeys.put("layout/layout_rating_popup_0", R.layout.layout_rating_popup);
      sKeys.put("layout/layout_reset_dialogbox_0", R.layout.layout_reset_dialogbox);
      sKeys.put("layout/layout_rouge_one_line_graph_list_item_0", R.layout.layout_rouge_one_line_graph_list_item);
      sKeys.put("layout/layout_setting_list_switchview_item_0", R.layout.layout_setting_list_switchview_item);
      sKeys.put("layout/layout_settings_list_arrowview_item_0", R.layout.layout_settings_list_arrowview_item);
      sKeys.put("layout/layout_sleep_mode_0", R.layout.layout_sleep_mode);
      sKeys.put("layout/layout_snack_bar_0", R.layout.layout_snack_bar);
      sKeys.put("layout/layout_static_rouge_one_line_graph_list_item_0", R.layout.layout_static_rouge_one_line_graph_list_item);
      sKeys.put("layout/layout_switch_mode_pc_disable_popup_0", R.layout.layout_switch_mode_pc_disable_popup);
      sKeys.put("layout/layout_switch_mode_settings_popup_0", R.layout.layout_switch_mode_settings_popup);
      sKeys.put("layout/layout_test_sound_0", R.layout.layout_test_sound);
      sKeys.put("layout/layout_test_sound_headphone_list_item_0", R.layout.layout_test_sound_headphone_list_item);
      sKeys.put("layout/layout_test_sound_headphones_0", R.layout.layout_test_sound_headphones);
      sKeys.put("layout/layout_test_sound_list_item_0", R.layout.layout_test_sound_list_item);
      sKeys.put("layout/layout_tone_setting_0", R.layout.layout_tone_setting);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_tooltip_message_0", R.layout.layout_tooltip_message);
      sKeys.put("layout/layout_tooltip_popup_0", R.layout.layout_tooltip_popup);
      sKeys.put("layout/layout_tour_desrciption_0", R.layout.layout_tour_desrciption);
      sKeys.put("layout/layout_tranmitter_settings_popup_0", R.layout.layout_tranmitter_settings_popup);
      sKeys.put("layout/layout_voss_line_graph_list_item_0", R.layout.layout_voss_line_graph_list_item);
      sKeys.put("layout/lightsync_choose_preset_item_0", R.layout.lightsync_choose_preset_item);
      sKeys.put("layout/mic_setting_dropdown_0", R.layout.mic_setting_dropdown);
      sKeys.put("layout/microphone_noisegate_list_item_0", R.layout.microphone_noisegate_list_item);
      sKeys.put("layout/multiple_headset_mixer_list_item_0", R.layout.multiple_headset_mixer_list_item);
      sKeys.put("layout/routing_child_preset_item_0", R.layout.routing_child_preset_item);
      // Keys must be unique across all 182 puts, because a second put with an equal string would
      // replace the earlier value without any error. layout/toolbar_0 and layout/layout_toolbar_0
      // are different strings, so both layouts keep their own resource ids.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      // First tag of the second run. The map has no notion of the two runs: the 1 to 163 and 164
      // to 182 split matters only to the numbers and switches of getDataBinder, not to
      // getLayoutId.
      sKeys.put("layout/activity_choose_device_name_0", R.layout.activity_choose_device_name);
      sKeys.put("layout/activity_connected_0", R.layout.activity_connected);
      sKeys.put("layout/activity_connecting_0", R.layout.activity_connecting);
      sKeys.put("layout/activity_connection_failed_0", R.layout.activity_connection_failed);
      sKeys.put("layout/activity_headset_select_device_0", R.layout.activity_headset_select_device);
      sKeys.put("layout/activity_headset_tour_0", R.layout.activity_headset_tour);
      sKeys.put("layout/activity_no_device_found_0", R.layout.activity_no_device_found);
      sKeys.put("layout/activity_pairing_0", R.layout.activity_pairing);
      sKeys.put("layout/activity_quick_control_battery_0", R.layout.activity_quick_control_battery);
      sKeys.put("layout/activity_quick_control_mixing_sources_0", R.layout.activity_quick_control_mixing_sources);
      sKeys.put("layout/activity_quick_control_transmitter_0", R.layout.activity_quick_control_transmitter);
      sKeys.put("layout/activity_quick_control_volume_0", R.layout.activity_quick_control_volume);
      sKeys.put("layout/activity_select_bluetooth_device_0", R.layout.activity_select_bluetooth_device);
      sKeys.put("layout/activity_select_product_0", R.layout.activity_select_product);
      sKeys.put("layout/fragment_device_view_0", R.layout.fragment_device_view);
      sKeys.put("layout/layout_faq_list_item_0", R.layout.layout_faq_list_item);
      sKeys.put("layout/layout_setting_seekbar_item_0", R.layout.layout_setting_seekbar_item);
      sKeys.put("layout/layout_setting_switchview_item_0", R.layout.layout_setting_switchview_item);
      // Last entry. getLayoutId for layout/layout_settings_list_item_0 returns
      // R.layout.layout_settings_list_item. Passing that id to getDataBinder with a view carrying
      // the same tag yields a LayoutSettingsListItemBindingImpl, which completes the round trip
      // between the two directions.
      sKeys.put("layout/layout_settings_list_item_0", R.layout.layout_settings_list_item);
    }
  }
}
