/*
 * Shows the member's complaint tickets as a paged list. Users can search the tickets by title,
 * open one in a detail screen, or file a new one through a dialog. Loading starts only after the
 * UserViewModel delivers a user with a non-empty member id. GetHistoryKomplain then requests a
 * page, and a successful reply reaches processFinish through the delegate, which fills
 * komplainList, appends a show-more row when more data remain, and wires up item clicks. The
 * fields intstart and simpanstart carry the paging offset between replies and taps, while search1
 * to search3 keep the last filters so refresh and a successful submit reload the same view. Both
 * network callbacks push returned balances and profile data into the view model, and route update,
 * code-04 and error replies to dialogs.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.HistoryRequest;
import com.quasarix.otoreport.network.request.KomplainRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiketKomplainActivity extends NotifikasiActivity implements AsyncResponse  {
    private ListView list;
    /**
     * Backing rows for the adapter; each map holds keys such as iddata, notiket, judul, isipesan,
     * waktu and status. processFinish replaces this list and the adapter together whenever a first
     * page or an empty result arrives, so the two must stay paired.
     */
    private ArrayList<HashMap<String, String>> komplainList;
    private TiketKomplainAdapter adapter;
    /**
     * Offset read from key 0110 of the latest reply. A value of 20 or less is treated as a first
     * page, and the value is sent as the start when the show-more row is tapped.
     */
    private int intstart = 0;
    /**
     * Offset at which the show-more row was last consumed, so repeated taps at the same offset
     * remove that row only once.
     */
    private int simpanstart = 0;
    private GlobalVariables globvar;
    private String back = "";
    /**
     * Filters of the last history request, reused by refresh and by the reload after a successful
     * submit; they stay null until the first request runs.
     */
    private String search1, search2, search3;
    private UserViewModel userViewModel;
    private UserApp userApp = new UserApp();
    /**
     * Guards the observer so only the first user update with a member id triggers the initial
     * load. Later updates, including those pushed by this screen's own network callbacks, do not
     * refetch.
     */
    private boolean sudahoncreate = false;
    /**
     * Receiver of successful history replies, set to this activity in onCreate.
     */
    private AsyncResponse delegate = null;

    /**
     * Filled by a background thread in onCreate; onCreateOptionsMenu queries SearchManager itself
     * while this is still null.
     */
    private SearchableInfo cachedSearchableInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 35 and newer the window is drawn edge to edge, and the insets listener at the end
        // of onCreate supplies the padding that the system bars would otherwise cover.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiket_komplain);
        Window window = getWindow();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Load SearchableInfo in background
        new Thread(() -> {
            // Looked up off the main thread so that menu creation can reuse the result.
            SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
            cachedSearchableInfo = searchManager.getSearchableInfo(getComponentName());
        }).start();

        // Application object cast to GlobalVariables; this activity registers itself as the
        // current context here and again in onResume.
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        // The home icon always opens MainActivity, whatever way this screen was reached, and marks
        // the app as running first.
        toolbar.setNavigationOnClickListener(v -> {
            globvar.setIsRunningApp(true);
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
        });

        list = findViewById(R.id.list);
        LinearLayout layoututama = findViewById(R.id.layoututama);

        View layout_tiket_komplain = findViewById(R.id.layoutTiketKomplain);
        // Tapping the background hides the keyboard; returning false lets the touch continue on to
        // child views.
        layout_tiket_komplain.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
            return false;
        });

        komplainList = new ArrayList<>();
        // Adapter bound to the empty list at start; it is attached to the ListView only in
        // processFinish.
        adapter = new TiketKomplainAdapter(TiketKomplainActivity.this,komplainList);

        simpanstart = 0;

        Intent intent = getIntent();
        // A "back" extra equal to "main" makes back presses open MainActivity instead of leaving
        // normally; any other value keeps the default back behavior.
        if((intent != null) && (intent.getStringExtra("back")!=null)) {
            if ("main".equals(intent.getStringExtra("back"))) {
                back = "main";
            }
        }

        if ((intent != null) && (Intent.ACTION_SEARCH.equals(intent.getAction()))) {
            sudahoncreate = false;
        }
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Runs on each change of the user. The first value with a non-empty member id starts
        // either a title search, when launched by ACTION_SEARCH with a query, or an unfiltered
        // load from offset 0. A search intent without a query loads nothing.
        userViewModel.getUserApp().observe(this, updatedUserApp -> {
            userApp = updatedUserApp;
            if (!updatedUserApp.getIdmem().isEmpty()) {
                if (!sudahoncreate) {
                    sudahoncreate = true;

                    if ((intent != null) && (Intent.ACTION_SEARCH.equals(intent.getAction()))) {
                        String query = intent.getStringExtra(SearchManager.QUERY);
                        if (query != null) {
                            loadHistory(query);
                        }
                    } else {
                        Log.e("exxxx","call 1");
                        GetHistoryKomplain("0", "", "", "");
                    }
                }
            }
        });

        delegate = this;

        // When back equals "main", this starts MainActivity. Otherwise the callback disables
        // itself and re-dispatches, so the next handler or the default finish runs. It then
        // re-enables itself so later presses reach it again.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                if ("main".equals(back)) {
                    globvar.setIsRunningApp(true);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                } else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

        if (Build.VERSION.SDK_INT >= 35) {
            if (layoututama!= null) {
                WindowCompat.setDecorFitsSystemWindows(window, false);

                ViewCompat.setOnApplyWindowInsetsListener(layoututama, (v, windowInsets) -> {
                    // Insets combine the system bars and the display cutout. In landscape both
                    // sides get the larger horizontal inset: left 0 and right 48 pads 48 on each
                    // side, keeping content centered. In portrait only the bottom inset is applied
                    // to the root, and the toolbar padding is cleared.
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                    int orientation = getResources().getConfiguration().orientation;

                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int horizontalPadding = Math.max(systemBars.left, systemBars.right);
                        v.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                        toolbar.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                    } else {
                        v.setPadding(0, 0, 0, systemBars.bottom);
                        toolbar.setPadding(0, 0, 0, 0);
                    }

                    // Returning CONSUMED keeps child views from applying the same insets again.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menutiketkomplain, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        if (searchView != null) {
            // Unlimited max width lets the expanded search field span the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            EditText txtSearch = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            txtSearch.setHintTextColor(getColor(this, R.color.warnanamaaplikasi));
            txtSearch.setTextColor(getColor(this, R.color.warnanamaaplikasi));
            // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to a full-screen text
            // editor in landscape.
            txtSearch.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            ImageView btnCloseSearch = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);

            // The close button clears both the raw text field and the SearchView query, then
            // collapses the view. The list keeps whatever the last search loaded.
            btnCloseSearch.setOnClickListener(myv -> {
                EditText editText = findViewById(androidx.appcompat.R.id.search_src_text);
                editText.setText("");
                searchView.setQuery("", false);
                searchView.onActionViewCollapsed();
            });

            if (cachedSearchableInfo != null) {
                searchView.setSearchableInfo(cachedSearchableInfo);
            } else {
                SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            }
            searchView.setQueryHint(getString(R.string.search));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (query != null) {
                        loadHistory(query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone never filters the list; only submission does.
                    return false;
                }
            });
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Refresh switches Api to its normal loading mode, then restarts at offset 0 with the last
        // saved filters.
        if (id == R.id.refresh) {
            Api.setNormalLoading();
            GetHistoryKomplain("0", search1, search2, search3);
            return true;
        } else if (id == R.id.tambahdata) {
            DialogTiketKomplain();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Turns a search query into the first filter, so "abc" becomes "judul=abc" with the other two
     * filters empty. An empty query sends nothing. Results start at offset 0 and replace the
     * current list.
     */
    private void loadHistory(String query) {
        if (!query.isEmpty()) {
            String filterJudul = "judul=".concat(query);
            GetHistoryKomplain("0", filterJudul, "", "");
        }
    }
    /**
     * Requests one page of tickets of type "tktkomplain", sending the start and three filters in
     * that order. The filters are saved first so later refresh, show-more and post-submit reloads
     * reuse them.
     */
    public void GetHistoryKomplain(String hstart, String h1, String h2, String h3) {
        search1 = h1;
        search2 = h2;
        search3 = h3;

        ArrayList<String> parameters = new ArrayList<>();

        parameters.add(hstart);
        parameters.add(h1);
        parameters.add(h2);
        parameters.add(h3);

        HistoryRequest.getHistory(this, userApp.getIdmem(), "tktkomplain", parameters, 1, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MCrypt mcrypt = new MCrypt();

                    // Branches are tried in order. Data with 0001 and saldo fills the list. 0101,
                    // 0102 and 0103 together show an update dialog. 0001 with 0101 and 0102
                    // handles code 04. Anything else shows a no-connection dialog that returns to
                    // MainActivity.
                    if ((response != null) && (!response.isNull("0001")) && (!response.isNull("saldo"))) {
                        TaskRunner taskRunner = new TaskRunner();
                        // The view model update is handed to TaskRunner with an empty completion
                        // callback, while the list is filled separately through runOnUiThread.
                        taskRunner.executeAsync(() -> {
                            userViewModel.updateUserApp(
                                    response.getString("level"),
                                    response.getString("saldo"),
                                    response.getString("saldoewallet"),
                                    response.getString("saldoewallet2"),
                                    response.getString("saldoewallet3"),
                                    response.getString("saldoewallet4"),
                                    response.getString("saldoewallet5"),
                                    response.getString("komisi"),
                                    response.getString("poin"),
                                    response.getString("nama"),
                                    response.getString("flashnews")
                            );

                            return null;
                        }, result -> {

                        });

                        runOnUiThread(() -> delegate.processFinish(response,h1, h2, h3));
                    } else if ((response != null) && (!response.isNull("0101")) && (!response.isNull("0102")) && (!response.isNull("0103"))) {
                        // The three decrypted strings become the dialog title, message and button
                        // text. The button opens the store listing through the market: scheme and
                        // falls back to the web page when no app handles that scheme.
                        String out = new String(mcrypt.decrypt(response.getString("0101"), ""));
                        final String vjudul = new String(out);
                        out = new String(mcrypt.decrypt(response.getString("0102"), ""));
                        final String vpesan =  new String(out);
                        out = new String(mcrypt.decrypt(response.getString("0103"), ""));
                        final String vtmblupdate = new String(out);

                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, vjudul, vpesan, vtmblupdate, () -> {
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }, true));
                    } else if ((response != null) && (!response.isNull("0001")) && (!response.isNull("0101")) && (!response.isNull("0102"))) {
                        // Only code 04 is acted on in this branch: after the dialog, MainActivity
                        // is started with the logout extra set to true. Any other code here shows
                        // nothing.
                        if ("04".equals(response.getString("0001"))) {
                            String out = new String(mcrypt.decrypt(response.getString("0101"), ""));
                            final String vjudul = new String(out);
                            out = new String(mcrypt.decrypt(response.getString("0102"), ""));
                            final String vpesan = new String(out);

                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, vjudul, vpesan,getApplicationContext().getString(R.string.ok), () -> {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.putExtra("logout", true);

                                startActivity(intent);
                            }, true));
                        }
                    } else {
                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, getApplicationContext().getString(R.string.error),getApplicationContext().getString(R.string.nointernet),getApplicationContext().getString(R.string.kembali), () -> {
                            globvar.setIsRunningApp(true);
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }, true));
                    }
                } catch (Exception e) {
                    // Any JSON or decryption failure is only logged, so the screen keeps its
                    // previous content.
                    Log.e("exxx", "Gagal error", e);
                }
            }
            @Override
            public void onError(String errorMessage) {
                // The Api error state is reset before the dialog appears. The dialog's button
                // dispatches back, which goes through the callback registered in onCreate.
                Api.resetErrorState();

                runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, getApplicationContext().getString(R.string.error),getApplicationContext().getString(R.string.nointernet),getApplicationContext().getString(R.string.kembali), () -> getOnBackPressedDispatcher().onBackPressed(), true));
            }
        });
    }
    @Override
    public void processFinish(JSONObject output, String h1, String h2, String h3) {
        MCrypt mcrypt = new MCrypt();
        String vnopel, vjumlah = "0";
        int jms = 0;
        TextView labelcari = findViewById(R.id.hasilpencarian);

        try {
            UserFunctions userFunctions = new UserFunctions();

            if (userFunctions.isJSONValid(output.getString("0101")) && output.getInt("1001") > 0) {
                vjumlah = output.getString("0111");
                vnopel = output.getString("1110");
                jms = output.getInt("1001");

                // Worked paging: a reply with 0110 = 20 and 1001 = 45 rebuilds the list, adds its
                // rows and, since 20 < 45, appends a show-more row. Tapping that row requests
                // start 20. A reply with 0110 = 40 is above 20, so its rows are appended to the
                // existing list and the adapter is not reattached. A later reply with 0110 = 45
                // adds rows but no show-more row, because 45 is not below 45.
                this.intstart = output.getInt("0110");

                if (this.intstart <= 20) {
                    komplainList = new ArrayList<>();
                    adapter = new TiketKomplainAdapter(TiketKomplainActivity.this,komplainList);
                    simpanstart = 0;
                }

                JSONArray datapel = output.getJSONArray("0101");

                if (datapel.length() > 0) {
                    // The label joins string resources with the values of keys 1110 and 0111, each
                    // separated by a space.
                    labelcari.setText(getString(R.string.menampilkan).concat(" ").concat(vnopel).concat(" ").concat(getString(R.string.dari)).concat(" ").concat(vjumlah).concat(" ").concat(getString(R.string.data)));

                    for (int i = 0; i < datapel.length(); i++) {
                        JSONObject c = datapel.getJSONObject(i);

                        HashMap<String, String> map = new HashMap<>();

                        // Row fields are copied from each item. A missing key throws and stops the
                        // loop, leaving the rows added so far in the list.
                        map.put("iddata", c.getString("id"));
                        map.put("notiket", c.getString("idtiket"));
                        map.put("idtiketcp", c.getString("idtiketcp"));
                        map.put("judul",c.getString("judul"));
                        map.put("isipesan",c.getString("pesan"));
                        map.put("waktu",c.getString("tgldata"));
                        map.put("dibaca",c.getString("dibaca"));
                        map.put("status",c.getString("status"));
                        // adding HashMap to ArrayList
                        komplainList.add(map);

                    }
                } else {
                    labelcari.setText(getString(R.string.nodata));
                }
            } else {
                komplainList = new ArrayList<>();
                adapter = new TiketKomplainAdapter(TiketKomplainActivity.this,komplainList);
                this.intstart = 0;
                labelcari.setText(getString(R.string.nodata));
            }
        } catch (JSONException e) {
            Log.e("exxx", "Gagal error", e);
        }

        // jms stays 0 when parsing fails or there is no data, so no show-more row is added in
        // those cases.
        if ((this.intstart > 0) && (this.intstart < jms)) {
            HashMap<String, String> map = new HashMap<>();

            // The marker "showmore" in iddata is how the click handler tells this row apart from a
            // ticket.
            map.put("iddata", "showmore");
            map.put("notiket", getString(R.string.showmore));
            map.put("idtiketcp", "");
            map.put("judul", "");
            map.put("isipesan", "");
            map.put("waktu", "");
            map.put("unread", "");
            map.put("status", "");

            komplainList.add(map);

        }

        adapter.notifyDataSetChanged();

        // The listener is set again after every reply and captures that reply's filters, so
        // show-more continues with the same search.
        list.setOnItemClickListener((parent, view, position, id) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);

            HashMap<String, String> map = komplainList.get(position);
            String kodedata = map.get("iddata");
            String status = map.get("status");

            // Show-more requests the next page from intstart. It removes this row only when the
            // offset differs from the one last consumed, then records that offset. Other rows open
            // the detail screen with the row's iddata and status.
            if ("showmore".equals(kodedata)) {
                GetHistoryKomplain(Integer.toString(this.intstart), h1, h2, h3);

                if (simpanstart != this.intstart) {
                    komplainList.remove(position);
                }

                simpanstart = this.intstart;
                adapter.notifyDataSetChanged();
            } else {
                Intent in = new Intent(getApplicationContext(), TiketKomplainDetailActivity.class);

                in.putExtra("kodedata", kodedata);
                in.putExtra("status", status);

                startActivity(in);
            }
        });

        // The adapter is attached only for first pages; later pages reuse the attached adapter and
        // rely on the notifyDataSetChanged call above.
        if (this.intstart <= 20) {
            list.setAdapter(adapter);
        }
    }
    /**
     * Builds a dialog with title and message fields; the background touch hides the keyboard only
     * while the dialog has a window.
     */
    private void DialogTiketKomplain() {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
        AlertDialog alert = alertadd.create();
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.dialog_tiket_komplain_judul, null);
        View layout_dialog_tiket_komplain = view.findViewById(R.id.dialogtiketkomplain);
        layout_dialog_tiket_komplain.setOnTouchListener((v1, event1) -> {
            if (alert.getWindow() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(alert.getWindow().getDecorView().getRootView().getWindowToken(), 0);
            }
            return false;
        });

        final EditText _isipesan = view.findViewById(R.id.setisipesan);
        final EditText _judulpes = view.findViewById(R.id.setjudul);
        final Button _tmbCancel = view.findViewById(R.id.btnCancel);
        final Button _tmbSubmit = view.findViewById(R.id.btnSubmit);

        _tmbCancel.setOnClickListener(v -> alert.dismiss());

        // Submit closes the dialog before sending, passing an empty category and attachment. The
        // title and message are sent as typed, even when empty.
        _tmbSubmit.setOnClickListener(v -> {
            String vpesan = _isipesan.getText().toString();
            String vjudul = _judulpes.getText().toString();

            alert.dismiss();

            NetAsyncAjukanKomplain("", "", vjudul, vpesan);
        });

        alert.setView(view);
        alert.show();
    }
    /**
     * The request call receives the title and message before the attachment, so its argument order
     * differs from this method's parameters.
     */
    public void NetAsyncAjukanKomplain(String kategori, String lampiran, String judul, String isi_pesan) {
        KomplainRequest.kirimKomplain(this, userApp.getIdmem(), kategori, judul, isi_pesan, lampiran, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MCrypt mcrypt = new MCrypt();

                    // The branch order mirrors GetHistoryKomplain, but the data branch requires
                    // 0011 instead of saldo and reads the outcome from 0001.
                    if ((response != null) && (!response.isNull("0001")) && (!response.isNull("0011"))) {
                        TaskRunner taskRunner = new TaskRunner();
                        taskRunner.executeAsync(() -> {
                            userViewModel.updateUserApp(
                                    response.getString("level"),
                                    response.getString("saldo"),
                                    response.getString("saldoewallet"),
                                    response.getString("saldoewallet2"),
                                    response.getString("saldoewallet3"),
                                    response.getString("saldoewallet4"),
                                    response.getString("saldoewallet5"),
                                    response.getString("komisi"),
                                    response.getString("poin"),
                                    response.getString("nama"),
                                    response.getString("flashnews")
                            );

                            return null;
                        }, result -> {

                        });

                        String vcek = response.getString("0001");

                        // Code 00 shows the decrypted message as a success and, on OK, reloads
                        // from offset 0 with the saved filters. Code 01 shows it as a failure with
                        // no follow-up. Any other code shows nothing.
                        if ("00".equals(vcek)) {
                            String out = new String(mcrypt.decrypt(response.getString("0011"), ""));
                            final String vpesan = new String(out);

                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, getApplicationContext().getString(R.string.berhasil), vpesan, getApplicationContext().getString(R.string.ok), () -> GetHistoryKomplain("0", search1, search2, search3), false));
                        } else if ("01".equals(vcek)) {
                            String out = new String(mcrypt.decrypt(response.getString("0011"), ""));
                            final String vpesan = new String(out);

                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, getApplicationContext().getString(R.string.gagal), vpesan, getApplicationContext().getString(R.string.ok), () -> {
                            }, true));
                        }
                    } else if ((response != null) && (!response.isNull("0101")) && (!response.isNull("0102")) && (!response.isNull("0103"))) {
                        String out = new String(mcrypt.decrypt(response.getString("0101"), ""));
                        final String vjudul = new String(out);
                        out = new String(mcrypt.decrypt(response.getString("0102"), ""));
                        final String vpesan = new String(out);
                        out = new String(mcrypt.decrypt(response.getString("0103"), ""));
                        final String vtmblupdate = new String(out);

                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, vjudul, vpesan, vtmblupdate, () -> {
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }, true));
                    } else if ((response != null) && (!response.isNull("0001")) && (!response.isNull("0101")) && (!response.isNull("0102"))) {
                        if ("04".equals(response.getString("0001"))) {
                            String out = new String(mcrypt.decrypt(response.getString("0101"), ""));
                            final String vjudul = new String(out);
                            out = new String(mcrypt.decrypt(response.getString("0102"), ""));
                            final String vpesan = new String(out);

                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, vjudul, vpesan, getApplicationContext().getString(R.string.ok), () -> {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.putExtra("logout", true);

                                startActivity(intent);
                            }, true));
                        }
                    } else {
                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, getApplicationContext().getString(R.string.error), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.kembali), () -> {
                            globvar.setIsRunningApp(true);
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }, true));
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Unlike the history error, this dialog's button does nothing and leaves the user
                // on this screen.
                Api.resetErrorState();
                runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(TiketKomplainActivity.this, getApplicationContext().getString(R.string.error), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.ok), () -> {

                    }, true);
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this activity again as the current context whenever it returns to the
        // foreground, since onCreate runs only once per instance.
        globvar.setAppContext(this);
    }

    /**
     * Static wrapper over ContextCompat.getColor, used for the search field's text and hint
     * colors.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
