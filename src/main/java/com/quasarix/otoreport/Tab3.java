/*
 * Home-tab fragment that lays out its content by orientation and a floating-menu setting, prepares
 * tinted eye icons, and reacts to BannerViewModel events. It also fetches banner lists through
 * TabRequest and shows them either as a ViewPager carousel with dots or as a snapping
 * RecyclerView, each advanced by an AutoRefresh chain posted on one main-thread handler. The
 * apprunning flag decides whether those chains actually scroll. Lifecycle callbacks and the
 * auto-scroll observer flip that flag, and handler2 holds a pending delayed resume. onCreate must
 * read the arguments before the view exists, onViewCreated must create handler before any chain
 * starts, and onDestroyView removes every posted step before the binding is dropped.
 */
package com.quasarix.otoreport;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.databinding.FragmentTab3Binding;
import com.quasarix.otoreport.library.CenterZoomLayoutManager;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.MenuMap;
import com.quasarix.otoreport.library.PagerSnapHelperCenter;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.WrappedDrawable;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.TabRequest;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tab3 extends Fragment implements View.OnClickListener {

    // the fragment initialization parameter, the order of the page
    private static final String ARG_POSITION = "home";
    // the fragment's view reference
    private FragmentTab3Binding bindingTab;
    /**
     * Passed to the ProsesMenu built in onViewCreated, which runs the actions that banner taps
     * send through BannerViewModel.
     */
    private UserApp userApp = new UserApp();
    /**
     * Main-thread handler created in onViewCreated. Every AutoRefresh chain and the 500 ms snap
     * nudge are posted on it, so clearing it in onDestroyView or onDestroy stops all of them at
     * once.
     */
    private Handler handler;
    /**
     * Gates the scroll steps in every AutoRefresh loop. It is set to true in onViewCreated,
     * onResume and by the auto-scroll observer, and cleared by onPause, onStop, onDestroy and the observer.
     */
    private boolean apprunning = false;
    // store the hide/ show saldo state
    private boolean hidesaldo = true;
    private String userIdMember = "";
    // variable for screen and banner dimension
    private int widthscreen;
    private int heightscreen;
    /**
     * Banner height in px, fixed once in onCreate from widthscreen. Inside the NetAsync methods
     * this field is hidden by their own heightbanner parameter, so callers pass the value they
     * want explicitly.
     */
    private int heightbanner;
    private int widthbanner;
    /**
     * Member id read from the arguments. It is sent with every TabRequest banner call made by this
     * fragment.
     */
    String idMember = "";
    /**
     * Level code read from the arguments. applyMenuVisibility looks for it, wrapped in pipes,
     * inside each menu's block list.
     */
    private String kodelevel;
    private String fiturhidesaldo;

    private String userNama = "";
    private String userSaldo = "";
    private String userKomisi = "";
    private String userPoin = "";
    private String userLevel = "";
    private AgenViewModel agenViewModel;
    private BannerViewModel bannerViewModel;
    /**
     * Menu entries whose layouts applyMenuVisibility shows or hides. A fresh empty list is created
     * in onViewCreated, so entries from an earlier view are not kept.
     */
    private ArrayList<MenuMap> menuApp;
    private ProsesMenu prosesmenu;
    /**
     * Non-null only while a delayed auto-scroll resume is pending. The false branch of the
     * auto-scroll observer creates it, and the true branch cancels and clears it. onResume reads
     * it to decide whether scrolling may restart.
     */
    private Handler handler2;
    private HashMap<String, String> map;
    private boolean sudahoncreate = false;
    private int position;
    private TextView flashnews3;

    private TextView infokodeagen;


    private LinearLayout viewsaldobiasa;

    private TextView infonama;
    private TextView infosaldo;
    private TextView infokomisi;
    private TextView infopoin;
    /**
     * Three pairs of shown/hidden eye icons, each pair tinted with its own color in onViewCreated.
     * A pair stays null when either of its drawables fails to load.
     */
    WrappedDrawable wrappedDrawable_visible;
    WrappedDrawable wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n;
    WrappedDrawable wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet;
    WrappedDrawable wrappedDrawable_visible_off_ewallet;

    // empty constructor
    public Tab3() {}

    // method to get new instance with fragment initialization parameter
    public static Tab3 newInstance(int position, String idmem, String kodelevel) {
        // onCreate reads these arguments with no null check. The fragment therefore has to be
        // built here, not with the empty constructor, or getArguments() is null when onCreate
        // runs.
        Tab3 fragment = new Tab3();
        // pass the order of the page to the arguments
        Bundle args = new Bundle();
        // The key "home" carries the page position; "idmem" and "level" carry the member id and
        // level code. onCreate reads back the same three keys.
        args.putInt(ARG_POSITION, position);
        args.putString("idmem", idmem);
        args.putString("level", kodelevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // read the parameter
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");

        // get the screen width
        widthscreen = UserFunctions.getScreenWidth( requireActivity());
        // Split by memory. On a high-performing device the banner is half the screen width tall.
        // Otherwise widthscreen is halved first and the banner is half of that: a 1080 px screen
        // gives widthscreen 540 and heightbanner 270, and widthscreen keeps the halved value
        // afterwards.
        if(isHighPerformingDevice()){
            heightbanner = widthscreen / 2;
        }else{
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }
        // The provider is scoped to the activity, so every fragment of that activity gets the same
        // AgenViewModel instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // provide binding for the home fragment
        bindingTab = FragmentTab3Binding.inflate(inflater, container, false);
        // In landscape a quarter of the screen width goes to each side, so the content keeps the
        // middle half: a 2400 px wide screen gets 600 px left and right. Bottom padding leaves
        // room for the floating menu (dp110) when setting.FITUR_FLOATING_MENU is "yes", and 30 dp
        // otherwise.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            int screen = UserFunctions.getScreenWidth( requireActivity());
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(screen/4, 0, screen/4, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                // The 30 dp is converted by hand with the system display density and rounded. At
                // density 2.75 that is 82.5, which rounds to 83 px.
                bindingTab.linearview.setPadding(screen/4, 0, screen/4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }else{
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(0, 0, 0,getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(0, 0, 0,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }

        // return the root of the view
        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before any chain can be started, so the first AutoRefresh step is allowed to scroll.
        // onResume, which follows, sets it again from handler2.
        apprunning = true;
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        // handler on the main thread
        handler = new Handler(Looper.getMainLooper());
        // process Menu in this fragment
        ProsesMenu prosesMenu = new ProsesMenu(requireActivity(), userApp);
        // A new empty list. applyMenuVisibility returns at once when the list has no entries.
        menuApp = new ArrayList<>();
        // tinted show/hide icons for saldo, kode agen and e-wallet
        Drawable drawableresource = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        // Each icon is loaded as its own Drawable so that each can carry a different tint. The
        // shown and hidden images are loaded three times for the three colors.
        Drawable drawableresource2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable drawableresource3 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableresource4 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable drawableresource5 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableresource6 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        // A pair is built only when both of its drawables loaded. If either is null, both
        // WrappedDrawable fields of that pair stay null.
        if (drawableresource != null && drawableresource2 != null) {
            // mutate() gives this drawable its own state. Without it, drawables from the same
            // resource share constant state, so the last tint applied, for example the e-wallet
            // color, could show on the saldo and kode agen icons as well.
            DrawableCompat.setTint(drawableresource.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(drawableresource2.mutate(), getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(drawableresource);
            wrappedDrawable_visible_off = new WrappedDrawable(drawableresource2);
            // Both icons of the pair get the same dp15 square bounds, so switching between shown
            // and hidden keeps the same size.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        if (drawableresource3 != null && drawableresource4 != null) {
            DrawableCompat.setTint(drawableresource3.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(drawableresource4.mutate(), getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(drawableresource3);
            wrappedDrawable_visible_off_n = new WrappedDrawable(drawableresource4);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (drawableresource5 != null && drawableresource6 != null) {
            DrawableCompat.setTint(drawableresource5.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(drawableresource6.mutate(), getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(drawableresource5);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(drawableresource6);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        applyMenuVisibility(kodelevel);

        // Banner taps arrive as an action string through the activity-scoped BannerViewModel. The
        // observer is tied to the view lifecycle, so it stops when the view is destroyed.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), actBanner -> {
            if(actBanner != null && !actBanner.isEmpty()) {
                // The action is cleared before it is handled. The resulting empty value fails the
                // check above, so the same action is not run again by a later delivery.
                bannerViewModel.setActBanner("");
                prosesMenu.goProsesMenu(actBanner);
            }
        });

        // Drives a pause-and-resume cycle. false stops scrolling and schedules a resume 3 s later;
        // true resumes scrolling and cancels any pending resume.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), autoScroll -> {
            if(autoScroll) {
                apprunning = true;
                // A true value that arrives while a resume is still pending cancels that resume.
                // It also clears handler2, so the next false can schedule a new one.
                if(handler2 != null){
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }
            }else {
                apprunning = false;
                // Only one resume is pending at a time. If false arrives at 0 s and again at 1 s,
                // the second one finds handler2 set and scrolling still resumes at 3 s.
                if(handler2 == null){
                    handler2 = new Handler(Looper.getMainLooper());
                    // Posting true after 3000 ms runs the true branch of this same observer, which
                    // sets apprunning and nulls handler2 again.
                    handler2.postDelayed(() -> {
                        bannerViewModel.setAutoScroll(true);
                    }, 3000);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the same padding as onCreateView from the new orientation and a fresh screen
        // width. Both places have to change together, and this one uses bindingTab, so it needs a
        // live view.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            int screen = UserFunctions.getScreenWidth(requireActivity());
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(screen/4, 0, screen/4, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(screen/4, 0, screen/4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }else{
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(0, 0, 0,getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(0, 0, 0,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
    }

    /**
     * Advances the snap banner one item every lamaslider ms and reschedules itself for as long as
     * recyclerhome is non-null, so the loop ends only when the handler's callbacks are removed in
     * onDestroyView or onDestroy. While apprunning is false the scroll is skipped, but the loop keeps running. With
     * 5 items: if the last fully visible item is 2, it scrolls to 3; if it is 4, it wraps to 0. If
     * no item is fully visible, the position is -1 and the scroll goes to 0.
     */
    private void AutoRefresh(int lamaslider, RecyclerView recyclerhome, AdapterSnapBannerDownload adapter){
        handler.postDelayed(() -> {
            if(apprunning){
                if(recyclerhome != null){
                    LinearLayoutManager centerLayoutManager = (LinearLayoutManager) recyclerhome.getLayoutManager();
                    if(centerLayoutManager != null){
                        if(centerLayoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount()-1)) {
                            centerLayoutManager.smoothScrollToPosition(recyclerhome, new RecyclerView.State() ,centerLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
                        }else if(centerLayoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount()-1)) {
                            centerLayoutManager.smoothScrollToPosition(recyclerhome, new RecyclerView.State(),0);
                        }
                    }
                }
            }
            if(recyclerhome != null) {
                AutoRefresh(lamaslider, recyclerhome, adapter);
            }
        }, lamaslider);
    }

    /**
     * Same next-or-wrap loop as the AdapterSnapBannerDownload overload, for an AdapterSnapBanner.
     * Each call starts its own self-posting chain on handler, so a second call for the same list
     * adds a second chain instead of replacing the first.
     */
    private void AutoRefresh(int lamaslider, RecyclerView recyclerhome, AdapterSnapBanner adapter){
        handler.postDelayed(() -> {
            if(apprunning){
                if(recyclerhome != null){
                    LinearLayoutManager centerLayoutManager = (LinearLayoutManager) recyclerhome.getLayoutManager();
                    if(centerLayoutManager != null){
                        if(centerLayoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount()-1)) {
                            centerLayoutManager.smoothScrollToPosition(recyclerhome, new RecyclerView.State() ,centerLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
                        }else if(centerLayoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount()-1)) {
                            centerLayoutManager.smoothScrollToPosition(recyclerhome, new RecyclerView.State(),0);
                        }
                    }
                }
            }
            if(recyclerhome != null) {
                AutoRefresh(lamaslider, recyclerhome, adapter);
            }
        }, lamaslider);
    }

    /**
     * Moves the carousel to the next page every lamaslider ms and wraps after the last page. With
     * 3 pages, page 2 gives index 3, which is not below getCount, so it goes back to 0. The next
     * step is posted unconditionally, so only removing handler's callbacks ends the chain;
     * apprunning false only skips the page change.
     */
    private void AutoRefresh(int lamaslider, ViewPager viewPager, AdapterImageSlider adapterslider){
        handler.postDelayed(() -> {
            if(apprunning){
                // With an empty adapter, index 1 is not below a count of 0, so index becomes 0.
                int index = viewPager.getCurrentItem()+1;
                if (index >= adapterslider.getCount()) {
                    index = 0;
                }
                viewPager.setCurrentItem(index);
            }
            AutoRefresh(lamaslider, viewPager, adapterslider);
        }, lamaslider);
    }

    /**
     * Same paging loop for the downloading slider adapter that NetAsyncGetImageSliderCarousel
     * installs.
     */
    private void AutoRefresh(int lamaslider, ViewPager viewPager, AdapterImageSliderDownload adapterslider){
        handler.postDelayed(() -> {
            if(apprunning){
                int index = viewPager.getCurrentItem()+1;
                if (index >= adapterslider.getCount()) {
                    index = 0;
                }
                viewPager.setCurrentItem(index);
            }
            AutoRefresh(lamaslider, viewPager, adapterslider);
        }, lamaslider);
    }

    /**
     * Fetches the banner list for jenisBanner and idMember. On success it installs the list in
     * carouselView with dots and an AutoRefresh chain. The response shape is told apart by which
     * keys are present, and org.json's isNull is true for absent and JSON-null keys alike, so the
     * order of the three checks decides which branch a response takes.
     */
    private void NetAsyncGetImageSliderCarousel(String jenisBanner, ViewPager carouselView, LinearLayout layout_dots, int lamaslider, int heightbanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenisBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // The error state is reset on both success and error, before any parsing.
                Api.resetErrorState();
                // requireActivity throws once the fragment is detached, so a response arriving
                // after detach is dropped here.
                if(isAdded()) {
                    // Adapter setup, dots and dialogs all touch views, so they run on the UI
                    // thread.
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mcrypt = new MCrypt();
                        try {
                            // check the response
                            if(json != null && !json.isNull("0001") && json.isNull("0102")) {
                                // dapatkan strukture isi data
                                String isi0101 = json.getString("0101");
                                UserFunctions userfunction = new UserFunctions();
                                // 0101 must parse as JSON text and the count in 1001 must be
                                // positive. If either fails, nothing is shown and no error is
                                // reported.
                                if(userfunction.isJSONValid(isi0101)){
                                    // cek apakah data valid
                                    int jumlahdataheader = json.getInt("1001");
                                    if(jumlahdataheader > 0){
                                        ArrayList<HashMap<String, String>> listSlider= new ArrayList<HashMap<String, String>>();
                                        JSONArray jsonArray = json.getJSONArray("0101");
                                        JSONObject jsons;
                                        if(jsonArray.length()>0){
                                            // parsing json
                                            for(int a=0;a<jsonArray.length();a++){
                                                // Each item keeps only gambar, jenis and linkweb,
                                                // and linkweb is stored under the key link. If any
                                                // of these keys is missing, a JSONException ends the
                                                // parse in the catch below and no slider is
                                                // installed.
                                                jsons = jsonArray.getJSONObject(a);
                                                HashMap<String, String> maptemp = new HashMap<String, String>();
                                                // tambahkan gambar
                                                maptemp.put("gambar", jsons.getString("gambar"));
                                                // tambahkan jenis
                                                maptemp.put("jenis", jsons.getString("jenis"));
                                                // tambahkan link
                                                maptemp.put("link", jsons.getString("linkweb"));
                                                listSlider.add(maptemp);
                                            }
                                        }
                                        if(carouselView != null) {
                                            final AdapterImageSliderDownload adapterslider = new AdapterImageSliderDownload(requireActivity(), listSlider, heightbanner, bannerViewModel);
                                            carouselView.setAdapter(adapterslider);
                                            // The pager is reset to page 0 so that the dots built
                                            // next, which mark index 0, match the page on screen.
                                            carouselView.setCurrentItem(0);
                                            if(layout_dots != null){
                                                // initialisasi bottom dots
                                                addBottomDots(layout_dots, adapterslider.getCount(), 0, carouselView);
                                                // Each selected page rebuilds the whole dot row with
                                                // the new page marked.
                                                carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                    @Override
                                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                    }

                                                    @Override
                                                    public void onPageSelected(int position) {
                                                        addBottomDots(layout_dots, adapterslider.getCount(), position, carouselView);
                                                    }

                                                    @Override
                                                    public void onPageScrollStateChanged(int state) {

                                                    }
                                                });
                                            }
                                            // A chain is started once per successful response, so
                                            // a second response for the same pager adds another
                                            // chain.
                                            AutoRefresh(lamaslider, carouselView, adapterslider);
                                        }
                                    }
                                }
                            }else if(json != null && !json.isNull("0101") && !json.isNull("0102")&& !json.isNull("0103")) {
                                // This branch runs when 0001 is absent or 0102 is set, and 0101,
                                // 0102 and 0103 are all present. The three values are decrypted
                                // into the dialog title, message and button label.
                                String title = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                String msg = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                String btn2 = new String(mcrypt.decrypt(json.getString("0103"), ""));
                                UserFunctions.alertDialog1Btn(requireActivity(),title, msg, btn2,() -> {
                                    // The button opens this app's own store page. It tries the
                                    // market URI first and falls back to the web URL when no
                                    // activity handles that scheme.
                                    final String appPackageName = requireActivity().getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                },true);
                            }else if(json != null && !json.isNull("0001") && !json.isNull("0101") && !json.isNull("0102")) {
                                // method code yang dipakai untuk check
                                String methodeCode =json.getString("0001");
                                // cocokkan method code
                                if("04".equals(methodeCode)) {
                                    // For method code 04 the decrypted title and message are
                                    // shown, and OK starts MainActivity with logout set to true.
                                    // Any other code falls through and nothing happens.
                                    String title = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                    String msg = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(),title, msg, getString(R.string.ok),() -> {
                                        Intent myIntent = new Intent(requireActivity(), MainActivity.class);
                                        myIntent.putExtra("logout", true);
                                        startActivity(myIntent);
                                    },true);
                                }
                            }
                        } catch (Exception e) {
                            // JSON, decryption and view errors all end here. They are only logged,
                            // and the user sees nothing.
                            Log.e("exxx", "Gagal error",e);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // A failed request only resets the error state. Whatever carousel was already
                // installed stays as it was.
                Api.resetErrorState();
            }
        });
    }


    /**
     * Fetches the same banner list as the carousel method and shows it in a horizontal snapping
     * RecyclerView. tampilanBanner picks the item layout and layout manager, and autoplay decides
     * whether a repeating AutoRefresh chain runs after the first 500 ms step.
     */
    private void NetAsyncGetImageSnapBanner(String jenisBanner, RecyclerView recyclerhome, String tampilanBanner, Boolean autoplay, int lamaslider, int heightbanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenisBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                Api.resetErrorState();
                // The outer try covers isAdded and the posting to the UI thread. The inner try
                // covers the parsing and view work done there.
                try {
                    if(isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();
                            try {
                                // check the response
                                if(json != null && !json.isNull("0001") && json.isNull("0102")) {
                                    // dapatkan strukture isi data
                                    String isi0101 = json.getString("0101");
                                    UserFunctions userfunction = new UserFunctions();
                                    // Same checks as the carousel: 0101 must be valid JSON text
                                    // and 1001 must be positive, or the list stays as it was.
                                    if(userfunction.isJSONValid(isi0101)){
                                        // cek apakah data valid
                                        int jumlahdataheader = json.getInt("1001");
                                        if(jumlahdataheader > 0){
                                            ArrayList<HashMap<String, String>> listSlider= new ArrayList<HashMap<String, String>>();
                                            JSONArray jsonArray = json.getJSONArray("0101");
                                            JSONObject jsons;
                                            if(jsonArray.length()>0){
                                                // parsing json
                                                for(int a=0;a<jsonArray.length();a++){
                                                    jsons = jsonArray.getJSONObject(a);
                                                    HashMap<String, String> maptemp = new HashMap<String, String>();
                                                    // tambahkan gambar
                                                    maptemp.put("gambar", jsons.getString("gambar"));
                                                    // tambahkan jenis
                                                    maptemp.put("jenis", jsons.getString("jenis"));
                                                    // tambahkan link
                                                    maptemp.put("link", jsons.getString("linkweb"));
                                                    listSlider.add(maptemp);
                                                }
                                            }
                                            final AdapterSnapBannerDownload adaptersnapbanner;
                                            final LinearLayoutManager layoutawal;
                                            // "2" uses the margined item with a plain horizontal
                                            // LinearLayoutManager. Any other value, null included,
                                            // uses the item without margins and a
                                            // CenterZoomLayoutManager.
                                            if("2".equals(tampilanBanner)) {
                                                adaptersnapbanner = new AdapterSnapBannerDownload(requireActivity(), listSlider, R.layout.item_snap_banner, heightbanner, bannerViewModel, autoplay);
                                                layoutawal = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                            }else{
                                                adaptersnapbanner = new AdapterSnapBannerDownload(requireActivity(), listSlider, R.layout.item_snap_banner_no_margins, heightbanner, bannerViewModel, autoplay);
                                                // CenterZoomLayoutManager can be assigned to
                                                // layoutawal, so it is a LinearLayoutManager. That
                                                // lets the AutoRefresh casts and
                                                // findLastCompletelyVisibleItemPosition work for
                                                // both layouts.
                                                layoutawal = new CenterZoomLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                            }
                                            if(recyclerhome != null) {
                                                // initialisasi layoutmanager dan set ke recyclerview
                                                recyclerhome.setLayoutManager(layoutawal);
                                                recyclerhome.setAdapter(adaptersnapbanner);
                                                // The center snap helper makes each fling settle on
                                                // a single item, so the next-or-wrap step always
                                                // starts from a settled position.
                                                new PagerSnapHelperCenter().attachToRecyclerView(recyclerhome);
                                                RecyclerView finalRecyclerhome = recyclerhome;
                                                // After 500 ms, one step is taken with the same
                                                // next-or-wrap rule as AutoRefresh, whether or not
                                                // autoplay is on. It is posted on the handler, so
                                                // onDestroyView cancels it too.
                                                handler.postDelayed(() -> {
                                                    if(finalRecyclerhome.getLayoutManager() != null) {
                                                        LinearLayoutManager layoutManager = (LinearLayoutManager) finalRecyclerhome.getLayoutManager();
                                                        if (layoutManager != null) {
                                                            if (layoutManager.findLastCompletelyVisibleItemPosition() < (adaptersnapbanner.getItemCount() - 1)) {
                                                                layoutManager.smoothScrollToPosition(finalRecyclerhome, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                                                            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adaptersnapbanner.getItemCount() - 1)) {
                                                                layoutManager.smoothScrollToPosition(finalRecyclerhome, new RecyclerView.State(), 0);
                                                            }
                                                        }
                                                    }
                                                }, 500L);
                                                // autoplay dijalankan
                                                if(autoplay) {
                                                    // Without autoplay only the single 500 ms step
                                                    // happens. With autoplay a repeating chain is added,
                                                    // which runs until handler's callbacks are removed.
                                                    AutoRefresh(lamaslider, recyclerhome, adaptersnapbanner);
                                                }
                                            }
                                        }
                                    }
                                }else if(json != null && !json.isNull("0101") && !json.isNull("0102")&& !json.isNull("0103")) {
                                    // Same store-update dialog as in the carousel method: title,
                                    // message and button label are decrypted from 0101, 0102 and
                                    // 0103.
                                    String title = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                    String msg = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                    String btn2 = new String(mcrypt.decrypt(json.getString("0103"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(),title, msg, btn2, () -> {
                                        final String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    },true);
                                }else if(json != null && !json.isNull("0001") && !json.isNull("0101") && !json.isNull("0102")) {
                                    // method code yang dipakai untuk check
                                    String methodeCode =json.getString("0001");
                                    // cocokkan method code
                                    if("04".equals(methodeCode)) {
                                        // Code 04 logs the user out through MainActivity once OK
                                        // is pressed. Other codes are ignored.
                                        String title = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                        String msg = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                        UserFunctions.alertDialog1Btn(requireActivity(),title, msg, getString(R.string.ok),() -> {
                                            Intent myIntent = new Intent(requireActivity(), MainActivity.class);
                                            myIntent.putExtra("logout", true);
                                            startActivity(myIntent);
                                        },true);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error",e);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Catches failures of isAdded, requireActivity or the posting itself. These
                    // are logged only.
                    Log.e("exxx", "Gagal error",e);
                }
            }

            @Override
            public void onError(String error) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Hands the download task nested in Tab2 to TaskRunner.executeAsync. Its callback puts the
     * returned bitmap into bmImage.
     */
    private void NetAsyncDownloadImage(ImageView bmImage, String url) {
        TaskRunner runner = new TaskRunner();
        runner.executeAsync(new Tab2.DownloadImageTask(bmImage, url), result -> bmImage.setImageBitmap(result));
    }

    /**
     * Callable that downloads one image URL and decodes it into a Bitmap. It keeps the target
     * ImageView alongside the URL.
     */
    static class DownloadImageTask implements Callable<Bitmap> {
        private final String urls;
        private final ImageView bmImage;

        public DownloadImageTask(ImageView bmImage, String urls) {
            this.urls = urls;
            this.bmImage = bmImage;
        }

        @Override
        public Bitmap call() {
            Bitmap bitmap = null;
            // Opens a network stream, so call() must run off the main thread, where Android
            // rejects network access. try-with-resources closes the stream on every path.
            try (InputStream in = new URL(urls).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error",e);
            }
            // The result is null when the URL is malformed, the connection fails, or BitmapFactory
            // cannot decode the data.
            return bitmap;
        }
    }

    /**
     * Decides the banner size in onCreate. The device must not report itself as low-RAM, and its
     * per-app heap limit must be at least 128 MB.
     */
    boolean isHighPerformingDevice(){
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is in megabytes: 256 qualifies unless isLowRamDevice is true, and 96 does
        // not.
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The chains keep posting while paused but skip their scroll until onResume or the
        // auto-scroll observer sets the flag again.
        apprunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the scroll steps unless a delayed auto-scroll resume is still pending.
        apprunning = handler2 == null;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Kept false while stopped, so no scroll step runs while the fragment is not visible.
        apprunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning = false;
        // Removes every pending AutoRefresh step and the 500 ms snap nudge posted on handler.
        // onDestroyView ends those loops first.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(bindingTab!=null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // Drops every AutoRefresh step and the pending 500 ms nudge. Their runnables hold this
        // view's RecyclerView or ViewPager and would otherwise keep running against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        // The fragment no longer holds the destroyed view hierarchy. Code that uses bindingTab,
        // such as onConfigurationChanged, needs onCreateView to have run again.
        bindingTab = null;
    }


    /**
     * Rebuilds the whole dot row on each call: size outline dots, with the one at current filled.
     * With size 4 and current 2, the third dot is filled. current must lie between 0 and size - 1
     * whenever size is positive.
     */
    private void addBottomDots(LinearLayout dot_container, int size, int current, ViewPager carouselView) {
        ImageView[] dots = new ImageView[size];
        dot_container.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            // 25 by 25 with 10 px margins are raw pixels, not dp, so the dots look smaller on
            // denser screens.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            lp.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(lp);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            int index= i;
            // Tapping a dot jumps the pager to that page and redraws the row with the tapped dot
            // filled.
            dots[i].setOnClickListener(v -> {
                carouselView.setCurrentItem(index);
                addBottomDots(dot_container, size, index, carouselView);
            });
            dot_container.addView(dots[i]);
        }
        // With size 0 no dots exist, and this guard skips the highlight that would otherwise index
        // an empty array.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Shows or hides each menu layout by level. A menu is hidden when its blokLevel contains the
     * level wrapped in pipes, and shown otherwise.
     */
    private void applyMenuVisibility(String level) {
        if (menuApp.isEmpty()){
            return;
        }
        int len = menuApp.size();
        for (int a = 0; a < len; a++) {
            MenuMap menuMap = menuApp.get(a);
            String blokLevel = menuMap.getBlokLevel();

            // Perbandingan konsisten (strip AKAN dibandingkan. D002 != KOD002)
            if (UserFunctions.containsIgnoreCase(blokLevel,"|"+level+"|")) {
                // Example: blokLevel "|D002|KOD005|" with level "KOD005" contains "|KOD005|", so
                // the menu is hidden. With level "D005" the search text "|D005|" is not found, so
                // the menu stays visible.
                menuMap.getMenuLayout().setVisibility(View.GONE);
            } else {
                menuMap.getMenuLayout().setVisibility(View.VISIBLE);
            }
        }
    }
}
