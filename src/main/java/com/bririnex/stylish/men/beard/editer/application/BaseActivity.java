/*
 * Gives each screen a shared interstitial that starts loading in onCreate. showAdsAndNextActivity
 * shows that ad in front of the next screen; once the ad closes, the next screen starts and a
 * fresh ad is requested, and with no ad loaded navigation happens at once. Banner loading, a
 * camera-hardware check, and share and rate intents built on the app's store link complete the
 * shared set. Subclasses must run super.onCreate before calling showAdsAndNextActivity, because
 * interstitialAd stays null until then.
 */
package com.bririnex.stylish.men.beard.editer.application;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bririnex.stylish.men.beard.editer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * What every screen shares: the banner, the interstitial before the next screen, and the share
 * and rate actions. Each screen handles its own clicks.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    /**
     * This is the web store page prefix, with the package name appended after it. It serves as the
     * share text link and as the fallback for rating.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.YOUR_ADMOB_INTERSTITIAL_ID));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a banner into the layout's adView. */
    public void showBanner_Ads() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Opens the next screen, after the interstitial when one is loaded. */
    public void showAdsAndNextActivity(final Class<?> next) {
        if (interstitialAd.isLoaded()) {
            // The listener is replaced on every call, so only the class from the latest call opens
            // when the ad closes.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(BaseActivity.this, next));
                    // A new ad is requested right after this one closes. Until it loads, isLoaded
                    // is false and the next navigation skips the ad.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.show();
        } else {
            startActivity(new Intent(this, next));
        }
    }

    public boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + STORE_LINK + getPackageName());
        // createChooser makes the user pick a target app each time instead of using a default.
        startActivity(Intent.createChooser(share, "Share via"));
    }

    public void rateApp() {
        try {
            // The store app's market: scheme is tried first. If no app can handle it, the
            // ActivityNotFoundException path opens the same page over https.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK + getPackageName())));
        }
    }
}
