/*
 * Splash screen that races an interstitial load against a fixed 3 s wait and then moves on to the
 * intro screen. initContent starts the duplicate interstitial load, schedules the decision and
 * starts the entrance animation. Three flags shared by the load callbacks and the delayed
 * runnables decide which of them acts. If the first load fails, AdMobInterstitialAdManager is
 * tried instead, and an ad is shown once both the load and the wait are done, whichever finishes
 * second. Dismissing the ad, a failed fallback, five more seconds with no result, or onClick each
 * lead to navigateAway.
 */
package com.velrania.photorecovery;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.photorecovery.core.AdMobInterstitialAdManager;
import com.velrania.photorecovery.core.FacebookDuplicateInterstitialAdManager;
import com.velrania.photorecovery.core.FacebookSecondaryInterstitialAdManager;
import com.velrania.photorecovery.core.Navigator;
import com.tellelia.recovery.binding.SplashBaseBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class LauncherActivity extends BaseActivity<SplashBaseBinding> implements View.OnClickListener {
    /**
     * Set by whichever loader succeeds, so the 3 s runnable can show the ad itself when loading
     * finished first.
     */
    private boolean adReady = false;
    /**
     * Set when the 3 s wait ends, so a load callback that arrives later shows its ad at once. The
     * 5 s timeout clears it again.
     */
    private boolean delayElapsed = false;
    /**
     * Only the fallback's failure sets this; a failure of the first loader just starts the
     * fallback.
     */
    private boolean adFailed = false;

    /**
     * Empty bodies for the other three events, so each caller overrides only onAnimationEnd.
     */
    private abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }

        @Override
        public void onAnimationStart(Animator animator) {

        }
    }

    private void animateIn(View view, SimpleAnimatorListener simpleAnimatorListener) {
        view.setVisibility(View.VISIBLE);

        // Slides 100 px up into its laid-out position while fading from 0 to 1, both over 800 ms.
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", 100, 0);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideUp, fadeIn);
        if (simpleAnimatorListener != null) {
            animatorSet.addListener(simpleAnimatorListener);
        }
        animatorSet.setDuration(800);
        animatorSet.start();
    }

    /**
     * Schedules the ad-or-leave decision 3 s after start.
     */
    private void scheduleAdOrLeave() {
        // At 3 s an ad that is already loaded is shown: the duplicate one if it reports loaded,
        // otherwise the fallback. If the fallback has already failed, the screen leaves now.
        // Otherwise loading gets 5 s more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                if (adReady) {
                    if (FacebookDuplicateInterstitialAdManager.getInstance().isLoaded()) {
                        FacebookDuplicateInterstitialAdManager.getInstance().show();
                    } else {
                        AdMobInterstitialAdManager.getInstance().show();
                    }
                } else if (adFailed) {
                    navigateAway();
                } else {
                    // Example: nothing has loaded at 3 s; if still nothing by 8 s the screen
                    // leaves. A load finishing at 6 s shows its ad because delayElapsed is true,
                    // and this runnable then does nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!adReady && !adFailed) {
                                // With delayElapsed cleared, a load or fallback failure that
                                // arrives later neither shows an ad nor calls navigateAway again.
                                delayElapsed = false;
                                navigateAway();
                            }
                        }
                    }, 5000);
                }
            }
        }, 3000);
    }

    // 启动动画
    private void startAnimations() {
        // After 500 ms the logo animates, then the first text, then the second text, each taking
        // 800 ms, and the progress bar appears last.
        binding.imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIn(binding.imageView, new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animateIn(binding.textFirst, new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                animateIn(binding.textSecond, new SimpleAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        binding.progressBar.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                        // Runs as soon as the first text animation starts, so this load overlaps
                        // the remaining text animations.
                        FacebookSecondaryInterstitialAdManager.getInstance().load();
                    }
                });
            }
        }, 500);
    }

    private void navigateAway() {
        // Resetting the stamp to -1 stops the foreground check in RecoveryApplication from firing
        // when the intro starts.
        RecoveryApplication.getInstance().clearBackgroundTime();
        binding.progressBar.setVisibility(View.INVISIBLE);
        Navigator.openAppIntro(LauncherActivity.this, false);
        LauncherActivity.this.finish();
    }

    private void loadInterstitial() {
        FacebookDuplicateInterstitialAdManager.getInstance().load(new FacebookDuplicateInterstitialAdManager.LoadCallback() {
            @Override
            public void onLoaded() {
                adReady = true;
                if (delayElapsed) {
                    FacebookDuplicateInterstitialAdManager.getInstance().show();
                }
            }

            @Override
            public void onError() {
                // A failed first load only starts the fallback and leaves adFailed false, so the 3
                // s runnable keeps waiting.
                loadFallback();
            }

            @Override
            public void onDismissed() {
                binding.progressBar.setVisibility(View.INVISIBLE);
                // Hides the progress bar at once and leaves 100 ms after the ad is dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateAway();
                    }
                }, 100);
            }
        });
    }

    private void loadFallback() {
        AdMobInterstitialAdManager.getInstance().load(new AdMobInterstitialAdManager.LoadCallback() {
            @Override
            public void onLoaded() {
                adReady = true;
                if (delayElapsed) {
                    AdMobInterstitialAdManager.getInstance().show();
                }
            }

            @Override
            public void onError() {
                // Records the failure so that a 3 s runnable still to come leaves at once. If the
                // wait has already ended, it leaves here.
                adFailed = true;
                if (delayElapsed) {
                    navigateAway();
                }
            }

            @Override
            public void onDismissed() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateAway();
                    }
                }, 100);
            }
        });
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        loadInterstitial();
        scheduleAdOrLeave();
        startAnimations();
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onBeforeInit() {

    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    public void onClick(View view) {
        navigateAway();
    }
}
