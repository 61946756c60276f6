package com.dalveren.spx.home.ui.activity.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileInfoBean;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileItemBean;
import com.dalveren.spx.home.databinding.HomeActivityDriverProfileBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.DriverProfileAdapter;
import com.dalveren.spx.home.utils.DriverProfileUtil;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Routed profile screen. The profile is fetched through requestProfile and rendered in
 * bindProfile.
 */
@Route(path = "/home/DriverProfileActivity")
public class DriverProfileActivity extends BaseViewBindingDetailLoadingActivity<DriverProfileInfoBean, HomeActivityDriverProfileBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final DriverProfileAdapter profileAdapter = new DriverProfileAdapter();

    /**
     * The intent carries no extras. The profile is always fetched after launch, never passed in.
     */
    public static void launch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20362, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, DriverProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rows are built in a fixed order, which is the display order, with types 1 to 7, one per
     * field. The adapter receives the profile before the new rows, so the profile is already set
     * when setNewData refreshes the list.
     */
    public final void showProfileItems(DriverProfileInfoBean profileInfo) {
        if (PatchProxy.proxy(new Object[]{profileInfo}, this, changeQuickRedirect, false, 20366, new Class[]{DriverProfileInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<DriverProfileItemBean> items = new ArrayList<>();
        items.add(new DriverProfileItemBean(1, profileInfo.getContractTypeName()));
        items.add(new DriverProfileItemBean(2, profileInfo.getDriverGroupName()));
        items.add(new DriverProfileItemBean(3, DriverProfileUtil.getDriverFunctionNames(this, profileInfo.getDriverFunctionIds())));
        items.add(new DriverProfileItemBean(4, profileInfo.getPassportId()));
        items.add(new DriverProfileItemBean(5, profileInfo.getLicenceNumber()));
        items.add(new DriverProfileItemBean(6, profileInfo.getLicenceTypeName()));
        items.add(new DriverProfileItemBean(7, profileInfo.getVehicleTypeName()));
        profileAdapter.setProfileInfo(profileInfo);
        profileAdapter.setNewData(items);
    }

    @Override
    public void bindProfile(@NonNull DriverProfileInfoBean profile) {
        if (PatchProxy.proxy(new Object[]{profile}, this, changeQuickRedirect, false, 20365, new Class[]{DriverProfileInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar comes from ImageLoaderUtils' current-avatar loader, not from the fetched
        // profile.
        ImageLoaderUtils.loadCurrentAvatar(this, getBinding().ivDriverImage, false);
        getBinding().tvName.setText(profile.getDriverName());
        getBinding().tvContactNumber.setText(profile.getContactNumber());

        showProfileItems(profile);

        // Bank info appears only in wide variants. Otherwise the whole section is hidden and no
        // edit listener is set.
        if (AppEnvironment.isAnyWideVariant()) {
            getBinding().clBankInfo.setVisibility(View.VISIBLE);
            getBinding().tvBankName.setText(profile.getBankName());
            getBinding().tvAccountNumber.setText(profile.getAccountNumber());
            getBinding().tvAccountName.setText(profile.getAccountName());
            // Editing is enabled only when nothing is pending approval and the server allows
            // edits. Pending true makes the button disabled and shows the pending label. Pending
            // false with canEdit false leaves the button disabled and hides the label.
            boolean isEditing = profile.isPendingApproval();
            boolean canEdit = profile.isCanEdit();
            boolean isEnabled = !isEditing && canEdit;
            getBinding().tvPendingReviewTag.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            getBinding().tvEditBankInfo.setEnabled(isEnabled);
            // The listener captures this profile. When bindProfile runs again after a reload, the
            // new listener replaces it and carries the fresh profile.
            getBinding().tvEditBankInfo.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{profile, v}, this, changeQuickRedirect, false, 20368, new Class[]{DriverProfileInfoBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Starts the edit screen with request code 1001, which onActivityResult below
                // matches.
                DriverProfileBankInfoEditActivity.startForResult(this, profile);
            });
        } else {
            getBinding().clBankInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public Single<Result<DriverProfileInfoBean>> requestProfile() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20364, new Class[0], Single.class);
        if (patchProxyResult.isSupported) {
            return (Single) patchProxyResult.result;
        }

        return HomeNetworkManager.getInstance()
                .getDefaultService()
                .getDriverProfile();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20363, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        // The adapter is attached once in onCreate, before any data arrives. showProfileItems only
        // swaps its data.
        getBinding().rvDriverProfile.setAdapter(profileAdapter);

        initLoadingHelper(getBinding().scrollView, null, null);

        ActivityLifecycleManager.createEnd(this);

    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 20367, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request code here must stay equal to the one used in
        // DriverProfileBankInfoEditActivity.startForResult. A cancelled edit, or any result code
        // other than RESULT_OK, leaves the shown profile as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // Bank info was edited successfully, load the profile again
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            reloadData();
        }

    }

}
