/*
 * Shows the details of one drive report that arrives in the intent as a Serializable
 * DriveReportBean. start stores the bean under key_drive_report_bean, and onCreate reads it back
 * from the same key. If the bean is missing, onCreate shows a toast and closes. Otherwise it fills
 * a RecyclerView from a flat list of display entities. buildDisplayList fills that list through
 * DriveReportDetailBuilder in a fixed order. The parking section is added only outside variant C,
 * and the cost-proof section only in variant C.
 */
package com.dalveren.spx.home.ui.activity.drivereport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailDisplayEntity;
import com.dalveren.spx.home.databinding.HomeActivityDriveReportDetailBinding;
import com.dalveren.spx.home.ui.adapter.drivereport.DriveReportDetailAdapter;
import com.dalveren.spx.home.utils.DriveReportDetailBuilder;

import java.util.ArrayList;
import java.util.List;

public class DriveReportDetailActivity extends BaseViewBindingActivity<HomeActivityDriveReportDetailBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static entry point that opens the screen for one report. The key used here must match the
     * one read in onCreate.
     */
    public static void start(Context context, DriveReportBean bean) {
        if (PatchProxy.proxy(new Object[]{context, bean}, null, changeQuickRedirect, true, 19944, new Class[]{Context.class, DriveReportBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, DriveReportDetailActivity.class);
        intent.putExtra("key_drive_report_bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19945, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Null when the extra is absent, which leads to the toast and finish below.
        DriveReportBean reportBean = (DriveReportBean) getIntent().getSerializableExtra("key_drive_report_bean");
        if (reportBean == null) {
            ToastUtils.showShortToast(HomeStringIds.internal_error);
            finish();
            // createEnd is also called on this early exit, so the createBegin above is still
            // matched before returning.
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // The list is built once here and given to the adapter at construction.
        List<ReportDetailDisplayEntity> displayList = buildDisplayList(reportBean);
        DriveReportDetailAdapter adapter = new DriveReportDetailAdapter(displayList);
        getViewBinding().recyclerView.setAdapter(adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    public final List<ReportDetailDisplayEntity> buildDisplayList(@NonNull DriveReportBean reportBean) {
        // A patch supplies its own list through result.result in place of the build below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reportBean}, this, changeQuickRedirect, false, 19946, new Class[]{DriveReportBean.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Each builder call receives this list and the bean, and the call order sets the order of
        // their additions. The remark, adjust amount and upload-time header come first, then the
        // sections.
        ArrayList<ReportDetailDisplayEntity> displayList = new ArrayList<>();

        DriveReportDetailBuilder.addApprovalRemark(displayList, reportBean);
        DriveReportDetailBuilder.addOpsAdjustAmount(displayList, reportBean);
        DriveReportDetailBuilder.addUploadTimeHeader(displayList, reportBean);

        DriveReportDetailBuilder.addTripSection(displayList, reportBean);
        DriveReportDetailBuilder.addVehicleConditionSection(displayList, reportBean);
        DriveReportDetailBuilder.addMileageSection(displayList, reportBean);
        // Parking is included only when the app is not variant C.
        if (!AppEnvironment.isVariantC()) {
            DriveReportDetailBuilder.addParkingSection(displayList, reportBean);
        }
        DriveReportDetailBuilder.addTollSection(displayList, reportBean);
        DriveReportDetailBuilder.addMellSection(displayList, reportBean);
        // Cost proof is the variant C counterpart and is added after the toll and Mell sections.
        if (AppEnvironment.isVariantC()) {
            DriveReportDetailBuilder.addCostProofSection(displayList, reportBean);
        }
        DriveReportDetailBuilder.addAdditionalRemarksSection(displayList, reportBean);

        return displayList;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The begin and end calls wrap super, as in onCreate, onRestart and onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
