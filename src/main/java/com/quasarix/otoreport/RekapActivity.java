/*
 * Builds the sales recap screen: a period mode (daily, weekly or monthly) and the chosen date,
 * week or month are held in fields, and changing any of them calls getRekap. That call sends the
 * period to RekapRequest, and its callback fills the summary cards, the pie or combined chart and
 * four list sections from the JSON response. The activity then redraws those views on the UI
 * thread. The menu can also ask the server for a PDF, JPG or Excel export of the same period.
 * DownloadTask writes that file to app storage through the shared pdffile field. NetAsyncDownload
 * then copies it into shared media storage and offers to open it.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.MarkerViewChart;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.dataitem.KeuntunganDailyItem;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.RekapRequest;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every view reference below is filled in onCreate before any request can start. The response
 * callbacks run on a background thread and touch these views only through runOnUiThread. The
 * period fields are shared by the on-screen recap and the export request, so both always ask for
 * the same period.
 */
public class RekapActivity extends NotifikasiActivity {
    private TextView titledailyprofit,judulpenjualan,judultransaksi,judulmutasisaldo,judulinfopoin;
    private ImageView ivArrowPenjualan, ivArrowTransaksi, ivArrowMutasiSaldo, ivArrowPoin;
    private TextView nominalomzet,nominalkeuntungan,omzetpenjualan,totalkeuntungan;
    private LinearLayout titlePenjualan, titleTransaksi, titleMutasiSaldo, titlePoin;
    private LinearLayout infocard, infoPenjualan, infoTransaksi, infoMutasiSaldo,infoPoin,infoProfitHarian;
    private LinearLayout cardomzet, cardkeuntungan;
    private LinearLayout titleProfitHarian;
    private ImageView icomzet,ickeuntungan,ivArrowProfitHarian;
    private RecyclerView listpoin,listpenjualan, listtrx, listmutasi,rvRincianProfitHarian;
    private CombinedChart combinedChart;
    private RekapProfitHarianItemAdapter rekapProfitHarianItemAdapter;
    private UserViewModel userViewModel;
    private GlobalVariables globvar;
    private PieChart pieChart;
    private UserApp userApp = new UserApp();
    /**
     * Becomes true after the first automatic getRekap from the user observer. Later user updates
     * then do not start another fetch.
     */
    private boolean sudahoncreate=false;
    private Button btnPilihTanggal;
    private Calendar myCalendar = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener date;
    /**
     * tanggaldipilih is a "d MMM yyyy" string in the default locale. weekdipilih is an ISO week
     * number as text, and monthdipilih runs from 1 to 12. yeardipilih means the ISO week-year in
     * weekly mode and the calendar year in monthly mode, and each mode switch resets it.
     * labelmonthdefault holds the current month's label, or "" if that month was filtered out.
     */
    private String tanggaldipilih="",weekdipilih="",yeardipilih="",monthdipilih="",labelmonthdefault = "";
    /**
     * Read by getRekap and NetAsyncGetDownload, which map "harian", "mingguan" and "bulanan" to
     * the codes "1", "2" and "3". Any other value sends an empty code.
     */
    private String modePeriode = "mingguan"; // "harian","mingguan" atau "bulanan"
    /**
     * Expanded-state flags for the collapsible lists. They all start true, which matches lists
     * that are visible and arrows at 0 degrees.
     */
    private boolean isPenjualanExpanded = true;
    private boolean isProfitHarianExpanded = true;
    private boolean isTransaksiExpanded = true;
    private boolean isMutasiSaldoExpanded = true;
    private boolean isPoinExpanded = true;
    /**
     * Created once in onCreate and reused by the date button in daily and weekly modes, so the
     * date it shows carries over between openings.
     */
    DatePickerDialog mDate;
    /**
     * Written by DownloadTask on a background thread and read in NetAsyncDownload's completion
     * callback. It is set to null on an HTTP error or any exception, so a failed download never
     * reopens an earlier file.
     */
    File pdffile = null;
    // Request code
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;


    /**
     * Setup order matters here: views are bound first, then the month list and the initial period
     * are built, then the listeners are attached. The first fetch waits for the user observer to
     * deliver a non-empty member id, because getRekap sends userApp.getIdmem().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled only on API 35 and above, before super.onCreate. The inset
        // listener at the end of this method is limited to the same versions to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { //Versi 15 (api 35)
            EdgeToEdge.enable(this); //Aktifkan edge to edge, agar status bar dan buttun navigator bisa translucent (tembus pandang),dan layout bisa handle adiknya (padding, margin, dll supaya tidak tertutup status bar dan navigator bar)
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekap);

        final Window window = getWindow();
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {
                        globvar.setIsRunningApp(true);
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                    }
        });

        final View viewRoot = findViewById(R.id.layoutRekap);
        // Any touch on the root layout hides the soft keyboard. Returning false lets the touch
        // continue to its normal targets.
        viewRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
                return false;
            }
        });

        infoPenjualan = findViewById(R.id.infoPenjualan);
        titlePenjualan = findViewById(R.id.titlePenjualan);
        infoProfitHarian = findViewById(R.id.infoProfitHarian);
        titleProfitHarian  = findViewById(R.id.titleProfitHarian);
        infoTransaksi = findViewById(R.id.infoTransaksi);
        titleTransaksi = findViewById(R.id.titleTransaksi);
        infoMutasiSaldo = findViewById(R.id.infoMutasiSaldo);
        titleMutasiSaldo = findViewById(R.id.titleMutasiSaldo);
        infoPoin = findViewById(R.id.infoPoin);
        titlePoin = findViewById(R.id.titlePoin);
        titledailyprofit=findViewById(R.id.titledailyprofit);
        rvRincianProfitHarian = findViewById(R.id.rvRincianProfitHarian);
        ivArrowProfitHarian = findViewById(R.id.ivArrowProfitHarian);
        ivArrowPenjualan = findViewById(R.id.ivArrowPenjualan);
        ivArrowTransaksi = findViewById(R.id.ivArrowTransaksi);
        ivArrowMutasiSaldo = findViewById(R.id.ivArrowMutasiSaldo);
        ivArrowPoin = findViewById(R.id.ivArrowPoin);
        icomzet = findViewById(R.id.icomzet);
        ickeuntungan = findViewById(R.id.ickeuntungan);
        omzetpenjualan = findViewById(R.id.omzetpenjualan);
        totalkeuntungan = findViewById(R.id.totalkeuntungan);
        nominalomzet = findViewById(R.id.nominalomzet);
        nominalkeuntungan = findViewById(R.id.nominalkeuntungan);
        listpenjualan = findViewById(R.id.listpenjualan);
        listtrx = findViewById(R.id.listtrx);
        listmutasi = findViewById(R.id.listmutasi);
        listpoin = findViewById(R.id.listpoin);
        judulpenjualan= findViewById(R.id.judulpenjualan);
        judultransaksi= findViewById(R.id.judultransaksi);
        judulmutasisaldo= findViewById(R.id.judulmutasisaldo);
        judulinfopoin= findViewById(R.id.judulinfopoin);
        pieChart = findViewById(R.id.pieChart);
        combinedChart=findViewById(R.id.combinedchart);
        infocard= findViewById(R.id.infocard);
        cardomzet= findViewById(R.id.cardomzet);
        cardkeuntungan= findViewById(R.id.cardkeuntungan);
        Button btnPilihBulan = findViewById(R.id.btnPilihPeriodeRekap);
        btnPilihTanggal = findViewById(R.id.pilihtanggal);

        // Each section header toggles only its list, while the card and its title stay visible.
        // The profit-per-day header gets its listener inside initRincianProfitHarian.
        titlePenjualan.setOnClickListener(v -> toggleInfoPenjualan());
        titleTransaksi.setOnClickListener(v -> toggleInfoTransaksi());
        titleMutasiSaldo.setOnClickListener(v -> toggleInfoMutasiSaldo());
        titlePoin.setOnClickListener(v -> toggleInfoPoin());
        // This must run before any response arrives, because updateRincianProfitHarian only pushes
        // rows into the adapter created here.
        initRincianProfitHarian();

        // Builds up to twelve months, counting back from the current one, for the monthly picker.
        // Months before a fixed cutoff in the condition below are skipped, so the list can hold
        // fewer than twelve items or none. Labels use the id-ID locale when setting.LANG is "id"
        // and ms-MY otherwise, and capitalizeFirstLetter turns, for example, "januari ..." into
        // "Januari ...".
        List<MonthItem> bulanList = new ArrayList<>();
        Calendar baseCal = Calendar.getInstance();
        // Default month and year for monthly mode. The weekly branch below overwrites yeardipilih
        // with the ISO week-year.
        monthdipilih = String.valueOf(baseCal.get(Calendar.MONTH) + 1);
        yeardipilih  = String.valueOf(baseCal.get(Calendar.YEAR));
        for (int i = 0; i < 12; i++) {
            Calendar cal = (Calendar) baseCal.clone();
            cal.add(Calendar.MONTH, -i);
            int m = cal.get(Calendar.MONTH) + 1;
            int y = cal.get(Calendar.YEAR);
            // Hanya bulan mulai Mei 2026
            if(y<2026 || (y==2026 && m<5)){
                continue;
            }
            String label;
            if("id".equals(setting.LANG)) {
                SimpleDateFormat localizedFormat =new SimpleDateFormat("MMMM yyyy", new Locale("id", "ID"));
                label = capitalizeFirstLetter(localizedFormat.format(cal.getTime()));
            }else{
                SimpleDateFormat localizedFormat =new SimpleDateFormat("MMMM yyyy", new Locale("ms", "MY"));
                label = capitalizeFirstLetter(localizedFormat.format(cal.getTime()));
            }
            bulanList.add(new MonthItem(m, y, label));
            // Only the current month (i == 0) sets the default label. If that month fails the
            // cutoff, labelmonthdefault stays empty and monthly mode shows a blank button.
            if(i==0){
                labelmonthdefault=label;

            }
        }
        // Applies the initial modePeriode. With the default "mingguan" only the second branch
        // runs; the daily branch covers a different starting mode.
        if("harian".equals(modePeriode)){
            SimpleDateFormat indoSdf = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
            btnPilihTanggal.setText(indoSdf.format(myCalendar.getTime()));
            if(tanggaldipilih.isEmpty()) {
                tanggaldipilih = indoSdf.format(myCalendar.getTime());
                btnPilihTanggal.setText(getApplicationContext().getString(R.string.hariini_tanggal,getString(R.string.hariini),tanggaldipilih));
                btnPilihTanggal.setVisibility(View.VISIBLE);
            }
            btnPilihBulan.setText(getApplicationContext().getString(R.string.harian));
        }else if("mingguan".equals(modePeriode)){
            // Week and week-year both come from myCalendar with Monday-first, four-day-minimum
            // rules. For example, a late-December day whose week holds four January days gives
            // week 1 and the next year.
            weekdipilih = String.valueOf(getIsoWeek(myCalendar));
            yeardipilih  = String.valueOf(getIsoWeekYear(myCalendar));
            btnPilihTanggal.setText(formatWeek(myCalendar));
            btnPilihTanggal.setVisibility(View.VISIBLE);
            btnPilihBulan.setText(getApplicationContext().getString(R.string.mingguan));
        }


        // Date picker callback for daily and weekly modes. In daily mode it refetches only when
        // the formatted date changes. In weekly mode it always stores the picked date but
        // refetches only when the ISO week or week-year differs. Picking another day in the same
        // week leaves the button text and the data unchanged.
        date = (view, year, monthOfYear, dayOfMonth) -> {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if("harian".equals(modePeriode)){
                    SimpleDateFormat indoSdf = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
                    String newtgl=indoSdf.format(myCalendar.getTime());
                    btnPilihTanggal.setText(newtgl);
                    if(!tanggaldipilih.equals(newtgl)) {
                        tanggaldipilih = newtgl;
                        getRekap();
                    }
                }else if("mingguan".equals(modePeriode)){
                    SimpleDateFormat indoSdf = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
                    tanggaldipilih = indoSdf.format(myCalendar.getTime());
                    if(!weekdipilih.equals(String.valueOf(getIsoWeek(myCalendar))) || !yeardipilih.equals(String.valueOf(getIsoWeekYear(myCalendar)))){
                        weekdipilih = String.valueOf(getIsoWeek(myCalendar));
                        yeardipilih  = String.valueOf(getIsoWeekYear(myCalendar));
                        btnPilihTanggal.setText(formatWeek(myCalendar));
                        getRekap();
                    }
                }
        };
        // The picker starts at myCalendar's date. Its maximum is set to now plus one second, so
        // the current day can still be chosen but no future day can.
        mDate=new DatePickerDialog(RekapActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // Batasi maksimal tanggal saat ini
        mDate.getDatePicker().setMaxDate(System.currentTimeMillis()+1000); // dalam milidetik
          // The same button opens the date picker in daily and weekly modes and a month popup in
          // monthly mode. The popup is rebuilt on every click from bulanList.
          btnPilihTanggal.setOnClickListener(view -> {
              if("harian".equals(modePeriode) || "mingguan".equals(modePeriode)) {
                  mDate.show();
              }else if("bulanan".equals(modePeriode)) {
                  PopupMenu popup = new PopupMenu(RekapActivity.this, btnPilihTanggal);
                  // Each menu item id is its index in bulanList, so the click handler can map the
                  // id straight back with bulanList.get.
                  for (int i = 0; i < bulanList.size(); i++) {
                      popup.getMenu().add(0, i, i, bulanList.get(i).label);
                  }
                  popup.setOnMenuItemClickListener(menuItem -> {
                      MonthItem item = bulanList.get(menuItem.getItemId());
                      monthdipilih = String.valueOf(item.month);
                      yeardipilih  = String.valueOf(item.year);
                      btnPilihTanggal.setText(item.label);
                      getRekap();
                      return true;
                  });

                  popup.show();
              }
        });
        // Mode popup with ids 1, 2 and 3 for daily, weekly and monthly. Each branch resets the
        // period fields for its mode and hides the sections that mode does not use, then calls
        // getRekap. The setup methods show a section again only if the response carries its data.
        btnPilihBulan.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(getApplicationContext(), view);
            popup.getMenu().add(1, 1, 1, getApplicationContext().getString(R.string.harian));
            popup.getMenu().add(1, 2, 2, getApplicationContext().getString(R.string.mingguan));
            popup.getMenu().add(1, 3, 3, getApplicationContext().getString(R.string.bulanan));
            popup.show();
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 1) {
                    // Harian
                    modePeriode = "harian";
                    // Switching to daily keeps any date picked earlier. Only the first switch
                    // fills tanggaldipilih from myCalendar.
                    if(tanggaldipilih.isEmpty()) {
                        SimpleDateFormat indoSdf = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
                        tanggaldipilih = indoSdf.format(myCalendar.getTime());
                        btnPilihTanggal.setText(getApplicationContext().getString(R.string.hariini_tanggal,getString(R.string.hariini),tanggaldipilih));
                        btnPilihTanggal.setVisibility(View.VISIBLE);
                    }else{
                        btnPilihTanggal.setText(getApplicationContext().getString(R.string.hariini_tanggal,getString(R.string.hariini),tanggaldipilih));
                        btnPilihTanggal.setVisibility(View.VISIBLE);
                    }
                    btnPilihBulan.setText(getApplicationContext().getString(R.string.harian));
                    btnPilihTanggal.setVisibility(View.VISIBLE);
                    // Daily mode has no combined chart, and infoProfitHarian is hidden. Nothing in
                    // getRekap shows infoProfitHarian again, so only the weekly and monthly
                    // switches bring it back.
                    combinedChart.setVisibility(View.GONE);
                    infoProfitHarian.setVisibility(View.GONE);
                    infoPenjualan.setVisibility(View.GONE);
                    infoTransaksi.setVisibility(View.GONE);
                    infoMutasiSaldo.setVisibility(View.GONE);
                    infoPoin.setVisibility(View.GONE);
                    getRekap();
                    return true;
                } else if (item.getItemId() == 2) {
                    // Mingguan
                    modePeriode = "mingguan";
                    btnPilihBulan.setText(getApplicationContext().getString(R.string.mingguan));
                    // The week is recomputed from myCalendar, so weekly mode resumes at the last
                    // date picked in either mode.
                    weekdipilih = String.valueOf(getIsoWeek(myCalendar));
                    yeardipilih  = String.valueOf(getIsoWeekYear(myCalendar));
                    btnPilihTanggal.setText(formatWeek(myCalendar));
                    btnPilihTanggal.setVisibility(View.VISIBLE);
                    infoProfitHarian.setVisibility(View.VISIBLE);
                    infoPenjualan.setVisibility(View.GONE);
                    infoTransaksi.setVisibility(View.GONE);
                    infoMutasiSaldo.setVisibility(View.GONE);
                    infoPoin.setVisibility(View.GONE);
                    pieChart.setVisibility(View.GONE);
                    getRekap();
                    return true;
                } else if (item.getItemId() == 3) {
                    // Bulanan
                    modePeriode = "bulanan";
                    btnPilihBulan.setText(getApplicationContext().getString(R.string.bulanan));
                    // Switching to monthly mode shows the default month label, and the month and
                    // year fields are reset to the current month to match it.
                    monthdipilih = String.valueOf(baseCal.get(Calendar.MONTH) + 1);
                    // baseCal is the calendar captured when onCreate ran, so this resets to that
                    // month, not to the month at the time of the switch.
                    yeardipilih  = String.valueOf(baseCal.get(Calendar.YEAR));
                    btnPilihTanggal.setText(labelmonthdefault);
                    btnPilihTanggal.setVisibility(View.VISIBLE);
                    infoProfitHarian.setVisibility(View.VISIBLE);
                    infoPenjualan.setVisibility(View.GONE);
                    infoTransaksi.setVisibility(View.GONE);
                    infoMutasiSaldo.setVisibility(View.GONE);
                    infoPoin.setVisibility(View.GONE);
                    pieChart.setVisibility(View.GONE);
                    combinedChart.setVisibility(View.GONE);
                    getRekap();
                    return true;
                }
                return true;
            });
        });
        pieChart.setNoDataText(getApplicationContext().getString(R.string.piebelumadadata)); // Teks saat data kosong


        pieChart.setNoDataTextColor(Color.GRAY); // opsional
        pieChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD); // opsional
        // Inisialisasi ViewModel
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Observe UserApp
        userViewModel.getUserApp().observe(this, user -> {
           userApp=user;
           // The guard limits the automatic fetch to the first emission that carries a non-empty
           // member id. Later emissions only replace userApp, which the request methods read for
           // the member id.
           if(!userApp.getIdmem().isEmpty() && !sudahoncreate) {
               getRekap();
               sudahoncreate=true;
           }
        });

        // The callback disables itself before dispatching again, so the dispatcher falls through
        // to the default back handling instead of calling this callback once more. It is then
        // enabled again for the next press.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        // --- Integrasi Edge-to-Edge menggunakan AndroidX Core ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { //Versi 15 (api 35)
            LinearLayout layoutUtama = findViewById(R.id.layoututama);
            // The inset handling needs layoututama. If the layout has no such view, the window
            // keeps its default system-window fitting.
            if(layoutUtama!=null){
                WindowCompat.setDecorFitsSystemWindows(window, false);

                // Definisikan listener untuk menyesuaikan padding
                ViewCompat.setOnApplyWindowInsetsListener(layoutUtama, (view, windowInsets) -> {
                    // 1. Ambil Insets untuk Status Bar, Navigation Bar, dan Cutout Kamera
                    // Kita menggabungkan dengan displayCutout agar Toolbar tidak tertutup kamera atau sudut HP
                    Insets insets = windowInsets.getInsets(
                            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
                    );
                    // Only side and bottom insets are applied as padding; the top inset is not
                    // applied.
                    int orientation = getResources().getConfiguration().orientation;
                    // In landscape both sides get the larger side inset so the content stays
                    // centred. For example, insets of 80 px on the left and 0 on the right give 80
                    // px on each side of both the layout and the toolbar.
                    if(orientation==Configuration.ORIENTATION_LANDSCAPE){
                        // 2. Tentukan nilai padding horizontal yang optimal untuk Landscape
                        // Kita ambil nilai terbesar antara kiri atau kanan agar simetris dan tidak ada yang kesempitan.
                        int horizontalPadding = Math.max(insets.left, insets.right);

                        // 3. Terapkan Padding ke Layout Utama (agar warna background dasar sinkron)
                        view.setPadding(horizontalPadding, 0, horizontalPadding, insets.bottom);

                        // 4. Terapkan Padding ke Toolbar secara spesifik
                        toolbar.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                    }else{
                        // 2. Set Padding pada View Utama (LinearLayout)
                        // Kita hanya pasang padding Bottom ke View Utama.
                        view.setPadding(0, 0, 0, insets.bottom);
                        // 3. Toolbar tanpa padding tambahan
                        toolbar.setPadding(0, 0, 0, 0);
                    }

                    // 4. Kita "consume" insets ini karena sudah kita tangani secara manual di atas.
                    // Ini mencegah efek double-padding jika ada script lain yang mencoba menangani insets.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }
        // ---------------------------------------------------------
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menurekap, menu);
        return true;
    }

    /**
     * The download action opens a popup anchored to the toolbar item's view, and each choice
     * passes a file type to NetAsyncGetDownload. Refresh calls Api.setNormalLoading first and then
     * getRekap.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int  menuitemid = item.getItemId();

        if (menuitemid == R.id.action_download) {
            View itemdownload = this.findViewById(R.id.action_download);
            PopupMenu popup = new PopupMenu(this,itemdownload);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menupilihansimpanrekap, popup.getMenu());

            // Tangani klik item menu popup
            popup.setOnMenuItemClickListener(menuItem -> {
                // "pdf", "jpg" and "xls" are the only type strings sent from here.
                // NetAsyncDownload and DownloadTask branch on these same literals.
                int menuItemId = menuItem.getItemId();
                if (menuItemId == R.id.opt_pdf) {
                    NetAsyncGetDownload("pdf");
                } else if (menuItemId == R.id.opt_jpg) {
                    NetAsyncGetDownload("jpg");
                } else if (menuItemId == R.id.opt_excel) {
                    NetAsyncGetDownload("xls");
                }
                return true;
            });
            // Tampilkan popup
            popup.show();
            return true;
        } else  if (menuitemid == R.id.refresh) {
            Api.setNormalLoading();
            getRekap();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Requests an export of the current period, then hands the returned link and file name to
     * NetAsyncDownload. Below API 29 it first checks storage permission, either showing a
     * rationale dialog or asking directly. The export request is then sent in the same call,
     * whatever the permission state.
     */
    private void NetAsyncGetDownload(final String jenisfile) {
        if (Build.VERSION.SDK_INT <Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Memeriksa apakah pengguna pernah menolak izin
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Izin ditolak sebelumnya, berikan penjelasan kepada pengguna
                    UserFunctions.alertDialog2Btn(this,
                            getApplicationContext().getString(R.string.permintaanijinsimpan),
                            getApplicationContext().getString(R.string.ijinsimpan),
                            getApplicationContext().getString(R.string.ok),
                            () -> {
                                // Meminta izin
                                ActivityCompat.requestPermissions(RekapActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                            },
                            getApplicationContext().getString(R.string.tolak),
                            () -> {
                                // Tidak ada aksi tambahan
                            });

                } else {
                    // Izin belum pernah diminta, langsung minta izin
                    ActivityCompat.requestPermissions(RekapActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        // Uses the same period-code mapping as getRekap, so the export covers exactly the period
        // shown on screen.
        String nilaiperiode="";
        if("harian".equals(modePeriode)) {
            nilaiperiode="1";
        }else if("mingguan".equals(modePeriode)){
            nilaiperiode="2";
        }else if("bulanan".equals(modePeriode)){
            nilaiperiode="3";
        }
        // The response is handled in the same order of branches as in getRekap. In this request,
        // "0011" and "0010" are encrypted strings (the link and the file name), not JSON objects.
        RekapRequest.downloadRekap(RekapActivity.this, jenisfile, userApp.getIdmem(), tanggaldipilih, weekdipilih, monthdipilih, yeardipilih, nilaiperiode, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject output) {
                    try {
                        MCrypt mcrypt = new MCrypt();
                        // The success branch needs "0001", "0011" and "0010" all present. If any
                        // is missing, the checks fall through to the other key combinations and
                        // finally to the generic error dialog.
                        if (output != null && !output.isNull("0001") && !output.isNull("0011") && !output.isNull("0010")) {
                            TaskRunner taskNow = new TaskRunner();
                            // Balances and name from the response are pushed to the view model off
                            // the calling thread. The empty result callback means nothing waits
                            // for this update.
                            taskNow.executeAsync(() -> {
                                userViewModel.updateUserApp(output.getString("level"),
                                        output.getString("saldo"),
                                        output.getString("saldoewallet"),
                                        output.getString("saldoewallet2"),
                                        output.getString("saldoewallet3"),
                                        output.getString("saldoewallet4"),
                                        output.getString("saldoewallet5"),
                                        output.getString("komisi"),
                                        output.getString("poin"),
                                        output.getString("nama"),output.getString("flashnews"));
                                return null;
                            }, result2 -> {
                            });

                            if ("00".equals(output.getString("0001"))) {
                                // Both values are decrypted with MCrypt before use. The download
                                // starts only when "0001" equals "00"; any other code in this
                                // branch does nothing.
                                String linkdownload = new String(mcrypt.decrypt(output.getString("0011"), ""));
                                String namafile = new String(mcrypt.decrypt(output.getString("0010"), ""));

                                NetAsyncDownload(linkdownload, jenisfile, namafile);
                            }
                        }else if (output != null && !output.isNull("0101") && !output.isNull("0102") && !output.isNull("0103")) {
                            // When "0101", "0102" and "0103" are all present, they are decrypted
                            // into a title, a message and a button label. The button opens this
                            // app's store page, falling back to the web page when no app handles
                            // the market scheme.
                            String judulharga = new String(mcrypt.decrypt(output.getString("0101"), ""));
                            String keteranganharga = new String(mcrypt.decrypt(output.getString("0102"), ""));
                            String tombol1aksi = new String(mcrypt.decrypt(output.getString("0103"), ""));

                            runOnUiThread(() -> {
                                UserFunctions.alertDialog1Btn(RekapActivity.this, judulharga, keteranganharga, tombol1aksi, () -> {
                                    final String appPackageName = getPackageName(); // getPackageName() dari Context or Activity object
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }

                                }, true);
                            });
                        }else if (output != null && !output.isNull("0001") && !output.isNull("0101") && !output.isNull("0102")) {
                            // Code "04" shows a dialog, then opens MainActivity with a "logout"
                            // extra set to true. Other codes with these keys are ignored silently.
                            if ("04".equals(output.getString("0001"))) {
                                String judulharga = new String(mcrypt.decrypt(output.getString("0101"), ""));
                                String keteranganharga = new String(mcrypt.decrypt(output.getString("0102"), ""));

                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(RekapActivity.this, judulharga, keteranganharga, getApplicationContext().getString(R.string.ok), () -> {
                                        Intent inext = new Intent(getApplicationContext(), MainActivity.class);
                                        inext.putExtra("logout", true);
                                        startActivity(inext);
                                    }, true);
                                });
                            }
                        } else {
                            // The fallback message is the no-internet string, replaced by the
                            // decrypted "0101" text when present. This covers a null output too.
                            String keterangan = getApplicationContext().getString(R.string.nointernet);
                            if (output != null && !output.isNull("0101")) {
                                keterangan = new String(mcrypt.decrypt(output.getString("0101"), ""));
                            }
                            final String keteranganerror = keterangan;
                            runOnUiThread(() -> {
                                UserFunctions.alertDialog1Btn(RekapActivity.this, getApplicationContext().getString(R.string.error), keteranganerror, getApplicationContext().getString(R.string.kembali), () -> {
                                    Intent inext = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(inext);
                                }, true);
                            });

                        }


                    } catch (Exception e) {
                        // Any JSON or decryption failure in this callback is only logged, and the
                        // user sees no dialog.
                        Log.e("exxx", "Gagal error", e);
                    }
                }
            @Override
            public void onError(String msg) {
                // Network failure resets the API error state, then offers a dialog whose button
                // performs a back press.
                Api.resetErrorState();
                runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(RekapActivity.this, getApplicationContext().getString(R.string.gagal), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.kembali), () -> {
                        getOnBackPressedDispatcher().onBackPressed();
                    }, true);
                });
            }
        });

    }

    /**
     * Shows a blocking progress dialog, runs DownloadTask in the background, and on completion
     * works from pdffile. It copies the file into shared storage, then offers a chooser to open
     * it. Nothing after the dialog dismissal runs when pdffile is null or missing, so a failed
     * download only closes the dialog.
     */
    private void NetAsyncDownload(final String linkdownload,final String jenis,final String namafile)  {
        AlertDialog.Builder builder = new AlertDialog.Builder(RekapActivity.this);
        // The dialog cannot be dismissed by the user. Only the completion callback closes it, so a
        // download that never returns leaves it on screen.
        builder.setCancelable(false);
        builder.setView(R.layout.dialog_download);
        AlertDialog alertDialog = builder.create();
        // Tampilkan dialog di UI thread
        runOnUiThread(() -> {
            // Showing or dismissing a dialog on a finishing or destroyed activity can throw, hence
            // both checks around show and dismiss.
            if (!isFinishing() && !isDestroyed()) {
                alertDialog.show();
            }
        });
        TaskRunner taskNow = new TaskRunner();
        // The completion callback is wrapped in runOnUiThread, because it starts activities and
        // shows dialogs.
        taskNow.executeAsync(new DownloadTask(linkdownload,jenis,namafile), result -> runOnUiThread(() -> {
            //jika file berhasil didownload
            Intent intents;
            // Tutup dialog di UI thread
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });
            // The result is read from the pdffile field that DownloadTask set, not from the task's
            // return value, which is always null.
            if (pdffile != null && pdffile.exists()) {
                String mimeType;
                intents = new Intent(Intent.ACTION_VIEW);
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri pdfUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Android 7.0+ -> pakai FileProvider
                    pdfUri = FileProvider.getUriForFile(
                            RekapActivity.this,
                            getPackageName(),
                            pdffile
                    );
                    intents.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Beri izin ke aplikasi lain untuk membaca URI
                    intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    // Android < 7.0 -> pakai Uri biasa
                    pdfUri = Uri.fromFile(pdffile);
                }

                if("pdf".equals(jenis)){
                    mimeType = "application/pdf";
                } else if ("xls".equals(jenis)) {
                    mimeType = "application/vnd.ms-excel";
                }else if ("xlsx".equals(jenis)) {
                    mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                }else{
                    mimeType = "image/*";
                }
                // Below API 29 the app-storage file is announced to the media scanner. From API 29
                // on, a copy is inserted through MediaStore instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Untuk Android 9 ke bawah, gunakan MEDIA_SCANNER_SCAN_FILE
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.parse("file://" + pdffile.getAbsolutePath());
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                } else {
                    // Documents go to MediaStore Downloads under the Downloads relative path, and
                    // everything else goes to Images under Pictures.
                    if ("pdf".equals(jenis) || "xls".equals(jenis) || "xlsx".equals(jenis)) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, pdffile.getName());
                        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

                        Uri uri = null;
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // Penyimpanan eksternal tersedia
                            uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                        } else {
                            // Tidak tersedia, pakai internal storage
                            uri = MediaStore.Downloads.INTERNAL_CONTENT_URI;
                        }

                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        // IS_PENDING 1 hides the new row from other apps until the bytes are
                        // written. It is cleared to 0 only after a successful write.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                        Uri item = getContentResolver().insert(uri, values);

                        if (item != null) {
                            OutputStream os = null;
                            try {
                                os = getContentResolver().openOutputStream(item);
                                if (os != null) {
                                    // The whole file is read into memory with Files.readAllBytes
                                    // and written in one call, so memory use grows with the export
                                    // size.
                                    byte[] pdfBytes = Files.readAllBytes(pdffile.toPath());
                                    os.write(pdfBytes);

                                    // Tandai file selesai ditulis
                                    values.clear();
                                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                    getContentResolver().update(item, values, null, null);
                                }
                            } catch (Exception e) {
                                // Any write failure deletes the half-created MediaStore row, so no
                                // empty or partial entry stays behind.
                                getContentResolver().delete(item, null, null);
                                Log.e("exxx", "Gagal error", e);
                            } finally {
                                if (os != null) {
                                    try { os.close(); } catch (IOException e) { Log.e("exxx", "Gagal error", e); }
                                }
                            }
                        }
                    } else {
                        // Untuk JPG atau gambar, tetap pakai MediaStore.Images
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, pdffile.getName());
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");

                        Uri uri = null;
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // Penyimpanan eksternal tersedia
                            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            // Tidak tersedia, pakai internal storage
                            uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                        }

                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                        Uri item = getContentResolver().insert(uri, values);

                        if (item != null) {
                            OutputStream os = null;
                            try {
                                // Baca file gambar dan simpan
                                Bitmap bitmap = BitmapFactory.decodeFile(pdffile.getAbsolutePath());
                                // Images are decoded and re-encoded as JPEG at quality 100, not
                                // copied byte for byte. A file that BitmapFactory cannot decode
                                // gives a null bitmap, and then nothing is written.
                                os = getContentResolver().openOutputStream(item);
                                if (os != null && bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

                                    // Tandai file selesai ditulis
                                    values.clear();
                                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                    getContentResolver().update(item, values, null, null);
                                }
                            } catch (Exception e) {
                                getContentResolver().delete(item, null, null);
                                Log.e("exxx", "Gagal error", e);
                            } finally {
                                if (os != null) {
                                    try { os.close(); } catch (IOException e) { Log.e("exxx", "Gagal error", e); }
                                }
                            }
                        }
                    }
                }

                // The chooser opens the private app-storage file through pdfUri, not the
                // MediaStore copy made above.
                intents.setDataAndType(pdfUri, mimeType);
                Intent chooser = Intent.createChooser(intents, "Open File");

                // Jalankan chooser
                try {
                    startActivity(chooser);

                } catch (ActivityNotFoundException e) {
                    // When no app can handle the intent, PDF exports get a message about a missing
                    // PDF reader, and other types get a generic cannot-open message.
                    String pesanfile;
                    if("pdf".equals(jenis)){
                        pesanfile=getApplicationContext().getString(R.string.tidakadapdfreader);
                    }else{
                        pesanfile=getApplicationContext().getString(R.string.tidakbisabukafile);
                    }

                    UserFunctions.alertDialog1Btn(RekapActivity.this, getApplicationContext().getString(R.string.gagal),pesanfile , getApplicationContext().getString(R.string.ok), () -> {

                    }, true);
                }
            }
        }));


    }

    /**
     * Fetches the recap for the current mode and period fields, then renders it on the UI thread.
     * The summary cards are filled from "0010". The per-mode sections are filled from the "0011"
     * object: the daily mode adds the pie chart, the weekly mode the combined chart, and the
     * monthly mode only the lists. The daily-profit rows come from "0110".
     */
    private void getRekap() {
        String nilaiperiode="";
        if("harian".equals(modePeriode)) {
            nilaiperiode="1";
        }else if("mingguan".equals(modePeriode)){
            nilaiperiode="2";
        }else if("bulanan".equals(modePeriode)){
            nilaiperiode="3";
        }

        // The period fields for every mode are sent together. The server is left to pick the ones
        // that match the code in nilaiperiode.
        RekapRequest.getRekap(RekapActivity.this, userApp.getIdmem(), tanggaldipilih, weekdipilih, monthdipilih, yeardipilih, nilaiperiode, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject output) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    // In this response, "0010" and "0011" are JSON objects, not encrypted strings
                    // as in the export response.
                    if (output != null && !output.isNull("0001") && !output.isNull("0011") && !output.isNull("0010")) {
                        TaskRunner taskNow = new TaskRunner();
                        // Same background balance update as in the export flow, started before the
                        // status code is checked.
                        taskNow.executeAsync(() -> {
                            userViewModel.updateUserApp(output.getString("level"),
                                    output.getString("saldo"),
                                    output.getString("saldoewallet"),
                                    output.getString("saldoewallet2"),
                                    output.getString("saldoewallet3"),
                                    output.getString("saldoewallet4"),
                                    output.getString("saldoewallet5"),
                                    output.getString("komisi"),
                                    output.getString("poin"),
                                    output.getString("nama"),output.getString("flashnews"));
                            return null;
                        }, result2 -> {
                        });

                        if ("00".equals(output.getString("0001"))) {
                            runOnUiThread(() -> {
                                try {
                                    // "0010" carries the two summary texts ("o" and "p") and the
                                    // colour strings for each card. Color.parseColor throws on a
                                    // malformed colour. The catch below then logs it and skips the
                                    // rest of the rendering, including infocard visibility and
                                    // every section.
                                    JSONObject obj = output.getJSONObject("0010");
                                    String kiriomzet = obj.getString("o");
                                    String kirikeuntungan = obj.getString("p");
                                    String bgomzet = obj.getString("wobg");
                                    String bordersobomzet = obj.getString("woborder");
                                    String bgicobomzet = obj.getString("woicon");
                                    String bgtxtobomzet = obj.getString("wotext");
                                    String bgnominalomzet = obj.getString("wonominal");
                                    String bgokeuntungan = obj.getString("wkbg");
                                    String bordersokeuntungan = obj.getString("wkborder");
                                    String bgicokeuntungan = obj.getString("wkicon");
                                    String bgtxtokeuntungan = obj.getString("wktext");
                                    String bgnominalkeuntungan = obj.getString("wknominal");

                                    icomzet.setColorFilter(Color.parseColor(bgicobomzet));
                                    ickeuntungan.setColorFilter(Color.parseColor(bgicokeuntungan));
                                    omzetpenjualan.setTextColor(Color.parseColor(bgtxtobomzet));
                                    totalkeuntungan.setTextColor(Color.parseColor(bgtxtokeuntungan));
                                    nominalomzet.setText(kiriomzet);
                                    nominalkeuntungan.setText(kirikeuntungan);
                                    nominalomzet.setTextColor(Color.parseColor(bgnominalomzet));
                                    nominalkeuntungan.setTextColor(Color.parseColor(bgnominalkeuntungan));

                                    // The card background is mutated before it is recoloured, so
                                    // the change does not reach other views sharing the same
                                    // drawable state. The cast needs the background to be a
                                    // GradientDrawable; any other type throws and is caught below.
                                    GradientDrawable bgomzetnow =
                                            (GradientDrawable) cardomzet.getBackground().mutate();
                                    bgomzetnow.setColor(Color.parseColor(bgomzet));
                                    bgomzetnow.setStroke(dpToPx(1), Color.parseColor(bordersobomzet)); // lebar, warna

                                    GradientDrawable bgkeuntunganbaru =
                                            (GradientDrawable) cardkeuntungan.getBackground().mutate();
                                    bgkeuntunganbaru.setColor(Color.parseColor(bgokeuntungan));
                                    bgkeuntunganbaru.setStroke(dpToPx(1), Color.parseColor(bordersokeuntungan)); // lebar, warna

                                    // The summary card area is made visible only after all the
                                    // colours were parsed and applied.
                                    infocard.setVisibility(View.VISIBLE);
                                    if (!output.isNull("titledailyprofit")) {
                                        String htmltitledailyprofit = output.getString("titledailyprofit");
                                        titledailyprofit.setText(htmltitledailyprofit);
                                    }
                                    // Cek mode periode
                                    if ("harian".equals(modePeriode)) {
                                        // Each mode calls its own set of section builders.
                                        // Sections of other modes keep the visibility the mode
                                        // switch gave them, for example the pie chart stays hidden
                                        // in weekly mode.
                                        JSONObject dataobj = output.getJSONObject("0011"); // Objek data harian
                                        setupInfoKeuntungan(dataobj);
                                        setupPieChart(dataobj);
                                        setupInfoTransaksi(dataobj);
                                        setupInfoMutasi(dataobj);
                                        setupInfoPoin(dataobj);
                                    } else if ("mingguan".equals(modePeriode)) {
                                        JSONObject dataobj = output.getJSONObject("0011"); // Objek data mingguan
                                        setupCombinedChart(dataobj);
                                        setupInfoKeuntungan(dataobj);
                                        setupInfoTransaksi(dataobj);
                                        setupInfoMutasi(dataobj);
                                        setupInfoPoin(dataobj);
                                    } else if ("bulanan".equals(modePeriode)) {
                                        JSONObject dataobj = output.getJSONObject("0011"); // Objek data bulanan
                                        setupInfoKeuntungan(dataobj);
                                        setupInfoTransaksi(dataobj);
                                        setupInfoMutasi(dataobj);
                                        setupInfoPoin(dataobj);
                                    }
                                    if (!output.isNull("0110")) {
                                        JSONArray array = output.getJSONArray("0110");
                                        // The daily-profit list is replaced only when "0110" is a
                                        // non-empty array. An absent or empty array leaves the
                                        // previous rows on screen.
                                        if (array.length() > 0) {
                                            List<KeuntunganDailyItem> list = new ArrayList<>();
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject obj2 = array.getJSONObject(i);
                                                list.add(new KeuntunganDailyItem(
                                                        obj2.getString("tgl"),
                                                        obj2.getString("profit")
                                                ));
                                            }
                                            updateRincianProfitHarian(list);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                            });
                        }
                    } else if (output != null && !output.isNull("0101") && !output.isNull("0102") && !output.isNull("0103")) {
                        // Title, message and button label for the store-page dialog, decrypted the
                        // same way as in the export flow.
                        String judulharga = new String(mcrypt.decrypt(output.getString("0101"), ""));
                        String keteranganharga = new String(mcrypt.decrypt(output.getString("0102"), ""));
                        String tombol1aksi = new String(mcrypt.decrypt(output.getString("0103"), ""));

                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(RekapActivity.this, judulharga, keteranganharga, tombol1aksi, () -> {
                                final String appPackageName = getPackageName(); // getPackageName() dari Context or Activity object
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }

                            }, true);
                        });
                    } else if (output != null && !output.isNull("0001") && !output.isNull("0101") && !output.isNull("0102")) {
                        // Code "04" leads to MainActivity with the logout extra, as in the export
                        // flow. Other codes with these keys are ignored.
                        if ("04".equals(output.getString("0001"))) {
                            String judulharga = new String(mcrypt.decrypt(output.getString("0101"), ""));
                            String keteranganharga = new String(mcrypt.decrypt(output.getString("0102"), ""));

                            runOnUiThread(() -> {
                                UserFunctions.alertDialog1Btn(RekapActivity.this, judulharga, keteranganharga, getApplicationContext().getString(R.string.ok), () -> {
                                    Intent inext = new Intent(getApplicationContext(), MainActivity.class);
                                    inext.putExtra("logout", true);
                                    startActivity(inext);
                                }, true);
                            });
                        }
                    } else {
                        // Fallback error path, also reached when output is null. The button
                        // returns to MainActivity.
                        String keterangan = getApplicationContext().getString(R.string.nointernet);
                        if (output != null && !output.isNull("0101")) {
                            keterangan = new String(mcrypt.decrypt(output.getString("0101"), ""));
                        }
                        final String keteranganerror = keterangan;
                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(RekapActivity.this, getApplicationContext().getString(R.string.error), keteranganerror, getApplicationContext().getString(R.string.kembali), () -> {
                                Intent inext = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(inext);
                            }, true);
                        });

                    }
                } catch (Exception e) {
                    // Errors thrown while reading the response on the callback thread are only
                    // logged. Errors thrown while rendering on the UI thread are caught by the
                    // inner catch.
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String msg) {
                Api.resetErrorState();
                runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(RekapActivity.this, getApplicationContext().getString(R.string.gagal), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.kembali), () -> {
                        getOnBackPressedDispatcher().onBackPressed();
                    }, true);
                });
            }
        });

    }

    /**
     * Fills the sales section from "title1" and "list1". A missing title keeps the previous text.
     * A present but empty list still shows the section with no rows, and a missing list hides it.
     * The transaction, balance-movement and points sections below follow the same pattern with
     * keys 2, 3 and 4.
     */
    private void setupInfoKeuntungan(JSONObject dataObj) {
        try {
            //infoPenjualan
            if (!dataObj.isNull("title1")) {
                String label = dataObj.getString("title1");
                judulpenjualan.setText(label);
            }
            // Each item becomes a row map with "setkiri" from "txt", "setkanan" from "val" and
            // "iddata" from "id". optString turns a missing key into "" instead of throwing.
            if (!dataObj.isNull("list1")) {
                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                JSONArray sublist = dataObj.getJSONArray("list1");
                if (sublist.length() > 0) {
                    for (int i = 0; i < sublist.length(); i++) {
                        JSONObject adt = sublist.getJSONObject(i);
                        HashMap<String, String> row = new HashMap<>();
                        row.put("setkiri", adt.optString("txt"));
                        row.put("setkanan", adt.optString("val"));
                        row.put("iddata", adt.optString("id"));
                        rows.add(row);
                    }
                }
                // A new adapter replaces the old one on every response. The item click listener is
                // empty, so rows do nothing when tapped.
                RekapAdapter rekapAdapter = new RekapAdapter(this, rows, (item, position) -> {

                });
                rekapAdapter.notifyDataSetChanged();
                listpenjualan.setAdapter(rekapAdapter);
                infoPenjualan.setVisibility(View.VISIBLE);
            } else {
                infoPenjualan.setVisibility(View.GONE);
            }
            //infoPenjualan
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    /**
     * Same as setupInfoKeuntungan, using "title2" and "list2" to fill the transaction list.
     */
    private void setupInfoTransaksi(JSONObject dataObj) {
        try {
            //infoTransaksi
            if (!dataObj.isNull("title2")) {
                String judultrx = dataObj.getString("title2");
                judultransaksi.setText(judultrx);
            }
            if (!dataObj.isNull("list2")) {
                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                JSONArray sublist = dataObj.getJSONArray("list2");
                if (sublist.length() > 0) {
                    for (int i = 0; i < sublist.length(); i++) {
                        JSONObject adt = sublist.getJSONObject(i);
                        HashMap<String, String> row = new HashMap<>();
                        row.put("setkiri", adt.optString("txt"));
                        row.put("setkanan", adt.optString("val"));
                        row.put("iddata", adt.optString("id"));
                        rows.add(row);
                    }
                }
                RekapAdapter rekapAdapter = new RekapAdapter(this, rows, (item, position) -> {

                });
                rekapAdapter.notifyDataSetChanged();
                listtrx.setAdapter(rekapAdapter);
                infoTransaksi.setVisibility(View.VISIBLE);
            } else {
                infoTransaksi.setVisibility(View.GONE);
            }
            //infoTransaksi
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    /**
     * Same as setupInfoKeuntungan, using "title3" and "list3" to fill the balance-movement list.
     */
    private void setupInfoMutasi(JSONObject dataObj) {
        try {
            //infoMutasiSaldo
            if (!dataObj.isNull("title3")) {
                String judultrx = dataObj.getString("title3");
                judulmutasisaldo.setText(judultrx);
            }
            if (!dataObj.isNull("list3")) {
                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                JSONArray sublist = dataObj.getJSONArray("list3");
                if (sublist.length() > 0) {
                    for (int i = 0; i < sublist.length(); i++) {
                        JSONObject adt = sublist.getJSONObject(i);
                        HashMap<String, String> row = new HashMap<>();
                        row.put("setkiri", adt.optString("txt"));
                        row.put("setkanan", adt.optString("val"));
                        row.put("iddata", adt.optString("id"));
                        rows.add(row);
                    }
                }

                RekapAdapter rekapAdapter = new RekapAdapter(this, rows, (item, position) -> {

                });
                rekapAdapter.notifyDataSetChanged();
                listmutasi.setAdapter(rekapAdapter);
                infoMutasiSaldo.setVisibility(View.VISIBLE);
            } else {
                infoMutasiSaldo.setVisibility(View.GONE);
            }
            //infoMutasiSaldo
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }
    /**
     * Same as setupInfoKeuntungan, using "title4" and "list4" to fill the points list.
     */
    private void setupInfoPoin(JSONObject dataObj) {
        try {
            //infoPoin
            if (!dataObj.isNull("title4")) {
                String judultrx = dataObj.getString("title4");
                judulinfopoin.setText(judultrx);
            }
            if (!dataObj.isNull("list4")) {
                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                JSONArray sublist = dataObj.getJSONArray("list4");
                if (sublist.length() > 0) {
                    for (int i = 0; i < sublist.length(); i++) {
                        JSONObject adt = sublist.getJSONObject(i);
                        HashMap<String, String> row = new HashMap<>();
                        row.put("setkiri", adt.optString("txt"));
                        row.put("setkanan", adt.optString("val"));
                        row.put("iddata", adt.optString("id"));
                        rows.add(row);
                    }
                }
                RekapAdapter rekapAdapter = new RekapAdapter(this, rows, (item, position) -> {
                });
                rekapAdapter.notifyDataSetChanged();
                listpoin.setAdapter(rekapAdapter);
                infoPoin.setVisibility(View.VISIBLE);
            } else {
                infoPoin.setVisibility(View.GONE);
            }
            //infoPoin
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }
    /**
     * Builds the daily pie chart from the "p" object: centre text "ctxt", colours "wctxt" and
     * "wtxt", and slices "c". The chart is hidden when "p" is missing or every slice value is
     * zero.
     */
    private void setupPieChart(JSONObject dataObj) {
        try {
            //diagramlingkaran
            if (!dataObj.isNull("p")) {
                JSONObject objp = dataObj.getJSONObject("p");
                pieChart.setCenterText(objp.getString("ctxt"));
                pieChart.setRotationAngle(90f);
                pieChart.setCenterTextSize(13f);
                pieChart.setCenterTextColor(Color.parseColor(objp.getString("wctxt")));
                pieChart.setEntryLabelColor(Color.parseColor(objp.getString("wtxt")));
                pieChart.setEntryLabelTextSize(13f); // Atur ukuran sesuai kebutuhan

                pieChart.animateY(1000); // Animasi saat masuk
                // 2. Atur tampilan
                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleRadius(50f);
                pieChart.getDescription().setEnabled(false);
                pieChart.setDrawEntryLabels(false); // Sembunyikan teks label di dalam slice

                Legend legend = pieChart.getLegend();
                legend.setTextSize(13f);
                legend.setTextColor(getResources().getColor(R.color.warnatextkonten));
                legend.setWordWrapEnabled(true);
                legend.setXEntrySpace(20f); // Tambah spasi antar entri
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // pindah ke bawah
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); // pusat horizontal
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL); // tampil horizontal
                legend.setDrawInside(false); // pastikan legend berada di luar chart
                // The negative bottom offset pulls the legend closer to the chart, beneath the
                // default spacing.
                pieChart.setExtraBottomOffset(-10f); // kurangi offset default

                // Susun legend
                List<LegendEntry> customLegendEntries = new ArrayList<>();
                // 3. Set data ke PieChart
                ArrayList<PieEntry> PieData = new ArrayList<>();
                ArrayList<Integer> colorsdata = new ArrayList<>();
                // Each element of "c" is a three-item array: an integer amount, a label and a
                // colour string.
                JSONArray arraypiedata = objp.getJSONArray("c");
                boolean semuadatakosong = true;
                boolean adadatakedua = false;
                for(int  r=0;r<arraypiedata.length();r++){
                    JSONArray arraydata = arraypiedata.getJSONArray(r);
                    int nominal = arraydata.getInt(0);
                    // Only positive amounts become slices, but every category gets a legend entry.
                    // For example, [[0,"A",c1],[40,"B",c2],[60,"C",c3]] gives two slices, B at 40%
                    // and C at 60%, and three legend entries A, B and C.
                    if(nominal>0) {
                        PieData.add(new PieEntry(nominal, arraydata.getString(1)));
                        colorsdata.add(Color.parseColor(arraydata.getString(2)));
                        semuadatakosong=false;
                        // adadatakedua becomes true when any category after the first has a
                        // positive amount. Only then is a slice highlighted below.
                        if(r>0){
                            adadatakedua=true;
                        }
                    }
                    customLegendEntries.add(createLegend(
                            arraydata.getString(1),
                            Color.parseColor(arraydata.getString(2))
                    ));
                }
                PieDataSet pieDataSet = new PieDataSet(PieData, "");
                pieDataSet.setColors(colorsdata);

                // 4. Set legend
                legend.setCustom(customLegendEntries.toArray(new LegendEntry[0]));

                // 5. Format teks persen dan ukuran teks legend
                PieData data = new PieData(pieDataSet);
                data.setValueTextSize(13f);
                data.setValueTextColor(Color.WHITE); // Warna label persen

                // When every amount is zero or the array is empty, the chart is cleared and
                // hidden. The no-data text settings matter only if the chart is shown again with
                // no data.
                if(semuadatakosong){
                    pieChart.clear();
                    pieChart.setNoDataText(getApplicationContext().getString(R.string.piebelumadadata)); // Teks saat data kosong
                    pieChart.setNoDataTextColor(Color.GRAY); // opsional
                    pieChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD); // opsional
                    pieChart.setVisibility(View.GONE);
                }else{

                    pieDataSet.setSelectionShift(10f);
                    pieDataSet.setSliceSpace(10f);
                    pieDataSet.setDrawIcons(false);
                    pieDataSet.setHighlightEnabled(true);
                    pieChart.setData(data);
                    // With percent values enabled, the formatter receives each slice's share.
                    // Rounding turns 33.33 into "33%", so three equal slices read 33% each.
                    pieChart.setUsePercentValues(true);
                    data.setValueFormatter(new PercentFormatter(pieChart) {
                        @Override
                        public String getFormattedValue(float value) {
                            return Math.round(value) + "%";
                        }
                    });

                    // Refresh chart
                    pieChart.invalidate();

                    // highlightValue(0f, 0) selects the first slice of the first data set, pulling
                    // it out by the 10 px selection shift.
                    if (adadatakedua) {
                        pieChart.highlightValue(0f, 0);
                    }
                    pieChart.setVisibility(View.VISIBLE);
                }
            } else {
                pieChart.setVisibility(View.GONE);
            }
            //diagramlingkaran
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);

        }
    }
    /**
     * Builds the weekly bar-and-line chart. Bars show the counts from "jml" on the left axis, and
     * the line shows the amounts from "nominal", rescaled so both fit the same height. The right
     * axis divides by that scale to label the original amounts. Any missing key or bad colour
     * throws and is logged, and the chart then stays invisible.
     */
    private void setupCombinedChart(JSONObject dataObj) {
        try{
            // INVISIBLE keeps the chart's space in the layout while it is rebuilt. It is shown
            // again only after setData and the refresh, so a failed build leaves it hidden.
            combinedChart.setVisibility(View.INVISIBLE);
            // Konfigurasi dasar
            combinedChart.getDescription().setEnabled(false);
            combinedChart.setDrawGridBackground(false);
            combinedChart.setDrawBarShadow(false);
            combinedChart.setHighlightFullBarEnabled(false);
            // Bars are drawn first so the line stays on top of them.
            combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR,
                    CombinedChart.DrawOrder.LINE
            });
            //tambah padding
            combinedChart.setExtraOffsets(10f, 10f, 10f, 20f); // kiri, atas, kanan, bawah

            JSONArray jmlarray=dataObj.getJSONArray("jml");
            float[] jumlah= new float[jmlarray.length()];
            for(int i=0;i<jmlarray.length();i++){
                jumlah[i]=(float) jmlarray.getDouble(i);
            }
            JSONArray jmlarraynominal=dataObj.getJSONArray("nominal");
            float[] nominal= new float[jmlarraynominal.length()];
            for(int i=0;i<jmlarraynominal.length();i++){
                nominal[i]=(float) jmlarraynominal.getDouble(i);
            }
            // getMax needs at least one value, so an empty "jml" or "nominal" array throws here.
            float maxBar = getMax(jumlah);
            float maxLine = getMax(nominal);
            // Non-positive maxima are clamped to 1 so the scale is never infinite or zero. For
            // example, jml [2,5,3] and nominal [100000,250000,50000] give maxBar 5 and maxLine
            // 250000, a scale of 0.00002, and line points 2, 5 and 1.
            if (maxBar <= 0) {
                maxBar = 1f;
            }
            if (maxLine <= 0) {
                maxLine = 1f;
            }
            // Skala garis nominal agar sebanding dengan tinggi bar
            float scale = maxBar / maxLine;

            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < jumlah.length; i++) {
                barEntries.add(new BarEntry(i, jumlah[i]));
            }

            String txtbar = dataObj.getString("txtbar");
            String warnabar = dataObj.getString("warnabar");

            String txtline = dataObj.getString("txtline");
            String warnaline = dataObj.getString("warnaline");
            String warnatxt = dataObj.getString("warnatxt");

            BarDataSet barDataSet = new BarDataSet(barEntries, txtbar);
            barDataSet.setColor(Color.parseColor(warnabar));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setHighLightAlpha(120);
            barDataSet.setValueTextColor(Color.parseColor(warnatxt));
            // Bar labels are cut to integers, so a count of 3.7 shows as "3".
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getBarLabel(BarEntry entry) {
                    return String.valueOf((int) entry.getY());
                }
            });

            List<Entry> lineEntries = new ArrayList<>();
            for (int i = 0; i < nominal.length; i++) {
                // Line points are multiplied by the scale so the highest amount meets the highest
                // bar. The marker below gets the unscaled arrays instead.
                lineEntries.add(new Entry(i, nominal[i]* scale));
            }

            LineDataSet lineDataSet = new LineDataSet(lineEntries, txtline);
            lineDataSet.setColor(Color.parseColor(warnaline));
            lineDataSet.setCircleColor(Color.parseColor(warnaline));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setDrawCircles(true);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setDrawValues(false);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setCubicIntensity(0.2f);
            lineDataSet.setValueTextColor(Color.parseColor(warnatxt));
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

            // Gabungkan data
            BarData barData = new BarData(barDataSet);
            // Bars fill 0.6 of each one-unit slot, leaving gaps between the days.
            barData.setBarWidth(0.6f);  // atur lebar total
            CombinedData combinedData = new CombinedData();
            combinedData.setData(barData);
            combinedData.setData(new LineData(lineDataSet));

            String[] hari;
            String[] hariLengkap;
            // Short labels are for the axis, and full day names go to the marker. Both are fixed
            // to Monday-first order, seven entries each, so an index beyond 6 has no day name.
            if("id".equals(setting.LANG)){
                hari= new String[] {"Sen", "Sel", "Rab", "Kam", "Jum", "Sab", "Min"};
                hariLengkap=new String[] {"Senin","Selasa","Rabu","Kamis","Jumat","Sabtu","Minggu"};
            }else{
                hari= new String[] {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                hariLengkap=new String[] {"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
            }
            // Atur sumbu X
            XAxis xAxis = combinedChart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(hari));
            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // The half-unit margins centre the bars in their slots. Seven entries give an axis
            // from -0.5 to 6.5.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(barData.getEntryCount() - 0.5f);
            xAxis.setTextColor(Color.parseColor(warnatxt));

            // Sumbu kiri (Bar)
            YAxis leftAxis = combinedChart.getAxisLeft();
            leftAxis.setGranularity(1f); // biar selisih label = 1
            leftAxis.setAxisMinimum(0f);

            // Beri ruang 20% di atas nilai bar tertinggi
            float buffer = maxBar * 1.2f;
            // Both axes end at 1.2 times the highest bar, leaving 20% headroom. Because the line
            // was scaled to the bars, the right axis lines up with the same heights.
            leftAxis.setAxisMaximum(buffer);
            leftAxis.setEnabled(true);
            leftAxis.setDrawGridLines(false);
            leftAxis.setTextColor(Color.parseColor(warnatxt));

            YAxis rightAxis = combinedChart.getAxisRight();
            rightAxis.setAxisMinimum(0f);
            rightAxis.setAxisMaximum(buffer);
            rightAxis.setGranularity(1f);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.parseColor(warnatxt));
            rightAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Labels are turned back into amounts by dividing by the scale. In the example
                    // above the top label 6 becomes 300000, shown as "300 Rb" in the "id" branch.
                    // Other languages use ms-MY formatting with M and K suffixes, and values below
                    // 1000 show up to two decimals.
                    double displayValue = value / scale;

                    if("id".equals(setting.LANG)){
                        if (displayValue >= 1_000_000_000) {
                            return String.format(Locale.getDefault(), "%.1f M", displayValue / 1_000_000_000.0);
                        } else if (displayValue >= 1_000_000) {
                            return String.format(Locale.getDefault(), "%.1f Jt", displayValue / 1_000_000.0);
                        } else if (displayValue >= 1000) {
                            return String.format(Locale.getDefault(), "%.0f Rb", displayValue / 1000.0);
                        } else {
                            return NumberFormat.getIntegerInstance().format((long) displayValue);
                        }
                    }else {
                        Locale localemy = new Locale("ms", "MY");
                        if (displayValue >= 1_000_000) {
                            return String.format(localemy, "%.1fM", displayValue / 1_000_000.0);
                        } else if (displayValue >= 1000) {
                            return String.format(localemy, "%.1fK", displayValue / 1000.0);
                        } else {
                            NumberFormat format = NumberFormat.getNumberInstance(localemy);
                            format.setMinimumFractionDigits(0);
                            format.setMaximumFractionDigits(2);
                            return format.format(displayValue);
                        }
                    }
                }
            });
            rightAxis.setEnabled(true);
            // Marker custom
            MarkerViewChart mv = new MarkerViewChart(this, hariLengkap, jumlah, nominal);
            // The marker receives full day names and the raw counts and amounts for the tapped
            // index. Highlighting works only on tap, not on drag.
            combinedChart.setMarker(mv);

            // Atur legend
            Legend legend = combinedChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setTextColor(Color.parseColor(warnatxt));

            // Aktifkan highlight per tap
            combinedChart.setHighlightPerTapEnabled(true);

            // Nonaktifkan highlight saat drag
            combinedChart.setHighlightPerDragEnabled(false);

            // Set data dan refresh
            combinedChart.setData(combinedData);
            // The chart is told its data changed, then redrawn before it becomes visible and
            // animates in.
            combinedChart.notifyDataSetChanged();
            combinedChart.invalidate();
            combinedChart.setVisibility(View.VISIBLE);
            combinedChart.animateY(700);
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);

        }
    }
    // Helper: Buat custom legend
    private LegendEntry createLegend(String label, int color) {
        // Builds a legend entry with only a label and a colour. The custom pie legend uses it so
        // categories with a zero amount still appear.
        LegendEntry entry = new LegendEntry();
        entry.label = label;
        entry.formColor = color;
        return entry;
    }
    /**
     * Returns a copy moved to the Monday of the same Monday-first week, leaving the input
     * unchanged. A Sunday therefore goes back six days, not forward one.
     */
    private Calendar getStartOfWeek(Calendar cal) {
        Calendar result = (Calendar) cal.clone();
        result.setFirstDayOfWeek(Calendar.MONDAY);
        result.setMinimalDaysInFirstWeek(4);
        result.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return result;
    }
    /**
     * Sunday of the same week, six days after the Monday that getStartOfWeek returns.
     */
    private Calendar getEndOfWeek(Calendar cal) {
        Calendar result = getStartOfWeek(cal);
        result.setFirstDayOfWeek(Calendar.MONDAY);
        result.setMinimalDaysInFirstWeek(4);
        result.add(Calendar.DAY_OF_MONTH, 6);
        return result;
    }
    /**
     * Label for the weekly button as "dd MMM yyyy - dd MMM yyyy" in the default locale, from
     * Monday to Sunday.
     */
    private String formatWeek(Calendar cal) {
        Calendar start = getStartOfWeek(cal);
        Calendar end = getEndOfWeek(cal);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(start.getTime()) + " - " + sdf.format(end.getTime());
    }
    /**
     * Monday as first day and a four-day minimum are the ISO 8601 rules, so WEEK_OF_YEAR here is
     * the ISO week number. The copy keeps the caller's calendar settings untouched.
     */
    public static int getIsoWeek(Calendar cal) {
        Calendar copy = (Calendar) cal.clone();
        // Set ke Senin (ISO)
        copy.setFirstDayOfWeek(Calendar.MONDAY);
        // Minimal 4 hari pertama minggu harus berada di tahun baru agar minggu dianggap valid
        copy.setMinimalDaysInFirstWeek(4);
        return copy.get(Calendar.WEEK_OF_YEAR);
    }
    /**
     * The week-year can differ from the calendar year near New Year. It is sent as yeardipilih in
     * weekly mode, so the week number and year must come from the same rules.
     */
    public static int getIsoWeekYear(Calendar cal) {
        Calendar copy = (Calendar) cal.clone();
        copy.setFirstDayOfWeek(Calendar.MONDAY);
        copy.setMinimalDaysInFirstWeek(4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return copy.getWeekYear(); // Android 7.0+ langsung pakai ini
        } else {
            // Untuk Android <7.0, perlu hitung manual
            return getIsoWeekYearOldDevice(copy);
        }
    }
    /**
     * Works out the ISO week-year from the calendar year and week number. A December date in week
     * 1 belongs to the next year, and a January date in week 52 or 53 belongs to the previous one.
     */
    public static int getIsoWeekYearOldDevice(Calendar cal) {
        Calendar copy = (Calendar) cal.clone();
        copy.setFirstDayOfWeek(Calendar.MONDAY);
        copy.setMinimalDaysInFirstWeek(4);

        int year = copy.get(Calendar.YEAR);
        int week = copy.get(Calendar.WEEK_OF_YEAR);

        if (week == 1 && copy.get(Calendar.MONTH) == Calendar.DECEMBER) {
            return year + 1;
        } else if (week >= 52 && copy.get(Calendar.MONTH) == Calendar.JANUARY) {
            return year - 1;
        } else {
            return year;
        }
    }
    /**
     * Points the shared GlobalVariables context back at this activity whenever it returns to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.globvar.setAppContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Starts from values[0], so the caller must pass a non-empty array. Negative values are
     * compared as they are, which is why setupCombinedChart clamps the result.
     */
    private float getMax(float[] values) {
        float max = values[0];
        for (float v : values) {
            if (v > max) {
                max = v;
            }
        }
        return max;
    }
    /**
     * Upper-cases only the first character, using the default locale. Null or empty input is
     * returned unchanged.
     */
    public String capitalizeFirstLetter(String input) {
        if (input == null || input.isEmpty()) return input;
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }
    /**
     * One entry of the monthly picker. month runs from 1 to 12, and toString returns the label, so
     * adapters that print items show the month name.
     */
    public static class MonthItem {
        public final int month;
        public final int year;
        public final String label;

        public MonthItem(int month, int year, String label) {
            this.month = month;
            this.year = year;
            this.label = label;
        }

        @Override public String toString() {
            return label;
        }
    }
    /**
     * Downloads the export into app-specific external storage on a background thread. It reports
     * the result through the outer pdffile field instead of its return value.
     */
    private class DownloadTask implements Callable<Void> {
        String linkdownload,jenis,namafile;
        public DownloadTask(String linkdownload,String jenis,String namafile) {
            this.linkdownload = linkdownload;
            this.jenis = jenis;
            this.namafile = namafile;
        }
        /**
         * On any response other than HTTP 200, pdffile is cleared and nothing is written.
         * Otherwise the body is streamed into the file named by namafile, inside the chosen
         * folder.
         */
        @Override
        public Void call() {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream in = null;
            try {
                URL url = new URL(linkdownload);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                File file = null;
                String validationfile = null;
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    validationfile = "HTTP error " +c.getResponseCode() + " " + c.getResponseMessage();
                    pdffile = null;
                }else{
                    // Both branches pick the same app-specific Downloads or Pictures folder. They
                    // differ only in creating it with mkdir or with mkdirs.
                    CheckForSDCard isSDPresent = new CheckForSDCard();
                    if (isSDPresent.isSDCardPresent()) {
                        // Only "pdf" and "xls" go to Downloads; "jpg" and any other type go to
                        // Pictures.
                        if("pdf".equals(jenis) || "xls".equals(jenis)){
                            file = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)));
                        }else{
                            file = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
                        }
                        if (!file.exists()) {
                            file.mkdir();
                        }
                    } else  {
                        if("pdf".equals(jenis) || "xls".equals(jenis)){
                            file = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)));
                        }else{
                            file = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
                        }
                        if (!file.exists() && !file.isDirectory() ) {
                            file.mkdirs();
                        }
                    }
                }

                if(validationfile==null) {
                    File target = new File(file, namafile);
                    // Canonical paths are compared so that a server-supplied name containing "../"
                    // cannot land outside the chosen folder. Such a name throws, and pdffile is
                    // cleared.
                    String basePath = file.getCanonicalPath() + File.separator;
                    if (!target.getCanonicalPath().startsWith(basePath)) {
                        throw new IOException("Invalid file name: " + namafile);
                    }
                    pdffile = target;
                    // createNewFile followed by a stream opened with append set to false replaces
                    // any earlier file with the same name instead of extending it.
                    pdffile.createNewFile();
                    fos = new FileOutputStream(pdffile, false);

                    in = c.getInputStream();
                    // The response body is copied in 1 KB chunks until read returns -1.
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                    fos.close();
                    in.close();
                }
            } catch (Exception e) {
                // Any failure, including a partly written file, clears pdffile so the completion
                // callback does not try to open or copy it.
                pdffile=null;
                Log.e("exxx", "Gagal error", e);
            } finally {
                // The finally block closes the streams and disconnects on every path. Closing
                // streams that were already closed above has no effect.
                if (fos != null) {
                    try { fos.close(); } catch (IOException e) { Log.e("exxx", "Gagal error", e); }
                }
                if (in != null) {
                    try { in.close(); } catch (IOException e) { Log.e("exxx", "Gagal error", e); }
                }
                if (c != null) {
                    c.disconnect();
                }
            }
            return null;
        }
    }
    /**
     * isSDCardPresent is true only when external storage is mounted and removable and there are at
     * least two app external-files folders. Storage that is built in always yields false.
     */
    private class CheckForSDCard {
        //Check If SD Card is present or not method
        public boolean isSDCardPresent() {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if(Environment.isExternalStorageRemovable()) {
                    File[] files = ContextCompat.getExternalFilesDirs(RekapActivity.this, null);
                    // Kurang dari 2 direktori berarti SD Card tidak ada
                    if (files.length < 2) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }
    public void initRincianProfitHarian() {
        // Nested scrolling is turned off so this list does not scroll on its own inside the page.
        rvRincianProfitHarian.setNestedScrollingEnabled(false);
        rvRincianProfitHarian.setLayoutManager(
                new LinearLayoutManager(getApplicationContext())
        );

        // The adapter starts empty. Later responses replace its data through
        // updateRincianProfitHarian.
        List<KeuntunganDailyItem> emptyList = new ArrayList<>();
        rekapProfitHarianItemAdapter = new RekapProfitHarianItemAdapter(emptyList);

        rvRincianProfitHarian.setAdapter(rekapProfitHarianItemAdapter);
        titleProfitHarian.setOnClickListener(v -> toggleRincianProfitHarian());
    }
    /**
     * Same collapse pattern as the other toggles below: flip the flag, show or hide the list, and
     * rotate the arrow to 0 degrees when expanded or 180 when collapsed over 200 ms.
     */
    private void toggleRincianProfitHarian() {
        isProfitHarianExpanded = !isProfitHarianExpanded;
        rvRincianProfitHarian.setVisibility(isProfitHarianExpanded ? View.VISIBLE : View.GONE);
        ivArrowProfitHarian.animate()
                .rotation(isProfitHarianExpanded ? 0f : 180f)
                .setDuration(200)
                .start();
    }
    private void toggleInfoPenjualan() {
        isPenjualanExpanded = !isPenjualanExpanded;
        listpenjualan.setVisibility(isPenjualanExpanded ? View.VISIBLE : View.GONE);
        ivArrowPenjualan.animate()
                .rotation(isPenjualanExpanded ? 0f : 180f)
                .setDuration(200)
                .start();
    }
    private void toggleInfoTransaksi() {
        isTransaksiExpanded = !isTransaksiExpanded;
        listtrx.setVisibility(isTransaksiExpanded ? View.VISIBLE : View.GONE);
        ivArrowTransaksi.animate()
                .rotation(isTransaksiExpanded ? 0f : 180f)
                .setDuration(200)
                .start();
    }
    private void toggleInfoMutasiSaldo() {
        isMutasiSaldoExpanded = !isMutasiSaldoExpanded;
        listmutasi.setVisibility(isMutasiSaldoExpanded ? View.VISIBLE : View.GONE);
        ivArrowMutasiSaldo.animate()
                .rotation(isMutasiSaldoExpanded ? 0f : 180f)
                .setDuration(200)
                .start();
    }
    private void toggleInfoPoin() {
        isPoinExpanded = !isPoinExpanded;
        listpoin.setVisibility(isPoinExpanded ? View.VISIBLE : View.GONE);
        ivArrowPoin.animate()
                .rotation(isPoinExpanded ? 0f : 180f)
                .setDuration(200)
                .start();
    }
    /**
     * Skips the update when the adapter does not exist yet. initRincianProfitHarian creates it in
     * onCreate before any request is sent.
     */
    public void updateRincianProfitHarian(List<KeuntunganDailyItem> dataListRekap) {
        if (rekapProfitHarianItemAdapter != null) {
            rekapProfitHarianItemAdapter.updateData(dataListRekap);
        }
    }
    /**
     * Converts density-independent pixels using the display density. At a density of 2.75, 1 dp
     * rounds to 3 px, the width used for the card borders.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        int px = Math.round(dp * density);
        return px;
    }
}
