/*
 * A Gson-mapped, Serializable record of who received a delivery, with supporting images and a
 * remark. Like the other beans, its hand-written toString, hashCode and equals each defer to the
 * Robust patch proxy before running their own field-by-field code.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

/**
 * All defaults make a no-argument constructor available. Missing JSON keys leave the strings null
 * and imageList empty.
 */
data class OriginalDeliveryInfo(
        @SerializedName("recipient_type")
        var recipientType: String? = null,
        @SerializedName("recipient_name")
        var recipientName: String? = null,
        @SerializedName("recipient_document")
        var recipientDocument: String? = null,
        @SerializedName("image_list")
        var imageList: List<String>? = ArrayList(),
        @SerializedName("remark")
        var remark: String? = null
) : Serializable{
    /**
     * Assigned by the patch runtime; while it stays null, every method here runs its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21468, arrayOf(), String::class.java)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "OriginalDeliveryInfo(recipientType=$recipientType, recipientName=$recipientName, recipientDocument=$recipientDocument, imageList=$imageList, remark=$remark)"
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21469, arrayOf(), Int::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Folds the five fields with multiplier 31, with null fields adding 0. For example,
        // recipientType "A" (hash 65) with everything else null gives 65 × 31^4 = 60028865.
        var result = recipientType?.hashCode() ?: 0
        result = result * 31 + (recipientName?.hashCode() ?: 0)
        result = result * 31 + (recipientDocument?.hashCode() ?: 0)
        // The list hash depends on element order, so the same images in a different order usually
        // hash differently.
        result = result * 31 + (imageList?.hashCode() ?: 0)
        result = result * 31 + (remark?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 21470, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The identity check skips the field comparisons when an object is compared with itself.
        if (this === other) return true
        if (other !is OriginalDeliveryInfo) return false
        if (recipientType != other.recipientType) return false
        if (recipientName != other.recipientName) return false
        if (recipientDocument != other.recipientDocument) return false
        // An empty imageList and a null one are not equal, so their owners also compare unequal.
        if (imageList != other.imageList) return false
        if (remark != other.remark) return false
        return true
    }
}
