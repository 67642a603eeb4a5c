/*
 * Fills a tab with banner images fetched for a member and keeps them advancing on a timer. A tab
 * request's result either becomes a ViewPager carousel with dot indicators or a snapping
 * horizontal RecyclerView, or it becomes one of two dialogs: one opens the app's store page, the
 * other restarts MainActivity with a logout extra. Every scroll loop posts to the one main-looper
 * handler, and each tick scrolls only while apprunning is true. The lifecycle callbacks and the
 * banner view model's autoscroll value both flip apprunning. The fragment must be built through
 * newInstance, because onCreate reads its arguments, and onViewCreated must run before any loop or
 * request, because it creates the handler they post to.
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

import com.quasarix.otoreport.databinding.FragmentTab6Binding;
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

public class Tab6 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the position int; newInstance writes it and onCreate reads it back through
     * this same constant.
     */
    private static final String ARG_POSITION = "home";
    private int position;

    /**
     * Set in onCreate to the screen width, then halved on devices that isHighPerformingDevice
     * rejects.
     */
    private int widthscreen;
    private int heightscreen;
    private int widthbanner;
    /**
     * heightbanner is half of widthscreen after that adjustment, e.g. a 1080 px screen gives 540
     * on a strong device, or 540 then 270 on a weak one.
     */
    private int heightbanner;

    private AgenViewModel agenViewModel;
    private BannerViewModel bannerViewModel;

    /**
     * Created in onViewCreated; every AutoRefresh tick and the snap banner's first nudge post
     * here, so clearing it in onDestroyView or onDestroy ends all of them at once.
     */
    private Handler handler;
    /**
     * Non-null only while a 3 second resume timer is pending after autoscroll went false; the null
     * check in the observer keeps a repeated false from stacking timers.
     */
    private Handler handler2;
    /**
     * Read by every scroll tick: true after onViewCreated, onResume or autoscroll true, false
     * after onPause, onStop, onDestroy or autoscroll false.
     */
    private boolean apprunning = false;
    private boolean sudahoncreate = false;


    private UserApp userApp = new UserApp();

    private boolean hidesaldo = true;

    WrappedDrawable wrappedDrawable_visible;
    WrappedDrawable wrappedDrawable_visible_n;
    WrappedDrawable wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet;
    WrappedDrawable wrappedDrawable_visible_off_ewallet;

    private String fiturhidesaldo;
    private ProsesMenu prosesmenu;
    private ArrayList<MenuMap> menuApp;

    private String userIdMember = "";
    private String userNama = "";
    private String userSaldo = "";
    private String userKomisi = "";
    private String userPoin = "";
    private String userLevel = "";

    /**
     * Filled from the "idmem" argument and sent with each tab request.
     */
    String idMember = "";
    /**
     * Filled from the "level" argument; applyMenuVisibility matches it against each menu's block
     * list.
     */
    private String kodelevel;

    //widget tab 6
    private TextView infonama;
    private TextView infokodeagen;
    private TextView infosaldo;
    private TextView infokomisi;
    private TextView infopoin;
    private TextView flashnews6;
    private LinearLayout viewsaldobiasa;
    /**
     * Holds the layout from onCreateView until onDestroyView sets it to null;
     * onConfigurationChanged dereferences it, so it expects the view to exist when called.
     */
    private HashMap<String, String> map;

    private FragmentTab6Binding bindingTab;

    /**
     * Packs position, member id and level into the arguments; onCreate reads them through
     * getArguments() with no null check, so an instance made any other way has no arguments to
     * read.
     */
    public static Tab6 newInstance(int position, String idMember, String level) {
        Tab6 f = new Tab6();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString("idmem", idMember);
        args.putString("level", level);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");

        // Example: on a 1080 px wide screen a high-performing device keeps 1080 and gets
        // heightbanner 540, while any other device drops to 540 and gets 270.
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        if (isHighPerformingDevice()) {
            //yang atas lebar layar setengah lainnya kecill gini yg bawah
            heightbanner = widthscreen / 2;
        } else {
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }
        // Scoped to the activity, so fragments of the same activity share this view model
        // instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingTab = FragmentTab6Binding.inflate(inflater, container, false);
        // In landscape each side gets a quarter of the screen width as padding, so the content
        // takes the middle half, e.g. 2000 px wide gives 500 px on each side and 1000 px for
        // content.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthsc = UserFunctions.getScreenWidth(requireActivity());
            // The larger dp110 bottom padding applies only when the setting is exactly "yes". Any
            // other value, including null, falls back to 30 dp.
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(widthsc / 4, 0, widthsc / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                // Converts 30 dp to pixels with the system density; adding 0.5f before the int
                // cast rounds to nearest, e.g. density 2.75 gives 82.5 + 0.5 = 83 px.
                bindingTab.linearview.setPadding(widthsc / 4, 0, widthsc / 4, (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
            }
        }
        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //fitur tambahan
        apprunning = true;
        // Scoped to the activity; it is passed to each banner adapter built later, and its two
        // values are observed at the end of this method.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        //looping autoscroll
        handler = new Handler(Looper.getMainLooper());
        // The act banner observer below uses this local instance, not the prosesmenu field.
        ProsesMenu prosesMenu = new ProsesMenu(requireActivity(), userApp);
        menuApp = new ArrayList<>();
        // Six separate drawables come from the two resources because each one is mutated and
        // tinted with its own color; mutate() gives each its own state, so tinting one does not
        // recolor the others.
        Drawable visible = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visible_off = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable visible_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visible_off_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable visible_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visible_off_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        // If either drawable of a pair fails to load, neither wrapper of that pair is created and
        // both fields stay null.
        if (visible != null && visible_off != null) {
            DrawableCompat.setTint(visible.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(visible_off.mutate(), getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(visible);
            wrappedDrawable_visible_off = new WrappedDrawable(visible_off);

            // Both wrappers get the same 15 dp square bounds.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        if (visible_n != null && visible_off_n != null) {
            DrawableCompat.setTint(visible_n.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(visible_off_n.mutate(), getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(visible_n);
            wrappedDrawable_visible_off_n = new WrappedDrawable(visible_off_n);

            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        if (visible_ewallet != null && visible_off_ewallet != null) {
            DrawableCompat.setTint(visible_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(visible_off_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(visible_ewallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(visible_off_ewallet);

            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        // Uses the level read in onCreate; menuApp was just set to a new list, which the method
        // reads without a null check.
        applyMenuVisibility(kodelevel);
        // A non-empty value is first reset to "" and then handled, so the observer call caused by
        // that reset sees an empty string and stops, and re-observing after the view is recreated
        // does not run the same action again.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), actQR -> {
            if (actQR != null) {
                if (!actQR.isEmpty()) {
                    bannerViewModel.setActBanner("");
                    prosesMenu.goProsesMenu(actQR);
                }
            }
        });
        // Pauses and resumes the scroll loops. A false value at time 0 sets apprunning false and
        // posts setAutoScroll(true) for 3000 ms, which brings true back through this observer. A
        // second false at 1000 ms finds handler2 set and adds no timer, so scrolling still resumes
        // at 3000 ms. A true value cancels any pending timer.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), autoscroll -> {
            if (autoscroll) {
                apprunning = true;
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }
            } else {
                apprunning = false;
                if (handler2 == null) {
                    handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs when a configuration change does not recreate the view, so the padding from
        // onCreateView is worked out again here; these four branches must match the ones in
        // onCreateView.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthsc = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(widthsc / 4, 0, widthsc / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(widthsc / 4, 0, widthsc / 4, (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
            }
        }
    }

    /**
     * Each tick reschedules itself on the shared handler, so the loop never ends by itself;
     * apprunning only skips the scroll for that tick. The loop ends when onDestroy clears the
     * handler's callbacks. Because recyclerView is a captured parameter, the null check never
     * changes: a null recyclerView stops the loop after one tick, and a non-null one keeps it
     * going.
     */
    private void AutoRefresh(final int delay, AdapterSnapBannerDownload adapterSnapBanner, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning && recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Moves one past the last fully visible item. With 4 items and item 1 last
                    // fully visible it scrolls to 2, and at item 3 it wraps to 0. When no item is
                    // fully visible the call returns -1, so with at least one item the target is
                    // 0.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapterSnapBanner.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                    }
                }
            }
            if (recyclerView != null) {
                AutoRefresh(delay, adapterSnapBanner, recyclerView);
            }
        }, delay);
    }

    /**
     * Same loop as the overload above, for AdapterSnapBanner; Java picks the overload from the
     * adapter argument's static type.
     */
    private void AutoRefresh(final int delay, AdapterSnapBanner adapterSnapBanner, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning && recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapterSnapBanner.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                    }
                }
            }
            if (recyclerView != null) {
                AutoRefresh(delay, adapterSnapBanner, recyclerView);
            }
        }, delay);
    }

    /**
     * Pager version: it has no null check and reschedules on every tick, so only clearing the
     * handler ends it. With 5 pages and current page 4, pagSize 5 is not below the count, so it
     * wraps to page 0.
     */
    private void AutoRefresh(final int delay, ViewPager viewpager, AdapterImageSlider adapterImageSlider) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int pagSize = viewpager.getCurrentItem() + 1;
                viewpager.setCurrentItem(pagSize >= adapterImageSlider.getCount() ? 0 : pagSize);
            }
            AutoRefresh(delay, viewpager, adapterImageSlider);
        }, delay);
    }

    /**
     * Same as the overload above for AdapterImageSliderDownload, the adapter the carousel request
     * builds.
     */
    private void AutoRefresh(final int delay, ViewPager viewpager, AdapterImageSliderDownload adapterImageSlider) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int pagSize = viewpager.getCurrentItem() + 1;
                viewpager.setCurrentItem(pagSize >= adapterImageSlider.getCount() ? 0 : pagSize);
            }
            AutoRefresh(delay, viewpager, adapterImageSlider);
        }, delay);
    }

    /**
     * Requests banners for the tab. The three response shapes are tested in order on the UI
     * thread: banner data, a store-page dialog, or a logout dialog. Any other response changes
     * nothing on screen.
     */
    private void NetAsyncGetImageSliderCarousel(String tab, final ViewPager viewpager, final LinearLayout layout_dots, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, tab, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                // Reset state pada interceptor
                Api.resetErrorState();
                // requireActivity() throws once the fragment is detached, so nothing runs if the
                // response arrives after that; the work is posted to the UI thread because it
                // touches views.
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mCrypt = new MCrypt();
                        try {
                            // A response that has key 0001 and lacks key 0102 is handled as banner
                            // data, with the list under key 0101.
                            if (jSONObject != null && !jSONObject.isNull("0001") && jSONObject.isNull("0102")) {
                                String jsonarray = jSONObject.getString("0101");
                                UserFunctions json_func = new UserFunctions();
                                // The 0101 string must be valid JSON and key 1001 must be above
                                // zero; otherwise no adapter is set and no loop starts.
                                if (json_func.isJSONValid(jsonarray) && jSONObject.getInt("1001") > 0) {
                                    final ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
                                    JSONArray dataArray = jSONObject.getJSONArray("0101");
                                    if (dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            // Each element needs gambar, jenis and linkweb; a
                                            // missing key throws, drops to the catch below and
                                            // leaves the pager without an adapter. The URL is
                                            // stored under "link".
                                            JSONObject c = dataArray.getJSONObject(i);
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("gambar", c.getString("gambar"));
                                            map.put("jenis", c.getString("jenis"));
                                            map.put("link", c.getString("linkweb"));
                                            dataList.add(map);
                                        }
                                    }
                                    if (viewpager != null) {
                                        final AdapterImageSliderDownload adapterImageSlider = new AdapterImageSliderDownload(requireActivity(), dataList, tinggibanner, bannerViewModel);
                                        viewpager.setAdapter(adapterImageSlider);
                                        viewpager.setCurrentItem(0);
                                        if (layout_dots != null) {
                                            // Draws the dots with page 0 filled; the listener
                                            // below redraws them whenever a new page is selected.
                                            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0, viewpager);
                                            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                                                }

                                                @Override
                                                public void onPageSelected(final int position) {
                                                    addBottomDots(layout_dots, adapterImageSlider.getCount(), position, viewpager);
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(final int state) {
                                                }
                                            });
                                        }
                                        // Starts the carousel loop with lamaslider as the delay
                                        // between pages in milliseconds.
                                        AutoRefresh(lamaslider, viewpager, adapterImageSlider);
                                    }
                                }
                            } else if (jSONObject != null && !jSONObject.isNull("0101") && !jSONObject.isNull("0102") && !jSONObject.isNull("0103")) {
                                String judul_info = new String(mCrypt.decrypt(jSONObject.getString("0101"), ""));
                                String info = new String(mCrypt.decrypt(jSONObject.getString("0102"), ""));
                                String tombol_info = new String(mCrypt.decrypt(jSONObject.getString("0103"), ""));
                                UserFunctions.alertDialog1Btn(requireActivity(), judul_info, info, tombol_info, () -> {
                                    final String appPackageName = requireActivity().getPackageName();
                                    try {
                                        // Tries the market: scheme first; when no app handles it,
                                        // ActivityNotFoundException falls back to the web page for
                                        // the same package.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }, true);
                            } else if (jSONObject != null && (!jSONObject.isNull("0001") && !jSONObject.isNull("0101") && !jSONObject.isNull("0102")) && "04".equals(jSONObject.getString("0001"))) {
                                String judul_info = new String(mCrypt.decrypt(jSONObject.getString("0101"), ""));
                                String info = new String(mCrypt.decrypt(jSONObject.getString("0102"), ""));
                                UserFunctions.alertDialog1Btn(requireActivity(), judul_info, info, getString(R.string.ok), () -> {
                                    Intent logoutSukses = new Intent(requireActivity(), MainActivity.class);
                                    logoutSukses.putExtra("logout", true);
                                    startActivity(logoutSukses);
                                }, true);
                            }
                        } catch (Exception e) {
                            // Any JSON or decryption failure is only logged, and the screen stays
                            // as it was.
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
                }
            }
            @Override
            public void onError(String errorMessage) {
                // On error only the interceptor's error state is reset, so the banner area keeps
                // whatever it showed before.
                Api.resetErrorState();
            }
        });
    }

    /**
     * This uses the same request as the carousel but fills a RecyclerView. tampilanBanner "2"
     * selects the layout with margins and a plain linear manager; any other value selects the
     * no-margin layout with CenterZoomLayoutManager.
     */
    private void NetAsyncGetImageSnapBanner(String tab, RecyclerView recyclerView, String tampilanBanner, Boolean pakaiAutoplay, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, tab, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                Api.resetErrorState();
                // This outer catch covers failures before the work is posted, while the inner
                // catch covers failures in the posted work.
                try {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mCrypt = new MCrypt();
                            try {
                                // The response branches match the carousel request's order and
                                // keys; only the data branch differs.
                                if (jSONObject != null && !jSONObject.isNull("0001") && jSONObject.isNull("0102")) {
                                    String jsonarray = jSONObject.getString("0101");
                                    UserFunctions json_func = new UserFunctions();
                                    if (json_func.isJSONValid(jsonarray) && jSONObject.getInt("1001") > 0) {
                                        final ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
                                        JSONArray dataArray = jSONObject.getJSONArray("0101");
                                        if (dataArray.length() > 0) {
                                            for (int i = 0; i < dataArray.length(); i++) {
                                                JSONObject c = dataArray.getJSONObject(i);
                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("gambar", c.getString("gambar"));
                                                map.put("jenis", c.getString("jenis"));
                                                map.put("link", c.getString("linkweb"));
                                                dataList.add(map);
                                            }
                                        }
                                        AdapterSnapBannerDownload adapterSnapBanner;
                                        LinearLayoutManager linearLayoutManager;
                                        // Jenis banner
                                        if ("2".equals(tampilanBanner)) {
                                            adapterSnapBanner = new AdapterSnapBannerDownload(requireActivity(), dataList, R.layout.item_snap_banner, tinggibanner, bannerViewModel, pakaiAutoplay);
                                            linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                        } else {
                                            adapterSnapBanner = new AdapterSnapBannerDownload(requireActivity(), dataList, R.layout.item_snap_banner_no_margins, tinggibanner, bannerViewModel, pakaiAutoplay);
                                            linearLayoutManager = new CenterZoomLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                        }
                                        if (recyclerView != null) {
                                            recyclerView.setLayoutManager(linearLayoutManager);
                                            recyclerView.setAdapter(adapterSnapBanner);
                                            // Attaches a new snap helper each time a result is
                                            // shown, so a swipe settles on one banner.
                                            new PagerSnapHelperCenter().attachToRecyclerView(recyclerView);
                                            // A single scroll 500 ms after the adapter is set,
                                            // made whether or not autoplay is on, using the same
                                            // next-or-wrap rule as AutoRefresh.
                                            handler.postDelayed(() -> {
                                                if (recyclerView.getLayoutManager() != null) {
                                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                    if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                                                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                                                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapterSnapBanner.getItemCount() - 1)) {
                                                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                                                    }
                                                }
                                            }, 500);
                                            // The repeating loop starts only when autoplay is
                                            // requested; otherwise the 500 ms nudge is the only
                                            // automatic scroll.
                                            if (pakaiAutoplay) {
                                                AutoRefresh(lamaslider, adapterSnapBanner, recyclerView);
                                            }
                                        }
                                    }
                                } else if (jSONObject != null && !jSONObject.isNull("0101") && !jSONObject.isNull("0102") && !jSONObject.isNull("0103")) {
                                    String judul_info = new String(mCrypt.decrypt(jSONObject.getString("0101"), ""));
                                    String info = new String(mCrypt.decrypt(jSONObject.getString("0102"), ""));
                                    String tombol_info = new String(mCrypt.decrypt(jSONObject.getString("0103"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(), judul_info, info, tombol_info, () -> {
                                        final String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }, true);
                                } else if (jSONObject != null && (!jSONObject.isNull("0001") && !jSONObject.isNull("0101") && !jSONObject.isNull("0102")) && "04".equals(jSONObject.getString("0001"))) {
                                    String judul_info = new String(mCrypt.decrypt(jSONObject.getString("0101"), ""));
                                    String info = new String(mCrypt.decrypt(jSONObject.getString("0102"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(), judul_info, info, getString(R.string.ok), () -> {
                                        Intent logoutSukses = new Intent(requireActivity(), MainActivity.class);
                                        logoutSukses.putExtra("logout", true);
                                        startActivity(logoutSukses);
                                    }, true);
                                }
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }
            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
            }
        });
    }

    private void NetAsyncDownloadImage(ImageView bmImage, String url) {
        new TaskRunner().executeAsync(new Tab2.DownloadImageTask(bmImage, url), bmImage::setImageBitmap);
    }

    /**
     * Callable that opens the URL and decodes the stream into a bitmap, returning null on any
     * failure.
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
            // decode the stream opened from the url into a bitmap
            try (InputStream in = new URL(urls).openStream()) {
                // The try-with-resources closes the stream on every path; decodeStream itself
                // returns null when the bytes are not an image.
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
                return null;
            }
        }
    }

    /**
     * True only when the system does not mark the device as low-RAM and the per-app heap class is
     * at least 128 MB; a class of 96, for example, gives false and the banner sizes are halved in
     * onCreate.
     */
    boolean isHighPerformingDevice() {
        //Note, you can decide based on what criteria you want to have your app work on

        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted loops keep ticking while paused, so setting this flag is enough to resume
        // scrolling on the next tick.
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolling stops here, but the scheduled loops keep running until the view is destroyed.
        apprunning = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        apprunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning = false;
        // Clears the handler again in case onDestroy runs without a view having been torn down by
        // onDestroyView.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all handler callbacks ends every AutoRefresh loop and any pending snap nudge,
        // all of which hold views from this layout; a new view's banners need new loops.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // Releases the view tree; any later use of bindingTab must allow for null.
        bindingTab = null;
    }

    /**
     * Required by View.OnClickListener; clicks are not handled here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Rebuilds the whole dot row on every call: it clears the layout, adds size outline dots and
     * fills the one at current. Example: size 3 and current 1 give outline, filled, outline.
     * current must be below size when size is above zero, or the array index throws; size 0 leaves
     * the row empty.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current, ViewPager viewpager) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            // The 25 by 25 size and 10 margins are raw pixels, not dp, so the dots look smaller on
            // denser screens.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            25,25
                    )
            );
            lp.setMargins(10,10,10,10);
            dots[i].setLayoutParams(lp);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            int finalI = i;
            dots[i].setOnClickListener(v -> {
                viewpager.setCurrentItem(finalI);
                // Redrawing here also covers a tap on the dot already selected, where the pager
                // selects no new page and onPageSelected does not fire.
                addBottomDots(layout_dots,size,finalI,viewpager);
            });
            layout_dots.addView(dots[i]);
        }
        // mark the dot of the current page
        if (size > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Hides each menu whose block-level string contains the level wrapped in pipes, ignoring case.
     * The pipes keep partial matches out: with "|A1|B2|", level "b2" hides the menu, while level
     * "B" looks for "|B|" and leaves it visible. A null level is searched as "|null|".
     */
    private void applyMenuVisibility(String kodelevel) {
        if (!menuApp.isEmpty()) {
            for (int i = 0; i < menuApp.size(); i++) {
                MenuMap mapnyaTemp = menuApp.get(i);
                if (UserFunctions.containsIgnoreCase(mapnyaTemp.getBlokLevel(), "|" + kodelevel + "|")) {
                    mapnyaTemp.getMenuLayout().setVisibility(View.GONE);
                } else {
                    mapnyaTemp.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
