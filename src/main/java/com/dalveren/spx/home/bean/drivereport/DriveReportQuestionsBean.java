/*
 * Holds one drive report's answers as a Gson-mapped, Serializable bean. It covers vehicle
 * condition checks, mileage and fuel, and expense sections (gas, parking, toll, mell, sailing cost
 * and adjustments). Most sections pair an int type code with an amount or remark string and proof
 * photos, kept as plain URL strings and as ProofBean entries that carry a shooting time. Getters
 * smooth over missing JSON: list getters return an empty list instead of null, and remark getters
 * return either "" or a localized N/A text. Setters only assign, so callers fill the bean in any
 * order.
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.home.HomeStringIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the implicit no-arg constructor, so field initializers run first
 * and any key missing from the JSON keeps its initial value. That is why the -1 defaults below
 * survive a partial response, while fields without an initializer fall back to Java's 0 or null.
 */
public class DriveReportQuestionsBean implements Serializable {
    /**
     * Starts at -1 so a bean whose JSON lacks this key can be told apart from one that explicitly
     * sent 0; the other -1 defaults follow the same rule.
     */
    @SerializedName("vehicle_inspection")
    public int vehicleInspection = -1;

    /**
     * Has no initializer, so an absent key leaves 0 rather than -1. Comparisons against this and
     * the other uninitialized type codes must treat 0 as the missing case.
     */
    @SerializedName("safety_tools_type")
    public int safetyToolsType;

    /**
     * Integer codes selected for the safety tools question; read through getSafetyTools, which
     * never returns null.
     */
    @SerializedName("safety_tools")
    public List<Integer> safetyTools;

    @SerializedName("safety_tools_remark")
    public String safetyToolsRemark;

    @SerializedName("brake_condition")
    public int brakeCondition = -1;

    @SerializedName("brake_remark")
    public String brakeRemark;

    @SerializedName("lamp_condition")
    public int lampCondition = -1;

    @SerializedName("lamp_remark")
    public String lampRemark;

    @SerializedName("clutch_condition")
    public int clutchCondition = -1;

    @SerializedName("clutch_remark")
    public String clutchRemark;

    @SerializedName("tire_condition")
    public int tireCondition = -1;

    @SerializedName("tire_remark")
    public String tireRemark;

    @SerializedName("radiator_condition")
    public int radiatorCondition = -1;

    @SerializedName("radiator_remark")
    public String radiatorRemark;

    @SerializedName("oil_condition")
    public int oilCondition = -1;

    @SerializedName("oil_remark")
    public String oilRemark;

    /**
     * Proof photos for mileage in object form, each with a URL and shooting time, sent beside the
     * plain URL list on the next field. The two lists are independent fields, and nothing here
     * keeps them in step.
     */
    @SerializedName("mileage_proof_list")
    public List<ProofBean> mileageProofList;

    @SerializedName("mileage_proof")
    public List<String> mileageProof;

    /**
     * The JSON key is mileage_remark while the field is named mileageProofRemarks, so renaming the
     * field is safe but changing the annotation breaks parsing of stored or server data.
     */
    @SerializedName("mileage_remark")
    public String mileageProofRemarks;

    /**
     * An int, so a missing mileage stays -1 and any JSON value with a fractional part fails to
     * parse into it.
     */
    @SerializedName("mileage")
    public int mileage = -1;

    @SerializedName("fuel_level")
    public int fuelLevel = -1;

    /**
     * Maps the damage_proof_type key; like the other proof type codes it has no -1 default and
     * reads 0 when absent.
     */
    @SerializedName("damage_proof_type")
    public int damageProofPhotoRemarksType;

    @SerializedName("damage_proof_list")
    public List<ProofBean> damageProofList;

    @SerializedName("damage_proof")
    public List<String> damageProof;

    @SerializedName("damage_remark")
    public String damageRemarks;

    @SerializedName("gas_amount_type")
    public int gasAmountType = -1;

    /**
     * Amounts such as gas amount and cost are kept as strings exactly as sent, so no rounding or
     * number format check happens here; callers parse them if they need arithmetic.
     */
    @SerializedName("gas_amount")
    public String gasAmount;

    @SerializedName("gas_cost_type")
    public int gasCostType = -1;

    @SerializedName("gas_cost")
    public String gasCost;

    @SerializedName("gas_pay_slip_proof_type")
    public int gasPaySlipProofType;

    @SerializedName("gas_pay_slip_proof_list")
    public List<ProofBean> gasPaySlipProofList;

    @SerializedName("gas_pay_slip_proof")
    public List<String> gasPaySlipProof;

    /**
     * Bound to the gas_remark key even though the field name speaks of a pay slip; the getters
     * below read this same field.
     */
    @SerializedName("gas_remark")
    public String gasPaySlipRemarks;

    @SerializedName("parking_amount_type")
    public int parkingAmountType = -1;

    @SerializedName("parking_amount_paid")
    public String parkingAmountPaid;

    @SerializedName("parking_proof_list")
    public List<ProofBean> parkingProofList;

    @SerializedName("parking_proof")
    public List<String> parkingProof;

    @SerializedName("parking_remark")
    public String parkingProofRemarks;

    @SerializedName("parking_proof_type")
    public int parkingProofType;

    @SerializedName("toll_amount_type")
    public int tollAmountType = -1;

    @SerializedName("toll_amount_paid")
    public String tollAmountPaid;

    @SerializedName("toll_proof")
    public List<String> tollProof;

    @SerializedName("toll_proof_list")
    public List<ProofBean> tollProofList;

    @SerializedName("toll_remark")
    public String tollProofRemarks;

    @SerializedName("toll_proof_type")
    public int tollProofType;

    /**
     * The mell section repeats the parking and toll layout: a type code with -1 default, an amount
     * string, both proof list forms, a remark and a proof type code.
     */
    @SerializedName("mell_amount_type")
    public int mellAmountType = -1;

    @SerializedName("mell_amount_paid")
    public String mellAmountPaid;

    @SerializedName("mell_proof_list")
    public List<ProofBean> mellProofList;

    @SerializedName("mell_proof")
    public List<String> mellProof;

    @SerializedName("mell_remark")
    public String mellProofRemarks;

    @SerializedName("mell_proof_type")
    public int mellProofType;

    @SerializedName("additional_remarks_proof_list")
    public List<ProofBean> additionalRemarksProofList;

    /**
     * Plain URL form of the additional remarks proofs; the ProofBean form sits on the field above
     * it.
     */
    @SerializedName("additional_remarks_proof")
    public List<String> additionalRemarksProof;


    /**
     * Bound to additional_remarks_type; starts at 0, not -1, when the key is missing.
     */
    @SerializedName("additional_remarks_type")
    public int additionalRemarkTypeConfig;

    @SerializedName("additional_remarks")
    public String additionalRemarks;

    /**
     * Sailing and parking costs are nested ReportProofListBean objects rather than flat lists, and
     * their getters return them as is, so these can be null when the key is absent.
     */
    @SerializedName("sailing_cost")
    public ReportProofListBean sailingCostProof;

    @SerializedName("sailing_cost_type")
    public int sailingCostType = -1;

    @SerializedName("parking_cost")
    public ReportProofListBean parkingCostProof;

    @SerializedName("parking_cost_type")
    public int parkingCostType = -1;

    /**
     * Adjustment fields follow; only the sailing adjustment is an object (AdjustAmountCostBean),
     * the others are strings returned unchanged, null included.
     */
    @SerializedName("adjust_amount_type")
    public int adjustAmountType;

    /**
     * The JSON key is adjust_sailing_cost while the parking adjustment below uses the
     * adjust_amount_ prefix, so each key must be matched exactly as written.
     */
    @SerializedName("adjust_sailing_cost")
    public AdjustAmountCostBean adjustAmountSailing;

    @SerializedName("adjust_amount_parking")
    public String adjustAmountParking;

    @SerializedName("adjust_amount_fuel")
    public String adjustAmountFuel;

    @SerializedName("adjust_amount_toll")
    public String adjustAmountToll;

    @SerializedName("adjust_amount_mell")
    public String adjustAmountMell;

    public int getAdditionalRemarkTypeConfig() {
        return additionalRemarkTypeConfig;
    }

    /**
     * Never returns null: both a null and an empty field give "", so callers can concatenate or
     * compare without a null check. Unlike getNonEmptyAdditionalRemarks, it does not swap in the
     * N/A text.
     */
    public String getAdditionalRemarks() { if (additionalRemarks == null || additionalRemarks.isEmpty()) { return ""; } return additionalRemarks; }

    /**
     * When the field is null a new ArrayList is returned but not stored, so items added to that
     * list are lost; call the setter to attach a list. A non-null field is returned directly, so
     * changes to it alter the bean.
     */
    public List<String> getAdditionalRemarksProof() { if (additionalRemarksProof == null) { return new ArrayList<>(); } return additionalRemarksProof; }

    /**
     * Same null handling as the URL list above: a fresh unstored list for null, the live field
     * otherwise.
     */
    public List<ProofBean> getAdditionalRemarksProofList() { if (additionalRemarksProofList == null) { return new ArrayList<>(); } return additionalRemarksProofList; }

    /**
     * Returns the raw field, so null comes back when the key was absent.
     */
    public String getAdjustAmountFuel() {
        return adjustAmountFuel;
    }

    public String getAdjustAmountMell() {
        return adjustAmountMell;
    }

    public String getAdjustAmountParking() {
        return adjustAmountParking;
    }

    public AdjustAmountCostBean getAdjustAmountSailing() {
        return adjustAmountSailing;
    }

    public String getAdjustAmountToll() {
        return adjustAmountToll;
    }

    public int getAdjustAmountType() {
        return adjustAmountType;
    }

    public int getBrakeCondition() {
        return brakeCondition;
    }

    /**
     * Condition remarks like this one come back raw and may be null, unlike the proof section
     * remarks, which are normalized.
     */
    public String getBrakeRemark() {
        return brakeRemark;
    }

    public int getClutchCondition() {
        return clutchCondition;
    }

    public String getClutchRemark() {
        return clutchRemark;
    }

    /**
     * Damage proofs follow the same pattern: a fresh empty list on null, the stored list
     * otherwise.
     */
    public List<String> getDamageProof() { if (damageProof == null) { return new ArrayList<>(); } return damageProof; }

    public List<ProofBean> getDamageProofList() { if (damageProofList == null) { return new ArrayList<>(); } return damageProofList; }

    public int getDamageProofPhotoRemarksType() {
        return damageProofPhotoRemarksType;
    }

    /**
     * Null and "" both yield "". For example, a field holding "" and one never set both return "",
     * while "scratch" returns "scratch".
     */
    public String getDamageRemarks() { if (damageRemarks == null || damageRemarks.isEmpty()) { return ""; } return damageRemarks; }

    public int getFuelLevel() {
        return fuelLevel;
    }

    public String getGasAmount() {
        return gasAmount;
    }

    public int getGasAmountType() {
        return gasAmountType;
    }

    public String getGasCost() {
        return gasCost;
    }

    public int getGasCostType() {
        return gasCostType;
    }

    /**
     * Gas pay slip proofs keep the same empty-list fallback; an absent gas_pay_slip_proof key
     * gives a size-0 list.
     */
    public List<String> getGasPaySlipProof() { if (gasPaySlipProof == null) { return new ArrayList<>(); } return gasPaySlipProof; }

    public List<ProofBean> getGasPaySlipProofList() { if (gasPaySlipProofList == null) { return new ArrayList<>(); } return gasPaySlipProofList; }

    public int getGasPaySlipProofType() {
        return gasPaySlipProofType;
    }

    /**
     * Reads the gas_remark field and maps null or empty to "".
     */
    public String getGasPaySlipRemarks() { if (gasPaySlipRemarks == null || gasPaySlipRemarks.isEmpty()) { return ""; } return gasPaySlipRemarks; }

    public int getLampCondition() {
        return lampCondition;
    }

    public String getLampRemark() {
        return lampRemark;
    }

    public String getMellAmountPaid() {
        return mellAmountPaid;
    }

    public int getMellAmountType() {
        return mellAmountType;
    }

    /**
     * Mell proof list getters follow the shared rule: a new empty list when null, never stored
     * back.
     */
    public List<String> getMellProof() { if (mellProof == null) { return new ArrayList<>(); } return mellProof; }

    public List<ProofBean> getMellProofList() { if (mellProofList == null) { return new ArrayList<>(); } return mellProofList; }

    /**
     * Mell remarks normalize null or empty to "".
     */
    public String getMellProofRemarks() { if (mellProofRemarks == null || mellProofRemarks.isEmpty()) { return ""; } return mellProofRemarks; }

    public int getMellProofType() {
        return mellProofType;
    }

    public int getMileage() {
        return mileage;
    }

    public List<String> getMileageProof() { if (mileageProof == null) { return new ArrayList<>(); } return mileageProof; }

    public List<ProofBean> getMileageProofList() { if (mileageProofList == null) { return new ArrayList<>(); } return mileageProofList; }

    /**
     * Unlike the other proof remark getters, this one does not normalize and can return null.
     */
    public String getMileageProofRemarks() {
        return mileageProofRemarks;
    }

    /**
     * Swaps a null or empty remark for the localized drive_report_answer_na string. That lookup
     * goes through AppContextHolder, so it needs the application context set up and must not run
     * before that, such as in a plain unit test without it.
     */
    public String getNonEmptyAdditionalRemarks() { if (additionalRemarks == null || additionalRemarks.isEmpty()) { return AppContextHolder.getString(StringResourceIds.drive_report_answer_na); } return additionalRemarks; }

    /**
     * Same rule for damage remarks: the localized N/A text when null or empty, otherwise the
     * stored text as is.
     */
    public String getNonEmptyDamageRemarks() { if (damageRemarks == null || damageRemarks.isEmpty()) { return AppContextHolder.getString(StringResourceIds.drive_report_answer_na); } return damageRemarks; }

    /**
     * Display form of the gas_remark field, giving the localized N/A text when nothing was
     * entered.
     */
    public String getNonEmptyGasPaySlipRemarks() { if (gasPaySlipRemarks == null || gasPaySlipRemarks.isEmpty()) { return AppContextHolder.getString(StringResourceIds.drive_report_answer_na); } return gasPaySlipRemarks; }

    /**
     * Reads the N/A text through HomeStringIds rather than StringResourceIds; otherwise it behaves
     * like the other getNonEmpty methods.
     */
    public String getNonEmptyMellProofRemarks() { if (mellProofRemarks == null || mellProofRemarks.isEmpty()) { return AppContextHolder.getString(HomeStringIds.drive_report_answer_na); } return mellProofRemarks; }

    /**
     * Parking remark display form: the localized N/A text for null or empty, the stored text
     * otherwise.
     */
    public String getNonEmptyParkingProofRemarks() { if (parkingProofRemarks == null || parkingProofRemarks.isEmpty()) { return AppContextHolder.getString(StringResourceIds.drive_report_answer_na); } return parkingProofRemarks; }

    /**
     * Toll remark display form with the same fallback; whitespace-only remarks are not empty and
     * are returned unchanged.
     */
    public String getNonEmptyTollProofRemarks() { if (tollProofRemarks == null || tollProofRemarks.isEmpty()) { return AppContextHolder.getString(StringResourceIds.drive_report_answer_na); } return tollProofRemarks; }

    public int getOilCondition() {
        return oilCondition;
    }

    public String getOilRemark() {
        return oilRemark;
    }

    public String getParkingAmountPaid() {
        return parkingAmountPaid;
    }

    public int getParkingAmountType() {
        return parkingAmountType;
    }

    /**
     * Returns the nested object unchanged, so it is null when parking_cost was absent.
     */
    public ReportProofListBean getParkingCostProof() {
        return parkingCostProof;
    }

    public int getParkingCostType() {
        return parkingCostType;
    }

    public List<String> getParkingProof() { if (parkingProof == null) { return new ArrayList<>(); } return parkingProof; }

    /**
     * Parking proof objects with the shared empty-list fallback.
     */
    public List<ProofBean> getParkingProofList() { if (parkingProofList == null) { return new ArrayList<>(); } return parkingProofList; }

    /**
     * Parking remarks map null or empty to "".
     */
    public String getParkingProofRemarks() { if (parkingProofRemarks == null || parkingProofRemarks.isEmpty()) { return ""; } return parkingProofRemarks; }

    public int getParkingProofType() {
        return parkingProofType;
    }

    public int getRadiatorCondition() {
        return radiatorCondition;
    }

    public String getRadiatorRemark() {
        return radiatorRemark;
    }

    /**
     * Safety tool codes, or a fresh empty list if none were sent; adding to that fallback list
     * does not change the bean.
     */
    public List<Integer> getSafetyTools() { if (safetyTools == null) { return new ArrayList<>(); } return safetyTools; }

    public String getSafetyToolsRemark() {
        return safetyToolsRemark;
    }

    public int getSafetyToolsType() {
        return safetyToolsType;
    }

    /**
     * May return null, since the sailing_cost object is not defaulted.
     */
    public ReportProofListBean getSailingCostProof() {
        return sailingCostProof;
    }

    public int getSailingCostType() {
        return sailingCostType;
    }

    public int getTireCondition() {
        return tireCondition;
    }

    public String getTireRemark() {
        return tireRemark;
    }

    public String getTollAmountPaid() {
        return tollAmountPaid;
    }

    public int getTollAmountType() {
        return tollAmountType;
    }

    /**
     * Toll proofs in URL form with the same empty-list fallback as the other proof getters.
     */
    public List<String> getTollProof() { if (tollProof == null) { return new ArrayList<>(); } return tollProof; }

    public List<ProofBean> getTollProofList() { if (tollProofList == null) { return new ArrayList<>(); } return tollProofList; }

    /**
     * Toll remarks map null or empty to "".
     */
    public String getTollProofRemarks() { if (tollProofRemarks == null || tollProofRemarks.isEmpty()) { return ""; } return tollProofRemarks; }

    public int getTollProofType() {
        return tollProofType;
    }

    /**
     * Returns -1 when vehicle_inspection never arrived, as set by the field initializer.
     */
    public int getVehicleInspection() {
        return vehicleInspection;
    }

    /**
     * Setters below assign without checks, so null lists or strings may be stored; the list and
     * remark getters absorb those nulls on read.
     */
    public void setAdditionalRemarkTypeConfig(int additionalRemarkTypeConfig) {
        this.additionalRemarkTypeConfig = additionalRemarkTypeConfig;
    }

    public void setAdditionalRemarks(String additionalRemarks) {
        this.additionalRemarks = additionalRemarks;
    }

    public void setAdditionalRemarksProof(List<String> additionalRemarksProof) {
        this.additionalRemarksProof = additionalRemarksProof;
    }

    public void setAdditionalRemarksProofList(List<ProofBean> additionalRemarksProofList) {
        this.additionalRemarksProofList = additionalRemarksProofList;
    }

    public void setAdjustAmountFuel(String adjustAmountFuel) {
        this.adjustAmountFuel = adjustAmountFuel;
    }

    public void setAdjustAmountMell(String adjustAmountMell) {
        this.adjustAmountMell = adjustAmountMell;
    }

    public void setAdjustAmountParking(String adjustAmountParking) {
        this.adjustAmountParking = adjustAmountParking;
    }

    public void setAdjustAmountSailing(AdjustAmountCostBean adjustAmountSailing) {
        this.adjustAmountSailing = adjustAmountSailing;
    }

    public void setAdjustAmountToll(String adjustAmountToll) {
        this.adjustAmountToll = adjustAmountToll;
    }

    public void setAdjustAmountType(int adjustAmountType) {
        this.adjustAmountType = adjustAmountType;
    }

    public void setBrakeCondition(int brakeCondition) {
        this.brakeCondition = brakeCondition;
    }

    public void setBrakeRemark(String brakeRemark) {
        this.brakeRemark = brakeRemark;
    }

    public void setClutchCondition(int clutchCondition) {
        this.clutchCondition = clutchCondition;
    }

    public void setClutchRemark(String clutchRemark) {
        this.clutchRemark = clutchRemark;
    }

    public void setDamageProof(List<String> damageProof) {
        this.damageProof = damageProof;
    }

    public void setDamageProofList(List<ProofBean> damageProofList) {
        this.damageProofList = damageProofList;
    }

    public void setDamageProofPhotoRemarksType(int damageProofPhotoRemarksType) {
        this.damageProofPhotoRemarksType = damageProofPhotoRemarksType;
    }

    public void setDamageRemarks(String damageRemarks) {
        this.damageRemarks = damageRemarks;
    }

    public void setFuelLevel(int fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setGasAmount(String gasAmount) {
        this.gasAmount = gasAmount;
    }

    public void setGasAmountType(int gasAmountType) {
        this.gasAmountType = gasAmountType;
    }

    public void setGasCost(String gasCost) {
        this.gasCost = gasCost;
    }

    public void setGasCostType(int gasCostType) {
        this.gasCostType = gasCostType;
    }

    public void setGasPaySlipProof(List<String> gasPaySlipProof) {
        this.gasPaySlipProof = gasPaySlipProof;
    }

    public void setGasPaySlipProofList(List<ProofBean> gasPaySlipProofList) {
        this.gasPaySlipProofList = gasPaySlipProofList;
    }

    public void setGasPaySlipProofType(int gasPaySlipProofType) {
        this.gasPaySlipProofType = gasPaySlipProofType;
    }

    public void setGasPaySlipRemarks(String gasPaySlipRemarks) {
        this.gasPaySlipRemarks = gasPaySlipRemarks;
    }

    public void setLampCondition(int lampCondition) {
        this.lampCondition = lampCondition;
    }

    public void setLampRemark(String lampRemark) {
        this.lampRemark = lampRemark;
    }

    public void setMellAmountPaid(String mellAmountPaid) {
        this.mellAmountPaid = mellAmountPaid;
    }

    public void setMellAmountType(int mellAmountType) {
        this.mellAmountType = mellAmountType;
    }

    public void setMellProof(List<String> mellProof) {
        this.mellProof = mellProof;
    }

    public void setMellProofList(List<ProofBean> mellProofList) {
        this.mellProofList = mellProofList;
    }

    public void setMellProofRemarks(String mellProofRemarks) {
        this.mellProofRemarks = mellProofRemarks;
    }

    public void setMellProofType(int mellProofType) {
        this.mellProofType = mellProofType;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setMileageProof(List<String> mileageProof) {
        this.mileageProof = mileageProof;
    }

    public void setMileageProofList(List<ProofBean> mileageProofList) {
        this.mileageProofList = mileageProofList;
    }

    public void setMileageProofRemarks(String mileageProofRemarks) {
        this.mileageProofRemarks = mileageProofRemarks;
    }

    public void setOilCondition(int oilCondition) {
        this.oilCondition = oilCondition;
    }

    public void setOilRemark(String oilRemark) {
        this.oilRemark = oilRemark;
    }

    public void setParkingAmountPaid(String parkingAmountPaid) {
        this.parkingAmountPaid = parkingAmountPaid;
    }

    public void setParkingAmountType(int parkingAmountType) {
        this.parkingAmountType = parkingAmountType;
    }

    public void setParkingCostProof(ReportProofListBean parkingCostProof) {
        this.parkingCostProof = parkingCostProof;
    }

    public void setParkingCostType(int parkingCostType) {
        this.parkingCostType = parkingCostType;
    }

    public void setParkingProof(List<String> parkingProof) {
        this.parkingProof = parkingProof;
    }

    public void setParkingProofList(List<ProofBean> parkingProofList) {
        this.parkingProofList = parkingProofList;
    }

    public void setParkingProofRemarks(String parkingProofRemarks) {
        this.parkingProofRemarks = parkingProofRemarks;
    }

    public void setParkingProofType(int parkingProofType) {
        this.parkingProofType = parkingProofType;
    }

    public void setRadiatorCondition(int radiatorCondition) {
        this.radiatorCondition = radiatorCondition;
    }

    public void setRadiatorRemark(String radiatorRemark) {
        this.radiatorRemark = radiatorRemark;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSafetyTools.
     */
    public void setSafetyTools(List<Integer> safetyTools) {
        this.safetyTools = safetyTools;
    }

    public void setSafetyToolsRemark(String safetyToolsRemark) {
        this.safetyToolsRemark = safetyToolsRemark;
    }

    public void setSafetyToolsType(int safetyToolsType) {
        this.safetyToolsType = safetyToolsType;
    }

    public void setSailingCostProof(ReportProofListBean sailingCostProof) {
        this.sailingCostProof = sailingCostProof;
    }

    public void setSailingCostType(int sailingCostType) {
        this.sailingCostType = sailingCostType;
    }

    public void setTireCondition(int tireCondition) {
        this.tireCondition = tireCondition;
    }

    public void setTireRemark(String tireRemark) {
        this.tireRemark = tireRemark;
    }

    public void setTollAmountPaid(String tollAmountPaid) {
        this.tollAmountPaid = tollAmountPaid;
    }

    public void setTollAmountType(int tollAmountType) {
        this.tollAmountType = tollAmountType;
    }

    public void setTollProof(List<String> tollProof) {
        this.tollProof = tollProof;
    }

    public void setTollProofList(List<ProofBean> tollProofList) {
        this.tollProofList = tollProofList;
    }

    public void setTollProofRemarks(String tollProofRemarks) {
        this.tollProofRemarks = tollProofRemarks;
    }

    public void setTollProofType(int tollProofType) {
        this.tollProofType = tollProofType;
    }

    public void setVehicleInspection(int vehicleInspection) {
        this.vehicleInspection = vehicleInspection;
    }

    /**
     * One proof photo, serialized with the outer bean. It pairs the photo's URL with its shooting
     * time as a long, which stays 0 when shooting_time is missing from the JSON.
     */
    public static class ProofBean implements Serializable{
        @SerializedName("shooting_time")
        public long shootTime;
        @SerializedName("url")
        public String url;

        /**
         * The empty constructor lets Gson and callers create an instance and fill both fields
         * later through the setters.
         */
        public ProofBean() {
        }

        /**
         * Builds a proof directly from a URL and a shooting time, with no checks on either value.
         */
        public ProofBean(String url, long shootTime) {
            this.url = url;
            this.shootTime = shootTime;
        }

        public long getShootTime() {
            return shootTime;
        }

        /**
         * Never returns null: a missing url gives "", so callers can use the result in string
         * operations without a null check.
         */
        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setShootTime(long shootTime) {
            this.shootTime = shootTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Prints the raw url field, so a missing URL shows as null here even though getUrl would
         * give "". For example, new ProofBean(null, 5) prints as ProofBean{url='null',
         * shootTime=5}.
         */
        @Override
        public String toString() {
            return "ProofBean{" +
                    "url='" + url + '\'' +
                    ", shootTime=" + shootTime +
                    '}';
        }
    }
}
