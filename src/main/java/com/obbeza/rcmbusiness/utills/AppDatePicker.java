package com.obbeza.rcmbusiness.utills;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the bill screens show and send them.
 */
public class AppDatePicker {

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }
}
