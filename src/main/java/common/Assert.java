/*
 * Holds static helpers plus an implementation of zzeh exposed as INSTANCE. The helpers are
 * argument and state checks that throw, a short class tag builder, distance and linear
 * interpolation on floats, and integer bit mixing. The shared arrays and symbols are static final
 * values that are created once when the class loads.
 */
package common;

import android.content.res.Configuration;

import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzdt;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.internal.measurement.zzmf;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzeh;
import com.obbeza.rcmbusiness.R;

import java.util.List;

import kotlinx.coroutines.internal.Symbol;

public class Assert implements zzeh {
    /**
     * Mixes two raw integer attribute ids with the app's R.attr values in one fixed order.
     */
    public static final int[] CardView = {16843071, 16843072, R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
            R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
            R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop};
    public static final zzeh INSTANCE = new Assert();
    public static final Symbol DISPOSED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

    public Assert() {}

    /**
     * For a class with simple name "Foo" and identity hash 255, this appends "Foo{ff"; no closing
     * brace is added, and a null object appends "null".
     */
    public static void buildShortClassTag(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleClassName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full class name is used, keeping
        // only the text after the last char 46 when one follows the first position.
        if (simpleClassName.length() <= 0) {
            simpleClassName = obj.getClass().getName();
            int lastIndexOf = simpleClassName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleClassName = simpleClassName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleClassName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static float dist(float f, float f2, float f3, float f4) {
        // Uses hypot for the distance, so (0,0) to (3,4) gives 5.
        return (float) Math.hypot(f3 - f, f4 - f2);
    }

    public static int smear(int i) {
        // Multiplies, rotates left by 15 bits, then multiplies again; int overflow wraps, which is
        // what scatters the input bits.
        return (Integer.rotateLeft((int) (((long) i) * -862048943), 15) * 461845907);
    }

    public static void verify(boolean z) {
        if (!z) {
            // Unlike checkArgument, a false condition throws AssertionFailed with no message.
            throw new AssertionFailed();
        }
    }

    @Override
    public Object zza() {
        List list = zzas.zzco_2;
        return ((zzme) zzmf.zza.zza()).zzp();
    }

    public Assert(zzdt zzdt) {
        Object value = zzdh.zza;
    }

    public Assert(boolean z) {}

    public Assert(boolean z, Configuration configuration) {}

    public static float lerp(float f, float f2, float f3) {
        // Returns f at f3 = 0 and f2 at f3 = 1; for example lerp(10, 20, 0.25) gives 12.5. Values
        // of f3 outside 0 to 1 are not clamped.
        return ((1.0f - f3) * f) + (f3 * f2);
    }
}
