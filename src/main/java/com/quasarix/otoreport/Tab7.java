/*
 * Fragment tab that pads its layout for orientation and an optional floating menu, and loads
 * server images into either a ViewPager carousel with dot indicators or a snapping RecyclerView.
 * onCreate reads the position, member id and level code that newInstance stored in the arguments.
 * onViewCreated builds tinted icon pairs and observes the activity-scoped BannerViewModel, both
 * for action payloads handed to ProsesMenu and for pause signals on auto-scrolling. Auto-scrolling
 * runs as self-rescheduling posts on one main-thread handler, gated by the apprunning flag that
 * lifecycle callbacks and the view model toggle; only removing the handler's callbacks ends those
 * loops. Both network loaders share one response shape: an image list on success, otherwise an
 * update dialog or a logout dialog.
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

import com.quasarix.otoreport.databinding.FragmentTab7Binding;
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

public class Tab7 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the position argument; the member id and level use the literal keys "idmem"
     * and "level", which newInstance and onCreate must keep in step.
     */
    private static final String ARG_POSITION = "home";
    private int position;
    private LinearLayout viewsaldobiasa;
    private int widthscreen;
    private int heightscreen;
    private int heightbanner;
    private int widthbanner;
    /**
     * Gate read by every AutoRefresh tick: true lets a carousel advance, false makes the tick skip
     * the move but still reschedule. It is set by onViewCreated, onResume and the autoScroll
     * observer, and cleared by onPause, onStop, onDestroy and the observer.
     */
    private boolean apprunning = false;
    /**
     * Main-looper handler created in onViewCreated that carries every AutoRefresh tick and the
     * first snap-banner scroll; onDestroy and onDestroyView clear it.
     */
    private Handler handler;
    /**
     * Non-null only while auto-scroll is paused through the view model. It holds the 3-second
     * resume post, and the null check keeps repeated pause signals from stacking more posts.
     */
    private Handler handler2;
    private boolean sudahoncreate = false;
    private TextView infokodeagen;
    private TextView infonama;
    private TextView infosaldo;
    private TextView infokomisi;
    private TextView infopoin;
    private ProsesMenu prosesmenu;
    private UserApp userApp = new UserApp();
    private AgenViewModel agenViewModel;
    private FragmentTab7Binding bindingTab;
    private BannerViewModel bannerViewModel;
    private boolean hidesaldo = true;
    /**
     * Icon pairs built in onViewCreated: the plain pair is tinted with textsaldo, the _n pair with
     * textinfokodeagen and the _ewallet pair with saldoewallet, each bounded to dp15 square. A
     * pair stays null if either of its drawables fails to load.
     */
    WrappedDrawable wrappedDrawable_visible;
    WrappedDrawable wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n;
    WrappedDrawable wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet;
    WrappedDrawable wrappedDrawable_visible_off_ewallet;
    private String fiturhidesaldo;
    private TextView flashnews7;
    private String userIdMember = "";
    private String userNama = "";
    private String userSaldo = "";
    private String userKomisi = "";
    private String userPoin = "";
    private String userLevel = "";
    private ArrayList<MenuMap> menuApp;
    private HashMap<String, String> map;
    private String kodelevel;
    /**
     * Member id from the "idmem" argument, sent with every banner request.
     */
    String idMember = "";


    /**
     * Stores position, member id and level code in the argument bundle, so the system can rebuild
     * the fragment with the same values after recreation.
     */
    public static Tab7 newInstance(int position, String idmember, String kodelevel) {

        Tab7 f = new Tab7();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("idmem", idmember);
        b.putString("level", kodelevel);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment has to be created through
        // newInstance or with an equal bundle.
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        // Banner height is half the working width. For example, a 1080 px screen gives 540 px on a
        // capable device; on a low-end device the width first drops to 540, giving 270.
        if (isHighPerformingDevice()) {
            heightbanner = widthscreen / 2;
        } else {
            // Low-end devices work with half the screen width
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }
        // Scoped to the activity, so other fragments of the same activity get this same
        // AgenViewModel instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingTab = FragmentTab7Binding.inflate(inflater, container, false);
        // Landscape pads a quarter of the screen width on each side, leaving the middle half for
        // content; a 2400 px wide screen gets 600 px on both sides. Bottom padding reserves dp110
        // when the floating menu feature is "yes". Otherwise it uses 30 dp scaled by system
        // density: at density 2.75 that is 82.5, which rounds to 83 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        apprunning = true;
        // Same activity-scoped instance that the banner adapters below receive; its actBanner and
        // autoScroll values drive the two observers registered at the end of this method.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);

        // Has to exist before any loader runs, because AutoRefresh and the first snap-banner
        // scroll both post to it.
        handler = new Handler(Looper.getMainLooper());

        // The actBanner observer calls this local ProsesMenu, not the prosesmenu field.
        ProsesMenu menu = new ProsesMenu(requireActivity(), userApp);
        menuApp = new ArrayList<>();

        // Every icon is loaded as its own drawable so that each of the three pairs can take a
        // different tint.
        Drawable visible_saldo = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visible_off_saldo = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable visible_normal = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visible_off_normal = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable visible_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visible_off_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        // A pair is tinted only when both of its drawables loaded. mutate() gives each drawable
        // its own state, so the tint does not recolor other users of the same resource.
        if ((visible_saldo != null) && (visible_off_saldo != null)) {
            DrawableCompat.setTint(visible_saldo.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(visible_off_saldo.mutate(), getResources().getColor(R.color.textsaldo));

            wrappedDrawable_visible = new WrappedDrawable(visible_saldo);
            wrappedDrawable_visible_off = new WrappedDrawable(visible_off_saldo);

            // Fixes each icon at dp15 by dp15, independent of the drawable's intrinsic size.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if ((visible_normal != null) && (visible_off_normal != null)) {
            DrawableCompat.setTint(visible_normal.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(visible_off_normal.mutate(), getResources().getColor(R.color.textinfokodeagen));

            wrappedDrawable_visible_n = new WrappedDrawable(visible_normal);
            wrappedDrawable_visible_off_n = new WrappedDrawable(visible_off_normal);

            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if ((visible_ewallet != null) && (visible_off_ewallet != null)) {
            DrawableCompat.setTint(visible_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(visible_off_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));

            wrappedDrawable_visible_ewallet = new WrappedDrawable(visible_ewallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(visible_off_ewallet);

            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        applyMenuVisibility(kodelevel);

        // Handles one action at a time. The observer ignores null and empty values, so resetting
        // actBanner to "" before calling ProsesMenu means a later re-delivery, such as after the
        // view is recreated, does nothing.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), jsonData -> {
            if ((jsonData != null) && (!jsonData.isEmpty())) {
                bannerViewModel.setActBanner("");
                menu.goProsesMenu(jsonData);
            }
        });

        // False pauses every carousel by clearing apprunning and schedules one post that sets
        // autoScroll back to true after 3000 ms. True resumes and cancels any pending resume post.
        // A pause at t=0 followed by another at t=1s keeps the first post, so scrolling resumes at
        // t=3s.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), autoScroll -> {
            if (autoScroll) {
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
        super.onConfigurationChanged(newConfig);
        // Repeats the padding rule from onCreateView. It only runs when the activity handles
        // orientation changes itself; otherwise the view is recreated and onCreateView applies the
        // padding.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Every value ms, moves the RecyclerView to one item past the last fully visible position, or
     * back to 0 when the last item is fully visible, then reposts itself. With apprunning false
     * the move is skipped but polling continues.
     */
    private void AutoRefresh(final int value, AdapterSnapBannerDownload adapter, RecyclerView recyclerslider) {
        handler.postDelayed(() -> {
            if (apprunning) {
                if (recyclerslider != null) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerslider.getLayoutManager();
                    if (llm != null) {
                        // With 4 items and item 3 fully visible, the else branch scrolls to 0.
                        // When no item is fully visible, the position is -1, so this branch
                        // scrolls to -1 + 1 = 0.
                        if (llm.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                            llm.smoothScrollToPosition(recyclerslider, new RecyclerView.State(),
                                    llm.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (llm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                            llm.smoothScrollToPosition(recyclerslider, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            if (recyclerslider != null) {
                AutoRefresh(value, adapter, recyclerslider);
            }
        }, value);
    }

    /**
     * Same next-or-wrap loop as the overload above, for an AdapterSnapBanner adapter; Java picks
     * the overload from the adapter's static type at the call site.
     */
    private void AutoRefresh(final int value, AdapterSnapBanner adapter, RecyclerView recyclerslider) {
        handler.postDelayed(() -> {
            if (apprunning) {
                if (recyclerslider != null) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerslider.getLayoutManager();
                    if (llm != null) {
                        if (llm.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                            llm.smoothScrollToPosition(recyclerslider, new RecyclerView.State(),
                                    llm.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (llm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                            llm.smoothScrollToPosition(recyclerslider, new RecyclerView.State(), 0);
                        }

                    }
                }
            }
            if (recyclerslider != null) {
                AutoRefresh(value, adapter, recyclerslider);
            }
        }, value);
    }

    /**
     * Advances the ViewPager by one page every value ms and wraps after the last page. Unlike the
     * RecyclerView overloads it reposts unconditionally, so only clearing the handler stops it.
     */
    private void AutoRefresh(final int value, ViewPager viewPager, AdapterImageSlider adapter) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int currentPage = viewPager.getCurrentItem() + 1;
                // With 5 pages, page 4 gives 4 + 1 = 5, which is not below 5, so the pager returns
                // to page 0.
                if (currentPage >= adapter.getCount()) currentPage = 0;
                viewPager.setCurrentItem(currentPage);
            }
            AutoRefresh(value, viewPager, adapter);
        }, value);
    }

    /**
     * Same loop as the overload above for AdapterImageSliderDownload; this is the overload the
     * carousel loader starts.
     */
    private void AutoRefresh(final int value, ViewPager viewPager, AdapterImageSliderDownload adapter) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int currentPage = viewPager.getCurrentItem() + 1;
                if (currentPage >= adapter.getCount()) currentPage = 0;
                viewPager.setCurrentItem(currentPage);
            }
            AutoRefresh(value, viewPager, adapter);
        }, value);
    }

    /**
     * Requests the images of a category for the current member. On the UI thread it builds a
     * ViewPager carousel with dots and starts the auto-advance loop every lamaslider ms; tinggi is
     * passed to the adapter. onError only resets the Api error state and leaves the views as they
     * are.
     */
    private void NetAsyncGetImageSliderCarousel(String kategori, ViewPager carouselslide, LinearLayout layout_dots, int lamaslider, int tinggi) {
        TabRequest.getImageSliderCarousel(this, idMember, kategori, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                Api.resetErrorState();
                // Skips all work once the fragment is detached, since requireActivity() throws
                // when there is no activity.
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mcrypt = new MCrypt();
                        try {
                            // Success needs status key "0001" present and key "0102" absent. Key
                            // "0101" must then pass isJSONValid, and key "1001" must be above
                            // zero. Any other shape falls through to the dialog branch.
                            if ((json != null) && (!json.isNull("0001")) && (json.isNull("0102"))) {
                                String isipesanjson = json.getString("0101");
                                if ((new UserFunctions().isJSONValid(isipesanjson)) && (json.getInt("1001")) > 0) {
                                    ArrayList<HashMap<String, String>> array_image = new ArrayList<>();
                                    // Each entry must carry gambar, jenis and linkweb (stored
                                    // under "link"). A missing field throws JSONException, and the
                                    // catch below only logs it, so the whole response shows no
                                    // carousel.
                                    JSONArray array_isjsongam = json.getJSONArray("0101");
                                    if (array_isjsongam.length() > 0) {
                                        for (int k = 0; k < array_isjsongam.length(); k++) {
                                            JSONObject jsongam = array_isjsongam.getJSONObject(k);
                                            HashMap<String, String> map_image = new HashMap<>();
                                            map_image.put("gambar", jsongam.getString("gambar"));
                                            map_image.put("jenis", jsongam.getString("jenis"));
                                            map_image.put("link", jsongam.getString("linkweb"));

                                            array_image.add(map_image);
                                        }
                                    }

                                    if (carouselslide != null) {
                                        AdapterImageSliderDownload adapterimageslider = new AdapterImageSliderDownload(requireActivity(), array_image, tinggi, bannerViewModel);
                                        carouselslide.setAdapter(adapterimageslider);
                                        carouselslide.setCurrentItem(0);

                                        if (layout_dots != null) {
                                            // Draws the dots with the first one filled. The page
                                            // listener redraws them on every page change, so the
                                            // filled dot follows both swipes and auto-advance.
                                            addBottomDots(layout_dots, adapterimageslider.getCount(), 0, carouselslide);
                                            carouselslide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                }

                                                @Override
                                                public void onPageSelected(int position) {
                                                    addBottomDots(layout_dots, adapterimageslider.getCount(), position, carouselslide);
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {

                                                }
                                            });
                                        }

                                        // Every successful call adds its own loop and its own page
                                        // listener to this pager, so one call per pager keeps a
                                        // single advance rate.
                                        AutoRefresh(lamaslider, carouselslide, adapterimageslider);

                                    }
                                }
                            } else {
                                // This check comes before the logout case, so a response with keys
                                // "0101", "0102" and "0103" always shows the update dialog. Each
                                // value goes through mcrypt.decrypt for title, message and button
                                // text. The button opens the app's store page with the market
                                // scheme and falls back to the store website when no app handles
                                // that scheme.
                                if ((json != null) && (!json.isNull("0101")) && (!json.isNull("0102")) && (!json.isNull("0103"))) {
                                    String judul = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                    String pesanupdate = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                    String tombolupdate = new String(mcrypt.decrypt(json.getString("0103"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), judul, pesanupdate, tombolupdate, () -> {
                                        final String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }, true);
                                } else if ((json != null) && (!json.isNull("0001")) && (!json.isNull("0101")) && (!json.isNull("0102"))) {
                                    // Only status "04" with title and message keys shows this
                                    // dialog. Its OK button restarts MainActivity with the logout
                                    // extra; any other status is dropped without notice.
                                    if ("04".equals(json.getString("0001"))) {
                                        String judulmsg = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                        String isimsg = new String(mcrypt.decrypt(json.getString("0102"), ""));

                                        UserFunctions.alertDialog1Btn(requireActivity(), judulmsg, isimsg, getString(R.string.ok), () -> {
                                            Intent iLogout = new Intent(requireActivity(), MainActivity.class);
                                            iLogout.putExtra("logout", true);
                                            startActivity(iLogout);
                                        }, true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON or decrypt failure in the block above ends here and is only
                            // logged.
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Like NetAsyncGetImageSliderCarousel, but it fills a RecyclerView with snapping.
     * tampilanBanner "2" uses the margined item layout with a plain horizontal manager. Any other
     * value uses the no-margin layout with CenterZoomLayoutManager.
     */
    private void NetAsyncGetImageSnapBanner(String kategori, RecyclerView recyclercarousel, String tampilanBanner, Boolean autoplay, int lamaslider, int tinggi) {
        TabRequest.getImageSliderCarousel(this, idMember, kategori, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                Api.resetErrorState();
                // Covers the isAdded check and the runOnUiThread call. Parsing failures inside the
                // posted block are caught by the inner try.
                try {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();
                            try {
                                // Same success test, entry parsing and dialog fallbacks as the
                                // carousel loader.
                                if ((json != null) && (!json.isNull("0001")) && (json.isNull("0102"))) {
                                    String isipesanjson = json.getString("0101");
                                    if ((new UserFunctions().isJSONValid(isipesanjson)) && (json.getInt("1001")) > 0) {
                                        ArrayList<HashMap<String, String>> array_image = new ArrayList<>();
                                        JSONArray array_isjsongam = json.getJSONArray("0101");

                                        if (array_isjsongam.length() > 0) {
                                            for (int k = 0; k < array_isjsongam.length(); k++) {
                                                JSONObject jsongam = array_isjsongam.getJSONObject(k);
                                                HashMap<String, String> map_image = new HashMap<>();
                                                map_image.put("gambar", jsongam.getString("gambar"));
                                                map_image.put("jenis", jsongam.getString("jenis"));
                                                map_image.put("link", jsongam.getString("linkweb"));

                                                array_image.add(map_image);
                                            }
                                        }
                                        LinearLayoutManager horizontalLayoutManager;
                                        AdapterSnapBannerDownload adapterSnapBanner;

                                        if ("2".equals(tampilanBanner)) {
                                            adapterSnapBanner = new AdapterSnapBannerDownload(requireActivity(), array_image, R.layout.item_snap_banner, tinggi, bannerViewModel, autoplay);
                                            horizontalLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        } else {
                                            adapterSnapBanner = new AdapterSnapBannerDownload(requireActivity(), array_image, R.layout.item_snap_banner_no_margins, tinggi, bannerViewModel, autoplay);
                                            horizontalLayoutManager = new CenterZoomLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        }

                                        if (recyclercarousel != null) {
                                            recyclercarousel.setLayoutManager(horizontalLayoutManager);
                                            recyclercarousel.setAdapter(adapterSnapBanner);

                                            PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();

                                            snapHelper.attachToRecyclerView(recyclercarousel);

                                            // One initial scroll step shortly after the banner is shown
                                            final Runnable autoScrollRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Same next-or-wrap step as AutoRefresh, but this
                                                    // one runs once and never checks apprunning.
                                                    if (recyclercarousel.getLayoutManager() != null) {
                                                        LinearLayoutManager llm = (LinearLayoutManager) recyclercarousel.getLayoutManager();
                                                        if (llm.findLastCompletelyVisibleItemPosition() < adapterSnapBanner.getItemCount() - 1) {
                                                            llm.smoothScrollToPosition(recyclercarousel, new RecyclerView.State(),
                                                                    llm.findLastCompletelyVisibleItemPosition() + 1);
                                                        } else if (llm.findLastCompletelyVisibleItemPosition() == adapterSnapBanner.getItemCount() - 1) {
                                                            llm.smoothScrollToPosition(recyclercarousel, new RecyclerView.State(), 0);
                                                        }
                                                    }
                                                }
                                            };

                                            // Fires 500 ms after setup whether or not autoplay is
                                            // set. With autoplay, the regular loop then moves the
                                            // carousel every lamaslider ms.
                                            handler.postDelayed(autoScrollRunnable, 500);

                                            if (autoplay) {
                                                AutoRefresh(lamaslider, adapterSnapBanner, recyclercarousel);
                                            }

                                        }

                                    }

                                } else {
                                    if ((json != null) && (!json.isNull("0101")) && (!json.isNull("0102")) && (!json.isNull("0103"))) {
                                        String judul = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                        String pesanupdate = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                        String tombolupdate = new String(mcrypt.decrypt(json.getString("0103"), ""));

                                        UserFunctions.alertDialog1Btn(requireActivity(), judul, pesanupdate, tombolupdate, () -> {
                                            final String appPackageName = requireActivity().getPackageName();
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                        }, true);
                                    } else if ((json != null) && (!json.isNull("0001")) && (!json.isNull("0101")) && (!json.isNull("0102"))) {
                                        if ("04".equals(json.getString("0001"))) {
                                            String judulmsg = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                            String isimsg = new String(mcrypt.decrypt(json.getString("0102"), ""));

                                            UserFunctions.alertDialog1Btn(requireActivity(), judulmsg, isimsg, getString(R.string.ok), () -> {
                                                Intent iLogout = new Intent(requireActivity(), MainActivity.class);
                                                iLogout.putExtra("logout", true);
                                                startActivity(iLogout);
                                            }, true);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                            }
                        });
                    }
                } catch (
                        Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String error) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Runs Tab2's DownloadImageTask, not the nested class in this file, through TaskRunner and
     * passes the result to setImageBitmap. A failed download yields null, which clears the
     * ImageView.
     */
    private void NetAsyncDownloadImage(ImageView imageView, String url) {
        new TaskRunner().executeAsync(
                new Tab2.DownloadImageTask(imageView, url),
                imageView::setImageBitmap
        );

    }

    /**
     * True only when the system does not flag the device as low-RAM and the per-app heap class is
     * at least 128 MB. A 192 MB class passes, 96 MB fails. onCreate uses the result to decide
     * whether to halve the working width.
     */
    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the flag changes here: the AutoRefresh posts keep running while paused, and they
        // resume moving on the next tick.
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // Removing every pending post is what stops the self-rescheduling AutoRefresh loops for
        // good.
        apprunning = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the posts here as well, because the loops reference views from the view tree that
        // is being torn down. bindingTab is dropped so that tree can be collected.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        bindingTab = null;
    }

    /**
     * Opens the URL, decodes the stream into a Bitmap and closes the stream through
     * try-with-resources. A bad URL, network error or decode failure is logged, and call() returns
     * null.
     */
    static class DownloadImageTask implements Callable<Bitmap> {
        private final ImageView bmImage;
        private final String urls;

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
     * Rebuilds the whole dot row on each call. It removes the old views, adds size outline dots of
     * 25 px with 10 px margins, and fills the dot at current. Tapping a dot jumps the pager there
     * and redraws. When size is above 0, current must be below size or the array index throws;
     * size 0 leaves the row empty.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current, ViewPager carouselslide) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < size; i++) {
            dots[i] = new ImageView(requireActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(25, 25));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            int finalI = i;
            dots[i].setOnClickListener(v -> {
                carouselslide.setCurrentItem(finalI);
                addBottomDots(layout_dots, size, finalI, carouselslide);
            });
            layout_dots.addView(dots[i]);
        }
        if (size > 0)
            dots[current].setImageResource(R.drawable.shape_circle);
    }

    /**
     * Hides each menu whose block-level string contains the level wrapped in pipes, ignoring case,
     * and shows the rest. The block string is thus expected as a pipe-delimited list such as
     * "|A1|A2|". Level "A2" matches that list, but "|A2|" cannot match inside "|A22|".
     */
    private void applyMenuVisibility(String idLevel) {
        if (!menuApp.isEmpty()) {
            for (int i = 0; i < menuApp.size(); i++) {
                MenuMap menuMap = menuApp.get(i);
                if (UserFunctions.containsIgnoreCase(menuMap.getBlokLevel(), "|" + idLevel + "|")) {
                    menuMap.getMenuLayout().setVisibility(View.GONE);
                } else {
                    menuMap.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
