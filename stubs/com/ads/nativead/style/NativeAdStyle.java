// Stand-in for the native ad library's layout styles, which can't be had here: only the style
// the app asks for.
package com.ads.nativead.style;

public enum NativeAdStyle {
    AD_MODEL_LIGHT_MIDDLE
}
