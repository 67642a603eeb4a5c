/*
 * Builds a home-tab fragment that pads its content for the current orientation and fills banner
 * carousels from a server response. The banner rows are bound either to a ViewPager with indicator
 * dots or to a horizontally snapping RecyclerView. Each carousel keeps advancing through
 * self-reposting runnables on one main-looper handler, and the shared apprunning flag decides
 * whether a given tick actually scrolls. Lifecycle callbacks and the BannerViewModel autoScroll
 * value flip that flag, and onDestroyView drops the handler's queued runnables so the loops end
 * with the view. Arguments must arrive through newInstance before onCreate reads them.
 */
package com.quasarix.otoreport;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.databinding.FragmentTab5Binding;
import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.CenterZoomLayoutManager;
import com.quasarix.otoreport.library.DeviceUtils;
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

public class Tab5 extends Fragment implements View.OnClickListener {
    private AgenViewModel agenViewModel;
    /**
     * Bundle key under which newInstance stores the position and onCreate reads it back; the
     * member id and level use the literal keys "idmem" and "level".
     */
    private static final String ARG_POSITION = "home";
    private int position;
    private FragmentTab5Binding bindingTab;
    private BannerViewModel bannerViewModel;
    /**
     * Screen width in pixels as measured in onCreate; on a device that fails
     * isHighPerformingDevice it is stored halved, so there it is not the real width.
     */
    private int widthscreen;
    /**
     * Derived in onCreate as half of widthscreen, e.g. 1080 px gives 540 on a capable device and
     * 270 otherwise.
     */
    private int heightbanner;
    private int heightscreen;
    private int widthbanner;
    /**
     * handler carries every auto-scroll tick and the one-off banner step; handler2 exists only
     * while a delayed autoScroll resume is pending and is null otherwise.
     */
    private Handler handler, handler2;
    /**
     * Gate shared by every auto-scroll tick: true lets a tick scroll, false makes it skip the
     * scroll but still repost. Written by onViewCreated, onResume, onPause, onStop, onDestroy and
     * the autoScroll observer.
     */
    private boolean apprunning = false;
    private boolean sudahoncreate = false;
    private TextView infonama, infokodeagen, infosaldo, infokomisi, infopoin, flashnews5;
    private UserApp userApp = new UserApp();
    private HashMap<String, String> map;
    private String fiturhidesaldo;
    private boolean hidesaldo = true;
    /**
     * Entries checked by applyMenuVisibility; each supplies its layout and the pipe-delimited list
     * of levels that must not see it.
     */
    private ArrayList<MenuMap> menuApp;
    /**
     * Eye icons in three tints, each with a visible and a hidden state, built in onViewCreated; a
     * pair stays null if either of its drawables fails to load.
     */
    WrappedDrawable wrappedDrawable_visible, wrappedDrawable_visible_off, wrappedDrawable_visible_n,
            wrappedDrawable_visible_off_n, wrappedDrawable_visible_ewallet, wrappedDrawable_visible_off_ewallet;
    private LinearLayout viewsaldobiasa;
    private String userIdMember = "";
    private String userNama = "";
    private String userSaldo = "";
    private String userKomisi = "";
    private String userPoin = "";
    private String userLevel = "";
    private ProsesMenu prosesmenu;
    private String kodelevel;
    /**
     * Member id taken from the arguments and sent with every carousel request.
     */
    String idMember = "";

    /**
     * Packs position, member id and level into the fragment arguments. onCreate dereferences
     * getArguments() without a check, so a Tab5 created any other way fails there.
     */
    public static Tab5 newInstance(int position, String idmem, String level) {
        Tab5 tab = new Tab5();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString("idmem", idmem);
        args.putString("level", level);
        tab.setArguments(args);
        return tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        // A capable device keeps the full width and gets a banner half as tall, e.g. 1080 gives
        // 540. Otherwise the width itself is halved first, so 1080 gives widthscreen 540 and
        // heightbanner 270.
        if (isHighPerformingDevice()) {
            heightbanner = widthscreen / 2;
        } else {
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }
        // Scoped to the activity, so this is the same AgenViewModel instance that any other caller
        // of that activity's provider receives.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingTab = FragmentTab5Binding.inflate(inflater, container, false);
        // In landscape the content is inset by a quarter of the screen width on each side, e.g.
        // 2400 px gives 600 px left and right, leaving the middle half. The width is measured
        // again here rather than taken from the field, which onCreate may have halved.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthscreen = UserFunctions.getScreenWidth(requireActivity());
            // Bottom padding is R.dimen.dp110 when the floating-menu setting is "yes"; any other
            // value gives 30 dp converted with the system density, e.g. 30 × 2.75 = 82.5, rounded
            // to 83 px.
            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(widthscreen / 4, 0, widthscreen / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(widthscreen / 4, 0, widthscreen / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            // Portrait uses no side insets but the same bottom-padding rule.
            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        }
        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Opens the gate at once so the first ticks of any newly started loop scroll immediately.
        apprunning = true;
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        // A fresh handler for each view; runnables queued by an earlier view were already removed
        // in onDestroyView.
        handler = new Handler(Looper.getMainLooper());
        // The banner-action observer below captures this local, not the prosesmenu field.
        ProsesMenu prosesmenu = new ProsesMenu(requireActivity(), userApp);
        menuApp = new ArrayList<>();
        // icon mata
        Drawable drawableVisible = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableVisibleOff = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable drawableVisibleN = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableVisibleOffN = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable drawableVisibleEW = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableVisibleOffEW = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        // Each pair is built only when both drawables loaded. Bounds are fixed to a dp15 square so
        // the icon draws at that size wherever it is placed.
        if (drawableVisible != null && drawableVisibleOff != null) {
            // Clone and tint
            DrawableCompat.setTint(drawableVisible.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(drawableVisibleOff.mutate(), getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(drawableVisible);
            wrappedDrawable_visible_off = new WrappedDrawable(drawableVisibleOff);
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        // Same construction as the pair above, tinted with the agent-code text colour.
        if (drawableVisibleN != null && drawableVisibleOffN != null) {
            // Clone and tint
            DrawableCompat.setTint(drawableVisibleN.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(drawableVisibleOffN.mutate(), getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(drawableVisibleN);
            wrappedDrawable_visible_off_n = new WrappedDrawable(drawableVisibleOffN);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        // Same construction again, tinted with the e-wallet colour.
        if (drawableVisibleEW != null && drawableVisibleOffEW != null) {
            // Clone and tint
            DrawableCompat.setTint(drawableVisibleEW.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(drawableVisibleOffEW.mutate(), getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(drawableVisibleEW);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(drawableVisibleOffEW);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        applyMenuVisibility(kodelevel);
        // A non-empty action is consumed once: it is reset to "" before running, so LiveData
        // redelivering its latest value to a new observer, as after view recreation, does not
        // repeat it. The "" that the reset emits is ignored by the isEmpty check.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), strAct -> {
            if (strAct != null && !strAct.isEmpty()) {
                bannerViewModel.setActBanner("");
                prosesmenu.goProsesMenu(strAct);
            }
        });
        // A false value pauses scrolling and schedules autoScroll back to true after 3000 ms.
        // Further false values while that resume is pending neither add a second one nor push it
        // back, because handler2 is already set. A true value reopens the gate and cancels any
        // pending resume.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                apprunning = true;
                if (handler2 != null) {
                    // Clearing and nulling handler2 lets the next false value schedule a fresh
                    // 3-second resume.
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

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Runs when a rotation does not recreate the view, so the padding chosen in onCreateView
        // is recomputed for the new orientation with the same rules.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthscreen = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(widthscreen / 4, 0, widthscreen / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(widthscreen / 4, 0, widthscreen / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        }
    }

    /**
     * Steps a snapping RecyclerView one item forward every lamaslider ms and wraps to the start.
     * With 5 items, last fully visible 2 scrolls to 3 and last fully visible 4 scrolls to 0. When
     * no item is fully visible the position is -1, so the step goes to item 0.
     */
    private void AutoRefresh(int lamaslider, AdapterSnapBannerDownload adapter, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning && recyclerView != null) {
                // The cast holds for CenterZoomLayoutManager too, since NetAsyncGetImageSnapBanner
                // stores it in a LinearLayoutManager variable.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItem = adapter.getItemCount();
                    if (lastVisible < totalItem - 1) {
                        linearLayoutManager.smoothScrollToPosition(
                                recyclerView, new RecyclerView.State(), lastVisible + 1
                        );
                    } else if (lastVisible == totalItem - 1) {
                        linearLayoutManager.smoothScrollToPosition(
                                recyclerView, new RecyclerView.State(), 0
                        );
                    }
                }
            }
            // The loop reposts itself every lamaslider ms for as long as the container is
            // non-null. apprunning only skips the scroll step. The loop ends only when onDestroy
            // clears the handler.
            if (recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Same stepping and reposting rules as the AdapterSnapBannerDownload overload; only the
     * adapter type differs.
     */
    private void AutoRefresh(int lamaslider, AdapterSnapBanner adapter, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning && recyclerView != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItem = adapter.getItemCount();
                    if (lastVisible < totalItem - 1) {
                        linearLayoutManager.smoothScrollToPosition(
                                recyclerView, new RecyclerView.State(), lastVisible + 1
                        );
                    } else if (lastVisible == totalItem - 1) {
                        linearLayoutManager.smoothScrollToPosition(
                                recyclerView, new RecyclerView.State(), 0
                        );
                    }
                }
            }
            if (recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Auto-scroll loop for a ViewPager slider. It advances one page every lamaslider ms while
     * apprunning is true and always reposts. With 4 pages, page 3 wraps to page 0.
     */
    private void AutoRefresh(int lamaslider, ViewPager slidercontainer, AdapterImageSlider adapter) {
        handler.postDelayed(() -> {
            if (apprunning) {
                // Advances from the page actually shown, so a manual swipe is respected: after a
                // swipe to page 2 the next tick goes to 3.
                int current = slidercontainer.getCurrentItem() + 1;
                if (current >= adapter.getCount()) {
                    current = 0;
                }
                slidercontainer.setCurrentItem(current);
            }
            // Reposts even while the gate is closed, so a paused slider continues on the first
            // tick after apprunning turns true without the loop being restarted.
            AutoRefresh(lamaslider, slidercontainer, adapter);
        }, lamaslider);
    }

    /**
     * Same loop as the AdapterImageSlider overload, for the downloaded-image adapter.
     */
    private void AutoRefresh(int lamaslider, ViewPager slidercontainer, AdapterImageSliderDownload adapter) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int current = slidercontainer.getCurrentItem() + 1;
                if (current >= adapter.getCount()) {
                    current = 0;
                }
                slidercontainer.setCurrentItem(current);
            }
            AutoRefresh(lamaslider, slidercontainer, adapter);
        }, lamaslider);
    }

    /**
     * Fetches the carousel for one group and binds it to the ViewPager. The response is handled on
     * the UI thread in one of three ways, chosen by which keys are null. It can become a banner
     * list, or a three-part dialog whose button opens the store listing, or, when 0001 is "04", a
     * dialog whose button returns to MainActivity with a logout flag.
     */
    private void NetAsyncGetImageSliderCarousel(String kodegroup, ViewPager slidercontainer, LinearLayout layout_dots, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, kodegroup, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // The error state is reset on both success and error, before anything else is
                // done.
                Api.resetErrorState();
                // requireActivity throws once the fragment is detached, so a response arriving
                // after that is dropped here.
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    MCrypt mc = new MCrypt();
                    try {
                        // List branch: 0001 present and 0102 null. 0101 must read as valid JSON
                        // and 1001 must exceed zero; if either fails nothing is shown and the
                        // other branches are not tried.
                        if (result != null && !result.isNull("0001") && result.isNull("0102")) {
                            String lanjut = result.getString("0101");
                            UserFunctions uf = new UserFunctions();
                            if (uf.isJSONValid(lanjut) && result.getInt("1001") > 0) {
                                ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
                                JSONArray slidelist = result.getJSONArray("0101");
                                if (slidelist.length() > 0) {
                                    // Each row needs gambar, jenis and linkweb. getString throws
                                    // on a missing key, so one incomplete row aborts the whole
                                    // list and no adapter is set. linkweb is stored under "link".
                                    for (int j = 0; j < slidelist.length(); j++) {
                                        JSONObject row = slidelist.getJSONObject(j);
                                        HashMap<String, String> map = new HashMap<>();
                                        // adding each child node to HashMap key
                                        map.put("gambar", row.getString("gambar"));
                                        map.put("jenis", row.getString("jenis"));
                                        map.put("link", row.getString("linkweb"));
                                        bannerList.add(map);
                                    }
                                }
                                if (slidercontainer != null) {
                                    AdapterImageSliderDownload adapterImageSlider = new AdapterImageSliderDownload(requireActivity(), bannerList, tinggibanner, bannerViewModel);
                                    slidercontainer.setAdapter(adapterImageSlider);
                                    // Starts on page 0 so that the dots, drawn below with index 0,
                                    // match the page shown.
                                    slidercontainer.setCurrentItem(0);
                                    if (layout_dots != null) {
                                        addBottomDots(layout_dots, adapterImageSlider.getCount(), 0, slidercontainer);
                                        // The dots are redrawn on every page change, whether it
                                        // comes from a swipe, a dot tap or an auto-scroll tick.
                                        slidercontainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int i, float v, int i1) {
                                            }

                                            @Override
                                            public void onPageSelected(int i) {
                                                addBottomDots(layout_dots, adapterImageSlider.getCount(), i, slidercontainer);
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int i) {
                                            }
                                        });
                                    }
                                    // Each call starts its own loop that lasts as long as the
                                    // handler's queue; calling again for the same ViewPager adds a
                                    // second loop and a second page listener alongside the first.
                                    AutoRefresh(lamaslider, slidercontainer, adapterImageSlider);
                                }
                            }
                        } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                            String judul = new String(mc.decrypt(result.getString("0101"), ""));
                            String pesan = new String(mc.decrypt(result.getString("0102"), ""));
                            String tombol = new String(mc.decrypt(result.getString("0103"), ""));
                            UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tombol, () -> {
                                final String appPackageName = requireActivity().getPackageName();
                                try {
                                    // The market: URI opens the store app; if no activity handles
                                    // it, ActivityNotFoundException falls back to the same listing
                                    // as a web URL.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }, true);
                        } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                            if ("04".equals(result.getString("0001"))) {
                                String judul = new String(mc.decrypt(result.getString("0101"), ""));
                                String pesan = new String(mc.decrypt(result.getString("0102"), ""));
                                UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                    Intent i = new Intent(requireActivity(), MainActivity.class);
                                    i.putExtra("logout", true);
                                    startActivity(i);
                                }, true);
                            }
                        }
                    } catch (Exception e) {
                        // Any JSON or decryption exception from the branches above ends here and
                        // is only logged, so the slider keeps whatever it showed before.
                        Log.e("exxx", "Gagal error", e);
                    }
                });
            }

            @Override
            public void onError(String error) {
                // On failure the ViewPager is left untouched and no message is shown.
                Api.resetErrorState();
            }
        });
    }

    /**
     * autoplay must be non-null because it is unboxed below. When it is true, continuous
     * auto-scroll starts. When it is false, only the single delayed step runs.
     */
    private void NetAsyncGetImageSnapBanner(String kodegroup, RecyclerView recyclerView, String tampilanBanner, Boolean autoplay, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, kodegroup, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                Api.resetErrorState();
                // This outer try covers the attachment check and the posting to the UI thread;
                // failures inside the posted runnable are caught by the inner try.
                try {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mc = new MCrypt();
                            try {
                                // Same three-way branching and row rules as
                                // NetAsyncGetImageSliderCarousel; only the binding below differs.
                                if (result != null && !result.isNull("0001") && result.isNull("0102")) {
                                    String lanjut = result.getString("0101");
                                    UserFunctions uf = new UserFunctions();
                                    if (uf.isJSONValid(lanjut) && result.getInt("1001") > 0) {
                                        ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
                                        JSONArray slidelist = result.getJSONArray("0101");
                                        if (slidelist.length() > 0) {
                                            for (int j = 0; j < slidelist.length(); j++) {
                                                JSONObject row = slidelist.getJSONObject(j);
                                                HashMap<String, String> map = new HashMap<>();
                                                // adding each child node to HashMap key
                                                map.put("gambar", row.getString("gambar"));
                                                map.put("jenis", row.getString("jenis"));
                                                map.put("link", row.getString("linkweb"));
                                                bannerList.add(map);
                                            }
                                        }
                                        AdapterSnapBannerDownload adapter = null;
                                        LinearLayoutManager linearLayoutManager = null;
                                        // The value "2" selects item_snap_banner with a plain
                                        // horizontal LinearLayoutManager. Any other value, null
                                        // included, selects the no-margin layout with
                                        // CenterZoomLayoutManager.
                                        if ("2".equals(tampilanBanner)) {
                                            adapter = new AdapterSnapBannerDownload(requireActivity(), bannerList, R.layout.item_snap_banner, tinggibanner, bannerViewModel, autoplay);
                                            // Layout Manager
                                            linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        } else {
                                            adapter = new AdapterSnapBannerDownload(requireActivity(), bannerList, R.layout.item_snap_banner_no_margins, tinggibanner, bannerViewModel, autoplay);
                                            linearLayoutManager = new CenterZoomLayoutManager(requireActivity(), CenterZoomLayoutManager.HORIZONTAL, false);
                                        }
                                        // With a null recyclerView the adapter is built but never
                                        // attached, and no scrolling is scheduled.
                                        if (recyclerView != null) {
                                            recyclerView.setLayoutManager(linearLayoutManager);
                                            recyclerView.setAdapter(adapter);

                                            // Pasang SnapHelper biar bisa auto-snap per item
                                            PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
                                            snapHelper.attachToRecyclerView(recyclerView);
                                            AdapterSnapBannerDownload finalAdapterImageSlider = adapter;
                                            // Runs once 500 ms after binding, ignoring apprunning,
                                            // with the same forward-or-wrap rule as AutoRefresh;
                                            // e.g. with 3 items and item 0 fully visible it
                                            // scrolls to item 1.
                                            handler.postDelayed(() -> {
                                                if (recyclerView.getLayoutManager() != null) {
                                                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                    int lastVisible = llm.findLastCompletelyVisibleItemPosition();
                                                    int totalItem = finalAdapterImageSlider.getItemCount();
                                                    if (lastVisible < totalItem - 1) {
                                                        llm.smoothScrollToPosition(
                                                                recyclerView, new RecyclerView.State(), lastVisible + 1
                                                        );
                                                    } else if (lastVisible == totalItem - 1) {
                                                        llm.smoothScrollToPosition(
                                                                recyclerView, new RecyclerView.State(), 0
                                                        );
                                                    }
                                                }
                                            }, 500);
                                            // The loop's first tick comes lamaslider ms after this
                                            // call, on top of the 500 ms step; with lamaslider
                                            // 4000 the steps fall at 500, 4000, 8000 ms and so on.
                                            if (autoplay) {
                                                AdapterSnapBannerDownload finalAdapterImageSlider1 = adapter;
                                                AutoRefresh(lamaslider, finalAdapterImageSlider1, recyclerView);
                                            }
                                        }
                                    }
                                } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                                    String judul = new String(mc.decrypt(result.getString("0101"), ""));
                                    String pesan = new String(mc.decrypt(result.getString("0102"), ""));
                                    String tombol = new String(mc.decrypt(result.getString("0103"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tombol, () -> {
                                        final String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }, true);
                                } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                                    if ("04".equals(result.getString("0001"))) {
                                        String judul = new String(mc.decrypt(result.getString("0101"), ""));
                                        String pesan = new String(mc.decrypt(result.getString("0102"), ""));
                                        UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                            Intent i = new Intent(requireActivity(), MainActivity.class);
                                            i.putExtra("logout", true);
                                            startActivity(i);
                                        }, true);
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
            public void onError(String error) {
                // On failure the RecyclerView keeps its current adapter and no message is shown.
                Api.resetErrorState();
            }
        });
    }

    /**
     * Hands Tab2's DownloadImageTask to TaskRunner.executeAsync and sets on imgtarget whatever
     * bitmap the callback receives.
     */
    private void NetAsyncDownloadImage(ImageView imgtarget, String src) {
        TaskRunner taskRunner = new TaskRunner();
        Callable<Bitmap> callable = new Tab2.DownloadImageTask(imgtarget, src);
        taskRunner.executeAsync(callable, object -> {
            imgtarget.setImageBitmap(object);
        });
    }

    /**
     * Counts as high-performing when Android does not flag the device as low-RAM and its per-app
     * memory class is at least 128 MB. E.g. a class of 192 without the flag passes, while 96
     * fails.
     */
    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        boolean isLowMemoryDevice = activityManager.isLowRamDevice();

        return !isLowMemoryDevice && activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the gate; loops that kept reposting while paused scroll again on their next
        // tick.
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the gate pauses scrolling without stopping the loops, which keep reposting every
        // lamaslider ms.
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
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each loop exists only as its next queued tick, so removing every runnable ends all
        // auto-scroll loops and any pending 500 ms step.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // Dropping the binding releases the view hierarchy; onConfigurationChanged reads
        // bindingTab and so relies on a live view.
        this.bindingTab = null;
    }

    // Rebuilds the slider indicator dots and highlights the current one
    private void addBottomDots(LinearLayout layout_dots, int size, int current, ViewPager slidercontainer) {
        // Rebuilds all size dots from scratch on every call: each starts as an outline and the one
        // at current is filled. current must lie in 0..size-1 when size is above zero; with size 0
        // the container is just emptied.
        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();
        for (int j = 0; j < size; j++) {
            dots[j] = new ImageView(requireActivity());
            // Size and margins are raw pixels, a 25 px square with 10 px on every side, so the
            // dots appear smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            params.setMargins(10, 10, 10, 10);
            dots[j].setLayoutParams(params);
            dots[j].setImageResource(R.drawable.shape_circle_outline);
            final int index = j;
            // Tapping a dot jumps to its page and redraws with that dot filled; the page listener
            // redraws again on the same change.
            dots[j].setOnClickListener(v -> {
                slidercontainer.setCurrentItem(index);
                addBottomDots(layout_dots, size, index, slidercontainer);
            });
            layout_dots.addView(dots[j]);
        }
        if (size > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }
    }

    // Hides menus whose blocked levels contain the given level code
    private void applyMenuVisibility(String kodelevel) {
        // A menu is hidden when its block list contains the level wrapped in pipes, ignoring case.
        // Level "a1" matches "|A1|B2|" and is hidden, but does not match "|A12|", so that menu is
        // shown. The list must start and end with a pipe for its first and last codes to match.
        // Entries are set both ways, so a menu hidden earlier shows again under a different level.
        if (!menuApp.isEmpty()) {
            for (int j = 0; j < menuApp.size(); j++) {
                MenuMap menuMap = menuApp.get(j);
                if (UserFunctions.containsIgnoreCase(menuMap.getBlokLevel(), "|" + kodelevel + "|")) {
                    menuMap.getMenuLayout().setVisibility(View.GONE);
                } else {
                    menuMap.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Downloads one image synchronously: opens the URL stream, decodes it, and closes the stream
     * via try-with-resources. Any exception is logged and null returned, and BitmapFactory also
     * yields null when the bytes are not a decodable image. Network access on the main thread is
     * rejected by Android, so call must run elsewhere.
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
            Bitmap bmImg = null;
            try (InputStream srt = new URL(this.urls).openStream()) {
                bmImg = BitmapFactory.decodeStream(srt);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            return bmImg;
        }
    }

    /**
     * Non-static so call can read the fragment's idMember and activity; requireActivity throws
     * once the fragment is detached. It gathers the stored regID, empty when absent, and the cell
     * identifiers. These go with the group id and the literal "sldr2" to memintaDataHistoris,
     * whose JSON is returned unchanged.
     */
    class GoGetImageSliderCarousel implements Callable<JSONObject> {

        private final String idgrup;

        public GoGetImageSliderCarousel(String idgrup) {
            this.idgrup = idgrup;
        }

        @Override
        public JSONObject call() {
            UserFunctions uf = new UserFunctions();
            SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
            String regkey = getPrefs.getString("regID", "");
            CellInfoResult cellInfo = DeviceUtils.getCellInfo(requireActivity());
            String cid = cellInfo.cid;
            String lac = cellInfo.lac;
            String mcc = cellInfo.mcc;
            String mnc = cellInfo.mnc;
            JSONObject lanjut = uf.memintaDataHistoris(idMember, regkey, "sldr2", "", "", idgrup, "", cid, lac, mcc, mnc);
            return lanjut;
        }
    }
}
