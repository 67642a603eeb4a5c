/*
 * Shows the devices linked to the signed-in member's account and lets the user log any of them
 * out. onCreate wires the views and a RecyclerView adapter whose row action is confirmRevoke, then
 * waits for the UserViewModel to deliver a member id before the first call to getListDevices. The
 * list is reloaded from the refresh menu item and after each successful revoke. A successful list
 * response also fills the page info texts and three step title/description pairs, which the
 * add-device button forwards to ParalelLoginAddDevice. Both network callbacks read the same
 * response layout, push the returned balance and profile fields into the view model, and branch on
 * the "0001" code.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.ParalelLoginRequest;
import com.quasarix.otoreport.pairing.model.LinkedDevice;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen built on NotifikasiActivity; its state lives in the fields below and is filled by the
 * observer and the list response.
 */
public class ParallelLoginActivity extends NotifikasiActivity {

    private MaterialCardView cardView;
    private RecyclerView recyclerView;
    private ParalelLoginAdapter adapter;
    private GlobalVariables globvar;
    private setting setting;
    /**
     * Replaced by each value the view model's observer delivers; both requests read the member id
     * from whatever object this field holds when they are sent.
     */
    private UserApp userApp = new UserApp();
    /**
     * Guards the first list load, because the LiveData observer can fire many times, including
     * after each response calls updateUserApp; without this flag every emission would request the
     * list again.
     */
    boolean sudahoncreate = false;
    private TextView txtPLinfohalaman,txtPLtitlecardinfo,txtPLdesccardinfo,txtnodata;
    /**
     * Filled from the "1011" object of a "00" list response and empty until then; the three info
     * strings go to the views, and the six step strings are only forwarded as extras to the
     * add-device screen.
     */
    private String
            infohalaman="",
            titlecardinfo = "",
            desccardinfo = "",
            titlestep1 = "",
            descstep1 = "",
            titlestep2 = "",
            descstep2 = "",
            titlestep3 = "",
            descstep3 = "";
    private UserViewModel userViewModel;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 35 and above, edge-to-edge is turned on before super.onCreate; the insets
        // listener further down supplies the padding that this removes.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paired_devices);

        final Window window = getWindow();

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // The application object must be a GlobalVariables instance, otherwise this cast throws a
        // ClassCastException and the screen never opens.
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        setting = new setting(this);

        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        // The home icon starts MainActivity, and this activity stays on the back stack.
        toolbar.setNavigationOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
        });

        txtnodata = findViewById(R.id.txtnodata);
        txtPLinfohalaman = findViewById(R.id.txtPLinfohalaman);
        cardView = findViewById(R.id.cardview);
        txtPLtitlecardinfo = findViewById(R.id.txtPLtitlecardinfo);
        txtPLdesccardinfo = findViewById(R.id.txtPLdesccardinfo);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row's action hands its LinkedDevice to confirmRevoke, so the adapter itself never
        // makes network calls.
        adapter = new ParalelLoginAdapter(this::confirmRevoke);
        recyclerView.setAdapter(adapter);

        MaterialButton addDeviceButton = findViewById(R.id.btnAddDevice);

        // The step strings are read when the button is clicked, not when the listener is set, so
        // the extras carry the values from the latest list response, or empty strings if no "00"
        // response has arrived yet.
        addDeviceButton.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(),ParalelLoginAddDevice.class);

            intent.putExtra("titlestep1",titlestep1);
            intent.putExtra("descstep1",descstep1);
            intent.putExtra("titlestep2",titlestep2);
            intent.putExtra("descstep2",descstep2);
            intent.putExtra("titlestep3",titlestep3);
            intent.putExtra("descstep3",descstep3);

            startActivity(intent);
        });

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Stores every user the view model emits, so later requests use the current member id.
        userViewModel.getUserApp().observe(this, user -> {
            userApp = user;

            // The first load waits for a non-empty member id. invalidateOptionsMenu rebuilds the
            // refresh menu once the account is known.
            if(!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                getListDevices();
                invalidateOptionsMenu();
                sudahoncreate = true;
            }
        });

        // The callback disables itself before it re-dispatches back; otherwise the dispatcher
        // would call this same callback again instead of running the default back handling. It
        // re-enables itself afterwards and then marks the app as running in GlobalVariables.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                this.setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                this.setEnabled(true);
                globvar.setIsRunningApp(true);
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        LinearLayout layoututama = findViewById(R.id.layoututama);

        // Manual inset padding applies only when edge-to-edge was enabled above (API 35+) and the
        // layout has a layoututama view.
        if (Build.VERSION.SDK_INT >= 35 && layoututama != null) {
            // Aktifkan EdgeToEdge
            WindowCompat.setDecorFitsSystemWindows(window, false);

            // Handle padding untuk sistem insets
            ViewCompat.setOnApplyWindowInsetsListener(layoututama, (v, windowInsets) -> {

                // System bars and the display cutout are combined, so the padding clears a notch
                // as well as the navigation bar.
                Insets insets = windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                | WindowInsetsCompat.Type.displayCutout()
                );

                int orientation = getResources().getConfiguration().orientation;

                // In landscape, both sides take the larger of the left and right insets so the
                // content stays centred. For example, a cutout inset of 80 on the left and 0 on
                // the right gives 80 on both sides. Top padding is 0 in both orientations.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // LANDSCAPE mode
                    int horizontalPadding = Math.max(insets.left, insets.right);

                    v.setPadding(horizontalPadding, 0, horizontalPadding, insets.bottom);
                    toolbar.setPadding(horizontalPadding, 0, horizontalPadding, 0);

                } else {
                    // PORTRAIT mode
                    v.setPadding(0, 0, 0, insets.bottom);
                    toolbar.setPadding(0, 0, 0, 0);
                }

                // Consuming the insets stops child views from applying the same padding a second
                // time.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the refresh item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menurefresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh sends a new list request each time it is tapped; nothing holds back a request
        // while another is still in flight.
        if (item.getItemId() == R.id.refresh) {
            getListDevices();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before sending the logout request for one linked device. Only the
     * positive button reaches the network; "Batal" just closes the dialog.
     */
    private void confirmRevoke(LinkedDevice device) {
        new AlertDialog.Builder(this)
                .setTitle(getApplicationContext().getString(R.string.logoutkanperangkat))
                .setMessage(getApplicationContext().getString(R.string.logoutkan) + " " + device.deviceName + "?")
                .setPositiveButton(getApplicationContext().getString(R.string.logoutkan), (d, w) -> {

                    // Sends the current member id together with the device id of the chosen row;
                    // the callback below handles the reply.
                    ParalelLoginRequest.logoutkanDevice(this, userApp.getIdmem(), device.deviceId, new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            try {
                                MCrypt mCrypt = new MCrypt();
                                String responseCode;

                                // A reply that carries "0001" is treated as a normal reply; any
                                // other reply, or a null one, goes to the else branch further
                                // down.
                                if (object != null && !object.isNull("0001")) {
                                    // Runs updateUserApp off the main thread with eleven string
                                    // fields from the reply, before the response code is checked,
                                    // so this happens for every code. The result callback does
                                    // nothing.
                                    new TaskRunner().executeAsync(
                                            () -> {
                                                userViewModel.updateUserApp(
                                                        object.getString("level"),
                                                        object.getString("saldo"),
                                                        object.getString("saldoewallet"),
                                                        object.getString("saldoewallet2"),
                                                        object.getString("saldoewallet3"),
                                                        object.getString("saldoewallet4"),
                                                        object.getString("saldoewallet5"),
                                                        object.getString("komisi"),
                                                        object.getString("poin"),
                                                        object.getString("nama"),
                                                        object.getString("flashnews")
                                                );
                                                return null;
                                            },
                                            result -> {}
                                    );

                                    responseCode = object.getString("0001");

                                    // Code "00" shows a confirmation toast and reloads the list so
                                    // the logged-out device drops off the screen.
                                    if ("00".equals(responseCode)) {
                                        Toast.makeText(ParallelLoginActivity.this, getApplicationContext().getString(R.string.deviceberhasildilogoutkan), Toast.LENGTH_SHORT).show();
                                        getListDevices();
                                    } else if ("01".equals(responseCode)) {
                                        // Code "01" shows a dialog only when "0101" is present.
                                        // Its text is decrypted with MCrypt, parsed as HTML and
                                        // reduced to plain text; the OK button does nothing more.
                                        if (!object.isNull("0101")) {
                                            String pesan = object.getString("0101");
                                            pesan = new String(mCrypt.decrypt(pesan, ""));

                                            UserFunctions.alertDialog1Btn(
                                                    ParallelLoginActivity.this,
                                                    getApplicationContext().getString(R.string.gagal),
                                                    HelperFunctions.fromHtml(pesan).toString(),
                                                    getApplicationContext().getString(R.string.ok),
                                                    () -> {},
                                                    true
                                            );
                                        }
                                    } else if ("04".equals(responseCode)) {
                                        // Code "04" decrypts the title from "0101" and the body
                                        // from "0102". If either is missing, getString throws, the
                                        // catch below logs it, and no dialog appears.
                                        final String logoutJudul = new String(mCrypt.decrypt(object.getString("0101"), ""));
                                        final String logoutIsi = new String(mCrypt.decrypt(object.getString("0102"), ""));

                                        // The OK button opens MainActivity with the boolean extra
                                        // "logout" set to true.
                                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(
                                                ParallelLoginActivity.this,
                                                logoutJudul,
                                                logoutIsi,
                                                getApplicationContext().getString(R.string.ok),
                                                () -> {
                                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                    i.putExtra("logout", true);
                                                    startActivity(i);
                                                },
                                                true
                                        ));
                                    }
                                } else {
                                    // A reply without "0001" but with "0101", "0102" and "0103"
                                    // shows a dialog whose title, body and button label are all
                                    // decrypted from the reply.
                                    if (object != null && !object.isNull("0101") && !object.isNull("0102") && !object.isNull("0103")) {
                                        final String judul = new String(mCrypt.decrypt(object.getString("0101"), ""));
                                        final String isi = new String(mCrypt.decrypt(object.getString("0102"), ""));
                                        final String tombol = new String(mCrypt.decrypt(object.getString("0103"), ""));

                                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(
                                                ParallelLoginActivity.this,
                                                judul,
                                                isi,
                                                tombol,
                                                () -> {
                                                    // The button opens this app's store page through a
                                                    // market: URI. If no activity can handle that URI,
                                                    // ActivityNotFoundException is caught and the https
                                                    // store page is opened instead.
                                                    final String appPackageName = getPackageName();
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                    } catch (ActivityNotFoundException e) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                    }
                                                },
                                                true
                                        ));
                                    } else if (object == null || object.isNull("0001") || object.isNull("0101") || object.isNull("0102")) {
                                        // The message is the decrypted "0101" when present, and
                                        // the nointernet string otherwise, including when the
                                        // reply is null. The "kembali" button starts MainActivity
                                        // without the logout extra.
                                        final String errorPesan = (object != null && !object.isNull("0101"))
                                                ? new String(mCrypt.decrypt(object.getString("0101"), ""))
                                                : getApplicationContext().getString(R.string.nointernet);

                                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(
                                                ParallelLoginActivity.this,
                                                getApplicationContext().getString(R.string.error),
                                                errorPesan,
                                                getApplicationContext().getString(R.string.kembali),
                                                () -> {
                                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                    startActivity(i);
                                                },
                                                true
                                        ));
                                    } else {
                                        if ("04".equals(object.getString("0001"))) {
                                            final String logoutJudul = new String(mCrypt.decrypt(object.getString("0101"), ""));
                                            final String logoutIsi = new String(mCrypt.decrypt(object.getString("0102"), ""));

                                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(
                                                    ParallelLoginActivity.this,
                                                    logoutJudul,
                                                    logoutIsi,
                                                    getApplicationContext().getString(R.string.ok),
                                                    () -> {
                                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                        i.putExtra("logout", true);
                                                        startActivity(i);
                                                    },
                                                    true
                                            ));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in this handler, such as a missing field or a
                                // failed decryption, is only logged; the user sees no message.
                                Log.e("exxx", "Gagal error", e);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // A transport failure resets the Api error state and shows the
                            // nointernet dialog. Its button dispatches back, which passes through
                            // the callback registered in onCreate.
                            Api.resetErrorState();
                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(
                                    ParallelLoginActivity.this,
                                    getApplicationContext().getString(R.string.gagal),
                                    getApplicationContext().getString(R.string.nointernet),
                                    getApplicationContext().getString(R.string.kembali),
                                    ()-> getOnBackPressedDispatcher().onBackPressed(),
                                    true
                            ));
                        }
                    });
                })
                .setNegativeButton("Batal", null)
                .show();
    }

    /**
     * Requests the linked devices for the current member id. A "00" reply fills the adapter, the
     * empty-state text and the info and step strings; the other codes are handled the same way as
     * in confirmRevoke.
     */
    private void getListDevices() {
        ParalelLoginRequest.getListDevice(this,userApp.getIdmem(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {

                try {
                    MCrypt mCrypt = new MCrypt();

                    String responseCode;

                    if (object != null && !object.isNull("0001")) {
                        // As in confirmRevoke, the eleven balance and profile fields are pushed to
                        // the view model on a background task for every reply that carries "0001".
                        new TaskRunner().executeAsync(
                                () -> {
                                    userViewModel.updateUserApp(
                                            object.getString("level"),
                                            object.getString("saldo"),
                                            object.getString("saldoewallet"),
                                            object.getString("saldoewallet2"),
                                            object.getString("saldoewallet3"),
                                            object.getString("saldoewallet4"),
                                            object.getString("saldoewallet5"),
                                            object.getString("komisi"),
                                            object.getString("poin"),
                                            object.getString("nama"),
                                            object.getString("flashnews")
                                    );
                                    return null;
                                },
                                result -> {

                                }
                        );

                        responseCode = object.getString("0001");

                        if ("00".equals(responseCode)) {
                            List<LinkedDevice> deviceList = new ArrayList<>();
                            // optJSONArray returns null when "0011" is missing or is not an array,
                            // so that case shows the empty-state text just like an empty array.
                            JSONArray deviceDataArray = object.optJSONArray("0011");
                            if (deviceDataArray != null && deviceDataArray.length() > 0) {
                                txtnodata.setVisibility(View.GONE);

                                // Builds one LinkedDevice per array entry. For example, three
                                // entries give three rows and hide txtnodata.
                                for (int i = 0; i < deviceDataArray.length(); i++) {
                                    deviceList.add(LinkedDevice.fromJson(getApplicationContext(),deviceDataArray.optJSONObject(i)));
                                }
                            }else{
                                txtnodata.setVisibility(View.VISIBLE);
                            }
                            // setDevices is called even with an empty list, so rows from an
                            // earlier load are replaced rather than kept.
                            adapter.setDevices(deviceList);

                            // The device list is already set at this point. If "1011" or any of
                            // its nine keys is missing, getJSONObject or getString throws, the
                            // info texts keep their old values, and the catch below logs the
                            // error.
                            JSONObject infoObject = object.getJSONObject("1011");

                            infohalaman = infoObject.getString("infohalaman");
                            titlecardinfo = infoObject.getString("titlecardinfo");
                            desccardinfo = infoObject.getString("desccardinfo");
                            titlestep1 = infoObject.getString("titlestep1");
                            descstep1 = infoObject.getString("descstep1");
                            titlestep2 = infoObject.getString("titlestep2");
                            descstep2 = infoObject.getString("descstep2");
                            titlestep3 = infoObject.getString("titlestep3");
                            descstep3 = infoObject.getString("descstep3");

                            txtPLinfohalaman.setText(infohalaman);
                            txtPLtitlecardinfo.setText(titlecardinfo);
                            txtPLdesccardinfo.setText(desccardinfo);

                            // The info line becomes visible only when its text is non-empty, and
                            // the card only when both its title and description are non-empty.
                            if(!infohalaman.isEmpty())  txtPLinfohalaman.setVisibility(View.VISIBLE);
                            if(!titlecardinfo.isEmpty() && !desccardinfo.isEmpty()) cardView.setVisibility(View.VISIBLE);
                        } else if ("01".equals(responseCode)) {
                            // Code "01" shows the decrypted, HTML-parsed "0101" message when
                            // present, and nothing when that field is missing.
                            if (!object.isNull("0101")) {
                                String pesan = object.getString("0101");
                                pesan = new String(mCrypt.decrypt(pesan,""));

                                UserFunctions.alertDialog1Btn(
                                        ParallelLoginActivity.this,
                                        getApplicationContext().getString(R.string.gagal),
                                        HelperFunctions.fromHtml(pesan).toString(),
                                        getApplicationContext().getString(R.string.ok),
                                        () -> {
                                        },
                                        true
                                );
                            }
                        } else if ("04".equals(responseCode)) {
                            // Code "04" shows the decrypted "0101"/"0102" dialog, whose OK button
                            // opens MainActivity with "logout" set to true; a missing field throws
                            // and is only logged.
                            final String logoutJudul = new String(mCrypt.decrypt(object.getString("0101"),""));
                            final String logoutIsi = new String(mCrypt.decrypt(object.getString("0102"),""));

                            runOnUiThread(
                                    () -> UserFunctions.alertDialog1Btn(
                                            ParallelLoginActivity.this,
                                            logoutJudul,
                                            logoutIsi,
                                            getApplicationContext().getString(R.string.ok),
                                            () -> {
                                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                i.putExtra("logout",true);
                                                startActivity(i);
                                            },
                                            true
                                    )
                            );
                        }
                    }else{
                        // A reply without "0001" but with "0101" to "0103" shows the decrypted
                        // dialog whose button opens the store page, falling back to the https URL.
                        if(object != null && !object.isNull("0101") && !object.isNull("0102") && !object.isNull("0103")) {
                            final String judul = new String(mCrypt.decrypt(object.getString("0101"), ""));
                            final String isi = new String(mCrypt.decrypt(object.getString("0102"), ""));
                            final String tombol = new String(mCrypt.decrypt(object.getString("0103"), ""));

                            runOnUiThread(
                                    () -> UserFunctions.alertDialog1Btn(
                                            ParallelLoginActivity.this,
                                            judul,
                                            isi,
                                            tombol,
                                            () -> {
                                                final String appPackageName = getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            },
                                            true
                                    )
                            );
                        }else if(object == null || object.isNull("0001") || object.isNull("0101") || object.isNull("0102")) {
                            // Null or other replies without "0001" show the decrypted "0101"
                            // message, or the nointernet string when that field is missing, and
                            // the button returns to MainActivity.
                            final String errorPesan = (object != null && !object.isNull("0101")) ? new String(mCrypt.decrypt(object.getString("0101"), "")) : getApplicationContext().getString(R.string.nointernet);

                            runOnUiThread(
                                    () -> UserFunctions.alertDialog1Btn(
                                            ParallelLoginActivity.this,
                                            getApplicationContext().getString(R.string.error),
                                            errorPesan,
                                            getApplicationContext().getString(R.string.kembali),
                                            () -> {
                                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                startActivity(i);
                                            },
                                            true
                                    )
                            );
                        }else{
                            if("04".equals(object.getString("0001"))){
                                final String logoutJudul = new String(mCrypt.decrypt(object.getString("0101"),""));
                                final String logoutIsi = new String(mCrypt.decrypt(object.getString("0102"),""));

                                runOnUiThread(
                                        () -> UserFunctions.alertDialog1Btn(
                                                ParallelLoginActivity.this,
                                                logoutJudul,
                                                logoutIsi,
                                                getApplicationContext().getString(R.string.ok),
                                                () -> {
                                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                    i.putExtra("logout",true);
                                                    startActivity(i);
                                                },
                                                true
                                        )
                                );
                            }
                        }
                    }
                } catch (Exception e) {
                    // JSON or decryption failures anywhere above are logged and not shown to the
                    // user.
                    Log.e("exxx","Gagal error",e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The network error is handled as in confirmRevoke: the Api error state is reset,
                // and the dialog button dispatches back through the registered callback.
                Api.resetErrorState();
                runOnUiThread(()-> UserFunctions.alertDialog1Btn(
                        ParallelLoginActivity.this,
                        getApplicationContext().getString(R.string.gagal),
                        getApplicationContext().getString(R.string.nointernet),
                        getApplicationContext().getString(R.string.kembali),
                        () -> getOnBackPressedDispatcher().onBackPressed(),
                        true
                ));
            }
        });
    }
}
