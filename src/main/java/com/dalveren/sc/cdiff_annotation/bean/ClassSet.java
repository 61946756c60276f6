/*
 * Mutable holder of candidate classes; the HashSet drops duplicates and keeps no order.
 */
package com.dalveren.sc.cdiff_annotation.bean;

import java.util.HashSet;
import java.util.Set;

public class ClassSet {

    public Set<Class> classes;
    public ClassSet() {
        classes = new HashSet<>();
    }

    public void addClass(Class clz) {
        classes.add(clz);
    }

    public Set<Class> getClasses() {
        return classes;
    }
}
