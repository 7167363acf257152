/*
 * Empty final class; its single member is a public no-argument constructor.
 */
package com.zalnotor.flashlight;

public final class R$raw {
    public R$raw() {
    }
}
