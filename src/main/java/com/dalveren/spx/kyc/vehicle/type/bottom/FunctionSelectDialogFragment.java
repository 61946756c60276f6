/*
 * Shows a bottom sheet for choosing between delivery (type 0) and pickup (type 2) and reports the
 * choice through OnFunctionSelectListener. newInstance stores the current choice and a support
 * flag in the arguments, and onCreate copies them into selectedType and supportType. init then
 * greys the title of an unsupported option, draws the check marks with refreshViews and wires the
 * taps. A tap on a supported option goes through selectType, which closes the sheet and calls the
 * listener. Each method first asks PatchProxy whether a patch takes the call, and skips its own
 * body when isSupported is true.
 */
package com.dalveren.spx.kyc.vehicle.type.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.kyc.databinding.KycVehicleFunctionDialogBinding;
import com.dalveren.spx.kyc.ColorRes2;
import com.dalveren.spx.kyc.ResourceIds;

public class FunctionSelectDialogFragment extends BottomSheetDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public KycVehicleFunctionDialogBinding binding;
    public OnFunctionSelectListener listener;
    /**
     * Starts at -1, so no mark shows until a type is read or chosen; 2 marks pickup and 0 marks
     * delivery.
     */
    public int selectedType = -1;
    /**
     * A value of 1 blocks pickup and 2 blocks delivery; any other value, including the default 3,
     * leaves both options open.
     */
    public int supportType = 3;

    /**
     * Both values go into the arguments under "select_type" and "support_type", which are the keys
     * onCreate reads back.
     */
    public static FunctionSelectDialogFragment newInstance(int selectedType, int supportType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(selectedType), new Integer(supportType)}, (Object) null, changeQuickRedirect, true, 1177, new Class[]{Integer.TYPE, Integer.TYPE}, FunctionSelectDialogFragment.class);
        if (result.isSupported) {
            return (FunctionSelectDialogFragment) result.result;
        }
        FunctionSelectDialogFragment fragment = new FunctionSelectDialogFragment();
        Bundle args = new Bundle();
        args.putInt("support_type", supportType);
        args.putInt("select_type", selectedType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same order as the plate picker: redraw only on a change, then dismiss, then always call the
     * listener with the tapped type, even if it was already selected.
     */
    public final void selectType(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1184, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.selectedType != type) {
                this.selectedType = type;
                refreshViews();
            }
            dismiss();
            OnFunctionSelectListener onFunctionSelectListener = this.listener;
            if (onFunctionSelectListener != null) {
                onFunctionSelectListener.onTypeSelected(type);
            }
        }
    }

    public void setListener(OnFunctionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1178, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            try {
                Bundle args = getArguments();
                if (args != null) {
                    // If there are no arguments, both fields keep their defaults of -1 and 3; any
                    // exception while reading them is logged and leaves the same defaults.
                    this.selectedType = args.getInt("select_type", -1);
                    this.supportType = args.getInt("support_type", 3);
                }
            } catch (Exception e) {
                Logger2.error("FunctionSelectBottomDialog", "Failed to get args", e);
            }
            // Style 0 is DialogFragment.STYLE_NORMAL, using the theme with rounded top corners.
            setStyle(0, ResourceIds.bottomSheetTopRadius12Style);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1179, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The binding stays set until onDestroyView, and init and refreshViews need it to be
        // non-null.
        this.binding = KycVehicleFunctionDialogBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1180, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            init();
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1182, new Class[0], Void.TYPE).isSupported) {
            // Cleared so the views can be freed; nothing may touch the binding after this.
            this.binding = null;
            super.onDestroyView();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1181, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            // Finds the sheet container by the Material library's design_bottom_sheet id, and does
            // nothing when the dialog or view is missing.
            View bottomSheet = getDialog() == null ? null : getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // State 3 is BottomSheetBehavior.STATE_EXPANDED; together with skipCollapsed the
                // sheet opens fully and skips the half-open stop.
                behavior.setSkipCollapsed(true);
                behavior.setState(3);
            }
        }
    }

    public final void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1183, new Class[0], Void.TYPE).isSupported) {
            // Grey out the option that is not supported
            this.binding.tvDeliveryTitle.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), this.supportType == 2 ? ColorRes2.color_97A0AD : ColorRes2.color_172B48));
            this.binding.tvPickupTitle.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), this.supportType == 1 ? ColorRes2.color_97A0AD : ColorRes2.color_172B48));
            // Draws the starting marks before the listeners are attached, so the first view
            // matches selectedType from the arguments.
            refreshViews();
            // Closing here leaves selectedType unchanged and does not call the listener.
            this.binding.ivClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, FunctionSelectDialogFragment.this, changeQuickRedirect, false, 1192, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (FunctionSelectDialogFragment.this.getDialog() != null) {
                            FunctionSelectDialogFragment.this.getDialog().dismiss();
                        }
                    }
                }
            });
            // The pickup title and both pickup content lines select type 2 unless supportType is
            // 1; in that case the tap does nothing and the sheet stays open.
            this.binding.tvPickupTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, FunctionSelectDialogFragment.this, changeQuickRedirect, false, 1191, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (FunctionSelectDialogFragment.this.supportType != 1) {
                            FunctionSelectDialogFragment.this.selectType(2);
                        }
                    }
                }
            });
            this.binding.tvPickupContent1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, FunctionSelectDialogFragment.this, changeQuickRedirect, false, 1190, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (FunctionSelectDialogFragment.this.supportType != 1) {
                            FunctionSelectDialogFragment.this.selectType(2);
                        }
                    }
                }
            });
            this.binding.tvPickupContent2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, FunctionSelectDialogFragment.this, changeQuickRedirect, false, 1189, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (FunctionSelectDialogFragment.this.supportType != 1) {
                            FunctionSelectDialogFragment.this.selectType(2);
                        }
                    }
                }
            });
            // The delivery title and both delivery content lines select type 0 unless supportType
            // is 2, which makes these taps do nothing.
            this.binding.tvDeliveryTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, FunctionSelectDialogFragment.this, changeQuickRedirect, false, 1188, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (FunctionSelectDialogFragment.this.supportType != 2) {
                            FunctionSelectDialogFragment.this.selectType(0);
                        }
                    }
                }
            });
            this.binding.tvDeliveryContent1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, FunctionSelectDialogFragment.this, changeQuickRedirect, false, 1187, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (FunctionSelectDialogFragment.this.supportType != 2) {
                            FunctionSelectDialogFragment.this.selectType(0);
                        }
                    }
                }
            });
            this.binding.tvDeliveryContent2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, FunctionSelectDialogFragment.this, changeQuickRedirect, false, 1186, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (FunctionSelectDialogFragment.this.supportType != 2) {
                            FunctionSelectDialogFragment.this.selectType(0);
                        }
                    }
                }
            });
        }
    }

    public final void refreshViews() {
        int visibility = View.VISIBLE;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1185, new Class[0], Void.TYPE).isSupported) {
            // A selectedType of -1, or any value other than 0 or 2, hides both icons.
            this.binding.ivPickupSelect.setVisibility(this.selectedType == 2 ? View.VISIBLE : View.GONE);
            View imageView = this.binding.ivDeliverySelect;
            // For example, selectedType 0 shows the delivery mark and hides the pickup one, and
            // selectedType 2 does the reverse.
            if (this.selectedType != 0) {
                visibility = View.GONE;
            }
            imageView.setVisibility(visibility);
        }
    }

    /**
     * Gets 0 for delivery or 2 for pickup, and never gets a type that supportType blocks.
     */
    public interface OnFunctionSelectListener {
        void onTypeSelected(int type);
    }
}
