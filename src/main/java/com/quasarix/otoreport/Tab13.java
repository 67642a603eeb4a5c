/*
 * Shows a home tab with image banners fetched from the server through TabRequest, placed either in
 * a ViewPager carousel with page dots or in a horizontal RecyclerView snap banner, and advanced on
 * a timer. Every timer step is posted on one main-looper handler created in onViewCreated and is
 * gated by apprunning. The lifecycle callbacks and the activity-scoped BannerViewModel's
 * auto-scroll flag both flip apprunning, and clearing the handler in onDestroyView or onDestroy
 * ends the loops. A server reply either lists image entries or carries encrypted texts for a
 * one-button dialog that opens the store listing or restarts MainActivity with a logout extra. The
 * fragment must be built through newInstance, because onCreate reads its arguments
 * unconditionally.
 */
package com.quasarix.otoreport;

import android.app.ActivityManager;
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

import com.quasarix.otoreport.databinding.FragmentTab13Binding;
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

public class Tab13 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key that holds the int position, even though its text is "home"; newInstance writes
     * with it and onCreate reads with it, so both must keep using this constant for the value to
     * round-trip.
     */
    private static final String ARG_POSITION = "home";

    private int position;
    /**
     * Main-thread handler shared by every slider and snap-banner timer step, so a single
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private Handler handler;
    private LinearLayout viewsaldobiasa;

    private ArrayList<MenuMap> menuApp;
    private int widthbanner, widthscreen;
    /**
     * When apprunning is false, each timer step still re-posts itself but skips the page change;
     * onResume and onViewCreated set it true, while onPause, onStop, onDestroy and a false
     * auto-scroll value set it false.
     */
    private boolean apprunning = false, sudahoncreate = false;
    private HashMap<String, String> map;
    private UserApp userApp = new UserApp();
    WrappedDrawable wrappedDrawable_visible, wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n, wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet, wrappedDrawable_visible_off_ewallet;

    /**
     * Derived once in onCreate from the screen width: half the width on capable devices and a
     * quarter of it otherwise.
     */
    private int heightbanner;
    private boolean hidesaldo = true;

    private int heightscreen;

    private BannerViewModel bannerViewModel;

    String idMember = "";

    private String userIdMember = "", userNama = "", userSaldo = "", userKomisi = "", userPoin = "", userLevel = "", fiturhidesaldo;

    private TextView flashnews13, infosaldo;
    private String kodelevel;
    private ProsesMenu prosesmenu;

    private TextView infokodeagen, infonama, infokomisi, infopoin;

    private AgenViewModel agenViewModel;

    private FragmentTab13Binding bindingTab;

    public Tab13() {

    }

    /**
     * The three arguments go under the keys "home", "idmem" and "level", and onCreate reads them
     * back under the same keys; a Tab13 made with the bare constructor has no arguments, so
     * onCreate would fail on getArguments().
     */
    public static Tab13 newInstance(int position, String idmem, String level) {
        Tab13 fragment = new Tab13();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString("idmem", idmem);
        args.putString("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced without a check, so this line requires the Bundle set by
        // newInstance to be present.
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");

        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        // On a 1080 px wide screen a capable device keeps widthscreen 1080 and gets heightbanner
        // 540; a weaker device halves widthscreen to 540 and then gets heightbanner 270.
        if (isHighPerformingDevice()) {
            // show images
            heightbanner = ((widthscreen) / 2);
        } else {
            // show smaller images
            widthscreen = ((widthscreen) / 2);
            heightbanner = ((widthscreen) / 2);
        }

        // Scoped to the activity rather than the fragment, so every fragment of the same activity
        // that asks for AgenViewModel gets this same instance.
        agenViewModel =
                new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                               ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToParent false, because the fragment system adds the returned root
        // to the container itself.
        bindingTab = FragmentTab13Binding.inflate(inflater, container, false);


        // In landscape the content is pushed inward by a quarter of the screen width on each side:
        // a 2400 px wide screen gives 600 px on the left and 600 px on the right, which leaves the
        // middle half for content.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape
            int width1 = (int) (UserFunctions.getScreenWidth(requireActivity()));
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding((width1/4),0,(width1/4),getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                // Converts 30 dp to pixels with the system display density and rounds the result:
                // a density of 2.75 gives 82.5, which rounds to 83 px of bottom padding.
                bindingTab.linearview.setPadding((width1/4),0,(width1/4), Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
        else{
            // Portrait
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                // The larger dp110 bottom padding applies only when the floating-menu setting is
                // exactly "yes", which keeps the last content clear of the floating menu.
                bindingTab.linearview.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0,0,0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }

        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {

        // Set here as well as in onResume, so the timer steps may change pages as soon as the view
        // exists.
        apprunning = true;

        // Activity-scoped, and this same instance is handed to the slider and snap-banner
        // adapters; they report taps and auto-scroll changes back through it to the observers
        // registered below.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);

        // Created here and not in onCreate, so onDestroy and onDestroyView expect onViewCreated to
        // have run before them.
        handler = new Handler(Looper.getMainLooper());

        // Local ProsesMenu that the banner-action observer below captures and uses to run the
        // action string it receives.
        ProsesMenu prosesmenu = new ProsesMenu(requireActivity(), userApp);

        menuApp = new ArrayList<>();

        Drawable drawable_visible = ResourcesCompat.getDrawable(getResources(),
                R.drawable.visible, null);
        Drawable drawable_visible_off = ResourcesCompat.getDrawable(getResources(),
                R.drawable.visible_off, null);

        Drawable drawable_visible_n = ResourcesCompat.getDrawable(getResources(),
                R.drawable.visible, null);
        Drawable drawable_visible_off_n = ResourcesCompat.getDrawable(getResources(),
                R.drawable.visible_off, null);

        Drawable drawable_visible_ewallet = ResourcesCompat.getDrawable(getResources(),
                R.drawable.visible, null);
        Drawable drawable_visible_off_ewallet = ResourcesCompat.getDrawable(getResources(),
                R.drawable.visible_off, null);

        // mutate() gives each drawable its own state before tinting, so this tint does not spread
        // to other drawables loaded from R.drawable.visible, which are tinted in other colours
        // below.
        if (drawable_visible != null && drawable_visible_off != null) {
            DrawableCompat.setTint(
                    drawable_visible.mutate(),
                    getResources().getColor(R.color.textsaldo)
            );
            DrawableCompat.setTint(
                    drawable_visible_off.mutate(),
                    getResources().getColor(R.color.textsaldo)
            );
            // Each wrapper gets fixed 15 dp square bounds, so the icon draws at that size whatever
            // the intrinsic size of the source drawable is.
            wrappedDrawable_visible = new WrappedDrawable(drawable_visible);
            wrappedDrawable_visible_off = new WrappedDrawable(drawable_visible_off);

            // Menyesuaikan ukuran dari drawable
            wrappedDrawable_visible.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.dp15),
                    getResources().getDimensionPixelSize(R.dimen.dp15));

            wrappedDrawable_visible_off.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.dp15),
                    getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        // Second visible/visible_off pair, loaded separately so it can carry the textinfokodeagen
        // tint while the first pair keeps textsaldo.
        if (drawable_visible_n != null && drawable_visible_off_n != null) {
            DrawableCompat.setTint(
                    drawable_visible_n.mutate(),
                    getResources().getColor(R.color.textinfokodeagen)
            );
            DrawableCompat.setTint(
                    drawable_visible_off_n.mutate(),
                    getResources().getColor(R.color.textinfokodeagen)
            );
            wrappedDrawable_visible_n = new WrappedDrawable(drawable_visible_n);
            wrappedDrawable_visible_off_n = new WrappedDrawable(drawable_visible_off_n);

            // Menyesuaikan ukuran dari drawable
            wrappedDrawable_visible_n.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.dp15),
                    getResources().getDimensionPixelSize(R.dimen.dp15));

            wrappedDrawable_visible_off_n.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.dp15),
                    getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        // Third pair, tinted with the saldoewallet colour; like the other pairs, it is wrapped
        // only when both drawables loaded.
        if (drawable_visible_ewallet != null && drawable_visible_off_ewallet != null) {
            DrawableCompat.setTint(
                    drawable_visible_ewallet.mutate(),
                    getResources().getColor(R.color.saldoewallet)
            );
            DrawableCompat.setTint(
                    drawable_visible_off_ewallet.mutate(),
                    getResources().getColor(R.color.saldoewallet)
            );
            wrappedDrawable_visible_ewallet = new WrappedDrawable(drawable_visible_ewallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(drawable_visible_off_ewallet);

            // Menyesuaikan ukuran dari drawable
            wrappedDrawable_visible_ewallet.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.dp15),
                    getResources().getDimensionPixelSize(R.dimen.dp15));

            wrappedDrawable_visible_off_ewallet.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.dp15),
                    getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        applyMenuVisibility(kodelevel);

        // Runs only for a non-null, non-empty action string that an adapter put into the shared
        // view model.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), act -> {
            if (act != null && !act.isEmpty()) {
                // The stored action is reset to an empty string before it runs, so a later
                // delivery of that empty value fails the isEmpty check and the same action does
                // not run twice.
                bannerViewModel.setActBanner("");
                prosesmenu.goProsesMenu(act);
            }
        });

        // A false value pauses paging and a true value resumes it; handler2 is kept separate from
        // the slider handler so that a pending resume can be cancelled without touching the slider
        // steps.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), scroll -> {
            if (scroll) {
                apprunning = true;
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }
            } else {
                apprunning = false;
                // Only one pending resume exists at a time: while handler2 is non-null, further
                // false values post nothing new.
                if (handler2 == null) {
                    handler2 = new Handler(Looper.getMainLooper());
                    // If false arrives at t = 0 ms, the view model is set back to true at t = 3000
                    // ms; this observer then sets apprunning true and discards handler2.
                    handler2.postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
                }
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // This repeats the padding rules of onCreateView for the new orientation. It reads
        // bindingTab, so it assumes the view is still alive.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape
            int width1 = (int) (UserFunctions.getScreenWidth(requireActivity()));
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding((width1/4),0,(width1/4),getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding((width1/4),0,(width1/4), Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
        else{
            // Portrait
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0,0,0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }

    }

    private Handler handler2;

    /**
     * Each step moves the snap banner one item forward and wraps at the end: with 4 items, a last
     * fully visible item of 2 scrolls to 3, and a last fully visible item of 3 scrolls back to 0.
     * The delay lamaslider is in milliseconds.
     */
    private void AutoRefresh(int lamaslider, AdapterSnapBannerDownload adapter, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning && recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    // When no item is fully visible, findLastCompletelyVisibleItemPosition()
                    // returns -1; that is below itemCount - 1 for any non-empty adapter, so the
                    // banner scrolls to position 0.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                0);
                    }
                }
            }

            // The loop re-posts itself for as long as the captured recyclerView reference is
            // non-null, and nothing nulls it. Only clearing the handler in onDestroy ends the
            // chain. A paused state skips the scroll but keeps the timer running.
            if (recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Same stepping and wrap-around as the AdapterSnapBannerDownload variant, for an
     * AdapterSnapBanner; the overload is picked from the static type of the adapter argument.
     */
    private void AutoRefresh(int lamaslider, AdapterSnapBanner adapter, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning && recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1)) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                0);
                    }
                }
            }

            if (recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * The delay lamaslider is in milliseconds. Pages wrap at the adapter count: with 3 pages the
     * order is 0, 1, 2, 0. The loop re-posts unconditionally, and apprunning only decides whether
     * the page changes.
     */
    private void AutoRefresh(int lamaslider, ViewPager vp, AdapterImageSlider adapter) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int nextItem = vp.getCurrentItem() + 1;
                vp.setCurrentItem(nextItem >= adapter.getCount() ? 0 : nextItem);
            }
            AutoRefresh(lamaslider, vp, adapter);
        }, lamaslider);
    }

    /**
     * Same wrap-around paging as the AdapterImageSlider variant above, for the downloading slider
     * adapter that NetAsyncGetImageSliderCarousel builds.
     */
    private void AutoRefresh(int lamaslider, ViewPager vp, AdapterImageSliderDownload adapter) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int nextItem = vp.getCurrentItem() + 1;
                vp.setCurrentItem(nextItem >= adapter.getCount() ? 0 : nextItem);
            }
            AutoRefresh(lamaslider, vp, adapter);
        }, lamaslider);
    }


    /**
     * Requests the slider entries for jenisagen and member idMember. On a list reply it fills
     * carouselView with an AdapterImageSliderDownload, draws one dot per page in layout_dots and
     * starts the paging loop every lamaslider ms; other replies lead to one of two dialogs.
     */
    private void NetAsyncGetImageSliderCarousel(String jenisagen, ViewPager carouselView, LinearLayout layout_dots, int lamaslider, int tinggibanner){
        TabRequest.getImageSliderCarousel(this, idMember, jenisagen, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jObj) {
                // The error state is reset in both onSuccess and onError, so every finished
                // request, whatever its outcome, leaves Api with a cleared error state.
                Api.resetErrorState();

                // The callback may arrive after the fragment has been detached; requireActivity()
                // would then throw, so the work is skipped unless the fragment is still added.
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mcrypt = new MCrypt();

                        try {
                            // The list branch requires all of these: "0001" present, "0102" absent
                            // or null, "0101" holding text that isJSONValid accepts, and an int
                            // "1001" above 0. Any one failing moves the check on to the dialog
                            // branches.
                            if (jObj != null && !jObj.isNull("0001") && jObj.isNull("0102") && new UserFunctions().isJSONValid(jObj.getString("0101")) && jObj.getInt("1001") > 0) {
                                ArrayList<HashMap<String, String>> arraylist = new ArrayList<>();

                                JSONArray data = jObj.getJSONArray("0101");


                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject arrayObjData = data.getJSONObject(i);

                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("gambar", arrayObjData.getString("gambar"));
                                        map.put("jenis", arrayObjData.getString("jenis"));
                                        // The server field "linkweb" is stored under the key
                                        // "link", so the adapter reads "gambar", "jenis" and
                                        // "link".
                                        map.put("link", arrayObjData.getString("linkweb"));

                                        arraylist.add(map);

                                    }
                                }

                                if (carouselView != null) {
                                    AdapterImageSliderDownload adapterimageslider = new AdapterImageSliderDownload(requireActivity(), arraylist,
                                            tinggibanner, bannerViewModel);

                                    carouselView.setAdapter(adapterimageslider);
                                    // Starts on the first page so that the dots drawn next, with
                                    // index 0 selected, match the visible page.
                                    carouselView.setCurrentItem(0);

                                    if (layout_dots != null) {
                                        // Draws the initial dots; the page-change listener below
                                        // redraws them, so the filled dot always follows the
                                        // current page.
                                        addBottomDots(layout_dots, adapterimageslider.getCount(), 0, carouselView);

                                        carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int i, float v, int i1) {

                                            }

                                            @Override
                                            public void onPageSelected(int i) {
                                                // Runs for swipes, for timer steps and for dot taps
                                                // alike, since each of them changes the current
                                                // item.
                                                addBottomDots(layout_dots, adapterimageslider.getCount(), i, carouselView);
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int i) {

                                            }
                                        });
                                    }
                                    // Each successful reply starts a new paging loop on the shared
                                    // handler, so two successful replies for the same pager leave
                                    // two loops advancing it.
                                    AutoRefresh(lamaslider, carouselView, adapterimageslider);
                                }
                            } else if (jObj != null && !jObj.isNull("0101") && !jObj.isNull("0102") && !jObj.isNull("0103")) {
                                byte[] getInfo = mcrypt.decrypt(jObj.getString("0101"), "");
                                String infoText = new String(getInfo);

                                byte[] getCaption = mcrypt.decrypt(jObj.getString("0102"), "");
                                String captionText = new String(getCaption);

                                byte[] getBtnCaption = mcrypt.decrypt(jObj.getString("0103"), "");
                                String btnCaptionText = new String(getBtnCaption);

                                UserFunctions.alertDialog1Btn(requireActivity(), infoText, captionText,
                                        btnCaptionText, () -> {
                                            final String appPackageName = requireActivity().getPackageName();
                                            try {
                                                // The market: scheme needs an installed store app;
                                                // if no activity handles it,
                                                // ActivityNotFoundException is caught and the same
                                                // listing opens through the https address instead.
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                        }, true);

                            } else if (jObj != null && !jObj.isNull("0001") && !jObj.isNull("0101") && !jObj.isNull("0102")) {
                                if ("04".equals(jObj.getString("0001"))) {

                                    byte[] getInfo = mcrypt.decrypt(jObj.getString("0101"), "");
                                    String infoText = new String(getInfo);

                                    byte[] getCaption = mcrypt.decrypt(jObj.getString("0102"), "");
                                    String captionText = new String(getCaption);

                                    UserFunctions.alertDialog1Btn(requireActivity(), infoText, captionText,
                                            getString(R.string.ok), () -> {
                                                Intent i = new Intent(requireActivity(), MainActivity.class);
                                                // MainActivity receives the boolean extra "logout"
                                                // set to true; what it does with that extra is
                                                // decided in MainActivity.
                                                i.putExtra("logout", true);
                                                startActivity(i);
                                            }, true);
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON or decryption failure inside the UI block ends here: it is
                            // logged, and nothing changes on screen.
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {
                Api.resetErrorState();
            }
        });

    }

    /**
     * Fetches the same slider entries as NetAsyncGetImageSliderCarousel but shows them in a
     * horizontal RecyclerView with a snap helper. tampilanBanner picks the item layout and layout
     * manager, and boolautoscroll decides whether the paging loop starts.
     */
    private void NetAsyncGetImageSnapBanner(String jenisagen,
                                            RecyclerView carouselView, String tampilanBanner, Boolean boolautoscroll,
                                            int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, jenisagen, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jObj) {
                Api.resetErrorState();
                // The outer try covers isAdded and the posting to the UI thread; the inner try
                // covers parsing and view work, so a failure in either one is logged without
                // crashing.
                try {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();

                            try {
                                if (jObj != null && !jObj.isNull("0001") && jObj.isNull("0102") && new UserFunctions().isJSONValid(jObj.getString("0101")) && jObj.getInt("1001") > 0) {
                                    ArrayList<HashMap<String, String>> arraylist = new ArrayList<>();

                                    JSONArray data = jObj.getJSONArray("0101");


                                    if (data.length() > 0) {
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject arrayObjData = data.getJSONObject(i);
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("gambar", arrayObjData.getString("gambar"));
                                            map.put("jenis", arrayObjData.getString("jenis"));
                                            map.put("link", arrayObjData.getString("linkweb"));

                                            arraylist.add(map);

                                        }
                                    }

                                    LinearLayoutManager lnm;
                                    AdapterSnapBannerDownload adapterimageslider;

                                    // Only the exact string "2" chooses the margined item layout
                                    // with a plain LinearLayoutManager; any other value, including
                                    // null, uses the margin-less layout with
                                    // CenterZoomLayoutManager.
                                    if ("2".equals(tampilanBanner)) {
                                        adapterimageslider = new AdapterSnapBannerDownload(requireActivity(), arraylist, R.layout.item_snap_banner,
                                                tinggibanner, bannerViewModel, boolautoscroll);
                                        lnm = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                    } else {
                                        adapterimageslider = new AdapterSnapBannerDownload(requireActivity(), arraylist, R.layout.item_snap_banner_no_margins,
                                                tinggibanner, bannerViewModel, boolautoscroll);
                                        lnm = new CenterZoomLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                    }

                                    if (carouselView != null) {
                                        carouselView.setLayoutManager(lnm);
                                        carouselView.setAdapter(adapterimageslider);

                                        PagerSnapHelperCenter snapHelperCenter = new PagerSnapHelperCenter();
                                        // PagerSnapHelperCenter is attached after the adapter is
                                        // set, so scrolling settles on a single item.
                                        snapHelperCenter.attachToRecyclerView(carouselView);

                                        AdapterSnapBannerDownload finalAdapterimageslider = adapterimageslider;

                                        // A single step runs 500 ms after the list is filled,
                                        // whether or not auto-scroll is on, and uses the same
                                        // forward-or-wrap rule as AutoRefresh; it is not gated by
                                        // apprunning.
                                        handler.postDelayed(() -> {
                                            if (carouselView.getLayoutManager() != null) {
                                                LinearLayoutManager layoutManager = (LinearLayoutManager) carouselView.getLayoutManager();

                                                if (layoutManager.findLastCompletelyVisibleItemPosition() < (finalAdapterimageslider.getItemCount() - 1)) {
                                                    layoutManager.smoothScrollToPosition(carouselView, new RecyclerView.State(),
                                                            layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                                                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (finalAdapterimageslider.getItemCount() - 1)) {
                                                    layoutManager.smoothScrollToPosition(carouselView, new RecyclerView.State(),
                                                            0);
                                                }
                                            }
                                        }, 500);
                                        // boolautoscroll is a boxed Boolean; a null value throws
                                        // when it is unboxed here, the inner catch logs it, and no
                                        // loop starts.
                                        if (boolautoscroll) {
                                            AutoRefresh(lamaslider, adapterimageslider, carouselView);
                                        }

                                    }
                                } else if (jObj != null && !jObj.isNull("0101") && !jObj.isNull("0102") && !jObj.isNull("0103")) {
                                    byte[] getInfo = mcrypt.decrypt(jObj.getString("0101"), "");
                                    String infoText = new String(getInfo);

                                    byte[] getCaption = mcrypt.decrypt(jObj.getString("0102"), "");
                                    String captionText = new String(getCaption);

                                    byte[] getBtnCaption = mcrypt.decrypt(jObj.getString("0103"), "");
                                    String btnCaptionText = new String(getBtnCaption);

                                    UserFunctions.alertDialog1Btn(requireActivity(), infoText, captionText,
                                            btnCaptionText, () -> {
                                                final String appPackageName = requireActivity().getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (android.content.ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }, true);

                                } else if (jObj != null && !jObj.isNull("0001") && !jObj.isNull("0101") && !jObj.isNull("0102")) {
                                    if ("04".equals(jObj.getString("0001"))) {

                                        byte[] getInfo = mcrypt.decrypt(jObj.getString("0101"), "");
                                        String infoText = new String(getInfo);

                                        byte[] getCaption = mcrypt.decrypt(jObj.getString("0102"), "");
                                        String captionText = new String(getCaption);

                                        UserFunctions.alertDialog1Btn(requireActivity(), infoText, captionText,
                                                getString(R.string.ok), () -> {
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
            public void onError(String message) {
                Api.resetErrorState();
            }
        });

    }

    /**
     * Builds the DownloadImageTask nested in Tab2, not the one in this class, runs it through
     * TaskRunner and sets whatever bitmap it returns on imageView in the completion callback.
     */
    private void NetAsyncDownloadImage(ImageView imageView, String url) {
        TaskRunner taskRunner = new TaskRunner();
        Tab2.DownloadImageTask downloadImageTask = new Tab2.DownloadImageTask(imageView, url);
        taskRunner.executeAsync(downloadImageTask, (data) -> imageView.setImageBitmap(data));

    }

    /**
     * getMemoryClass() is in megabytes: a heap limit of 256 on a device that is not low-RAM
     * returns true, while 96, or any device flagged as low-RAM, returns false.
     */
    boolean isHighPerformingDevice() {
        ActivityManager actManager = (ActivityManager) requireActivity().getSystemService(
                Context.ACTIVITY_SERVICE);

        return !actManager.isLowRamDevice() && actManager.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only pauses the paging; the timer steps keep re-posting on the handler until the handler
        // is cleared.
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
        // Drops every pending timer step and the 500 ms nudge posted on handler; handler2's
        // pending resume is on a separate handler and is not part of this call.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared handler before the binding is released, so no queued slider step runs
        // against views that belong to the destroyed view hierarchy.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // bindingTab is null from here on, and onConfigurationChanged dereferences it, so that
        // method relies on the view still existing.
        bindingTab = null;
    }

    /**
     * Rebuilds every dot on each call: the layout is emptied, then jmldot outline dots are added
     * and the one at dotselected is filled. dotselected must lie between 0 and jmldot - 1,
     * otherwise the array index throws.
     */
    private void addBottomDots(LinearLayout layout_dots, int jmldot, int dotselected, ViewPager view_pager) {
        ImageView[] dots = new ImageView[jmldot];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            final int pos = i;
            dots[i] = new ImageView(requireActivity());
            // The sizes are raw pixels, not dp: 25 by 25 px per dot with 10 px on each side, so
            // every dot takes 45 px of row width on any screen density.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25)); //ini width/heightnya
            // Set margins
            params.setMargins(10, 10, ( 10), 10);

            // Apply the layout parameters to the dot
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            // A tap moves the pager to that dot's page and redraws the dots; pos is copied into a
            // final local so that each listener keeps its own index.
            dots[i].setOnClickListener(v -> {
                view_pager.setCurrentItem(pos);
                addBottomDots(layout_dots, jmldot, pos, view_pager);
            });
            layout_dots.addView(dots[i]);
        }

        // With zero pages the layout is left empty and no dot is filled, which avoids indexing
        // into an empty array.
        if (jmldot > 0) {
            dots[dotselected].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Hides each menu whose block-level string contains the given level wrapped in pipes, ignoring
     * case, and shows every other menu; an empty menuApp changes nothing.
     */
    private void applyMenuVisibility(String blok){
        if (!menuApp.isEmpty()) {
            for (int i = 0; i < menuApp.size(); i++) {
                MenuMap myMap = menuApp.get(i);
                // With getBlokLevel() equal to "|A|B|" and blok "b", the search text "|b|" matches
                // without regard to case and the menu is hidden; blok "AB" gives "|AB|", which
                // does not match, so the pipes stop partial codes from matching.
                boolean findbloking = UserFunctions.containsIgnoreCase(myMap.getBlokLevel(), "|" + blok + "|");
                if (findbloking) {
                    myMap.getMenuLayout().setVisibility(View.GONE);
                } else {
                    myMap.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The fragment is registered as a click listener through this interface, but the body is
     * empty, so any view given this fragment as its listener does nothing when clicked.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Callable that downloads one image and decodes it into a Bitmap; it keeps the target
     * ImageView, but call() only returns the bitmap and never touches that view.
     */
    static class DownloadImageTask implements Callable<Bitmap> {
        private final String urls;
        private final ImageView bmImage;

        public DownloadImageTask(ImageView bmImage, String url) {
            this.urls = url;
            this.bmImage = bmImage;
        }

        @Override
        public Bitmap call() {
            // try-with-resources closes the URL stream whether or not decoding succeeds.
            try (InputStream in = new URL(urls).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap;
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            // Returned after any exception, such as a malformed URL or a network error;
            // BitmapFactory.decodeStream also returns null for data it cannot decode, so callers
            // must expect null in both cases.
            return null;
        }
    }

}
