/*
 * Binds the settings menu layout: inflate looks up each view by id in a fixed order, stops at the
 * first missing one and otherwise passes all of them to the constructor, which keeps a subset as
 * fields. A local variable tracks the id most recently looked up, so the exception names the exact
 * missing view. The root must be a FrameLayout, and getRoot returns that same root from
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class SettingMenuBinding {
  /**
   * Forty-six views are accepted and twenty-six are stored. Not stored are autoScoreSetting,
   * imageView, lapMeasurement, location, settingLayout, settingMenuLine7, settingMenuLine9,
   * settingMenuSpace4, swAutoScore and all eleven tv text views. inflate still requires each of
   * these to exist.
   */
  public SettingMenuBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout autoScoreSetting, @NonNull final LinearLayout commSetting,
      @NonNull final LinearLayout commentary, @NonNull final LinearLayout dataCollection,
      @NonNull final TextView dataCollectionText,
      @NonNull final LinearLayout dataLogSetting, @NonNull final LinearLayout feedbackBox,
      @NonNull final ImageView imageView, @NonNull final LinearLayout lapMeasurement,
      @NonNull final LinearLayout license, @NonNull final LinearLayout location,
      @NonNull final LinearLayout logManagement, @NonNull final LinearLayout manual,
      @NonNull final LinearLayout myLocation, @NonNull final FrameLayout settingLayout,
      @NonNull final View settingMenuLine1, @NonNull final View settingMenuLine10,
      @NonNull final View settingMenuLine11, @NonNull final View settingMenuLine12,
      @NonNull final View settingMenuLine4, @NonNull final View settingMenuLine5,
      @NonNull final View settingMenuLine6, @NonNull final View settingMenuLine7,
      @NonNull final View settingMenuLine9, @NonNull final Space settingMenuSpace2,
      @NonNull final Space settingMenuSpace3, @NonNull final Space settingMenuSpace4,
      @NonNull final Switch swAutoScore, @NonNull final Switch swDataColl,
      @NonNull final LinearLayout terms, @NonNull final LinearLayout tutorial,
      @NonNull final TextView tvAutoScore, @NonNull final TextView tvDataLog,
      @NonNull final TextView tvLapMeasurementTitle, @NonNull final TextView tvLapMeasurementVal,
      @NonNull final TextView tvLocationTitle, @NonNull final TextView tvLocationVal,
      @NonNull final TextView tvLogManagement, @NonNull final TextView tvUpload,
      @NonNull final TextView tvUserInfo, @NonNull final TextView tvVehicleColor,
      @NonNull final TextView tvVehicleInfo, @NonNull final LinearLayout userInfo,
      @NonNull final LinearLayout vehicleColorSetting,
      @NonNull final LinearLayout vehicleInfoSetting) {
    // inflate passes the inflated root both here and as settingLayout; only this copy is kept.
    this.rootLayout = rootView;
    this.commSetting = commSetting;
    this.commentary = commentary;
    this.dataCollection = dataCollection;
    this.dataCollectionText = dataCollectionText;
    this.dataLogSetting = dataLogSetting;
    this.feedbackBox = feedbackBox;
    this.license = license;
    this.logManagement = logManagement;
    this.manual = manual;
    this.myLocation = myLocation;
    this.settingMenuLine1 = settingMenuLine1;
    this.settingMenuLine10 = settingMenuLine10;
    this.settingMenuLine11 = settingMenuLine11;
    this.settingMenuLine12 = settingMenuLine12;
    this.settingMenuLine4 = settingMenuLine4;
    this.settingMenuLine5 = settingMenuLine5;
    this.settingMenuLine6 = settingMenuLine6;
    this.settingMenuSpace2 = settingMenuSpace2;
    this.settingMenuSpace3 = settingMenuSpace3;
    // Of the two switches only swDataColl is kept; swAutoScore and the auto score row are dropped.
    this.swDataColl = swDataColl;
    this.terms = terms;
    this.tutorial = tutorial;
    this.userInfo = userInfo;
    this.vehicleColorSetting = vehicleColorSetting;
    this.vehicleInfoSetting = vehicleInfoSetting;
  }

  /**
   * The root is held under rootLayout rather than root, and getRoot is its accessor.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout commSetting;

  @NonNull
  public final LinearLayout commentary;

  @NonNull
  public final LinearLayout dataCollection;

  @NonNull
  public final TextView dataCollectionText;

  @NonNull
  public final LinearLayout dataLogSetting;

  @NonNull
  public final LinearLayout feedbackBox;

  @NonNull
  public final LinearLayout license;

  @NonNull
  public final LinearLayout logManagement;

  @NonNull
  public final LinearLayout manual;

  @NonNull
  public final LinearLayout myLocation;

  @NonNull
  public final View settingMenuLine1;

  @NonNull
  public final View settingMenuLine10;

  @NonNull
  public final View settingMenuLine11;

  @NonNull
  public final View settingMenuLine12;

  @NonNull
  public final View settingMenuLine4;

  @NonNull
  public final View settingMenuLine5;

  @NonNull
  public final View settingMenuLine6;

  /**
   * Space views are kept only for numbers 2 and 3; space 4 is required by inflate but not stored.
   */
  @NonNull
  public final Space settingMenuSpace2;

  @NonNull
  public final Space settingMenuSpace3;

  @NonNull
  public final Switch swDataColl;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final LinearLayout tutorial;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final LinearLayout vehicleColorSetting;

  @NonNull
  public final LinearLayout vehicleInfoSetting;

  /**
   * Returns the FrameLayout that inflate produced, the same object passed as both rootView and
   * settingLayout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates fragment_setting_menu and requires every one of its forty-four child lookups to
   * succeed. Each lookup sits inside the non-null check of the one before it, so the binding is
   * built only when all are found. Otherwise a NullPointerException names the first missing view.
   */
  @NonNull
  public static SettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is returned unattached, and its own layout_ attributes
    // are not applied.
    final View root = inflater.inflate(jp.co.honda.logr2.R.layout.fragment_setting_menu, null, false);
    // viewId is updated before every lookup, so when a lookup returns null it still holds that id.
    // The code after the nested blocks uses it to name the missing view.
    int viewId = R.id.auto_score_setting;
    // The cast runs before the null check, so a view of another class with this id throws
    // ClassCastException instead of the missing-view error. A null passes through the cast and
    // reaches the check.
    final LinearLayout autoScoreSetting = (LinearLayout)root.findViewById(R.id.auto_score_setting);
    // Each check guards all later lookups: the first null skips every remaining one and falls
    // through to the error path, so only the first missing id is reported even when several are
    // absent.
    if (autoScoreSetting != null) {
      viewId = R.id.comm_setting;
      final LinearLayout commSetting = (LinearLayout)root.findViewById(R.id.comm_setting);
      if (commSetting != null) {
        viewId = R.id.commentary;
        final LinearLayout commentary = (LinearLayout)root.findViewById(R.id.commentary);
        if (commentary != null) {
          viewId = R.id.data_collection;
          final LinearLayout dataCollection = (LinearLayout)root.findViewById(R.id.data_collection);
          if (dataCollection != null) {
            viewId = R.id.data_collection_text;
            final TextView dataCollectionText = (TextView)root.findViewById(R.id.data_collection_text);
            if (dataCollectionText != null) {
              viewId = R.id.data_log_setting;
              final LinearLayout dataLogSetting = (LinearLayout)root.findViewById(R.id.data_log_setting);
              if (dataLogSetting != null) {
                viewId = R.id.feedback_box;
                final LinearLayout feedbackBox = (LinearLayout)root.findViewById(R.id.feedback_box);
                if (feedbackBox != null) {
                  viewId = R.id.imageView;
                  final ImageView imageView = (ImageView)root.findViewById(R.id.imageView);
                  if (imageView != null) {
                    viewId = R.id.lap_measurement;
                    final LinearLayout lapMeasurement = (LinearLayout)root.findViewById(R.id.lap_measurement);
                    if (lapMeasurement != null) {
                      viewId = R.id.license;
                      final LinearLayout license = (LinearLayout)root.findViewById(R.id.license);
                      if (license != null) {
                        viewId = R.id.location;
                        final LinearLayout location = (LinearLayout)root.findViewById(R.id.location);
                        if (location != null) {
                          viewId = R.id.log_management;
                          final LinearLayout logManagement = (LinearLayout)root.findViewById(R.id.log_management);
                          if (logManagement != null) {
                            viewId = R.id.manual;
                            final LinearLayout manual = (LinearLayout)root.findViewById(R.id.manual);
                            if (manual != null) {
                              viewId = R.id.my_location;
                              final LinearLayout myLocation = (LinearLayout)root.findViewById(R.id.my_location);
                              if (myLocation != null) {
                                // The root is cast to FrameLayout only here, after my_location is
                                // found. If an earlier view is missing, the root's class is never
                                // checked; a root of another class throws ClassCastException at
                                // this point.
                                final FrameLayout settingLayout = (FrameLayout) root;
                                viewId = R.id.setting_menu_line1;
                                // The line views are read as plain View with no cast, so a view of
                                // any class with these ids passes; only its presence is required.
                                final View settingMenuLine1 = root.findViewById(R.id.setting_menu_line1);
                                if (settingMenuLine1 != null) {
                                  viewId = R.id.setting_menu_line10;
                                  final View settingMenuLine10 = root.findViewById(R.id.setting_menu_line10);
                                  if (settingMenuLine10 != null) {
                                    viewId = R.id.setting_menu_line11;
                                    final View settingMenuLine11 = root.findViewById(R.id.setting_menu_line11);
                                    if (settingMenuLine11 != null) {
                                      viewId = R.id.setting_menu_line12;
                                      final View settingMenuLine12 = root.findViewById(R.id.setting_menu_line12);
                                      if (settingMenuLine12 != null) {
                                        viewId = R.id.setting_menu_line4;
                                        final View settingMenuLine4 = root.findViewById(R.id.setting_menu_line4);
                                        if (settingMenuLine4 != null) {
                                          viewId = R.id.setting_menu_line5;
                                          final View settingMenuLine5 = root.findViewById(R.id.setting_menu_line5);
                                          if (settingMenuLine5 != null) {
                                            viewId = R.id.setting_menu_line6;
                                            final View settingMenuLine6 = root.findViewById(R.id.setting_menu_line6);
                                            if (settingMenuLine6 != null) {
                                              viewId = R.id.setting_menu_line7;
                                              final View settingMenuLine7 = root.findViewById(R.id.setting_menu_line7);
                                              if (settingMenuLine7 != null) {
                                                viewId = R.id.setting_menu_line9;
                                                final View settingMenuLine9 = root.findViewById(R.id.setting_menu_line9);
                                                // The nesting continues without further indentation,
                                                // but each if still closes at the end of the chain.
                                                // Every following lookup runs only if this one found
                                                // a view.
                                                if (settingMenuLine9 != null) {
                                                viewId = R.id.setting_menu_space2;
                                                final Space settingMenuSpace2 = (Space)root.findViewById(R.id.setting_menu_space2);
                                                if (settingMenuSpace2 != null) {
                                                viewId = R.id.setting_menu_space3;
                                                final Space settingMenuSpace3 = (Space)root.findViewById(R.id.setting_menu_space3);
                                                if (settingMenuSpace3 != null) {
                                                viewId = R.id.setting_menu_space4;
                                                final Space settingMenuSpace4 = (Space)root.findViewById(R.id.setting_menu_space4);
                                                if (settingMenuSpace4 != null) {
                                                viewId = R.id.sw_auto_score;
                                                // sw_auto_score must exist and be a Switch for
                                                // inflate to succeed, even though the constructor
                                                // does not keep it.
                                                final Switch swAutoScore = (Switch)root.findViewById(R.id.sw_auto_score);
                                                if (swAutoScore != null) {
                                                viewId = R.id.sw_data_coll;
                                                final Switch swDataColl = (Switch)root.findViewById(R.id.sw_data_coll);
                                                if (swDataColl != null) {
                                                viewId = R.id.terms;
                                                final LinearLayout terms = (LinearLayout)root.findViewById(R.id.terms);
                                                if (terms != null) {
                                                viewId = R.id.tutorial;
                                                final LinearLayout tutorial = (LinearLayout)root.findViewById(R.id.tutorial);
                                                if (tutorial != null) {
                                                viewId = R.id.tv_auto_score;
                                                final TextView tvAutoScore = (TextView)root.findViewById(R.id.tv_auto_score);
                                                if (tvAutoScore != null) {
                                                viewId = R.id.tv_data_log;
                                                final TextView tvDataLog = (TextView)root.findViewById(R.id.tv_data_log);
                                                if (tvDataLog != null) {
                                                viewId = R.id.tv_lap_measurement_title;
                                                final TextView tvLapMeasurementTitle = (TextView)root.findViewById(R.id.tv_lap_measurement_title);
                                                if (tvLapMeasurementTitle != null) {
                                                viewId = R.id.tv_lap_measurement_val;
                                                final TextView tvLapMeasurementVal = (TextView)root.findViewById(R.id.tv_lap_measurement_val);
                                                if (tvLapMeasurementVal != null) {
                                                viewId = R.id.tv_location_title;
                                                final TextView tvLocationTitle = (TextView)root.findViewById(R.id.tv_location_title);
                                                if (tvLocationTitle != null) {
                                                viewId = R.id.tv_location_val;
                                                final TextView tvLocationVal = (TextView)root.findViewById(R.id.tv_location_val);
                                                if (tvLocationVal != null) {
                                                viewId = R.id.tv_log_management;
                                                final TextView tvLogManagement = (TextView)root.findViewById(R.id.tv_log_management);
                                                if (tvLogManagement != null) {
                                                viewId = R.id.tv_upload;
                                                final TextView tvUpload = (TextView)root.findViewById(R.id.tv_upload);
                                                if (tvUpload != null) {
                                                viewId = R.id.tv_user_info;
                                                final TextView tvUserInfo = (TextView)root.findViewById(R.id.tv_user_info);
                                                if (tvUserInfo != null) {
                                                viewId = R.id.tv_vehicle_color;
                                                final TextView tvVehicleColor = (TextView)root.findViewById(R.id.tv_vehicle_color);
                                                if (tvVehicleColor != null) {
                                                viewId = R.id.tv_vehicle_info;
                                                final TextView tvVehicleInfo = (TextView)root.findViewById(R.id.tv_vehicle_info);
                                                if (tvVehicleInfo != null) {
                                                viewId = R.id.user_info;
                                                final LinearLayout userInfo = (LinearLayout)root.findViewById(R.id.user_info);
                                                if (userInfo != null) {
                                                viewId = R.id.vehicle_color_setting;
                                                final LinearLayout vehicleColorSetting = (LinearLayout)root.findViewById(R.id.vehicle_color_setting);
                                                if (vehicleColorSetting != null) {
                                                viewId = R.id.vehicle_info_setting;
                                                final LinearLayout vehicleInfoSetting = (LinearLayout)root.findViewById(R.id.vehicle_info_setting);
                                                if (vehicleInfoSetting != null) {
                                                // Reached only when all forty-four lookups are
                                                // non-null. The arguments follow the constructor's
                                                // parameter order exactly; swapping two of the same
                                                // type, such as two LinearLayouts, would still
                                                // compile but bind the wrong views.
                                                return new SettingMenuBinding((FrameLayout) root, autoScoreSetting, commSetting, commentary, dataCollection, dataCollectionText, dataLogSetting, feedbackBox, imageView, lapMeasurement, license, location, logManagement, manual, myLocation, settingLayout, settingMenuLine1, settingMenuLine10, settingMenuLine11, settingMenuLine12, settingMenuLine4, settingMenuLine5, settingMenuLine6, settingMenuLine7, settingMenuLine9, settingMenuSpace2, settingMenuSpace3, settingMenuSpace4, swAutoScore, swDataColl, terms, tutorial, tvAutoScore, tvDataLog, tvLapMeasurementTitle, tvLapMeasurementVal, tvLocationTitle, tvLocationVal, tvLogManagement, tvUpload, tvUserInfo, tvVehicleColor, tvVehicleInfo, userInfo, vehicleColorSetting, vehicleInfoSetting
                                                );
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached after any null lookup. getResourceName turns the id into its package:type/entry
    // name, so a missing feedback_box gives a name ending in id/feedback_box.
    final String missingId = root.getResources().getResourceName(viewId);
    // The message is the fixed prefix followed by that name. Throwing instead of returning means
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
