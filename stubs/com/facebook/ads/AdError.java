// Stand-in for the Facebook Audience Network AdError, which can't be had here: carries the
// message that InterstitialAdListener.onError reports.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
