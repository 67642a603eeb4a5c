/*
 * Collects a quantity or voucher code for the chosen product before the end-user or confirmation
 * step. onCreate uses the caller's extras to set the title, the prompt and the keyboard type, and
 * fills a grid of preset options parsed from "qtyopt"; tapping an option copies it into the input.
 * submit() checks the entry's length and, for all-digit entries, the minqty/maxqty bounds. It then
 * forwards every received extra with "qty" added, or hands the destination and quantity to
 * IsiPulsaHelper.keKonfirmasi.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.SetqtyBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Quantity (or voucher code) step, reached when the product needs one ("qty" "1"). The
 * options in "qtyopt" (separated by "," or "|") fill the grid; the entry is checked against the
 * length limits minpjgqty/maxpjgqty and, when given, the values minqty/maxqty. Then
 * EndUserActivity ("enduser" "1") or the confirm screen follows with the quantity in "qty".
 */
public class QtyActivity extends NotifikasiActivity {

    private GlobalVariables globvar;
    private UserViewModel userViewModel;
    private SetqtyBinding binding;
    private Intent mintent;
    /**
     * Five empty slots handed to IsiPulsaHelper.muatFooter together with the footer views.
     */
    private final String[] footer = {"", "", "", "", ""};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SetqtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mintent = getIntent();
        String titleqty = IsiPulsaHelper.extra(mintent, "titleqty");
        if (!titleqty.isEmpty()) {
            binding.JudulSection.setText(titleqty);
        }
        String textqty = IsiPulsaHelper.extra(mintent, "textqty");
        if (!textqty.isEmpty()) {
            binding.textmasukkanqty.setText(textqty);
        }
        // Only "1" in styleinputqty gives a free-text keyboard for codes; any other value,
        // including a missing one, gives a numeric keyboard.
        binding.jumlah.setInputType("1".equals(IsiPulsaHelper.extra(mintent, "styleinputqty")) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);

        ArrayList<HashMap<String, String>> opsi = new ArrayList<>();
        // Splits on either comma or pipe and skips blank pieces, so "5,,10|20" yields 5, 10 and 20
        // with itemIds 0, 1 and 2, counting only kept entries.
        for (String nominal : IsiPulsaHelper.extra(mintent, "qtyopt").split("[,|]")) {
            if (!nominal.trim().isEmpty()) {
                HashMap<String, String> item = new HashMap<>();
                item.put("itemId", String.valueOf(opsi.size()));
                item.put("nominal", nominal.trim());
                opsi.add(item);
            }
        }
        // With no usable option the grid is hidden and the quantity can only be typed.
        if (opsi.isEmpty()) {
            binding.opsinominal.setVisibility(View.GONE);
        } else {
            OpsiQtyAdapter adapter = new OpsiQtyAdapter(this, opsi);
            binding.opsinominal.setAdapter(adapter);
            binding.opsinominal.setOnItemClickListener((parent, view, position, id) -> {
                adapter.setSelectedItemPosition(position);
                adapter.notifyDataSetChanged();
                binding.jumlah.setText(opsi.get(position).get("nominal"));
                // Puts the cursor after the copied value so further typing appends to it.
                binding.jumlah.setSelection(binding.jumlah.getText().length());
            });
        }
        binding.btnSubmit.setOnClickListener(v -> submit());
        IsiPulsaHelper.muatFooter(this, userViewModel.getUser(), IsiPulsaHelper.extra(mintent, "jenis"),
                IsiPulsaHelper.kodeproduk(mintent), "2", binding.textfooter1, binding.textfooter2, binding.imagefooter, footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsiPulsaHelper.aktif(this);
    }

    private void submit() {
        String qty = binding.jumlah.getText().toString().trim();
        // When the length check against minpjgqty/maxpjgqty returns false, nothing further happens
        // on this tap.
        if (!IsiPulsaHelper.cekPanjang(this, qty, IsiPulsaHelper.extra(mintent, "minpjgqty"), IsiPulsaHelper.extra(mintent, "maxpjgqty"))) {
            return;
        }
        String minqty = IsiPulsaHelper.extra(mintent, "minqty");
        String maxqty = IsiPulsaHelper.extra(mintent, "maxqty");
        // The value bounds apply only to all-digit entries, so a text code or an entry such as
        // "1.000" skips them; e.g. with minqty "5", an entry of "3" shows the minimum toast and
        // stops.
        if (qty.matches("[0-9]+")) {
            long nilai = IsiPulsaHelper.angka(qty);
            if (!minqty.isEmpty() && nilai < IsiPulsaHelper.angka(minqty)) {
                HelperFunctions.showToast(this, getString(R.string.jumlahminimal, minqty));
                return;
            }
            // The upper bound is checked only when maxqty parses to more than zero, so an empty or
            // "0" maxqty sets no limit.
            if (IsiPulsaHelper.angka(maxqty) > 0 && nilai > IsiPulsaHelper.angka(maxqty)) {
                HelperFunctions.showToast(this, getString(R.string.jumlahmaksimal, maxqty));
                return;
            }
        }
        String tujuan = IsiPulsaHelper.extra(mintent, "tujuan");
        // With enduser "1" the end-user screen comes next and gets all received extras plus "qty";
        // otherwise the destination and quantity go straight to confirmation with an empty third
        // argument.
        if ("1".equals(IsiPulsaHelper.extra(mintent, "enduser"))) {
            Intent intent = new Intent(getApplicationContext(), EndUserActivity.class);
            intent.putExtras(mintent);
            intent.putExtra("qty", qty);
            startActivity(intent);
        } else {
            IsiPulsaHelper.keKonfirmasi(this, tujuan, qty, "");
        }
    }
}
