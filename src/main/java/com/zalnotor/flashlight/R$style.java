/*
 * Declares an empty final class that has only a public constructor.
 */
package com.zalnotor.flashlight;

public final class R$style {
    public R$style() {
    }
}
