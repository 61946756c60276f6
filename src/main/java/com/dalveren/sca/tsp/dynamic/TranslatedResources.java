/*
 * Resources wrapper that answers string lookups from the translator first and falls back to the
 * wrapped resources. getTranslatedString turns an id into its entry name, asks DynamicTranslator
 * for that key, and returns the text only when translation is enabled, the id is at least
 * 0x7f000000 and the result is not an @string/ reference. The getText and getString overrides
 * build on it.
 */
package com.dalveren.sca.tsp.dynamic;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.sca.tsp.DynamicTranslator;
import com.dalveren.sca.tsp.utils.Logger2;

import java.util.IllegalFormatException;

public class TranslatedResources extends ResourcesWrapper {
    public TranslatedResources(Resources base) {
        super(base);
    }

    public static TranslatedResources wrap(Resources original) {
        return new TranslatedResources(original);
    }

    /**
     * 获取匹配文本
     *
     * @param id 资源ID
     * @return 匹配文本
     */
    @SuppressLint("ResourceType")
    @Nullable
    public final String getTranslatedString(@StringRes int id) {
        if (DynamicTranslator.getInstance().isEnabled()) {
            try {
                // Ids below 0x7f000000 are logged and skipped, so for example 0x01040000 returns
                // null and the base text is used.
                if (id < 0x7f000000) {
                    Logger2.info("Not an application string ID that does not need translation, resId=" + id);
                } else {
                    String text;
                    // 通过id获取资源名称
                    text = getResourceEntryName(id);
                    // 通过资源名称获取需要展示的文案
                    String translation = DynamicTranslator.getInstance().translate(text);
                    if (translation != null) {
                        if (!translation.startsWith("@string/")) {
                            return translation;
                        } else {
                            //当翻译包含引用时（引用不需要翻译）
                            Logger2.warn("References to other strings do not require translation " + translation);
                        }
                    }
                }
            } catch (Exception e) {
                // Errors such as an unknown id are reported and the method returns null, so the
                // caller falls back to the base resources.
                DynamicTranslator.getInstance().reportException(e);
            }
        }
        return null;
    }


    @NonNull
    @Override
    public String getString(int id) throws NotFoundException {
        // Routed through getText so plain getString returns the same translation.
        return getText(id).toString();
    }

    @NonNull
    @Override
    public CharSequence getText(@StringRes int id) throws NotFoundException {
        String translation = getTranslatedString(id);
        if (translation != null) {
            return translation;
        } else {
            return super.getText(id);
        }
    }


    @NonNull
    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        // The possibly translated pattern is formatted first; if it has a mismatched specifier,
        // such as %d with a String argument, the wrapped resources' own formatting is used
        // instead.
        String raw = getString(id);
        String result;
        try {
            result = String.format(raw, formatArgs);
        } catch (IllegalFormatException ignored) {
            // 回退到原始版本
            result = super.getString(id, formatArgs);
        }
        return result;
    }

    @Override
    public CharSequence getText(@StringRes int id, CharSequence def) {
        String translation = getTranslatedString(id);
        if (translation != null) {
            return translation;
        } else {
            return super.getText(id, def);
        }
    }
}
