/*
 * Maps one FAQ category from the category_id and category_name keys into read-only accessors.
 */
package com.dalveren.spx.home.bean.help;

import com.google.gson.annotations.SerializedName;

public class FaqCategoryBean {

    @SerializedName("category_id")
    public int id;
    @SerializedName("category_name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
