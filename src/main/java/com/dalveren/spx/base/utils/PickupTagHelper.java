/*
 * Maps raw pickup tag names from the backend to localized display text. TAG_FLAG_MAP turns a name
 * into a bit flag, and getTagLabel turns that flag into a string resource. The list methods apply
 * both steps to each bean and build new lists, leaving the input lists unchanged. Names not in the
 * map keep their raw text.
 */
package com.dalveren.spx.base.utils;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.PickupTagBean;
import com.dalveren.spx.base.bean.config.PickupTagConfigBean;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PickupTagHelper {
    /**
     * 标签名称到标签标识的映射关系，key 为后端原始标签名。
     */
    public static final Map<String, Integer> TAG_FLAG_MAP = new ArrayMap<>();

    static {
        // The flags are the powers of two 1, 2, 4, 8 and 16, and lookups need an exact,
        // case-sensitive match on the whole name.
        TAG_FLAG_MAP.put("Non-Shopee", 1 << 0);
        TAG_FLAG_MAP.put("Sender Pay", 1 << 1);
        TAG_FLAG_MAP.put("SP", 1 << 2);
        TAG_FLAG_MAP.put("ASF", 1 << 3);
        // Both ASF names share flag 8, so either name shows the same ASF collection label.
        TAG_FLAG_MAP.put("ASF Collection", 1 << 3);
        TAG_FLAG_MAP.put("R&R", 1 << 4);
    }

    /**
     * 将后端返回的标签列表转换为 UI 展示格式。
     * <p>
     * 处理流程：
     * 1. 遍历后端返回的每个标签；
     * 2. 通过 {@link #TAG_FLAG_MAP} 找到对应的标签标识；
     * 3. 若存在对应标签，则将展示名称替换为本地化文本，同时保留原始颜色风格；
     * 4. 若不存在对应标签，则回退为原始 tagName，保证未知标签仍可展示。
     */
    @NonNull
    public static List<PickupTagDisplayBean> toDisplayList(@NonNull List<PickupTagBean> beans) {
        return toDisplayBeans(beans);
    }

    /**
     * Produces one display bean per input, in input order. For example, "SP" finds flag 4 and
     * shows the tag_sp text, while an unmapped "Express" keeps "Express" with flag -1.
     */
    @NonNull
    public static List<PickupTagDisplayBean> toDisplayBeans(
            @NonNull List<PickupTagBean> beans) {
        List<PickupTagDisplayBean> resultList = new ArrayList<>();
        for (PickupTagBean bean : beans) {
            Integer flag = TAG_FLAG_MAP.get(bean.getTagName());
            // -1 marks a name with no known flag, since every mapped flag is positive.
            int safeFlag = -1;
            String displayName = bean.getTagName();
            if (flag != null) {
                safeFlag = flag;
                displayName = getTagLabel(safeFlag, bean.getTagName());
            }
            // The colour style is copied unchanged whether or not the name was localized.
            resultList.add(new PickupTagDisplayBean(displayName, bean.getColorStyle(), safeFlag));
        }
        return resultList;
    }

    /**
     * 将标签配置里的名称替换成本地化展示文案。
     */
    @NonNull
    public static List<PickupTagConfigBean> localizeTagConfigs(
            @NonNull List<PickupTagConfigBean> tagConfigBeans) {
        List<PickupTagConfigBean> resultList = new ArrayList<>();
        for (PickupTagConfigBean bean : tagConfigBeans) {
            // Only the id and the localized name are carried into the new bean.
            resultList.add(new PickupTagConfigBean(bean.getId(), localizeTagName(bean.getTagName())));
        }
        return resultList;
    }

    /**
     * 根据标签标识取展示文案，未知标识时返回 fallback。
     */
    public static String getTagLabel(int tagFlag, String fallback) {
        // Flags are compared by equality, not as bit masks, so a combined value such as 3 returns
        // the fallback.
        if (tagFlag == 1 << 0) {
            return AppContextHolder.getString(StringResourceIds.tag_non_shopee);
        }
        if (tagFlag == 1 << 1) {
            return AppContextHolder.getString(StringResourceIds.tag_sender_pay);
        }
        if (tagFlag == 1 << 2) {
            return AppContextHolder.getString(StringResourceIds.tag_sp);
        }
        if (tagFlag == 1 << 3) {
            return AppContextHolder.getString(StringResourceIds.tag_asf_collection);
        }
        if (tagFlag == 1 << 4) {
            return AppContextHolder.getString(StringResourceIds.tag_RR);
        }
        return fallback;
    }

    /**
     * For example, "R&R" becomes the tag_RR text, while an unmapped name is returned as given.
     */
    public static String localizeTagName(String tagName) {
        Integer flag = TAG_FLAG_MAP.get(tagName);
        return flag != null ? getTagLabel(flag, tagName) : tagName;
    }
}
