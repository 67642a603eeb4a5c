/*
 * Holds text values for observers in six LiveData strings, plus two plain String fields,
 * jenisstruk and headerasli. Every LiveData update goes through postValue, so setters may be
 * called from any thread and observers receive changes asynchronously on the main thread. Some
 * setters skip the post when the current value already equals the new one. setAll updates header
 * and footer, then updates either both admin fields or the hargajual field, depending on
 * jenisstruk.
 */
package com.quasarix.otoreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

public class StrukViewModel extends ViewModel {
    private final MutableLiveData<String> strukheader = new MutableLiveData<>();
    private final MutableLiveData<String> strukfooter = new MutableLiveData<>();
    private final MutableLiveData<String> strukhargajual = new MutableLiveData<>();
    private final MutableLiveData<String> strukadminoutlet = new MutableLiveData<>();
    private final MutableLiveData<String> strukadminppob = new MutableLiveData<>();
    private final MutableLiveData<String> strukbarcodeqr = new MutableLiveData<>();
    private String jenisstruk;
    private String headerasli;

    /**
     * postValue is asynchronous, so getValue returns null until the main thread handles these
     * posts. A setStrukHargaJual("") call made straight after construction compares null with ""
     * and posts again.
     */
    public StrukViewModel() {
        // Inisialisasi nilai awal
        strukheader.postValue("");
        strukfooter.postValue("");
        strukhargajual.postValue("");
        strukadminoutlet.postValue("");
        strukadminppob.postValue("");
        strukbarcodeqr.postValue("");
        jenisstruk= "";
        headerasli= "";
    }

    // Getter untuk LiveData
    public MutableLiveData<String> getStrukHeader() {
        return strukheader;
    }

    public MutableLiveData<String> getStrukFooter() {
        return strukfooter;
    }

    public MutableLiveData<String> getStrukHargaJual() {
        return strukhargajual;
    }

    public MutableLiveData<String> getStrukAdminOutlet() {
        return strukadminoutlet;
    }

    public MutableLiveData<String> getStrukBarcodeQr() {
        return strukbarcodeqr;
    }

    public String getJenisstruk() {
        return jenisstruk;
    }
    public String getHeaderasli() {
        return headerasli;
    }

    // Setter untuk memperbarui data
    public void setStrukHeader(String header) {
        strukheader.postValue(header);
    }

    public void setStrukFooter(String footer) {
        strukfooter.postValue(footer);
    }

    public void setStrukHargaJual(String hargaJual) {
        // getValue reflects only values already delivered, not pending posts. Two quick calls with
        // "5000" can therefore both post, but the pending posts merge and observers receive "5000"
        // once.
        if (!Objects.equals(strukhargajual.getValue(), hargaJual)) {
            strukhargajual.postValue(hargaJual);
        }
    }

    public void setStrukAdminOutlet(String adminOutlet) {
        if (!Objects.equals(strukadminoutlet.getValue(), adminOutlet)) {
            strukadminoutlet.postValue(adminOutlet);
            // The same value is also posted to strukadminppob, so both admin fields change
            // together on this path.
            strukadminppob.postValue(adminOutlet);
        }
    }

    public void setStrukBarcodeQr(String barcodeQr) {
        strukbarcodeqr.postValue(barcodeQr);
    }

    public void setJenisstruk(String jenisstruk) {
        this.jenisstruk= jenisstruk;
    }
    public void setHeaderasli(String headerasli) {
        this.headerasli= headerasli;
    }

    public void setAll(String header, String footer, String hargajual, String adminoutlet, String adminppob, String jnsstruk) {
        // jenisstruk is assigned first so the branch below uses the new value.
        jenisstruk= jnsstruk;
        if (!Objects.equals(strukheader.getValue(), header)) {
            strukheader.postValue(header);
        }

        if (!Objects.equals(strukfooter.getValue(), footer)) {
            strukfooter.postValue(footer);
        }
        // For "o" or "a", both admin values are posted with no equality check and hargajual is
        // left as it is. Any other value, including null, posts only hargajual. For example,
        // setAll(h, f, "1000", "500", "700", "o") posts "700" and "500" and ignores "1000".
        if ("o".equals(jenisstruk) || "a".equals(jenisstruk)){
            strukadminppob.postValue(adminppob);
            strukadminoutlet.postValue(adminoutlet);
        }
        else{
            strukhargajual.postValue(hargajual);
        }

    }
}
