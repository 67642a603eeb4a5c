/*
 * Tests the inbox, customer-service chat and complaint-ticket screens end to end: each test opens
 * a screen from the home side menu, drives its views, then checks both the screen and the test
 * server's store. The helpers are used in a fixed order: drawer logs in or reuses a home screen
 * and returns the screen opened, rows waits for an exact row count, and tapRow or menu act on that
 * screen. Tests seed extra tickets or messages by writing into the store's live JSON arrays before
 * the screen loads them, and they read results back through ticket, which reads the current store
 * on every call.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Inbox, customer-service chat, complaint tickets and their threads. */
public class MessageTest extends AppTestBase {

    /** Taps this side-menu item of the home screen (it must be shown) and returns the screen it opens. */
    private static Activity drawer(MainActivity main, int item) {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Asserting visibility first makes a test fail here when config hides the item, not later
        // on a missing screen.
        assertTrue(menu.findItem(item).isVisible());
        // Fires the item as if tapped; startNext then returns the screen that this tap launched.
        menu.performIdentifierAction(item, 0);
        return startNext();
    }

    private static Activity drawer(int item) {
        return drawer(loginHome("AG0001", "081234567890"), item);
    }

    private static ListView rows(Activity a, int count) {
        ListView list = a.findViewById(R.id.list);
        // The count is exact, not a minimum, so callers pass the count expected after the change,
        // e.g. 1 before a send and 2 after.
        waitFor(() -> list.getAdapter() != null && list.getCount() == count);
        return list;
    }

    private static void tapRow(ListView list, int position) {
        // Passes a freshly built row view and uses the position as the row id too, so the
        // item-click listener runs as for a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Waits for a dialog other than this one and returns it. */
    private static AlertDialog nextAlert(Dialog before) {
        // Passing null, as the history test does, accepts whichever alert is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    /**
     * Ids are either resource ids or the plain numbers 1 and 2 that the ticket thread's toolbar
     * uses.
     */
    private static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private JSONObject ticket(int index) {
        // Reading the store on each call lets waitFor lambdas see the app's writes; index 0 is the
        // seeded ticket.
        return server.getStore().list("komplain").optJSONObject(index);
    }

    @Test
    public void j52InboxSendsAMessageAndOpensOne() {
        Activity a = drawer(R.id.sidemenuinbox);
        ListView list = rows(a, 1);
        ((EditText) a.findViewById(R.id.textchat)).setText("cek saldo");
        a.findViewById(R.id.btnChat).performClick();
        rows(a, 2);
        // The sent message is appended at index 1, after the one seeded message, with the sender's
        // member ID.
        JSONArray inbox = server.getStore().list("inbox");
        assertEquals("cek saldo", inbox.optJSONObject(1).optString("pesan"));
        assertEquals("AG0001", inbox.optJSONObject(1).optString("idmem"));
        assertTrue(visibleTexts(a).contains("cek saldo"));

        // Row 1 opens a detail showing the earlier message's texts rather than "cek saldo", so the
        // row order differs from the store's append order.
        tapRow(list, 1);
        Activity detail = startNext();
        assertTrue(visibleTexts(detail).containsAll(List.of("INFO", "Pesan Masuk", "Harga Telkomsel turun mulai hari ini.")));
    }

    @Test
    public void j53ChatWithCustomerServiceStartsFromThePresetText() {
        Activity a = drawer(R.id.sidemenucs);
        TextView label = a.findViewById(R.id.hasilpencarian);
        // An empty history shows the not-found label; waiting on it makes sure the first load has
        // finished.
        waitFor(() -> label.getText().toString().equals("Data tidak ditemukan"));
        assertTrue(visibleTexts(a).contains("Kirim pesan Anda ke CS kami. Kontak CS: 6281100001111"));
        EditText chat = a.findViewById(R.id.textchat);
        // The field starts with the preset greeting, and append keeps it, so the stored message is
        // greeting plus typed text.
        assertEquals("Halo CS OtoReport, ", chat.getText().toString());
        chat.append("saldo belum masuk");
        a.findViewById(R.id.btnChat).performClick();
        rows(a, 1);
        assertEquals("Halo CS OtoReport, saldo belum masuk", server.getStore().list("cs").optJSONObject(0).optString("pesan"));
        assertTrue(visibleTexts(a).contains("Halo CS OtoReport, saldo belum masuk"));
        // After a send, the field is reset to the greeting, not emptied.
        assertEquals("Halo CS OtoReport, ", chat.getText().toString());
    }

    @Test
    public void j54TicketsAreListedCreatedAndSearched() {
        Activity a = drawer(R.id.sidemenukomplain);
        rows(a, 1);
        menu(a, R.id.tambahdata);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.setjudul)).setText("Saldo terpotong dua kali");
        ((EditText) form.findViewById(R.id.setisipesan)).setText("Trx pulsa 10rb terpotong dua kali");
        form.findViewById(R.id.btnSubmit).performClick();
        AlertDialog done = nextAlert(form);
        // TK0002 follows from the one seeded ticket: the new one is the second.
        assertEquals("Tiket komplain TK0002 berhasil dibuat. CS kami akan segera membalas.", message(done));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rows(a, 2);
        assertTrue(visibleTexts(a).contains("Saldo terpotong dua kali"));
        // The body becomes the first entry of the new ticket's pesan array.
        assertEquals("Trx pulsa 10rb terpotong dua kali", ticket(1).optJSONArray("pesan").optJSONObject(0).optString("pesan"));

        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("token", true);
        rows(a, 1);
        assertTrue(visibleTexts(a).contains("Token belum masuk"));
    }

    /** Tickets come in pages of 20; the show-more row says so and loads the next page below. */
    @Test
    public void ticketsShowMoreByPage() throws Exception {
        // One seeded ticket plus 21 copies of it (ids 2 to 22) makes 22 tickets.
        JSONArray tiket = server.getStore().list("komplain");
        for (int i = 2; i <= 22; i++) {
            tiket.put(new JSONObject(tiket.getJSONObject(0).toString()).put("id", String.valueOf(i)).put("judul", "Tiket " + i));
        }
        Activity a = drawer(R.id.sidemenukomplain);
        // 22 tickets show as 21 rows: a page of 20 and the show-more row at position 20.
        ListView list = rows(a, 21);
        assertEquals("Tampilkan lebih banyak",
                ((TextView) list.getAdapter().getView(20, null, list).findViewById(R.id.notiket)).getText().toString());
        tapRow(list, 20);
        // Tapping show-more adds the other 2 tickets and drops that row: 20 + 2 = 22.
        rows(a, 22);
    }

    /** A search without match after show more empties the list, instead of leaving the old rows up. */
    @Test
    public void searchWithoutMatchAfterShowMoreEmptiesTheList() throws Exception {
        JSONArray tiket = server.getStore().list("komplain");
        for (int i = 2; i <= 22; i++) {
            tiket.put(new JSONObject(tiket.getJSONObject(0).toString()).put("id", String.valueOf(i)).put("judul", "Tiket " + i));
        }
        Activity a = drawer(R.id.sidemenukomplain);
        tapRow(rows(a, 21), 20);
        ListView list = rows(a, 22);
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("voucher game", true);
        // With no match, the label changes and the count must fall to 0, not stay at 22.
        waitFor(() -> teks(a, R.id.hasilpencarian).equals("Data tidak ditemukan"));
        assertEquals(0, list.getCount());
    }

    @Test
    public void j55ComplaintFromATransactionIsAThreadTheMemberCanAnswer() {
        MainActivity main = loginHome("AG0001", "081234567890");
        Activity history = drawer(main, R.id.sidemenuhistorytrx);
        tapRow(rows(history, 2), 0);
        // Tapping a history row opens an options list; its complaint item is then found by its
        // string resource, not by position.
        AlertDialog options = nextAlert(null);
        ListView items = options.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (history.getString(R.string.ajukankomplain).equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
            }
        }
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.setisipesan)).setText("Token belum bisa dipakai");
        form.findViewById(R.id.btnSubmit).performClick();
        nextAlert(form);
        // A ticket raised from a transaction is stored at index 1 with tipe T.
        assertEquals("T", ticket(1).optString("tipe"));

        Activity tickets = drawer(main, R.id.sidemenukomplain);
        tapRow(rows(tickets, 2), 0);
        Activity thread = startNext();
        rows(thread, 1);
        assertTrue(visibleTexts(thread).contains("Tiket Komplain #2 (Terbuka)"));
        // Matched by suffix because the shown text only ends with the complaint.
        assertTrue(visibleTexts(thread).stream().anyMatch(t -> t.endsWith("Token belum bisa dipakai")));
        ((EditText) thread.findViewById(R.id.textchat)).setText("Mohon segera dicek");
        thread.findViewById(R.id.btnChat).performClick();
        waitFor(() -> ticket(1).optJSONArray("pesan").length() == 2);
        assertEquals("Mohon segera dicek", ticket(1).optJSONArray("pesan").optJSONObject(1).optString("pesan"));
        assertTrue(visibleTexts(thread).contains("Mohon segera dicek"));
    }

    @Test
    public void closedTicketHidesTheReplyFormUntilReopened() {
        Activity tickets = drawer(R.id.sidemenukomplain);
        tapRow(rows(tickets, 1), 0);
        Activity thread = startNext();
        rows(thread, 2);
        // Item 2 closes: status becomes 3, the chat area hides and the title reads Ditutup.
        menu(thread, 2);
        waitFor(() -> "3".equals(ticket(0).optString("status")));
        waitFor(() -> !thread.findViewById(R.id.chat).isShown());
        assertTrue(visibleTexts(thread).contains("Tiket Komplain #1 (Ditutup)"));

        // The list still open behind the thread is refreshed before the thread is opened again.
        menu(tickets, R.id.refresh);
        waitFor(() -> visibleTexts(tickets).contains("(Ditutup)"));
        tapRow(rows(tickets, 1), 0);
        Activity again = startNext();
        rows(again, 2);
        assertFalse(again.findViewById(R.id.chat).isShown());
        Toolbar bar = again.findViewById(R.id.toolbar);
        assertFalse(bar.getMenu().findItem(2).isVisible());
        // Item 1 reopens: status returns to 0, the chat area shows and item 2 is offered again.
        menu(again, 1);
        waitFor(() -> again.findViewById(R.id.chat).isShown());
        assertEquals("0", ticket(0).optString("status"));
        assertTrue(visibleTexts(again).contains("Tiket Komplain #1 (Terbuka)"));
        assertTrue(bar.getMenu().findItem(2).isVisible());
    }

    /** Refreshing a thread of more than one page with no new message keeps a single show-more row. */
    @Test
    public void refreshWithoutNewMessagesKeepsOneShowMoreRow() throws Exception {
        // The seeded ticket has 2 messages; 10 copies of the second (ids 3 to 12) make 12.
        JSONArray pesan = ticket(0).getJSONArray("pesan");
        for (int i = 3; i <= 12; i++) {
            pesan.put(new JSONObject(pesan.getJSONObject(1).toString()).put("id", String.valueOf(i)).put("pesan", "Balasan " + i));
        }
        Activity tickets = drawer(R.id.sidemenukomplain);
        tapRow(rows(tickets, 1), 0);
        Activity thread = startNext();
        // 12 messages come back as 11 rows, so the thread is paged.
        ListView list = rows(thread, 11);
        // A new title, no new message: the title shows when the refresh's answer is in.
        ticket(0).put("judul", "Token PLN belum masuk");
        menu(thread, R.id.refresh);
        waitFor(() -> visibleTexts(thread).contains("TK0001 Token PLN belum masuk"));
        // Counts over all adapter rows, not only those on screen.
        int showMore = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Tampilkan lebih banyak".equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString())) {
                showMore++;
            }
        }
        assertEquals(1, showMore);
    }

    @Test
    public void ticketWithoutTitleIsRefusedAndASearchWithoutMatchShowsNoData() {
        Activity a = drawer(R.id.sidemenukomplain);
        ListView list = rows(a, 1);
        menu(a, R.id.tambahdata);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.setisipesan)).setText("Tanpa judul");
        form.findViewById(R.id.btnSubmit).performClick();
        AlertDialog refused = nextAlert(form);
        assertEquals("Gagal", shadowOf(refused).getTitle().toString());
        assertEquals("Judul komplain wajib diisi", message(refused));
        // The refused ticket is not stored: the store still holds its 1 ticket.
        assertEquals(1, server.getStore().list("komplain").length());

        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("voucher game", true);
        waitFor(() -> ((TextView) a.findViewById(R.id.hasilpencarian)).getText().toString().equals("Data tidak ditemukan"));
        assertEquals(0, list.getCount());
    }

    @Test
    public void sideMenuOffersComplaintsAndChatOnlyWhenTheConfigSaysSo() throws Exception {
        // Set before login, so the home screen is built after the change; the inbox item has no
        // such flag.
        server.getStore().data.getJSONObject("config").put("fiturkomplain", "0").put("kontakcs", "0");
        MainActivity main = loginHome("AG0001", "081234567890");
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.sidemenukomplain).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.sidemenucs).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.sidemenuinbox).isVisible());
    }
}
