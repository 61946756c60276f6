package com.dalveren.spx.kyc;

/** The styleable ids of KycStepInfoView, read from R. */
public final class KycStyleable {
    public static final int[] KycStepInfoViewStyle = R.styleable.KycStepInfoViewStyle;
    public static final int KycStepInfoViewStyle_kyc_item_desc = R.styleable.KycStepInfoViewStyle_kyc_item_desc;
    public static final int KycStepInfoViewStyle_kyc_item_status = R.styleable.KycStepInfoViewStyle_kyc_item_status;
    public static final int KycStepInfoViewStyle_kyc_item_title = R.styleable.KycStepInfoViewStyle_kyc_item_title;
}
