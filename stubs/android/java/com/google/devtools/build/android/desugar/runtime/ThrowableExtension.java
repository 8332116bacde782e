/*
 * Stand-in for the desugar runtime's
 * com.google.devtools.build.android.desugar.runtime.ThrowableExtension (which the Android build
 * tools inject, not a library): printStackTrace, as Throwable.printStackTrace.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
