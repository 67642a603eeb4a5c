/*
 * Fetches the member's sender list with a single history request once the user is ready. It shows
 * the list with ListPengirimAdapter over the base activity's daftar. No paging helper is used:
 * each accepted answer replaces the whole list with its rows.
 */
package com.quasarix.otoreport;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.ListpengirimBinding;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.HistoryRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the sender addresses registered for the member (G0001=H1001 "pengirim", all in one page)
 * with ListPengirimAdapter.
 */
public class ListPengirim extends SaldoBaseActivity {

    private ListpengirimBinding binding;
    private ListPengirimAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        binding = ListpengirimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }

        // The adapter is kept in a field so that the request callback can notify it after
        // refilling daftar.
        adapter = new ListPengirimAdapter(this, daftar);
        binding.list.setAdapter(adapter);
        initUser();
        jagaTepi(binding.getRoot());
    }

    @Override
    protected void onUserReady() {
        // The fixed parameter list "0", "", "", "" is passed with 1 as the next argument of
        // getHistory.
        ArrayList<String> parameters = new ArrayList<>(Arrays.asList("0", "", "", ""));
        HistoryRequest.getHistory(this, userApp.getIdmem(), "pengirim", parameters, 1, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (jawabanAkun(response)) {
                        // The list is cleared before isiBaris, so a repeated onUserReady replaces
                        // the rows instead of appending duplicates. This happens only when
                        // jawabanAkun accepts the answer.
                        daftar.clear();
                        isiBaris(response, new String[]{"pengirim", "tipe_pengirim"}, daftar, binding.hasilpencarian);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception while reading the answer is only logged under the tag "exxx",
                    // and the adapter is not notified.
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A failed request is passed to errorKoneksi with true.
                errorKoneksi(true);
            }
        });
    }
}
