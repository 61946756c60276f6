/*
 * Shows a full-height bottom sheet that lists vehicle types with a checkbox each, and hands the
 * chosen one back through Callback. newInstance packs the current selection and the list into
 * arguments, onCreate reads them into selectedVehicle and vehicleTypes, and onViewCreated builds
 * the list with VehicleTypeAdapter. Row clicks update the adapter's own selection copy and,
 * through the adapter's callback, the fragment's selectedVehicle, which enables the confirm
 * button. Confirm passes selectedVehicle to the Callback given to setCallback and dismisses; the
 * close icon only dismisses. Every method first lets PatchProxy substitute a patched body.
 */
package com.dalveren.spx.kyc.vehicle.type.bottom

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.common.widget.CusCheckBox
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.ResourceIds
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.bean.VehicleTypeInfo
import com.dalveren.spx.kyc.databinding.KycVechicleSelectDialogBinding
import java.util.ArrayList

class VehicleTypeSelectDialogFragment : BottomSheetDialogFragment() {
    /**
     * Starts as the selection passed to newInstance, which may be null, and changes on each row
     * click. The confirm button is enabled exactly while it is non-null.
     */
    private var selectedVehicle: VehicleTypeInfo? = null
    /**
     * Replaced by the list from arguments. It stays empty when the arguments are missing or
     * unreadable, which shows an empty list.
     */
    private var vehicleTypes: List<VehicleTypeInfo> = ArrayList()
    /**
     * Not stored in arguments, so it has to be set with setCallback on each instance. While it is
     * null, confirm neither reports a choice nor dismisses.
     */
    private var callback: Callback? = null
    /**
     * Assigned in onCreateView. setupViews and updateConfirmEnabled read it, so they only work
     * after the view is inflated.
     */
    private lateinit var binding: KycVechicleSelectDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 2155, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // If unparcelling throws, the error is logged and the defaults remain: no selection and an
        // empty list.
        try {
            arguments?.let {
                selectedVehicle = it.getParcelable("select_id")
                it.getParcelableArrayList<VehicleTypeInfo>("data")?.let { list -> vehicleTypes = list }
            }
        } catch (e: Exception) {
            Logger2.error("VehicleTypeSelectDialog", "Failed to get args", e)
        }
        // setStyle runs in onCreate, before the dialog is built, so the rounded bottom-sheet style
        // applies to it.
        setStyle(STYLE_NORMAL, ResourceIds.bottomSheetTopRadius12Style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2156, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as View
        }
        binding = KycVechicleSelectDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2158, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        super.onStart()
        // Each lookup returns early when it finds nothing. Without a dialog or its sheet view,
        // nothing changes. Without an activity, the sheet is still expanded and locked but keeps
        // its default height.
        val dialog = dialog ?: return
        // design_bottom_sheet is the Material container view to which BottomSheetBehavior is
        // attached.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // With collapse skipped and dragging off, the sheet opens fully expanded and cannot be
        // swiped down. In this class it closes through the close icon or confirm.
        behavior.skipCollapsed = true
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val context = activity ?: return
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The height is the screen height in pixels less 48 dp. For example, on a 2400 px tall
        // display where dpToPx returns 144, the sheet is 2256 px tall, leaving a gap at the top.
        val height = (displayMetrics.heightPixels - ViewUtils.dpToPx(context, 48f))
        bottomSheet.layoutParams.height = height
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 2157, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setCallback(callback: Callback) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 2159, arrayOf<Class<*>>(Callback::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        this.callback = callback
    }

    private fun setupViews() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2160, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // Runs first so the button reflects the selection handed in through newInstance before any
        // click.
        updateConfirmEnabled()
        binding.submitButton.setOnClickListener { onConfirmClicked(it) }
        binding.closeIcon.setOnClickListener { onCloseClicked(it) }
        // The adapter gets its own copy of the initial selection for ticking checkboxes. The
        // lambda keeps the fragment's selectedVehicle in step with it.
        val adapter = VehicleTypeAdapter(selectedVehicle, Callback { this.onVehicleSelected(it) })
        binding.recyclerView.adapter = adapter
        adapter.replaceData(vehicleTypes)
    }

    private fun updateConfirmEnabled() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2161, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        binding.submitButton.isEnabled = selectedVehicle != null
    }

    private fun onVehicleSelected(selectVehicle: VehicleTypeInfo) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(this, selectVehicle), null, changeQuickRedirect, true, 2164, arrayOf<Class<*>>(VehicleTypeSelectDialogFragment::class.java, VehicleTypeInfo::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // The adapter calls this on every row click, including a click on the row already
        // selected, so the button stays enabled.
        selectedVehicle = selectVehicle
        updateConfirmEnabled()
    }

    private fun onCloseClicked(view: View) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2163, arrayOf<Class<*>>(VehicleTypeSelectDialogFragment::class.java, View::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // Only dismisses. The callback is not told, so the caller sees no change.
        dialog?.dismiss()
    }

    private fun onConfirmClicked(view: View) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2162, arrayOf<Class<*>>(VehicleTypeSelectDialogFragment::class.java, View::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // Only closes when someone is listening for the selection
        callback?.let {
            // The non-null assertion relies on the button staying disabled until selectedVehicle
            // is set.
            it.onItemSelected(selectedVehicle!!)
            dismiss()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Icons keyed by the localized vehicle type name
        private val vehicleIconMap = mutableMapOf(
            AppContextHolder.getString(StringResourceIds.vehicle_moto) to KycDrawableRes.ic_vehicle_moto,
            AppContextHolder.getString(StringResourceIds.vehicle_passeio) to KycDrawableRes.ic_vehicle_passeio,
            AppContextHolder.getString(StringResourceIds.vehicle_fiorino) to KycDrawableRes.ic_vehicle_fiorino,
            AppContextHolder.getString(StringResourceIds.vehicle_van) to KycDrawableRes.ic_vehicle_van,
            AppContextHolder.getString(StringResourceIds.vehicle_hr) to KycDrawableRes.ic_vehicle_hr,
            AppContextHolder.getString(StringResourceIds.vehicle_34) to KycDrawableRes.ic_vehicle_34,
            AppContextHolder.getString(StringResourceIds.vehicle_vuc) to KycDrawableRes.ic_vehicle_vuc,
            AppContextHolder.getString(StringResourceIds.vehicle_toco) to KycDrawableRes.ic_vehicle_toco,
            AppContextHolder.getString(StringResourceIds.vehicle_truck) to KycDrawableRes.ic_vehicle_truck,
        )

        /**
         * The keys "select_id" and "data" must match those read in onCreate. selectId may be null,
         * meaning nothing is preselected.
         */
        fun newInstance(selectId: VehicleTypeInfo?, datas: ArrayList<VehicleTypeInfo>): VehicleTypeSelectDialogFragment {
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(selectId, datas), this, changeQuickRedirect, false, 2152, arrayOf<Class<*>>(VehicleTypeInfo::class.java, ArrayList::class.java), VehicleTypeSelectDialogFragment::class.java)
            if (patchRedirectResult.isSupported) {
                return patchRedirectResult.result as VehicleTypeSelectDialogFragment
            }
            val fragment = VehicleTypeSelectDialogFragment()
            val args = Bundle()
            args.putParcelable("select_id", selectId)
            args.putParcelableArrayList("data", datas)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds a selection separate from the fragment's, used only to tick the matching row's
     * checkbox. It registers itself as its own item click listener in init.
     */
    internal class VehicleTypeAdapter(private var selectedVehicle: VehicleTypeInfo?, private val callback: Callback?) :
        BaseQuickAdapter<VehicleTypeInfo, BaseViewHolder>(LayoutRes2.item_vehicle_info), BaseQuickAdapter.OnItemClickListener {
        init {
            this.setOnItemClickListener(this)
        }

        override fun convert(holder: BaseViewHolder, info: VehicleTypeInfo) {
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(holder, info), this, changeQuickRedirect, false, 2153, arrayOf<Class<*>>(BaseViewHolder::class.java, VehicleTypeInfo::class.java), Void.TYPE)
            if (patchRedirectResult.isSupported) {
                return
            }
            holder.setText(ViewIds.tv_name, info.typeName)
            holder.setText(ViewIds.tv_description, info.description)
            // Icons are found by matching the displayed typeName against the localized names in
            // vehicleIconMap. A name with no entry leaves the icon view untouched.
            vehicleIconMap[info.typeName]?.let {
                holder.setImageResource(ViewIds.iv_icon, it)
            }
            val checkBox = holder.getView<CusCheckBox>(ViewIds.checkBox)
            val selected = selectedVehicle
            // The checkbox is set on every bind, true or false, so a recycled row never keeps a
            // stale tick. Rows match by typeId, not by object identity.
            checkBox.isChecked = selected != null && selected.typeId == info.typeId
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(adapter, view, position), this, changeQuickRedirect, false, 2154, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Void.TYPE)
            if (patchRedirectResult.isSupported) {
                return
            }
            val info = getItem(position)
            // getItem yields null for a position outside the data, and then the click is ignored.
            if (info != null) {
                val selected = selectedVehicle
                // With no selection, -1 is compared instead, so any row whose typeId differs from
                // -1 becomes selected.
                val selectedTypeId = if (selected == null) -1L else selected.typeId
                if (info.typeId != selectedTypeId) {
                    selectedVehicle = info
                    // notifyDataSetChanged rebinds every row, clearing the old tick and setting
                    // the new one. A click on the row already selected skips this step but still
                    // reaches the callback.
                    notifyDataSetChanged()
                }
                callback?.onItemSelected(info)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * As a fun interface, it lets the fragment pass a lambda, as setupViews does for the adapter.
     */
    fun interface Callback {
        fun onItemSelected(vehicle: VehicleTypeInfo)
    }
}
