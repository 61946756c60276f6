/*
 * Holds a photo-upload row of the drive report form: a list of ProofBean pairs, one per photo, an
 * optional remark, and the remark flag and photo limit it was built with. Index-based helpers read
 * and replace entries without throwing on bad indexes. isPathPairByIndexFromRemote builds on
 * getPathPairByIndex and checks the second bean's url. Each guarded member first calls
 * PatchProxy.proxy and, when it reports isSupported, returns its result or skips the assignment.
 */
package com.dalveren.spx.home.bean.drivereport

import android.util.Pair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.common.util.StringUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.home.bean.drivereport.DriveReportQuestionsBean.ProofBean
import com.dalveren.spx.home.utils.DriveReportFormHelper

class ReportFormUploadPhotoBean(titleType: Int, isNeedRemark: Boolean, maxPhotoCount: Int) : DriveReportFormDisplayEntity(titleType) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var isNeedRemark: Boolean = isNeedRemark
    var maxPhotoCount: Int = maxPhotoCount
    /**
     * Each entry is one photo as two ProofBeans. Only the second one's url is checked when
     * deciding whether an entry is remote.
     */
    var localPathAndRemoteUrlPair: MutableList<Pair<ProofBean, ProofBean>> = mutableListOf()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21256, arrayOf<Class<*>?>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var remark: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21257, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    override fun getItemType() = 6

    /**
     * Any entry counts, whether or not its second bean carries a url.
     */
    override fun isAnswered(): Boolean = run {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21258, arrayOf<Class<*>?>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            result.result as Boolean
        } else {
            localPathAndRemoteUrlPair.isNotEmpty()
        }
    }

    /**
     * An index outside 0 until size, such as -1 or size, gives a new pair of fresh ProofBeans
     * instead of throwing. That pair is not added to the list, so changing it has no effect on the
     * row. With two entries, index 1 returns the stored second entry and index 2 returns a fresh
     * pair.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPathPairByIndex(index: Int): Pair<ProofBean, ProofBean> = run {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 21260, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), Pair::class.java)
        if (result.isSupported) {
            result.result as Pair<ProofBean, ProofBean>
        } else if (index in 0 until localPathAndRemoteUrlPair.size) {
            localPathAndRemoteUrlPair.get(index)
        } else {
            Pair<ProofBean, ProofBean>(ProofBean(), ProofBean())
        }
    }

    /**
     * Only replaces an existing slot. An index equal to size, or any other out-of-range index, is
     * ignored, so this cannot grow the list.
     */
    fun setPathPairByIndex(index: Int, first: ProofBean, second: ProofBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(index, first, second), this, changeQuickRedirect, false, 21261, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, ProofBean::class.java, ProofBean::class.java), Void.TYPE).isSupported) {
            return
        }
        if (index in 0 until localPathAndRemoteUrlPair.size) {
            localPathAndRemoteUrlPair.set(index, Pair<ProofBean, ProofBean>(first, second))
        }
    }

    /**
     * Logs the pair it reads under DriveReportFormHelper.TAG. It is true only when
     * StringUtils.isEmpty rejects the second bean's url. An out-of-range index is checked against
     * a fresh ProofBean from getPathPairByIndex.
     */
    fun isPathPairByIndexFromRemote(index: Int): Boolean = run {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 21259, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            result.result as Boolean
        } else {
            val pathPair = getPathPairByIndex(index)
            Logger2.info(DriveReportFormHelper.TAG, "isPathPairByIndexFromRemote pathPairByIndex=$pathPair")
            !StringUtils.isEmpty(pathPair.second.url)
        }
    }

    /**
     * Prints the whole list and the remark, which helps when reading the log line written in
     * isPathPairByIndexFromRemote.
     */
    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21262, arrayOf<Class<*>?>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "ReportFormUploadPhotoBean(isNeedRemark=$isNeedRemark, maxPhotoCount=$maxPhotoCount, localPathAndRemoteUrlPair=$localPathAndRemoteUrlPair, remark='$remark')"
    }
}
