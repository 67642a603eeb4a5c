/*
 * Shows a transaction that was just sent, first from its intent extras and then from the server.
 * While the status reads as in process, a single Runnable on a main-thread Handler asks the server
 * again every JEDA_CEK ms. onResume starts the polling, onPause stops it, and each successful
 * answer schedules the next check only if the screen is still resumed. An answer with a final
 * status, a failure or an error ends the polling.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.TransaksiprosesBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.TransaksiProsesRequest;

import org.json.JSONObject;

import java.util.Objects;

/**
 * A transaction just sent: shows its product, destination, price, status and date, and while the
 * status is still in process asks the server for it again (D0001=1003) every few seconds.
 */
public class TransaksiProsesActivity extends NotifikasiActivity {

    /**
     * Polling interval, in milliseconds.
     */
    private static final long JEDA_CEK = 5000;

    private TransaksiprosesBinding binding;
    private UserViewModel userViewModel;
    private GlobalVariables globvar;
    private String kodetransaksi = "";
    private String status = "";
    /**
     * A main-looper handler, so every check and view update runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same Runnable instance is both posted and removed, so removeCallbacks cancels exactly
     * the pending check.
     */
    private final Runnable cekStatus = this::cekTransaksi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 35) EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = TransaksiprosesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        Intent mintent = getIntent();
        kodetransaksi = Objects.toString(mintent.getStringExtra("kodetransaksi"), "");
        tampilkan(Objects.toString(mintent.getStringExtra("produk"), ""),
                Objects.toString(mintent.getStringExtra("tujuan"), ""),
                Objects.toString(mintent.getStringExtra("harga"), ""),
                Objects.toString(mintent.getStringExtra("status"), ""),
                Objects.toString(mintent.getStringExtra("tanggal"), ""),
                Objects.toString(mintent.getStringExtra("keterangan"), ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsiPulsaHelper.aktif(this);
        // Any pending check is removed first, so resuming never queues two of them.
        handler.removeCallbacks(cekStatus);
        if (masihProses()) {
            handler.postDelayed(cekStatus, JEDA_CEK);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the screen is not in the foreground.
        handler.removeCallbacks(cekStatus);
    }

    private void tampilkan(String produk, String tujuan, String harga, String mstatus, String tanggal, String keterangan) {
        // Stored first because masihProses reads it.
        status = mstatus;
        binding.produk.setText(produk);
        binding.notujuan.setText(tujuan);
        binding.harga.setText(harga);
        binding.statustrx.setText(mstatus);
        binding.tgltrx.setText(tanggal);
        binding.keterangan.setText(keterangan);
        // The loading panel stays visible only while polling continues.
        binding.loadingPanel.setVisibility(masihProses() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only a status the server still reports as in process ("Proses"/"Pending") is asked again.
     */
    private boolean masihProses() {
        // The status is matched without case; e.g. "Sedang Proses" or "PENDING" keeps polling,
        // while "Sukses" does not. With no transaction code there is never any polling.
        String s = status.toLowerCase();
        return !kodetransaksi.isEmpty() && (s.contains("proses") || s.contains("pending"));
    }

    /**
     * 1101 carries the transaction code. "00" answers "0110" {tanggal, produk, tujuan, status,
     * harga} and "0101" (E0) the description.
     */
    private void cekTransaksi() {
        TransaksiProsesRequest.cekTransaksi(this, userViewModel.getUser().getIdmem(), kodetransaksi, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject bobject) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    // A successful answer needs both "0001" and "saldo"; the account data is saved
                    // before the status is checked.
                    if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("saldo")) {
                        String mstatus = bobject.getString("0001");
                        SaldoBaseActivity.simpanAkun(userViewModel, bobject);
                        if ("00".equals(mstatus)) {
                            JSONObject dataTransaksi = bobject.getJSONObject("0110");
                            tampilkan(dataTransaksi.getString("produk"),
                                    dataTransaksi.getString("tujuan"),
                                    dataTransaksi.getString("harga"),
                                    dataTransaksi.getString("status"),
                                    dataTransaksi.getString("tanggal"),
                                    new String(mcrypt.decrypt(bobject.getString("0101"), "")));
                            // The next check is scheduled only while the screen is resumed;
                            // otherwise onResume schedules it later.
                            if (masihProses() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                handler.postDelayed(cekStatus, JEDA_CEK);
                            }
                        } else {
                            // A non-"00" status ends the polling, since no further check is
                            // posted.
                            String pesan = getString(R.string.nointernet);
                            if (!bobject.isNull("0101")) {
                                pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                            }
                            binding.loadingPanel.setVisibility(View.GONE);
                            UserFunctions.alertDialog1Btn(TransaksiProsesActivity.this, getString(R.string.gagal), pesan, getString(R.string.ok), () -> {
                            }, true);
                        }
                    } else if (bobject != null && !bobject.isNull("0101") && !bobject.isNull("0102") && !bobject.isNull("0103")) {
                        SaldoBaseActivity.dialogUpdate(TransaksiProsesActivity.this, bobject, true);
                    } else if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("0101") && !bobject.isNull("0102")) {
                        // With these keys, only code "04" logs out; other codes show nothing.
                        if ("04".equals(bobject.getString("0001"))) {
                            SaldoBaseActivity.dialogLogout(TransaksiProsesActivity.this, bobject, false);
                        }
                    } else {
                        String pesan = getString(R.string.nointernet);
                        if (bobject != null && !bobject.isNull("0101")) {
                            pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                        }
                        binding.loadingPanel.setVisibility(View.GONE);
                        UserFunctions.alertDialog1Btn(TransaksiProsesActivity.this, getString(R.string.gagal), pesan, getString(R.string.ok), () -> {
                        }, true);
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String pesanError) {
                // A network error hides the loading panel and ends the polling until the next
                // onResume.
                Api.resetErrorState();
                binding.loadingPanel.setVisibility(View.GONE);
                UserFunctions.alertDialog1Btn(TransaksiProsesActivity.this,
                        getString(R.string.gagal),
                        getString(R.string.nointernet),
                        getString(R.string.ok),
                        () -> {
                        }, true);
            }
        });
    }
}
