/*
 * Holds the single filter choice string that the filter pages share, written with postValue and
 * handed out read-only as LiveData.
 */
package com.quasarix.otoreport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BottomSheetViewModel extends ViewModel {
    private final MutableLiveData<String> data = new MutableLiveData<>();

    public void setData(String input) {
        data.postValue(input);
    }
    public LiveData<String> getData() {
        return data;
    }
}
