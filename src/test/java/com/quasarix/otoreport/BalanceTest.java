/*
 * Robolectric tests of balance screens against the stub server's seeded store: deposit tickets,
 * transfers to downlines and to any member, commission and point exchanges, rewards, refusals and
 * paged lists. tile logs in as AG0001 and keeps the MainActivity in main. back can then finish a
 * screen and pause and resume main, so tests can check that the home figures refresh. An alert is
 * recognised by comparing the latest AlertDialog with the one recorded before the action. Balances
 * are read straight from the store to confirm what the server applied.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.quasarix.otoreport.library.setting;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Deposit tickets, balance transfers, commission and point exchanges, rewards. */
public class BalanceTest extends AppTestBase {

    private MainActivity main;

    /** Logs in as AG0001 and taps a tile of the home tab (0) or the "Akun" tab (1). */
    private Activity tile(int tab, String id) {
        // main is kept so that back and the home-screen checks can reach the same MainActivity
        // later.
        main = loginHome("AG0001", "081234567890");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Unlike AccountTest's tile, the full view id name is passed, for example
        // "menutambahsaldo".
        int res = main.getResources().getIdentifier(id, "id", main.getPackageName());
        waitFor(() -> main.findViewById(res) != null && main.findViewById(res).isShown());
        main.findViewById(res).performClick();
        return startNext();
    }

    /** Back from the screen to the main screen, which resumes. */
    private void back(Activity a) {
        a.finish();
        // Finishing the screen alone does not bring main back to the front here, so it is paused
        // and resumed by hand to run its resume handling.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the button and returns the message of the alert it leads to. */
    private static String tapForAlert(Activity a, int button) {
        // The alert shown before the click is recorded so that alertAfter can tell the new alert
        // from it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        a.findViewById(button).performClick();
        return alertAfter(before);
    }

    private static String alertAfter(AlertDialog before) {
        // The wait ends only when a different dialog is the latest and it is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Fills the transfer form, confirms, and returns the answer's message. */
    private static String transfer(Activity a, String tujuan, String jumlah) {
        type(a, R.id.idmember, tujuan);
        type(a, R.id.jumlah, jumlah);
        // The submit button differs between the downline transfer screen and the cross-line one,
        // so it is chosen by the activity's class.
        String tanya = a instanceof TransferSaldoActivity ? tapForAlert(a, R.id.btnSubmitTransferSaldo)
                : tapForAlert(a, R.id.btnSubmitTransferSaldoLintas);
        assertEquals("Apakah Anda yakin?", tanya);
        // The first alert is the confirmation; its positive button sends the transfer, and the
        // answer is the next dialog after it.
        AlertDialog konfirmasi = ShadowAlertDialog.getLatestAlertDialog();
        ok();
        return alertAfter(konfirmasi);
    }

    private long saldo(String id) {
        // optLong gives 0 when the member has no "saldo".
        return server.getStore().member(id).optLong("saldo");
    }

    private static ListView listOf(Activity a, int rows) {
        ListView list = a.findViewById(R.id.list);
        // The wait is for at least this many rows, not exactly this many.
        waitFor(() -> list.getCount() >= rows);
        return list;
    }

    @Test
    public void j37DepositTicketIsMadeAndShown() {
        Activity a = tile(0, "menutambahsaldo");
        listOf(a, 1);
        a.findViewById(R.id.btnShowTiketDeposit).performClick();
        // Submitting with an empty amount is refused with a toast, before any request.
        a.findViewById(R.id.btnSubmitTiketDeposit).performClick();
        assertEquals("Silakan isi jumlah", ShadowToast.getTextOfLatestToast());

        type(a, R.id.nominal, "50000");
        String pesan = tapForAlert(a, R.id.btnSubmitTiketDeposit);
        // The seeded store holds one ticket, so the new one is TD-0002 at index 1. Its amount is
        // 50002 although 50000 was typed.
        assertTrue(pesan, pesan.startsWith("Tiket deposit TD-0002 berhasil dibuat. Silakan transfer tepat Rp 50.002"));
        JSONObject tiket = server.getStore().list("tiketdeposit").optJSONObject(1);
        assertEquals(50002, tiket.optLong("jumlah"));
        ok();
        ListView list = listOf(a, 2);
        assertTrue(visibleTexts(a).containsAll(List.of("TD-0002", "Rp 50.002", "Open")));

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Row 0 is the new ticket, and its detail alert shows the same amount and status.
        shadowOf(list).performItemClick(0);
        assertTrue(alertAfter(before).contains("Jumlah transfer: Rp 50.002\nStatus: Open"));
    }

    @Test
    public void j37MalaysianDepositTicketForATransferMade() {
        // setting.LANG is static, so it is set back to "id" in finally; otherwise later tests
        // would run with "en".
        setting.LANG = "en";
        try {
            Activity a = tile(0, "menutambahsaldo");
            waitFor(() -> text(a, R.id.keterangandeposit).startsWith("Transfer sesuai nominal tiket"));
            type(a, R.id.nominal, "200");
            a.findViewById(R.id.btnSubmitTiketDeposit).performClick();
            // With this form, bank, date and time are all required as well as the amount.
            assertEquals("Semua kolom wajib diisi", ShadowToast.getTextOfLatestToast());

            type(a, R.id.bank, "Maybank");
            type(a, R.id.date, "2025-06-01");
            type(a, R.id.time, "10:00");
            assertEquals("Tiket deposit TD-0002 sebesar Rp 200 terkirim dan menunggu konfirmasi admin.",
                    tapForAlert(a, R.id.btnSubmitTiketDeposit));
            assertEquals("Transfer Maybank 2025-06-01 10:00",
                    server.getStore().list("tiketdeposit").optJSONObject(1).optString("keterangan"));
            // After a successful send, the bank field is emptied.
            assertEquals("", text(a, R.id.bank));
        } finally {
            setting.LANG = "id";
        }
    }

    @Test
    public void j38TransferToADownlineMovesTheBalance() {
        Activity a = tile(1, "menu496448");
        assertEquals("Kirim RC Downline", text(a, R.id.JudulSection));
        a.findViewById(R.id.btnShowTransferSaldo).performClick();
        type(a, R.id.keteranganTrf, "Modal");
        // 1,500,000 − 100,000 leaves AG0001 with 1,400,000, and AG0002 goes from 250,000 to
        // 350,000.
        assertEquals("Kirim saldo Rp 100.000 ke AG0002 (Siti Aminah) berhasil. Sisa saldo Anda Rp 1.400.000.",
                transfer(a, "AG0002", "100000"));
        assertEquals(1400000, saldo("AG0001"));
        assertEquals(350000, saldo("AG0002"));
        ok();
        listOf(a, 1);
        assertTrue(visibleTexts(a).contains("Kirim Rp 100.000 ke AG0002 (Siti Aminah)\nModal"));

        back(a);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        waitFor(() -> main.findViewById(R.id.infosaldo) != null && main.findViewById(R.id.infosaldo).isShown());
        // After tapping the balance tile, the test polls until it shows the new balance.
        main.findViewById(R.id.infosaldo).performClick();
        waitFor(() -> text(main, R.id.infosaldo).equals("Rp 1.400.000"));
    }

    @Test
    public void j39CrossLineTransferGoesToAnyMember() {
        Activity a = tile(1, "menu512526");
        a.findViewById(R.id.btnShowTransferSaldoLintas).performClick();
        // the destination picked from the phone's contacts
        Robolectric.setupContentProvider(Kontak.class, ContactsContract.AUTHORITY);
        a.findViewById(R.id.btnAddNo).performClick();
        Intent pilih = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pilih.getAction());
        // The picked URI ends in "2", so Kontak returns "+62 813-5555-6666", which the screen
        // shows as 081355556666.
        shadowOf(a).receiveResult(pilih, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "2")));
        assertEquals("081355556666", text(a, R.id.idmember));
        transfer(a, text(a, R.id.idmember), "50000");
        // 1,500,000 − 50,000 = 1,450,000 left for the sender.
        assertEquals(1450000, saldo("AG0001"));
        assertEquals(100000, saldo("AG0005"));
        ok();
        listOf(a, 1);
        assertTrue(visibleTexts(a).contains("Kirim Rp 50.000 ke AG0005 (Dewi Lestari)"));
    }

    @Test
    public void j40CommissionToBalance() {
        Activity a = tile(0, "menutukarkomisi");
        waitFor(() -> text(a, R.id.komisiagen).equals("Rp 25.000") && text(a, R.id.keterangan).startsWith("Komisi dapat ditukar"));
        type(a, R.id.jumlahkomisi, "20000");
        assertTrue(tapForAlert(a, R.id.btnSubmitTukarKomisi).startsWith("Tukar komisi Rp 20.000 ke saldo berhasil."));
        // 25,000 − 20,000 leaves 5,000 commission, and the balance grows from 1,500,000 to
        // 1,520,000.
        assertEquals(5000, server.getStore().member("AG0001").optLong("komisi"));
        assertEquals(1520000, saldo("AG0001"));
        waitFor(() -> text(a, R.id.komisiagen).equals("Rp 5.000"));

        back(a);
        waitFor(() -> text(main, R.id.infokomisi).equals("Rp 5.000"));
    }

    @Test
    public void j41PointsToBalanceAtTheRate() {
        Activity a = tile(0, "menutukarpoin");
        waitFor(() -> text(a, R.id.poinagen).equals("120") && text(a, R.id.keterangan).startsWith("1 poin = Rp 100"));
        type(a, R.id.jumlahpoin, "100");
        // At 1 point = Rp 100, 100 points give Rp 10,000, leaving 120 − 100 = 20 points.
        assertEquals("Tukar 100 poin menjadi saldo Rp 10.000 berhasil. Sisa poin Anda 20.",
                tapForAlert(a, R.id.btnSubmitTukarPoinSaldo));
        assertEquals(1510000, saldo("AG0001"));
        waitFor(() -> text(a, R.id.poinagen).equals("20"));

        back(a);
        waitFor(() -> text(main, R.id.infopoin).equals("20"));
    }

    @Test
    public void j42RewardForPointsAndItsHistory() {
        Activity poin = tile(0, "menutukarpoin");
        waitFor(() -> text(poin, R.id.poinagen).equals("120"));
        // Tapping the points figure opens the reward list.
        poin.findViewById(R.id.poinagen).performClick();
        Activity a = startNext();
        ListView list = listOf(a, 2);

        // 250 points for the shirt: more than the agent has, so only the disabled button shows
        shadowOf(list).performItemClick(1);
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, detail.findViewById(R.id.btnTukarPoin).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnDisable).getVisibility());
        detail.findViewById(R.id.btnCancel).performClick();

        shadowOf(list).performItemClick(0);
        detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Payung OtoReport", ((TextView) detail.findViewById(R.id.namahadiah)).getText().toString());
        detail.findViewById(R.id.btnTukarPoin).performClick();
        // The umbrella costs 100 points, so 120 − 100 leaves 20 in the store and on screen.
        assertTrue(alertAfter(detail).startsWith("Penukaran 100 poin dengan Payung OtoReport berhasil (TH-0001)."));
        assertEquals(20, server.getStore().member("AG0001").optLong("poin"));
        waitFor(() -> text(a, R.id.poinagen).equals("20"));
        // Closing the result alert leads to the exchange history screen, which startNext opens.
        ok();

        Activity history = startNext();
        ListView rows = listOf(history, 1);
        assertTrue(visibleTexts(history).containsAll(List.of("Payung OtoReport", "TH-0001", "Menunggu diproses")));
        shadowOf(rows).performItemClick(0);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // "-" is shown as the processed date while the exchange is still waiting.
        assertEquals("-", ((TextView) d.findViewById(R.id.tgldiproses)).getText().toString());
    }

    /** A refused transfer: the reason, no balance moves, the form keeps what was typed. */
    @Test
    public void transferRefusals() {
        Activity a = tile(1, "menu496448");
        a.findViewById(R.id.btnShowTransferSaldo).performClick();
        // 2,000,000 is more than the 1,500,000 balance, so the answer is a refusal titled "Gagal".
        assertEquals("Saldo tidak cukup. Saldo Anda Rp 1.500.000", transfer(a, "AG0002", "2000000"));
        assertEquals("Gagal", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1500000, saldo("AG0001"));
        assertEquals(250000, saldo("AG0002"));
        // the form stays open with what was typed
        assertEquals("2000000", text(a, R.id.jumlah));
        // No transfer record is stored for the refused transfer.
        assertEquals(0, server.getStore().list("transfer").length());
    }

    @Test
    public void exchangeRefusals() {
        Activity a = tile(0, "menutukarkomisi");
        waitFor(() -> text(a, R.id.komisiagen).equals("Rp 25.000"));
        type(a, R.id.jumlahkomisi, "30000");
        // 30,000 is more than the 25,000 commission.
        assertEquals("Komisi tidak cukup. Komisi Anda Rp 25.000", tapForAlert(a, R.id.btnSubmitTukarKomisi));

        JSONObject m = server.getStore().member("AG0001");
        assertEquals(1500000, m.optLong("saldo"));
        assertEquals(25000, m.optLong("komisi"));
        assertEquals(120, m.optLong("poin"));
    }

    /** Lists come in pages of 20; the show-more row loads the next page below. */
    @Test
    public void listShowsMoreByPage() throws Exception {
        JSONArray tiket = server.getStore().list("tiketdeposit");
        // i from 2 to 24 adds 23 tickets to the one already seeded, 24 in all.
        for (int i = 2; i <= 24; i++) {
            tiket.put(new JSONObject().put("iddata", String.valueOf(i)).put("idmem", "AG0001")
                    .put("kode", "TD-" + i).put("jumlah", 10000).put("status", "Open").put("waktu", "2025-06-01 08:00:00"));
        }
        Activity a = tile(0, "menutambahsaldo");
        // The first page shows 20 tickets plus a show-more row, 21 rows.
        ListView list = listOf(a, 21);
        assertEquals("Menampilkan 20 dari 24 data", text(a, R.id.hasilpencarian));
        assertEquals(21, list.getCount());
        // Position 20 is the show-more row; the next page adds the last 4 and the show-more row
        // goes away.
        shadowOf(list).performItemClick(20);
        waitFor(() -> text(a, R.id.hasilpencarian).equals("Menampilkan 24 dari 24 data"));
        assertEquals(24, list.getCount());
        assertFalse(visibleTexts(a).contains(a.getString(R.string.showmore)));
    }
}
