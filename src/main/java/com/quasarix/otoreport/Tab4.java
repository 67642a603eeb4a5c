/*
 * A home-tab fragment that pads its content for the current orientation and builds three pairs of
 * tinted eye icons. It also watches a shared BannerViewModel, loads banner lists from TabRequest
 * into a ViewPager or a RecyclerView, and advances them on a timer. Banner actions are handed to
 * ProsesMenu, and a false autoscroll value pauses sliding for about three seconds. The main-thread
 * handler, created in onViewCreated, runs every auto-advance loop and the 500 ms first nudge;
 * onDestroyView and onDestroy clear it. Each loop checks apprunning before moving a page, and the
 * lifecycle callbacks and the autoscroll observer turn that flag on and off.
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

import com.quasarix.otoreport.databinding.FragmentTab4Binding;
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

public class Tab4 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the tab position; newInstance writes it and onCreate reads it, so both sides
     * always use the same key.
     */
    private static final String ARG_POSITION = "home";
    private BannerViewModel bannerViewModel;
    private AgenViewModel agenViewModel;
    private FragmentTab4Binding bindingTab;
    private int position;
    /**
     * widthscreen is halved on devices that fail isHighPerformingDevice, and heightbanner is
     * always half of the final widthscreen.
     */
    private int widthscreen, heightbanner, widthbanner, heightscreen;
    /**
     * Gate read by every auto-advance runnable: when false, the runnables still repost themselves
     * but skip the scroll or page change. onViewCreated, onResume and a true autoscroll value set
     * it; onPause, onStop, onDestroy and a false autoscroll value clear it.
     */
    private boolean apprunning = false,sudahoncreate = false;
    /**
     * handler lives on the main looper and hosts every delayed scroll. handler2 is non-null only
     * while a three-second autoscroll re-enable is pending.
     */
    private Handler handler,handler2;
    private UserApp userApp = new UserApp();
    private TextView infokomisi, infokodeagen,infosaldo, infonama,infopoin, flashnews4;
    private LinearLayout viewsaldobiasa;
    private boolean hidesaldo = true;
    /**
     * kodelevel comes from the "level" argument and is the level passed to applyMenuVisibility.
     */
    private String userIdMember="", userNama="", userSaldo="", userKomisi="", userPoin="", userLevel="",kodelevel,fiturhidesaldo;
    /**
     * Three visible/off pairs, one per tint colour. A pair stays null if either of its two
     * drawables failed to load.
     */
    WrappedDrawable wrappedDrawable_visible,wrappedDrawable_visible_off,wrappedDrawable_visible_n,wrappedDrawable_visible_off_n,wrappedDrawable_visible_ewallet,wrappedDrawable_visible_off_ewallet;
    private ProsesMenu prosesmenu;
    private ArrayList<MenuMap> menuApp;
    private HashMap<String, String> map;

    /**
     * Builds the argument bundle that onCreate reads without a null check. A Tab4 created without
     * these arguments fails in onCreate when getArguments() returns null.
     */
    public static Tab4 newInstance(int position, String idMember,String level) {
        Tab4 fragment = new Tab4();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("idmem", idMember);
        b.putString("level", level);
        fragment.setArguments(b);
        return fragment;
    }
    /**
     * Member id sent with every banner request; onCreate replaces the empty default with the
     * "idmem" argument.
     */
    String idMember = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        // Example: a 1080 px wide screen on a capable device gives heightbanner 540. On a weaker
        // device widthscreen becomes 540 and heightbanner 270.
        widthscreen = UserFunctions.getScreenWidth(requireActivity());

        if(isHighPerformingDevice()) {
            heightbanner = widthscreen / 2;
        }else{
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }
        // Scoped to the activity, so other fragments of the same activity that ask for
        // AgenViewModel get this same instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingTab = FragmentTab4Binding.inflate(inflater, container, false);

        // In landscape, a quarter of the screen width is padded on each side, so a 2400 px screen
        // gets 600 px per side and content fills the middle half. The bottom padding is the dp110
        // dimension when the floating-menu flag is "yes", otherwise 30 dp from the system density.
        // For example, density 2.75 gives 82.5, which rounds to 83 px. onConfigurationChanged
        // repeats this logic, so change both together.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE){
            int screenWidth = UserFunctions.getScreenWidth(requireActivity());
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(screenWidth/4,0,screenWidth/4,getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(screenWidth/4,0,screenWidth/4,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(0,0,0,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }

        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts the auto-advance loops in the running state before any banner request can
        // schedule them.
        apprunning = true;
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        // The banner loaders and AutoRefresh post to this handler, so they must not run before
        // onViewCreated has created it.
        handler = new Handler(Looper.getMainLooper());
        // Local instance captured by the act_banner observer below; every banner action goes
        // through it.
        ProsesMenu prosesMenu = new ProsesMenu(requireActivity(),userApp);
        menuApp = new ArrayList<>();

        // Each pair needs its own tint, so the same two resources are loaded three times. mutate()
        // gives each loaded drawable its own state, so tinting one does not recolour copies that
        // share the resource's constant state.
        Drawable unwrappedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable unwrappedDrawable_off = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable unwrappedDrawable2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable unwrappedDrawable2_off = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable unwrappedDrawable3 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable unwrappedDrawable3_off = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        if(unwrappedDrawable!=null && unwrappedDrawable_off!=null) {
            DrawableCompat.setTint(unwrappedDrawable.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(unwrappedDrawable_off.mutate(), getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(unwrappedDrawable);
            wrappedDrawable_visible_off = new WrappedDrawable(unwrappedDrawable_off);
            // The wrappers are given an explicit 15 dp square so the icon draws at a fixed size
            // whatever the source drawable's intrinsic size.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        if(unwrappedDrawable2!=null && unwrappedDrawable2_off!=null) {
            DrawableCompat.setTint(unwrappedDrawable2.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(unwrappedDrawable2_off.mutate(), getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(unwrappedDrawable2);
            wrappedDrawable_visible_off_n = new WrappedDrawable(unwrappedDrawable2_off);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        if(unwrappedDrawable3!=null && unwrappedDrawable3_off!=null) {
            DrawableCompat.setTint(unwrappedDrawable3.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(unwrappedDrawable3_off.mutate(), getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(unwrappedDrawable3);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(unwrappedDrawable3_off);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }



        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        // Applies the member's level from the arguments to the menu list held in menuApp.
        applyMenuVisibility(kodelevel);

        // The action is reset to "" before it is processed. LiveData replays its last value to a
        // new observer, for example after the view is recreated, and without the reset the same
        // banner action would run again.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), act_banner -> {
            if(act_banner!=null && !act_banner.isEmpty()) {
                bannerViewModel.setActBanner("");

                prosesMenu.goProsesMenu(act_banner);
            }
        });

        // A true value resumes sliding and cancels any pending restart. A false value pauses
        // sliding and schedules setAutoScroll(true) after 3000 ms, which comes back here as true
        // and clears handler2. Because of the handler2 null check, repeated false values within
        // those three seconds do not stack extra timers; the first timer decides when sliding
        // resumes.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), sudahlogin -> {
            if(sudahlogin){
                apprunning = true;
                if(handler2!=null) {
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }
            }else{
                apprunning = false;
                if(handler2==null) {
                    handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(() -> bannerViewModel.setAutoScroll(true),3000L);
                }

            }
        });
    }

    /**
     * Recomputes the same padding as onCreateView for the new orientation, using the width
     * reported by UserFunctions at the time of the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            int screenWidth = UserFunctions.getScreenWidth(requireActivity());
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(screenWidth/4,0,screenWidth/4,getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(screenWidth/4,0,screenWidth/4,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }else{
            if("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(0,0,0,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
    }

    /**
     * Self-reposting loop for a download snap banner: every lamaslider ms it scrolls one item
     * forward, then reposts. With 5 items, last fully visible index 2 scrolls to 3, and index 4
     * wraps to 0. Mid-scroll, when no item is fully visible, the index is -1, which is below 4, so
     * it scrolls to 0. The loop ends only when the handler's callbacks are cleared or recyclerView
     * is null.
     */
    private void AutoRefresh(int lamaslider, final AdapterSnapBannerDownload adapter,final RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if(apprunning && recyclerView!=null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    } else { //scroll to first
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            if(recyclerView!=null) {
                AutoRefresh(lamaslider, adapter,recyclerView);
            }
        },lamaslider);

    }

    /**
     * Same next-or-wrap loop as the download overload; Java picks this overload when the adapter
     * is an AdapterSnapBanner.
     */
    private void AutoRefresh(int lamaslider, final AdapterSnapBanner adapter,final RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if(apprunning && recyclerView!=null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    } else { //scroll to first
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            if(recyclerView!=null) {
                AutoRefresh(lamaslider, adapter,recyclerView);
            }
        },lamaslider);

    }

    /**
     * Page loop for a ViewPager: with 3 pages, current page 2 gives 3, which is not below the
     * count, so it wraps to 0. With an empty adapter the count is 0 and the target is always 0. It
     * reposts unconditionally, so only clearing the handler stops it.
     */
    private void AutoRefresh(int lamaslider, final ViewPager viewpager, final AdapterImageSlider adapterImageSlider) {
        handler.postDelayed(() -> {
            if(apprunning) {
                int page = viewpager.getCurrentItem() + 1;
                if (page >= adapterImageSlider.getCount()) page = 0;
                viewpager.setCurrentItem(page);
            }

            AutoRefresh(lamaslider, viewpager,adapterImageSlider);
        },lamaslider);

    }

    /**
     * Same wrap-around page loop; this overload is picked for the AdapterImageSliderDownload
     * created by the carousel loader.
     */
    private void AutoRefresh(int lamaslider, final ViewPager viewpager, final AdapterImageSliderDownload adapterImageSlider) {
        handler.postDelayed(() -> {
            if(apprunning) {
                int page = viewpager.getCurrentItem() + 1;
                if (page >= adapterImageSlider.getCount()) page = 0;
                viewpager.setCurrentItem(page);
            }
            AutoRefresh(lamaslider, viewpager,adapterImageSlider);
        },lamaslider);

    }

    /**
     * Callable that opens the URL, decodes the stream into a Bitmap, and returns null after
     * logging any exception, such as a malformed URL or a network failure.
     */
    static class DownloadImageTask implements Callable<Bitmap> {
        private final String urls;
        private final ImageView bmImage;

        public DownloadImageTask(ImageView bmImage, String urls) {
            this.urls = urls;
            this.bmImage = bmImage;
        }

        @Override
        public Bitmap call(){
            // try-with-resources closes the connection stream whether decoding succeeds or throws.
            try (InputStream in = new URL(urls).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
                return null;
            }
        }
    }

    /**
     * Runs Tab2's download callable through TaskRunner and passes whatever Bitmap it returns,
     * possibly null, straight to img.setImageBitmap.
     */
    private void NetAsyncDownloadImage(final ImageView img, String url) {
        final TaskRunner runner = new TaskRunner();
        runner.executeAsync(new Tab2.DownloadImageTask(img,url), img::setImageBitmap);
    }

    /**
     * Fetches carousel banners for jenisBanner, fills the ViewPager and its dots, and starts
     * auto-advance every lamaslider ms.
     */
    private void NetAsyncGetImageSliderCarousel(String jenisBanner, final ViewPager slider, final LinearLayout layout_dots,int lamaslider, int tinggibanner) {
        // The response is handled in three shapes, tested in order: a banner list, a dialog that
        // leads to the store, and a logout dialog. A response that matches none of them changes
        // nothing.
        TabRequest.getImageSliderCarousel(this,idMember, jenisBanner,new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                Api.resetErrorState();
                // requireActivity throws when the fragment is detached, and the callback can
                // arrive after that, so isAdded is checked first. View work then moves to the UI
                // thread.
                if(isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mcrypt = new MCrypt();
                        try {
                            // Data branch: key 0001 is present and 0102 is null. The text under
                            // 0101 must also pass isJSONValid and the count under 1001 must be
                            // above 0; otherwise the slider is left as it was.
                            if (result != null && !result.isNull("0001") && result.isNull("0102")) {
                                String respon2 = result.getString("0101");
                                if (new UserFunctions().isJSONValid(respon2) && result.getInt("1001") > 0) {
                                    ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
                                    JSONArray jsonData2 = result.getJSONArray("0101");


                                    if (jsonData2.length() > 0) {
                                        // Each entry must have gambar, jenis and linkweb. A
                                        // missing field makes getString throw, which drops the
                                        // whole list into the catch below. linkweb is stored under
                                        // the key "link".
                                        for (int i = 0; i < jsonData2.length(); ++i) {
                                            JSONObject data1 = jsonData2.getJSONObject(i);
                                            HashMap<String, String> map2 = new HashMap<>();
                                            map2.put("gambar", data1.getString("gambar"));
                                            map2.put("jenis", data1.getString("jenis"));
                                            map2.put("link", data1.getString("linkweb"));
                                            bannerList.add(map2);
                                        }
                                    }

                                    if (slider != null) {
                                        // tinggibanner is handed to the adapter as the banner
                                        // height, and bannerViewModel lets the adapter reach the
                                        // same shared action and autoscroll state.
                                        final AdapterImageSliderDownload adapterImageSlider = new AdapterImageSliderDownload(requireActivity(), bannerList, tinggibanner,bannerViewModel);
                                        slider.setAdapter(adapterImageSlider);
                                        slider.setCurrentItem(0);
                                        if (layout_dots != null) {
                                            // Dots start with the first page marked; after that,
                                            // each page selection rebuilds the whole dot row with
                                            // the new page filled.
                                            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0, slider);
                                            slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                }

                                                @Override
                                                public void onPageSelected(int position_dot) {
                                                    addBottomDots(layout_dots, adapterImageSlider.getCount(), position_dot, slider);
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {

                                                }
                                            });

                                        }
                                        // Starts the wrap-around page loop with the caller's
                                        // interval; it pauses whenever apprunning is false.
                                        AutoRefresh(lamaslider, slider, adapterImageSlider);
                                    }
                                }
                            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                                String title = new String(mcrypt.decrypt(result.getString("0101"), ""));
                                String respon = new String(mcrypt.decrypt(result.getString("0102"), ""));
                                String bttn = new String(mcrypt.decrypt(result.getString("0103"), ""));
                                UserFunctions.alertDialog1Btn(requireActivity(), title, respon, bttn, () -> {
                                    final String appPackageName = requireActivity().getPackageName();
                                    try {
                                        // Opens the app's own listing through the market scheme;
                                        // if no activity handles that intent, the catch opens the
                                        // web listing instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                },true);
                            } else if(result != null && !result.isNull("0001")&&!result.isNull("0101")&&!result.isNull("0102") && "04".equals(result.getString("0001"))){
                                String title = new String(mcrypt.decrypt(result.getString("0101"), ""));
                                String respon = new String(mcrypt.decrypt(result.getString("0102"), ""));

                                UserFunctions.alertDialog1Btn(requireActivity(), title, respon, getString(R.string.ok), () -> {
                                    Intent intentmain = new Intent(requireActivity(), MainActivity.class);
                                    intentmain.putExtra("logout", true);
                                    startActivity(intentmain);

                                },true);
                            }
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
                }

            }

            @Override
            public void onError(String message) {
                // Errors only reset the shared API error state; the views keep whatever they
                // showed before.
                Api.resetErrorState();
            }
        });
    }

    /**
     * Handles responses in the same three shapes as the carousel loader but fills a RecyclerView.
     * tampilanBanner "2" picks the margined item layout with a plain horizontal
     * LinearLayoutManager. Any other value, null included, picks the margin-free layout with
     * CenterZoomLayoutManager.
     */
    private void NetAsyncGetImageSnapBanner(String jenisBanner, final RecyclerView recyclerStart,String tampilanBanner, Boolean autoscroll, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this,idMember, jenisBanner,new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                Api.resetErrorState();
                // This outer try also covers isAdded and the posting to the UI thread, not only
                // the parsing inside.
                try {
                    if(isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();
                            try {
                                if (result != null && !result.isNull("0001") && result.isNull("0102")) {
                                    String respon2 = result.getString("0101");
                                    if (new UserFunctions().isJSONValid(respon2) && result.getInt("1001") > 0) {

                                        ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
                                        JSONArray jsonData2 = result.getJSONArray("0101");


                                        if (jsonData2.length() > 0) {
                                            for (int i = 0; i < jsonData2.length(); ++i) {
                                                JSONObject data1 = jsonData2.getJSONObject(i);
                                                HashMap<String, String> map2 = new HashMap<>();
                                                map2.put("gambar", data1.getString("gambar"));
                                                map2.put("jenis", data1.getString("jenis"));
                                                map2.put("link", data1.getString("linkweb"));
                                                bannerList.add(map2);
                                            }
                                        }
                                        AdapterSnapBannerDownload adapter;
                                        LinearLayoutManager layoutManager;
                                        if("2".equals(tampilanBanner)) {
                                            adapter = new AdapterSnapBannerDownload(requireActivity(), bannerList, R.layout.item_snap_banner, tinggibanner,bannerViewModel,autoscroll);
                                            layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        }else{
                                            adapter = new AdapterSnapBannerDownload(requireActivity(), bannerList,R.layout.item_snap_banner_no_margins, tinggibanner,bannerViewModel,autoscroll);
                                            layoutManager = new CenterZoomLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        }


                                        if (recyclerStart != null) {

                                            recyclerStart.setLayoutManager(layoutManager);
                                            recyclerStart.setAdapter(adapter);


                                            // Snapping keeps one banner settled after each fling
                                            // or programmatic scroll.
                                            PagerSnapHelperCenter helper = new PagerSnapHelperCenter();
                                            helper.attachToRecyclerView(recyclerStart);

                                            final AdapterSnapBannerDownload finalAdapter = adapter;
                                            // One-time nudge 500 ms after setup, made whether or
                                            // not autoscroll is on, using the same next-or-wrap
                                            // rule as AutoRefresh. The layout manager is read
                                            // again when it runs, so a replacement installed in
                                            // the meantime is used.
                                            handler.postDelayed(() -> {
                                                if (recyclerStart.getLayoutManager() != null) {
                                                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerStart.getLayoutManager();
                                                    if (layoutManager1.findLastCompletelyVisibleItemPosition() < finalAdapter.getItemCount() - 1) {
                                                        layoutManager1.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), layoutManager1.findLastCompletelyVisibleItemPosition() + 1);
                                                    } else { //scroll to first
                                                        if (layoutManager1.findLastCompletelyVisibleItemPosition() == finalAdapter.getItemCount() - 1) {
                                                            layoutManager1.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);
                                                        }
                                                    }
                                                }

                                            },500);

                                            // The repeating loop starts only when the caller asked
                                            // for autoscroll; otherwise the strip moves once, from
                                            // the nudge above.
                                            if(autoscroll) {
                                                AutoRefresh(lamaslider, adapter,recyclerStart);
                                            }
                                        }
                                    }
                                } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                                    String title = new String(mcrypt.decrypt(result.getString("0101"), ""));
                                    String respon = new String(mcrypt.decrypt(result.getString("0102"), ""));
                                    String bttn = new String(mcrypt.decrypt(result.getString("0103"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(), title, respon, bttn, () -> {
                                        final String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    },true);
                                } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102") && "04".equals(result.getString("0001"))) {
                                    String title = new String(mcrypt.decrypt(result.getString("0101"), ""));
                                    String respon = new String(mcrypt.decrypt(result.getString("0102"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(), title, respon, getString(R.string.ok), () -> {
                                        Intent intentmain = new Intent(requireActivity(), MainActivity.class);
                                        intentmain.putExtra("logout", true);
                                        startActivity(intentmain);

                                    },true);
                                }
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                            }
                        });
                    }
                }catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String message) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Used by onCreate to size banners. Example: a memory class of 192 returns true, 96 returns
     * false, and any low-RAM device returns false whatever its memory class. It needs an attached
     * activity because it calls requireActivity.
     */
    boolean isHighPerformingDevice() {
        final ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);

        // Devices flagged as low-RAM are never treated as high performing.
        if (activityManager.isLowRamDevice()) {
            return false;
        }

        // Check for at least 128MB heap size.
        return activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes page movement for the loops that kept ticking while the fragment was paused.
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loops keep reposting while paused; this flag only stops them from moving pages.
        apprunning = false;
    }
    @Override
    public void onStop() {
        super.onStop();
        // Leaves the flag off while stopped; only onResume, onViewCreated or a true autoscroll
        // value turns it on again.
        apprunning = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning = false;
        // Drops every pending runnable on the handler, ending all auto-advance loops for good.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the handler's callbacks here ends the loops and the 500 ms nudge before they
        // can touch views that no longer exist. The binding is then dropped so the view tree can
        // be released.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        bindingTab = null;
    }

    /**
     * Rebuilds the whole dot row each call: size 25x25 px dots with 10 px margins, both raw pixels
     * rather than dp. current must be below size; with size 0 no dots are added and the fill step
     * is skipped. Tapping a dot jumps the pager to that page and redraws the row with it filled.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current, ViewPager viewPager) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25,25));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            final int position = i;
            dots[i].setOnClickListener(view -> {
                viewPager.setCurrentItem(position);
                addBottomDots(layout_dots, size, position, viewPager);
            });
            layout_dots.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * The level is wrapped in pipes before the search, so the check targets a whole pipe-delimited
     * entry: level 1 is looked for as |1|, which does not occur in |12|. A match hides the item's
     * layout; otherwise it is shown.
     */
    private void applyMenuVisibility(String userLevel) {
        if (!menuApp.isEmpty()) {
        for (int i = 0; i < menuApp.size(); i++) {
            MenuMap menuItem = menuApp.get(i);
            if (UserFunctions.containsIgnoreCase(menuItem.getBlokLevel(), "|" + userLevel + "|")) {
                menuItem.getMenuLayout().setVisibility(View.GONE);
            }else{
                menuItem.getMenuLayout().setVisibility(View.VISIBLE);
            }
        }
        }
    }

    @Override
    public void onClick(View view) {

    }


}
