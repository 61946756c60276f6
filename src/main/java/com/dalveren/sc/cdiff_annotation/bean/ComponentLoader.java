/*
 * Callback that fills a map from exposed type to candidate classes.
 */
package com.dalveren.sc.cdiff_annotation.bean;

import java.util.HashMap;

public interface ComponentLoader {
    void load(HashMap<Class, ClassSet> classSetHashMap);
}
