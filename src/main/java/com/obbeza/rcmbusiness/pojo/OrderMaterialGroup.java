package com.obbeza.rcmbusiness.pojo;

/**
 * The row type of DisconProduct_Activity.categoryList.
 */
public class OrderMaterialGroup {
}
