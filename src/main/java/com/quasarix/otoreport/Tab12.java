/*
 * Builds a home-tab fragment and keeps its banners moving. On creation it pads the content
 * container according to orientation and the floating-menu setting, and it prepares tinted eye
 * icons. It also reacts to banner actions and auto-scroll pause requests posted to the
 * activity-scoped BannerViewModel. The TabRequest callbacks fill either a ViewPager slider with
 * dot indicators or a horizontally snapping RecyclerView. Shared state is the apprunning flag:
 * lifecycle callbacks and the auto-scroll observer toggle it, and the self-reposting runnables on
 * the main-thread handler only advance slides while it is true. onCreate reads the arguments
 * bundle that newInstance fills, so instances need that bundle.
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

import com.quasarix.otoreport.databinding.FragmentTab12Binding;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener with an empty onClick, so registering this fragment as a click
 * listener performs no action.
 */
public class Tab12 extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and set to null in onDestroyView; onConfigurationChanged dereferences
     * it, so it is only usable while the view exists.
     */
    private FragmentTab12Binding bindingTab;
    private AgenViewModel agenViewModel;
    /**
     * Bundle key under which newInstance stores the int position; onCreate reads it back with the
     * same key.
     */
    private static final String ARG_POSITION = "home";
    private int position;
    private BannerViewModel bannerViewModel;
    /**
     * widthscreen and heightbanner are derived in onCreate. The network methods take their own
     * heightbanner parameter, which hides this field inside them.
     */
    private int widthscreen,heightscreen,widthbanner,heightbanner;
    /**
     * Gate checked by every AutoRefresh runnable: while false, ticks still reschedule but do not
     * scroll. It is set by onViewCreated, onResume, onPause, onStop, onDestroy and the autoScroll
     * observer.
     */
    private boolean apprunning = false;
    private boolean sudahoncreate =false;
    private UserApp userApp = new UserApp();
    private ArrayList<MenuMap> menuApp;
    private TextView flashnews12,infonama,infokodeagen,infokomisi,infosaldo,infopoin;
    private LinearLayout viewsaldobiasa;
    private boolean hidesaldo=true;
    /**
     * Three visible/visible-off icon pairs, each tinted with its own colour in onViewCreated; a
     * pair stays null if either of its resource lookups returns null.
     */
    WrappedDrawable wrappedDrawable_visible;
    WrappedDrawable wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n;
    WrappedDrawable wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet;
    WrappedDrawable wrappedDrawable_visible_off_ewallet;

    private String userIdMember = "",userNama="",userSaldo="",userKomisi="",userPoin="",fiturhidesaldo,userLevel="";
    private String kodelevel;
    String idMember = "";

    private ProsesMenu prosesmenu;
    /**
     * handler runs the slide runnables on the main looper. handler2 exists only while a
     * three-second auto-scroll pause is pending, and is set back to null when the pause ends.
     */
    private Handler handler,handler2;

    /**
     * Stores position under "home", the member id under "idmem" and the level under "level";
     * onCreate reads exactly these keys.
     */
    public static Tab12 newInstance(int position, String idMember, String level) {
        Tab12 f = new Tab12();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("idmem", idMember);
        b.putString("level", level);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, which holds when the fragment was built through
        // newInstance.
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        // Screen width in pixels, taken once at creation; rotations later do not update this
        // field.
        widthscreen = UserFunctions.getScreenWidth(requireActivity());

        // On capable devices the banner height is half the full width, for example 1080 px wide
        // gives 540 px high.
        if (isHighPerformingDevice() == true) {
            heightbanner = widthscreen / 2;
        } else {
            // Low-end devices halve the width first, so the banner height becomes a quarter of the
            // screen: 720 px wide gives widthscreen 360 and heightbanner 180.
            widthscreen = (widthscreen / 2);
            heightbanner = widthscreen / 2;
        }

        // Scoped to the activity, so every fragment in the same activity receives the same
        // AgenViewModel instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        bindingTab = FragmentTab12Binding.inflate(inflater, container, false);

        // In landscape, a quarter of the width goes to each side, keeping content in the middle
        // half. Example: 2000 px wide gives 500 px per side. Bottom padding is dp110 only when
        // setting.FITUR_FLOATING_MENU is exactly "yes", otherwise 30 dp.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape
            int widthPixels = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(widthPixels / 4, 0,
                        widthPixels / 4,
                        getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(widthPixels / 4, 0,
                        widthPixels / 4,
                        Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            // Portrait
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0,
                        getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                // The 30 dp fallback uses the system display density, for example density 2.0
                // gives 60 px of bottom padding.
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }

        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Enables sliding as soon as a view exists, before onResume runs.
        apprunning = true;

        // Activity-scoped, so the adapters that receive it and this fragment read and write the
        // same actBanner and autoScroll values.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        // Main-looper handler, so every posted runnable touches views on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        // Initialize
        ProsesMenu menu = new ProsesMenu(requireActivity(), userApp);
        // Replaced with a fresh list on every view creation, so MenuMap entries from a previous
        // view are dropped.
        menuApp = new ArrayList<>();

        // Drawables
        Drawable originalVisibleDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable originalVisibleOffDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable originalVisibleNDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable originalVisibleOffNDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable originalVisibleEwalletDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable originalVisibleOffEwalletDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        // Both drawables of a pair must load, otherwise neither wrapped field of that pair is
        // assigned.
        if (originalVisibleDrawable != null && originalVisibleOffDrawable != null) {
            DrawableCompat.setTint(originalVisibleDrawable.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(originalVisibleOffDrawable.mutate(), getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(originalVisibleDrawable);
            wrappedDrawable_visible_off = new WrappedDrawable(originalVisibleOffDrawable);
            // Explicit dp15 square bounds are set because a drawable's bounds start empty, and a
            // drawable drawn without bounds has no size.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (originalVisibleNDrawable != null && originalVisibleOffNDrawable != null) {
            // The second pair is tinted with textinfokodeagen and the third pair with
            // saldoewallet; the sizing is the same as the first pair.
            DrawableCompat.setTint(originalVisibleNDrawable.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(originalVisibleOffNDrawable.mutate(), getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(originalVisibleNDrawable);
            wrappedDrawable_visible_off_n = new WrappedDrawable(originalVisibleOffNDrawable);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (originalVisibleEwalletDrawable != null && originalVisibleOffEwalletDrawable != null) {
            DrawableCompat.setTint(originalVisibleEwalletDrawable.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(originalVisibleOffEwalletDrawable.mutate(), getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(originalVisibleEwalletDrawable);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(originalVisibleOffEwalletDrawable);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        UserViewModel model = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        // Hides or shows each entry of menuApp according to the level passed in the arguments.
        applyMenuVisibility(kodelevel);


        // Bound to the view lifecycle, so the observer stops with the view. The value is reset to
        // "" before dispatch so that a redelivery of the latest value, for example after the view
        // is recreated, fails the non-empty check and does not run the action twice.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), actBanner -> {
            if (actBanner != null && !actBanner.isEmpty()) {
                bannerViewModel.setActBanner("");
                menu.goProsesMenu(actBanner);
            }
        });

        // Observe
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
                    handler2.postDelayed(() -> {
                        bannerViewModel.setAutoScroll(true);
                    }, 3000);
                }
            }
        });
    }

    /**
     * Recomputes the same padding as onCreateView for the new orientation. This runs only when the
     * activity keeps itself across configuration changes; otherwise onCreateView runs again on
     * recreation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape
            int widthPixels = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(widthPixels / 4, 0,
                        widthPixels / 4,
                        getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(widthPixels / 4, 0,
                        widthPixels / 4,
                        Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            // Portrait
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0,
                        getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
    }

    /**
     * Each run schedules the next run by calling this method again, so one call starts an endless
     * chain at lamaincar ms intervals that ends only when handler callbacks are removed. The
     * overload chosen depends on the adapter's static type.
     */
    private void AutoRefresh(int lamaincar, AdapterSnapBannerDownload adapterSnapBanner, RecyclerView recyclerStart) {

        // SCROLL OTOMATIS HORIZONTAL
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (apprunning != false) {
                    if (recyclerStart != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerStart.getLayoutManager();
                        if (layoutManager != null) {
                            // The target is one past the last fully visible item, wrapping to 0 at
                            // the end. With 5 items, a last visible index of 2 scrolls to 3, and 4
                            // scrolls to 0. If no item is fully visible, the method returns -1 and
                            // the scroll goes to index 0.
                            if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                                layoutManager.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == adapterSnapBanner.getItemCount() - 1) {
                                layoutManager.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);
                            }
                        }
                    }
                }
                // recyclerStart is captured once, so a null value ends the chain after a single
                // tick.
                if (recyclerStart != null) {
                    AutoRefresh(lamaincar, adapterSnapBanner, recyclerStart);
                }
            }
        };
        handler.postDelayed(runnable, lamaincar);
    }

    /**
     * Same chain and wrap rule as the overload above, but for an AdapterSnapBanner.
     */
    private void AutoRefresh(int lamaincar, AdapterSnapBanner adapterSnapBanner, RecyclerView recyclerStart) {

        // SCROLL OTOMATIS HORIZONTAL
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (apprunning != false) {
                    if (recyclerStart != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerStart.getLayoutManager();
                        if (layoutManager != null) {
                            if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                                layoutManager.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == adapterSnapBanner.getItemCount() - 1) {
                                layoutManager.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);
                            }
                        }
                    }
                }
                if (recyclerStart != null) {
                    AutoRefresh(lamaincar, adapterSnapBanner, recyclerStart);
                }
            }
        };
        handler.postDelayed(runnable, lamaincar);
    }

    /**
     * Advances the ViewPager one page and wraps at the end: with 3 pages the order is 0, 1, 2, 0.
     * This chain reposts on every tick with no null check, including ticks that are skipped while
     * apprunning is false.
     */
    private void AutoRefresh(int lamaincar, ViewPager vp_slider, AdapterImageSlider adapter) {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (apprunning != false) {
                    int currentPage = vp_slider.getCurrentItem();
                    int totalPages = adapter.getCount();
                    vp_slider.setCurrentItem(currentPage < totalPages - 1 ? currentPage + 1 : 0);
                }
                AutoRefresh(lamaincar, vp_slider, adapter);
            }
        };
        handler.postDelayed(runnable, lamaincar);
    }

    /**
     * Same page-advance chain for AdapterImageSliderDownload, started from
     * NetAsyncGetImageSliderCarousel.
     */
    private void AutoRefresh(int lamaincar, ViewPager vp_slider, AdapterImageSliderDownload adapter) {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (apprunning != false) {
                    int currentPage = vp_slider.getCurrentItem();
                    int totalPages = adapter.getCount();
                    vp_slider.setCurrentItem(currentPage < totalPages - 1 ? currentPage + 1 : 0);
                }
                AutoRefresh(lamaincar, vp_slider, adapter);
            }
        };
        handler.postDelayed(runnable, lamaincar);
    }

    /**
     * Rebuilds every dot on each call, so the old dots are removed first. Each dot is 25 by 25 raw
     * pixels with 10 px margins, not dp. When size is above 0, current must lie in 0..size-1 or
     * indexing the array throws.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current, ViewPager vp_slider) {

        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(25, 25)
            );
            layoutParams.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(layoutParams);

            dots[i].setImageResource(R.drawable.shape_circle_outline);
            final int finalI = i;
            dots[i].setOnClickListener(view -> {
                vp_slider.setCurrentItem(finalI);
                // A click also triggers the ViewPager's page listener when the page changes, so
                // the dots may be rebuilt twice. Because removeAllViews runs first, only one set
                // of dots remains.
                addBottomDots(layout_dots, size, finalI, vp_slider);
            });

            layout_dots.addView(dots[i]);
        }

        // Jika size > 0, maka set dot aktif di posisi current
        if (size > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * A blocking Callable that opens the URL, decodes the stream into a Bitmap and returns null
     * after logging any failure. Network access like this must run off the main thread on Android.
     */
    static class DownloadImageTask implements Callable<Bitmap> {
        private final ImageView bmImage;
        private final String urls;

        public DownloadImageTask(ImageView bmImage,String urls) {
            this.urls = urls;
            this.bmImage = bmImage;
        }
        @Override
        public Bitmap call() {
            Bitmap bitmap = null;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream in = new java.net.URL(urls).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            return bitmap;
        }
    }

    /**
     * Requests the banner list for idMember and jenis and, if the fragment is still added,
     * processes the reply on the UI thread. The branch taken depends on which response keys are
     * null: a banner list, a three-text dialog, or a two-text dialog for code "04".
     */
    private void NetAsyncGetImageSliderCarousel(String jenis, ViewPager vp_slider, LinearLayout layout_dots, int lamaincar, int heightbanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenis, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The API error state is reset on both success and error, before any parsing.
                Api.resetErrorState();
                // Guards requireActivity(), which throws when the fragment is detached.
                if (isAdded())
                    requireActivity().runOnUiThread(() -> {
                        final MCrypt mCrypt = new MCrypt();
                        try {
                            // List branch: "0001" must be present and "0102" null. "0101" must
                            // pass isJSONValid and the "1001" count must be above zero.
                            if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                String response2 = response.getString("0101");
                                if(new UserFunctions().isJSONValid(response2))
                                {
                                    if(response.getInt("1001")>0)
                                    {
                                        ArrayList<HashMap<String, String>> bannerList = new ArrayList<HashMap<String, String>>();
                                        // If "0101" is not a JSON array, getJSONArray throws
                                        // JSONException. The catch below logs it and nothing is
                                        // shown.
                                        JSONArray jsonArray = response.getJSONArray("0101");
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject c = jsonArray.getJSONObject(i);
                                                HashMap<String, String> map = new HashMap<String, String>();
                                                // Every entry must carry gambar, jenis and linkweb;
                                                // one missing key aborts the whole list. linkweb is
                                                // stored under the map key "link".
                                                map.put("gambar", c.getString("gambar"));
                                                map.put("jenis", c.getString("jenis"));
                                                map.put("link", c.getString("linkweb"));
                                                bannerList.add(map);
                                            }
                                        }
                                        // Without a ViewPager the parsed list is discarded.
                                        if (null != vp_slider) {
                                            final AdapterImageSliderDownload adapter = new AdapterImageSliderDownload(requireActivity(), bannerList,heightbanner,bannerViewModel);

                                            vp_slider.setAdapter(adapter);
                                            vp_slider.setCurrentItem(0);

                                            // DOTS
                                            if(null != layout_dots){
                                                // Draws the dots for page 0, then keeps them in step
                                                // with swipes and with the page changes made by
                                                // AutoRefresh through onPageSelected.
                                                addBottomDots(layout_dots, adapter.getCount(), 0, vp_slider);
                                                vp_slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                    @Override
                                                    public void onPageSelected(int position) {
                                                        addBottomDots(layout_dots, adapter.getCount(), position, vp_slider);
                                                    }
                                                    @Override
                                                    public void onPageScrolled(int arg0, float arg1, int arg2) { }
                                                    @Override
                                                    public void onPageScrollStateChanged(int arg0) { }
                                                });
                                            }

                                            // Starts auto-advance every lamaincar ms on the shared
                                            // handler. The chain stops only when onDestroyView or
                                            // onDestroy removes the handler's callbacks.
                                            AutoRefresh(lamaincar, vp_slider, adapter);
                                        }
                                    }
                                }
                            } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                                String pesan1 = new String(mCrypt.decrypt(response.getString("0101"),""));
                                String pesan2 = new String(mCrypt.decrypt(response.getString("0102"),""));
                                String pesan3 = new String(mCrypt.decrypt(response.getString("0103"),""));
                                UserFunctions.alertDialog1Btn(requireActivity(), pesan1, pesan2, pesan3, () -> {
                                    final String appPackageName = requireActivity().getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                },true);
                            } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                                if ("04".equals(response.getString("0001"))) {
                                    String pesan1 = new String(mCrypt.decrypt(response.getString("0101"),""));
                                    String pesan2 = new String(mCrypt.decrypt(response.getString("0102"),""));
                                    UserFunctions.alertDialog1Btn(requireActivity(), pesan1, pesan2, getString(R.string.ok), () -> {
                                        Intent logoutIntent = new Intent(requireActivity(), MainActivity.class);
                                        logoutIntent.putExtra("logout", true);
                                        startActivity(logoutIntent);
                                    },true);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
            }
            // Failures only reset the API error state and change no UI.
            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Makes the same request as the carousel but fills a RecyclerView. The type value chooses the
     * item layout and layout manager, the snap helper centres items, and autoplay decides whether
     * an AutoRefresh chain starts.
     */
    private void NetAsyncGetImageSnapBanner(String jenis, RecyclerView recyclerStart, String type, Boolean autoplay, int lamaincar, int heightbanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenis, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Api.resetErrorState();
                // The outer try covers code outside the UI-thread lambda; the inner try covers
                // parsing inside it.
                try {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            final MCrypt mCrypt = new MCrypt();
                            try {
                                if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                    String response2 = response.getString("0101");
                                    if (new UserFunctions().isJSONValid(response2)) {
                                        if (response.getInt("1001") > 0) {
                                            ArrayList<HashMap<String, String>> bannerlist = new ArrayList<HashMap<String, String>>();
                                            JSONArray jsonArray = response.getJSONArray("0101");
                                            if (jsonArray.length() > 0) {
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject c = jsonArray.getJSONObject(i);
                                                    HashMap<String, String> map = new HashMap<String, String>();
                                                    map.put("gambar", c.getString("gambar"));
                                                    map.put("jenis", c.getString("jenis"));
                                                    map.put("link", c.getString("linkweb"));
                                                    bannerlist.add(map);
                                                }
                                            }

                                            LinearLayoutManager layoutManager;
                                            AdapterSnapBannerDownload adapterSnapBanner;
                                            // Only "2" selects the margined layout with a plain
                                            // horizontal LinearLayoutManager. Any other value,
                                            // null included, selects the no-margins layout with
                                            // CenterZoomLayoutManager.
                                            if ("2".equals(type)) {
                                                adapterSnapBanner = new AdapterSnapBannerDownload(requireActivity(), bannerlist, R.layout.item_snap_banner, heightbanner, bannerViewModel, autoplay);
                                                layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                            } else {
                                                adapterSnapBanner = new AdapterSnapBannerDownload(requireActivity(), bannerlist, R.layout.item_snap_banner_no_margins, heightbanner, bannerViewModel, autoplay);
                                                layoutManager = new CenterZoomLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                            }

                                            if (null != recyclerStart) {
                                                recyclerStart.setLayoutManager(layoutManager);
                                                recyclerStart.setAdapter(adapterSnapBanner);

                                                // Snaps the list so that a single item settles in
                                                // place after a scroll or fling.
                                                final PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
                                                snapHelper.attachToRecyclerView(recyclerStart);
                                                // One delayed step after 500 ms that uses the same
                                                // next-or-wrap rule as AutoRefresh. It runs even
                                                // when autoplay is false and ignores apprunning.
                                                handler.postDelayed(() -> {
                                                    if (recyclerStart.getLayoutManager() != null) {
                                                        LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerStart.getLayoutManager();
                                                        if (layoutManager2.findLastCompletelyVisibleItemPosition() < adapterSnapBanner.getItemCount() - 1) {
                                                            layoutManager2.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), layoutManager2.findLastCompletelyVisibleItemPosition() + 1);
                                                        } else if (layoutManager2.findLastCompletelyVisibleItemPosition() == adapterSnapBanner.getItemCount() - 1) {
                                                            layoutManager2.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);
                                                        }
                                                    }
                                                }, 500);

                                                // autoplay is unboxed here, so the periodic chain
                                                // starts only when it is true.
                                                if (autoplay) {
                                                    AutoRefresh(lamaincar, adapterSnapBanner, recyclerStart);
                                                }
                                            }
                                        }
                                    }
                                } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                                    String pesan1 = new String(mCrypt.decrypt(response.getString("0101"), ""));
                                    String pesan2 = new String(mCrypt.decrypt(response.getString("0102"), ""));
                                    String pesan3 = new String(mCrypt.decrypt(response.getString("0103"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(), pesan1, pesan2, pesan3, () -> {
                                        final String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    },true);
                                } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                                    if ("04".equals(response.getString("0001"))) {
                                        String pesan1 = new String(mCrypt.decrypt(response.getString("0101"), ""));
                                        String pesan2 = new String(mCrypt.decrypt(response.getString("0102"), ""));
                                        UserFunctions.alertDialog1Btn(requireActivity(), pesan1, pesan2, getString(R.string.ok), () -> {
                                            Intent logoutIntent = new Intent(requireActivity(), MainActivity.class);
                                            logoutIntent.putExtra("logout", true);
                                            startActivity(logoutIntent);
                                        },true);
                                    }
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

    /**
     * Hands the image download to TaskRunner and sets whatever bitmap the callback receives on
     * bmImage.
     */
    private void NetAsyncDownloadImage(ImageView bmImage,String url) {
        TaskRunner taskRunner = new TaskRunner();
        Tab2.DownloadImageTask downloadimagetask = new Tab2.DownloadImageTask(bmImage,url);
        taskRunner.executeAsync(downloadimagetask, dataresult -> {
            bmImage.setImageBitmap(dataresult);
        });
    }

    /**
     * True only when the device is not flagged as low-RAM and the per-app heap class is at least
     * 128 MB. For example, 256 on a normal device gives true, and 96 gives false.
     */
    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Re-enables sliding; chains that are still scheduled resume scrolling on their next tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sliding stops, but scheduled runnables keep reposting until the view is destroyed.
        apprunning = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        apprunning = false;
    }

    /**
     * Clears the handler a second time in case runnables were posted after onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * removeCallbacksAndMessages(null) drops everything queued on handler, which ends every
     * AutoRefresh chain and any pending 500 ms step before the binding is released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);

        // Hentikan semua proses background
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }

        // Hapus referensi binding untuk menghindari memory leak
        bindingTab = null;
    }

    /**
     * Hides a menu layout when containsIgnoreCase reports that its blokLevel holds the level
     * wrapped in pipes, and shows it otherwise. For example, level "b" is searched as "|b|" in
     * "|A|B|". The pipes mean "|AB|" does not contain the text "|A|". A null level becomes the
     * literal "|null|".
     */
    private void applyMenuVisibility(String kodelevel) {
        // An empty list leaves every layout untouched.
        if (!menuApp.isEmpty()) {
            int i = 0;
            while (i < menuApp.size()) {
                MenuMap lb;
                lb = menuApp.get(i);

                if (UserFunctions.containsIgnoreCase(lb.getBlokLevel(), "|" + kodelevel + "|")) {
                    lb.getMenuLayout().setVisibility(View.GONE);
                } else {
                    lb.getMenuLayout().setVisibility(View.VISIBLE);
                }
                i++;
            }
        }
    }
}
