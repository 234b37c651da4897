package com.obbeza.rcmbusiness;

/**
 * Ids of the data binding variables the layouts declare (the Android build generates this class).
 */
public class BR {
    public static final int sale = 1;
}
