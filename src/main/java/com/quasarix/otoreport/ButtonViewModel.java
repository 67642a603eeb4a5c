/*
 * Holds one observable show-button flag that starts false; the constructor and setShowButton both
 * post, so each value reaches observers later on the main thread.
 */
package com.quasarix.otoreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ButtonViewModel extends ViewModel {
    private MutableLiveData<Boolean> showButton = new MutableLiveData<>();

    public ButtonViewModel() {
        showButton.postValue(false);
    }
    public MutableLiveData<Boolean> getShowButton() {
        return showButton;
    }
    public void setShowButton(Boolean b) {
        showButton.postValue(b);
    }
}
