/*
 * Walks the home tiles into sub-category, category and product lists and checks the extras each
 * pick hands to the next screen's intent. Every test logs in, taps a tile through tile and follows
 * the screens with startNext in tap order. The filter test drives the operator spinner through
 * pilih, while filter opens the bottom sheet, ticks an option on its shown page and applies it,
 * and kode reads back the product codes left on screen. The Config qualifiers give a tall 1500dp
 * screen, so longer lists can lay out more rows at once.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Sub-category, category and product lists from the home tiles, the filters, the pick. */
@Config(qualifiers = "w360dp-h1500dp")
public class ProductTest extends AppTestBase {

    @Test
    public void subKategoriKeDaftarProdukLaluPilih() {
        Activity sub = tile(R.id.menu299109);
        assertTrue(sub instanceof SubKategoriActivity);
        waitFor(() -> visibleTexts(sub).contains("PLN Pascabayar"));
        tap(sub, "Token Listrik");
        Activity produk = startNext();
        waitFor(() -> visibleTexts(produk).contains("Token PLN 50.000"));
        // The product list receives the sub-category's code in the jenis extra.
        assertEquals("PLN1", produk.getIntent().getStringExtra("jenis"));
        tap(produk, "Token PLN 20.000");
        Intent next = startNext().getIntent();
        // The pick opens the number form with the product id, plus the tile's extras.
        assertEquals(IsiPulsaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PLN20", next.getStringExtra("id"));
        // The tile's form contract travels on.
        assertEquals("LISTRIK", next.getStringExtra("grupkategori"));
        assertEquals("11", next.getStringExtra("mintujuan"));
    }

    @Test
    public void kategoriKeDaftarProdukLaluPilih() {
        Activity kategori = tile(R.id.menu539433);
        assertTrue(kategori instanceof PilihKategoriActivity);
        waitFor(() -> visibleTexts(kategori).contains("PDAM Kota Bandung"));
        tap(kategori, "PDAM Kota Bandung");
        Activity produk = startNext();
        waitFor(() -> visibleTexts(produk).contains("PDAMBDG"));
        tap(produk, "PDAMBDG");
        Intent next = startNext().getIntent();
        assertEquals(IsiPulsaActivity.class.getName(), next.getComponent().getClassName());
        // The picked product's code reaches the number form, with cekbayar set to 1.
        assertEquals("PDAMBDG", next.getStringExtra("kodeproduk"));
        assertEquals("1", next.getStringExtra("cekbayar"));
    }

    @Test
    public void daftarProdukLangsungDariTile() {
        Activity produk = tile(R.id.menu523995);
        // This tile skips categories and opens the product list straight away.
        assertTrue(produk instanceof PilihProdukActivity);
        waitFor(() -> visibleTexts(produk).contains("DANA 20.000"));
        tap(produk, "DANA 20.000");
        Activity isi = startNext();
        // The number form names the product from the list's answer handed on as "output".
        assertTrue(visibleTexts(isi).contains("DANA 20.000"));
    }

    @Test
    public void grupDanFilterHargaKuotaMasaAktif() {
        Activity sub = tile(R.id.menu307127);
        waitFor(() -> visibleTexts(sub).contains("Voucher Data Simpati"));
        tap(sub, "Voucher Data Simpati");
        Activity produk = startNext();
        waitFor(() -> visibleTexts(produk).contains("VTSUNL"));
        // Read in adapter order: show all, the groups, then the three filter entries.
        assertEquals(Arrays.asList("Tampilkan Semua", "Voucher Harian", "Voucher Bulanan", "Filter Harga",
                "Filter Kuota", "Filter Masa Aktif"), opsi(produk));

        pilih(produk, "Voucher Harian");
        assertEquals(Arrays.asList("VTS1", "VTS3"), kode(produk));
        // Each filter call first resets to show all, so each result comes from all five products,
        // not from the last filter.
        assertEquals(Arrays.asList("VTS1"), filter(produk, "Filter Harga", BottomSheetHarga.class, R.id.rb2));
        assertEquals(Arrays.asList("VTS20"), filter(produk, "Filter Kuota", BottomSheetKuota.class, R.id.rb4));
        assertEquals(Arrays.asList("VTSUNL"), filter(produk, "Filter Kuota", BottomSheetKuota.class, R.id.rb6));
        assertEquals(Arrays.asList("VTS3"), filter(produk, "Filter Masa Aktif", BottomSheetMasaAktif.class, R.id.rb3));
        pilih(produk, "Tampilkan Semua");
        assertEquals(Arrays.asList("VTS1", "VTS3", "VTS5", "VTS20", "VTSUNL"), kode(produk));
        assertTrue(visibleTexts(produk).contains("Voucher Bulanan"));
    }

    @Test
    public void daftarKosong() {
        MainActivity main = loginHome("AG0001", "081234567890");
        // Both tiles are tapped on one home screen, so there is one login only.
        Activity produk = tile(main, R.id.menu523996);
        waitFor(() -> visibleTexts(produk).contains("Tidak ada data"));
        // With no products, the operator spinner is hidden too.
        assertFalse(produk.findViewById(R.id.operator).isShown());
        Activity sub = tile(main, R.id.menu396916);
        waitFor(() -> visibleTexts(sub).contains("Tidak ada data"));
    }

    /** Logs in and taps the home tile. */
    private static Activity tile(int id) {
        return tile(loginHome("AG0001", "081234567890"), id);
    }

    private static Activity tile(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return startNext();
    }

    /** The rows of the operator spinner. */
    private static List<String> opsi(Activity produk) {
        Spinner sp = produk.findViewById(R.id.operator);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < sp.getAdapter().getCount(); i++) {
            // The text view in each row uses the same id as the spinner, looked up within the
            // row's own layout.
            out.add(((TextView) sp.getAdapter().getView(i, null, sp).findViewById(R.id.operator)).getText().toString());
        }
        return out;
    }

    private static void pilih(Activity produk, String opsi) {
        ((Spinner) produk.findViewById(R.id.operator)).setSelection(opsi(produk).indexOf(opsi));
        // A condition true from the start: waitFor is called only for its waiting step, giving the
        // selection's handler a turn.
        waitFor(() -> true);
    }

    /** Opens the filter sheet from the spinner, checks the option on its page and applies it. */
    private static List<String> filter(Activity produk, String opsi, Class<? extends Fragment> page, int rb) {
        pilih(produk, "Tampilkan Semua");
        pilih(produk, opsi);
        // The sheet carries the tag filter; its pages live in its child fragment manager.
        Fragment sheet = ((AppCompatActivity) produk).getSupportFragmentManager().findFragmentByTag("filter");
        // A one-slot array lets the lambda keep the match; only a shown page counts, so the sheet
        // must have switched to it.
        Fragment[] halaman = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null && f.getView().isShown()) halaman[0] = f;
            }
            return halaman[0] != null;
        });
        halaman[0].getView().findViewById(rb).performClick();
        halaman[0].getView().findViewById(R.id.btnTerapkan).performClick();
        // Codes are read only after the sheet is gone.
        waitFor(() -> !sheet.isAdded());
        return kode(produk);
    }

    /** The product codes the list shows. */
    private static List<String> kode(Activity produk) {
        List<String> out = new java.util.ArrayList<>();
        for (String t : visibleTexts(produk)) {
            // Only whole texts of VTS followed by digits or capitals count, which drops names and
            // prices.
            if (t.matches("VTS[0-9A-Z]+")) out.add(t);
        }
        return out;
    }

}
