/*
 * The ViewModel outlives configuration changes, so the text kept here survives a rotation.
 */
package com.alsaria.livewallpaper.activities;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the LED screen's typed text.
 */
public class TextViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();

    /**
     * setValue must be called on the main thread, and observers get each new value.
     */
    public void setText(String text) {
        this.text.setValue(text);
    }
}
