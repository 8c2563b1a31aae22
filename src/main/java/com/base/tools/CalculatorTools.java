package com.base.tools;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Arithmetic for the heat formulas. A NaN operand gives NaN and a zero divisor gives an infinite
 * or NaN result; none of them throws.
 */
public class CalculatorTools {

    public static double add(double v1, double v2) {
        return v1 + v2;
    }

    public static double sub(double v1, double v2) {
        return v1 - v2;
    }

    public static double mul(double v1, double v2) {
        return v1 * v2;
    }

    public static double div(double v1, double v2) {
        return v1 / v2;
    }

    /**
     * At most two decimals, rounded half up, with no trailing zeros and no grouping: 5.25, 1080,
     * 0.
     */
    public static String doubleToString(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
