/*
 * Builds one tab page that sizes a banner from the screen width and device memory, pads its main
 * layout for orientation and a floating-menu setting, and runs image banner sliders. Banner lists
 * come from TabRequest, are parsed into maps of image, type and link, and are bound either to a
 * ViewPager with dot indicators or to a horizontal RecyclerView with a snap helper. After binding,
 * a shared main-thread Handler reposts an advance task at a fixed interval. The apprunning flag
 * decides whether each tick actually moves a slide; lifecycle callbacks and the BannerViewModel
 * autoScroll observer set it, while onDestroyView and onDestroy cancel the handler's queued ticks.
 * Responses that carry alert fields instead of data show a dialog that opens the app's store page
 * or returns to MainActivity with a logout extra.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.databinding.FragmentTab9Binding;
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

public class Tab9 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the position int; newInstance writes it and onCreate reads it, so both must
     * use this same constant.
     */
    private static final String ARG_POSITION = "home";
    /**
     * Read by every slider tick: when false the tick skips the move but still reschedules itself.
     * onViewCreated, onResume and an autoScroll value of true set it; onPause, onStop, onDestroy
     * and an autoScroll value of false clear it.
     */
    private boolean apprunning = false;
    /**
     * handler is created on the main looper in onViewCreated, and every slider loop posts to it,
     * so one removeCallbacksAndMessages(null) cancels them all. handler2 holds only the pending
     * 3-second autoScroll restore and is null whenever no restore is pending.
     */
    private Handler handler,handler2;
    private int position;
    private boolean sudahoncreate=false;
    private UserApp userApp = new UserApp();
    private AgenViewModel agenViewModel;
    private boolean hidesaldo = true;
    private String userIdMember = "",userNama="",userSaldo="",userKomisi="",userPoin="",userLevel="";
    /**
     * Three pairs of eye icons (visible and visible_off), each pair tinted with its own color in
     * onViewCreated; a pair stays null if either of its source drawables fails to load.
     */
    WrappedDrawable wrappedDrawable_visible,wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n,wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet,wrappedDrawable_visible_off_ewallet;
    private int heightbanner,heightscreen,widthbanner,widthscreen;
    private BannerViewModel bannerViewModel;
    private TextView infonama,infopoin,infokomisi,infosaldo,infokodeagen,flashnews9;
    private LinearLayout viewsaldobiasa;
    private String kodelevel,fiturhidesaldo;
    String idMember="";
    private ProsesMenu prosesmenu;
    private ArrayList<MenuMap> menuApp;
    private HashMap<String,String> map;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the fragment
     * has a view.
     */
    private FragmentTab9Binding bindingTab;

    public Tab9() {
    }

    /**
     * Stores position, member id and level under the keys onCreate reads back. If a fragment is
     * created without this bundle, getArguments() returns null and onCreate throws.
     */
    public static Tab9 newInstance(int position,String idmem,String level) {
        Tab9 fragment = new Tab9();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString("idmem", idmem);
        args.putString("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");

        // On a high-performing device the banner height is half the screen width (1080 px gives
        // 540). Otherwise widthscreen itself is halved first and the height is half of that (1080
        // gives 540, then 270). In that case widthscreen keeps the halved value afterwards.
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        if(isHighPerformingDevice()) {
            heightbanner = widthscreen / 2;
        }else{
            widthscreen=widthscreen/2;
            heightbanner = widthscreen / 2;
        }
        // Scoped to the activity, so every fragment of the same activity gets the same
        // AgenViewModel instance.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root view.
        bindingTab = FragmentTab9Binding.inflate(inflater, container, false);


        // In landscape each side gets a quarter of the screen width, so content fills the middle
        // half (1920 px gives 480 on each side and 960 in the middle). The bottom padding is dp110
        // when the floating menu setting equals "yes"; any other value, including null, takes the
        // else branch.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int lebar = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(lebar/4, 0, lebar/4, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else {
                // Converts 30 dp using the system display density, so a density of 3.0 gives 90
                // px.
                bindingTab.linearview.setPadding(lebar/4, 0, lebar/4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }

        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before any slider can start, so the first ticks move slides.
        apprunning = true;
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);

        // Must exist before any AutoRefresh or snap-banner request runs, because both post to it
        // directly.
        handler = new Handler(Looper.getMainLooper());

        // Captured by the actBanner observer below, which hands each action string to it.
        ProsesMenu prosesMenu = new ProsesMenu(requireActivity(), userApp);
        menuApp = new ArrayList<>();
        // Each icon is loaded as its own instance, and mutate() gives each its own tint state.
        // Without that, tinting one instance could recolor the other icons loaded from the same
        // resource.
        Drawable visibleDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visibleOffDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable visibleNDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visibleOffNDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable visibleEwalletDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visibleOffEwalletDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        if (visibleDrawable != null && visibleOffDrawable != null) {
            DrawableCompat.setTint(visibleDrawable.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(visibleOffDrawable.mutate(), getResources().getColor(R.color.textsaldo));
            wrappedDrawable_visible = new WrappedDrawable(visibleDrawable);
            wrappedDrawable_visible_off = new WrappedDrawable(visibleOffDrawable);
            // A drawable draws inside its bounds, so each icon is given an explicit 15 dp square.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        if (visibleNDrawable != null && visibleOffNDrawable != null) {
            DrawableCompat.setTint(visibleNDrawable.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(visibleOffNDrawable.mutate(), getResources().getColor(R.color.textinfokodeagen));
            wrappedDrawable_visible_n = new WrappedDrawable(visibleNDrawable);
            wrappedDrawable_visible_off_n = new WrappedDrawable(visibleOffNDrawable);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }
        if (visibleEwalletDrawable != null && visibleOffEwalletDrawable != null) {
            DrawableCompat.setTint(visibleEwalletDrawable.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(visibleOffEwalletDrawable.mutate(), getResources().getColor(R.color.saldoewallet));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(visibleEwalletDrawable);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(visibleOffEwalletDrawable);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        // Hides or shows menu layouts for the level passed in the arguments.
        applyMenuVisibility(kodelevel);

        // The action is consumed by resetting the value to "" before it is handled. Because
        // LiveData redelivers the latest value to a new observer, this keeps an old action from
        // running again after the view is recreated. The empty check stops that reset from being
        // handled itself.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), actBanner -> {
            if (actBanner != null && !actBanner.isEmpty()) {
                bannerViewModel.setActBanner("");
                prosesMenu.goProsesMenu(actBanner);
            }
        });

        // A value of false pauses the sliders and schedules one restore to true after 3000 ms.
        // Further false values while a restore is pending schedule nothing new, because handler2
        // is already set. A value of true cancels any pending restore. For example, false at 0 ms
        // leads to true at 3000 ms, which clears handler2 again.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), toggleValue -> {
            if (toggleValue) {
                apprunning = true;
                if(handler2!=null){
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }
            }else{
                apprunning = false;
                if (handler2 == null) {
                    handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(()->{
                        bannerViewModel.setAutoScroll(true);
                    },3000);
                }
            }

        });
    }

    /**
     * Recomputes the same padding as onCreateView for the new orientation, so the two branch sets
     * must be kept in step.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int lebar = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(lebar/4, 0, lebar/4, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else {
                bindingTab.linearview.setPadding(lebar/4, 0, lebar/4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)){
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else {
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
    }

    /**
     * Every lamaslider ms, while apprunning is true, scrolls to the item after the last fully
     * visible one, or back to 0 when the last item is fully visible. With 5 items, a last visible
     * index of 2 scrolls to 3 and an index of 4 scrolls to 0. If no item is fully visible the
     * position is -1, so the target becomes 0. Each tick posts the next one, so the loop runs
     * until the handler's callbacks are removed.
     */
    private void AutoRefresh(final int lamaslider, AdapterSnapBannerDownload adapter, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning) {
                // Pastikan recyclerView dan adapter masih ada
                if (recyclerView != null) {
                    // The cast holds for both layout managers set in NetAsyncGetImageSnapBanner,
                    // since CenterZoomLayoutManager is assigned where a LinearLayoutManager is
                    // expected.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) { // Pastikan layout manager sudah diatur
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount()-1)) {
                            linearLayoutManager.smoothScrollToPosition(
                                    recyclerView,
                                    new RecyclerView.State(),
                                    linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                            );
                        } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount()-1)) {
                            linearLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }

            // Jadwalkan eksekusi berikutnya hanya jika recyclerView masih ada
            if (recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Same stepping and wrap rule as the overload above, for AdapterSnapBanner; Java picks the
     * overload from the adapter's static type.
     */
    private void AutoRefresh(final int lamaslider, AdapterSnapBanner adapter, RecyclerView recyclerView) {
        handler.postDelayed(() -> {
            if (apprunning) {
                // Pastikan recyclerView dan adapter masih ada
                if (recyclerView != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) { // Pastikan layout manager sudah diatur
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount()-1)) {
                            linearLayoutManager.smoothScrollToPosition(
                                    recyclerView,
                                    new RecyclerView.State(),
                                    linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                            );
                        } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount()-1)) {
                            linearLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    }
                }
            }

            // Jadwalkan eksekusi berikutnya hanya jika recyclerView masih ada
            if (recyclerView != null) {
                AutoRefresh(lamaslider, adapter, recyclerView);
            }
        }, lamaslider);
    }

    /**
     * Advances the pager by one page each interval and wraps to 0 past the end. With 3 pages,
     * current 1 goes to 2 and current 2 goes to 0; with 0 pages the target is 0. It reschedules
     * unconditionally, so only clearing the handler's callbacks ends the loop.
     */
    private void AutoRefresh(final int lamaslider,final ViewPager _ivPager,final AdapterImageSlider adapterImageSlider){
        handler.postDelayed(() -> {
            if(apprunning) {
                int currentItem = _ivPager.getCurrentItem();
                int itemCount = adapterImageSlider.getCount();
                if (currentItem + 1 >= itemCount) {
                    _ivPager.setCurrentItem(0);
                } else {
                    _ivPager.setCurrentItem(currentItem + 1);
                }
            }
            AutoRefresh(lamaslider,_ivPager,adapterImageSlider);
        }, lamaslider);
    }

    /**
     * Same wrap rule as the overload above, for AdapterImageSliderDownload.
     */
    private void AutoRefresh(final int lamaslider,final ViewPager _ivPager,final AdapterImageSliderDownload adapterImageSlider){
        handler.postDelayed(() -> {
            if(apprunning) {
                int currentItem = _ivPager.getCurrentItem();
                int itemCount = adapterImageSlider.getCount();
                if (currentItem + 1 >= itemCount) {
                    _ivPager.setCurrentItem(0);
                } else {
                    _ivPager.setCurrentItem(currentItem + 1);
                }
            }
            AutoRefresh(lamaslider,_ivPager,adapterImageSlider);
        }, lamaslider);
    }

    /**
     * Requests the banners for placement letakbanner. On success the work runs on the UI thread,
     * but only while the fragment is still added, because requireActivity throws once it is
     * detached. Three response shapes are tested in order, and a response matching none of them
     * changes nothing.
     */
    private void NetAsyncGetImageSliderCarousel(String letakbanner,ViewPager viewPager,LinearLayout layout_dots,int lamaslider,int heightimage) {
        TabRequest.getImageSliderCarousel(this, idMember, letakbanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The error state is reset on both success and error, so one failed request does
                // not carry over to the next.
                Api.resetErrorState();

                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mcrypt = new MCrypt();
                        try {
                            // Data shape: key 0001 is present and 0102 is absent. 0101 must also
                            // parse as JSON and the count in 1001 must be positive before anything
                            // is bound.
                            if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                String jsondata = response.getString("0101");
                                UserFunctions userFunctions = new UserFunctions();
                                JSONArray jsonarray;
                                if (userFunctions.isJSONValid(jsondata)) {
                                    int jumdata = response.getInt("1001");
                                    if (jumdata > 0) {
                                        ArrayList<HashMap<String, String>> data = new ArrayList<>();
                                        // Each entry must have gambar, jenis and linkweb, and
                                        // linkweb is stored under "link". A missing key throws a
                                        // JSONException, which the catch below only logs, so that
                                        // whole batch is not shown.
                                        jsonarray = response.getJSONArray("0101");
                                        if (jsonarray.length() > 0) {
                                            for (int z = 0; z < jsonarray.length(); z++) {
                                                JSONObject c2 = jsonarray.getJSONObject(z);
                                                HashMap<String, String> map2 = new HashMap<>();
                                                map2.put("gambar", c2.getString("gambar"));
                                                map2.put("jenis", c2.getString("jenis"));
                                                map2.put("link", c2.getString("linkweb"));
                                                data.add(map2);
                                            }
                                        }
                                        if (viewPager != null) {
                                            // Each call builds a new adapter and replaces whatever
                                            // the pager showed before.
                                            AdapterImageSliderDownload autoImageSliderPagerCarousel = new AdapterImageSliderDownload(requireActivity(), data,heightimage,bannerViewModel);
                                            viewPager.setAdapter(autoImageSliderPagerCarousel);
                                            viewPager.setCurrentItem(0);
                                            if (layout_dots != null) {
                                                // Dots start with page 0 filled. The listener
                                                // redraws them on each page change, including
                                                // changes made by the auto-advance loop.
                                                addBottomDots(layout_dots, autoImageSliderPagerCarousel.getCount(), 0, viewPager);
                                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                    @Override
                                                    public void onPageScrolled(int i, float v, int i2) {
                                                    }

                                                    @Override
                                                    public void onPageSelected(int i) {
                                                        addBottomDots(layout_dots, autoImageSliderPagerCarousel.getCount(), i, viewPager);
                                                    }

                                                    @Override
                                                    public void onPageScrollStateChanged(int i) {
                                                    }
                                                });
                                            }
                                            // Every successful response starts one more loop on
                                            // the shared handler, and each loop advances this
                                            // pager on its own timer.
                                            AutoRefresh(lamaslider, viewPager, autoImageSliderPagerCarousel);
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
                            // A JSON or decrypt failure is only logged; the slider keeps its
                            // previous state.
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
                }
            }

            // On failure only the error state is reset; no UI changes.
            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Uses the same request and data rule as the carousel, but binds to a RecyclerView. A
     * tampilanBanner of "2" uses item_snap_banner with a plain horizontal LinearLayoutManager. Any
     * other value, including null, uses the no-margins layout with CenterZoomLayoutManager.
     */
    private void NetAsyncGetImageSnapBanner(String letakbanner,RecyclerView recyclerView,String tampilanBanner,Boolean pakaiautoplay,int lamaslider, int heightimage) {
        TabRequest.getImageSliderCarousel(this, idMember, letakbanner, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Api.resetErrorState();
                try {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();
                            try {
                                if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                                    String jsondata = response.getString("0101");
                                    UserFunctions userFunctions = new UserFunctions();
                                    JSONArray jsonarray;
                                    if (userFunctions.isJSONValid(jsondata)) {
                                        int jumdata = response.getInt("1001");
                                        if (jumdata > 0) {
                                            ArrayList<HashMap<String, String>> data = new ArrayList<>();
                                            jsonarray = response.getJSONArray("0101");
                                            if (jsonarray.length() > 0) {
                                                for (int z = 0; z < jsonarray.length(); z++) {
                                                    JSONObject c2 = jsonarray.getJSONObject(z);
                                                    HashMap<String, String> map2 = new HashMap<>();
                                                    map2.put("gambar", c2.getString("gambar"));
                                                    map2.put("jenis", c2.getString("jenis"));
                                                    map2.put("link", c2.getString("linkweb"));
                                                    data.add(map2);
                                                }
                                            }

                                            AdapterSnapBannerDownload autoImageSliderPagerversatile;
                                            LinearLayoutManager linearLayoutManager;
                                            if ("2".equals(tampilanBanner)) {
                                                autoImageSliderPagerversatile = new AdapterSnapBannerDownload(requireActivity(), data, R.layout.item_snap_banner, heightimage,bannerViewModel, pakaiautoplay);
                                                linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                            } else {
                                                autoImageSliderPagerversatile = new AdapterSnapBannerDownload(requireActivity(), data, R.layout.item_snap_banner_no_margins, heightimage,bannerViewModel, pakaiautoplay);
                                                linearLayoutManager = new CenterZoomLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                            }
                                            if (recyclerView != null) {
                                                recyclerView.setLayoutManager(linearLayoutManager);
                                                recyclerView.setAdapter(autoImageSliderPagerversatile);
                                                // The snap helper makes scrolling settle on a single
                                                // item instead of stopping between items.
                                                PagerSnapHelperCenter pagerSnapHelper = new PagerSnapHelperCenter();
                                                pagerSnapHelper.attachToRecyclerView(recyclerView);

                                                // A one-off nudge after 500 ms moves one item
                                                // forward, or wraps to 0. It runs even when autoplay
                                                // is off and does not check apprunning.
                                                handler.postDelayed(() -> {
                                                    if (recyclerView.getLayoutManager() != null) {
                                                        LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();

                                                        if (linearLayoutManager1.findLastCompletelyVisibleItemPosition() < (autoImageSliderPagerversatile.getItemCount() - 1)) {
                                                            linearLayoutManager1.smoothScrollToPosition(recyclerView, new RecyclerView.State(), linearLayoutManager1.findLastCompletelyVisibleItemPosition() + 1);
                                                        } else if (linearLayoutManager1.findLastCompletelyVisibleItemPosition() == (autoImageSliderPagerversatile.getItemCount() - 1)) {
                                                            linearLayoutManager1.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                                                        }
                                                    }
                                                }, 500);
                                                // The repeating loop starts only when autoplay is
                                                // requested.
                                                if (pakaiautoplay) {
                                                    AutoRefresh(lamaslider, autoImageSliderPagerversatile, recyclerView);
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
     * Runs Tab2's DownloadImageTask through TaskRunner and puts the returned bitmap into imageView
     * in the completion callback.
     */
    private void NetAsyncDownloadImage(ImageView imageView,String url) {
        TaskRunner taskRunner = new TaskRunner();
        Tab2.DownloadImageTask downloadImageTask = new Tab2.DownloadImageTask(imageView,url);
        taskRunner.executeAsync(downloadImageTask, (bitmap) -> {
            imageView.setImageBitmap(bitmap);
        });
    }

    /**
     * Downloads one bitmap from a URL. call() returns null on any failure: a malformed URL, a
     * network error, or data that BitmapFactory cannot decode.
     */
    static class DownloadImageTask implements Callable<Bitmap> {

        private final String urls;
        private final ImageView bmImage;

        public DownloadImageTask(ImageView bmImage,String urls) {
            this.urls = urls;
            this.bmImage = bmImage;
        }

        @Override
        public Bitmap call() {
            Bitmap bitmap = null;
            // openStream blocks on the network, so call() has to run off the main thread; Android
            // rejects network access on the main thread. try-with-resources closes the stream on
            // both success and failure.
            try (InputStream in = new URL(urls).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            return bitmap;
        }
    }

    /**
     * True only when the system does not flag the device as low-RAM and the per-app memory class
     * is at least 128 MB. A class of 192 passes, and 96 falls back to the smaller banner height.
     */
    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }

    /**
     * Required by View.OnClickListener; it does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Pauses slide movement only. Posted timers keep ticking until the view is destroyed.
     */
    @Override
    public void onResume() {
        super.onResume();
        apprunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        apprunning=false;
    }

    @Override
    public void onStop() {
        super.onStop();
        apprunning=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apprunning=false;
        // Clears the flag and drops any ticks still queued on handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every slider loop and the 500 ms nudge, whose runnables hold views from this
        // layout. The autoScroll restore is queued on handler2, not on this handler.
        handler.removeCallbacksAndMessages(null);
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // Dropping the binding releases the destroyed views; it stays null until the next
        // onCreateView.
        bindingTab = null;
    }

    /**
     * Rebuilds the indicator row from scratch: it removes the old dots, adds size outline dots of
     * 25 px with 10 px margins, then fills the dot at current. With size 4 and current 2 the third
     * dot is filled. Size 0 adds nothing, and any other size needs current below size.
     */
    private void addBottomDots(final LinearLayout layout_dots, int size, int current,ViewPager _ivPager) {
        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            lp.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(lp);

            dots[i].setImageResource(R.drawable.shape_circle_outline);
            int finalI = i;
            // Tapping a dot jumps the pager to that page and redraws the dots at once; the page
            // listener may redraw them again for the same page.
            dots[i].setOnClickListener((v) -> {
                _ivPager.setCurrentItem(finalI);
                addBottomDots(layout_dots,size,finalI,_ivPager);
            });
            layout_dots.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Hides each menu layout whose blocked-level string contains "|level|", ignoring case, and
     * shows all the others. With level "2", "|1|2|" is hidden but "|12|" is not, because the pipes
     * stop partial matches. An empty menu list leaves everything unchanged.
     */
    private void applyMenuVisibility(String level){
        if(!menuApp.isEmpty()) {
            for (int i = 0; i < menuApp.size(); i++) {
                MenuMap item = menuApp.get(i);
                if (UserFunctions.containsIgnoreCase(item.getBlokLevel(),"|"+level+"|")) {
                    item.getMenuLayout().setVisibility(View.GONE);
                } else {
                    item.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
