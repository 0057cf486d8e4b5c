/*
 * The interstitial is requested as soon as the intro opens, and the load result goes to
 * IntroAdLoadCallback, built with this activity. interstitialAd stays null until a loaded ad is
 * stored there. Tapping Done either shows that ad and sets doneRequested, or calls finishIntro at
 * once. finishIntro branches on the "splash" extra of the starting intent.
 */
package com.alsaria.livewallpaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alsaria.livewallpaper.R;

import app.listeners.IntroAdLoadCallback;

import v3.AdRequest;

/**
 * Intro shown once after consent, and again as help from the home drawer. Done shows the loaded
 * interstitial first, if there is one.
 */
public class IntroScreenActivity extends AppCompatActivity implements View.OnClickListener {
    public e4.InterstitialAd interstitialAd;
    /**
     * Becomes true at the moment Done puts the ad on screen; it is never reset in this class.
     */
    public boolean doneRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Requested before the click listener is set, so the ad has the whole time the intro is
        // read to load.
        e4.InterstitialAd.load(this, getResources().getString(R.string.ADMOB_INTERSTITIAL_SPLASH_UNIT_ID), new AdRequest(new AdRequest.Builder()), new IntroAdLoadCallback(this));
        findViewById(R.id.tvIntroDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvIntroDone:
                // A tap before the ad has loaded finishes at once; the ad is not waited for.
                if (interstitialAd != null) {
                    doneRequested = true;
                    interstitialAd.show(this);
                } else {
                    finishIntro();
                }
                break;
        }
    }

    public final void finishIntro() {
        // From the splash path the intro is marked as seen and home opens; from Help it just closes.
        if (getIntent().hasExtra("splash")) {
            // apply saves in the background, but the in-memory value changes at once, so
            // HomeActivity starting right after already sees the flag.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_demo_shown", true).apply();
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
