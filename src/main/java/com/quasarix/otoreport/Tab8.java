/*
 * Hosts a home-tab screen that shows banners, either as a paging carousel or as a snapping
 * horizontal list. It fetches the banner lists through TabRequest and sizes them from the screen
 * width and the device's memory class. It pads the main layout for the current orientation and the
 * floating-menu setting. Every auto-advance loop posts to the one shared main-thread handler and
 * checks the apprunning flag, which the lifecycle callbacks and the BannerViewModel auto-scroll
 * observer turn on and off. BannerViewModel also carries a menu action chosen from a banner, which
 * ProsesMenu then executes. A server response is handled as a banner list or as one of two
 * dialogs; any other response is ignored.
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

import com.quasarix.otoreport.databinding.FragmentTab8Binding;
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

/**
 * Fragment for one tab; its state comes from the arguments bundle written by newInstance, and its
 * views are reached through bindingTab between onCreateView and onDestroyView.
 */
public class Tab8 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the position int; newInstance writes it and onCreate reads it, so both must
     * use this same constant.
     */
    private static final String ARG_POSITION = "home";
    private int position;
    /**
     * Gate read by every AutoRefresh loop on each tick. It only skips the scroll step and never
     * cancels a loop. It is set true in onViewCreated and onResume and when auto-scroll becomes
     * true, and false on pause, stop, destroy and when auto-scroll becomes false.
     */
    private boolean apprunning = false;
    private boolean sudahoncreate = false;
    /**
     * widthscreen starts as the screen width and is halved on low-end devices; heightbanner is
     * derived from it in onCreate and used as the default banner height.
     */
    private int heightbanner, widthbanner, heightscreen, widthscreen;
    private UserApp userApp = new UserApp();
    private boolean hidesaldo = true;
    private TextView infosaldo,infokodeagen,infopoin,infokomisi,flashnews8,infonama;
    private String userIdMember = "", userNama = "", userSaldo = "", userKomisi = "", userPoin = "", userLevel = "", kodelevel;
    private LinearLayout viewsaldobiasa;
    /**
     * Icon pairs, visible and visible_off, tinted in three text colors. They are built in
     * onViewCreated and stay null when a resource fails to load.
     */
    WrappedDrawable wrappedDrawable_visible, wrappedDrawable_visible_ewallet, wrappedDrawable_visible_n, wrappedDrawable_visible_off, wrappedDrawable_visible_off_ewallet, wrappedDrawable_visible_off_n;
    /**
     * handler runs every banner loop and the one-off snap nudge. handler2 exists only while
     * auto-scroll is paused and holds the pending 3-second resume.
     */
    private Handler handler, handler2;
    private String fiturhidesaldo;
    private AgenViewModel agenViewModel;
    private BannerViewModel bannerViewModel;
    /**
     * Member id taken from the arguments and sent with every banner request.
     */
    String idMember = "";
    private ProsesMenu prosesmenu;
    private HashMap<String, String> map;
    private FragmentTab8Binding bindingTab;
    /**
     * Menu entries that applyMenuVisibility walks. The list is created empty in onViewCreated,
     * before that call.
     */
    private ArrayList<MenuMap> menuApp;

    /**
     * Puts position, member id and level in the arguments so that the fragment can be recreated
     * with them; onCreate reads them back by the same keys.
     */
    public static Tab8 newInstance(int position, String idmem, String level) {
        Tab8 f = new Tab8();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("idmem", idmem);
        b.putString("level", level);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance or given
        // arguments some other way; without them this line throws.
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        widthscreen = UserFunctions.getScreenWidth(requireActivity());

        //perangkat low-end memakai ukuran banner yang lebih kecil
        if(isHighPerformingDevice()){
            heightbanner = widthscreen / 2;
        }else{
            // On a low-end device the width itself is halved before the height is derived. For a
            // 1080 px screen this gives widthscreen 540 and heightbanner 270, against widthscreen
            // 1080 and heightbanner 540 on a high-performing device.
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }

        // Scoped to the activity, so every fragment of that activity that asks for AgenViewModel
        // gets this same instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        bindingTab = FragmentTab8Binding.inflate(inflater, container, false);


        // In landscape each side gets a quarter of the screen width, so content fills the middle
        // half; a 2400 px wide screen gives 600 px on each side. The bottom padding is dp110 when
        // the floating menu is on, else 30 dp computed from the system density; density 2.75 gives
        // round(82.5) = 83 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(Resources.getSystem().getDisplayMetrics().density * 30));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(Resources.getSystem().getDisplayMetrics().density * 30));
            }
        }

        // The same padding rules are applied again in onConfigurationChanged when the orientation
        // changes without recreating the view.
        return bindingTab.getRoot();
    }

    /**
     * Wires up the view-dependent state: the handler, the tinted icons, the menu visibility and
     * two BannerViewModel observers tied to the view lifecycle, so they stop when the view is
     * destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set here so that loops started once the view exists can advance before onResume has run.
        apprunning = true;

        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);

        // Bound to the main looper, so every posted step runs on the UI thread, where view calls
        // are allowed.
        handler = new Handler(Looper.getMainLooper());

        // This local instance is the one captured by the banner-action observer below.
        ProsesMenu prosesmenu = new ProsesMenu(requireActivity(), userApp);

        menuApp = new ArrayList<>();

        // Each icon is loaded on its own so that, after mutate(), every copy has its own state;
        // otherwise tinting one would recolor every drawable sharing that resource.
        Drawable oldDrawable_saldo = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable oldDrawable_off_saldo = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable oldDrawable_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable oldDrawable_off_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable oldDrawable_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable oldDrawable_off_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        if (oldDrawable_saldo != null && oldDrawable_off_saldo != null) {
            // mutate() comes before setTint so the tint stays on this copy and does not leak
            // through the shared constant state.
            DrawableCompat.setTint(oldDrawable_saldo.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(oldDrawable_off_saldo.mutate(), getResources().getColor(R.color.textsaldo));

            wrappedDrawable_visible = new WrappedDrawable(oldDrawable_saldo);
            wrappedDrawable_visible_off = new WrappedDrawable(oldDrawable_off_saldo);

            // Bounds are set explicitly at dp15 square, because a drawable whose bounds were never
            // set has zero size.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (oldDrawable_n != null && oldDrawable_off_n != null) {
            DrawableCompat.setTint(oldDrawable_n.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(oldDrawable_off_n.mutate(), getResources().getColor(R.color.textinfokodeagen));

            wrappedDrawable_visible_n = new WrappedDrawable(oldDrawable_n);
            wrappedDrawable_visible_off_n = new WrappedDrawable(oldDrawable_off_n);

            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (oldDrawable_ewallet != null && oldDrawable_off_ewallet != null) {
            DrawableCompat.setTint(oldDrawable_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(oldDrawable_off_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));

            wrappedDrawable_visible_ewallet = new WrappedDrawable(oldDrawable_ewallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(oldDrawable_off_ewallet);

            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class); // pakai viewmodel

        //ini untuk mengatur visible/invisible bagian menu tertentu berdasarkan kode level
        applyMenuVisibility(kodelevel);

        //observer agar saat setActBanner menjadi ada isinya maka panggil goProsesMenu
        //dimana variable action adalah id menunya
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), action -> {
            // The action is cleared to "" before dispatch. LiveData replays its latest value to an
            // observer that starts again, for example after the view is recreated, and that replay
            // then hits this early return instead of running the menu a second time.
            if (action == null || action.isEmpty()) return; // cegah null / kosong
            // matikan dulu supaya tidak terpicu ulang
            bannerViewModel.setActBanner("");
            prosesmenu.goProsesMenu(action);
        });

        // A false value pauses the loops and schedules one resume 3000 ms later. A true value
        // resumes them and drops any pending resume. A second false while handler2 exists does not
        // restart the timer: a false at 0 ms and another at 2000 ms still resume at 3000 ms.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), auto -> {
            if (auto) {
                apprunning = true;
                // handler2 is nulled after its messages are removed, so the next false builds a
                // fresh handler and a full 3-second timer.
                if (handler2 != null) {
                    // Lepaskan semua callback dan message yang masih menunggu
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }
            } else {
                apprunning = false;
                if (handler2 == null) {
                    handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(() -> {
                        // The resume goes through the view model rather than setting apprunning
                        // directly. It therefore comes back through this observer, which also
                        // clears handler2.
                        bannerViewModel.setAutoScroll(true); // reset
                    }, 3000);
                }
            }
        });

    }

    /**
     * Runs only when the hosting activity handles configuration changes itself; otherwise the view
     * is recreated and onCreateView applies the padding.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, getResources().getDimensionPixelSize(R.dimen.dp110)); // padding landscape
            } else {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(Resources.getSystem().getDisplayMetrics().density * 30)); // padding landscape
            }
        } else {
            // Portrait mode di konfigurasi layout yang berbeda
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110)); // padding portrait
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(Resources.getSystem().getDisplayMetrics().density * 30)); // padding portrait
            }
        }
    }

    /**
     * Each call starts a loop that re-posts itself every lamaslider ms for as long as recyclerView
     * is non-null. apprunning only skips the scroll step, so calling this twice for one view runs
     * two loops.
     */
    private void AutoRefresh(final int lamaslider, final AdapterSnapBannerDownload adapter,final RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if(apprunning && recyclerView != null){
                LinearLayoutManager laymanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (laymanager != null) {
                    // Steps one item past the last fully visible one and wraps to 0 at the end.
                    // With 5 items, last visible 2 scrolls to 3 and last visible 4 scrolls to 0.
                    // When nothing is fully visible the index is -1, which is below 4, so the list
                    // scrolls to item 0.
                    if (laymanager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                        laymanager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), laymanager.findLastCompletelyVisibleItemPosition() + 1);
                    }else{
                        if (laymanager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                            laymanager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            if(recyclerView != null){
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Same stepping rule as the download-adapter overload, for AdapterSnapBanner. The loop keeps
     * re-posting until the handler's pending callbacks are removed, as onDestroyView and onDestroy
     * do.
     */
    private void AutoRefresh(final int lamaslider, final AdapterSnapBanner adapter,final RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if(apprunning && recyclerView != null){
                LinearLayoutManager laymanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(laymanager != null){
                    if (laymanager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                        laymanager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), laymanager.findLastCompletelyVisibleItemPosition() + 1);
                    }else{
                        if (laymanager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                            laymanager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            if(recyclerView != null){
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Advances the ViewPager by one page and wraps. With 3 pages, current 2 gives next 3, which
     * becomes 0. With 0 pages, next is 1, which is at least 0, so page 0 is requested. The step
     * re-posts itself every time and ends only when the handler's callbacks are removed.
     */
    private void AutoRefresh(final int lamaslider, final ViewPager carouselView, final AdapterImageSlider adapter) {
        handler.postDelayed(() -> {
            if(apprunning){
                int currentItem = carouselView.getCurrentItem();
                int nextItem = currentItem + 1;
                if (nextItem >= adapter.getCount()) {
                    nextItem = 0; // Kembali ke item pertama
                }
                carouselView.setCurrentItem(nextItem);
            }
            AutoRefresh(lamaslider, carouselView, adapter);
        }, lamaslider);

    }

    /**
     * Same paging loop for AdapterImageSliderDownload; apprunning only decides whether this tick
     * moves the page.
     */
    private void AutoRefresh(final int lamaslider, final ViewPager carouselView, final AdapterImageSliderDownload adapter) {
        handler.postDelayed(() -> {
            if(apprunning){
                int currentItem = carouselView.getCurrentItem();
                int nextItem = currentItem + 1;
                if (nextItem >= adapter.getCount()) {
                    nextItem = 0; // Kembali ke item pertama
                }
                carouselView.setCurrentItem(nextItem);
            }
            AutoRefresh(lamaslider, carouselView, adapter);
        }, lamaslider);

    }

    /**
     * Requests the banner list of type jenis for idMember. Each entry becomes a map with the keys
     * gambar, jenis and link, and the list is bound to the ViewPager with
     * AdapterImageSliderDownload. The method then draws the dots and starts the paging loop.
     */
    private void NetAsyncGetImageSliderCarousel(final String jenis, final ViewPager carouselView, final LinearLayout layout_dots, final int lamaslider, final int heightbanner) {

                TabRequest.getImageSliderCarousel(
                        Tab8.this,
                        idMember,
                        jenis,
                        new ApiCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {

                                // reset error flag
                                Api.resetErrorState();

                                // requireActivity() throws once the fragment is detached, so a
                                // response that arrives after the fragment has left stops here.
                                if (!isAdded()) return;

                                // Views are touched below, so the work is posted to the UI thread;
                                // runOnUiThread runs it at once if the callback is already on that
                                // thread.
                                requireActivity().runOnUiThread(() -> {
                                    MCrypt mcrypt = new MCrypt();
                                    try {
                                        // The branches are checked in order. A response with
                                        // "0001" set and "0102" null is treated as a list before
                                        // either dialog check runs.
                                        if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                            String json = response.getString("0101");
                                            UserFunctions userFunctions = new UserFunctions();
                                            // A list is shown only when "0101" passes isJSONValid
                                            // and "1001" is above zero; otherwise nothing changes.
                                            // A missing "1001" makes getInt throw, and the catch
                                            // below logs it.
                                            if (userFunctions.isJSONValid(json) && response.getInt("1001") > 0) {
                                                ArrayList<HashMap<String, String>> slider_item = new ArrayList<>();

                                                // "0101" is read again, now as an array; if it holds
                                                // a JSON object instead, getJSONArray throws and no
                                                // adapter is set.
                                                JSONArray array = response.getJSONArray("0101");
                                                if (array.length() > 0) {
                                                    for (int i = 0; i < array.length(); i++) {
                                                        JSONObject object = array.getJSONObject(i);
                                                        HashMap<String, String> map = new HashMap<>();

                                                        map.put("gambar", object.getString("gambar"));
                                                        map.put("jenis", object.getString("jenis"));
                                                        // The item key "link" takes the server field
                                                        // "linkweb". One entry missing any of the three
                                                        // fields throws, so the whole list is dropped.
                                                        map.put("link", object.getString("linkweb"));

                                                        slider_item.add(map);
                                                    }
                                                }
                                                if (carouselView != null) {
                                                    final AdapterImageSliderDownload adapter = new AdapterImageSliderDownload(requireActivity(), slider_item, heightbanner, bannerViewModel);

                                                    carouselView.setAdapter(adapter);
                                                    // Starting at page 0 keeps the ViewPager in step
                                                    // with the dot that addBottomDots fills next.
                                                    carouselView.setCurrentItem(0);
                                                    if (layout_dots != null) {
                                                        addBottomDots(layout_dots, adapter.getCount(), 0, carouselView);
                                                        carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                            @Override
                                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                            }

                                                            @Override
                                                            public void onPageSelected(int position) {
                                                                // The dot row is rebuilt on every page change, so
                                                                // the filled dot follows both swipes and automatic
                                                                // steps.
                                                                addBottomDots(layout_dots, adapter.getCount(), position, carouselView);
                                                            }

                                                            @Override
                                                            public void onPageScrollStateChanged(int state) {
                                                            }
                                                        });
                                                    }
                                                    // Started only when a ViewPager exists, since the
                                                    // loop calls it on every tick.
                                                    AutoRefresh(lamaslider, carouselView, adapter);
                                                }
                                            }
                                        } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {

                                            // Reached when all three fields are present. Each is
                                            // passed through MCrypt.decrypt with an empty second
                                            // argument, and the results are shown in a one-button
                                            // dialog. The button opens the app's store page by
                                            // package name with the market: scheme, and falls back
                                            // to the web store address when no app can handle that
                                            // intent.
                                            String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                            String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
                                            String tmbl = new String(mcrypt.decrypt(response.getString("0103"), ""));

                                            UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tmbl, () -> {
                                                final String packageName = requireActivity().getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                                }
                                            }, true);
                                        } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102") && "04".equals(response.getString("0001"))) {
                                            // Because of the branch order, this needs "0001" equal
                                            // to "04", "0101" and "0102" present, and "0103" null;
                                            // with "0103" present the previous branch would
                                            // already have matched. Its button starts MainActivity
                                            // with the logout extra set to true.
                                            String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                            String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
                                            UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                                Intent intent = new Intent(requireActivity(), MainActivity.class);
                                                intent.putExtra("logout", true);
                                                startActivity(intent);
                                            }, true);
                                        }
                                    } catch (Exception e) {
                                        // Any JSON, decryption or dialog exception ends up here;
                                        // it is logged and the screen is left as it was.
                                        Log.e("exxx", "Gagal error", e);
                                    }
                                });
                            }

                            @Override
                            public void onError(String message) {
                                // A failed request only clears the API error state; nothing is
                                // shown to the user.
                                Api.resetErrorState();
                            }
                        }
                );
            }

    /**
     * Snap-list variant of the banner request. It uses the same three response branches, but binds
     * a RecyclerView with AdapterSnapBannerDownload. The autoplay loop starts only when autoplay
     * is true.
     */
    private void NetAsyncGetImageSnapBanner(final String jenis, final RecyclerView recyclerView,final String tampilanBanner, final Boolean autoplay, final int lamaslider, final int heightbanner) {

        TabRequest.getImageSliderCarousel(
                Tab8.this,
                idMember,
                jenis,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        // reset error flag
                        Api.resetErrorState();

                        // The outer try covers the isAdded check and the posting; the inner one
                        // covers the parsing and the view work on the UI thread.
                        try {
                            if (!isAdded()) return;

                            requireActivity().runOnUiThread(() -> {

                                MCrypt mcrypt = new MCrypt();

                                try {
                                    if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                        String json = response.getString("0101");
                                        UserFunctions userFunctions = new UserFunctions();
                                        if (userFunctions.isJSONValid(json) && response.getInt("1001") > 0) {
                                            ArrayList<HashMap<String, String>> slider_item = new ArrayList<>();

                                            JSONArray array = response.getJSONArray("0101");
                                            if (array.length() > 0) {
                                                for (int i = 0; i < array.length(); i++) {
                                                    JSONObject object = array.getJSONObject(i);
                                                    HashMap<String, String> map = new HashMap<>();

                                                    map.put("gambar", object.getString("gambar"));
                                                    map.put("jenis", object.getString("jenis"));
                                                    map.put("link", object.getString("linkweb"));

                                                    slider_item.add(map);
                                                }
                                            }
                                            // Inisialisasi adapter dan manager sesuai kebutuhan
                                            AdapterSnapBannerDownload adapter;
                                            LinearLayoutManager layoutManager;
                                            // tampilanBanner "2" selects the item_snap_banner
                                            // layout with a plain horizontal LinearLayoutManager.
                                            // Any other value, null included, selects the
                                            // no-margin layout with CenterZoomLayoutManager.
                                            if ("2".equals(tampilanBanner)){
                                                adapter = new AdapterSnapBannerDownload(requireActivity(), slider_item, R.layout.item_snap_banner, heightbanner, bannerViewModel, autoplay);
                                                layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                            }else{
                                                adapter = new AdapterSnapBannerDownload(requireActivity(), slider_item, R.layout.item_snap_banner_no_margins, heightbanner, bannerViewModel, autoplay);

                                                // Mengatur manager untuk tampilan horizontal
                                                layoutManager = new CenterZoomLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                            }

                                            if (recyclerView != null) {
                                                recyclerView.setLayoutManager(layoutManager);
                                                recyclerView.setAdapter(adapter);

                                                // Pasang PagerSnapHelperCenter untuk efek snapping
                                                PagerSnapHelperCenter pgSnapHelper = new PagerSnapHelperCenter();
                                                // The snap helper makes flings and smooth scrolls
                                                // settle on a single item, which the AutoRefresh
                                                // steps rely on to land on whole banners.
                                                pgSnapHelper.attachToRecyclerView(recyclerView);

                                                //solusi awal pertama kali item terlihat sebagian(yang seharusnya masih terlihat luas sebagian lagi)
                                                handler.postDelayed(() -> {
                                                    // A one-off step 500 ms after binding, following the
                                                    // same rule as AutoRefresh. With 4 items and last
                                                    // fully visible 0, it scrolls to 1, so the first
                                                    // partly visible banner gets snapped into place.
                                                    if (recyclerView.getLayoutManager() != null) {
                                                        LinearLayoutManager laymanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                        if (laymanager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                                                            laymanager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), laymanager.findLastCompletelyVisibleItemPosition() + 1);
                                                        }else if (laymanager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                                                            laymanager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                                                        }
                                                    }
                                                }, 500);
                                                // Without autoplay the list moves only through that
                                                // one nudge and the user's swipes.
                                                if (autoplay) {
                                                    AutoRefresh(lamaslider, adapter, recyclerView);
                                                }
                                            }
                                        }
                                    } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {

                                        String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                        String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
                                        String tmbl = new String(mcrypt.decrypt(response.getString("0103"), ""));

                                        UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tmbl, () -> {
                                            final String packageName = requireActivity().getPackageName();
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                            }
                                        }, true);
                                    } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102") && "04".equals(response.getString("0001"))) {
                                        String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                        String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
                                        UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                            Intent intent = new Intent(requireActivity(), MainActivity.class);
                                            intent.putExtra("logout", true);
                                            startActivity(intent);
                                        }, true);
                                    }
                                } catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                            });
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Api.resetErrorState();
                    }
                }
        );
    }

    /**
     * Runs Tab2.DownloadImageTask through TaskRunner and puts the resulting bitmap into imgview in
     * the completion callback.
     */
    private void NetAsyncDownloadImage(final ImageView imgview, final String imgsrc) {
        TaskRunner taskRunner = new TaskRunner();

        taskRunner.executeAsync(new Tab2.DownloadImageTask(imgview, imgsrc), (bitmap) -> {
            imgview.setImageBitmap(bitmap);
        });
    }

    /**
     * Loads a bitmap from a URL. The stream is closed by try-with-resources, and any failure is
     * logged, with null returned. A null result also comes back when BitmapFactory cannot decode
     * the bytes as an image.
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
            try (InputStream in = new URL(urls).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            return bitmap;
        }
    }

    /**
     * True only when the device is not flagged as low-RAM and the per-app memory class is at least
     * 128 MB. A memory class of 96 returns false, which halves the banner size in onCreate.
     */
    boolean isHighPerformingDevice() {
        ActivityManager am = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !am.isLowRamDevice() && am.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the loops that kept running while paused; each one advances again from its
        // next tick.
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        apprunning = false; // Hentikan auto-refresh
    }

    @Override
    public void onStop() {
        super.onStop();
        apprunning = false; // Hentikan auto-refresh
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning = false; // Hentikan auto-refresh
        if (handler != null) {
            // Removing every pending post ends all the AutoRefresh loops, since each one lives
            // only as its next scheduled runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending steps are dropped here so that no loop scrolls views that belong to the
        // destroyed hierarchy.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // bindingTab is null from here until the next onCreateView, and onConfigurationChanged
        // reads it.
        bindingTab = null;
    }

    /**
     * Rebuilds the whole dot row each time: size outline dots, each 25 by 25 px with 10 px
     * margins, and the dot at current filled in. current must be below size whenever size is above
     * 0. Clicking a dot moves the ViewPager to that page and redraws the row.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current, final ViewPager carouselView) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            // The sizes are raw pixels, not dp, so the dots appear smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            params.setMargins(10, 10, 10, 10);

            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            final int index = i;
            dots[i].setOnClickListener(v -> {
                carouselView.setCurrentItem(index);
                addBottomDots(layout_dots, size, index,carouselView);
            });

            layout_dots.addView(dots[i]);
        }

        // With zero pages no dot exists, so current is not used as an index.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Hides each menu layout whose block-level string contains "|" + level + "|", ignoring case,
     * and shows every other one. The pipes make the match whole-entry: level "A" is searched as
     * "|A|", which does not occur in "|AB|" but does occur in "|A|B|". When menuApp is empty
     * nothing changes.
     */
    private void applyMenuVisibility(String level) {

        if(!menuApp.isEmpty()){
            for(int i = 0; i < menuApp.size(); i++){
                MenuMap menuMap = menuApp.get(i);

                if (UserFunctions.containsIgnoreCase(menuMap.getBlokLevel(), "|" + level + "|")) {
                    menuMap.getMenuLayout().setVisibility(View.GONE);
                } else {
                    menuMap.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Clicks sent to this listener are ignored.
     */
    @Override
    public void onClick(View v) {

    }

}
