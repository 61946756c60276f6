/*
 * Turns a drive report form configuration into an ordered list of display entities and reads the
 * answered entities back into a report bean. When editing or viewing, saved answers from a report
 * are restored into those entities. Most section builders append to one shared displayList in the
 * same pattern: a category header, then each enabled question item, then a space divider, with the
 * header removed again when the section added nothing. collectEntitiesIntoBean later walks that
 * list and dispatches each entity by class and title type to the apply methods. Lookup helpers map
 * numeric item, answer and status codes to localized strings, and other helpers build approval
 * remarks, trip summaries, a seven-day status strip and error dialogs. addVehicleConditionSection
 * reads the trip-type answer already in the list, so addTripSection must run before it.
 */
package com.dalveren.spx.home.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.home.bean.checkin.StationBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormConfigBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.DriveReportQuestionsBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportWeekdayBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigMellBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigMileageAndFuelBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigOtherBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigParkingClaimsBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigSailingBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigTollBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigTypeOfTripAndGeneralDriverInfoBean;
import com.dalveren.spx.home.bean.drivereport.FormConfigVehicleConditionBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormAmountProofBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormApprovalRemarkBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormCategoryHeaderBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormMultiChoiceBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormOpsAdjustAmountRemarkBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSelectionBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSingleChoiceAndInputBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSpaceDividerBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormUploadPhotoBean;
import com.dalveren.spx.home.bean.drivereport.ReportProofListBean;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Final class of static helpers. Apart from the two static fields below it keeps no state, so each
 * call works only on its arguments, application resources, account data and the app environment
 * flags.
 */
public final class DriveReportFormHelper {

    /**
     * Log tag used by every Logger2.info call in this class.
     */
    public static final String TAG = "r";
    /**
     * Passed to PatchProxy.proxy at the top of every method here, together with the arguments, a
     * per-method integer and the parameter and return types. Whenever the returned
     * PatchProxyResult reports isSupported, the method returns that result, or simply returns if
     * it is void, and skips its own body. This header repeats in each method and is not described
     * again below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps an item title type to its localized heading. These are the same codes the section
     * builders pass as titleType to the entity constructors, so for example 7 is the brake item
     * and 34 the parking-cost item. Types 100 and 101, the two safety-tool lists, share one
     * heading, and any code without a case gives an empty string.
     */
    public static String getReportItemTitle(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, null,
                changeQuickRedirect, true, 21048, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (type) {
            case 1:
                // Title type 1, the trip-type question, uses a different string on the extended
                // variants. This matches addTripSection, which offers a third trip-type choice
                // only on those variants.
                return AppEnvironment.isAnyExtendedVariant() ?
                        AppContextHolder.getString(HomeStringIds.drive_report_type_of_trip_new) :
                        AppContextHolder.getString(HomeStringIds.drive_report_type_of_trip);
            case 2:
                return AppContextHolder.getString(HomeStringIds.drive_report_function_of_trip);
            case 3:
                return AppContextHolder.getString(HomeStringIds.drive_report_vehicle_plate_number);
            case 4:
                return AppContextHolder.getString(HomeStringIds.drive_report_driver);
            case 5:
                return AppContextHolder.getString(HomeStringIds.drive_report_assigned_hub);
            case 6:
                return AppContextHolder.getString(HomeStringIds.drive_report_date_of_drive);
            case 7:
                return AppContextHolder.getString(HomeStringIds.drive_report_brake_condition);
            case 8:
                return AppContextHolder.getString(HomeStringIds.drive_report_lamp_condition);
            case 9:
                return AppContextHolder.getString(HomeStringIds.drive_report_clutch_condition);
            case 10:
                return AppContextHolder.getString(HomeStringIds.drive_report_tire_condition);
            case 11:
                return AppContextHolder.getString(HomeStringIds.drive_report_radiator_condition);
            case 12:
                return AppContextHolder.getString(HomeStringIds.drive_report_oil_condition);
            case 14:
                return AppContextHolder.getString(HomeStringIds.drive_report_vehicle_inspection_results);
            case 15:
                return AppContextHolder.getString(HomeStringIds.drive_report_damage_proof_photo_and_remarks);
            case 16:
                return AppContextHolder.getString(HomeStringIds.drive_report_mileage_before_drive);
            case 17:
                return AppContextHolder.getString(HomeStringIds.drive_report_mileage_after_drive);
            case 18:
                return AppContextHolder.getString(HomeStringIds.drive_report_proof_of_mileage);
            case 19:
                return AppContextHolder.getString(HomeStringIds.drive_report_fuel_level_before_drive);
            case 20:
                return AppContextHolder.getString(HomeStringIds.drive_report_fuel_level_after_drive);
            case 21:
                return AppContextHolder.getString(HomeStringIds.drive_report_amount_of_gas_filled);
            case 22:
                return AppContextHolder.getString(HomeStringIds.drive_report_cost_of_gas_filled_up);
            case 23:
                return AppContextHolder.getString(HomeStringIds.drive_report_pay_slip_for_filling_the_gas);
            case 24:
                return AppContextHolder.getString(HomeStringIds.drive_report_amount_paid_for_parking);
            case 25:
                return AppContextHolder.getString(HomeStringIds.drive_report_proof_of_parking);
            case 26:
                return AppContextHolder.getString(HomeStringIds.drive_report_amount_paid_for_toll);
            case 27:
                return AppContextHolder.getString(HomeStringIds.drive_report_proof_of_toll);
            case 28:
                return AppContextHolder.getString(HomeStringIds.drive_report_additional_remarks_others);
            case 29:
                return AppContextHolder.getString(HomeStringIds.drive_report_submission_time);
            case 30:
                return AppContextHolder.getString(HomeStringIds.drive_report_completion_of_drive);
            case 31:
                return AppContextHolder.getString(HomeStringIds.drive_report_linehaul_trips);
            case 32:
                return AppContextHolder.getString(HomeStringIds.drive_report_amount_paid_for_mell);
            case 33:
                return AppContextHolder.getString(HomeStringIds.drive_report_proof_of_mell);
            case 34:
                return AppContextHolder.getString(HomeStringIds.home_title_parking_cost);
            case 35:
                return AppContextHolder.getString(HomeStringIds.home_title_sailing_cost);
            case 100:
            case 101:
                return AppContextHolder.getString(HomeStringIds.drive_report_safety_tools);
            default:
                return "";
        }
    }

    /**
     * Labels the four fuel-level choice ids offered by addMileageSection: 1 is a full tank, 2
     * three quarters, 3 half and 4 one quarter. Any other value, such as a saved -1, gives an
     * empty string.
     */
    public static String getFuelLevelText(int fuelLevel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(fuelLevel)}, null,
                changeQuickRedirect, true, 21045, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (fuelLevel) {
            case 1:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_full_tank);
            case 2:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_three_quarters_tank);
            case 3:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_half_tank);
            case 4:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_one_quarter_tank);
            default:
                return "";
        }
    }

    /**
     * Labels the two choices built by createConditionInputBean and restored for the vehicle part
     * items: 1 is good and 2 is not good. Any other code gives an empty string.
     */
    public static String getConditionText(int condition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(condition)}, null,
                changeQuickRedirect, true, 21040, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (condition == 1) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_good);
        } else if (condition == 2) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_not_good);
        } else {
            return "";
        }
    }

    /**
     * Labels the vehicle inspection choices: 1 is road worthy and 2 means follow-up is needed.
     * Other codes give an empty string.
     */
    public static String getVehicleInspectionText(int condition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(condition)}, null,
                changeQuickRedirect, true, 21041, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (condition == 1) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_road_worthy);
        } else if (condition == 2) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_needed_follow_up);
        } else {
            return "";
        }
    }

    /**
     * Labels a safety-tool id. addVehicleConditionSection draws two option lists from these ids:
     * list 100 uses 1 to 6, and list 101 uses 7, 8, 4, 9, 5, 3 and 10, in that order. Ids 3, 4 and
     * 5 therefore appear in both lists under the same label.
     */
    public static String getSafetyToolText(int option) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(option)}, null,
                changeQuickRedirect, true, 21044, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (option) {
            case 1:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_apar);
            case 2:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_first_aid_box);
            case 3:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_jack);
            case 4:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_wheel_lock);
            case 5:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_safety_triangle);
            case 6:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_center);
            case 7:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_medical_kit);
            case 8:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_fire_extinguisher);
            case 9:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_early_warning_device);
            case 10:
                return AppContextHolder.getString(HomeStringIds.drive_report_answer_oil_pan);
            default:
                return "";
        }
    }

    /**
     * Labels the two choices of a yes/no amount item: 1 means the amount was filled in, 2 means
     * not applicable. getYesInputAnswer uses the same code 1 to decide whether the typed amount is
     * kept.
     */
    public static String getAnswerFilledText(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, null,
                changeQuickRedirect, true, 21046, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (type == 1) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_filled);
        } else if (type == 2) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_na);
        } else {
            return "";
        }
    }

    /**
     * Labels trip types 1 standard, 2 ad hoc and 3 personal vehicle. isThirdTripTypeSelected
     * treats code 3 as the case that hides the vehicle-condition section.
     */
    public static String getTripTypeText(int filled) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(filled)}, null,
                changeQuickRedirect, true, 21039, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (filled == 1) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_standard);
        } else if (filled == 2) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_adhoc);
        } else if (filled == 3) {
            return AppContextHolder.getString(HomeStringIds.drive_report_answer_personal_vehicle);
        } else {
            return "";
        }
    }

    /**
     * Builds the status block shown for an existing report. A report of type 1 gets no status at
     * all. Statuses 2 and 3 return a single formatted status line. Statuses 1 and 4 put a hint
     * paragraph, a blank line and then the status line into the builder. Any other status leaves
     * the builder empty, so the result is an empty string.
     */
    public static String getApprovalStatusText(
            @NonNull DriveReportBean reportBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportBean}, null, changeQuickRedirect,
                true, 20997, new Class[]{DriveReportBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (1 == reportBean.getReportType()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (reportBean.getStatus() == 2) {
            return AppContextHolder.getContext().getString(HomeStringIds.drive_report_form_status_type,
                    AppContextHolder.getContext()
                            .getString(HomeStringIds.drive_report_form_approve_status_approved));
        } else if (reportBean.getStatus() == 3) {
            return AppContextHolder.getContext().getString(HomeStringIds.drive_report_form_status_type,
                    AppContextHolder.getContext().getString(
                            HomeStringIds.drive_report_form_approve_status_approved_adjusted));
        } else if (reportBean.getStatus() == 1) {
            text.append(AppContextHolder.getContext().getString(
                    HomeStringIds.drive_report_form_approve_status_pending_hint));
            // The two newlines leave one blank line between the hint and the status line.
            text.append("\n");
            text.append("\n");
            text.append(AppContextHolder.getContext().getString(HomeStringIds.drive_report_form_status_type,
                    AppContextHolder.getContext()
                            .getString(HomeStringIds.drive_report_form_approve_status_pending_new)));
        } else if (reportBean.getStatus() == 4) {
            text.append(AppContextHolder.getContext().getString(
                    HomeStringIds.drive_report_form_approve_status_rejected_once_hint));
            text.append("\n");
            text.append("\n");
            text.append(AppContextHolder.getContext().getString(HomeStringIds.drive_report_form_status_type,
                    AppContextHolder.getContext().getString(
                            HomeStringIds.drive_report_form_approve_status_rejected_new)));
        }

        return text.toString();
    }

    /**
     * Chooses the color for the text from getApprovalStatusText. Approved and
     * approved-with-adjustment (2 and 3) are deep green, pending (1) is white and rejected (4) is
     * red.
     */
    public static int getApprovalStatusColor(
            @NonNull DriveReportBean reportBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportBean}, null, changeQuickRedirect,
                true, 20998, new Class[]{DriveReportBean.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (reportBean.getStatus() == 2
                || reportBean.getStatus() == 3) {
            return AppContextHolder.getContext().getResources()
                    .getColor(ColorRes2.green_deep);
        } else if (reportBean.getStatus() == 1) {
            return AppContextHolder.getContext().getResources()
                    .getColor(ColorRes2.white);
        } else if (reportBean.getStatus() == 4) {
            return AppContextHolder.getContext().getResources()
                    .getColor(ColorRes2.red);
        } else {
            // Any status outside 1 to 4 is also shown in red.
            return AppContextHolder.getContext().getResources().getColor(ColorRes2.red);
        }
    }

    /**
     * Joins an optional adjustment-type line with the per-category adjusted amounts from
     * buildAdjustAmountRemark. When the type is 0, no type line is written and the result starts
     * with the newline of the first amount line. When every amount is also empty the result is
     * empty, and addOpsAdjustAmountRemark then skips the entity. Example: type 1 with only a toll
     * amount gives the type-1 line, a newline, then the toll line.
     */
    public static String buildAdjustAmountText(
            @NonNull DriveReportQuestionsBean reportQuestionsBean, boolean isLongHaul) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{reportQuestionsBean, Byte.valueOf(isLongHaul ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 21000, new Class[]{DriveReportQuestionsBean.class, boolean.class},
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (reportQuestionsBean.getAdjustAmountType() != 0 ? AppContextHolder.getContext().getString(
                HomeStringIds.drive_report_adjust_amount_type,
                getAdjustAmountTypeText(reportQuestionsBean.getAdjustAmountType(), isLongHaul)) : "")
                + buildAdjustAmountRemark(reportQuestionsBean);
    }

    /**
     * Labels adjustment types 1 to 3. Types 2 and 3 switch to separate long-haul strings when
     * isLongHaul is true, as computed by isLongHaulReport. Any other type yields an empty string,
     * which buildAdjustAmountText still formats into its type line when the type is non-zero.
     */
    public static String getAdjustAmountTypeText(int adjustAmountType, boolean isLongHaul) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{Integer.valueOf(adjustAmountType), Byte.valueOf(isLongHaul ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 21001, new Class[]{int.class, boolean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (adjustAmountType == 1) {
            return AppContextHolder.getContext().getString(HomeStringIds.drive_report_adjust_amount_type_1);
        }
        if (adjustAmountType == 2) {
            // Only types 2 and 3 have long-haul wording; type 1 uses one string in both cases.
            int textId = isLongHaul ? HomeStringIds.drive_report_adjust_amount_type_2_long_haul
                    : HomeStringIds.drive_report_adjust_amount_type_2;
            return AppContextHolder.getContext().getString(textId);
        }
        if (adjustAmountType == 3) {
            int textId = isLongHaul ? HomeStringIds.drive_report_adjust_amount_type_3_long_haul
                    : HomeStringIds.drive_report_adjust_amount_type_3;
            return AppContextHolder.getContext().getString(textId);
        }
        return "";
    }

    /**
     * Returns the status block followed by the approver's remark. Either part may be empty, and
     * addApprovalRemark drops the entity only when both are. If only the remark exists, the result
     * starts with that remark's leading newline.
     */
    public static String buildApprovalText(
            @NonNull DriveReportBean reportBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportBean}, null, changeQuickRedirect,
                true, 20996, new Class[]{DriveReportBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getApprovalStatusText(reportBean) + buildApprovalRemarkText(reportBean);
    }

    /**
     * Appends the approval remark entity for an edited report that already has answers. The entity
     * carries the color from getApprovalStatusColor and is marked not required.
     * assignSequenceNumbers skips it when numbering.
     */
    public static void addApprovalRemark(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportBean reportBean, boolean isFromEdit) {
        if (PatchProxy.proxy(
                new Object[]{displayList, reportBean, Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 20994,
                new Class[]{ArrayList.class, DriveReportBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // A new form, or an edit without saved answers, gets no approval remark.
        if (hasReportQuestions(isFromEdit, reportBean)) {
            String approvalText = buildApprovalText(reportBean);
            if (!TextUtils.isEmpty(approvalText)) {
                DriveReportFormDisplayEntity remarkEntity =
                        new ReportFormApprovalRemarkBean(approvalText, getApprovalStatusColor(reportBean));
                remarkEntity.setMustAnswer(false);
                displayList.add(remarkEntity);
            }
        }
    }

    /**
     * Appends the operations adjustment remark under the same condition as addApprovalRemark. The
     * text uses the long-haul wording when isLongHaulReport says so.
     */
    public static void addOpsAdjustAmountRemark(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportBean reportBean, boolean isFromEdit) {
        if (PatchProxy.proxy(
                new Object[]{displayList, reportBean, Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 20995,
                new Class[]{ArrayList.class, DriveReportBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Computed before the answers check, so reportBean is read even when no remark will be
        // added; it must not be null here, even for a new form.
        boolean isLongHaul = isLongHaulReport(reportBean);
        if (hasReportQuestions(isFromEdit, reportBean)) {
            String adjustText = buildAdjustAmountText(reportBean.getReportQuestions(), isLongHaul);
            if (!TextUtils.isEmpty(adjustText)) {
                DriveReportFormDisplayEntity remarkEntity = new ReportFormOpsAdjustAmountRemarkBean(adjustText);
                remarkEntity.setMustAnswer(false);
                displayList.add(remarkEntity);
            }
        }
    }

    /**
     * Rebuilds the report answers from the form entities. Single-choice, multi-choice and
     * selection entities may also write trip, plate, hub, driver and date fields straight onto
     * reportBean. Headers, dividers and remark entities match none of the checks and are ignored.
     * Hidden entities are still collected, since visibility is not checked. Entities are processed
     * in list order, so a later entity of the same title type overwrites an earlier one.
     */
    public static void collectEntitiesIntoBean(DriveReportBean reportBean,
            List<DriveReportFormDisplayEntity> entities) {
        if (PatchProxy.proxy(new Object[]{reportBean, entities}, null, changeQuickRedirect, true, 21027,
                new Class[]{DriveReportBean.class, List.class}, void.class).isSupported) {
            return;
        }
        // A fresh questions bean is made on each call, so saved answers that no entity carries are
        // not kept.
        DriveReportQuestionsBean questionsBean = new DriveReportQuestionsBean();
        for (DriveReportFormDisplayEntity entity : entities) {
            // Each branch ends with continue, so an entity is handed to at most one apply method
            // even if it matched more than one class.
            if (entity instanceof ReportFormSingleChoiceAndInputBean) {
                applySingleChoice(reportBean, questionsBean, entity);
                continue;
            }
            if (entity instanceof ReportFormMultiChoiceBean) {
                applyMultiChoice(reportBean, questionsBean, entity);
                continue;
            }
            if (entity instanceof ReportFormUploadPhotoBean) {
                applyUploadPhoto(questionsBean, entity);
                continue;
            }
            if (entity instanceof ReportFormSelectionBean) {
                applySelection(reportBean, entity);
                continue;
            }
            if (entity instanceof ReportFormAmountProofBean) {
                applyAmountProof(questionsBean, entity);
            }
        }
        // Set after the loop. A list with no question entities still replaces the old answers with
        // this empty bean.
        reportBean.setReportQuestions(questionsBean);
    }

    /**
     * Sorts the trips by their natural ordering and, on variant L, keeps only the first. Example:
     * three trips sorting to T1, T2, T3 return [T1] on variant L and [T1, T2, T3] elsewhere. The
     * single-trip result is an immutable singleton list.
     */
    @NonNull
    public static List<DriveReportTripInfoListBean.DriveReportTripBean> sortAndLimitTrips(
            @NonNull List<DriveReportTripInfoListBean.DriveReportTripBean> trips
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trips}, null, changeQuickRedirect, true,
                21004, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<DriveReportTripInfoListBean.DriveReportTripBean>) proxyResult.result;
        }
        // DriveReportTripBean must be Comparable. The sort reorders the caller's list in place,
        // which the returned list also reflects.
        Collections.sort(trips);
        // An empty list fails the size check and falls through to the full-list return.
        if (AppEnvironment.isVariantL() && trips.size() >= 1) {
            Logger2.info(TAG,
                    "countryID handleTripList=" + Collections
                            .singletonList(trips
                                    .get(0)));
            return Collections
                    .singletonList(trips
                            .get(0));
        }
        Logger2.info(TAG, "handleTripList=" + trips);
        return trips;
    }

    /**
     * Collects the id half of each option pair, in order. It is used for trip functions, safety
     * tools and assigned hubs.
     */
    public static List<Integer> extractFirstIds(List<Pair<Integer, String>> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true,
                21022, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Integer>) proxyResult.result;
        }
        List<Integer> result = new ArrayList<>();
        for (Pair<Integer, String> pair : list) {
            result.add(pair.first);
        }
        return result;
    }

    /**
     * Collects the URL of the second proof in each pair. Section builders fill that slot with the
     * saved proof and put a new empty ProofBean in the first. This form is used on the
     * non-extended variants, which store proofs as plain URL lists.
     */
    public static List<String> extractSecondUrls(
            List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true,
                21024, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> result = new ArrayList<>();
        for (Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair : list) {
            result.add(pair.second.getUrl());
        }
        return result;
    }

    /**
     * Walks the pairs like extractSecondUrls but keeps the second ProofBean objects themselves.
     * The extended variants store proof lists in this form.
     */
    public static List<DriveReportQuestionsBean.ProofBean> extractProofBeans(
            List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true,
                21023, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<DriveReportQuestionsBean.ProofBean>) proxyResult.result;
        }
        List<DriveReportQuestionsBean.ProofBean> result = new ArrayList<>();
        for (Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair : list) {
            result.add(pair.second);
        }
        return result;
    }

    /**
     * Builds one line for each non-empty adjusted amount, in the order fuel, toll, parking, mell,
     * sailing. Each line is preceded by a newline so it can follow the type line from
     * buildAdjustAmountText. With nothing adjusted the result is an empty string.
     */
    public static String buildAdjustAmountRemark(
            @NonNull DriveReportQuestionsBean reportQuestionsBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportQuestionsBean}, null,
                changeQuickRedirect, true, 21002, new Class[]{DriveReportQuestionsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(reportQuestionsBean.getAdjustAmountFuel())) {
            text.append("\n");
            text.append(AppContextHolder.getContext().getString(HomeStringIds.drive_report_adjust_amount_fuel,
                    reportQuestionsBean.getAdjustAmountFuel()));
        }

        if (!TextUtils.isEmpty(reportQuestionsBean.getAdjustAmountToll())) {
            text.append("\n");
            text.append(AppContextHolder.getContext().getString(HomeStringIds.drive_report_adjust_amount_toll,
                    reportQuestionsBean.getAdjustAmountToll()));
        }

        if (!TextUtils.isEmpty(reportQuestionsBean.getAdjustAmountParking())) {
            text.append("\n");
            text.append(AppContextHolder.getContext()
                    .getString(HomeStringIds.drive_report_adjust_amount_parking,
                            reportQuestionsBean.getAdjustAmountParking()));
        }

        if (!TextUtils.isEmpty(reportQuestionsBean.getAdjustAmountMell())) {
            text.append("\n");
            text.append(AppContextHolder.getContext().getString(HomeStringIds.drive_report_adjust_amount_mell,
                    reportQuestionsBean.getAdjustAmountMell()));
        }

        // The sailing amount sits inside a cost object, so that object is checked for null before
        // its total cost is read.
        if (reportQuestionsBean.getAdjustAmountSailing() != null && !TextUtils
                .isEmpty(reportQuestionsBean.getAdjustAmountSailing().getTotalCost())) {
            text.append("\n");
            text.append(AppContextHolder.getContext()
                    .getString(HomeStringIds.drive_report_adjust_amount_sailing,
                            reportQuestionsBean.getAdjustAmountSailing().getTotalCost()));
        }

        return text.toString();
    }

    /**
     * Puts the approval remark on its own line, starting with a newline so it sits under the
     * status block. A null or empty remark adds nothing.
     */
    public static String buildApprovalRemarkText(
            @NonNull DriveReportBean reportBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportBean}, null, changeQuickRedirect,
                true, 20999, new Class[]{DriveReportBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(reportBean.getApprovalRemark())) {
            text.append("\n");
            text.append(AppContextHolder.getContext().getString(HomeStringIds.drive_report_form_remark,
                    reportBean.getApprovalRemark()));
        }

        return text.toString();
    }

    /**
     * Builds the styled trip list for the line-haul trip item. Each trip shows its number in
     * black, then its detail in gray parentheses. A black comma and newline separate trips.
     * Example on a non-L variant: trips A with detail x and B with detail y give A(x), a comma and
     * newline, then B(y). Null entries are skipped, and an empty list gives an empty builder.
     */
    public static SpannableStringBuilder buildTripInfoText(
            @NonNull List<DriveReportTripInfoListBean.DriveReportTripBean> trips, Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trips, context}, null, changeQuickRedirect,
                true, 21054, new Class[]{List.class, Context.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        SpannableStringBuilder tripInfoBuilder = new SpannableStringBuilder();
        if (StringCheckUtil.isEmpty(trips)) {
            return tripInfoBuilder;
        }
        for (int i = 0; i < trips.size(); i++) {
            DriveReportTripInfoListBean.DriveReportTripBean trip = trips.get(i);
            if (trip != null) {
                SpannableString tripText = buildColoredText(trip.getTripNumber(), ColorRes2.black,
                        context);
                SpannableString grayText = buildColoredText("(" + trip.getTripDetail() + ")",
                        ColorRes2.gray_text_input_hint, context);
                // On variant L a rounded orange long- or short-haul tag follows the trip number,
                // but a trip type of -1 drops the tag.
                if (AppEnvironment.isVariantL() && trip.getTripType() != -1) {
                    String tripTypeStr = trip.isLongHaulTrip() ?
                            context.getString(HomeStringIds.driver_report_long_haul) :
                            context.getString(HomeStringIds.driver_report_short_haul);
                    SpannableString tripTypeText = buildRoundedTagText(context, tripTypeStr,
                            ColorRes2.media_record_orange, 12);
                    // With a tag present, the detail moves below the number and tag onto its own
                    // line.
                    tripInfoBuilder.append(tripText).append(" ").append(tripTypeText).append("\n").append(
                            grayText);
                } else {
                    tripInfoBuilder.append(tripText).append(grayText);
                }

                // A separator is added after each list position except the final one.
                if (i != trips.size() - 1) {
                    tripInfoBuilder.append(
                            buildColoredText(",\n", ColorRes2.black, context));
                }
            }
        }

        return tripInfoBuilder;
    }

    /**
     * Wraps text in a foreground color span covering the whole string, with the color resolved
     * through ContextCompat.
     */
    public static SpannableString buildColoredText(String text, @ColorRes int colorId,
            Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, Integer.valueOf(colorId), context},
                null, changeQuickRedirect, true, 21055, new Class[]{String.class, int.class, Context.class},
                SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // Stays null for empty or null text, so the method then returns null rather than an empty
        // span string.
        SpannableString result = null;
        if (!TextUtils.isEmpty(text)) {
            result = new SpannableString(text);
            int color = ContextCompat.getColor(context, colorId);
            result.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return result;
    }

    /**
     * Builds a tag-style string drawn by RoundedBackgroundSpan over the whole text. The color
     * resource is resolved through ContextCompat, and textSize is forwarded to the span;
     * buildTripInfoText passes 12.
     */
    public static SpannableString buildRoundedTagText(Context context, String text, @ColorRes int colorId,
            int textSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{context, text, Integer.valueOf(colorId), Integer.valueOf(textSize)}, null,
                changeQuickRedirect, true, 21056,
                new Class[]{Context.class, String.class, int.class, int.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // Both an empty text and a null context return null instead of a span string.
        if (!TextUtils.isEmpty(text) && context != null) {
            SpannableString result = new SpannableString(text);
            int color = ContextCompat.getColor(context, colorId);
            // same color for tag background and border, 2dp corner radius
            result.setSpan(new RoundedBackgroundSpan(color, color, 2, textSize), 0,
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return result;
        }
        return null;
    }

    /**
     * Turns proof pairs into thumbnail infos. Each chosen URL goes through
     * ImageFileUtil.prefixPath and is given a false flag. A pair whose two URLs are both empty
     * adds no image, so the result can be shorter than the input. A null or empty list returns an
     * immutable empty list.
     */
    public static List<ShowImagesLayout.ImageInfo> buildShowImageList(
            List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true,
                21043, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<ShowImagesLayout.ImageInfo>) proxyResult.result;
        }
        Logger2.info(TAG, "getShowListFromUrlPair");
        if (list == null || list.size() == 0) {
            return Collections.emptyList();
        }

        List<ShowImagesLayout.ImageInfo> result = new ArrayList<>();
        for (Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair : list) {
            // isEmpty() is called on both URLs, so each pair, both of its elements and both URLs
            // must be non-null.
            boolean isRemoteEmpty = pair.first.getUrl().isEmpty();
            boolean isLocalEmpty = pair.second.getUrl().isEmpty();
            // The first element wins when it has a URL; the second is used only as a fallback.
            if (!isRemoteEmpty) {
                result.add(new ShowImagesLayout.ImageInfo(
                        ImageFileUtil.prefixPath(pair.first.getUrl()),
                        false));
                continue;
            }

            if (!isLocalEmpty) {
                result.add(new ShowImagesLayout.ImageInfo(
                        ImageFileUtil.prefixPath(pair.second.getUrl()),
                        false));
            }
        }

        Logger2.info(TAG, "getShowListFromUrlPair list=" + result);
        return result;
    }

    /**
     * Creates the amount-with-proof entity used for parking cost (34) and sailing cost (35). The
     * entity is marked not required.
     */
    public static ReportFormAmountProofBean buildAmountProofEntity(boolean isFromEdit,
            int titleType, ReportProofListBean proofListBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0), Integer.valueOf(titleType),
                        proofListBean}, null, changeQuickRedirect, true, 21019,
                new Class[]{boolean.class, int.class, ReportProofListBean.class}, ReportFormAmountProofBean.class);
        if (proxyResult.isSupported) {
            return (ReportFormAmountProofBean) proxyResult.result;
        }
        ReportFormAmountProofBean entity = new ReportFormAmountProofBean(titleType);
        // A new form, or an edit without a saved proof bean, leaves the total and proof list at
        // the entity's defaults.
        if (isFromEdit && proofListBean != null) {
            entity.setTotalCost(proofListBean.getTotalCost());
            entity.setProofList(proofListBean.getProofBeanList());
        }
        entity.setMustAnswer(false);

        return entity;
    }

    /**
     * Copies a sublist after clamping its bounds: a fromIndex below 0 becomes 0, a toIndex above
     * the size becomes the size, and a start past the end is pulled back to toIndex. Example: size
     * 5 with 3 and 9 gives elements 3 and 4, while 4 and 2 give an empty list.
     */
    @NonNull
    public static <T> List<T> safeSubList(List<T> list, int fromIndex, int toIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{list, Integer.valueOf(fromIndex), Integer.valueOf(toIndex)}, null,
                changeQuickRedirect, true, 21034, new Class[]{List.class, int.class, int.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<T>) proxyResult.result;
        }
        // A null or empty source skips the clamping and returns the immutable empty list.
        if (list != null && !list.isEmpty()) {
            if (fromIndex < 0) {
                fromIndex = 0;
            }
            if (toIndex > list.size()) {
                toIndex = list.size();
            }
            // Starting at toIndex when fromIndex exceeds it yields an empty copy instead of the
            // IllegalArgumentException that subList throws for reversed bounds.
            int start = fromIndex > toIndex ? toIndex : fromIndex;
            // The sublist view is copied into a new ArrayList, so later changes to the result do
            // not write through to the source list.
            return new ArrayList<>(list.subList(start, toIndex));
        }
        return Collections.emptyList();
    }

    /**
     * Builds the heading for one numbered entry of a cost list. Parking (34) and sailing (35) give
     * the localized cost name, a space, the index and a colon; index 2 gives the parking-cost name
     * followed by a space, 2 and a colon. Any other type returns just the index digits.
     */
    @NonNull
    public static String getCostItemTitle(int titleType, int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{Integer.valueOf(titleType), Integer.valueOf(index)}, null, changeQuickRedirect, true,
                21049, new Class[]{int.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (titleType == 34) {
            return AppContextHolder.getString(HomeStringIds.home_title_parking_cost) + " " + index + ":";
        }
        if (titleType == 35) {
            return AppContextHolder.getString(HomeStringIds.home_title_sailing_cost) + " " + index + ":";
        }
        // Types other than the two cost lists fall back to the bare index.
        return String.valueOf(index);
    }

    /**
     * Shared factory for the photo-upload items: damage 15, mileage proof 18, pay slip 23, parking
     * 25, toll 27, additional remarks 28 and mell 33.
     */
    public static ReportFormUploadPhotoBean createUploadPhotoBean(int titleType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(titleType)}, null,
                changeQuickRedirect, true, 21042, new Class[]{int.class}, ReportFormUploadPhotoBean.class);
        if (proxyResult.isSupported) {
            return (ReportFormUploadPhotoBean) proxyResult.result;
        }
        // Every upload item shares these constructor values; only the required flag set below
        // differs by title type.
        ReportFormUploadPhotoBean entity = new ReportFormUploadPhotoBean(titleType,
                true,
                5);
        // additional remarks and damage proof are optional
        entity.setMustAnswer(titleType != 28 &&
                titleType != 15);
        return entity;
    }

    /**
     * Builds a single-choice entity with false, -1 and an empty unit and hint. addTripSection and
     * the vehicle inspection item pass the same settings directly; here it serves the fuel level
     * item.
     */
    public static ReportFormSingleChoiceAndInputBean createSingleChoiceBean(int titleType,
            List<Pair<Integer, String>> choices) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(titleType), choices}, null,
                changeQuickRedirect, true, 20993, new Class[]{int.class, List.class},
                ReportFormSingleChoiceAndInputBean.class);
        if (proxyResult.isSupported) {
            return (ReportFormSingleChoiceAndInputBean) proxyResult.result;
        }
        return new ReportFormSingleChoiceAndInputBean(titleType,
                choices,
                false,
                -1,
                "",
                "");
    }

    /**
     * Factory for the yes/no amount items: gas amount, gas cost, parking, toll and mell. The unit
     * argument, "L" or the currency code, and the generic input hint are passed to the entity. The
     * typed amount is kept on submit only when choice 1 is selected; see getYesInputAnswer.
     */
    public static ReportFormSingleChoiceAndInputBean createYesNoInputBean(int titleType,
            String unit) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(titleType), unit}, null,
                changeQuickRedirect, true, 21012, new Class[]{int.class, String.class},
                ReportFormSingleChoiceAndInputBean.class);
        if (proxyResult.isSupported) {
            return (ReportFormSingleChoiceAndInputBean) proxyResult.result;
        }
        List<Pair<Integer, String>> choices = new ArrayList<>();
        // Choice 2, not applicable, is added first, so it is the first option in the list.
        choices.add(new Pair<>(2, getAnswerFilledText(2)));
        choices.add(new Pair<>(1, getAnswerFilledText(1)));
        return new ReportFormSingleChoiceAndInputBean(titleType,
                choices,
                true,
                1,
                unit,
                BaseApplication.getApp().getString(HomeStringIds.input));
    }

    /**
     * Factory for the six vehicle part condition items, titles 7 to 12. It offers choices 1 good
     * and 2 not good plus a comment input whose hint is the comment string. applySingleChoice
     * stores both the choice id and the typed comment.
     */
    public static ReportFormSingleChoiceAndInputBean createConditionInputBean(int titleType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(titleType)}, null,
                changeQuickRedirect, true, 21009, new Class[]{int.class},
                ReportFormSingleChoiceAndInputBean.class);
        if (proxyResult.isSupported) {
            return (ReportFormSingleChoiceAndInputBean) proxyResult.result;
        }
        List<Pair<Integer, String>> choices = new ArrayList<>();
        choices.add(new Pair<>(1, getConditionText(1)));
        choices.add(new Pair<>(2, getConditionText(2)));
        return new ReportFormSingleChoiceAndInputBean(titleType,
                choices,
                true,
                0,
                "",
                AppContextHolder.getString(HomeStringIds.drive_report_input_comment));
    }

    /**
     * Maps each station to an (id, name) pair. applySelection writes those ids back as the
     * assigned hub ids.
     */
    public static List<Pair<Integer, String>> buildStationPairs(List<StationBean> stationBeans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationBeans}, null, changeQuickRedirect,
                true, 21025, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Pair<Integer, String>>) proxyResult.result;
        }
        List<Pair<Integer, String>> assignHubPair = new ArrayList<>();
        for (StationBean stationBean : stationBeans) {
            assignHubPair
                    .add(new Pair<>(stationBean.getStationId(), stationBean.getStationName()));
        }
        return assignHubPair;
    }

    /**
     * Maps trips to selection pairs keyed by the constant 0, since applySelection reads only the
     * trip-number text back from type-31 selections. Null trips are skipped.
     */
    public static List<Pair<Integer, String>> buildTripPairs(
            @NonNull List<DriveReportTripInfoListBean.DriveReportTripBean> trips) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trips}, null, changeQuickRedirect, true,
                21026, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Pair<Integer, String>>) proxyResult.result;
        }
        List<Pair<Integer, String>> tripPairs = new ArrayList<>();
        for (DriveReportTripInfoListBean.DriveReportTripBean bean : trips) {
            if (bean != null) {
                tripPairs.add(new Pair<>(0, bean.getTripNumber()));
            }
        }
        return tripPairs;
    }

    /**
     * True only for an edit whose report is present and already has a questions bean. The section
     * builders use it to choose between restoring saved answers and following the config flags.
     * Because of the short-circuit tests, the getReportQuestions() calls placed after it never see
     * a null report or questions bean.
     */
    public static boolean hasReportQuestions(boolean isFromEdit, DriveReportBean reportBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0), reportBean}, null,
                changeQuickRedirect, true, 21053, new Class[]{boolean.class, DriveReportBean.class},
                boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        return isFromEdit && reportBean != null && reportBean.getReportQuestions() != null;
    }

    /**
     * True only on variant L, for function type 2, when the report's first trip function id is 1.
     * A null report or an empty function list gives false.
     */
    public static boolean isTripFunctionChecked(int functionType,
            DriveReportBean reportBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(functionType), reportBean},
                null, changeQuickRedirect, true, 21057, new Class[]{int.class, DriveReportBean.class},
                boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Every variant other than L returns false before the report is looked at.
        if (!AppEnvironment.isVariantL()) {
            return false;
        }
        if (reportBean == null) {
            return false;
        }
        if (2 != functionType) {
            return false;
        } else {
            return !StringCheckUtil.isEmpty(reportBean.getTripFunction()) && reportBean.getTripFunction().get(0) == 1;
        }
    }

    /**
     * Treats a report as long haul when its first trip function id is 1 and its first trip is
     * flagged long haul. Both lists must be non-empty, and only the first entry of each is looked
     * at.
     */
    public static boolean isLongHaulReport(@NonNull DriveReportBean reportBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportBean}, null, changeQuickRedirect,
                true, 21061, new Class[]{DriveReportBean.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean firstFunctionIsOne = !StringCheckUtil.isEmpty(reportBean.getTripFunction())
                && reportBean.getTripFunction().get(0) == 1;
        boolean firstTripIsLongHaul = !StringCheckUtil.isEmpty(reportBean.getTripInfoList())
                && reportBean.getTripInfoList().get(0).isLongHaulTrip();
        return firstFunctionIsOne && firstTripIsLongHaul;
    }

    /**
     * Decides whether line-haul trips apply by comparing the option text with the localized
     * line-haul string. Variant L looks only at the single selected function, so the default (-1,
     * "") pair never matches. Other variants return true if any multi-selected function matches,
     * and false for an empty list.
     */
    public static boolean isLineHaulSelected(Pair<Integer, String> selectedSingleOption,
            ArrayList<Pair<Integer, String>> selectedMultiOption) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedSingleOption, selectedMultiOption},
                null, changeQuickRedirect, true, 21005, new Class[]{Pair.class, ArrayList.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (AppEnvironment.isVariantL()) {
            return isLineHaulText(AppContextHolder.getContext(), selectedSingleOption.second);
        } else {
            if (StringCheckUtil.isEmpty(selectedMultiOption)) {
                return false;
            }

            for (Pair<Integer, String> pair : selectedMultiOption) {
                if (isLineHaulText(AppContextHolder.getContext(),
                        pair.second)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns an empty string for an empty list; otherwise returns the styled text from
     * buildTripInfoText, using the application context.
     */
    public static CharSequence buildTripInfoSummary(
            @NonNull List<DriveReportTripInfoListBean.DriveReportTripBean> infoList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{infoList}, null, changeQuickRedirect, true,
                21006, new Class[]{List.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        if (StringCheckUtil.isEmpty(infoList)) {
            return "";
        }
        return buildTripInfoText(infoList,
                AppContextHolder.getContext());
    }

    /**
     * Matches text against the localized line-haul string. Because equals is called on the
     * resource string, a null text gives false.
     */
    public static boolean isLineHaulText(Context context, String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect,
                true, 21050, new Class[]{Context.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return context.getString(HomeStringIds.line_haul).equals(text);
    }

    /**
     * Matches text against the localized pickup string, the same way as isLineHaulText.
     */
    public static boolean isPickupText(Context context, String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect,
                true, 21052, new Class[]{Context.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return context.getString(HomeStringIds.pickup).equals(text);
    }

    /**
     * True when text equals either the line-haul or the pickup string. addTripSection uses it to
     * decide whether the completion-of-drive item appears.
     */
    public static boolean isLineHaulOrPickupText(Context context, String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect,
                true, 21051, new Class[]{Context.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return context.getString(HomeStringIds.line_haul).equals(text) ||
                context.getString(HomeStringIds.pickup).equals(text);
    }

    /**
     * Shows a notification dialog with a fixed title, an OK button and msg as its body. The
     * listener, which may be null, is bound to the OK button.
     */
    public static void showNotificationDialog(Context context, String msg,
            View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{context, msg, clickListener}, null, changeQuickRedirect, true, 21038,
                new Class[]{Context.class, String.class, View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(context, LayoutIds.dialog_notification_confirm)
                .setTextResource(HomeViewIds.tv_title, HomeStringIds.title_notification)
                .setTextResource(HomeViewIds.tv_confirm, HomeStringIds.ok)
                .setViewText(HomeViewIds.tv_content, msg)
                .bindClickConfigurable(HomeViewIds.tv_confirm, clickListener, true);

        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds a seven-day strip ending today. For each day it keeps the reports whose upload time
     * falls on that day and records whether any of type 1 and any of type 2 exist. Today is added
     * first and each earlier day is inserted at index 0, so the final order runs from six days ago
     * to today.
     */
    public static ArrayList<DriveReportWeekdayBean> buildWeekdayStatusList(
            @NonNull List<DriveReportBean> reportBeans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportBeans}, null, changeQuickRedirect,
                true, 20990, new Class[]{List.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<DriveReportWeekdayBean>) proxyResult.result;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The day value is in seconds and keeps the current time of day; filterReportsOnDay
        // multiplies it by 1000 again before comparing.
        long currentDay = calendar.getTimeInMillis() / 1000L;
        List<DriveReportBean> dayResult = filterReportsOnDay(reportBeans, currentDay);
        boolean[] hasTypeArray = new boolean[2];
        markReportTypes(hasTypeArray, dayResult);
        ArrayList<DriveReportWeekdayBean> result = new ArrayList<>();
        result.add(new DriveReportWeekdayBean(currentDay, hasTypeArray[0], hasTypeArray[1]));
        for (int i = 0; i < 6; i++) {
            // Calendar.add steps back one calendar day, carrying correctly across month and year
            // boundaries.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            currentDay = calendar.getTimeInMillis() / 1000L;
            dayResult = filterReportsOnDay(reportBeans, currentDay);
            hasTypeArray = new boolean[2];
            markReportTypes(hasTypeArray, dayResult);
            // Inserting at the front keeps the list in chronological order. After the six steps it
            // holds seven entries, with today last.
            result.add(0,
                    new DriveReportWeekdayBean(currentDay, hasTypeArray[0], hasTypeArray[1]));
        }

        return result;
    }

    /**
     * Keeps the reports whose upload time falls on the same calendar day as day, preserving the
     * input order.
     */
    public static List<DriveReportBean> filterReportsOnDay(List<DriveReportBean> reportBeans,
            long day) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reportBeans, Long.valueOf(day)}, null,
                changeQuickRedirect, true, 20992, new Class[]{List.class, long.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<DriveReportBean>) proxyResult.result;
        }
        List<DriveReportBean> ret = new ArrayList<>();
        for (DriveReportBean bean : reportBeans) {
            // Upload times and the day value are both in seconds here and are scaled to
            // milliseconds for DateCompareUtils.isSameDay.
            if (DateCompareUtils
                    .isSameDay(bean.getUploadTime() * 1000L, day * 1000L)) {
                ret.add(bean);
            }
        }

        return ret;
    }

    /**
     * Sets slot 0 when any report has type 1 and slot 1 when any has type 2, ignoring other types.
     * Slots that are already true stay true.
     */
    public static void markReportTypes(boolean[] hasTypeArray,
            List<DriveReportBean> reportBeans) {
        if (PatchProxy.proxy(new Object[]{hasTypeArray, reportBeans}, null, changeQuickRedirect, true, 20991,
                new Class[]{boolean[].class, List.class}, void.class).isSupported) {
            return;
        }
        for (DriveReportBean bean : reportBeans) {
            int type = bean.getReportType();
            if (1 == type) {
                hasTypeArray[0] = true;
            } else if (2 == type) {
                hasTypeArray[1] = true;
            }

            // Once both flags are true, further reports cannot change the result, so the loop
            // stops.
            if (hasTypeArray[0] && hasTypeArray[1]) {
                break;
            }
        }
    }

    /**
     * Builds the trip and general driver info section. Display type 2 shows the answers of
     * detailBean, or of editReport when editing, and locks most items against changes; other
     * display types start a fresh form. Each item is added only when its config flag is 1. Items
     * restore their values from editReport when isFromEdit is true.
     */
    public static void addTripSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean, int displayType,
            @NonNull DriveReportBean detailBean, List<Integer> tripFunction,
            DriveReportBean editReport, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), detailBean,
                        tripFunction, editReport, Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 21003,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        List.class, DriveReportBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // A null config returns before anything is added, so no stray header is left for this
        // section.
        if (configBean == null) {
            return;
        }
        FormConfigTypeOfTripAndGeneralDriverInfoBean tripAndGeneralDriverInfoBean =
                configBean.getTypeOfTripAndGeneralDriverInfoBean();
        DriveReportFormDisplayEntity categoryTitle = new ReportFormCategoryHeaderBean(1);
        categoryTitle.setMustAnswer(false);
        // The header is added before the size snapshot, so the final check can tell whether any
        // item followed it.
        displayList.add(categoryTitle);
        ArrayList<Pair<Integer, String>> selectedTripFunctionAnswers = new ArrayList<>();
        // For an edit with answers, the saved functions come from editReport; when displaying,
        // they come from detailBean. For a new form the list stays empty and the default pair
        // below is kept.
        if (hasReportQuestions(isFromEdit, editReport)) {
            for (int function : editReport.getTripFunction()) {
                selectedTripFunctionAnswers
                        .add(new Pair<>(function,
                                AppModeUtils.getModeTitle(AppContextHolder.getContext(), function)));
            }
        } else if (2 == displayType) {
            for (int function : detailBean.getTripFunction()) {
                selectedTripFunctionAnswers
                        .add(new Pair<>(function,
                                AppModeUtils.getModeTitle(AppContextHolder.getContext(), function)));
            }
        }

        // if user has more than one role,only use first role
        Pair<Integer, String> selectedTripFunctionAnswer = new Pair<>(-1, "");
        // With no saved functions the pair stays (-1, ""), which matches neither the line-haul nor
        // the pickup string.
        if (selectedTripFunctionAnswers.size() >= 1) {
            selectedTripFunctionAnswer = selectedTripFunctionAnswers.get(0);
        }

        // Size right after the header. If it is unchanged at the end, no item was added and the
        // header is removed again.
        int currentSize = displayList.size();
        // The trip-type question uses title type 1, the same code as this section's header;
        // isThirdTripTypeSelected tells them apart by class.
        if (tripAndGeneralDriverInfoBean.getTypeOfTrip() == 1) {
            ArrayList<Pair<Integer, String>> typeOfTrips = new ArrayList<>();
            typeOfTrips.add(new Pair<>(1,
                    getTripTypeText(1)));
            typeOfTrips.add(new Pair<>(2,
                    getTripTypeText(2)));
            // The personal-vehicle choice 3 is offered only on the extended variants.
            if (AppEnvironment.isAnyExtendedVariant()) {
                typeOfTrips.add(new Pair<>(3,
                        getTripTypeText(3)));
            }
            ReportFormSingleChoiceAndInputBean typeOfTrip = new ReportFormSingleChoiceAndInputBean(
                    1,
                    typeOfTrips,
                    false,
                    -1,
                    "",
                    "");
            // isFromEdit restores the saved trip type even when the report has no questions bean.
            // editReport must therefore be non-null whenever isFromEdit is true.
            if (isFromEdit) {
                typeOfTrip.setChoiceAnswer(new Pair<>(editReport.getTripType(),
                        getTripTypeText(editReport.getTripType())));
                if (displayType == 2) {
                    typeOfTrip.setEditable(false);
                }
            } else {
                if (displayType == 2) {
                    typeOfTrip.setChoiceAnswer(new Pair<>(detailBean.getTripType(),
                            getTripTypeText(
                                    detailBean.getTripType())));
                    typeOfTrip.setEditable(false);
                } else {
                    // The cached value is one less than the choice id, with 0 passed as the
                    // default, so a stored 0 selects choice 1, standard, and a stored 2 selects 3.
                    int cacheValue = CacheAccess.AppSettings
                            .getDriveReportTypeOfTripOption(0) + 1;
                    typeOfTrip.setChoiceAnswer(
                            new Pair<>(cacheValue, getTripTypeText(cacheValue)));
                }
            }
            displayList.add(typeOfTrip);
        }

        // The options come from the caller's tripFunction ids, labelled through
        // AppModeUtils.getModeTitle.
        if (tripAndGeneralDriverInfoBean.getFunctionOfTrip() == 1) {
            ArrayList<Pair<Integer, String>> functionOfTrips = new ArrayList<>();
            for (int function : tripFunction) {
                functionOfTrips.add(new Pair<>(function,
                        AppModeUtils.getModeTitle(AppContextHolder.getContext(), function)));
            }

            // For an edit with answers, this rebuilds the same saved-function list as above; in
            // other cases the list filled earlier is kept.
            if (hasReportQuestions(isFromEdit, editReport)) {
                selectedTripFunctionAnswers.clear();
                for (int function : editReport.getTripFunction()) {
                    selectedTripFunctionAnswers.add(new Pair<>(function,
                            AppModeUtils.getModeTitle(AppContextHolder.getContext(), function)));
                }
            }

            // Extended variants ask for one function as a single choice and use only the first
            // saved function. Other variants offer a multi choice.
            if (AppEnvironment.isAnyExtendedVariant()) {
                ReportFormSingleChoiceAndInputBean functionOfTrip = new ReportFormSingleChoiceAndInputBean(
                        2,
                        functionOfTrips,
                        false,
                        -1,
                        "",
                        "");
                if (isFromEdit) {
                    functionOfTrip.setChoiceAnswer(selectedTripFunctionAnswer);
                    // setEditFunction receives the saved function id, or -1 when none was saved.
                    functionOfTrip.setEditFunction(selectedTripFunctionAnswer.first);
                    if (displayType == 2) {
                        functionOfTrip.setEditable(false);
                    }
                } else if (displayType == 2) {
                    functionOfTrip.setChoiceAnswer(selectedTripFunctionAnswer);
                    functionOfTrip.setEditable(false);
                }
                displayList.add(functionOfTrip);
            } else {
                // setAnswers gets every saved function, so the multi choice keeps them all rather
                // than just the first.
                ReportFormMultiChoiceBean functionOfTrip = new ReportFormMultiChoiceBean(
                        2,
                        functionOfTrips,
                        false);
                functionOfTrip.setAnswers(selectedTripFunctionAnswers);
                if (2 == displayType) {
                    functionOfTrip.setEditable(false);
                }
                displayList.add(functionOfTrip);
            }
        }

        // Builds the plate selection, title 3. A saved plate is restored as a single pair with id
        // -1, and applySelection reads back only the text of the first selected answer.
        if (tripAndGeneralDriverInfoBean.getVehiclePlateNumber() == 1) {
            ReportFormSelectionBean vehiclePlateNumber = new ReportFormSelectionBean(3);
            if (isFromEdit) {
                List<Pair<Integer, String>> vehiclePlateNumberAnswers = new ArrayList<>();
                vehiclePlateNumberAnswers.add(new Pair<>(-1, editReport.getPlateNumber()));
                vehiclePlateNumber.setSelectedAnswers(vehiclePlateNumberAnswers);
                if (2 == displayType) {
                    vehiclePlateNumber.setEditable(false);
                }
                vehiclePlateNumber.setFromEdit(true);
            } else {
                if (2 == displayType) {
                    List<Pair<Integer, String>> vehiclePlateNumberAnswers = new ArrayList<>();
                    vehiclePlateNumberAnswers.add(new Pair<>(-1, detailBean.getPlateNumber()));
                    vehiclePlateNumber.setSelectedAnswers(vehiclePlateNumberAnswers);
                    vehiclePlateNumber.setEditable(false);
                    vehiclePlateNumber.setFromEdit(false);
                }
            }
            displayList.add(vehiclePlateNumber);
        }

        // Fills the driver item from the signed-in account. On submit, applySingleChoice ignores
        // this text and stores AccountManager's getUid2 value instead.
        if (tripAndGeneralDriverInfoBean.getDriver() == 1) {
            String userName = AccountManager.getInstance().getName();
            String uid = AccountManager.getInstance().getUidString();
            ReportFormSingleChoiceAndInputBean driver = new ReportFormSingleChoiceAndInputBean(
                    4,
                    new ArrayList<>(),
                    true,
                    2,
                    "",
                    "");
            // The text is the account name-and-id resource, filled with the uid first and the user
            // name second.
            driver.setInputAnswer(AppContextHolder.getContext().getResources()
                    .getString(HomeStringIds.home_account_name_and_id,
                            uid,
                            userName));
            if (2 == displayType) {
                driver.setEditable(false);
            }
            displayList.add(driver);
        }

        // Saved hubs become (station id, name) pairs through buildStationPairs; a new form starts
        // with no hub selected.
        if (tripAndGeneralDriverInfoBean.getAssignedHub() == 1) {
            ReportFormSelectionBean assignHub = new ReportFormSelectionBean(5);
            if (isFromEdit) {
                List<Pair<Integer, String>> assignHubPair = buildStationPairs(
                        editReport.getAssignedHub());
                assignHub.setSelectedAnswers(
                        assignHubPair);
                if (2 == displayType) {
                    assignHub.setEditable(false);
                }
            } else {
                if (2 == displayType) {
                    List<Pair<Integer, String>> assignHubPair = buildStationPairs(
                            detailBean.getAssignedHub());
                    assignHub.setSelectedAnswers(
                            assignHubPair);
                    assignHub.setEditable(false);
                }
            }
            displayList.add(assignHub);
        }

        // Unlike the trip-type and plate items, which restore on isFromEdit alone, date of drive
        // (title 6) restores only when hasReportQuestions is true.
        if (tripAndGeneralDriverInfoBean.getDateOfDrive() == 1) {
            ReportFormSingleChoiceAndInputBean dateOfDrive = new ReportFormSingleChoiceAndInputBean(
                    6,
                    new ArrayList<>(),
                    true,
                    2,
                    "",
                    "");
            if (hasReportQuestions(isFromEdit, editReport)) {
                // Saved seconds become a millisecond string; for example, a stored 1500 gives
                // "1500000".
                dateOfDrive.setInputAnswer(String.valueOf(editReport.getReportDateSec() * 1000L));
                if (2 == displayType) {
                    dateOfDrive.setEditable(false);
                }
            } else {
                if (displayType == 2) {
                    dateOfDrive.setInputAnswer(String.valueOf(detailBean.getReportDateSec() * 1000L));
                } else {
                    // A new form starts at the current server time in milliseconds.
                    // applySingleChoice's non-extended path divides that same server time by 1000
                    // to get seconds.
                    dateOfDrive.setInputAnswer(String.valueOf(NetClient.getServerTime()));
                }
            }
            displayList.add(dateOfDrive);
        }

        // Completion of drive appears only on the extended variants, in display type 2, for a
        // line-haul or pickup function. It also needs either a saved non-zero completion time or,
        // without saved answers, the config flag.
        if (AppEnvironment.isAnyExtendedVariant()) {
            if (2 == displayType && isLineHaulOrPickupText(
                    AppContextHolder.getContext(),
                    selectedTripFunctionAnswer.second)) {
                if ((hasReportQuestions(isFromEdit, editReport) &&
                        editReport.getCompletionOfDrive() != 0L) || (
                        !hasReportQuestions(isFromEdit, editReport)
                                && tripAndGeneralDriverInfoBean.getCompletionOfDrive() == 1)) {
                    ReportFormSingleChoiceAndInputBean completionOfDrive = new ReportFormSingleChoiceAndInputBean(
                            30,
                            new ArrayList<>(),
                            true,
                            2,
                            "",
                            "");
                    // Editing restores the saved completion time in milliseconds; otherwise the
                    // input starts empty. In both cases the initial answer is the report date in
                    // milliseconds.
                    if (isFromEdit && editReport != null) {
                        completionOfDrive.setInputAnswer(
                                String.valueOf(editReport.getCompletionOfDrive() * 1000L));
                        completionOfDrive.setInitialAnswer(
                                String.valueOf(editReport.getReportDateSec() * 1000L));
                    } else {
                        completionOfDrive.setInputAnswer("");
                        completionOfDrive.setInitialAnswer(
                                String.valueOf(detailBean.getReportDateSec() * 1000L));
                    }
                    displayList.add(completionOfDrive);
                }
            }
        }

        // Line-haul trips show in display type 2 when saved trips exist or, without saved answers,
        // when the config flag is 1. In both cases a line-haul function must be selected. The
        // trips are sorted, cut to one on variant L, and passed both as selection pairs and as the
        // styled summary.
        if (displayType == 2 && ((hasReportQuestions(isFromEdit,
                editReport)
                && editReport.getTripInfoList().size() != 0)
                || (!hasReportQuestions(isFromEdit, editReport) &&
                tripAndGeneralDriverInfoBean.getLineHaulTrips() == 1))
                && isLineHaulSelected(
                selectedTripFunctionAnswer,
                selectedTripFunctionAnswers)) {
            ReportFormSelectionBean lineHaulTrip = new ReportFormSelectionBean(31);
            // Which trip list is used depends on isFromEdit alone, so an edit reads editReport's
            // trips.
            List<DriveReportTripInfoListBean.DriveReportTripBean> infoList = sortAndLimitTrips(isFromEdit
                    ? editReport.getTripInfoList() : detailBean.getTripInfoList());
            lineHaulTrip.setSelectedAnswers(buildTripPairs(infoList));
            lineHaulTrip.setExtraSelectionInfo(buildTripInfoSummary(infoList));
            displayList.add(lineHaulTrip);
        }

        // If nothing followed the header, removing the last element takes the header back out and
        // the list is as it was before the call. Otherwise a divider of the same category closes
        // the section.
        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider = new ReportFormSpaceDividerBean(1);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Gives the heading for the category codes the section builders pass to
     * ReportFormCategoryHeaderBean: 1 is trip and driver info, and the codes run through 8, other
     * fees. Unknown codes give an empty string.
     */
    public static String getTripSectionTitle(int category) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(category)}, null,
                changeQuickRedirect, true, 21047, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (category) {
            case 1:
                return AppContextHolder
                        .getString(HomeStringIds.drive_report_type_of_trip_and_general_drive_info);
            case 2:
                return AppContextHolder
                        .getString(HomeStringIds.drive_report_vehicle_condition);
            case 3:
                return AppContextHolder
                        .getString(HomeStringIds.drive_report_mileage_and_fuel);
            case 4:
                return AppContextHolder
                        .getString(HomeStringIds.drive_report_parking_claims);
            case 5:
                return AppContextHolder.getString(HomeStringIds.drive_report_toll);
            case 6:
                return AppContextHolder.getString(HomeStringIds.drive_report_mell);
            case 7:
                return AppContextHolder.getString(HomeStringIds.drive_report_other);
            case 8:
                return AppContextHolder.getString(HomeStringIds.home_title_other_fee);
            default:
                return "";
        }
    }

    /**
     * Builds the vehicle condition section. For an edit with answers, each item appears when its
     * saved value is set; otherwise it appears when its config flag is 1. When the trip type
     * already in the list is the personal vehicle choice, the header, items and divider are still
     * added but hidden. Hidden items keep their place in the list and are not numbered by
     * assignSequenceNumbers.
     */
    public static void addVehicleConditionSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean, int displayType, DriveReportBean editBean,
            boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21008,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        // Reads the trip-type answer that addTripSection put in the list; if no such item is
        // present, the section is shown.
        boolean shouldDisplay = !isThirdTripTypeSelected(displayList);
        FormConfigVehicleConditionBean vehicleConditionBean =
                configBean.getVehicleConditionBean();
        DriveReportFormDisplayEntity categoryTitle =
                new ReportFormCategoryHeaderBean(2);
        categoryTitle.setMustAnswer(false);
        // The header is hidden along with the rest of the section when the personal-vehicle trip
        // type is selected.
        categoryTitle.setItemVisible(shouldDisplay);
        displayList.add(categoryTitle);
        int currentSize = displayList.size();
        // On the edit path, -1 means the part was not asked in the saved report; on the new-form
        // path, config flag 1 turns the item on. The other condition items below repeat this test.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getBrakeCondition() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getBrakeCondition() == 1)) {
            ReportFormSingleChoiceAndInputBean brakeCondition =
                    createConditionInputBean(7);
            // Restores both the saved condition choice and its typed comment.
            if (hasReportQuestions(isFromEdit, editBean)) {
                brakeCondition.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getBrakeCondition(),
                        getConditionText(editBean.getReportQuestions().getBrakeCondition())));
                brakeCondition.setInputAnswer(editBean.getReportQuestions().getBrakeRemark());
            }
            brakeCondition.setItemVisible(shouldDisplay);
            displayList.add(brakeCondition);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getLampCondition() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        &&
                        vehicleConditionBean.getLampCondition() == 1)) {
            ReportFormSingleChoiceAndInputBean lampCondition =
                    createConditionInputBean(8);
            if (hasReportQuestions(isFromEdit, editBean)) {
                lampCondition.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getLampCondition(),
                        getConditionText(editBean.getReportQuestions().getLampCondition())));
                lampCondition.setInputAnswer(editBean.getReportQuestions().getLampRemark());
            }
            lampCondition.setItemVisible(shouldDisplay);
            displayList.add(lampCondition);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getClutchCondition() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getClutchCondition() == 1)) {
            ReportFormSingleChoiceAndInputBean clutchCondition =
                    createConditionInputBean(9);
            if (hasReportQuestions(isFromEdit, editBean)) {
                clutchCondition.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getClutchCondition(),
                        getConditionText(editBean.getReportQuestions().getClutchCondition())));
                clutchCondition.setInputAnswer(editBean.getReportQuestions().getClutchRemark());
            }
            clutchCondition.setItemVisible(shouldDisplay);
            displayList.add(clutchCondition);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getTireCondition() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getTireCondition() == 1)) {
            ReportFormSingleChoiceAndInputBean tireCondition =
                    createConditionInputBean(10);
            if (hasReportQuestions(isFromEdit, editBean)) {
                tireCondition.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getTireCondition(),
                        getConditionText(editBean.getReportQuestions().getTireCondition())));
                tireCondition.setInputAnswer(editBean.getReportQuestions().getTireRemark());
            }
            tireCondition.setItemVisible(shouldDisplay);
            displayList.add(tireCondition);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getRadiatorCondition() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getRadiatorCondition() == 1)) {
            ReportFormSingleChoiceAndInputBean radiatorCondition =
                    createConditionInputBean(11);
            if (hasReportQuestions(isFromEdit, editBean)) {
                radiatorCondition.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getRadiatorCondition(),
                        getConditionText(editBean.getReportQuestions().getRadiatorCondition())));
                radiatorCondition.setInputAnswer(editBean.getReportQuestions().getRadiatorRemark());
            }
            radiatorCondition.setItemVisible(shouldDisplay);
            displayList.add(radiatorCondition);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getOilCondition() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getOilCondition() == 1)) {
            ReportFormSingleChoiceAndInputBean oilCondition =
                    createConditionInputBean(12);
            if (hasReportQuestions(isFromEdit, editBean)) {
                oilCondition.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getOilCondition(),
                        getConditionText(editBean.getReportQuestions().getOilCondition())));
                oilCondition.setInputAnswer(editBean.getReportQuestions().getOilRemark());
            }
            oilCondition.setItemVisible(shouldDisplay);
            displayList.add(oilCondition);
        }

        // For saved answers, only one safety-tools list is shown, chosen by the saved type 1 or 2.
        // A new form can show both lists when both config flags are on.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getSafetyToolsType() == 1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getSafetyToolsOne() == 1)) {
            List<Pair<Integer, String>> safetyToolsABCDE = new ArrayList<>();
            safetyToolsABCDE.add(new Pair<>(1, getSafetyToolText(1)));
            safetyToolsABCDE.add(new Pair<>(2, getSafetyToolText(2)));
            safetyToolsABCDE.add(new Pair<>(3, getSafetyToolText(3)));
            safetyToolsABCDE.add(new Pair<>(4, getSafetyToolText(4)));
            safetyToolsABCDE.add(new Pair<>(5, getSafetyToolText(5)));
            safetyToolsABCDE.add(new Pair<>(6, getSafetyToolText(6)));
            // Title type 100 marks this first list for applyMultiChoice, which stores safety tools
            // type 1 for it.
            ReportFormMultiChoiceBean safetyToolsABCDEBean = new ReportFormMultiChoiceBean(
                    100, safetyToolsABCDE, true);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<Integer> safetyTools = editBean.getReportQuestions()
                        .getSafetyTools();
                List<Pair<Integer, String>> answers = new ArrayList<>();
                // Every saved tool id becomes an answer labelled through getSafetyToolText, and
                // the saved remark is restored with it.
                for (int tool : safetyTools) {
                    answers.add(new Pair<>(tool, getSafetyToolText(tool)));
                }
                safetyToolsABCDEBean.setAnswers(answers);
                safetyToolsABCDEBean.setRemark(
                        editBean.getReportQuestions().getSafetyToolsRemark());
            }
            safetyToolsABCDEBean.setItemVisible(shouldDisplay);
            displayList.add(safetyToolsABCDEBean);
        }

        // The second list, title 101, is stored as safety tools type 2 and restores the same saved
        // tool ids and remark as the first.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getSafetyToolsType() == 2) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getSafetyToolsTwo() == 1)) {
            List<Pair<Integer, String>> safetyToolsFGHIJK = new ArrayList<>();
            safetyToolsFGHIJK.add(new Pair<>(7, getSafetyToolText(7)));
            safetyToolsFGHIJK.add(new Pair<>(8, getSafetyToolText(8)));
            safetyToolsFGHIJK.add(new Pair<>(4, getSafetyToolText(4)));
            safetyToolsFGHIJK.add(new Pair<>(9, getSafetyToolText(9)));
            safetyToolsFGHIJK.add(new Pair<>(5, getSafetyToolText(5)));
            safetyToolsFGHIJK.add(new Pair<>(3, getSafetyToolText(3)));
            safetyToolsFGHIJK.add(new Pair<>(10, getSafetyToolText(10)));
            ReportFormMultiChoiceBean safetyToolsFGHIJKBean = new ReportFormMultiChoiceBean(
                    101, safetyToolsFGHIJK, true);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<Integer> safetyTools = editBean.getReportQuestions()
                        .getSafetyTools();
                List<Pair<Integer, String>> answers = new ArrayList<>();
                for (int tool : safetyTools) {
                    answers.add(new Pair<>(tool, getSafetyToolText(tool)));
                }
                safetyToolsFGHIJKBean.setAnswers(answers);
                safetyToolsFGHIJKBean.setRemark(
                        editBean.getReportQuestions().getSafetyToolsRemark());
            }
            safetyToolsFGHIJKBean.setItemVisible(shouldDisplay);
            displayList.add(safetyToolsFGHIJKBean);
        }

        // Vehicle inspection is a plain single choice without an input; its choices 1 and 2 come
        // from getVehicleInspectionText.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getVehicleInspection() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getVehicleInspectionResults() == 1)) {
            List<Pair<Integer, String>> vehicleInspectionAnswers = new ArrayList<>();
            vehicleInspectionAnswers.add(new Pair<>(1, getVehicleInspectionText(1)));
            vehicleInspectionAnswers.add(new Pair<>(2, getVehicleInspectionText(2)));
            ReportFormSingleChoiceAndInputBean vehicleInspection =
                    new ReportFormSingleChoiceAndInputBean(
                            14,
                            vehicleInspectionAnswers,
                            false,
                            -1,
                            "",
                            "");
            if (hasReportQuestions(isFromEdit, editBean)) {
                vehicleInspection.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getVehicleInspection(),
                        getVehicleInspectionText(editBean.getReportQuestions()
                                .getVehicleInspection())));
            }
            vehicleInspection.setItemVisible(shouldDisplay);
            displayList.add(vehicleInspection);
        }

        // For saved answers, damage proof shows when its proof type flag is 1, the value
        // applyUploadPhoto stores for title 15.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getDamageProofPhotoRemarksType() == 1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && vehicleConditionBean.getDamageProofPhotoAndRemarks() == 1)) {
            ReportFormUploadPhotoBean damageProofPhotoAndRemarks = createUploadPhotoBean(15);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<DriveReportQuestionsBean.ProofBean> proofBeanList = new ArrayList<>();
                // Extended variants store ProofBean lists and the others plain URL strings. The
                // URLs are wrapped as ProofBeans with 0L as the second argument, so both paths end
                // in the same list shape.
                if (AppEnvironment.isAnyExtendedVariant()) {
                    proofBeanList = editBean.getReportQuestions().getDamageProofList();
                } else {
                    for (String damagePhoto : editBean.getReportQuestions()
                            .getDamageProof()) {
                        DriveReportQuestionsBean.ProofBean proofBean =
                                new DriveReportQuestionsBean.ProofBean(damagePhoto, 0L);
                        proofBeanList.add(proofBean);
                    }
                }
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair =
                        new ArrayList<>();
                // Each saved proof becomes the second element of a pair whose first element is a
                // new empty ProofBean. buildShowImageList and the extract helpers read this shape.
                // The mileage, pay slip, parking, toll, mell and other sections below build their
                // proof pairs the same way.
                for (DriveReportQuestionsBean.ProofBean proofBean : proofBeanList) {
                    Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair =
                            new Pair<>(
                                    new DriveReportQuestionsBean.ProofBean(), proofBean);
                    localPathAndRemoteUrlPair.add(pair);
                }
                damageProofPhotoAndRemarks.setLocalPathAndRemoteUrlPair(
                        localPathAndRemoteUrlPair);
                damageProofPhotoAndRemarks.setRemark(
                        editBean.getReportQuestions().getDamageRemarks());
            }
            damageProofPhotoAndRemarks.setItemVisible(shouldDisplay);
            displayList.add(damageProofPhotoAndRemarks);
        }

        // Cleans up the header as addTripSection does. The divider also takes the section's
        // visibility, so it is hidden together with the section.
        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider =
                    new ReportFormSpaceDividerBean(2);
            categoryDivider.setItemVisible(shouldDisplay);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Returns whether the trip-type item's selected choice id is 3. Only the first trip-type item
     * is checked, and the result is false when none is present.
     */
    public static boolean isThirdTripTypeSelected(
            ArrayList<DriveReportFormDisplayEntity> displayEntityList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{displayEntityList}, null,
                changeQuickRedirect, true, 21007, new Class[]{ArrayList.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        for (DriveReportFormDisplayEntity entity : displayEntityList) {
            // Title type 1 also belongs to the trip section header, so the instanceof check keeps
            // the header from being read as the answer.
            if (entity.getTitleType() == 1
                    && entity instanceof ReportFormSingleChoiceAndInputBean) {
                return ((ReportFormSingleChoiceAndInputBean) entity).getChoiceAnswer().first == 3;
            }
        }

        return false;
    }

    /**
     * Builds the mileage and fuel section. Display type 1 uses the before-drive titles (16 for
     * mileage, 19 for fuel level); any other display type uses the after-drive titles (17 and 20).
     * The remaining items are the same for both. Visibility follows the usual rule: the saved
     * value for an edit with answers, otherwise the config flag.
     */
    public static void addMileageSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean,
            int displayType, DriveReportBean editBean, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21010,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        FormConfigMileageAndFuelBean mileageAndFuelBean =
                configBean.getMileageAndFuelBean();
        DriveReportFormDisplayEntity categoryTitle =
                new ReportFormCategoryHeaderBean(3);
        categoryTitle.setMustAnswer(false);
        displayList.add(categoryTitle);
        int currentSize = displayList.size();
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getMileage() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mileageAndFuelBean.getMileage() == 1)) {
            // For example, display type 1 builds title 16, mileage before drive, and display type
            // 2 builds title 17.
            ReportFormSingleChoiceAndInputBean mileage = new ReportFormSingleChoiceAndInputBean(
                    1 == displayType ? 16 : 17,
                    new ArrayList<>(),
                    true,
                    1,
                    BaseApplication.getApp().getString(HomeStringIds.drive_report_km),
                    BaseApplication.getApp().getString(HomeStringIds.input));
            if (hasReportQuestions(isFromEdit, editBean)) {
                // The stored mileage is an int shown as its decimal string; applySingleChoice
                // parses it back with -1 as the fallback.
                mileage.setInputAnswer((String.valueOf(editBean.getReportQuestions().getMileage())));
            }
            displayList.add(mileage);
        }

        // Mileage proof has no saved type flag, because applyUploadPhoto sets none for title 18,
        // so presence is decided by hasMileageProof checking for a non-empty proof list.
        if ((hasReportQuestions(isFromEdit, editBean) && hasMileageProof(editBean)) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mileageAndFuelBean.getProofOfMileage() == 1)) {
            ReportFormUploadPhotoBean proofOfMileage = createUploadPhotoBean(18);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<DriveReportQuestionsBean.ProofBean> proofBeanList = new ArrayList<>();
                if (AppEnvironment.isAnyExtendedVariant()) {
                    proofBeanList = editBean.getReportQuestions().getMileageProofList();
                } else {
                    for (String mileagePhoto : editBean.getReportQuestions()
                            .getMileageProof()) {
                        DriveReportQuestionsBean.ProofBean proofBean =
                                new DriveReportQuestionsBean.ProofBean(mileagePhoto, 0L);
                        proofBeanList.add(proofBean);
                    }
                }
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair =
                        new ArrayList<>();
                for (DriveReportQuestionsBean.ProofBean proofBean : proofBeanList) {
                    Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair =
                            new Pair<>(
                                    new DriveReportQuestionsBean.ProofBean(), proofBean);
                    localPathAndRemoteUrlPair.add(pair);
                }
                proofOfMileage.setLocalPathAndRemoteUrlPair(localPathAndRemoteUrlPair);
                proofOfMileage
                        .setRemark(editBean.getReportQuestions().getMileageProofRemarks());
            }
            displayList.add(proofOfMileage);
        }

        // The saved fuel level is restored as the selected choice among levels 1 to 4.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getFuelLevel() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mileageAndFuelBean.getFuelLevel() == 1)) {
            List<Pair<Integer, String>> fuelLevels = new ArrayList<>();
            fuelLevels.add(new Pair<>(1, getFuelLevelText(1)));
            fuelLevels.add(new Pair<>(2, getFuelLevelText(2)));
            fuelLevels.add(new Pair<>(3, getFuelLevelText(3)));
            fuelLevels.add(new Pair<>(4, getFuelLevelText(4)));
            ReportFormSingleChoiceAndInputBean fuelLevel =
                    createSingleChoiceBean(
                            1 == displayType ? 19 : 20,
                            fuelLevels);
            if (hasReportQuestions(isFromEdit, editBean)) {
                fuelLevel.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getFuelLevel(),
                        getFuelLevelText(editBean.getReportQuestions().getFuelLevel())));
            }
            displayList.add(fuelLevel);
        }

        // -1 marks a yes/no amount that was not asked; a stored 2 (not applicable) still shows the
        // item.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getGasAmountType() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mileageAndFuelBean.getAmountOfGasFilledUp() == 1)) {
            // The gas amount is labelled with the unit "L"; the cost items below use the currency
            // code from FormatUtils.
            ReportFormSingleChoiceAndInputBean amountOfGasFilledUp =
                    createYesNoInputBean(21, "L");
            if (hasReportQuestions(isFromEdit, editBean)) {
                amountOfGasFilledUp.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getGasAmountType(), getAnswerFilledText(
                        editBean.getReportQuestions().getGasAmountType())));
                amountOfGasFilledUp.setInputAnswer(editBean.getReportQuestions().getGasAmount());
            }
            displayList.add(amountOfGasFilledUp);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getGasCostType() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mileageAndFuelBean.getCostOfGasFilledUp() == 1)) {
            ReportFormSingleChoiceAndInputBean costOfGasFilledUp =
                    createYesNoInputBean(22,
                            FormatUtils.getCurrencyCode());
            if (hasReportQuestions(isFromEdit, editBean)) {
                costOfGasFilledUp.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getGasCostType(),
                        getAnswerFilledText(editBean.getReportQuestions().getGasCostType())));
                costOfGasFilledUp.setInputAnswer(editBean.getReportQuestions().getGasCost());
            }
            displayList.add(costOfGasFilledUp);
        }

        // The pay slip item depends on the saved pay-slip proof type being 1, the flag
        // applyUploadPhoto sets for title 23.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getGasPaySlipProofType() == 1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mileageAndFuelBean.getPaySlipForFillingTheGas() == 1)) {
            ReportFormUploadPhotoBean paySlipForFillingTheGas =
                    createUploadPhotoBean(23);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<DriveReportQuestionsBean.ProofBean> proofBeanList =
                        new ArrayList<>();
                if (AppEnvironment.isAnyExtendedVariant()) {
                    proofBeanList = editBean.getReportQuestions().getGasPaySlipProofList();
                } else {
                    for (String gasPaySlip : editBean.getReportQuestions()
                            .getGasPaySlipProof()) {
                        DriveReportQuestionsBean.ProofBean proofBean =
                                new DriveReportQuestionsBean.ProofBean(gasPaySlip, 0L);
                        proofBeanList.add(proofBean);
                    }
                }
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair =
                        new ArrayList<>();
                for (DriveReportQuestionsBean.ProofBean proofBean : proofBeanList) {
                    Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair =
                            new Pair<>(
                                    new DriveReportQuestionsBean.ProofBean(), proofBean);
                    localPathAndRemoteUrlPair.add(pair);
                }
                paySlipForFillingTheGas.setLocalPathAndRemoteUrlPair(localPathAndRemoteUrlPair);
                paySlipForFillingTheGas
                        .setRemark(editBean.getReportQuestions().getGasPaySlipRemarks());
            }
            displayList.add(paySlipForFillingTheGas);
        }

        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider =
                    new ReportFormSpaceDividerBean(3);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Checks the proof list that matches the variant's storage format: a ProofBean list on
     * extended variants, a URL list elsewhere. It needs the questions bean to be present, which
     * addMileageSection ensures by testing hasReportQuestions first.
     */
    public static boolean hasMileageProof(DriveReportBean editBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{editBean}, null, changeQuickRedirect, true,
                21011, new Class[]{DriveReportBean.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (AppEnvironment.isAnyExtendedVariant()) {
            return editBean.getReportQuestions().getMileageProofList().size() != 0;
        } else {
            return editBean.getReportQuestions().getMileageProof().size() != 0;
        }
    }

    /**
     * Builds the parking claims section with an amount item (24) and a proof item (25). It uses
     * the same restore-or-config rule and header cleanup as the other sections.
     */
    public static void addParkingSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean,
            int displayType, DriveReportBean editBean, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21013,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        FormConfigParkingClaimsBean parkingClaimsBean =
                configBean.getParkingClaims();
        DriveReportFormDisplayEntity categoryTitle =
                new ReportFormCategoryHeaderBean(4);
        categoryTitle.setMustAnswer(false);
        displayList.add(categoryTitle);
        int currentSize = displayList.size();
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getParkingAmountType() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && parkingClaimsBean.getAmountPaidForParking() == 1)) {
            ReportFormSingleChoiceAndInputBean amountPaidForParking =
                    createYesNoInputBean(24,
                            FormatUtils.getCurrencyCode());
            if (hasReportQuestions(isFromEdit, editBean)) {
                amountPaidForParking.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getParkingAmountType(),
                        getAnswerFilledText(editBean.getReportQuestions().getParkingAmountType())));
                amountPaidForParking
                        .setInputAnswer(editBean.getReportQuestions().getParkingAmountPaid());
            }
            displayList.add(amountPaidForParking);
        }

        // For saved answers, the proof item is shown only when the parking proof type was stored
        // as 1.
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getParkingProofType() == 1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && parkingClaimsBean.getProofOfParking() == 1)) {
            ReportFormUploadPhotoBean paySlipForFillingTheGas =
                    createUploadPhotoBean(25);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<DriveReportQuestionsBean.ProofBean> proofBeanList =
                        new ArrayList<>();
                if (AppEnvironment.isAnyExtendedVariant()) {
                    proofBeanList = editBean.getReportQuestions().getParkingProofList();
                } else {
                    for (String parkingPhoto : editBean.getReportQuestions()
                            .getParkingProof()) {
                        DriveReportQuestionsBean.ProofBean proofBean =
                                new DriveReportQuestionsBean.ProofBean(parkingPhoto, 0L);
                        proofBeanList.add(proofBean);
                    }
                }
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair =
                        new ArrayList<>();
                for (DriveReportQuestionsBean.ProofBean proofBean : proofBeanList) {
                    Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair =
                            new Pair<>(
                                    new DriveReportQuestionsBean.ProofBean(), proofBean);
                    localPathAndRemoteUrlPair.add(pair);
                }
                paySlipForFillingTheGas.setLocalPathAndRemoteUrlPair(localPathAndRemoteUrlPair);
                paySlipForFillingTheGas
                        .setRemark(editBean.getReportQuestions().getParkingProofRemarks());
            }
            displayList.add(paySlipForFillingTheGas);
        }

        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider =
                    new ReportFormSpaceDividerBean(4);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Builds the toll section in the same way as the parking section, with amount item 26 and
     * proof item 27.
     */
    public static void addTollSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean,
            int displayType, DriveReportBean editBean, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21014,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        FormConfigTollBean tollBean = configBean.getTollBean();
        DriveReportFormDisplayEntity categoryTitle =
                new ReportFormCategoryHeaderBean(5);
        categoryTitle.setMustAnswer(false);
        displayList.add(categoryTitle);
        int currentSize = displayList.size();
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getTollAmountType() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && tollBean.getAmountPaidForToll() == 1)) {
            ReportFormSingleChoiceAndInputBean amountPaidForToll =
                    createYesNoInputBean(26,
                            FormatUtils.getCurrencyCode());
            if (hasReportQuestions(isFromEdit, editBean)) {
                amountPaidForToll.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getTollAmountType(),
                        getAnswerFilledText(editBean.getReportQuestions().getTollAmountType())));
                amountPaidForToll
                        .setInputAnswer(editBean.getReportQuestions().getTollAmountPaid());
            }
            displayList.add(amountPaidForToll);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getTollProofType() == 1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && tollBean.getProofOfToll() == 1)) {
            ReportFormUploadPhotoBean proofOfToll =
                    createUploadPhotoBean(27);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<DriveReportQuestionsBean.ProofBean> proofBeanList =
                        new ArrayList<>();
                if (AppEnvironment.isAnyExtendedVariant()) {
                    proofBeanList = editBean.getReportQuestions().getTollProofList();
                } else {
                    for (String parkingPhoto : editBean.getReportQuestions().getTollProof()) {
                        DriveReportQuestionsBean.ProofBean proofBean =
                                new DriveReportQuestionsBean.ProofBean(parkingPhoto, 0L);
                        proofBeanList.add(proofBean);
                    }
                }
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair =
                        new ArrayList<>();
                for (DriveReportQuestionsBean.ProofBean proofBean : proofBeanList) {
                    Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair =
                            new Pair<>(
                                    new DriveReportQuestionsBean.ProofBean(),
                                    proofBean);
                    localPathAndRemoteUrlPair.add(pair);
                }
                proofOfToll.setLocalPathAndRemoteUrlPair(localPathAndRemoteUrlPair);
                proofOfToll
                        .setRemark(editBean.getReportQuestions().getTollProofRemarks());
            }
            displayList.add(proofOfToll);
        }

        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider =
                    new ReportFormSpaceDividerBean(5);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Builds the mell section, with amount item 32 and proof item 33.
     */
    public static void addMellSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean,
            int displayType, DriveReportBean editBean, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21015,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        FormConfigMellBean mellBean = configBean.getMellBean();
        // Without a mell config, or outside display type 2, the method returns before the header
        // is added, so there is nothing to remove.
        if (mellBean != null) {
            if (2 != displayType) {
                return;
            }
        } else {
            return;
        }
        DriveReportFormDisplayEntity categoryTitle =
                new ReportFormCategoryHeaderBean(6);
        categoryTitle.setMustAnswer(false);
        displayList.add(categoryTitle);
        int currentSize = displayList.size();
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getMellAmountType() != -1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mellBean.getAmountPaidForMell() == 1)) {
            ReportFormSingleChoiceAndInputBean amountPaidForMell =
                    createYesNoInputBean(32,
                            FormatUtils.getCurrencyCode());
            if (hasReportQuestions(isFromEdit, editBean)) {
                amountPaidForMell.setChoiceAnswer(new Pair<>(
                        editBean.getReportQuestions().getMellAmountType(),
                        getAnswerFilledText(editBean.getReportQuestions().getMellAmountType())));
                amountPaidForMell
                        .setInputAnswer(editBean.getReportQuestions().getMellAmountPaid());
            }
            displayList.add(amountPaidForMell);
        }

        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getMellProofType() == 1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        && mellBean.getProofOfMell() == 1)) {
            ReportFormUploadPhotoBean proofOfMell =
                    createUploadPhotoBean(33);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<DriveReportQuestionsBean.ProofBean> proofBeanList =
                        new ArrayList<>();
                if (AppEnvironment.isAnyExtendedVariant()) {
                    proofBeanList = editBean.getReportQuestions().getMellProofList();
                } else {
                    for (String mellPhoto : editBean.getReportQuestions().getMellProof()) {
                        DriveReportQuestionsBean.ProofBean proofBean =
                                new DriveReportQuestionsBean.ProofBean(mellPhoto, 0L);
                        proofBeanList.add(proofBean);
                    }
                }
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair =
                        new ArrayList<>();
                for (DriveReportQuestionsBean.ProofBean proofBean : proofBeanList) {
                    Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair =
                            new Pair<>(
                                    new DriveReportQuestionsBean.ProofBean(),
                                    proofBean);
                    localPathAndRemoteUrlPair.add(pair);
                }
                proofOfMell.setLocalPathAndRemoteUrlPair(localPathAndRemoteUrlPair);
                proofOfMell
                        .setRemark(editBean.getReportQuestions().getMellProofRemarks());
            }
            displayList.add(proofOfMell);
        }

        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider =
                    new ReportFormSpaceDividerBean(6);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Builds the section holding the single additional-remarks photo item (28), which
     * createUploadPhotoBean marks as optional. When the item is switched off, the header is
     * removed again and the list is left unchanged.
     */
    public static void addOtherSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean,
            int displayType, DriveReportBean editBean, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21020,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        FormConfigOtherBean otherBean = configBean.getOtherBean();
        DriveReportFormDisplayEntity categoryTitle =
                new ReportFormCategoryHeaderBean(7);
        categoryTitle.setMustAnswer(false);
        displayList.add(categoryTitle);
        int currentSize = displayList.size();
        if ((hasReportQuestions(isFromEdit, editBean) &&
                editBean.getReportQuestions().getAdditionalRemarkTypeConfig() == 1) || (
                !hasReportQuestions(isFromEdit, editBean)
                        &&
                        otherBean.getAdditionalRemarksOrOthers() == 1)) {
            ReportFormUploadPhotoBean additionalRemarksOrOthers =
                    createUploadPhotoBean(28);
            if (hasReportQuestions(isFromEdit, editBean)) {
                List<DriveReportQuestionsBean.ProofBean> proofBeanList =
                        new ArrayList<>();
                if (AppEnvironment.isAnyExtendedVariant()) {
                    proofBeanList = editBean.getReportQuestions()
                            .getAdditionalRemarksProofList();
                } else {
                    for (String otherPhoto : editBean.getReportQuestions()
                            .getAdditionalRemarksProof()) {
                        DriveReportQuestionsBean.ProofBean proofBean =
                                new DriveReportQuestionsBean.ProofBean(otherPhoto, 0L);
                        proofBeanList.add(proofBean);
                    }
                }
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair =
                        new ArrayList<>();
                for (DriveReportQuestionsBean.ProofBean proofBean : proofBeanList) {
                    Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean> pair =
                            new Pair<>(
                                    new DriveReportQuestionsBean.ProofBean(),
                                    proofBean);
                    localPathAndRemoteUrlPair.add(pair);
                }
                additionalRemarksOrOthers.setLocalPathAndRemoteUrlPair(localPathAndRemoteUrlPair);
                additionalRemarksOrOthers
                        .setRemark(editBean.getReportQuestions().getAdditionalRemarks());
            }
            displayList.add(additionalRemarksOrOthers);
        }

        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider =
                    new ReportFormSpaceDividerBean(7);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Groups the parking cost and sailing cost entries under header 8. The caller decides, through
     * showParkingCost and showSailingCost, whether each is tried. Each helper still applies its
     * own config or saved-answer check, so the section can end up empty and have its header
     * removed.
     */
    public static void addOtherFeeSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            @NonNull DriveReportFormConfigBean configBean, int displayType,
            @NonNull DriveReportBean editBean, boolean isFromEdit, boolean showParkingCost,
            boolean showSailingCost) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, Integer.valueOf(displayType), editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0),
                        Byte.valueOf(showParkingCost ? (byte) 1 : (byte) 0),
                        Byte.valueOf(showSailingCost ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                21016,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, int.class, DriveReportBean.class,
                        boolean.class, boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        DriveReportFormDisplayEntity categoryTitle = new ReportFormCategoryHeaderBean(8);
        categoryTitle.setMustAnswer(false);
        displayList.add(categoryTitle);
        int currentSize = displayList.size();
        // The call order fixes the display order: parking cost comes above sailing cost.
        if (showParkingCost) {
            addParkingCostItem(displayList, configBean, editBean, isFromEdit);
        }
        if (showSailingCost) {
            addSailingSection(displayList, configBean, editBean, isFromEdit);
        }
        if (currentSize == displayList.size()) {
            displayList.remove(displayList.size() - 1);
        } else {
            DriveReportFormDisplayEntity categoryDivider = new ReportFormSpaceDividerBean(8);
            categoryDivider.setMustAnswer(false);
            displayList.add(categoryDivider);
        }
    }

    /**
     * Adds the sailing cost entry (35) without a header of its own, for use inside
     * addOtherFeeSection. A missing sailing config adds nothing, even for an edit with saved
     * answers.
     */
    public static void addSailingSection(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean,
            DriveReportBean editBean, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21018,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        FormConfigSailingBean sailingBean = configBean.getSailingBean();
        if (sailingBean == null) {
            return;
        }
        // Computed once because it decides both visibility and whether saved proofs are passed on.
        boolean hasQuestions = hasReportQuestions(isFromEdit, editBean);
        if ((hasQuestions &&
                editBean.getReportQuestions().getSailingCostType() == 1) || (
                !hasQuestions
                        && sailingBean.getSailingCost() == 1)) {
            // hasQuestions also serves as buildAmountProofEntity's edit flag. The proof bean is
            // passed only when answers exist; for a new form it is null and the entity starts
            // empty.
            ReportFormAmountProofBean amountProofBean = buildAmountProofEntity(hasQuestions,
                    35,
                    hasQuestions ? editBean.getReportQuestions().getSailingCostProof() : null);
            displayList.add(amountProofBean);
        }
    }

    /**
     * Adds the parking cost entry (34), with no header, for use inside addOtherFeeSection.
     */
    public static void addParkingCostItem(ArrayList<DriveReportFormDisplayEntity> displayList,
            DriveReportFormConfigBean configBean,
            DriveReportBean editBean, boolean isFromEdit) {
        if (PatchProxy.proxy(new Object[]{displayList, configBean, editBean,
                        Byte.valueOf(isFromEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21017,
                new Class[]{ArrayList.class, DriveReportFormConfigBean.class, DriveReportBean.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        FormConfigParkingClaimsBean parkingClaimsBean =
                configBean.getParkingClaims();
        boolean hasQuestions = hasReportQuestions(isFromEdit, editBean);
        // For a new form, the entry appears when either the parking proof flag or the parking
        // amount flag is on.
        boolean canDisplayAmountPaidForParking = !hasQuestions && (
                parkingClaimsBean.getProofOfParking() == 1
                        || parkingClaimsBean
                        .getAmountPaidForParking() == 1);
        // isFilled needs saved answers while canDisplayAmountPaidForParking needs their absence,
        // so at most one of the two can be true.
        boolean isFilled =
                hasQuestions && editBean.getReportQuestions().getParkingCostType() == 1;
        if (canDisplayAmountPaidForParking || isFilled) {
            ReportFormAmountProofBean amountProofBean = buildAmountProofEntity(hasQuestions,
                    34,
                    hasQuestions ? editBean.getReportQuestions().getParkingCostProof() : null);
            displayList.add(amountProofBean);
        }
    }

    /**
     * Recognises the toll section's header, divider, amount item and proof item.
     */
    public static boolean isTollEntity(@NonNull DriveReportFormDisplayEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true,
                21059, new Class[]{DriveReportFormDisplayEntity.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        int titleType = entity.getTitleType();
        // Category code 5 is also the assigned-hub item's title type, so both the code and the
        // entity class must match.
        boolean isTollTitle = titleType == 5
                && (entity instanceof ReportFormCategoryHeaderBean
                || entity instanceof ReportFormSpaceDividerBean);
        boolean isTollAmount = titleType == 26
                && entity instanceof ReportFormSingleChoiceAndInputBean;
        boolean isTollProof = titleType == 27
                && entity instanceof ReportFormUploadPhotoBean;

        return isTollTitle || isTollAmount || isTollProof;
    }

    /**
     * Recognises the mell section's entities the same way. Code 6 is also the date-of-drive title
     * type, hence the class checks.
     */
    public static boolean isMellEntity(@NonNull DriveReportFormDisplayEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true,
                21060, new Class[]{DriveReportFormDisplayEntity.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        int titleType = entity.getTitleType();
        boolean isMellTitle = titleType == 6
                && (entity instanceof ReportFormCategoryHeaderBean
                || entity instanceof ReportFormSpaceDividerBean);
        boolean isMellAmount = titleType == 32
                && entity instanceof ReportFormSingleChoiceAndInputBean;
        boolean isMellProof = titleType == 33
                && entity instanceof ReportFormUploadPhotoBean;

        return isMellTitle || isMellAmount || isMellProof;
    }

    /**
     * Matches the mileage and fuel header and divider (category 3, which is also the plate-number
     * title type). It also matches the after-drive mileage (17), mileage proof (18), after-drive
     * fuel level (20), gas amount (21), gas cost (22) and pay slip (23) items. The before-drive
     * titles 16 and 19 are not matched.
     */
    public static boolean isMileageOrFuelEntity(@NonNull DriveReportFormDisplayEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true,
                21058, new Class[]{DriveReportFormDisplayEntity.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        int titleType = entity.getTitleType();
        boolean isMileageAndFuelBean = titleType == 3
                && (entity instanceof ReportFormCategoryHeaderBean
                || entity instanceof ReportFormSpaceDividerBean);
        boolean isMileageAfter = titleType == 17
                && entity instanceof ReportFormSingleChoiceAndInputBean;
        boolean isMileageBefore = titleType == 18
                && entity instanceof ReportFormUploadPhotoBean;
        boolean isFuelAfter = titleType == 20
                && entity instanceof ReportFormSingleChoiceAndInputBean;
        boolean isFuelUp = titleType == 21
                && entity instanceof ReportFormSingleChoiceAndInputBean;
        boolean isGasFilledUp = titleType == 22
                && entity instanceof ReportFormSingleChoiceAndInputBean;
        boolean isGasPaying = titleType == 23
                && entity instanceof ReportFormUploadPhotoBean;
        return isMileageAndFuelBean || isMileageAfter || isMileageBefore || isFuelAfter
                || isFuelUp || isGasFilledUp
                || isGasPaying;
    }

    /**
     * Handles a failed result without a dialog listener.
     */
    public static void handleRequestError(Context context,
            Result<Object> result) {
        if (PatchProxy.proxy(new Object[]{context, result}, null, changeQuickRedirect, true, 21036,
                new Class[]{Context.class, Result.class}, void.class).isSupported) {
            return;
        }
        handleErrorCode(context, result, null);
    }

    /**
     * Shows a localized notification for five known errors, each accepted under two case labels
     * that share one message. Any other code is passed to ApiErrorHelper.reportResult.
     */
    public static void handleErrorCode(Context context, Result<Object> result,
            View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{context, result, clickListener}, null, changeQuickRedirect, true, 21037,
                new Class[]{Context.class, Result.class, View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        // The retcode picks the message; the listener is bound to the dialog's OK button.
        switch (result.retcode) {
            case 103703013:
            case 3010013:
                showNotificationDialog(context,
                        context.getString(HomeStringIds.drive_report_error_msg_own_plate),
                        clickListener);
                break;
            case 103703006:
            case 3010006:
                showNotificationDialog(context,
                        context.getString(HomeStringIds.drive_report_error_msg_3010006),
                        clickListener);
                break;
            case 103703007:
            case 3010007:
                showNotificationDialog(context,
                        context.getString(HomeStringIds.drive_report_error_msg_3010007),
                        clickListener);
                break;
            case 103703008:
            case 3010008:
                showNotificationDialog(context,
                        context.getString(HomeStringIds.drive_report_error_msg_3010008),
                        clickListener);
                break;
            case 103703017:
            case 3010017:
                showNotificationDialog(context,
                        context.getString(HomeStringIds.drive_report_error_msg_3010017),
                        clickListener);
                break;
            // Codes without their own message go to the shared API error reporting, and the
            // listener is not used.
            default:
                ApiErrorHelper.reportResult(result);
                break;
        }
    }

    /**
     * Writes one single-choice entity's answer into the report or the questions bean according to
     * its title type. Trip type, trip function (extended variants), date, driver and completion
     * time go on detailBean. Vehicle conditions, mileage, fuel level and the yes/no amounts go on
     * reportQuestionsBean. Title types without a branch are ignored.
     */
    public static void applySingleChoice(DriveReportBean detailBean,
            DriveReportQuestionsBean reportQuestionsBean,
            DriveReportFormDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{detailBean, reportQuestionsBean, entity}, null, changeQuickRedirect,
                true, 21032,
                new Class[]{DriveReportBean.class, DriveReportQuestionsBean.class,
                        DriveReportFormDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        int titleType = entity.getTitleType();
        ReportFormSingleChoiceAndInputBean singleChoiceBean =
                (ReportFormSingleChoiceAndInputBean) entity;
        // The codes are those set by the section builders; for example, 16 and 17 are the two
        // mileage items and land in the same field.
        if (1 == titleType) {
            detailBean.setTripType(singleChoiceBean.getChoiceAnswer().first);
        } else if (AppEnvironment.isAnyExtendedVariant() && 2 == titleType) {
            // The single chosen function is wrapped in a one-element list, so detailBean gets the
            // same list form as on the multi-choice path.
            detailBean.setTripFunction(
                    extractFirstIds(Collections.singletonList(singleChoiceBean.getChoiceAnswer())));
        } else if (6 == titleType) {
            // Extended variants take the picked date from the input in milliseconds and store
            // seconds, with 0L as the parse fallback; for example "1500000" becomes 1500. Other
            // variants store the current server time instead of the input.
            if (AppEnvironment.isAnyExtendedVariant()) {
                detailBean.setReportDateSec(
                        CommonUtils.parseLongOrDefault(singleChoiceBean.getInputAnswer(), 0L) / 1000L);
            } else {
                detailBean.setReportDateSec(
                        NetClient.getServerTime() / 1000L);
            }
        } else if (7 == titleType) {
            reportQuestionsBean.setBrakeCondition(singleChoiceBean.getChoiceAnswer().first);
            reportQuestionsBean.setBrakeRemark(singleChoiceBean.getInputAnswer());
        } else if (8 == titleType) {
            reportQuestionsBean.setLampCondition(singleChoiceBean.getChoiceAnswer().first);
            reportQuestionsBean.setLampRemark(singleChoiceBean.getInputAnswer());
        } else if (9 == titleType) {
            reportQuestionsBean.setClutchCondition(singleChoiceBean.getChoiceAnswer().first);
            reportQuestionsBean.setClutchRemark(singleChoiceBean.getInputAnswer());
        } else if (10 == titleType) {
            reportQuestionsBean.setTireCondition(singleChoiceBean.getChoiceAnswer().first);
            reportQuestionsBean.setTireRemark(singleChoiceBean.getInputAnswer());
        } else if (11 == titleType) {
            reportQuestionsBean.setRadiatorCondition(singleChoiceBean.getChoiceAnswer().first);
            reportQuestionsBean.setRadiatorRemark(singleChoiceBean.getInputAnswer());
        } else if (12 == titleType) {
            reportQuestionsBean.setOilCondition(singleChoiceBean.getChoiceAnswer().first);
            reportQuestionsBean.setOilRemark(singleChoiceBean.getInputAnswer());
        } else if (14 == titleType) {
            reportQuestionsBean.setVehicleInspection(singleChoiceBean.getChoiceAnswer().first);
        } else if (16 == titleType
                || 17 == titleType) {
            // Before- and after-drive mileage share one field. The typed text is parsed with -1 as
            // the fallback, the value the section builders treat as unanswered.
            reportQuestionsBean.setMileage(
                    CommonUtils.parseIntOrDefault(singleChoiceBean.getInputAnswer(), -1));
        } else if (19 == titleType
                || 20 == titleType) {
            reportQuestionsBean.setFuelLevel(singleChoiceBean.getChoiceAnswer().first);
        } else if (21 == titleType) {
            // The amount is kept only when choice 1 (filled) is selected; choosing 2 stores an
            // empty amount alongside the type.
            reportQuestionsBean.setGasAmount(getYesInputAnswer(singleChoiceBean));
            reportQuestionsBean.setGasAmountType(singleChoiceBean.getChoiceAnswer().first);
        } else if (22 == titleType) {
            reportQuestionsBean.setGasCost(getYesInputAnswer(singleChoiceBean));
            reportQuestionsBean.setGasCostType(singleChoiceBean.getChoiceAnswer().first);
        } else if (24 == titleType) {
            reportQuestionsBean.setParkingAmountPaid(getYesInputAnswer(singleChoiceBean));
            reportQuestionsBean.setParkingAmountType(singleChoiceBean.getChoiceAnswer().first);
        } else if (26 == titleType) {
            reportQuestionsBean.setTollAmountPaid(getYesInputAnswer(singleChoiceBean));
            reportQuestionsBean.setTollAmountType(singleChoiceBean.getChoiceAnswer().first);
        } else if (4 == titleType) {
            // The driver id comes from the account, not from the text shown in the item.
            detailBean.setDriverId(AccountManager.getInstance().getUid2());
        } else if (30 == titleType) {
            // The completion time is converted from milliseconds back to seconds, with 0L as the
            // parse fallback.
            detailBean.setCompletionOfDrive(
                    CommonUtils.parseLongOrDefault(singleChoiceBean.getInputAnswer(), 0L) / 1000L);
        } else if (32 == titleType) {
            reportQuestionsBean.setMellAmountPaid(getYesInputAnswer(singleChoiceBean));
            reportQuestionsBean.setMellAmountType(singleChoiceBean.getChoiceAnswer().first);
        }
    }

    /**
     * Writes multi-choice answers: trip functions on non-extended variants, and the two
     * safety-tool lists. For the safety tools it also records which list (1 or 2) was used, along
     * with the selected ids and remark. If both lists are present, the later one in the list wins,
     * since each overwrites the same fields.
     */
    public static void applyMultiChoice(DriveReportBean detailBean,
            DriveReportQuestionsBean reportQuestionsBean,
            DriveReportFormDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{detailBean, reportQuestionsBean, entity}, null, changeQuickRedirect,
                true, 21031,
                new Class[]{DriveReportBean.class, DriveReportQuestionsBean.class,
                        DriveReportFormDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        int titleType = entity.getTitleType();
        ReportFormMultiChoiceBean multiChoiceBean = (ReportFormMultiChoiceBean) entity;
        // Trip function is read here only on non-extended variants; extended variants build it as
        // a single choice, handled in applySingleChoice.
        if (!AppEnvironment.isAnyExtendedVariant() &&
                2 == titleType) {
            detailBean.setTripFunction(extractFirstIds(multiChoiceBean.getAnswers()));
        } else if (100 == titleType) {
            reportQuestionsBean.setSafetyToolsType(1);
            reportQuestionsBean.setSafetyTools(extractFirstIds(multiChoiceBean.getAnswers()));
            reportQuestionsBean.setSafetyToolsRemark(multiChoiceBean.getRemark());
        } else if (101 == titleType) {
            reportQuestionsBean.setSafetyToolsType(2);
            reportQuestionsBean.setSafetyTools(extractFirstIds(multiChoiceBean.getAnswers()));
            reportQuestionsBean.setSafetyToolsRemark(multiChoiceBean.getRemark());
        }
    }

    /**
     * Writes selection answers onto the report: the plate, the assigned hub ids and the selected
     * trip numbers as text.
     */
    public static void applySelection(DriveReportBean detailBean,
            DriveReportFormDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{detailBean, entity}, null, changeQuickRedirect, true, 21029,
                new Class[]{DriveReportBean.class, DriveReportFormDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        int titleType = entity.getTitleType();
        ReportFormSelectionBean selectionBean = (ReportFormSelectionBean) entity;
        // Only the first selected plate is stored; an empty selection gives an empty plate string.
        if (3 == titleType) {
            detailBean
                    .setPlateNumber(selectionBean.getSelectedAnswers().size() > 0 ?
                            selectionBean
                                    .getSelectedAnswers().get(0).second : "");
        } else if (5 == titleType) {
            detailBean.setAssignedHubIds(extractFirstIds(selectionBean.getSelectedAnswers()));
        } else if (31 == titleType) {
            detailBean.setTripNumberList(extractPairSecondStrings(selectionBean.getSelectedAnswers()));
        }
    }

    /**
     * Copies an amount-with-proof entity into a new ReportProofListBean and marks the matching
     * cost type as 1: parking cost for 34, sailing for 35. For other title types the bean is built
     * and then dropped.
     */
    public static void applyAmountProof(DriveReportQuestionsBean reportQuestionsBean,
            DriveReportFormDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{reportQuestionsBean, entity}, null, changeQuickRedirect, true, 21028,
                new Class[]{DriveReportQuestionsBean.class, DriveReportFormDisplayEntity.class},
                void.class).isSupported) {
            return;
        }
        int titleType = entity.getTitleType();
        ReportFormAmountProofBean amountProofBean = (ReportFormAmountProofBean) entity;
        // The proof list and total cost are read from the entity as they stand when the form is
        // collected.
        ReportProofListBean proofListBean = new ReportProofListBean();
        proofListBean.setProofBeanList(amountProofBean.getProofList());
        proofListBean.setTotalCost(amountProofBean.getTotalCost());
        if (34 == titleType) {
            reportQuestionsBean.setParkingCostType(1);
            reportQuestionsBean.setParkingCostProof(proofListBean);
        } else if (35 == titleType) {
            reportQuestionsBean.setSailingCostType(1);
            reportQuestionsBean.setSailingCostProof(proofListBean);
        }
    }

    /**
     * Writes photo-upload answers by title type. The saved proofs come from the second element of
     * every pair, as ProofBeans on extended variants or as URL strings elsewhere, along with the
     * remark. Every type except mileage proof also sets its proof type flag to 1, which the
     * section builders check when restoring.
     */
    public static void applyUploadPhoto(DriveReportQuestionsBean reportQuestionsBean,
            DriveReportFormDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{reportQuestionsBean, entity}, null, changeQuickRedirect, true, 21030,
                new Class[]{DriveReportQuestionsBean.class, DriveReportFormDisplayEntity.class},
                void.class).isSupported) {
            return;
        }
        int titleType = entity.getTitleType();
        ReportFormUploadPhotoBean photoBean = (ReportFormUploadPhotoBean) entity;
        if (15 == titleType) {
            reportQuestionsBean.setDamageProofPhotoRemarksType(1);
            if (AppEnvironment.isAnyExtendedVariant()) {
                reportQuestionsBean
                        .setDamageProofList(extractProofBeans(photoBean.getLocalPathAndRemoteUrlPair()));
            } else {
                reportQuestionsBean
                        .setDamageProof(extractSecondUrls(photoBean.getLocalPathAndRemoteUrlPair()));
            }
            reportQuestionsBean.setDamageRemarks(photoBean.getRemark());
        } else if (18 == titleType) {
            if (AppEnvironment.isAnyExtendedVariant()) {
                reportQuestionsBean
                        .setMileageProofList(extractProofBeans(photoBean.getLocalPathAndRemoteUrlPair()));
            } else {
                reportQuestionsBean
                        .setMileageProof(extractSecondUrls(photoBean.getLocalPathAndRemoteUrlPair()));
            }
            reportQuestionsBean.setMileageProofRemarks(photoBean.getRemark());
        } else if (23 == titleType) {
            reportQuestionsBean.setGasPaySlipProofType(1);
            if (AppEnvironment.isAnyExtendedVariant()) {
                reportQuestionsBean
                        .setGasPaySlipProofList(extractProofBeans(photoBean.getLocalPathAndRemoteUrlPair()));
            } else {
                reportQuestionsBean
                        .setGasPaySlipProof(extractSecondUrls(photoBean.getLocalPathAndRemoteUrlPair()));
            }
            reportQuestionsBean.setGasPaySlipRemarks(photoBean.getRemark());
        } else if (25 == titleType) {
            reportQuestionsBean.setParkingProofType(1);
            if (AppEnvironment.isAnyExtendedVariant()) {
                reportQuestionsBean
                        .setParkingProofList(extractProofBeans(photoBean.getLocalPathAndRemoteUrlPair()));
            } else {
                reportQuestionsBean
                        .setParkingProof(extractSecondUrls(photoBean.getLocalPathAndRemoteUrlPair()));
            }
            reportQuestionsBean.setParkingProofRemarks(photoBean.getRemark());
        } else if (27 == titleType) {
            reportQuestionsBean.setTollProofType(1);
            if (AppEnvironment.isAnyExtendedVariant()) {
                reportQuestionsBean
                        .setTollProofList(extractProofBeans(photoBean.getLocalPathAndRemoteUrlPair()));
            } else {
                reportQuestionsBean.setTollProof(extractSecondUrls(photoBean.getLocalPathAndRemoteUrlPair()));
            }
            reportQuestionsBean.setTollProofRemarks(photoBean.getRemark());
        } else if (33 == titleType) {
            reportQuestionsBean.setMellProofType(1);
            if (AppEnvironment.isAnyExtendedVariant()) {
                reportQuestionsBean
                        .setMellProofList(extractProofBeans(photoBean.getLocalPathAndRemoteUrlPair()));
            } else {
                reportQuestionsBean.setMellProof(extractSecondUrls(photoBean.getLocalPathAndRemoteUrlPair()));
            }
            reportQuestionsBean.setMellProofRemarks(photoBean.getRemark());
        } else if (28 ==
                titleType) {
            reportQuestionsBean.setAdditionalRemarkTypeConfig(1);
            if (AppEnvironment.isAnyExtendedVariant()) {
                reportQuestionsBean.setAdditionalRemarksProofList(
                        extractProofBeans(photoBean.getLocalPathAndRemoteUrlPair()));
            } else {
                reportQuestionsBean.setAdditionalRemarksProof(
                        extractSecondUrls(photoBean.getLocalPathAndRemoteUrlPair()));
            }
            reportQuestionsBean.setAdditionalRemarks(photoBean.getRemark());
        }
        // Logged for every photo entity, including title types that have no branch.
        Logger2.info(TAG, "generateReportParamForUploadPhoto titleType= " + titleType
                + " getLocalPathAndRemoteUrlPair="
                + photoBean.getLocalPathAndRemoteUrlPair());
    }

    /**
     * Returns the typed amount only when choice 1 (filled) is selected, otherwise an empty string.
     * For example, choosing not applicable after typing 50 submits an empty amount.
     */
    public static String getYesInputAnswer(ReportFormSingleChoiceAndInputBean entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true,
                21033, new Class[]{ReportFormSingleChoiceAndInputBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        int filled = entity.getChoiceAnswer().first;
        return 1 == filled ? entity.getInputAnswer() : "";
    }

    /**
     * Collects the text half of each pair in order; it is used for the selected trip numbers.
     */
    public static List<String> extractPairSecondStrings(List<Pair<Integer, String>> pairs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pairs}, null, changeQuickRedirect, true,
                21021, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> result = new ArrayList<>();
        for (Pair<Integer, String> pair : pairs) {
            result.add(pair.second);
        }
        return result;
    }

    /**
     * Numbers the visible question items in list order. Headers, dividers, both remark entities
     * and hidden items are skipped, so the numbering stays continuous across sections.
     */
    public static void assignSequenceNumbers(
            ArrayList<DriveReportFormDisplayEntity> displayEntityList) {
        if (PatchProxy.proxy(new Object[]{displayEntityList}, null, changeQuickRedirect, true, 21035,
                new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        // The counter starts at 1 and advances only for items that receive a number.
        int id = 1;
        for (DriveReportFormDisplayEntity entity : displayEntityList) {
            if (!(entity instanceof ReportFormCategoryHeaderBean) &&
                    !(entity instanceof ReportFormSpaceDividerBean) &&
                    !(entity instanceof ReportFormApprovalRemarkBean)
                    && !(entity instanceof ReportFormOpsAdjustAmountRemarkBean)
                    && entity.isItemVisible()) {
                // %02d pads to at least two digits using the default locale: 7 becomes "07. ", 10
                // becomes "10. " and 123 stays "123. ".
                entity.setSequenceStr(String.format(Locale.getDefault(), "%02d. ", id));
                id++;
            }
        }
    }
}
