// Stand-in for the Facebook Audience Network Ad type, which can't be had here: a marker for
// anything the callbacks of InterstitialAdListener report on.
package com.facebook.ads;

public interface Ad {
}
