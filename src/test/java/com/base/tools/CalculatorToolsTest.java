/*
 * Pins CalculatorTools' edge cases: NaN and infinite results come back from the arithmetic without
 * throwing, and doubleToString rounds to at most two decimals with no grouping or trailing zeros.
 */
package com.base.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalculatorToolsTest {

    @Test
    public void nanOperandsAndZeroDivisorsGiveNoException() {
        assertTrue(Double.isNaN(CalculatorTools.add(Double.NaN, 1)));
        // Math.sqrt(-9) is NaN, so the product is NaN.
        assertTrue(Double.isNaN(CalculatorTools.mul(18, Math.sqrt(-9))));
        assertTrue(Double.isInfinite(CalculatorTools.div(90, 0)));
        assertTrue(Double.isNaN(CalculatorTools.div(0, 0)));
    }

    @Test
    public void doubleToStringKeepsAtMostTwoDecimalsWithoutGrouping() {
        // Tiny floating-point errors vanish at two decimals: 5.25 and 1080.
        assertEquals("5.25", CalculatorTools.doubleToString(5.250000000000001));
        assertEquals("1080", CalculatorTools.doubleToString(1080.0000166893005));
        // 0.125 is exact in binary, so HALF_UP gives 0.13 where half-even would give 0.12.
        assertEquals("0.13", CalculatorTools.doubleToString(0.125));
        assertEquals("4155.25", CalculatorTools.doubleToString(4155.25));
        // NaN formats as the text "NaN", so it would show on screen rather than fail.
        assertEquals("NaN", CalculatorTools.doubleToString(Double.NaN));
    }
}
