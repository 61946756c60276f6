/*
 * Collects proof photos and an optional remark according to a serializable proof rule, and mirrors
 * what the user enters into the activity-scoped ProofUploadViewModel. onCreate reads the rule from
 * the arguments, and initView then shows or hides the remark and photo sections from the rule's
 * options and wires a text watcher and an image-picker callback. Each remark edit or photo change
 * updates the view model and recomputes its submit flag through updateSubmitEnabled. The fragment
 * should be built with newInstance so that the rule is in the arguments before initView reads it.
 */
package com.dalveren.spx.pickup.ui.fragment.proof

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalveren.android.picturepicker.api.ImageSelectionCallback
import com.dalveren.android.picturepicker.utils.ImageCompressUtils
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.R
import com.dalveren.spx.base.bean.config.IProofRule
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean
import com.dalveren.spx.base.helper.ImagePickerHelper
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.base.utils.ImageFileUtil
import com.dalveren.spx.base.utils.LanguageUtils
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.capture.CustomCaptureConfig
import com.dalveren.spx.pickup.databinding.FragmentPickupPopUploadBinding
import com.dalveren.spx.pickup.ui.activity.ProofUploadViewModel
import kotlin.jvm.JvmStatic

class PopUploadFragment : BaseViewBindingFragment<FragmentPickupPopUploadBinding>() {



    /**
     * Stays null when no rule was passed, so every getter falls back to a default: option 2,
     * mandatory count 0 and an empty guide.
     */
    private var proofRule: IProofRule? = null
    /**
     * Set from LanguageUtils.isEnglish() at the start of initView and passed to every guide
     * getter.
     */
    private var useLocalGuide = false
    /**
     * Shared with the host activity; this fragment writes its remark, photo list and
     * photoUploadEnabled.
     */
    private val viewModel : ProofUploadViewModel by activityViewModels()
    //photo list
    private var photoInfoList = ArrayList<ExtraPhotoInfoBean>()


    // 获取动态的photoOption
    fun getPhotoOption(): Int {
        // initView hides the photo section for 0 and treats 1 as required; the default of 2 shows
        // the section.
        return proofRule?.photoOption ?: 2
    }

    fun getPhotoOverallGuide(): String {
        return proofRule?.getPhotoOverAllGuide(AppContextHolder.getContext(), useLocalGuide)?: ""
    }

    /**
     * With a mandatory count of 2, the formatted count string is appended to baseText after a
     * space; with 0, baseText is returned unchanged.
     */
    fun appendMandatoryCount(baseText: String): String {
        return if (getMandatoryPhotoCount() > 0) {
            "$baseText ${AppContextHolder.formatString(R.string.photo_mandatory_count, getMandatoryPhotoCount())}"
        } else {
            baseText
        }
    }

    // 获取动态的remarkOption
    fun getRemarkOption(): Int {
        return proofRule?.remarkOption ?: 2
    }

    // 添加判断两个选项是否都开启的辅助方法
    private fun isBothOptionsEnabled(): Boolean {
        // The title's required mark is shown only when both options equal 1.
        return getRemarkOption() == 1 && getPhotoOption() == 1
    }

    override fun initView() {
        super.initView()

        useLocalGuide = LanguageUtils.isEnglish()

        // With option 0 no text watcher is attached, so viewModel.remark is never set from here.
        if (getRemarkOption() == 0 ) {
            // 隐藏备注布局
            binding.containerRemark.visibility = View.GONE
        } else {
            binding.containerRemark.visibility = View.VISIBLE
            // 显示备注布局
            binding.tvRemarkRequiredMark.visibility = if (getRemarkOption() == 1) View.VISIBLE else View.GONE
            binding.etRemark.hint = getRemarkGuide()

            binding.etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // The counter shows the current length against a fixed 100.
                    binding.tvRemarkCount.text = "${editable?.length ?: 0}/100"
                    viewModel.remark = editable?.toString() ?: ""
                    updateSubmitEnabled()
                }
            })
        }

        // 添加标题必选符号显示逻辑
        binding.tvTitleRequiredMark.visibility = if (isBothOptionsEnabled()) View.VISIBLE else View.GONE

        // Photo 布局必选符号根据 option 决定
        binding.tvPhotoRequiredMark.visibility = if (getPhotoOption() == 1) View.VISIBLE else View.GONE

        // updateSubmitEnabled reads this mark's visibility as the "remark required" flag, so it
        // must stay GONE whenever the remark option is not 1.
        binding.tvRemarkRequiredMark.visibility = if (getRemarkOption() == 1) View.VISIBLE else View.GONE

        // 根据 photoOption 处理
        if (getPhotoOption() == 0) {
            binding.containerPhoto.visibility = View.GONE
        } else {
            // 显示照片布局
            binding.containerPhoto.visibility = View.VISIBLE
            binding.tvPhotoRequiredTitle.text = appendMandatoryCount(AppContextHolder.getString(R.string.photo))
            // Overrides the earlier assignment: in this branch the photo mark depends on the
            // mandatory count, not on the option being 1.
            binding.tvPhotoRequiredMark.visibility = if (getMandatoryPhotoCount() > 0) View.VISIBLE else View.GONE
            val photoOverallGuide = getPhotoOverallGuide()
            if (TextUtils.isEmpty(photoOverallGuide)){
                binding.tvTakePhotoTip.visibility = View.GONE
            }
            else {
                binding.tvTakePhotoTip.visibility = View.VISIBLE
                binding.tvTakePhotoTip.text = photoOverallGuide
            }

            updateSubmitEnabled()
        }

        // 显示照片数量
        binding.tvPhotoCount.text =  "0/${getMaxItemCount()}"

        // Fills the picker layout from photoInfoList, which is still empty at this point, before
        // the change listener is registered.
        loadPhotoConfig()
        binding.imagePickerLayout.setImageChangeListener(object : ImageSelectionCallback {

            override fun onSizeChanged(newSize: Int, oldSize: Int) {

            }

            override fun onSelectionChanged(
                addedImages: MutableList<ShowImagesLayout.ImageInfo>,
                oldImages: MutableList<ShowImagesLayout.ImageInfo>,
                newSize: Int
            ) {
                // setPhotoList clears and rebuilds the list from addedImages, so that list is
                // treated as the complete current selection.
                setPhotoList(addedImages)
                // 重新加载图片
                loadPhotoConfig()
                // Called after setPhotoList, so it works on the rebuilt photoInfoList.
                ImagePickerHelper.updateWholeInfoAttrInfo(proofRule?.getPhotoFromConfig()?: 0, addedImages, photoInfoList, binding.imagePickerLayout)
                binding.tvPhotoCount.text =  "${photoInfoList.size}/${getMaxItemCount()}"
            }

            override fun onItemSelected(imageInfo: ShowImagesLayout.ImageInfo?) {

            }
        })

        setupImageLayout()

        // 初始化提交按钮状态
        updateSubmitEnabled()
    }

    private fun setupImageLayout() {
        // The required count and guideline are set only when custom capture is supported;
        // otherwise capture type 0 is set. The max count is set in both cases.
        if(CustomCaptureConfig.instance.isCustomCaptureSupported) {
            binding.imagePickerLayout.setRequiredImgCount(getMandatoryPhotoCount())
            binding.imagePickerLayout.setGuideline(getPhotoGuide())
        } else {
            binding.imagePickerLayout.setCaptureType(0)
        }
        binding.imagePickerLayout.setMaxItemCount(getMaxItemCount())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives a null rule, and the defaults described above apply.
        proofRule = arguments?.getSerializable(KEY_POP_RULE) as IProofRule?
        Logger2.info("PopUploadFragment", "proof rule:$proofRule")
    }

    private fun getRemarkGuide(): String {
        return proofRule?.getRemarkGuide(AppContextHolder.getContext(), useLocalGuide)?: ""
    }

    private fun getMandatoryPhotoCount(): Int {
        return proofRule?.mandatoryPhotoCount?: 0
    }

    private fun getPhotoGuide(): String {
        return proofRule?.getPhotoGuide(AppContextHolder.getContext(), useLocalGuide)?: ""
    }

    /**
     * 获取 图片总共选择配置
     */
    private fun getMaxItemCount(): Int {
        // A fixed limit of 3, used both for the picker's max count and for the "n/3" counter.
        return 3
    }

    private fun loadPhotoConfig() {
        //解析照片配置、并回显照片
        ImagePickerHelper.updatePickerLayoutAttrInfo(proofRule?.getPhotoFromConfig()?: 0, binding.imagePickerLayout, photoInfoList)
    }

    /**
     * 更新图片列表
     */
    fun setPhotoList(imageInfos: List<ShowImagesLayout.ImageInfo>?) {
        // Clearing first keeps the list in step with the latest selection. A null input leaves it
        // empty, and that empty list is still pushed to the view model.
        photoInfoList.clear()
        if (imageInfos != null) {

            for (imageInfo in imageInfos) {
                //使用压缩后的路径
                val path = ImageCompressUtils.getFilePath(AppContextHolder.getContext(), imageInfo.getUri())
                // A missing file is only recorded; the photo is still added with that path.
                if (!ImageFileUtil.fileExists(path)) {
                    ImageFileUtil.recordErrorWithTag(path, imageInfo.getUri())
                }
                // Latitude and longitude are replaced together by the last known location, so the
                // pair always comes from one source.
                val isValid = LocationUtils.isValidCoordinate(imageInfo.lat, imageInfo.lng)
                var photoInfo = ExtraPhotoInfoBean(path, if (isValid) imageInfo.lat else LocationUtils.getLastLatitude(), if (isValid) imageInfo.lng else LocationUtils.getLastLongitude(), imageInfo.shootingTime, imageInfo.sortIndex)
                Logger2.info("PopUploadFragment", "setPickerLayoutListByFiles: ExtraPhotoInfoBean:$photoInfo")
                photoInfoList.add(photoInfo)
            }
        }
        viewModel.updatePhotoList(photoInfoList)
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        // Example: with a mandatory count of 2 and one photo this is false; with a count of 0 and
        // the remark mark hidden, it is true even with no input at all.
        val enabled = photoInfoList.size >= getMandatoryPhotoCount() &&
                (!TextUtils.isEmpty(binding.etRemark.text) || binding.tvRemarkRequiredMark.visibility == View.GONE)

        viewModel.photoUploadEnabled = enabled
    }

    companion object {

        const val KEY_POP_RULE = "key_pop_rule"
        @JvmStatic
        fun newInstance(popRule: IProofRule ): Fragment {
            val fragment = PopUploadFragment()
            val args = Bundle()
            args.putSerializable(KEY_POP_RULE, popRule)
            fragment.arguments = args
            return fragment
        }

    }
}
