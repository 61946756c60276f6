/*
 * Contract for the engine that DynamicTranslator reloads, switches language on and queries by key.
 */
package com.dalveren.sca.tsp;

import androidx.annotation.Nullable;

public interface Translator {
    void update();
    void switchLanguage(String language);
    @Nullable String translate(String key);
}
