/*
 * Turns a DriveReportBean into an ordered flat list of ReportDetailDisplayEntity rows for a report
 * detail screen. The caller creates one ArrayList and passes it to the add* methods in whatever
 * order the page should show. Each section method builds its own rows through a build* helper or a
 * local list, then hands them to appendSection, which adds a spacer and a title only when the
 * section has rows. The proof-photo blocks branch on AppEnvironment.isOfflineModeOn(): offline
 * they read ProofBean lists from the bean, and online they wrap plain URL strings. Every public
 * method first asks PatchProxy.proxy whether to run a redirected version, and skips its own body
 * when the answer is supported.
 */
package com.dalveren.spx.home.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.home.bean.checkin.StationBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportQuestionsBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailAmountProofBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailApprovalRemarkBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.ReportDetailHeaderBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailOpsAdjustAmountBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailPhotoBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailSpaceBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailTextBean;
import com.dalveren.spx.home.HomeStringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless static helper; no instance is created and all output goes into lists the caller owns.
 */
public final class DriveReportDetailBuilder {
    /**
     * Shared by every PatchProxy check in this class; each method passes it along with its own
     * distinct numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adds nothing at all when sectionEntities is empty, so a section with no answered questions
     * leaves no stray spacer or header behind. Otherwise it appends a spacer, then the header,
     * then the section rows, in that order.
     */
    public static void appendSection(
            ArrayList<ReportDetailDisplayEntity> detailEntities,
            ArrayList<ReportDetailDisplayEntity> sectionEntities,
            String headerTitle) {
        // A supported result means another implementation has handled the call, and this body must
        // not run as well.
        if (PatchProxy.proxy(new Object[]{detailEntities, sectionEntities, headerTitle}, null, changeQuickRedirect, true, 20973, new Class[]{ArrayList.class, ArrayList.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This empty check is the only thing that hides a section; callers rely on it rather than
        // checking sizes themselves.
        if (sectionEntities.isEmpty()) {
            return;
        }
        // The spacer goes before the header, so consecutive sections are separated visually and
        // the list does not begin with one unless a section is first.
        detailEntities.add(new ReportDetailSpaceBean());
        detailEntities.add(new ReportDetailHeaderBean(headerTitle));
        detailEntities.addAll(sectionEntities);
    }

    /**
     * Unlike appendSection, this always adds a header and a timestamp row and has no empty case.
     */
    public static void addUploadTimeHeader(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20972, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Report type 1 selects the drive_report_pre_drive_report title. Any other value,
        // including unknown ones, falls to the post-drive title.
        if (1 == data.getReportType()) {
            entities.add(new ReportDetailHeaderBean(BaseApplication.getApp().getString(HomeStringIds.drive_report_pre_drive_report)));
        } else {
            entities.add(new ReportDetailHeaderBean(BaseApplication.getApp().getString(HomeStringIds.drive_report_post_drive_report)));
        }
        // uploadTime is in seconds and is widened to milliseconds as a long before formatting. For
        // example, 90 becomes 90000L, which avoids int overflow for large second counts.
        entities.add(new ReportDetailTextBean(29,
                FormatUtils.formatDate(data.getUploadTime() * 1000L, "yyyy/MM/dd HH:mm"), ""));
    }

    /**
     * Section 1 of the numbered section titles. Its rows come from buildTripEntries, which always
     * yields at least the trip type and report date rows, so this section is never hidden.
     */
    public static void addTripSection(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20976, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        appendSection(entities,
                buildTripEntries(data),
                DriveReportFormHelper.getTripSectionTitle(1));
    }

    /**
     * Section 2; hidden by appendSection when every condition question was skipped and no proof or
     * remark exists.
     */
    public static void addVehicleConditionSection(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20979, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        appendSection(entities,
                buildVehicleConditionEntries(data),
                DriveReportFormHelper.getTripSectionTitle(2));
    }

    /**
     * Section 3 covers mileage, fuel, gas amount, gas cost and the gas pay slip, in that order.
     */
    public static void addMileageSection(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20982, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        appendSection(entities,
                buildMileageEntries(data),
                DriveReportFormHelper.getTripSectionTitle(3));
    }

    /**
     * Builds trip rows in a fixed order. Rows 1 and 6 are always present; the others appear only
     * when their data exists. Each row passes an empty string as its third argument.
     */
    public static ArrayList<ReportDetailDisplayEntity> buildTripEntries(DriveReportBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20977, new Class[]{DriveReportBean.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<ReportDetailDisplayEntity> entities = new ArrayList<>();

        // The trip type row is added unconditionally, whatever text getTripTypeText returns for
        // the value.
        int tripType = data.getTripType();
        entities.add(new ReportDetailTextBean(1,
                DriveReportFormHelper.getTripTypeText(tripType), ""));

        // The list is unboxed into an int[] because getConfigNames takes a primitive array. The
        // names are joined with "、 ", which includes a trailing space, unlike the hub join below.
        List<Integer> tripFunctions = data.getTripFunction();
        if (!tripFunctions.isEmpty()) {
            // The bound is cached in count. Each Integer is auto-unboxed here, so a null element
            // would throw.
            int[] intArray = new int[tripFunctions.size()];
            for (int i = 0, count = intArray.length; i < count; i++) {
                intArray[i] = tripFunctions.get(i);
            }
            entities.add(new ReportDetailTextBean(2,
                    TextUtils.join("、 ", DriverProfileUtil.getConfigNames(BaseApplication.getApp(), intArray)), ""));
        }

        // An empty or null plate number produces no row instead of a blank one.
        String plateNumber = data.getPlateNumber();
        if (!TextUtils.isEmpty(plateNumber)) {
            entities.add(new ReportDetailTextBean(3, plateNumber, ""));
        }

        // The id is placed first and the name second in the home_account_name_and_id format, the
        // same format used for each hub below.
        DriveReportBean.DriverInfo driverInfo = data.getDriverInfo();
        if (driverInfo != null) {
            String driverId = String.valueOf(driverInfo.getDriverId());
            String driverName = driverInfo.getDriverName();
            entities.add(new ReportDetailTextBean(4,
                    AppContextHolder.getContext().getResources().getString(HomeStringIds.home_account_name_and_id, driverId, driverName), ""));
        }

        // Each hub is formatted as id plus name and then joined with "、". For example, hubs (10,
        // "North") and (11, "South") give two formatted strings separated by that mark.
        List<StationBean> assignedHubs = data.getAssignedHub();
        if (!assignedHubs.isEmpty()) {
            ArrayList<String> hubNames = new ArrayList<>();
            for (StationBean stationBean : assignedHubs) {
                hubNames.add(BaseApplication.getApp().getResources().getString(HomeStringIds.home_account_name_and_id, 
                        String.valueOf(stationBean.getStationId()),
                        stationBean.getStationName()));
            }
            entities.add(new ReportDetailTextBean(5,
                    TextUtils.join("、", hubNames), ""));
        }

        // The report date is in seconds, converted to milliseconds and shown date-only, with no
        // time part.
        entities.add(new ReportDetailTextBean(6,
                FormatUtils.formatDate(data.getReportDateSec() * 1000L, "yyyy/MM/dd"), ""));

        // The completion time row needs all three conditions: offline mode on, a trip function of
        // 1 or 2, and report type 2. Missing any one of them hides the row.
        boolean showDriveCompletionTime = AppEnvironment.isOfflineModeOn() && hasBasicTripFunction(data)
                && data.getReportType() == 2;
        if (showDriveCompletionTime) {
            entities.add(new ReportDetailTextBean(30,
                    FormatUtils.formatDate(data.getCompletionOfDrive() * 1000L, "yyyy/MM/dd HH:mm"), ""));
        }

        // All trip info entries are folded into one text row by buildTripInfoText and are not
        // listed as separate rows.
        List<DriveReportTripInfoListBean.DriveReportTripBean> tripInfoList = data.getTripInfoList();
        if (!tripInfoList.isEmpty()) {
            entities.add(new ReportDetailTextBean(31,
                    DriveReportFormHelper.buildTripInfoText(tripInfoList, AppContextHolder.getContext()).toString(), ""));
        }

        return entities;
    }

    /**
     * Returns true on the first function id equal to 1 or 2. For example, [3, 2] returns true at
     * the second element, while [] or [3, 4] returns false.
     */
    public static boolean hasBasicTripFunction(DriveReportBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20978, new Class[]{DriveReportBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Integer> tripFunction = data.getTripFunction();
        // Each Integer is unboxed here, so the list must not contain nulls.
        for (int functionId : tripFunction) {
            if (functionId == 1 || functionId == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the vehicle condition rows. Each question whose value is -1 is left out, and the
     * order is fixed as brake, lamp, clutch, tire, radiator, oil, safety tools, inspection, damage
     * proof.
     */
    public static ArrayList<ReportDetailDisplayEntity> buildVehicleConditionEntries(DriveReportBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20980, new Class[]{DriveReportBean.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<ReportDetailDisplayEntity> entities = new ArrayList<>();
        DriveReportQuestionsBean questionsReport = data.getReportQuestions();

        // Each getter is read twice, once for the -1 test and once for the row. Every condition
        // row goes through createConditionEntry together with its own remark.
        if (questionsReport.getBrakeCondition() != -1) {
            entities.add(createConditionEntry(7, questionsReport.getBrakeCondition(), questionsReport.getBrakeRemark()));
        }
        if (questionsReport.getLampCondition() != -1) {
            entities.add(createConditionEntry(8, questionsReport.getLampCondition(), questionsReport.getLampRemark()));
        }
        if (questionsReport.getClutchCondition() != -1) {
            entities.add(createConditionEntry(9, questionsReport.getClutchCondition(), questionsReport.getClutchRemark()));
        }
        if (questionsReport.getTireCondition() != -1) {
            entities.add(createConditionEntry(10, questionsReport.getTireCondition(), questionsReport.getTireRemark()));
        }
        if (questionsReport.getRadiatorCondition() != -1) {
            entities.add(createConditionEntry(11, questionsReport.getRadiatorCondition(), questionsReport.getRadiatorRemark()));
        }
        if (questionsReport.getOilCondition() != -1) {
            entities.add(createConditionEntry(12, questionsReport.getOilCondition(), questionsReport.getOilRemark()));
        }

        // Every tool id is mapped to text and the results are joined into one row with id 100,
        // which also carries the safety tools remark in the third argument.
        List<Integer> safetyTools = questionsReport.getSafetyTools();
        if (!safetyTools.isEmpty()) {
            ArrayList<String> safetyToolNames = new ArrayList<>();
            for (Integer toolId : safetyTools) {
                safetyToolNames.add(DriveReportFormHelper.getSafetyToolText(toolId));
            }
            entities.add(new ReportDetailTextBean(100, 
                    TextUtils.join("、", safetyToolNames),
                    questionsReport.getSafetyToolsRemark()));
        }

        // The inspection row sets its trailing flag only when the value is 2, the same rule
        // createConditionEntry applies.
        int vehicleInspection = questionsReport.getVehicleInspection();
        if (vehicleInspection != -1) {
            entities.add(new ReportDetailTextBean(14, 
                    DriveReportFormHelper.getVehicleInspectionText(vehicleInspection),
                    "",
                    vehicleInspection == 2));
        }

        // Offline, the bean's ProofBean list is used as it is. Online, each damage proof string is
        // wrapped in a ProofBean with 0L as its second value.
        List<DriveReportQuestionsBean.ProofBean> proofBeanList = new ArrayList<>();
        if (AppEnvironment.isOfflineModeOn()) {
            proofBeanList = questionsReport.getDamageProofList();
        } else {
            for (String proof : questionsReport.getDamageProof()) {
                proofBeanList.add(new DriveReportQuestionsBean.ProofBean(proof, 0L));
            }
        }
        // The row is shown if the proof type is 1, or any image exists, or a damage remark was
        // typed. The photo form is preferred whenever images exist.
        boolean hasImages = !StringCheckUtil.isCollectionEmpty(proofBeanList);
        // With proof type 1 but no images and no remark, a text row is still added using
        // getNonEmptyDamageRemarks.
        if (questionsReport.getDamageProofPhotoRemarksType() == 1 || hasImages
                || !TextUtils.isEmpty(questionsReport.getDamageRemarks())) {
            if (hasImages) {
                entities.add(new ReportDetailPhotoBean(15, proofBeanList,
                        questionsReport.getNonEmptyDamageRemarks()));
            } else {
                entities.add(new ReportDetailTextBean(15,
                        questionsReport.getNonEmptyDamageRemarks(), ""));
            }
        }

        return entities;
    }

    /**
     * The fourth constructor flag is true only for value 2. For example, value 2 gives true and
     * value 1 gives false; the text itself comes from getConditionText.
     */
    public static ReportDetailDisplayEntity createConditionEntry(int id, int value, String remark) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(value), remark}, null, changeQuickRedirect, true, 20981, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, ReportDetailDisplayEntity.class);
        if (result.isSupported) {
            return (ReportDetailDisplayEntity) result.result;
        }
        return new ReportDetailTextBean(id,
                DriveReportFormHelper.getConditionText(value),
                remark,
                value == 2);
    }

    /**
     * Mileage and fuel use different row ids depending on report type. Type 1 gives 16 and 19, and
     * any other type gives 17 and 20.
     */
    public static ArrayList<ReportDetailDisplayEntity> buildMileageEntries(DriveReportBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20983, new Class[]{DriveReportBean.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<ReportDetailDisplayEntity> entities = new ArrayList<>();
        DriveReportQuestionsBean questionsReport = data.getReportQuestions();
        int reportType = data.getReportType();

        // -1 hides the mileage row. Any other value, including 0, is shown through String.valueOf.
        if (questionsReport.getMileage() != -1) {
            int title = reportType == 1 ? 16 : 17;
            entities.add(new ReportDetailTextBean(title, String.valueOf(questionsReport.getMileage()), ""));
        }

        // The same offline/online split as damage proof, applied to mileage photos.
        List<DriveReportQuestionsBean.ProofBean> proofBeanList = new ArrayList<>();
        if (AppEnvironment.isOfflineModeOn()) {
            proofBeanList = questionsReport.getMileageProofList();
        } else {
            for (String proof : questionsReport.getMileageProof()) {
                proofBeanList.add(new DriveReportQuestionsBean.ProofBean(proof, 0L));
            }
        }
        // This block adds a photo row only when at least one proof exists. Unlike the other proof
        // blocks, there is no proof type or remark-only fallback here, and the remark is passed
        // without the NonEmpty getter.
        if (!proofBeanList.isEmpty()) {
            entities.add(new ReportDetailPhotoBean(18, proofBeanList,
                    questionsReport.getMileageProofRemarks()));
        }

        // -1 hides the fuel row, and other values are mapped to text by getFuelLevelText.
        int fuelLevel = questionsReport.getFuelLevel();
        if (fuelLevel != -1) {
            int title = reportType == 1 ? 19 : 20;
            entities.add(new ReportDetailTextBean(title,
                    DriveReportFormHelper.getFuelLevelText(fuelLevel), ""));
        }

        // Gas amount and gas cost share one rule: a type of -1 hides the row, a type of 2 shows
        // fixed answer text, and any other type shows the raw string.
        int gasAmountType = questionsReport.getGasAmountType();
        String gasAmountText = questionsReport.getGasAmount();
        addAmountEntry(entities, 21, gasAmountType, gasAmountText);

        int gasCostType = questionsReport.getGasCostType();
        String gasCostText = questionsReport.getGasCost();
        addAmountEntry(entities, 22, gasCostType, gasCostText);

        // Same offline/online split for pay slip photos, followed by the shared
        // images-or-type-or-remark rule with row id 23.
        List<DriveReportQuestionsBean.ProofBean> gasPaySlipProofList = new ArrayList<>();
        if (AppEnvironment.isOfflineModeOn()) {
            gasPaySlipProofList = questionsReport.getGasPaySlipProofList();
        } else {
            for (String url : questionsReport.getGasPaySlipProof()) {
                gasPaySlipProofList.add(new DriveReportQuestionsBean.ProofBean(url, 0L));
            }
        }
        boolean hasImages = !StringCheckUtil.isCollectionEmpty(gasPaySlipProofList);
        // Type 1 forces the row to appear even without images or remarks; it then falls back to a
        // text row.
        if (questionsReport.getGasPaySlipProofType() == 1 || hasImages
                || !TextUtils.isEmpty(questionsReport.getGasPaySlipRemarks())) {
            if (hasImages) {
                entities.add(new ReportDetailPhotoBean(23, gasPaySlipProofList,
                        questionsReport.getNonEmptyGasPaySlipRemarks()));
            } else {
                entities.add(new ReportDetailTextBean(23,
                        questionsReport.getNonEmptyGasPaySlipRemarks(), ""));
            }
        }

        return entities;
    }

    /**
     * Adds at most one row. For example, type 1 with text "150" adds "150", type 2 adds
     * getAnswerFilledText(2) and ignores text, and type -1 adds nothing.
     */
    public static void addAmountEntry(ArrayList<ReportDetailDisplayEntity> entities,
            int title,
            int type,
            String text) {
        if (PatchProxy.proxy(new Object[]{entities, Integer.valueOf(title), Integer.valueOf(type), text}, null, changeQuickRedirect, true, 20984, new Class[]{ArrayList.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // -1 means no row. The early return keeps a sentinel value from showing up as an amount.
        if (type == -1) {
            return;
        }
        // Type 2 replaces the amount text completely, so the text argument may be anything in that
        // case.
        String filledType = type == 2 ? DriveReportFormHelper.getAnswerFilledText(2) : text;
        entities.add(new ReportDetailTextBean(title, filledType, ""));
    }

    /**
     * Section 4 holds the parking amount row 24 and the parking proof row 25; appendSection hides
     * the section when neither is present.
     */
    public static void addParkingSection(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20985, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<ReportDetailDisplayEntity> sectionEntities = new ArrayList<>();
        DriveReportQuestionsBean questionsReport = data.getReportQuestions();

        // The paid amount is converted with String.valueOf before the type check runs, so the
        // conversion happens even when the type later hides the row.
        addAmountEntry(sectionEntities, 24,
                questionsReport.getParkingAmountType(),
                String.valueOf(questionsReport.getParkingAmountPaid()));

        // Same offline/online split, feeding the shared rule of proof type 1, any image, or a
        // non-empty remark.
        List<DriveReportQuestionsBean.ProofBean> parkingProofList = new ArrayList<>();
        if (AppEnvironment.isOfflineModeOn()) {
            parkingProofList = questionsReport.getParkingProofList();
        } else {
            for (String url : questionsReport.getParkingProof()) {
                parkingProofList.add(new DriveReportQuestionsBean.ProofBean(url, 0L));
            }
        }
        boolean hasImages = !StringCheckUtil.isCollectionEmpty(parkingProofList);
        if (questionsReport.getParkingProofType() == 1 || hasImages
                || !TextUtils.isEmpty(questionsReport.getParkingProofRemarks())) {
            if (hasImages) {
                sectionEntities.add(new ReportDetailPhotoBean(25, parkingProofList,
                        questionsReport.getNonEmptyParkingProofRemarks()));
            } else {
                sectionEntities.add(new ReportDetailTextBean(25,
                        questionsReport.getNonEmptyParkingProofRemarks(), ""));
            }
        }

        // Rows are gathered in a local list first, so the header is added only when at least one
        // row exists.
        appendSection(entities, sectionEntities,
                DriveReportFormHelper.getTripSectionTitle(4));
    }

    /**
     * Section 5 has the same structure as parking, using toll getters and row ids 26 and 27.
     */
    public static void addTollSection(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20986, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<ReportDetailDisplayEntity> sectionEntities = new ArrayList<>();
        DriveReportQuestionsBean questionsReport = data.getReportQuestions();

        addAmountEntry(sectionEntities, 26,
                questionsReport.getTollAmountType(),
                String.valueOf(questionsReport.getTollAmountPaid()));

        List<DriveReportQuestionsBean.ProofBean> tollProofList = new ArrayList<>();
        if (AppEnvironment.isOfflineModeOn()) {
            tollProofList = questionsReport.getTollProofList();
        } else {
            for (String url : questionsReport.getTollProof()) {
                tollProofList.add(new DriveReportQuestionsBean.ProofBean(url, 0L));
            }
        }
        boolean hasImages = !StringCheckUtil.isCollectionEmpty(tollProofList);
        if (questionsReport.getTollProofType() == 1 || hasImages
                || !TextUtils.isEmpty(questionsReport.getTollProofRemarks())) {
            if (hasImages) {
                sectionEntities.add(new ReportDetailPhotoBean(27, tollProofList,
                        questionsReport.getNonEmptyTollProofRemarks()));
            } else {
                sectionEntities.add(new ReportDetailTextBean(27,
                        questionsReport.getNonEmptyTollProofRemarks(), ""));
            }
        }

        appendSection(entities, sectionEntities,
                DriveReportFormHelper.getTripSectionTitle(5));
    }

    /**
     * Section 6 has the same structure as parking, using the Mell getters and row ids 32 and 33.
     */
    public static void addMellSection(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20987, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<ReportDetailDisplayEntity> sectionEntities = new ArrayList<>();
        DriveReportQuestionsBean questionsReport = data.getReportQuestions();

        addAmountEntry(sectionEntities, 32,
                questionsReport.getMellAmountType(),
                String.valueOf(questionsReport.getMellAmountPaid()));

        List<DriveReportQuestionsBean.ProofBean> mellProofList = new ArrayList<>();
        if (AppEnvironment.isOfflineModeOn()) {
            mellProofList = questionsReport.getMellProofList();
        } else {
            for (String s : questionsReport.getMellProof()) {
                mellProofList.add(new DriveReportQuestionsBean.ProofBean(s, 0L));
            }
        }
        boolean hasImages = !StringCheckUtil.isCollectionEmpty(mellProofList);
        if (questionsReport.getMellProofType() == 1 || hasImages
                || !TextUtils.isEmpty(questionsReport.getMellProofRemarks())) {
            if (hasImages) {
                sectionEntities.add(new ReportDetailPhotoBean(33, mellProofList,
                        questionsReport.getNonEmptyMellProofRemarks()));
            } else {
                sectionEntities.add(new ReportDetailTextBean(33,
                        questionsReport.getNonEmptyMellProofRemarks(), ""));
            }
        }

        appendSection(entities, sectionEntities,
                DriveReportFormHelper.getTripSectionTitle(6));
    }

    /**
     * Section 7 has no amount row, only one proof row (id 28) shown under the same type-1, images
     * or remark rule.
     */
    public static void addAdditionalRemarksSection(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20989, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<ReportDetailDisplayEntity> sectionEntities = new ArrayList<>();
        DriveReportQuestionsBean questionsReport = data.getReportQuestions();

        List<DriveReportQuestionsBean.ProofBean> proofBeanList = new ArrayList<>();
        if (AppEnvironment.isOfflineModeOn()) {
            proofBeanList = questionsReport.getAdditionalRemarksProofList();
        } else {
            for (String url : questionsReport.getAdditionalRemarksProof()) {
                proofBeanList.add(new DriveReportQuestionsBean.ProofBean(url, 0L));
            }
        }
        boolean hasImages = !StringCheckUtil.isCollectionEmpty(proofBeanList);
        if (questionsReport.getAdditionalRemarkTypeConfig() == 1 || hasImages
                || !TextUtils.isEmpty(questionsReport.getAdditionalRemarks())) {
            if (hasImages) {
                sectionEntities.add(new ReportDetailPhotoBean(28, proofBeanList,
                        questionsReport.getNonEmptyAdditionalRemarks()));
            } else {
                sectionEntities.add(new ReportDetailTextBean(28,
                        questionsReport.getNonEmptyAdditionalRemarks(), ""));
            }
        }

        appendSection(entities, sectionEntities,
                DriveReportFormHelper.getTripSectionTitle(7));
    }

    /**
     * Section 8 adds a row for each cost proof that is non-null and whose cost type is 1. Each row
     * carries that proof's list and total cost.
     */
    public static void addCostProofSection(@NonNull ArrayList<ReportDetailDisplayEntity> entities,
            @NonNull DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20988, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<ReportDetailDisplayEntity> sectionEntities = new ArrayList<>();
        DriveReportQuestionsBean questionsReport = data.getReportQuestions();

        // Both conditions are required. A proof object whose cost type is not 1 is ignored, and a
        // null proof is never dereferenced.
        if (questionsReport.getParkingCostProof() != null && questionsReport.getParkingCostType() == 1) {
            sectionEntities.add(new ReportDetailAmountProofBean(34,
                    questionsReport.getParkingCostProof().getProofBeanList(),
                    questionsReport.getParkingCostProof().getTotalCost()));
        }
        if (questionsReport.getSailingCostProof() != null && questionsReport.getSailingCostType() == 1) {
            sectionEntities.add(new ReportDetailAmountProofBean(35,
                    questionsReport.getSailingCostProof().getProofBeanList(),
                    questionsReport.getSailingCostProof().getTotalCost()));
        }

        appendSection(entities, sectionEntities,
                DriveReportFormHelper.getTripSectionTitle(8));
    }

    /**
     * This adds no header or spacer; the approval row is appended directly wherever the caller
     * places this call.
     */
    public static void addApprovalRemark(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20974, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String approvalText = DriveReportFormHelper.buildApprovalText(data);
        // An empty result from buildApprovalText adds no row. The color is computed only when a
        // row is actually added.
        if (!TextUtils.isEmpty(approvalText)) {
            entities.add(new ReportDetailApprovalRemarkBean(approvalText, DriveReportFormHelper.getApprovalStatusColor(data)));
        }
    }

    /**
     * Unlike the other methods, this one accepts a null data or null report questions and then
     * adds nothing.
     */
    public static void addOpsAdjustAmount(ArrayList<ReportDetailDisplayEntity> entities,
            DriveReportBean data) {
        if (PatchProxy.proxy(new Object[]{entities, data}, null, changeQuickRedirect, true, 20975, new Class[]{ArrayList.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // isLongHaulReport decides the flag passed to buildAdjustAmountText, and an empty result
        // adds no row.
        if (data != null && data.getReportQuestions() != null) {
            boolean opsAdjusted = DriveReportFormHelper.isLongHaulReport(data);
            String adjustAmountText = DriveReportFormHelper.buildAdjustAmountText(data.getReportQuestions(), opsAdjusted);
            if (!TextUtils.isEmpty(adjustAmountText)) {
                entities.add(new ReportDetailOpsAdjustAmountBean(adjustAmountText));
            }
        }
    }
}
