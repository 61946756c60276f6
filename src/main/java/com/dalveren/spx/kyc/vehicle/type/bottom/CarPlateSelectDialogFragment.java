/*
 * Shows a bottom sheet that lets the user pick one of two plate types, 1 for the gray plate and 2
 * for the red plate, and reports the choice through OnCarPlateSelectListener. newInstance puts the
 * starting type into the fragment arguments, and onCreate reads it back into selectedType.
 * onCreateView inflates the binding, onViewCreated then runs init to wire the taps, and
 * refreshViews shows the check mark for the current type. Each method first asks PatchProxy
 * whether a patch takes the call, and skips its own body when isSupported is true.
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
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.kyc.databinding.KycCarPlateDialogBinding;
import com.dalveren.spx.kyc.ResourceIds;

public class CarPlateSelectDialogFragment extends BottomSheetDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at -1, which matches neither type, so both marks stay hidden; refreshViews shows a
     * mark only for 1 or 2.
     */
    public int selectedType = -1;
    public KycCarPlateDialogBinding binding;
    /**
     * Held only in this field, not in the arguments, and checked for null before each callback.
     */
    public OnCarPlateSelectListener listener;

    /**
     * The type goes into the arguments under "type" rather than a field, so onCreate can read it
     * back whenever the fragment is created.
     */
    public static CarPlateSelectDialogFragment newInstance(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type)}, (Object) null, changeQuickRedirect, true, 1161, new Class[]{Integer.TYPE}, CarPlateSelectDialogFragment.class);
        if (proxyResult.isSupported) {
            return (CarPlateSelectDialogFragment) proxyResult.result;
        }
        CarPlateSelectDialogFragment fragment = new CarPlateSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The mark is redrawn only when the type changes, but the sheet always closes and the listener
     * is always told. For example, if selectedType is 1 and the gray row is tapped, refreshViews
     * is skipped, the sheet closes, and onTypeSelected(1) still fires.
     */
    public final void selectType(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1168, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.selectedType != type) {
                this.selectedType = type;
                refreshViews();
            }
            // The sheet closes before the callback, so the listener runs after the dismiss has
            // been requested.
            dismiss();
            OnCarPlateSelectListener onCarPlateSelectListener = this.listener;
            if (onCarPlateSelectListener != null) {
                onCarPlateSelectListener.onTypeSelected(type);
            }
        }
    }

    public void setListener(OnCarPlateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1162, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            try {
                // If there are no arguments, getArguments() returns null and the call throws; the
                // catch logs it and selectedType keeps its -1.
                this.selectedType = getArguments().getInt("type", -1);
            } catch (Exception e) {
                Logger2.error("CarPlateSelectDialog", "Failed to get args", e);
            }
            // Style 0 is DialogFragment.STYLE_NORMAL, and the second value is the theme for the
            // rounded top corners.
            setStyle(0, ResourceIds.bottomSheetTopRadius12Style);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1163, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The binding stays set until onDestroyView; init and refreshViews rely on it being
        // non-null.
        this.binding = KycCarPlateDialogBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1164, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            // init runs here because it needs the binding created in onCreateView.
            init();
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1166, new Class[0], Void.TYPE).isSupported) {
            // Cleared so the fragment holds no views after they are destroyed; after this, init
            // and refreshViews would hit a null binding.
            this.binding = null;
            super.onDestroyView();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1165, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            // The sheet container is looked up by the Material library's design_bottom_sheet id;
            // without a dialog there is nothing to adjust.
            View bottomSheet = getDialog() == null ? null : getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // With skipCollapsed set and state 3 (BottomSheetBehavior.STATE_EXPANDED), the
                // sheet opens fully and skips the collapsed stop when dragged down.
                behavior.setSkipCollapsed(true);
                behavior.setState(3);
            }
        }
    }

    public final void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1167, new Class[0], Void.TYPE).isSupported) {
            // The close icon only dismisses the dialog; selectedType stays as it was and the
            // listener is not called.
            this.binding.closeIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, CarPlateSelectDialogFragment.this, changeQuickRedirect, false, 1176, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (CarPlateSelectDialogFragment.this.getDialog() != null) {
                            CarPlateSelectDialogFragment.this.getDialog().dismiss();
                        }
                    }
                }
            });
            // The gray plate's content, title and mark all select type 1, and the red plate's
            // content, title and mark type 2, so a tap anywhere on a row counts.
            this.binding.grayPlateContent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, CarPlateSelectDialogFragment.this, changeQuickRedirect, false, 1175, new Class[]{View.class}, Void.TYPE).isSupported) {
                        CarPlateSelectDialogFragment.this.selectType(1);
                    }
                }
            });
            this.binding.grayPlateTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, CarPlateSelectDialogFragment.this, changeQuickRedirect, false, 1174, new Class[]{View.class}, Void.TYPE).isSupported) {
                        CarPlateSelectDialogFragment.this.selectType(1);
                    }
                }
            });
            this.binding.grayPlateSelectIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, CarPlateSelectDialogFragment.this, changeQuickRedirect, false, 1173, new Class[]{View.class}, Void.TYPE).isSupported) {
                        CarPlateSelectDialogFragment.this.selectType(1);
                    }
                }
            });
            this.binding.redPlateContent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, CarPlateSelectDialogFragment.this, changeQuickRedirect, false, 1172, new Class[]{View.class}, Void.TYPE).isSupported) {
                        CarPlateSelectDialogFragment.this.selectType(2);
                    }
                }
            });
            this.binding.redPlateTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, CarPlateSelectDialogFragment.this, changeQuickRedirect, false, 1171, new Class[]{View.class}, Void.TYPE).isSupported) {
                        CarPlateSelectDialogFragment.this.selectType(2);
                    }
                }
            });
            // the red plate's mark (refreshViews shows redPlateIcon for type 2); it stood on the gray mark, so a tap on
            // the gray plate's mark chose red
            this.binding.redPlateIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, CarPlateSelectDialogFragment.this, changeQuickRedirect, false, 1170, new Class[]{View.class}, Void.TYPE).isSupported) {
                        CarPlateSelectDialogFragment.this.selectType(2);
                    }
                }
            });
            // Draws the starting mark from the type read in onCreate, before any tap.
            refreshViews();
        }
    }

    public final void refreshViews() {
        int visibility = View.VISIBLE;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1169, new Class[0], Void.TYPE).isSupported) {
            // Only the icon matching selectedType shows.
            this.binding.grayPlateSelectIcon.setVisibility(this.selectedType == 1 ? View.VISIBLE : View.GONE);
            View imageView = this.binding.redPlateIcon;
            // For example, selectedType 2 hides the gray mark and shows the red one, while -1
            // hides both.
            if (this.selectedType != 2) {
                visibility = View.GONE;
            }
            imageView.setVisibility(visibility);
        }
    }

    /**
     * Gets 1 from the gray row or 2 from the red row, even when that type was already selected.
     */
    public interface OnCarPlateSelectListener {
        void onTypeSelected(int type);
    }
}
