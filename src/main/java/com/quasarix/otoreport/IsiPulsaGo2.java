package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quasarix.otoreport.databinding.Konfirmasitransaksi2Binding;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.IsiPulsaGo2Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bill payment: checks the bill of the customer number first (D0001=1002), shows what the server
 * found, then pays it like IsiPulsaGo. NotifikasiHandler shows no alerts while this screen is in
 * front.
 */
public class IsiPulsaGo2 extends IsiPulsaGo {

    private Konfirmasitransaksi2Binding binding;
    private final ArrayList<HashMap<String, String>> datainquiry = new ArrayList<>();

    @Override
    protected void tampilkan() {
        binding = Konfirmasitransaksi2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!title.isEmpty()) binding.JudulSection.setText(title);
        binding.nomordipilih.setText(tujuan);
        binding.produkdipilih.setText(namaproduk.isEmpty() ? kodeproduk : namaproduk);
        if (!enduser.isEmpty()) {
            binding.nomorenduser.setText(enduser);
        } else {
            binding.tampilenduser.setVisibility(View.GONE);
        }
        if (!qty.isEmpty()) {
            if (!titleqty.isEmpty()) binding.textqty.setText(titleqty);
            binding.jumlahqty.setText(qty);
        } else {
            binding.tampilqty.setVisibility(View.GONE);
        }
        // The product is already chosen: the option lists stay hidden, and the inquiry result, the
        // selling price and the pay button appear with the bill. The QRIS icon opens the QRIS
        // scanner.
        binding.textsilakanpilih.setVisibility(View.GONE);
        binding.nodata.setVisibility(View.GONE);
        binding.kategoriopt.setVisibility(View.GONE);
        binding.loadingprogress.setVisibility(View.GONE);
        binding.nodata2.setVisibility(View.GONE);
        binding.opsiproduk.setVisibility(View.GONE);
        binding.keteranganatas.setVisibility(View.GONE);
        binding.iconqris.setOnClickListener(v -> startActivity(new Intent(this, ScanQrisActivity.class)));
        binding.keteranganbawah.setVisibility(View.GONE);
        binding.btnSubmitPulsa.setVisibility(View.GONE);
        binding.hasilcek.setVisibility(View.GONE);
        binding.tampilsetharga.setVisibility(View.GONE);
        binding.btnLanjutkan.setVisibility(View.GONE);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new InquiryAdapter(this, datainquiry, (itemData, view) -> {
        }));
        textproyeksi = binding.proyeksikeuntungan;
        aturHargaJual(binding.hargakekonsumen);
        textviewfooter1 = binding.textfooter1;
        textviewfooter2 = binding.textfooter2;
        imagefooter = binding.imagefooter;
        aturJadwalkan(binding.btnJadwalkan);
        binding.btnLanjutkan.setOnClickListener(v -> bayar());
        binding.btnCancel.setOnClickListener(v -> finish());
        cekTagihan();
    }

    /**
     * 1101 product code, 0101 customer number; no pin is kept by the app, so 0111 goes empty.
     * A failed inquiry (e.g. an unknown customer) closes the screen after its message.
     */
    private void cekTagihan() {
        IsiPulsaGo2Request.prosesCekBayar(this,
                userViewModel.getUser().getIdmem(),
                kodeproduk,
                tujuan,
                "",
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject bobject) {
                        tanganiJawaban(bobject, IsiPulsaGo2.this::tagihanDiterima, IsiPulsaGo2.this::finish);
                    }

                    @Override
                    public void onError(String pesanError) {
                        gagalKoneksi();
                    }
                });
    }

    /**
     * "0101" (E0) the inquiry message, "0110" the rows (setkiri, setkanan, divider), "1110" the
     * total to pay (digits).
     */
    private void tagihanDiterima(JSONObject bobject) throws Exception {
        binding.replycek.setText(new String(new MCrypt().decrypt(bobject.getString("0101"), "")));
        datainquiry.clear();
        JSONArray rows = bobject.getJSONArray("0110");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            HashMap<String, String> map = baris(row.getString("setkiri"), row.getString("setkanan"));
            map.put("divider", row.optString("divider"));
            datainquiry.add(map);
        }
        binding.list.getAdapter().notifyDataSetChanged();
        hargaproduk = bobject.getString("1110").replaceAll("[^0-9]", "");
        hargabulk = UserFunctions.tanpaRupiahFormat(hargaproduk);
        hitungKeuntungan();
        binding.hasilcek.setVisibility(View.VISIBLE);
        binding.tampilsetharga.setVisibility(View.VISIBLE);
        binding.btnLanjutkan.setVisibility(View.VISIBLE);
    }
}
