package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.PricelistBinding;
import com.quasarix.otoreport.library.dataitem.PriceListHeader;
import com.quasarix.otoreport.library.dataitem.PriceListItem;
import com.quasarix.otoreport.library.dataitem.PriceListProduk;
import com.quasarix.otoreport.network.request.PilihanProdukRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Price list of the product type in "jenis" (P1001), grouped by the products' ktombol. The
 * operator spinner shows all, one group, or opens the filter sheet (price, quota, active period).
 * A product is picked with every extra of the caller passed on plus the product's own; with no
 * destination yet the number form comes next, otherwise the quantity, end-user or confirmation
 * screen.
 */
public class PilihProdukActivity extends SaldoBaseActivity {

    private PricelistBinding binding;
    private PriceAdapter priceAdapter;
    private String jenis = "";
    private String tujuan = "";
    private String fiturewallet = "0";
    /**
     * The whole P1001 answer, passed on as "output" to the next screen.
     */
    private String output = "";
    /**
     * Spinner rows; itemId is "#semua#", a ktombol group, "#harga#", "#kuota#" or "#masaaktif#".
     */
    private final ArrayList<HashMap<String, String>> opsi = new ArrayList<>();
    private int jmlKategori = 0;
    private String kategoriDipilih = "";
    /**
     * The filter sheet's "page-option", e.g. "1-3" for a price range.
     */
    private String filterDipilih = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PricelistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        fiturewallet = sp.getString("fiturewallet", "0");

        Intent intent = getIntent();
        jenis = Objects.toString(intent.getStringExtra("jenis"), "");
        tujuan = Objects.toString(intent.getStringExtra("tujuan"), "");
        String title = Objects.toString(intent.getStringExtra("title"), "");
        if (!title.isEmpty()) {
            setTitle(title);
            binding.JudulSection.setText(title);
        }

        binding.nodata.setVisibility(View.GONE);
        binding.operator.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The filter sheet pages write "page-option" here.
        BottomSheetViewModel bottomSheetViewModel = new ViewModelProvider(this).get(BottomSheetViewModel.class);
        bottomSheetViewModel.getData().observe(this, pilihan -> {
            if (pilihan != null) {
                kategoriDipilih = "";
                filterDipilih = pilihan;
                terapkanFilter();
            }
        });

        initUser();
    }

    /**
     * With a destination already known (e.g. the NFC card number) the server prices for it.
     */
    @Override
    protected void onUserReady() {
        PilihanProdukRequest.getProduk(this, userApp.getIdmem(), !tujuan.isEmpty(), tujuan, jenis, "", "", bilaAdaDaftar(result -> {
            output = result.toString();
            tampilkanProduk(result.getJSONArray("0101"));
        }));
    }

    private void tampilkanProduk(JSONArray data) throws Exception {
        ArrayList<PriceListItem> items = new ArrayList<>();
        ArrayList<String> kategori = new ArrayList<>();
        HashMap<String, String> statusKategori = new HashMap<>();
        String grupSebelumnya = "";
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            PriceListProduk produk = new PriceListProduk.Builder()
                    .itemid(o.optString("itemid"))
                    .kodeproduk(o.optString("kode"))
                    .operator(o.optString("operator"))
                    .keterangan(o.optString("nama"))
                    .harga(o.optString("harga"))
                    .harganominal(o.optString("harganominal"))
                    .enduser(o.optString("enduser"))
                    .qty(o.optString("qty"))
                    .nosetqty(o.optString("nosetqty"))
                    .qtyopt(o.optString("qtyopt"))
                    .minqty(o.optString("minqty"))
                    .maxqty(o.optString("maxqty"))
                    .bulk(o.optString("bulk"))
                    .limitbulk(o.optString("limitbulk"))
                    .promo(o.optString("promo"))
                    .naik(o.optString("naik"))
                    .turun(o.optString("turun"))
                    .baru(o.optString("baru"))
                    .favorit(o.optString("favorit"))
                    .hargamarkup(o.optString("hargamarkup"))
                    .status(o.optString("status"))
                    .poin(o.optString("poin", "-"))
                    .cekbayar(o.optString("cekbayar"))
                    .durasi(o.optString("durasi"))
                    .kuota(o.optString("kuota"))
                    .ktombol(o.optString("ktombol"))
                    .hargajual(o.optString("hargajual"))
                    .build();
            // A header opens each ktombol group, e.g. one per operator.
            if (!produk.ktombol.isEmpty() && !produk.ktombol.equals(grupSebelumnya)) {
                items.add(new PriceListHeader(produk.ktombol));
                if (!kategori.contains(produk.ktombol)) {
                    kategori.add(produk.ktombol);
                }
            }
            grupSebelumnya = produk.ktombol;
            // A group is open while any of its products is.
            if (!produk.ktombol.isEmpty() && !"Open".equals(statusKategori.get(produk.ktombol))) {
                statusKategori.put(produk.ktombol, produk.status);
            }
            items.add(produk);
        }

        if (items.isEmpty()) {
            binding.nodata.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.operator.setVisibility(View.GONE);
            return;
        }
        binding.nodata.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        priceAdapter = new PriceAdapter(this, items, "1".equals(fiturewallet), (produk, textView) -> pilihProduk(produk));
        binding.recyclerView.setAdapter(priceAdapter);

        // The operator spinner (OperatorAdapter rows: operator, status, itemId): everything, each
        // group with its status, then the pages of the filter sheet.
        jmlKategori = kategori.size();
        opsi.clear();
        opsi.add(opsi(getString(R.string.tampilkansemua), "", "#semua#"));
        for (String k : kategori) {
            opsi.add(opsi(k, statusKategori.get(k), k));
        }
        opsi.add(opsi(getString(R.string.filter) + " " + getString(R.string.filterharga), "", "#harga#"));
        opsi.add(opsi(getString(R.string.filter) + " " + getString(R.string.filterkuota), "", "#kuota#"));
        opsi.add(opsi(getString(R.string.filter) + " " + getString(R.string.filtermasaaktif), "", "#masaaktif#"));
        binding.operator.setAdapter(new OperatorAdapter(this, opsi));
        binding.operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pilihOpsi(opsi.get(position).get("itemId"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.operator.setVisibility(View.VISIBLE);
    }

    private static HashMap<String, String> opsi(String operator, String status, String itemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("operator", operator);
        map.put("status", status);
        map.put("itemId", itemId);
        return map;
    }

    private void pilihOpsi(String kode) {
        if ("#semua#".equals(kode)) {
            kategoriDipilih = "";
            filterDipilih = "";
            terapkanFilter();
        } else if ("#harga#".equals(kode) || "#kuota#".equals(kode) || "#masaaktif#".equals(kode)) {
            BottomSheetFilter.newInstance(kode.replace("#", "")).show(getSupportFragmentManager(), "filter");
        } else {
            kategoriDipilih = kode;
            filterDipilih = "";
            terapkanFilter();
        }
    }

    /**
     * One group or one filter at a time. The group is also the search text, so PriceAdapter keeps
     * the group's products and those whose code or name holds it.
     */
    private void terapkanFilter() {
        if (priceAdapter == null) {
            return;
        }
        priceAdapter.setJmlKategori(jmlKategori);
        priceAdapter.setKategoriDipilih(kategoriDipilih);
        priceAdapter.setFilterDipilih(filterDipilih);
        priceAdapter.getFilter().filter(kategoriDipilih);
    }

    private void pilihProduk(PriceListProduk produk) {
        if ("###".equals(produk.itemid)) {
            return;
        }
        priceAdapter.setSelectedById(produk.itemid);
        // Same order as the web product page: quantity, end-user number, then bill check or
        // confirmation. Without a destination the number form takes over that choice.
        Class<?> berikutnya;
        boolean konfirmasi = false;
        // A product with its own page ("target") is bought there: WebViewActivity's product mode.
        JSONObject baris = IsiPulsaHelper.produkDariOutput(output, produk.kodeproduk);
        String halaman = baris == null ? "" : baris.optString("target");
        if (!halaman.isEmpty()) {
            berikutnya = WebViewActivity.class;
        } else if (tujuan.isEmpty()) {
            berikutnya = IsiPulsaActivity.class;
        } else if ("1".equals(produk.qty)) {
            berikutnya = QtyActivity.class;
        } else if ("1".equals(produk.enduser)) {
            berikutnya = EndUserActivity.class;
        } else {
            konfirmasi = true;
            berikutnya = "1".equals(produk.cekbayar) ? IsiPulsaGo2.class : IsiPulsaGo.class;
        }
        Intent intent = new Intent(this, berikutnya);
        intent.putExtras(getIntent());
        intent.putExtra("id", produk.kodeproduk);
        intent.putExtra("kodeproduk", produk.kodeproduk);
        intent.putExtra("output", output);
        intent.putExtra("enduser", konfirmasi ? "" : produk.enduser);
        intent.putExtra("qty", konfirmasi || berikutnya == EndUserActivity.class ? "" : produk.qty);
        intent.putExtra("nosetqty", produk.nosetqty);
        intent.putExtra("qtyopt", produk.qtyopt);
        intent.putExtra("minqty", produk.minqty);
        intent.putExtra("maxqty", produk.maxqty);
        intent.putExtra("bulk", produk.bulk);
        intent.putExtra("limitbulk", produk.limitbulk);
        intent.putExtra("cekbayar", produk.cekbayar);
        intent.putExtra("hargajual", produk.hargajual);
        intent.putExtra("kodebayar", produk.kodeproduk);
        intent.putExtra("sms_end_user", produk.enduser);
        intent.putExtra("target", halaman);
        startActivity(intent);
    }
}
