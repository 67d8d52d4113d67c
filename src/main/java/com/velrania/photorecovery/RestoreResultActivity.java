/*
 * Result screen that shows an info message, plays a three-step entrance animation, may ask for a
 * rating, and reveals a native ad once both the ad and the rating flow allow it. initContent
 * starts the ad load into the frame layout and the animation chain together. The chain runs: text
 * set, 200 ms, image, text, card, 200 ms, then maybeShowRateDialog. The persistent "user_times"
 * counter decides whether the prompt appears. The adShown and rateDismissed flags, shared by the
 * ad listener and the dialog, let whichever side finishes last reveal the container.
 */
package com.velrania.photorecovery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ads.nativead.listener.NativeAdListener;
import com.ads.nativead.style.NativeAdStyle;
import com.velrania.photorecovery.core.NativeAdManager;
import com.velrania.photorecovery.core.Navigator;
import com.velrania.photorecovery.core.PreferenceHelper;
import com.velrania.photorecovery.core.ToastUtils;
import com.tellelia.recovery.binding.RestoreResultBaseBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class RestoreResultActivity extends BaseActivity<RestoreResultBaseBinding> {
    /**
     * Read from the "info" extra; when it is empty or missing, the text view keeps the text from
     * its layout.
     */
    private String resultInfo;

    /**
     * Set only in the listener's a() override; tells the rate flow it may reveal the container.
     */
    private boolean adShown = false;
    /**
     * Set once the prompt closes and never cleared, so a later a() call reveals the ad whatever
     * the counter holds.
     */
    private boolean rateDismissed = false;

    /**
     * Reveals the ad container with a slide-in.
     */
    private void revealAd() {

        // Made visible before its animation starts; revealAd never loads anything, it only shows
        // and animates the container.
        binding.frameLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);

        binding.frameLayout.startAnimation(animation);
    }

    private void loadAd() {
        NativeAdManager.getInstance().loadNativeAd(this, binding.frameLayout, "recovery_result", NativeAdStyle.AD_MODEL_LIGHT_MIDDLE, false, new NativeAdListener() {
            @Override
            public void a() {
                // The card-visibility check means the ad loaded after the animation chain ended.
                // If it loads earlier, maybeShowRateDialog reveals the container instead; if it
                // loads after the prompt was dismissed, it is revealed here whatever was stored.
                adShown = true;
                int userTimes = PreferenceHelper.getInstance().getInt("user_times", 0);
                // && binds tighter than ||, so this reads rateDismissed || (counter allows no
                // prompt && card visible). Example: counter 2 and card still hidden means no
                // reveal here, and maybeShowRateDialog reveals later because adShown is true.
                if (rateDismissed || (userTimes == 100 || userTimes == 2 || userTimes >= 103) && binding.cardView.getVisibility() == View.VISIBLE) {
                    revealAd();
                }
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }
        });
    }

    private void showInfoText() {
        if (!TextUtils.isEmpty(resultInfo)) {
            binding.textView.setText(resultInfo);
        }
        // A 200 ms pause after the text is set, before the first step animates.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showFirstStep();
            }
        }, 200);
    }

    /**
     * Each step makes its view visible, starts its animation and starts the next step from
     * onAnimationEnd: image, then text, then card.
     */
    private void showFirstStep() {
        binding.imageView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(RestoreResultActivity.this, R.anim.push_left_alpha_in);
        binding.imageView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                showSecondStep();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void showSecondStep() {
        binding.textView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(RestoreResultActivity.this, R.anim.push_right_alpha_in);
        binding.textView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                showThirdStep();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void showThirdStep() {
        // The card becomes visible as this step starts, and from then on a() can reveal the ad
        // directly when no prompt is due.
        binding.cardView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(RestoreResultActivity.this, R.anim.push_left_alpha_in);
        binding.cardView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        maybeShowRateDialog();
                    }
                }, 200);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private boolean maybeShowRateDialog() {
        // No prompt when user_times is 2, 100 or at least 103. Sure stores 100; No stores the read
        // value plus one. Example: 0, dismissed, becomes 1; 1 becomes 2; 2 is never prompted
        // again.
        int userTimes = PreferenceHelper.getInstance().getInt("user_times", 0);
        if (userTimes == 100 || userTimes == 2 || userTimes >= 103) {
            if (adShown) {
                revealAd();
            }
            return false;
        }
        // Stores the value just read, so a first run with no key saved writes 0 before the prompt
        // appears.
        PreferenceHelper.getInstance().setInt("user_times", userTimes);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_rate_us_guide, null);
        builder.setView(dialogView);

        // The dialog is shown before its buttons are wired. That is fine because clicks are
        // handled on the UI thread only after this method returns.
        final Dialog dialog = builder.create();
        dialog.show();

        TextView noButton = dialogView.findViewById(R.id.tv_no);
        TextView sureButton = dialogView.findViewById(R.id.tv_sure);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for either button, because both dismiss, after Sure has stored 100; that
                // value stays. It reveals the ad if it has already loaded.
                if (PreferenceHelper.getInstance().getInt("user_times", 0) != 100) {
                    PreferenceHelper.getInstance().setInt("user_times", userTimes + 1);
                }
                rateDismissed = true;
                if (adShown) {
                    revealAd();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PreferenceHelper.getInstance().setInt("user_times", 100);
                dialog.dismiss();
                // Targets the store app package. If no activity resolves, a toast appears, and any
                // exception from starting the activity is swallowed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?id=com.photo.recovery.restore.deleted.photos"));
                try {
                    if (intent.resolveActivity(RestoreResultActivity.this.getPackageManager()) != null) {
                        RestoreResultActivity.this.startActivity(intent);
                    } else {
                        ToastUtils.showToast(R.string.google_play_not_found);
                    }
                } catch (Exception e) {
                }
            }
        });
        // True when the prompt was shown and false when it was skipped; showThirdStep ignores the
        // value.
        return true;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        loadAd();
        showInfoText();
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.includedTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restore_result;
    }

    @Override
    protected void onBeforeInit() {
        resultInfo = getIntent().getStringExtra("info");
    }

    @Override
    protected void onAfterInit() {

    }

    public void onRestoredClick(View view) {
        // The shown flag is ignored, so the restored images screen opens whether or not an ad
        // appeared, and this activity stays in the stack.
        NativeAdManager.getInstance().showThirdInterstitial(new ResultCallback() {
            @Override
            public void onResult(boolean shown) {
                Navigator.openRestoredImage(RestoreResultActivity.this);
            }
        });
    }
}
