/*
 * Holds a receipt's header and footer text as two LiveData strings, both seeded empty, which
 * observers read through the getters and which the setters update by posting.
 */
package com.quasarix.otoreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

public class StrukViewModelMutasi extends ViewModel {
    private final MutableLiveData<String> strukheader = new MutableLiveData<>();
    private final MutableLiveData<String> strukfooter = new MutableLiveData<>();

    // Constructor untuk inisialisasi nilai awal
    public StrukViewModelMutasi() {
        strukheader.postValue("");
        strukfooter.postValue("");
    }

    public MutableLiveData<String> getStrukHeader() {
        return strukheader;
    }

    public MutableLiveData<String> getStrukFooter() {
        return strukfooter;
    }

    // Setter untuk masing-masing atribut
    public void setStrukHeader(String value) {
        strukheader.postValue(value);
    }

    public void setStrukFooter(String value) {
        strukfooter.postValue(value);
    }

    // Update semua sekaligus, hanya nilai yang berubah yang dikirim
    public void setAll(String header, String footer) {
        // Objects.equals compares without failing on null, so a header equal to the current value,
        // including two nulls, is not posted again and observers are not woken for it.
        if (!Objects.equals(strukheader.getValue(), header)) strukheader.postValue(header);
        if (!Objects.equals(strukfooter.getValue(), footer)) strukfooter.postValue(footer);
    }
}
