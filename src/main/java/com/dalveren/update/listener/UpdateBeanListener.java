/*
 * Callback whose onUpdate is handed an UpdateBean that must not be null.
 */
package com.dalveren.update.listener;

import androidx.annotation.NonNull;

import com.dalveren.update.bean.UpdateBean;

public interface UpdateBeanListener {
    void onUpdate(@NonNull UpdateBean info);
}
