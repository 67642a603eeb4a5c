/*
 * Fragment tab that sizes its banner area from screen width and device memory, pads its content
 * for orientation and the floating-menu setting, loads banner lists through TabRequest into a
 * ViewPager with page dots or a snapping RecyclerView, and advances them on timers. All timed work
 * goes through one main-looper handler whose loops repost themselves, while the apprunning flag
 * decides whether a tick actually moves a banner. Lifecycle callbacks and the BannerViewModel
 * autoScroll value set that flag, and onDestroy and onDestroyView drop every pending post. A
 * server reply either carries a banner list or encrypted texts for a store dialog or a logout
 * dialog. A non-empty actBanner value from BannerViewModel is consumed once and passed to
 * ProsesMenu. Instances must come from newInstance, because onCreate reads its arguments
 * unconditionally.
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

import com.quasarix.otoreport.databinding.FragmentTab14Binding;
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

public class Tab14 extends Fragment implements View.OnClickListener {
    /**
     * Bundle key for the position argument. newInstance writes it and onCreate reads it, so both
     * must keep using this constant.
     */
    private static final String ARG_POSITION = "home";

    private int position;
    private FragmentTab14Binding bindingTab;

    private int widthscreen;
    private int heightscreen;
    private int widthbanner;
    private int heightbanner;

    /**
     * handler is created in onViewCreated and carries every banner loop and the initial snap
     * scroll. handler2 exists only while a resume-after-pause timer is pending, and is null
     * otherwise.
     */
    private Handler handler, handler2;
    /**
     * Gate checked on each loop tick. When false, a tick skips its move but still reposts, so
     * banners freeze without the loops ending.
     */
    private boolean apprunning = false;

    private boolean sudahoncreate = false;

    private UserApp userApp =  new UserApp();
    private String kodelevel;

    private AgenViewModel agenViewModel;
    private BannerViewModel bannerViewModel;
    private ArrayList<MenuMap> menuApp;

    private boolean hidesaldo = true;

    private String userIdMember = "";
    private String userNama = "";
    private String userSaldo = "";
    private String userKomisi = "";
    private String userPoin = "";
    private String userLevel = "";
    WrappedDrawable wrappedDrawable_visible, wrappedDrawable_visible_off, wrappedDrawable_visible_ewallet, wrappedDrawable_visible_off_ewallet, wrappedDrawable_visible_n, wrappedDrawable_visible_off_n;

    private String fiturhidesaldo;
    private ProsesMenu prosesmenu;
    private LinearLayout viewsaldobiasa;

    private TextView infonama;
    private TextView infosaldo;
    private TextView infokomisi;
    private TextView infopoin;
    private TextView flashnews14;
    private HashMap<String, String> map;
    private TextView infokodeagen;

    /**
     * Member id sent with every banner request. It stays "" until onCreate copies the "idmem"
     * argument into it.
     */
    String idMember = "";

    /**
     * Packs the three values under the keys "home", "idmem" and "level". onCreate unpacks them
     * into position, idMember and kodelevel.
     */
    public static Tab14 newInstance(int posisi, String idmember, String level) {
        Tab14 fragment = new Tab14();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, posisi);
        args.putString("idmem", idmember);
        args.putString("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment not built through newInstance, and this line would
        // then throw.
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");


        // Example with a 1080 px screen: a high-performing device gets heightbanner 540, and a low
        // one gets widthscreen 540 and heightbanner 270. The smaller path therefore stores half
        // the width and a quarter of the width as the height.
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        if(isHighPerformingDevice()) {
            heightbanner =  widthscreen/2;
        }
        else {
            widthscreen = widthscreen/2;
            heightbanner =  widthscreen/2;
        }
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout.
        bindingTab = FragmentTab14Binding.inflate(inflater, container, false);




        // In landscape the variable called height holds the screen width, and a quarter of it goes
        // to each side. For example, 2400 px leaves the content in the middle 1200 px.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            int height = UserFunctions.getScreenWidth(requireActivity());
            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(height/4,0,height/4,getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                // Converts 30 dp to pixels using the system display density. At density 2.75 this
                // gives 82.5, which rounds to 83 px. The floating-menu case uses the dp110
                // dimension instead.
                bindingTab.linearview.setPadding(height/4,0,height/4,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }

        } else {
            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0,0,0,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }

        }


        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts loops in the moving state; onResume sets the flag again later.
        apprunning = true;
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        handler = new Handler(Looper.getMainLooper());

        // The actBanner observer below captures this local instance.
        ProsesMenu prosesmenu = new ProsesMenu(requireActivity(), userApp);

        menuApp = new ArrayList<>();


        // Each icon is fetched on its own, so each tint below works on a separate mutated copy.
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable d2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        Drawable dn = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable dn2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        Drawable dn_wallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable dn2_wallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);


        if(d != null && d2 != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            DrawableCompat.setTint(d.mutate(), this.getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(d2.mutate(), this.getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(d);
            wrappedDrawable_visible_off = new WrappedDrawable(d2);
            // Both icons get a fixed square of dp15 pixels, which matters when they are drawn as
            // compound drawables without intrinsic sizing.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15),  getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15),  getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if(dn != null && dn2 != null) {
            DrawableCompat.setTint(dn.mutate(), this.getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(dn2.mutate(), this.getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(dn);
            wrappedDrawable_visible_off_n = new WrappedDrawable(dn2);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15),  getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15),  getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if(dn_wallet != null && dn2_wallet != null) {
            DrawableCompat.setTint(dn_wallet.mutate(), this.getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(dn2_wallet.mutate(), this.getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(dn_wallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(dn2_wallet);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15),  getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15),  getResources().getDimensionPixelSize(R.dimen.dp15));
        }



        UserViewModel usermodel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);


        // Each MenuMap in menuApp is shown or hidden by whether its blocked-level string names
        // this user's level.
        applyMenuVisibility(kodelevel);

        // The value is reset to "" before handling, so a later delivery of the same value finds it
        // empty and the menu action runs only once. The empty string set here comes back through
        // this observer and is ignored by the check.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), stringValue -> {
            if(stringValue != null && !stringValue.isEmpty()) {
                bannerViewModel.setActBanner("");
                prosesmenu.goProsesMenu(stringValue);
            }
        });

        // true resumes banner movement and cancels any pending resume timer. false pauses movement
        // and arms a 3000 ms timer that sets the value back to true.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), boolValue -> {
            if(boolValue) {
                apprunning = true;
                if(handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }
            } else {
                apprunning = false;
                // Resume auto scroll after a short pause
                if(handler2 == null) {
                    // handler2 is created only when it is null, so a second false within the 3000
                    // ms wait does not restart the timer. The true set by the timer makes the
                    // branch above clear handler2, so the next false can arm a new one.
                    handler2 = new Handler(Looper.getMainLooper());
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

    /**
     * Repeats the padding rule from onCreateView for the new orientation, so a rotation that keeps
     * the view still gets correct padding. It reads bindingTab, which onDestroyView sets to null.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            int height = UserFunctions.getScreenWidth(requireActivity());

            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(height/4,0,height/4,getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(height/4,0,height/4,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }

        } else {
            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0,0,0,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
    }


    /**
     * Self-rescheduling loop. recyclerView is a captured parameter that never turns null after the
     * first check, so the loop keeps posting until onDestroy clears handler. apprunning false only
     * skips a step; it does not end the loop.
     */
    private void AutoRefresh(int lamaslider, AdapterSnapBannerDownload adapter, RecyclerView recyclerView){
        handler.postDelayed(() -> {
            if(apprunning) {
                if(recyclerView != null) {
                    if(recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Example with five items: when the last fully visible position is 2, it
                        // scrolls to 3, and when it is 4, it wraps to 0. If no item is fully
                        // visible the call returns -1, which is below 4, so the target becomes 0.
                        if(lm.findLastCompletelyVisibleItemPosition() < adapter.getItemCount()-1) {
                            lm.smoothScrollToPosition(recyclerView, new RecyclerView.State(), lm.findLastCompletelyVisibleItemPosition()+1);
                        } else if(lm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount()-1) {
                            lm.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            // The repost sits outside the apprunning check, so paused ticks keep the chain alive
            // for when the flag turns true again.
            if(recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Same rule and self-reposting chain as the AdapterSnapBannerDownload overload, typed for
     * AdapterSnapBanner.
     */
    private void AutoRefresh(int lamaslider, AdapterSnapBanner adapter, RecyclerView recyclerView){
        handler.postDelayed(() -> {
            if(apprunning) {
                if(recyclerView != null) {
                    if(recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if(lm.findLastCompletelyVisibleItemPosition() < adapter.getItemCount()-1) {
                            lm.smoothScrollToPosition(recyclerView, new RecyclerView.State(), lm.findLastCompletelyVisibleItemPosition()+1);
                        } else if(lm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount()-1) {
                            lm.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            if(recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Advances one page per tick and wraps at the end. For example, with 4 pages and current item
     * 3 the next index is 4, which is not below 4, so it goes to 0. The repost is unconditional,
     * so only clearing handler stops it.
     */
    private void AutoRefresh(int lamaslider, ViewPager viewPager, AdapterImageSlider adapter){
        handler.postDelayed(() -> {
            if(apprunning) {
                int currentitem = viewPager.getCurrentItem()+1;
                if (currentitem >= adapter.getCount()) {
                    currentitem = 0;
                }
                viewPager.setCurrentItem(currentitem);
            }
            AutoRefresh(lamaslider, viewPager, adapter);
        }, lamaslider);
    }

    /**
     * Same wrap-around paging as the AdapterImageSlider overload, typed for
     * AdapterImageSliderDownload.
     */
    private void AutoRefresh(int lamaslider, ViewPager viewPager, AdapterImageSliderDownload adapter){
        handler.postDelayed(() -> {
            if(apprunning) {
                int currentitem = viewPager.getCurrentItem()+1;
                if (currentitem >= adapter.getCount()) {
                    currentitem = 0;
                }
                viewPager.setCurrentItem(currentitem);
            }
            AutoRefresh(lamaslider, viewPager, adapter);
        }, lamaslider);
    }


    /**
     * Requests the banner list for jenisBanner, builds an AdapterImageSliderDownload at height
     * tinggibanner, attaches page dots when a dots layout is given, and starts the paging loop
     * every lamaslider ms. Other replies open the store or logout dialog.
     */
    private void NetAsyncGetImageSliderCarousel(String jenisBanner, ViewPager viewPager, final LinearLayout dots, int lamaslider, int tinggibanner){
        TabRequest.getImageSliderCarousel(this, idMember, jenisBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject resp) {
                // Called on every success reply, before any branch runs.
                Api.resetErrorState();
                // requireActivity throws once the fragment is detached, so the whole reply is
                // dropped in that case. View changes are then posted to the UI thread.
                if(isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        ArrayList<HashMap<String, String>> arraylist;
                        MCrypt mcrypt = new MCrypt();
                        try {
                            JSONArray json;
                            // The list branch needs 0001 present and 0102 absent. Then 0101 must
                            // pass UserFunctions.isJSONValid and 1001 must be above zero, and
                            // otherwise nothing happens.
                            if (resp != null && !resp.isNull("0001") && resp.isNull("0102")) {
                                String jstr = resp.getString("0101");
                                UserFunctions userFunction = new UserFunctions();
                                if (userFunction.isJSONValid(jstr)) {
                                    // When 0101 is an empty array the adapter still gets built,
                                    // with an empty list.
                                    if (resp.getInt("1001") > 0) {
                                        arraylist = new ArrayList<>();
                                        json = resp.getJSONArray("0101");
                                        if (json.length() > 0) {
                                            for (int i = 0; i < json.length(); i++) {
                                                JSONObject json_data = json.getJSONObject(i);
                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("gambar", json_data.getString("gambar"));
                                                map.put("jenis", json_data.getString("jenis"));
                                                // The server field is linkweb, but the adapter reads
                                                // it under the key "link".
                                                map.put("link", json_data.getString("linkweb"));
                                                arraylist.add(map);
                                            }
                                        }
                                        // The adapter and dots are built only when viewPager is
                                        // present. A null viewPager also means no loop is started.
                                        if (viewPager != null) {
                                            AdapterImageSliderDownload carview_adapter = new AdapterImageSliderDownload(requireActivity(), arraylist, tinggibanner, bannerViewModel);
                                            viewPager.setAdapter(carview_adapter);
                                            viewPager.setCurrentItem(0);

                                            if (dots != null) {
                                                // The dots are drawn once for page 0 and then
                                                // rebuilt by the listener on every page change.
                                                // addBottomDots needs the selected index to be below
                                                // count.
                                                addBottomDots(dots, carview_adapter.getCount(), 0, viewPager);
                                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                    @Override
                                                    public void onPageSelected(int position) {
                                                        addBottomDots(dots, carview_adapter.getCount(), position, viewPager);
                                                    }

                                                    @Override
                                                    public void onPageScrollStateChanged(int state) {
                                                    }

                                                    @Override
                                                    public void onPageScrolled(int position, float positionOffset,
                                                                               int positionOffsetPixels) {
                                                    }
                                                });
                                            }

                                            // Each successful call starts one more loop on
                                            // handler. A second reply for the same pager therefore
                                            // adds a second chain that also advances it.
                                            AutoRefresh(lamaslider, viewPager, carview_adapter);

                                        }
                                    }
                                }

                            } else if (resp != null && !resp.isNull("0101") && !resp.isNull("0102") && !resp.isNull("0103")) {
                                // Reached when the list test fails and 0101, 0102 and 0103 are all
                                // present. This test comes before the "04" one, so a reply with
                                // all three fields opens this dialog even when 0001 is "04".
                                String judul;
                                String pesan;
                                String tomboltext;

                                judul = new String(mcrypt.decrypt(resp.getString("0101"), ""));
                                pesan = new String(mcrypt.decrypt(resp.getString("0102"), ""));
                                tomboltext = new String(mcrypt.decrypt(resp.getString("0103"), ""));

                                // The button first tries the market: URI. When no app handles it,
                                // ActivityNotFoundException falls back to the web store page for
                                // the same package name.
                                UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tomboltext, () -> {
                                    String appPackageName = requireActivity().getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }

                                }, true);
                            } else if (resp != null && !resp.isNull("0001") && !resp.isNull("0101") && !resp.isNull("0102") && "04".equals(resp.getString("0001"))) {
                                // Reached when 0001 equals "04" and both 0101 and 0102 are present
                                // but 0103 is not. The OK button starts MainActivity with the
                                // extra logout set to true.
                                String judul;
                                String pesan;

                                judul = new String(mcrypt.decrypt(resp.getString("0101"), ""));
                                pesan = new String(mcrypt.decrypt(resp.getString("0102"), ""));

                                UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                    Intent intent = new Intent(requireActivity(), MainActivity.class);
                                    intent.putExtra("logout", true);
                                    startActivity(intent);

                                }, true);

                            }
                        } catch (Exception e) {
                            // Any JSON, decrypt or view error in the branches is only logged, and
                            // the screen is left as it was.
                            Log.e("exxx" ,"Gagal error",e);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // A failed request only resets the API error state and shows nothing.
                Api.resetErrorState();
            }
        });
    }


    /**
     * Loads the same reply format as the carousel method into a RecyclerView. tampilanBanner "2"
     * picks item_snap_banner with a plain horizontal LinearLayoutManager, and any other value
     * picks the no-margin layout with CenterZoomLayoutManager. autoplay is unboxed in a test
     * further down, so it must not be null.
     */
    private void NetAsyncGetImageSnapBanner(String jenisBanner, RecyclerView rcv, String tampilanBanner, Boolean autoplay, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenisBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject resp) {
                Api.resetErrorState();
                try {
                    if(isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();
                            try {
                                ArrayList<HashMap<String, String>> arraylist;
                                JSONArray json;
                                if (resp != null && !resp.isNull("0001") && resp.isNull("0102")) {
                                    String jstr = resp.getString("0101");
                                    UserFunctions userFunction = new UserFunctions();
                                    if (userFunction.isJSONValid(jstr)) {
                                        if (resp.getInt("1001") > 0) {
                                            arraylist = new ArrayList<>();
                                            json = resp.getJSONArray("0101");
                                            if (json.length() > 0) {
                                                for (int i = 0; i < json.length(); i++) {
                                                    JSONObject json_data = json.getJSONObject(i);
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("gambar", json_data.getString("gambar"));
                                                    map.put("jenis", json_data.getString("jenis"));
                                                    map.put("link", json_data.getString("linkweb"));
                                                    arraylist.add(map);
                                                }

                                            }
                                            // The layout manager must stay a LinearLayoutManager,
                                            // because the scroll code casts to that type.
                                            AdapterSnapBannerDownload carview_adapter = null;
                                            LinearLayoutManager lm;
                                            if("2".equals(tampilanBanner)) {
                                                carview_adapter = new AdapterSnapBannerDownload(requireActivity(), arraylist, R.layout.item_snap_banner, tinggibanner, bannerViewModel, autoplay);
                                                lm = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);

                                            } else {
                                                carview_adapter = new AdapterSnapBannerDownload(requireActivity(), arraylist, R.layout.item_snap_banner_no_margins, tinggibanner, bannerViewModel, autoplay);
                                                lm = new CenterZoomLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);

                                            }
                                            if (rcv != null) {

                                                // The layout manager, adapter and
                                                // PagerSnapHelperCenter are attached only when rcv
                                                // is present. Without rcv, no scroll and no loop are
                                                // scheduled.
                                                rcv.setLayoutManager(lm);
                                                rcv.setAdapter(carview_adapter);

                                                PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
                                                snapHelper.attachToRecyclerView(rcv);
                                                AdapterSnapBannerDownload finalCarview_adapter = carview_adapter;
                                                // A single nudge 500 ms after attaching, using the
                                                // same next-or-wrap rule as AutoRefresh, so the
                                                // banner moves once even when autoplay is off.
                                                // Unlike the loop, it does not check apprunning.
                                                handler.postDelayed(() -> {
                                                            if(rcv.getLayoutManager() != null) {
                                                                LinearLayoutManager lm2 = (LinearLayoutManager) rcv.getLayoutManager();
                                                                if(lm2.findLastCompletelyVisibleItemPosition() < finalCarview_adapter.getItemCount()-1) {
                                                                    lm2.smoothScrollToPosition(rcv, new RecyclerView.State(), lm2.findLastCompletelyVisibleItemPosition()+1);
                                                                } else if(lm2.findLastCompletelyVisibleItemPosition() == finalCarview_adapter.getItemCount()-1) {
                                                                    lm2.smoothScrollToPosition(rcv, new RecyclerView.State(), 0);
                                                                }
                                                            }
                                                        },
                                                        500);
                                                // With autoplay true, the self-reposting loop takes
                                                // over every lamaslider ms.
                                                if(autoplay) {
                                                    AutoRefresh(lamaslider, carview_adapter, rcv);
                                                }
                                            }
                                        }
                                    }

                                } else if (resp != null && !resp.isNull("0101") && !resp.isNull("0102") && !resp.isNull("0103")) {
                                    // Same store-dialog branch and branch order as in
                                    // NetAsyncGetImageSliderCarousel.
                                    String judul;
                                    String pesan;
                                    String tomboltext;

                                    judul = new String(mcrypt.decrypt(resp.getString("0101"), ""));
                                    pesan = new String(mcrypt.decrypt(resp.getString("0102"), ""));
                                    tomboltext = new String(mcrypt.decrypt(resp.getString("0103"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tomboltext, () -> {
                                        String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }

                                    }, true);
                                } else if (resp != null && !resp.isNull("0001") && !resp.isNull("0101") && !resp.isNull("0102") && "04".equals(resp.getString("0001"))) {
                                    String judul;
                                    String pesan;

                                    judul = new String(mcrypt.decrypt(resp.getString("0101"), ""));
                                    pesan = new String(mcrypt.decrypt(resp.getString("0102"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                        Intent intent = new Intent(requireActivity(), MainActivity.class);
                                        intent.putExtra("logout", true);
                                        startActivity(intent);

                                    }, true);

                                }
                            } catch (Exception e) {
                                Log.e("exxx" ,"Gagal error",e);
                            }
                        });
                    }
                } catch(Exception e) {
                    // Also catches failures around isAdded and runOnUiThread, which the inner
                    // catch does not cover.
                    Log.e("exxx" ,"Gagal error",e);
                }
            }

            @Override
            public void onError(String error) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Callable that opens the URL stream and decodes it into a Bitmap. It returns null when
     * opening, reading or decoding fails; the failure is logged, and try-with-resources closes the
     * stream either way.
     */
    static class DownloadImageTask implements Callable<Bitmap> {
        private final String urls;
        private final ImageView bmImage;

        public DownloadImageTask(ImageView bmImage, String strUrls) {
            this.urls = strUrls;
            this.bmImage = bmImage;
        }

        @Override
        public Bitmap call() {
            Bitmap bitmap = null;
            try (InputStream in = new URL(urls).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                Log.e("exxx" ,"Gagal error",e);
            }
            // Callers receive null on failure, so the consumer must accept a null bitmap.
            return bitmap;
        }
    }

    /**
     * Passes Tab2.DownloadImageTask to TaskRunner.executeAsync, with setImageBitmap on the given
     * ImageView as the consumer of the result. A null result is passed to setImageBitmap too.
     */
    private void NetAsyncDownloadImage(ImageView gambar, String urlDownload) {
        TaskRunner taskRunner = new TaskRunner();

        taskRunner.executeAsync(new Tab2.DownloadImageTask(gambar, urlDownload),
                gambar::setImageBitmap);
    }

    /**
     * True only when the system does not flag low RAM and the per-app memory class is at least 128
     * MB. Both conditions are needed, so a low-RAM device with a large memory class still counts
     * as low.
     */
    boolean isHighPerformingDevice(){
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !activityManager.isLowRamDevice() &&
                activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets loops that kept ticking while paused start moving banners again.
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loops stay scheduled but stop moving the banners. onViewCreated, onResume and an
        // autoScroll value of true set apprunning back to true.
        apprunning = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set again here, because onStop can follow without onPause having left the flag false,
        // for example after an autoScroll true in between.
        apprunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning = false;
        // Drops every pending post on handler, which ends all AutoRefresh chains and the initial
        // snap nudge.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the loops as soon as the view goes away, since their runnables hold the ViewPager
        // and RecyclerView of the old view.
        handler.removeCallbacksAndMessages(null);
        if(bindingTab != null) {
            // A null argument here is the View form of removeCallbacks, not the Handler form.
            bindingTab.getRoot().removeCallbacks(null);
        }
        bindingTab = null;
    }



    // Method untuk membuat titik-titik di bawah view pager
    private void addBottomDots(final LinearLayout layout_dots, int count, int page, final ViewPager viewpager) {
        // Rebuilds the whole indicator on each call: it removes the old dots, adds count outlined
        // circles of 25 px with 10 px margins, then fills the one at page. For example, count 3
        // and page 1 gives outline, filled, outline.
        ImageView[] dots = new ImageView[count];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            lp.setMargins(10,10,10,10);

            dots[i].setLayoutParams(lp);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            final int j = i;
            // Tapping a dot moves the pager to that page and redraws the dots with it selected.
            dots[j].setOnClickListener(view -> {
                viewpager.setCurrentItem(j);
                addBottomDots(layout_dots,count,j,viewpager);
            });
            layout_dots.addView(dots[i]);
        }

        // Skips selection when count is 0. Otherwise page must lie in 0 to count-1, or the array
        // access throws.
        if (dots.length > 0) {
            dots[(page)].setImageResource(R.drawable.shape_circle);

        }
    }

    /**
     * Does nothing for an empty menuApp. Otherwise every entry is set explicitly to GONE or
     * VISIBLE, so calling it again with another level also restores entries hidden earlier.
     */
    private void applyMenuVisibility(String level) {
        if (!menuApp.isEmpty()) {
            for (int i = 0; i < menuApp.size(); i++) {
                MenuMap map = menuApp.get(i);
                // The level is wrapped in pipes so only whole entries match. For example, level
                // "3" gives "|3|", which is found in "|1|3|" but not in "|13|".
                if(UserFunctions.containsIgnoreCase(map.getBlokLevel(),"|" + level + "|")) {
                    map.getMenuLayout().setVisibility(View.GONE);
                } else {
                    map.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
