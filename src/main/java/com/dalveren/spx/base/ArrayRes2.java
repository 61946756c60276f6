// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class ArrayRes2 {
    public static final int datescroller_month_array = R.array.datescroller_month_array;
    public static final int issue_ticket_title = R.array.issue_ticket_title;
    public static final int month_of_year = R.array.month_of_year;
    public static final int relationship_type = R.array.relationship_type;
    public static final int relationship_type_other = R.array.relationship_type_other;
    public static final int relationship_type_other_array_redirect = R.array.relationship_type_other_array_redirect;
}
