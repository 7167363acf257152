/*
 * Exposes styleableAttrs, a public static array of twenty consecutive int values in rising order,
 * plus a public no-argument constructor.
 */
package com.zalnotor.flashlight;

public final class R$styleable {
    public static final int[] styleableAttrs = new int[]{2130904076, 2130904077, 2130904078, 2130904079, 2130904080, 2130904081, 2130904082, 2130904083, 2130904084, 2130904085, 2130904086, 2130904087, 2130904088, 2130904089, 2130904090, 2130904091, 2130904092, 2130904093, 2130904094, 2130904095};

    public R$styleable() {
    }
}
