package com.obbeza.rcmbusiness;

/**
 * The build's constants (the Android build generates this class; the Maven build keeps it here).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.obbeza.rcmbusiness";
}
