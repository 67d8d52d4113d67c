// Stand-in for the native ad library's request, which can't be had here: it keeps only the
// placement name and the listener, because the stand-in loader draws nothing.
package com.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.ads.nativead.listener.NativeAdListener;
import com.ads.nativead.style.NativeAdStyle;

public class NativeAdRequest {
    String placement;
    NativeAdListener listener;

    public NativeAdRequest(Context context) {
    }

    public void setContainer(FrameLayout container) {
    }

    public void setStyle(NativeAdStyle style) {
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setNewInstance(boolean newInstance) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }
}
