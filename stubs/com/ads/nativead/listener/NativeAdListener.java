// Stand-in for the native ad library's listener, which can't be had here: the three callbacks
// keep their short names a(), b() and c().
package com.ads.nativead.listener;

public interface NativeAdListener {
    /**
     * The ad loaded.
     */
    void a();

    /**
     * The ad failed to load.
     */
    void b();

    /**
     * The ad was clicked; the stand-in never calls this.
     */
    void c();
}
