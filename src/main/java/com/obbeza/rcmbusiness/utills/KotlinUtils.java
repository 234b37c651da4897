/*
 * Turns an HTML string into styled text in the legacy parsing mode through one shared Companion
 * instance; a null input returns null and is not parsed.
 */
package com.obbeza.rcmbusiness.utills;

import android.text.Html;
import android.text.Spanned;

/**
 * Text helpers, reached as KotlinUtils.Companion.
 */
public class KotlinUtils {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Spanned getTextFromHtml(String html) {
            if (html == null) {
                return null;
            }
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
    }
}
