package com.obbeza.rcmbusiness.pojo;

/**
 * One order material row of DisconProduct_Activity.categoryList. The values are kept in the
 * order they are given (material, group codes, unit, short text, average MRP and the other
 * order columns at their fixed positions).
 */
public class OrderMaterialGroup {

    private final String[] values;

    public OrderMaterialGroup(String... values) {
        this.values = values;
    }
}
