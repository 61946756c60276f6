/*
 * Shows the on-hold reasons passed in through the fragment arguments as a list in which each row
 * can collect a remark and/or photos, depending on that reason's remark and photo options.
 * newInstance stores the list as a Serializable argument, and onCreate reads it back. initView
 * then builds the adapter. Edits in a row are written straight into that row's
 * PickupOnHoldReasonInfo, which is also an element of adapter.data. A remark or photo listener
 * then calls syncToViewModel, which copies the whole list into the activity-scoped
 * ProofUploadViewModel and recomputes its onHoldInfoEnabled flag.
 */
package com.dalveren.spx.pickup.ui.fragment.proof

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.android.picturepicker.api.ImageSelectionCallback
import com.dalveren.android.picturepicker.utils.ImageCompressUtils
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.config.OnHoldReasonItem
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean
import com.dalveren.spx.base.bean.sync.PickupOnHoldInfo
import com.dalveren.spx.base.helper.ImagePickerHelper
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.base.utils.LanguageUtils
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.capture.CustomCaptureConfig
import com.dalveren.spx.pickup.PickupStringIds
import com.dalveren.spx.pickup.bean.PickupOnHoldReasonInfo
import com.dalveren.spx.pickup.bean.PickupOnHoldReasonList
import com.dalveren.spx.pickup.databinding.FragmentPickupPoohUploadBinding
import com.dalveren.spx.pickup.databinding.ItemPickupPoohRemarkBinding
import com.dalveren.spx.pickup.ui.activity.ProofUploadViewModel
import java.util.ArrayList
import java.util.Collections

class PoohUploadFragment : BaseViewBindingFragment<FragmentPickupPoohUploadBinding>() {

    /**
     * Assigned in onCreate. Reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnHoldReasonList: PickupOnHoldReasonList
    /**
     * Scoped to the host activity, so the on-hold list and flag written here are seen by anything
     * else that reads the same ProofUploadViewModel from that activity.
     */
    private val viewModel by activityViewModels<ProofUploadViewModel>()

    /**
     * Raised by the adapter after any row's photo set changes. The fragment uses it only to
     * trigger a full resync, not to inspect the arguments.
     */
    interface ImagesChangeListener {
        fun onImagesChanged(
            selectedImages: List<ShowImagesLayout.ImageInfo>?,
            images: List<ShowImagesLayout.ImageInfo>?,
            changeType: Int
        )
    }

    interface RefreshListener {
        fun onRefresh()
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null argument gives an empty list. The recycler then shows no rows, and the
        // first sync pushes an empty list with onHoldInfoEnabled true, because allReasonsEnabled
        // returns true for no items.
        mOnHoldReasonList =
            (arguments?.getSerializable(KEY_POOH_REASON_LIST) as PickupOnHoldReasonList?)
                ?: PickupOnHoldReasonList(Collections.emptyList())
    }

    /**
     * Template for photo callbacks. onSelectionChanged converts the new selection into photos,
     * refreshes the picker layout through ImagePickerHelper, and only then calls the subclass hook
     * onPhotosChanged, so the hook can read the freshly built photos list.
     */
    internal abstract class BaseImageListener(
        protected val mImagesLayout: ShowImagesLayout,
        protected val photoFromConfig: Int
    ) : ImageSelectionCallback {
        protected val logTag = "PoohImageListener"
        protected var photos: MutableList<ExtraPhotoInfoBean> = ArrayList()

        override fun onSelectionChanged(
            selectedImages: MutableList<ShowImagesLayout.ImageInfo>?,
            images: MutableList<ShowImagesLayout.ImageInfo>?,
            changeType: Int
        ) {
            val config = photoFromConfig
            // 检查是否有图片压缩/转换失败
            val hasFailedCompressions = (images == null || images.isEmpty()) && changeType != 0
            if (hasFailedCompressions) {
                ToastUtils.showShortToast(PickupStringIds.album_compress_error_toast_tip)
            }
            // Must run before the two helper calls, because both read the photos field that this
            // call rebuilds.
            savePhotos(selectedImages, changeType)
            ImagePickerHelper.updateWholeInfoAttrInfo(
                config,
                selectedImages,
                photos,
                mImagesLayout,
            )
            ImagePickerHelper.updatePickerLayoutAttrInfo(
                config,
                mImagesLayout,
                photos,
            )
            onPhotosChanged(selectedImages, images, changeType)
        }

        protected abstract fun onPhotosChanged(
            selectedImages: List<ShowImagesLayout.ImageInfo>?,
            images: List<ShowImagesLayout.ImageInfo>?,
            changeType: Int
        )

        /**
         * Replaces the field with a new list on every call instead of appending, so it always
         * mirrors the latest selection. A null list gives an empty one, and null entries are
         * skipped. The parameter shadows the field, so this.photos is the field.
         */
        fun savePhotos(photos: List<ShowImagesLayout.ImageInfo?>?, changeType: Int) {
            this.photos = ArrayList()
            photos?.forEach { photo ->
                photo ?: return@forEach

                val original = ImageCompressUtils.getFilePath(mImagesLayout.context, photo.uri)
                // Fall back to the last known location when the photo's own coordinates are invalid
                val valid = LocationUtils.isValidCoordinate(photo.lat, photo.lng)
                val dataBean = ExtraPhotoInfoBean(
                    original,
                    if (valid) photo.lat else LocationUtils.getLastLatitude(),
                    if (valid) photo.lng else LocationUtils.getLastLongitude(),
                    photo.shootingTime,
                    photo.sortIndex
                )
                Logger2.info(logTag, "onImageChange changeType=$changeType, info: $dataBean")
                this.photos.add(dataBean)
            }
        }

        /**
         * Size and single-item selection events are ignored; only selection changes are acted on.
         */
        override fun onSizeChanged(width: Int, height: Int) {
        }

        override fun onItemSelected(imageInfo: ShowImagesLayout.ImageInfo?) {
        }
    }

    /**
     * The constructor list becomes adapter.data, and rows edit its items in place. That is why the
     * fragment can sync by reading adapter.data after any change.
     */
    class PoohUploadAdapter(onHoldReasonList: MutableList<PickupOnHoldReasonInfo>) :
        BaseViewBindingAdapter<PickupOnHoldReasonInfo, ItemPickupPoohRemarkBinding>(onHoldReasonList) {
        private var imagesChangeListener: ImagesChangeListener? = null
        private var refreshListener: RefreshListener? = null

        override fun convert(
            helper: BaseViewHolder,
            viewBinding: ItemPickupPoohRemarkBinding,
            item: PickupOnHoldReasonInfo?
        ) {
            item ?: return
            // Hidden rows stay in adapter.data. They are still sent to the ViewModel and still
            // count in allReasonsEnabled.
            if (!item.needRemarkProcess()) {
                viewBinding.root.visibility = View.GONE
                return
            }
            viewBinding.root.visibility = View.VISIBLE
            viewBinding.tvOnHoldInfo.text = item.getOnHoldInfo(LanguageUtils.isEnglish())
            val photoRequired = item.onHoldReason.isPhotoRequired
            val remarkRequired = item.onHoldReason.isRemarkRequired
            // This name mark appears only when both photo and remark are required. A reason that
            // needs just one of them relies on that section's own required mark.
            viewBinding.tvNameRequiredMark.visibility =
                if (photoRequired && remarkRequired) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if (item.onHoldReason.remarkOption == REMARK_OPTION_UNUSED) {
                viewBinding.containerRemark.visibility = View.GONE
            } else {
                viewBinding.containerRemark.visibility = View.VISIBLE
                val remark = item.remark
                viewBinding.tvRemarkCount.text =
                    "${remark?.length ?: 0}/$REMARK_MAX_COUNT"
                (viewBinding.etRemark.tag as? TextWatcher)?.let {
                    viewBinding.etRemark.removeTextChangedListener(it)
                }
                viewBinding.etRemark.setText(item.remark)
                viewBinding.etRemark.hint =
                    item.onHoldReason.getRemarkGuide(
                        AppContextHolder.getContext(),
                        LanguageUtils.isEnglish()
                    )
                viewBinding.tvRemarkRequiredMark.visibility =
                    if (remarkRequired) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Writes into the bound item, which is shared with adapter.data, and then
                    // updates the counter. The refresh triggers a full resync, so the ViewModel
                    // sees each keystroke.
                    override fun afterTextChanged(s: Editable?) {
                        item.remark = s?.toString()
                        viewBinding.tvRemarkCount.text = "${s?.length ?: 0}/$REMARK_MAX_COUNT"
                        refreshListener?.onRefresh()
                    }
                }
                viewBinding.etRemark.addTextChangedListener(watcher)
                // Keeping the watcher in the tag is what lets the next bind of this view find and
                // remove it.
                viewBinding.etRemark.tag = watcher
            }
            if (item.onHoldReason.photoOption == PHOTO_OPTION_UNUSED) {
                viewBinding.containerPhoto.visibility = View.GONE
            } else {
                viewBinding.containerPhoto.visibility = View.VISIBLE
                val overallGuide = item.onHoldReason.getPhotoOverAllGuide(
                    AppContextHolder.getContext(),
                    LanguageUtils.isEnglish()
                )
                if (TextUtils.isEmpty(overallGuide)) {
                    viewBinding.tvTakePhotoTip.visibility = View.GONE
                } else {
                    viewBinding.tvTakePhotoTip.visibility = View.VISIBLE
                    viewBinding.tvTakePhotoTip.text = overallGuide
                }
                viewBinding.tvPhotoRequiredMark.visibility = if (photoRequired) View.VISIBLE else View.GONE
                bindPhotoSection(helper, item, viewBinding)
            }
        }

        private fun bindPhotoSection(
            helper: BaseViewHolder,
            item: PickupOnHoldReasonInfo,
            viewBinding: ItemPickupPoohRemarkBinding
        ) {
            val imagesLayout = viewBinding.imagePickerLayout
            // Falls back to 0 when the item has no onHoldReason. The same value drives both
            // ImagePickerHelper updates and the change listener created below.
            val photoFromConfig = item.onHoldReason?.getPhotoFromConfig() ?: 0
            if (item.onHoldReason != null && item.onHoldReason.photoOption == PHOTO_OPTION_UNUSED) {
                imagesLayout.visibility = View.GONE
                return
            }
            viewBinding.tvPhotoCount.text = "${item.photos?.size ?: 0}/$PHOTO_MAX_COUNT"
            imagesLayout.visibility = View.VISIBLE
            val context = helper.itemView.context
            setupPhotoLayout(context, imagesLayout, item.onHoldReason)
            imagesLayout.setMaxItemCount(PHOTO_MAX_COUNT)
            // Clearing the listener first means a listener from this view's previous binding,
            // which holds a different item, cannot receive changes made while this item's stored
            // photos are loaded.
            imagesLayout.setImageChangeListener(null)
            // Turns the stored photos back into picker entries, skipping nulls. photoFrom is
            // carried into sortIndex, which savePhotos later passes back when it builds
            // ExtraPhotoInfoBean.
            val photos = item.photos.mapNotNull { it }.mapTo(ArrayList()) {
                ShowImagesLayout.ImageInfo(it.getImagePath()).apply {
                    isReplace = isReplace
                    sortIndex = it.photoFrom
                    shootingTime = it.shootingTime
                    lng = it.lng
                    lat = it.lat
                }
            }
            imagesLayout.setImages(photos)
            ImagePickerHelper.updatePickerLayoutAttrInfo(photoFromConfig, imagesLayout, item.photos)
            ImagePickerHelper.updateWholeInfoAttrInfo(
                photoFromConfig,
                photos,
                item.photos,
                imagesLayout
            )
            imagesLayout.setImageChangeListener(object :
                BaseImageListener(imagesLayout, photoFromConfig) {
                override fun onPhotosChanged(
                    selectedImages: List<ShowImagesLayout.ImageInfo>?,
                    images: List<ShowImagesLayout.ImageInfo>?,
                    changeType: Int
                ) {
                    // The item's photos are replaced only when a selection list arrives. On a null
                    // selection the counter below keeps showing the previous list's size.
                    selectedImages?.let {
                        item.photos = this.photos
                    }
                    viewBinding.tvPhotoCount.text = "${item.photos?.size ?: 0}/$PHOTO_MAX_COUNT"
                    imagesChangeListener?.onImagesChanged(selectedImages, images, changeType)
                }
            })
        }

        private fun setupPhotoLayout(
            context: Context,
            imagesLayout: ShowImagesLayout,
            item: OnHoldReasonItem
        ) {
            // Without custom capture support, the capture type is set to 0, and the required count
            // and guideline are left unset.
            if (!CustomCaptureConfig.instance.isCustomCaptureSupported()) {
                imagesLayout.setCaptureType(0)
                return
            }
            imagesLayout.setRequiredImgCount(item.mandatoryPhotoCount)
            imagesLayout.setGuideline(item.getPhotoGuide(context, LanguageUtils.isEnglish()))
        }

        fun setImagesChangeListener(listener: ImagesChangeListener) {
            this.imagesChangeListener = listener
        }

        fun setRefreshListener(listener: RefreshListener) {
            this.refreshListener = listener
        }
    }

    private fun initRecyclerView() {
        val reasonList = mOnHoldReasonList.list
        val adapter = PoohUploadAdapter(reasonList)
        // Both listeners resync from adapter.data, the same list objects the rows edit, so each
        // remark or photo change rebuilds the full on-hold list.
        adapter.setRefreshListener(object : RefreshListener {
            override fun onRefresh() {
                syncToViewModel(adapter.data)
            }
        })
        adapter.setImagesChangeListener(object : ImagesChangeListener {
            override fun onImagesChanged(
                selectedImages: List<ShowImagesLayout.ImageInfo>?,
                images: List<ShowImagesLayout.ImageInfo>?,
                changeType: Int
            ) {
                syncToViewModel(adapter.data)
            }
        })
        val binding = createBinding()
        binding.rvReason.adapter = adapter
        // The initial sync lets the ViewModel hold the starting list and enabled flag before the
        // user edits anything.
        syncToViewModel(adapter.data)
    }

    /**
     * True only when every item's enable() is true. An empty list therefore yields true.
     */
    private fun allReasonsEnabled(reasonList: List<PickupOnHoldReasonInfo>): Boolean {
        for (info in reasonList) {
            if (!info.enable()) {
                return false
            }
        }
        return true
    }

    /**
     * Builds a fresh PickupOnHoldInfo list from each reason's code, photos and remark, including
     * rows hidden by needRemarkProcess. The flag is then set from the same list, so with three
     * reasons and one not enabled, onHoldInfoEnabled becomes false.
     */
    private fun syncToViewModel(reasonList: List<PickupOnHoldReasonInfo>) {
        val onHoldList = reasonList.mapTo(ArrayList()) { info ->
            PickupOnHoldInfo(info.reasonCode, info.photos, info.remark)
        }
        viewModel.updateOnHoldList(onHoldList)

        val pickupBtnEnabled = allReasonsEnabled(reasonList)
        viewModel.onHoldInfoEnabled = pickupBtnEnabled
    }

    companion object {
        private const val KEY_POOH_REASON_LIST = "key_pooh_reason_list"
        private const val REMARK_OPTION_UNUSED = 0
        private const val PHOTO_OPTION_UNUSED = 0
        /**
         * Used here only in the counter text, for example "37/100". This code does not itself
         * enforce the limit on input length.
         */
        private const val REMARK_MAX_COUNT = 100
        /**
         * Passed to the picker as its item limit and shown in the counter, for example "2/3".
         */
        private const val PHOTO_MAX_COUNT = 3

        @JvmStatic
        fun newInstance(onHoldReasonList: PickupOnHoldReasonList): Fragment {
            val fragment = PoohUploadFragment()
            val args = Bundle()
            args.putSerializable(KEY_POOH_REASON_LIST, onHoldReasonList)
            fragment.arguments = args
            return fragment
        }
    }
}
