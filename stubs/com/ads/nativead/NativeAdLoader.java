// Stand-in for the native ad library's loader, which can't be had here: no network and no
// views. A request for a placement that init() registered reports loaded (a()); any other
// reports failed (b()). The callback is posted to the main looper, so it runs after load()
// returns.
package com.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ads.nativead.listener.NativeAdListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NativeAdLoader {
    private static NativeAdLoader instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> names = new HashSet<>();

    public static synchronized NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    public void init(Context context, String appId, List<Placement> placements) {
        names.clear();
        if (placements != null) {
            for (Placement placement : placements) {
                names.add(placement.name);
            }
        }
    }

    public void load(NativeAdRequest request) {
        final NativeAdListener listener = request.listener;
        if (listener == null) return;
        final boolean known = names.contains(request.placement);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (known) {
                    listener.a();
                } else {
                    listener.b();
                }
            }
        });
    }

    /**
     * A named placement; the stand-in keeps only the name.
     */
    public static class Placement {
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public void addFacebookId(String facebookId) {
        }

        public void setAdMobId(String adMobId) {
        }
    }
}
