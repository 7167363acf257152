/*
 * Final class with no fields or methods beyond a public no-argument constructor.
 */
package com.zalnotor.flashlight;

public final class R$mipmap {
    public R$mipmap() {
    }
}
