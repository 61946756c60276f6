/*
 * Lets the user pick one vehicle type from a list passed in by the caller and enter a vehicle
 * number, then hands both back to the calling activity. start() packs the list, the current number
 * and the current type into the intent. onCreate() unpacks them, preselects the matching type in a
 * three-column grid, and keeps the confirm button enabled only while the number is non-empty and a
 * type is checked. Confirming returns the checked type and the entered text as extras and closes
 * the screen.
 */
package com.dalveren.spx.transport.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.transport.bean.VehicleTypeBean;
import com.dalveren.spx.transport.databinding.LhActivityVehicleInformationBinding;
import com.dalveren.spx.transport.ui.adapter.SingleVehicleTypeAdapter;

import java.util.ArrayList;

public class VehicleInformationActivity
    extends BaseViewBindingActivity<LhActivityVehicleInformationBinding> {

    public ArrayList<VehicleTypeBean> vehicleTypeList;
    public String vehicleNumber;
    public VehicleTypeBean selectedVehicleType;
    public SingleVehicleTypeAdapter adapter;

    /**
     * The result comes back through startActivityForResult with the given requestCode. The three
     * extra keys used here are the same ones onCreate reads and the confirm handler writes back.
     */
    public static void start(Activity activity, ArrayList<VehicleTypeBean> vehicleTypeList,
        String vehicleNumber, VehicleTypeBean selectedVehicleType, int requestCode) {
        Intent intent = new Intent(activity, VehicleInformationActivity.class);
        intent.putParcelableArrayListExtra("key_vehicle_type_list", vehicleTypeList);
        intent.putExtra("key_vehicle_number", vehicleNumber);
        intent.putExtra("key_vehicle_type", selectedVehicleType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            vehicleTypeList = getIntent().getParcelableArrayListExtra("key_vehicle_type_list");
            vehicleNumber = getIntent().getStringExtra("key_vehicle_number");
            selectedVehicleType = getIntent().getParcelableExtra("key_vehicle_type");
        }

        // The text is set before the watcher is registered, so this initial fill does not call
        // updateConfirmButton while the adapter is still null.
        if (!TextUtils.isEmpty(vehicleNumber)) {
            getBinding().etVehicleNumber.setText(vehicleNumber);
        }

        getBinding().etVehicleNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });

        // Stays -1 when no type was passed in or no entry in the list has the same id, so the grid
        // opens with nothing checked; a selected type whose id matches the third entry gives 2.
        int selectedIndex = -1;
        if (selectedVehicleType != null) {
            for (int i = 0; i < vehicleTypeList.size(); i++) {
                if (selectedVehicleType.getVehicleTypeId() ==
                    vehicleTypeList.get(i).getVehicleTypeId()) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        adapter = new SingleVehicleTypeAdapter(vehicleTypeList, selectedIndex);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Checking a different cell re-evaluates the button the same way an edit to the number
        // does.
        adapter.setOnCheckedChangeListener((currentVehicleType, index) -> updateConfirmButton());

        getBinding().tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("key_vehicle_type", adapter.getCheckedModel());
                data.putExtra("key_vehicle_number", getBinding().etVehicleNumber.getText().toString());
                // The result is RESULT_CANCELED, so the caller has to read the extras rather than
                // test for RESULT_OK.
                setResult(RESULT_CANCELED, data);
                finish();
            }
        });

        // Sets the starting state once the adapter exists; for example, a prefilled number with no
        // matching type leaves confirm disabled.
        updateConfirmButton();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Both conditions must hold: a non-empty number field and a checked type in the adapter. It
     * reads the adapter, so it must not run before onCreate assigns it.
     */
    public final void updateConfirmButton() {
        boolean enabled;
        enabled = !TextUtils.isEmpty(getBinding().etVehicleNumber.getText()) && adapter.getCheckedModel() != null;
        getBinding().tvConfirm.setEnabled(enabled);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
