/*
 * Screen shown when the app is blocked: it loads activity_block_app, keeps the intent's url extra
 * in a public field and gives itself to NavigationClickListener as the button's click handler.
 */
package com.alsaria.livewallpaper.pushNotification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alsaria.livewallpaper.R;

import app.listeners.NavigationClickListener;

/**
 * Tells the user that this app can no longer be used; its button opens the url that came with
 * the intent (extra "url").
 */
public class BlockAppActivity extends AppCompatActivity {
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_app);
        // getStringExtra gives null when the intent has no url extra.
        url = getIntent().getStringExtra("url");
        findViewById(R.id.btnBlockOpen).setOnClickListener(new NavigationClickListener(this));
    }
}
