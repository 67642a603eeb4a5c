/*
 * Shows server-supplied banners on a home tab, either as a ViewPager carousel with dot indicators
 * or as a horizontal RecyclerView snap strip. Runnables that re-post themselves on a main-thread
 * Handler keep the banners advancing. Every such loop reads the shared apprunning flag, which
 * lifecycle callbacks and the BannerViewModel auto-scroll value switch, and onDestroyView and
 * onDestroy drop all pending posts. Banner lists come back through TabRequest callbacks and are
 * applied on the UI thread, while replies carrying message fields become dialogs that open the
 * store page or restart MainActivity to log out. The loaders post to handler, so onViewCreated
 * must run first.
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

import com.quasarix.otoreport.databinding.FragmentTab15Binding;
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
 * Create instances through newInstance: onCreate reads three values from getArguments() with no
 * null check, so a fragment built with the bare constructor and no arguments throws there.
 */
public class Tab15 extends Fragment implements View.OnClickListener {
    /**
     * Key for the int position. The "idmem" and "level" keys are plain literals written in
     * newInstance and read in onCreate, so both places must change together.
     */
    private static final String ARG_POSITION = "home";
    private FragmentTab15Binding bindingTab;
    private int position;
    /**
     * Read on every tick of the AutoRefresh loops: when false, a tick skips its scroll but still
     * re-posts itself. Set true in onViewCreated, onResume and on an auto-scroll true value, and
     * false in onPause, onStop, onDestroy and on an auto-scroll false value.
     */
    private boolean apprunning = false;
    private boolean sudahoncreate = false;
    private int widthscreen, heightscreen;
    private int widthbanner;
    private int heightbanner;
    private ProsesMenu prosesmenu;
    private final UserApp userApp = new UserApp();
    private Handler handler;
    /**
     * Timer that resumes auto-scroll after a pause. Non-null means a resume is already pending,
     * which keeps repeated pause signals from stacking several timers.
     */
    private Handler handler2;
    private AgenViewModel agenViewModel;
    private BannerViewModel bannerViewModel;
    /**
     * Entries checked by applyMenuVisibility; replaced with a new empty list in each
     * onViewCreated.
     */
    private ArrayList<MenuMap> menuApp;

    private boolean hidesaldo = true;
    private String userIdMember = "";
    private String userNama = "";
    private String userSaldo = "";
    private String userKomisi = "";
    private String userPoin = "";
    private String userLevel = "";
    private String fiturhidesaldo;
    private String kodelevel;
    String idMember = "";
    private TextView infonama, infosaldo, infokomisi, infopoin, flashnews15, infokodeagen;
    private LinearLayout viewsaldobiasa;
    WrappedDrawable wrappedDrawable_visible;
    WrappedDrawable wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n;
    WrappedDrawable wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet;
    WrappedDrawable wrappedDrawable_visible_off_ewallet;
    private HashMap<String, String> map;

    /**
     * The values travel in the arguments Bundle rather than in fields, so the framework hands them
     * back when it recreates the fragment, and onCreate reads them from there.
     */
    public static Tab15 newInstance(int position, String idmem, String kdlevel) {
        Tab15 f = new Tab15();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("idmem", idmem);
        b.putString("level", kdlevel);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        // Example with a 1080 px screen: a high-performing device keeps widthscreen 1080 and gets
        // heightbanner 540, while any other device ends with widthscreen 540 and heightbanner 270.
        if (isHighPerformingDevice())
            heightbanner = widthscreen / 2;
        else {
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }

        // Scoped to the activity, so this AgenViewModel instance is shared with the activity's
        // other fragments and outlives this fragment's view.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingTab = FragmentTab15Binding.inflate(inflater, container, false);

        // In landscape the content is centred by padding a quarter of the screen width on each
        // side, so a 2400 px screen gets 600 px left and right, leaving 1200 px. Bottom padding is
        // R.dimen.dp110 when the floating-menu setting is exactly "yes". Otherwise it is 30 dp
        // converted from the system density: density 2.75 gives Math.round(82.5) = 83 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Mendapatkan lebar layar untuk menghitung padding kiri dan kanan
            int width = UserFunctions.getScreenWidth(requireActivity());

            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(width / 4, 0, width / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(width / 4, 0, width / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        }
        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Turned on here so the loops run as soon as the view exists, before onResume.
        apprunning = true;
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        // Every AutoRefresh loop and the 500 ms snap nudge post to this handler, so the network
        // loaders must not reach those calls before this line has run.
        handler = new Handler(Looper.getMainLooper());
        // Built fresh for each view. The act-banner observer below captures this local, not the
        // prosesmenu field.
        ProsesMenu menuProses = new ProsesMenu(requireActivity(), userApp);
        menuApp = new ArrayList<>();
        // Each tint colour gets its own pair of drawables loaded from the same two resources. The
        // mutate calls below keep one pair's tint from reaching the others.
        Drawable drawableVisible = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableVisibleOff = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable drawableVisibleN = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableVisibleOffN = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable drawableVisibleEwallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable drawableVisibleOffEwallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        if (drawableVisible != null && drawableVisibleOff != null)
        {
            // mutate gives this drawable its own state, so setTint does not recolour other
            // drawables loaded from the same resource.
            DrawableCompat.setTint(drawableVisible.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(drawableVisibleOff.mutate(), getResources().getColor(R.color.textsaldo));

            wrappedDrawable_visible = new WrappedDrawable(drawableVisible);
            wrappedDrawable_visible_off = new WrappedDrawable(drawableVisibleOff);
            // Bounds are set on the wrapper as a 15 dp square. A pair is built only when both
            // drawables loaded; otherwise its two fields stay null.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (drawableVisibleN != null && drawableVisibleOffN != null)
        {
            DrawableCompat.setTint(drawableVisibleN.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(drawableVisibleOffN.mutate(), getResources().getColor(R.color.textinfokodeagen));

            wrappedDrawable_visible_n = new WrappedDrawable(drawableVisibleN);
            wrappedDrawable_visible_off_n = new WrappedDrawable(drawableVisibleOffN);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (drawableVisibleEwallet != null && drawableVisibleOffEwallet != null) {
            DrawableCompat.setTint(drawableVisibleEwallet.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(drawableVisibleOffEwallet.mutate(), getResources().getColor(R.color.saldoewallet));

            wrappedDrawable_visible_ewallet = new WrappedDrawable(drawableVisibleEwallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(drawableVisibleOffEwallet);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        // menuApp was assigned a new empty list above, so this call finds no entries. It only
        // changes visibility for MenuMap items already in the list when it runs.
        applyMenuVisibility(kodelevel);

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // receives values only while that view is active.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), brg -> {
            if (brg != null && !brg.isEmpty()) {
                // The value is cleared before handling, so a later observer, such as one attached
                // after the view is recreated, does not replay the same action. The empty check
                // above makes this observer skip the cleared value it then receives.
                bannerViewModel.setActBanner("");
                menuProses.goProsesMenu(brg);
            }
        });

        // True resumes at once and cancels any pending resume timer. False pauses and, if no timer
        // is pending, schedules a true after 3000 ms. Example: false at 0 s and again at 1 s
        // leaves one timer, so scrolling resumes at 3 s, not 4 s; the posted true comes back here
        // and clears handler2 for the next pause.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), berhenti -> {
            if (berhenti)
            {
                apprunning = true;

                if (handler2!=null)
                {
                    handler2.removeCallbacksAndMessages(null);
                    // Setting it to null is what lets the next false value start a new timer.
                    handler2 = null;
                }
            } else {
                // pause auto scrolling and resume it after 3 seconds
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
        // Repeats the padding rules of onCreateView for the new orientation, so the two blocks
        // must be edited together. This callback arrives only while the activity handles the
        // change itself; otherwise the view is recreated and onCreateView applies the padding.
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int width = UserFunctions.getScreenWidth(requireActivity());

            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(width/4, 0, width/4, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(width/4, 0, width/4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU))
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            else
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
        }

    }

    /**
     * Callable that fetches a URL and decodes it into a Bitmap on whichever thread runs call(). It
     * returns null when the download or decoding fails, so callers must accept a null image.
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
            try {
                URL urlx = new URL(urls);
                // try-with-resources closes the stream on success and on failure. decodeStream
                // itself returns null for data it cannot decode.
                try (InputStream in = urlx.openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                // Any error, including a malformed URL or an IO failure, is logged and falls
                // through to return null instead of propagating.
                Log.e("exxx", "Gagal error", e);
            }

            return null;
        }
    }


    /**
     * The loop reschedules itself every speedScroll ms. recyclerView is a captured parameter and
     * never changes, so only onDestroy's removeCallbacksAndMessages stops it. apprunning false
     * skips the scroll but keeps the timer alive. With 5 items, last fully visible 2 goes to 3, and
     * last 4 wraps to 0. If nothing is fully visible the position is -1, which is below the last
     * index, so it scrolls to 0.
     */
    private void AutoRefresh(int speedScroll, AdapterSnapBannerDownload adapter, RecyclerView recyclerView) {
        final Runnable snapRunnable = new Runnable() {
            public void run() {
                if (apprunning && recyclerView!=null) {
                    // The cast needs a LinearLayoutManager or a subclass. CenterZoomLayoutManager
                    // qualifies, since the snap loader stores it in a LinearLayoutManager
                    // variable.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                            layoutManager.smoothScrollToPosition(
                                    recyclerView,
                                    new RecyclerView.State(),
                                    layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1)) {
                            layoutManager.smoothScrollToPosition(
                                    recyclerView,
                                    new RecyclerView.State(),
                                    0);
                        }
                    }
                }

                if (recyclerView != null)
                    AutoRefresh(speedScroll, adapter, recyclerView);
            }
        };

        // The first tick runs speedScroll ms after the call and each tick posts the next, so one
        // call starts one endless chain on handler.
        handler.postDelayed(snapRunnable, speedScroll);
    }

    /**
     * Same step-and-wrap rules as the overload above, for an AdapterSnapBanner. Java picks the
     * overload from the adapter's static type.
     */
    private void AutoRefresh(int speedScroll, AdapterSnapBanner adapter, RecyclerView recyclerView) {
        final Runnable snapRunnable = new Runnable() {
            public void run() {
                if (apprunning && recyclerView!=null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                            layoutManager.smoothScrollToPosition(
                                    recyclerView,
                                    new RecyclerView.State(),
                                    layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1)) {
                            layoutManager.smoothScrollToPosition(
                                    recyclerView,
                                    new RecyclerView.State(),
                                    0);
                        }
                    }
                }

                if (recyclerView != null)
                    AutoRefresh(speedScroll, adapter, recyclerView);
            }
        };

        handler.postDelayed(snapRunnable, speedScroll);
    }

    /**
     * Pager version: advances one page per tick and wraps to the first. Unlike the RecyclerView
     * versions, the re-post here has no condition, so the chain ends only when handler's callbacks
     * are removed.
     */
    private void AutoRefresh(int speedScroll, final ViewPager viewPager, AdapterImageSlider adapter) {
        final Runnable snapRunnable = new Runnable() {
            public void run() {
                if (apprunning)
                {
                    // Example with 4 pages: current 2 moves to 3, while current 3 gives nextSlide
                    // 4, which is not below getCount(), so it goes back to 0. With an empty
                    // adapter, nextSlide 1 is already past the count and setCurrentItem(0) is
                    // called.
                    int nextSlide = viewPager.getCurrentItem() + 1;

                    // Jika slide saat ini adalah yang terakhir, kembali ke slide pertama
                    if (nextSlide >= adapter.getCount()) {
                        viewPager.setCurrentItem(0);
                    } else {
                        // Beralih ke slide berikutnya
                        viewPager.setCurrentItem(nextSlide);
                    }
                }

                AutoRefresh(speedScroll, viewPager, adapter);
            }
        };

        handler.postDelayed(snapRunnable, speedScroll);
    }

    /**
     * Same as the pager overload above, for an AdapterImageSliderDownload.
     */
    private void AutoRefresh(int speedScroll, final ViewPager viewPager, AdapterImageSliderDownload adapter) {
        final Runnable snapRunnable = new Runnable() {
            public void run() {
                if (apprunning)
                {
                    int nextSlide = viewPager.getCurrentItem() + 1;

                    // Jika slide saat ini adalah yang terakhir, kembali ke slide pertama
                    if (nextSlide >= adapter.getCount()) {
                        viewPager.setCurrentItem(0);
                    } else {
                        // Beralih ke slide berikutnya
                        viewPager.setCurrentItem(nextSlide);
                    }
                }

                AutoRefresh(speedScroll, viewPager, adapter);
            }
        };

        handler.postDelayed(snapRunnable, speedScroll);
    }

    /**
     * Requests the banner list for jenisBanner and, on the UI thread, fills carouselView with an
     * AdapterImageSliderDownload of height tinggibanner. It then draws dots into layout_dots and
     * starts a pager loop every lamaslider ms. Which of three reply shapes is handled depends on
     * the keys present.
     */
    private void NetAsyncGetImageSliderCarousel(String jenisBanner, final ViewPager carouselView, final LinearLayout layout_dots, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenisBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Api.resetErrorState();
                // isAdded keeps requireActivity from throwing when the reply comes after the
                // fragment has left its activity. runOnUiThread moves the view work to the main
                // thread, whatever thread the callback arrives on.
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mcrypt = new MCrypt();
                        try {
                            // Success shape: "0001" present and "0102" absent or JSON null, since
                            // isNull is true for both. "0101" must hold a string that parses as
                            // JSON and "1001" must be above zero; otherwise nothing is shown.
                            if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                // "0101" is read as a string here and as an array below. A missing
                                // key in these reads or in getInt("1001") throws JSONException,
                                // which the catch at the end logs.
                                if (new UserFunctions().isJSONValid(response.getString("0101"))) {
                                    if (response.getInt("1001") > 0) {
                                        ArrayList<HashMap<String, String>> dataImageSlider = new ArrayList<>();
                                        JSONArray data = response.getJSONArray("0101");
                                        if (data.length() > 0) {
                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject explrObject = data.getJSONObject(i);
                                                HashMap<String, String> map = new HashMap<>();

                                                map.put("gambar", explrObject.getString("gambar"));
                                                map.put("jenis", explrObject.getString("jenis"));
                                                // Each item becomes a map of three keys, with the
                                                // server field "linkweb" stored as "link". A field
                                                // missing from any item throws and abandons the
                                                // whole list.
                                                map.put("link", explrObject.getString("linkweb"));
                                                dataImageSlider.add(map);
                                            }
                                        }

                                        if (carouselView != null) {
                                            AdapterImageSliderDownload adapterImageSlider = new AdapterImageSliderDownload(requireActivity(), dataImageSlider, tinggibanner, bannerViewModel);
                                            carouselView.setAdapter(adapterImageSlider);
                                            // Starting at page 0 matches the dot drawn filled by
                                            // the addBottomDots call that follows.
                                            carouselView.setCurrentItem(0);

                                            if (layout_dots != null) {
                                                addBottomDots(layout_dots, adapterImageSlider.getCount(), 0, carouselView);

                                                carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                    public void onPageScrollStateChanged(int arg0) {
                                                    }

                                                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                                                    }

                                                    // Redraws the dots with the selected page filled on
                                                    // every page change, whether it comes from a swipe,
                                                    // a dot tap or the AutoRefresh loop.
                                                    public void onPageSelected(int currentPage) {
                                                        addBottomDots(layout_dots, adapterImageSlider.getCount(), currentPage, carouselView);
                                                    }
                                                });
                                            }

                                            // The loop starts even for an empty list; with no
                                            // pages, each tick calls setCurrentItem(0).
                                            AutoRefresh(lamaslider, carouselView, adapterImageSlider);
                                        }
                                    }
                                }
                            } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                                // Update shape: "0101", "0102" and "0103" all present give title,
                                // message and button text, each run through MCrypt.decrypt. This
                                // branch is tested before the logout shape, so a reply with all
                                // three keys shows this dialog whatever "0001" holds.
                                String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
                                String tombol = new String(mcrypt.decrypt(response.getString("0103"), ""));

                                UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tombol, () -> {
                                    final String appPackageName = requireActivity().getPackageName();
                                    try {
                                        // The market: URI opens the store app on this package's
                                        // page. When no app handles it, the
                                        // ActivityNotFoundException branch opens the same page
                                        // over https instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }, true);
                            } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                                // Logout shape: only code "04" acts, and any other code with these
                                // keys shows nothing.
                                if ("04".equals(response.getString("0001"))) {
                                    String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                    String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                        Intent intent = new Intent(requireActivity(), MainActivity.class);
                                        // MainActivity receives the boolean extra "logout" set to
                                        // true.
                                        intent.putExtra("logout", true);
                                        startActivity(intent);
                                    }, true);
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON or decrypt failure in the three branches ends here, leaving
                            // the views as they were.
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // An error only resets the shared API error state; the views stay untouched and
                // nothing retries.
                Api.resetErrorState();
            }
        });
    }

    /**
     * RecyclerView counterpart of the carousel loader, with the same three reply shapes and item
     * parsing. Here the list goes into an AdapterSnapBannerDownload with a snap helper and gets
     * one scroll nudge after 500 ms. It loops only when autoplay is true.
     */
    private void NetAsyncGetImageSnapBanner(String jenisBanner, final RecyclerView recyclerStart, String tampilanBanner, Boolean autoplay, int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenisBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Api.resetErrorState();
                // This outer try also covers isAdded and runOnUiThread, which the inner try does
                // not.
                try{
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();
                            try {
                                if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                    if (new UserFunctions().isJSONValid(response.getString("0101"))) {
                                        if (response.getInt("1001") > 0) {
                                            ArrayList<HashMap<String, String>> dataImageSlider = new ArrayList<>();
                                            JSONArray data = response.getJSONArray("0101");
                                            if (data.length() > 0) {
                                                for (int i = 0; i < data.length(); i++) {
                                                    JSONObject explrObject = data.getJSONObject(i);
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("gambar", explrObject.getString("gambar"));
                                                    map.put("jenis", explrObject.getString("jenis"));
                                                    map.put("link", explrObject.getString("linkweb"));
                                                    dataImageSlider.add(map);
                                                }
                                            }

                                            AdapterSnapBannerDownload adapterSnapBannerDownload;
                                            LinearLayoutManager linearLayoutManager;
                                            // tampilanBanner "2" selects the item_snap_banner
                                            // layout with a plain horizontal LinearLayoutManager.
                                            // Any other value, null included, selects
                                            // item_snap_banner_no_margins with
                                            // CenterZoomLayoutManager.
                                            if ("2".equals(tampilanBanner))
                                            {
                                                adapterSnapBannerDownload = new AdapterSnapBannerDownload(requireActivity(), dataImageSlider, R.layout.item_snap_banner, tinggibanner, bannerViewModel, autoplay);
                                                linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                            }
                                            else
                                            {
                                                adapterSnapBannerDownload = new AdapterSnapBannerDownload(requireActivity(), dataImageSlider, R.layout.item_snap_banner_no_margins, tinggibanner, bannerViewModel, autoplay);
                                                linearLayoutManager = new CenterZoomLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                            }

                                            if (recyclerStart != null) {
                                                recyclerStart.setLayoutManager(linearLayoutManager);
                                                recyclerStart.setAdapter(adapterSnapBannerDownload);

                                                PagerSnapHelperCenter pagerSnapHelperCenter = new PagerSnapHelperCenter();
                                                pagerSnapHelperCenter.attachToRecyclerView(recyclerStart);

                                                // One-off nudge 500 ms after the adapter is set,
                                                // using the same step-and-wrap rule as AutoRefresh,
                                                // so the strip moves once even without autoplay. It
                                                // ignores apprunning, and onDestroyView's removal of
                                                // handler callbacks cancels it if the view goes
                                                // first.
                                                handler.postDelayed(() -> {
                                                    if (recyclerStart.getLayoutManager() != null) {
                                                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerStart.getLayoutManager();
                                                        if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBannerDownload.getItemCount() - 1)) {
                                                            layoutManager.smoothScrollToPosition(
                                                                    recyclerStart,
                                                                    new RecyclerView.State(),
                                                                    layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                                                        } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapterSnapBannerDownload.getItemCount() - 1)) {
                                                            layoutManager.smoothScrollToPosition(
                                                                    recyclerStart,
                                                                    new RecyclerView.State(),
                                                                    0);
                                                        }
                                                    }
                                                }, 500);

                                                // autoplay is a Boolean. A null value throws on
                                                // unboxing here, and the catch below logs it after
                                                // the adapter and the 500 ms nudge are already in
                                                // place.
                                                if (autoplay) {
                                                    AutoRefresh(lamaslider, adapterSnapBannerDownload, recyclerStart);
                                                }
                                            }
                                        }
                                    }
                                } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                                    String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                    String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
                                    String tombol = new String(mcrypt.decrypt(response.getString("0103"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, tombol, () -> {
                                        final String appPackageName = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }, true);
                                } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                                    if ("04".equals(response.getString("0001"))) {
                                        String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                                        String pesan = new String(mcrypt.decrypt(response.getString("0102"), ""));

                                        UserFunctions.alertDialog1Btn(requireActivity(), judul, pesan, getString(R.string.ok), () -> {
                                            Intent intent = new Intent(requireActivity(), MainActivity.class);
                                            intent.putExtra("logout", true);
                                            startActivity(intent);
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
                Api.resetErrorState();
            }
        });
    }

    /**
     * Runs the nested DownloadImageTask of Tab2, not the one declared in this class, through
     * TaskRunner, and passes the bitmap that comes back to imageView.setImageBitmap.
     */
    private void NetAsyncDownloadImage(ImageView imageView, String url) {
        TaskRunner taskRunner = new TaskRunner();
        Callable<Bitmap> callable = new Tab2.DownloadImageTask(imageView, url);
        taskRunner.executeAsync(callable, (result) -> imageView.setImageBitmap(result));
    }

    /**
     * Used once in onCreate to choose the banner sizing. It needs an attached activity because of
     * requireActivity.
     */
    boolean isHighPerformingDevice() {

        boolean first = false;
        ActivityManager actManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);

        // true only for devices that are not low-RAM and have a memory class of at least 128 MB
        if (!actManager.isLowRamDevice()) {
            if (actManager.getMemoryClass() >= 128) {
                first = true;
            }
        }

        return first;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause and onStop, which turn the flag off. The loops keep posting while
        // the fragment is in the background but do not scroll.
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
        apprunning = false;
        // Drops any tick still posted on handler, covering posts made after onDestroyView already
        // cleared it.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every callback and message on handler stops all AutoRefresh chains and the snap
        // nudge. Those runnables hold references to views that are about to be released.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab!=null) {
            final View root = bindingTab.getRoot();
            if (root != null)
                root.removeCallbacks(null);
        }

        // Released so the fragment does not keep the destroyed view hierarchy alive; onCreateView
        // makes a new binding.
        bindingTab=null;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Rebuilds the indicator row from scratch as jumlah outline circles, then fills the one at
     * current_page. When jumlah is above zero, current_page must lie in 0..jumlah-1 or the array
     * access throws. Example: jumlah 3 and current_page 1 give outline, filled, outline.
     */
    private void addBottomDots(LinearLayout layout_dots, int jumlah, int current_page, final ViewPager view_pager_layout) {
        ImageView[] dots = new ImageView[jumlah];
        layout_dots.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            // Size and margins are raw pixels, not dp, so the dots look smaller on denser screens.
            // Each dot is 25 px square with 10 px on each side, taking 45 px across.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            final int presentPosition = i;
            // Tapping a dot moves the pager to that page and redraws the row with the tapped dot
            // filled. presentPosition is a final copy, so each listener keeps its own index.
            dots[presentPosition].setOnClickListener(v -> {
                view_pager_layout.setCurrentItem(presentPosition);
                addBottomDots(layout_dots, jumlah, presentPosition, view_pager_layout);
            });

            layout_dots.addView(dots[i]);
        }

        // Guards the zero case, where dots is an empty array and there is no index to fill.
        if (jumlah > 0) {
            dots[current_page].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Hides each menu layout whose blocked-level text contains the given level and shows all
     * others, so every entry ends in a definite state instead of keeping an earlier one.
     */
    private void applyMenuVisibility(String level) {
        if (!menuApp.isEmpty()) {
            for (int i=0; i < menuApp.size(); i++) {
                MenuMap menuMap = menuApp.get(i);
                String blokLevel = menuMap.getBlokLevel();
                // Wrapping the level in pipes matches whole entries of a list written with pipes
                // around each entry. With a substring test, level "A1" becomes "|A1|", which
                // matches "|A1|B2|" but not "|A10|". A null level becomes "|null|".
                String cekLevel = "|"+level+"|";

                if (UserFunctions.containsIgnoreCase(blokLevel, cekLevel)) {
                    menuMap.getMenuLayout().setVisibility(View.GONE);
                }
                else {
                    menuMap.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
