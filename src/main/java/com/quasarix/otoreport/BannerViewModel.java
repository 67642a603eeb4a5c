/*
 * Holds three observable banner settings: an auto-scroll flag, an actBanner string and a swipe
 * flag, which start as true, empty and true.
 */
package com.quasarix.otoreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BannerViewModel extends ViewModel {
    private MutableLiveData<Boolean> autoScroll = new MutableLiveData<>();
    private MutableLiveData<String> actBanner = new MutableLiveData<>();
    private MutableLiveData<Boolean> enableSwipe = new MutableLiveData<>();

    /**
     * Uses setValue, so each value is stored at once and is readable straight away, but the
     * constructor and every setter must run on the main thread.
     */
    public BannerViewModel () {
        autoScroll.setValue(true);
        actBanner.setValue("");
        enableSwipe.setValue(true);
    }
    public MutableLiveData<Boolean> getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(Boolean b) {
        autoScroll.setValue(b);
    }
    public MutableLiveData<String> getActBanner() {
        return actBanner;
    }
    public void setActBanner(String str) {
        actBanner.setValue(str);
    }
    public MutableLiveData<Boolean> getEnableSwipe() {
        return enableSwipe;
    }
    public void setEnableSwipe(Boolean b) {
        enableSwipe.setValue(b);
    }
}
