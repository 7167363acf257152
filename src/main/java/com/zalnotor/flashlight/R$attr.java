/*
 * Final class with no members besides its public no-argument constructor.
 */
package com.zalnotor.flashlight;

public final class R$attr {
    public R$attr() {
    }
}
