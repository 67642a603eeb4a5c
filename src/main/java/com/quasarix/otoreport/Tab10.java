/*
 * Shows a home tab whose content is padded to the middle half of the screen in landscape and loads
 * banner lists from the network into either a ViewPager carousel with dot indicators or a
 * horizontal snapping RecyclerView. Banner views advance on their own through loops posted on the
 * main-thread handler, and each loop moves only while the shared apprunning flag is true. The
 * lifecycle callbacks and the activity-scoped autoScroll LiveData switch that flag on and off. A
 * banner action posted to BannerViewModel is handed to ProsesMenu. The handler is created in
 * onViewCreated, so the loaders and loops can only run after the view exists.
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

import com.quasarix.otoreport.databinding.FragmentTab10Binding;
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

public class Tab10 extends Fragment implements View.OnClickListener {
    private FragmentTab10Binding bindingTab;
    /**
     * Shared gate for every auto-scroll loop. Loops keep rescheduling while it is false, but they
     * skip the scroll step, so clearing it pauses them without cancelling them.
     */
    private boolean apprunning = false;
    private boolean sudahoncreate = false;

    private static final String ARG_POSITION = "home";
    private int position;

    /**
     * Main-looper handler that carries every banner loop and the one-off snap nudge. Its pending
     * callbacks are dropped in onDestroyView and onDestroy.
     */
    private Handler handler;
    /**
     * Non-null only while a delayed resume of auto-scroll is pending, so at most one such resume
     * is queued at a time.
     */
    private Handler handler2;


    private HashMap<String, String> map;
    private UserApp userApp = new UserApp();

    private ProsesMenu prosesmenu;
    private ArrayList<MenuMap> menuApp;
    private BannerViewModel bannerViewModel;
    private AgenViewModel agenViewModel;

    private boolean hidesaldo = true;
    private TextView infonama;
    private TextView infosaldo;
    private TextView infokodeagen;
    private TextView infokomisi;
    private TextView infopoin;
    private String userIdMember = "";
    private String userNama = "";
    private String userSaldo = "";
    private String userKomisi = "";
    private String userPoin = "";
    private TextView flashnews10;
    private String userLevel = "";
    private LinearLayout viewsaldobiasa;
    private int heightscreen, widthscreen;
    private String kodelevel;
    private String fiturhidesaldo;
    private int heightbanner, widthbanner;
    /**
     * Square dp15 eye icons in three tints, set in onViewCreated. A pair stays null if either of
     * its two drawables fails to load.
     */
    WrappedDrawable wrappedDrawable_visible;
    WrappedDrawable wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n;
    WrappedDrawable wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet;
    WrappedDrawable wrappedDrawable_visible_off_ewallet;


    // newInstance constructor for creating fragment with arguments
    public static Tab10 newInstance(int page, String idMember, String level) {
        // The keys written here ("home", "idmem", "level") are the ones onCreate reads back.
        // onCreate calls getArguments() without a null check, so instances must be created through
        // this method.
        Tab10 fragmentFirst = new Tab10();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, page);
        args.putString("idmem", idMember);
        args.putString("level", level);
        fragmentFirst.setArguments(args);
        return fragmentFirst;

    }

    String idMember = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. A Tab10 created without newInstance fails at this
        // line.
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        widthscreen =  UserFunctions.getScreenWidth(requireActivity());

        // On a strong device the banner height is half the screen width, so 1080 px gives 540.
        // Otherwise the stored width is halved as well, so 1080 becomes 540 and the banner height
        // becomes 270.
        if(isHighPerformingDevice()){
            heightbanner = widthscreen / 2;
        }else{
            widthscreen = widthscreen / 2;
            heightbanner = widthscreen / 2;
        }

        // Scoped to the activity, so other fragments of the same activity that ask for
        // AgenViewModel get the same instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingTab = FragmentTab10Binding.inflate(inflater, container, false);

        // In landscape, a quarter of the width is padded on each side, so the content uses the
        // middle half. A 2400 px width gives 600 px per side and 1200 px of content. With the
        // floating menu set to "yes", the bottom padding is dp110 instead of Math.round(30 * Resources.getSystem().getDisplayMetrics().density).
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthLandscape = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(widthLandscape / 4, 0, widthLandscape / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(widthLandscape / 4, 0, widthLandscape / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }else {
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

        // Activity scope lets the banner adapters created below, which receive this same instance,
        // post actions and autoScroll changes that the observers in this method pick up.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);


        // Must exist before any loader or AutoRefresh call, because they all post to it.
        handler = new Handler(Looper.getMainLooper());
        // Local instance that only the actBanner observer below uses to run the chosen banner
        // action.
        ProsesMenu menu = new ProsesMenu(requireActivity(), userApp);

        menuApp = new ArrayList<>();





        Drawable drawableeye = null;
        Drawable drawableeyeoff = null;
        Drawable drawableeye_n = null;
        Drawable drawableeyeoff_n = null;
        Drawable drawableeye_ewallet = null;
        Drawable drawableeyeoff_ewallet = null;
        // Each icon is loaded on its own rather than reused, so the three pairs can carry
        // different tints.
        drawableeye = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        drawableeyeoff = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        drawableeye_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        drawableeyeoff_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        drawableeye_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        drawableeyeoff_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);


        // mutate() gives each drawable its own state, so tinting it does not change other users of
        // the same resource.
        if (drawableeye != null && drawableeyeoff != null) {
            DrawableCompat.setTint(drawableeye.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(drawableeyeoff.mutate(), getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(drawableeye);
            wrappedDrawable_visible_off = new WrappedDrawable(drawableeyeoff);
            // Explicit bounds are set so the wrapped icons have a fixed dp15 square size.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (drawableeye_n != null && drawableeyeoff_n != null) {
            DrawableCompat.setTint(drawableeye_n.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(drawableeyeoff_n.mutate(), getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(drawableeye_n);
            wrappedDrawable_visible_off_n = new WrappedDrawable(drawableeyeoff_n);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (drawableeye_ewallet != null && drawableeyeoff_ewallet != null) {
            DrawableCompat.setTint(drawableeye_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(drawableeyeoff_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(drawableeye_ewallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(drawableeyeoff_ewallet);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);


        // Runs against the menuApp list created just above, so it changes visibility only for
        // entries already in that list.
        applyMenuVisibility(kodelevel);


        // LiveData hands its current value to a new observer, for example after the view is
        // recreated, so a stored action would run again unless it is cleared.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), banner -> {
            if (banner != null && !banner.isEmpty()) {
                // Clearing comes before running the action. The "" it posts comes back to this
                // observer and is skipped by the isEmpty check.
                bannerViewModel.setActBanner("");
                menu.goProsesMenu(banner);

            }
        });

        // A false value pauses every loop for 3000 ms. The delayed call then posts true, which
        // sets apprunning again and drops handler2, so the next false can schedule a new resume.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), autoScroll -> {
            if (autoScroll) {
                apprunning=true;
                // Discards a resume that is still pending when auto-scroll comes back on by
                // another route.
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }


            } else {
                apprunning=false;
                // The null check means repeated false values while a resume is pending do not
                // stack extra delayed calls.
                if (handler2 == null) {
                    handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
                }


            }
        });
    }




    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the padding rules from onCreateView so that a rotation handled without
        // recreating the view gets the same layout. The two copies must be kept in step.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthLandscape = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(widthLandscape / 4, 0, widthLandscape / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(widthLandscape / 4, 0, widthLandscape / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }


    }



    /**
     * Loop for the downloaded snap banner. Each tick scrolls to the item after the last fully
     * visible one, or back to 0 from the last item, and then posts itself again with the same
     * delay.
     */
    private void AutoRefresh(int delay, final AdapterSnapBannerDownload adapterSnap, RecyclerView recyclerStart) {

        handler.postDelayed(() -> {
            if (apprunning) {
                if (recyclerStart != null) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerStart.getLayoutManager();
                    if (lm != null) {
                        // With 5 items and item 2 the last fully visible one, the target is 3.
                        // With item 4 fully visible it returns to 0. When no item is fully visible
                        // the position is -1, which is below 4, so the target is 0.
                        if (lm.findLastCompletelyVisibleItemPosition() < (adapterSnap.getItemCount() - 1)) {
                            lm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), lm.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (lm.findLastCompletelyVisibleItemPosition() == (adapterSnap.getItemCount() - 1)) {
                            lm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);

                        }
                    }
                }
            }
            // recyclerStart is the captured parameter, so once a loop starts with a non-null view
            // it keeps rescheduling until the handler's callbacks are removed.
            if (recyclerStart != null) {
                AutoRefresh(delay, adapterSnap, recyclerStart);
            }
        }, delay);

    }

    /**
     * Same loop and position rules as the overload above, for the AdapterSnapBanner adapter type.
     */
    private void AutoRefresh(int delay, final AdapterSnapBanner adapterSnap, RecyclerView recyclerStart) {

        handler.postDelayed(() -> {
            if (apprunning) {
                if (recyclerStart != null) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerStart.getLayoutManager();
                    if (lm != null) {
                        if (lm.findLastCompletelyVisibleItemPosition() < (adapterSnap.getItemCount() - 1)) {
                            lm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), lm.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (lm.findLastCompletelyVisibleItemPosition() == (adapterSnap.getItemCount() - 1)) {
                            lm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);

                        }
                    }
                }
            }
            if (recyclerStart != null) {
                AutoRefresh(delay, adapterSnap, recyclerStart);
            }
        }, delay);

    }

    /**
     * Carousel loop. It advances one page and wraps to the first page. It reposts every time,
     * whether or not apprunning allowed a move.
     */
    private void AutoRefresh(int delay, final ViewPager viewPager, final AdapterImageSlider adapterImageSlider) {

        handler.postDelayed(() -> {
            if (apprunning) {
                int i = viewPager.getCurrentItem();
                // With 3 pages, page 1 goes to 2, and page 2 goes to 0 because 3 is not below 3.
                if (i + 1 < adapterImageSlider.getCount()) {
                    viewPager.setCurrentItem(i + 1);


                } else {
                    viewPager.setCurrentItem(0);
                }
            }
            AutoRefresh(delay, viewPager, adapterImageSlider);

        }, delay);

    }

    /**
     * Same wrap-around paging as the overload above, for the AdapterImageSliderDownload adapter
     * type.
     */
    private void AutoRefresh(int delay, final ViewPager viewPager, final AdapterImageSliderDownload adapterImageSlider) {

        handler.postDelayed(() -> {
            if (apprunning) {
                int i = viewPager.getCurrentItem();
                if (i + 1 < adapterImageSlider.getCount()) {
                    viewPager.setCurrentItem(i + 1);


                } else {
                    viewPager.setCurrentItem(0);
                }
            }
            AutoRefresh(delay, viewPager, adapterImageSlider);

        }, delay);

    }

    /**
     * Requests a banner list for sumberBanner, builds an AdapterImageSliderDownload from it,
     * attaches the dots and starts the carousel loop with lamaslider as the delay. tinggibanner is
     * passed on to the adapter.
     */
    private void NetAsyncGetImageSliderCarousel(String sumberBanner, final ViewPager viewPager, final LinearLayout dots, final int lamaslider, final int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, sumberBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                Api.resetErrorState();
                // The response can arrive after the fragment is detached. The isAdded check stops
                // requireActivity from throwing in that case, and the view work is then moved to
                // the UI thread.
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        JSONObject json_user;
                        JSONArray json_data;
                        MCrypt mc = new MCrypt();
                        try {
                            // Treated as failure when the body is null, key "0001" is null, key
                            // "0102" is present, key "0101" fails isJSONValid, or key "1001" is 0
                            // or less. Each of these ends in the return below.
                            if (json == null || json.isNull("0001") || !json.isNull("0102") || !(new UserFunctions().isJSONValid(json.getString("0101"))) || json.getInt("1001") <= 0) {

                                // When "0101", "0102" and "0103" are all present, they are
                                // decrypted and shown as a one-button dialog whose button opens
                                // this app's store listing.
                                if (json != null && !json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
                                    String pesan1 = new String(mc.decrypt(json.getString("0101"), ""));
                                    String pesan2 = new String(mc.decrypt(json.getString("0102"), ""));
                                    String pesan3 = new String(mc.decrypt(json.getString("0103"), ""));
                                    UserFunctions.alertDialog1Btn(requireActivity(),
                                            pesan1,
                                            pesan2,
                                            pesan3,
                                            () -> {
                                                String appPackageName = requireActivity().getPackageName();
                                                try {
                                                    // The market: scheme needs an app that handles it.
                                                    // ActivityNotFoundException switches to the web
                                                    // listing for the same package name.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }

                                            }, true);

                                } else if (json != null && !json.isNull("0001") && !json.isNull("0101") && !json.isNull("0102") && "04".equals(json.getString("0001"))) {
                                    // Reached only when "0001" equals "04" and "0101" and "0102"
                                    // are present. The two decrypted strings are shown with an OK
                                    // button.
                                    String pesan1 = new String(mc.decrypt(json.getString("0101"), ""));
                                    String pesan2 = new String(mc.decrypt(json.getString("0102"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(),
                                            pesan1,
                                            pesan2,
                                            getString(R.string.ok),
                                            () -> {
                                                // Starts MainActivity with the "logout" extra set to
                                                // true. What that extra triggers is up to
                                                // MainActivity.
                                                Intent i = new Intent(requireActivity(), MainActivity.class);
                                                i.putExtra("logout", true);
                                                startActivity(i);

                                            }, true);

                                }
                                // Failure bodies of any other shape return here with no dialog and
                                // no banner change.
                                return;
                            }
                            json_user = json;
                            ArrayList<HashMap<String, String>> resultDatas = new ArrayList<>();
                            // On success "0101" is read as an array. getJSONArray throws if it is
                            // not one, and the catch below then logs the error and leaves the
                            // pager untouched.
                            json_data = json_user.getJSONArray("0101");

                            if (json_data.length() > 0) {
                                for (int i = 0; i < json_data.length(); i++) {
                                    JSONObject jData = json_data.getJSONObject(i);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("gambar", jData.getString("gambar"));
                                    map.put("jenis", jData.getString("jenis"));
                                    // The element's "linkweb" value is stored under "link". If any
                                    // element lacks one of the three keys, getString throws and
                                    // the whole list is dropped.
                                    map.put("link", jData.getString("linkweb"));

                                    resultDatas.add(map);
                                }
                            }


                            if (viewPager != null) {
                                // A new adapter replaces any earlier one each time a successful
                                // response arrives. An empty resultDatas gives an empty pager.
                                final AdapterImageSliderDownload adapterImageSlider = new AdapterImageSliderDownload(requireActivity(), resultDatas, tinggibanner, bannerViewModel);
                                viewPager.setAdapter(adapterImageSlider);
                                viewPager.setCurrentItem(0);
                                if (dots != null) {

                                    // Draws the dots with the first page marked, then the listener
                                    // below redraws them on every page change, whether the change
                                    // came from a swipe, a dot tap or the loop.
                                    addBottomDots(dots, adapterImageSlider.getCount(), 0, viewPager);

                                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {

                                            addBottomDots(dots, adapterImageSlider.getCount(), position, viewPager);
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    });

                                }


                                // The loop starts only when viewPager is non-null. apprunning is
                                // not checked here, because each tick checks it.
                                AutoRefresh(lamaslider, viewPager, adapterImageSlider);

                            }
                        } catch (Exception e) {
                            // Catches JSON, decryption and view errors alike. They are only
                            // logged, so the user sees no change.
                            Log.e("exxx", "Gagal error", e);
                        }

                    });

                }
            }

            @Override
            public void onError(String message) {
                // Network failures only reset the shared error state. The banner area is left as
                // it was.
                Api.resetErrorState();
            }

        });
    }

    /**
     * This loads the same banner data as the carousel but shows it in a horizontal RecyclerView.
     * autoplay decides whether the auto-scroll loop is started.
     */
    private void NetAsyncGetImageSnapBanner(String sumberBanner, final RecyclerView recyclerview, final String tampilanBanner, final Boolean autoplay, final int lamaslider, final int tinggibanner) {
        // Makes the same request and applies the same failure and success handling as
        // NetAsyncGetImageSliderCarousel, but fills a RecyclerView instead.
        TabRequest.getImageSliderCarousel(this, idMember, sumberBanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                Api.resetErrorState();
                // This outer catch covers failures that happen before the UI-thread block is
                // posted. The inner catch covers the parsing and view setup.
                try {

                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            JSONObject json_user;
                            JSONArray json_data;
                            MCrypt mc = new MCrypt();
                            try {
                                // The same failure test and dialogs as the carousel loader are
                                // used.
                                if (json == null || json.isNull("0001") || !json.isNull("0102") || !(new UserFunctions().isJSONValid(json.getString("0101"))) || json.getInt("1001") <= 0) {

                                    if (json != null && !json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
                                        String pesan1 = new String(mc.decrypt(json.getString("0101"), ""));
                                        String pesan2 = new String(mc.decrypt(json.getString("0102"), ""));
                                        String pesan3 = new String(mc.decrypt(json.getString("0103"), ""));
                                        UserFunctions.alertDialog1Btn(requireActivity(),
                                                pesan1,
                                                pesan2,
                                                pesan3,
                                                () -> {
                                                    String appPackageName = requireActivity().getPackageName();
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                    } catch (ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                    }

                                                }, true);

                                    } else if (json != null && !json.isNull("0001") && !json.isNull("0101") && !json.isNull("0102") && "04".equals(json.getString("0001"))) {
                                        String pesan1 = new String(mc.decrypt(json.getString("0101"), ""));
                                        String pesan2 = new String(mc.decrypt(json.getString("0102"), ""));

                                        UserFunctions.alertDialog1Btn(requireActivity(),
                                                pesan1,
                                                pesan2,
                                                getString(R.string.ok),
                                                () -> {
                                                    Intent i = new Intent(requireActivity(), MainActivity.class);
                                                    i.putExtra("logout", true);
                                                    startActivity(i);

                                                }, true);

                                    }
                                    return;
                                }
                                json_user = json;
                                ArrayList<HashMap<String, String>> resultDatas = new ArrayList<>();
                                // Each entry is built as in the carousel: "gambar" and "jenis" are
                                // copied, and "linkweb" is stored under "link".
                                json_data = json_user.getJSONArray("0101");

                                if (json_data.length() > 0) {
                                    for (int i = 0; i < json_data.length(); i++) {
                                        JSONObject jData = json_data.getJSONObject(i);

                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("gambar", jData.getString("gambar"));
                                        map.put("jenis", jData.getString("jenis"));
                                        map.put("link", jData.getString("linkweb"));

                                        resultDatas.add(map);
                                    }
                                }
                                RecyclerView.LayoutManager layoutManager = null;
                                AdapterSnapBannerDownload adapter;

                                // tampilanBanner "2" uses the layout with margins and a plain
                                // LinearLayoutManager. Any other value, null included, uses the
                                // no-margins layout with CenterZoomLayoutManager.
                                if ("2".equals(tampilanBanner)) {
                                    adapter = new AdapterSnapBannerDownload(requireActivity(), resultDatas, R.layout.item_snap_banner, tinggibanner, bannerViewModel, autoplay);
                                    layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);

                                } else {
                                    adapter = new AdapterSnapBannerDownload(requireActivity(), resultDatas, R.layout.item_snap_banner_no_margins, tinggibanner, bannerViewModel, autoplay);
                                    layoutManager = new CenterZoomLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                }

                                if (recyclerview != null) {
                                    // Layout manager and adapter are set only when the view is
                                    // present, but both are created above whether or not it is.
                                    recyclerview.setLayoutManager(layoutManager);
                                    recyclerview.setAdapter(adapter);

                                    // A fresh snap helper is attached, so a fling settles on one
                                    // item.
                                    PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
                                    snapHelper.attachToRecyclerView(recyclerview);


                                    // This runs once, 500 ms after setup, whether or not autoplay
                                    // is set. It moves one item forward, or back to 0 when the
                                    // last item is already fully visible.
                                    handler.postDelayed(() -> {
                                        if (recyclerview.getLayoutManager() != null) {
                                            LinearLayoutManager lm = (LinearLayoutManager) recyclerview.getLayoutManager();
                                            if (lm.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                                                lm.smoothScrollToPosition(recyclerview, new RecyclerView.State(), lm.findLastCompletelyVisibleItemPosition() + 1);
                                            } else if (lm.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1)) {
                                                lm.smoothScrollToPosition(recyclerview, new RecyclerView.State(), 0);

                                            }

                                        }
                                    }, 500);

                                    if (autoplay

                                    ) {
                                        // The repeating scroll loop only starts when autoplay is
                                        // true. The single nudge above runs either way.
                                        AutoRefresh(lamaslider, adapter, recyclerview);
                                    }

                                }
                            } catch (Exception e) {
                                // Logged only, so a bad response leaves the RecyclerView as it
                                // was.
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
     * Runs Tab2's download task through TaskRunner and puts the returned bitmap into imageFlash
     * when the callback fires.
     */
    private void NetAsyncDownloadImage(ImageView imageFlash, String urlDisplay) {
        TaskRunner taskRunner = new TaskRunner();
        Tab2.DownloadImageTask downloadTask = new Tab2.DownloadImageTask(imageFlash, urlDisplay);
        taskRunner.executeAsync(downloadTask, (result) -> {

            // The result can be null when the download or decode fails. setImageBitmap(null) then
            // clears the image.
            imageFlash.setImageBitmap(result);

        });
    }

    /**
     * True only when the system does not flag the device as low-RAM and the per-app heap class is
     * at least 128 MB. For example, a class of 256 on a normal device gives true, and 96 gives
     * false.
     */
    boolean isHighPerformingDevice() {
        ActivityManager am = (ActivityManager) requireActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        return !am.isLowRamDevice() && am.getMemoryClass() >= 128;

    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the loops that onPause and onStop suspended. Loops that are already posted
        // resume on their next tick.
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing apprunning only pauses the loops. It becomes true again in onViewCreated,
        // onResume or when autoScroll turns true.
        apprunning = false;
    }
    @Override
    public void onStop() {
        super.onStop();
        // Pausing is repeated here so that the loops stay still while the fragment is stopped.
        apprunning = false;

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning = false;
        // Drops every pending loop tick and nudge so that none runs after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the loops that refer to this view's pager and RecyclerView, so no tick runs
        // against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // Clearing the binding releases the view hierarchy while the fragment instance lives on.
        // Code that uses bindingTab must only run between onCreateView and this point.
        bindingTab = null;


    }

    /**
     * Rebuilds the indicator row from scratch on each call, with count outline dots and the one at
     * current filled. current must be below count whenever count is positive. For example, count 4
     * and current 2 fill the third dot.
     */
    private void addBottomDots(final LinearLayout dots, int count, int current, final ViewPager viewHomePagerStart) {
        ImageView[] indicator = new ImageView[count];

        dots.removeAllViews();
        for (int i = 0; i < indicator.length; i++) {
            indicator[i] = new ImageView(requireActivity());
            // The sizes are raw pixels, not dp: each dot is 25 by 25 with a 10 px margin on every
            // side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));

            params.setMargins(10, 10, 10, 10);

            indicator[i].setLayoutParams(params);
            indicator[i].setImageResource(R.drawable.shape_circle_outline);
            final int pos = i;
            // A tapped dot moves the pager and redraws the row itself, so the row updates even if
            // the page listener does not fire.
            indicator[i].setOnClickListener(v -> {
                viewHomePagerStart.setCurrentItem(pos);
                addBottomDots(dots, count, pos, viewHomePagerStart);
            });

            dots.addView(indicator[i]);
        }

        // With count 0 the row is left empty, and this guard skips indexing an empty array.
        if (indicator.length > 0)
            indicator[current].setImageResource(R.drawable.shape_circle);
    }

    /**
     * Callable for a background executor that downloads and decodes one bitmap from a URL.
     */
    static class DownloadImageTask implements Callable<Bitmap> {

        private final String urls;
        private final ImageView bmImage;

        public DownloadImageTask(ImageView bmImage, String urls) {
            this.urls = urls;
            this.bmImage = bmImage;
        }

        public Bitmap call() {
            Bitmap bitmap = null;
            try {
                // try-with-resources closes the stream even when decoding throws.
                try (InputStream in = new URL(urls).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            // Returns null after any failure, including a malformed URL, a network error or data
            // that does not decode.
            return bitmap;
        }
    }


    /**
     * Hides each menu entry whose blocked-level string contains the level wrapped in pipes, and
     * shows the rest, ignoring case. Wrapping means level "A" looks for "|A|", which does not
     * appear inside "|A1|".
     */
    private void applyMenuVisibility(String kodelevel) {
        if (!menuApp.isEmpty()) {
            for (int i = 0; i < menuApp.size(); i++) {
                MenuMap item = menuApp.get(i);

                if (UserFunctions.containsIgnoreCase(item.getBlokLevel(), "|" + kodelevel + "|")) {
                    item.getMenuLayout().setVisibility(View.GONE);
                } else {
                    item.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }



    /**
     * The body is empty, so a view that registers this fragment as its click listener gets no
     * response.
     */
    @Override
    public void onClick(View v) {



    }


}
