/*
 * Runs one tab of the home screen: it builds a fixed grid of menu tiles that each pass a numeric
 * code to ProsesMenu, shows or hides tiles by the user's level, and fills two banner areas, one
 * from a server response and one from a bundled image. The banners move forward through callbacks
 * that re-post themselves on a single main-thread Handler, and each move is skipped while the
 * apprunning flag is false. That flag is written both by the lifecycle methods and by the
 * auto-scroll LiveData observer. The callbacks end only when onDestroyView or onDestroy clears the
 * Handler. User data, banner taps and scroll pauses arrive through view models scoped to the
 * activity, so other screens of the same activity share them.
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

import com.quasarix.otoreport.databinding.FragmentTab2Binding;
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
 * Must be created through newInstance or be given the same arguments some other way, because
 * onCreate reads getArguments() without a null check and throws when no Bundle was set.
 */
public class Tab2 extends Fragment implements View.OnClickListener {
    /**
     * Three pairs of eye icons, one shown and one hidden in each pair, built in onViewCreated.
     * Each pair has its own tint and 15dp square bounds. A pair stays null when either vector
     * resource fails to load.
     */
    WrappedDrawable wrappedDrawable_visible;
    WrappedDrawable wrappedDrawable_visible_off;
    WrappedDrawable wrappedDrawable_visible_n;
    WrappedDrawable wrappedDrawable_visible_off_n;
    WrappedDrawable wrappedDrawable_visible_ewallet;
    WrappedDrawable wrappedDrawable_visible_off_ewallet;
    /**
     * Screen width in pixels. onCreate halves it on devices that fail isHighPerformingDevice, and
     * heightbanner is then derived from the halved value.
     */
    private int widthscreen;
    private int heightscreen ;
    private AgenViewModel agenViewModel;
    private BannerViewModel bannerViewModel;
    private LinearLayout viewsaldobiasa;
    private String fiturhidesaldo;
    /**
     * Shared gate for every auto-scroll callback. While it is false the callbacks still re-post
     * but skip the scroll. It is set true in onViewCreated, onResume and by the auto-scroll
     * observer, and false in onPause, onStop, onDestroy and the observer's pause branch.
     */
    private boolean apprunning = false;
    private  boolean sudahoncreate = false;
    private UserApp userApp = new UserApp();
    private boolean hidesaldo =true;
    private String userIdMember = "";
    private String userNama  = "";
    private String userSaldo ="";
    private String userKomisi = "";
    private String userPoin="";
    private String userLevel = "";
    private int widthbanner;
    private int heightbanner;
    private FragmentTab2Binding bindingTab;
    private int position;
    private static final String ARG_POSITION = "home";
    /**
     * Member id from the arguments and the id sent with every banner request. When it is null or
     * empty, onViewCreated loads neither banner.
     */
    String idMember = "";
    private ProsesMenu prosesmenu;
    /**
     * Holds the single entry of the bundled carousel. onViewCreated gives it a new HashMap each
     * time it runs, so an older list keeps its own entry.
     */
    private HashMap<String, String> map;
    private TextView infonama,infokodeagen,infokomisi, infosaldo, infopoin, flashnews2;
    /**
     * Main-looper Handler that owns all banner callbacks, including every AutoRefresh loop and the
     * one-shot nudge. Clearing it is what stops the loops.
     */
    private Handler handler;
    /**
     * User level, first taken from the arguments and then replaced by the level in each UserApp
     * the observer receives. applyMenuVisibility matches it against each tile's block list.
     */
    private String kodelevel;
    /**
     * Non-null only while a resume of auto-scroll is pending. The auto-scroll observer checks it
     * so that repeated pauses schedule a single resume.
     */
    private Handler handler2;
    /**
     * Tiles registered in onViewCreated, each holding its code, its block-level list and its
     * layout. applyMenuVisibility walks this list, so a tile left out of it is never hidden.
     */
    private ArrayList<MenuMap> menuApp;

    /**
     * The system recreates fragments through a public no-argument constructor, so all setup data
     * must travel in the arguments Bundle instead.
     */
    public Tab2() {
        // Required empty public constructor
    }

    /**
     * Packs position, member id and level into the arguments Bundle, which the fragment keeps
     * across recreation. Position is stored under the key held in ARG_POSITION, and the other two
     * values under "idmem" and "level".
     */
    public static Tab2 newInstance(int position, String idmem, String level) {
        Tab2 fragmentFirst = new Tab2();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString("idmem", idmem);
        args.putString("level", level);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back the three values written by newInstance. idmem and level may be null when the
        // caller passed null.
        position = getArguments().getInt(ARG_POSITION);
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");
        //screen
        Context context = requireActivity();
        // Example: on a 1080 px wide screen, a capable device gets heightbanner 540. Any other
        // device gets widthscreen 540 and heightbanner 270.
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        if(isHighPerformingDevice()) {
            heightbanner = widthscreen / 2;
        }else{
            widthscreen= widthscreen/2;
            heightbanner= widthscreen/2;
        }
        // Scoped to the activity so the same AgenViewModel instance, and its user data, is shared
        // with the activity's other fragments.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        bindingTab = FragmentTab2Binding.inflate(inflater, container, false);
        // In landscape the left and right padding are each a quarter of the width, so content
        // fills the middle half. For example, 2400 px gives 600 px on each side and 1200 px for
        // content.
        if(requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ){
            int screenWidth = UserFunctions.getScreenWidth(requireActivity()); // Dapatkan lebar layar dalam pixel

            // The bottom padding leaves room below the content. It is the dp110 dimension when the
            // floating-menu setting is exactly "yes", otherwise 30dp converted with the system
            // density. For example, density 2.75 gives 82.5, which rounds to 83 px.
            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }

        }else{
            // Portrait keeps full width and applies only the same bottom-padding rule.
            // onConfigurationChanged repeats this logic, so the two must be changed together.
            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before any loop is started below, so the first scheduled steps are not skipped.
        apprunning = true;
        // Scoped to the activity and handed to every banner adapter. Tap actions and scroll pauses
        // that the adapters post come back through the observers registered at the end of this
        // method.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        // Bound to the main looper so the posted banner callbacks can touch views.
        handler = new Handler(Looper.getMainLooper());
        // The local menuprocess handles both tile clicks and banner tap actions delivered through
        // getActBanner.
        ProsesMenu menuprocess = new ProsesMenu(requireActivity(), this.userApp);
        menuApp = new ArrayList<>();
        Drawable vectorDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable vectorDrawable2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        Drawable vectorDrawable_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable vectorDrawable_n2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        Drawable vectorDrawable_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable vectorDrawable_ewallet2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);

        // mutate() gives each icon its own state before tinting. Drawables loaded from the same
        // resource otherwise share state, and tinting one would recolour the other pairs as well.
        if (vectorDrawable != null  && vectorDrawable2!=null){
            Drawable mutableDrawable = vectorDrawable.mutate();
            DrawableCompat.setTint(mutableDrawable, getResources().getColor(R.color.textsaldo));

            Drawable mutableDrawable2 = vectorDrawable2.mutate();
            DrawableCompat.setTint(mutableDrawable2, getResources().getColor(R.color.textsaldo));

            // Membuat WrappedDrawable dari mutableDrawable
            wrappedDrawable_visible = new WrappedDrawable(mutableDrawable);
            wrappedDrawable_visible_off = new WrappedDrawable(mutableDrawable2);
            // A Drawable draws into its bounds, which start empty, so each icon is given a 15dp
            // square here.
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15)); // Set batas ukuran drawable
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15)); // Set batas ukuran drawable

        }

        // Same pair of resources as above, tinted with textinfokodeagen instead of textsaldo.
        if(vectorDrawable_n!=null && vectorDrawable_n2 !=null){
            Drawable mutableDrawable = vectorDrawable_n.mutate();
            DrawableCompat.setTint(mutableDrawable, getResources().getColor(R.color.textinfokodeagen));

            Drawable mutableDrawable2 = vectorDrawable_n2.mutate();
            DrawableCompat.setTint(mutableDrawable2, getResources().getColor(R.color.textinfokodeagen));

            // Membuat WrappedDrawable dari mutableDrawable
            wrappedDrawable_visible_n = new WrappedDrawable(mutableDrawable);
            wrappedDrawable_visible_off_n = new WrappedDrawable(mutableDrawable2);
            wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15)); // Set batas ukuran drawable
            wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15)); // Set batas ukuran drawable
        }
        // Third pair, tinted with saldoewallet.
        if(vectorDrawable_ewallet!=null && vectorDrawable_ewallet2 !=null){
            Drawable mutableDrawable = vectorDrawable_ewallet.mutate();
            DrawableCompat.setTint(mutableDrawable, getResources().getColor(R.color.saldoewallet));

            Drawable mutableDrawable2 = vectorDrawable_ewallet2.mutate();
            DrawableCompat.setTint(mutableDrawable2, getResources().getColor(R.color.saldoewallet));

            // Membuat WrappedDrawable dari mutableDrawable
            wrappedDrawable_visible_ewallet = new WrappedDrawable(mutableDrawable);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(mutableDrawable2);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15)); // Set batas ukuran drawable
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15)); // Set batas ukuran drawable
        }

        // Peroleh ViewModel yang dibagikan
        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        ///////menu
        // Set onClickListeners untuk menu items

        LinearLayout menu481909 = bindingTab.menu481909;
        // Each tile follows the same pattern. A click passes the tile's code to ProsesMenu, and a
        // MenuMap records that code, a pipe-delimited list of blocked levels and the layout, for
        // use by applyMenuVisibility. An empty list is passed for tiles like this one.
        menu481909.setOnClickListener(v -> menuprocess.goProsesMenu("481909"));
        menuApp.add(new MenuMap("481909","",menu481909));


LinearLayout menu386456 = bindingTab.menu386456;
menu386456.setOnClickListener(v -> menuprocess.goProsesMenu("386456"));
menuApp.add(new MenuMap("386456","",menu386456));


LinearLayout menu386459 = bindingTab.menu386459;
menu386459.setOnClickListener(v -> menuprocess.goProsesMenu("386459"));
menuApp.add(new MenuMap("386459","",menu386459));


LinearLayout menu386465 = bindingTab.menu386465;
menu386465.setOnClickListener(v -> menuprocess.goProsesMenu("386465"));
menuApp.add(new MenuMap("386465","",menu386465));


LinearLayout menu512528 = bindingTab.menu512528;
menu512528.setOnClickListener(v -> menuprocess.goProsesMenu("512528"));
// This tile carries the block list "|H2|NEW|". applyMenuVisibility compares it against the level
// wrapped in pipes, for example "|H2|" for level H2.
menuApp.add(new MenuMap("512528","|H2|NEW|",menu512528));


LinearLayout menu482638 = bindingTab.menu482638;
menu482638.setOnClickListener(v -> menuprocess.goProsesMenu("482638"));
menuApp.add(new MenuMap("482638","|H2|NEW|",menu482638));


LinearLayout menu496448 = bindingTab.menu496448;
menu496448.setOnClickListener(v -> menuprocess.goProsesMenu("496448"));
menuApp.add(new MenuMap("496448","|H2|NEW|",menu496448));


LinearLayout menu512526 = bindingTab.menu512526;
menu512526.setOnClickListener(v -> menuprocess.goProsesMenu("512526"));
menuApp.add(new MenuMap("512526","|H2|NEW|",menu512526));


LinearLayout menu482639 = bindingTab.menu482639;
menu482639.setOnClickListener(v -> menuprocess.goProsesMenu("482639"));
menuApp.add(new MenuMap("482639","|H2|NEW|",menu482639));


LinearLayout menu482640 = bindingTab.menu482640;
menu482640.setOnClickListener(v -> menuprocess.goProsesMenu("482640"));
menuApp.add(new MenuMap("482640","|H2|NEW|",menu482640));


LinearLayout menu512523 = bindingTab.menu512523;
menu512523.setOnClickListener(v -> menuprocess.goProsesMenu("512523"));
menuApp.add(new MenuMap("512523","|NEW|",menu512523));


LinearLayout menu512524 = bindingTab.menu512524;
menu512524.setOnClickListener(v -> menuprocess.goProsesMenu("512524"));
menuApp.add(new MenuMap("512524","|H2|NEW|",menu512524));


LinearLayout menu512525 = bindingTab.menu512525;
menu512525.setOnClickListener(v -> menuprocess.goProsesMenu("512525"));
menuApp.add(new MenuMap("512525","|H2|NEW|",menu512525));


LinearLayout menu537553 = bindingTab.menu537553;
menu537553.setOnClickListener(v -> menuprocess.goProsesMenu("537553"));
// This list names four levels. applyMenuVisibility hides the tile whenever containsIgnoreCase
// finds the wrapped current level in it.
menuApp.add(new MenuMap("537553","|C1|C2|H2|NEW|",menu537553));
// Applies the level from the arguments straight away, before any user data arrives. It must come
// after every menuApp.add, or the tiles added later keep their layout visibility.
applyMenuVisibility(kodelevel);
        // Updates that carry no member id are ignored. Otherwise the received UserApp and its
        // level replace the stored ones, and tile visibility is worked out again with the new
        // level.
        agenViewModel.getUserApp2().observe(getViewLifecycleOwner(), userApp -> {
            // Update UI
            if(userApp.getIdmem()!=null  && !userApp.getIdmem().isEmpty()) {
                this.userApp = userApp;
                View bannerView;
                this.kodelevel = userApp.getLevel();
                if (UserFunctions.containsIgnoreCase("", "|" + this.kodelevel + "|")) {
                    bannerView = view.findViewById(R.id.banner499610);
                    bannerView.setVisibility(View.GONE);
                }else {
                    bannerView = view.findViewById(R.id.banner499610);
                    bannerView.setVisibility(View.VISIBLE);
                }
                if (UserFunctions.containsIgnoreCase("", "|" + this.kodelevel + "|")) {
                    bannerView = view.findViewById(R.id.banner540878);
                    bannerView.setVisibility(View.GONE);
                }else {
                    bannerView = view.findViewById(R.id.banner540878);
                    bannerView.setVisibility(View.VISIBLE);
                }
                // Both branches in applyMenuVisibility set visibility explicitly, so a tile hidden
                // for the earlier level shows again when the new level is not blocked.
                applyMenuVisibility(this.kodelevel);

            }
        });

        //banner
        //499610 Banner  Tab Satuan
        if(this.idMember!=null && !this.idMember.isEmpty()) {

            RecyclerView recyclerview499610 = bindingTab.recyclerBanner499610;
            // Requests code "39" with display type "2", so NetAsyncGetImageSnapBanner chooses the
            // margin layout and a plain horizontal LinearLayoutManager. With autoplay false only
            // the single 500 ms nudge runs, and 30000 is never used as a delay. 115 is passed to
            // the adapter as the banner height.
            if (recyclerview499610 != null)
                NetAsyncGetImageSnapBanner("39", recyclerview499610, "2", false, 30000, 115);


            ViewPager imagepage540878 = bindingTab.carouselView540878;
            ArrayList<HashMap<String, String>> imagelist540878 = new ArrayList<>();
            map = new HashMap<>();

            // The image is given as a drawable resource id converted to a string, under the same
            // "gambar", "jenis" and "link" keys that the server lists use.
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1793103751));
            map.put("jenis", "1".trim());
            map.put("link", "".trim());

            imagelist540878.add(map);

            // 50 is passed to the adapter in the same position where the server path passes its
            // banner height.
            AdapterImageSlider adapter540878 = new AdapterImageSlider(requireActivity(), imagelist540878,50, bannerViewModel);
            imagepage540878.setAdapter(adapter540878);
            imagepage540878.setCurrentItem(0);
            // With one page the loop never moves: each 5000 ms step computes 0 + 1 = 1, which is
            // not below the count of 1, so setCurrentItem(0) keeps the first page.
            AutoRefresh(5000,imagepage540878,adapter540878);
        }


        // Observe the LiveData in your Fragment or Activity
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), result -> {
            if (result != null && !result.isEmpty()) {
                bannerViewModel.setActBanner("");
                menuprocess.goProsesMenu(result);
            }
        });

        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), result -> {
            // true resumes scrolling and cancels any pending resume. false pauses scrolling and
            // schedules a single resume 3000 ms later.
            if (result) {
                this.apprunning = true;
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                    handler2 = null;
                }

            } else {
                this.apprunning = false;
                if (handler2==null) {
                    handler2= new Handler(Looper.getMainLooper());
                    // Posting true re-enters this observer through the true branch, which nulls
                    // handler2, so the next pause can schedule a new resume.
                    handler2.postDelayed(() -> {
                                bannerViewModel.setAutoScroll(true);
                            },3000
                    );
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Repeats the padding rules from onCreateView for the new orientation. This runs when the
        // fragment receives the change without its view being recreated.
        super.onConfigurationChanged(newConfig);
        // Periksa apakah layout diinflate dari layout default
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ){
            int screenWidth = UserFunctions.getScreenWidth(requireActivity()); // Dapatkan lebar layar dalam pixel
            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }

        }else{
            if("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            }else{
                bindingTab.linearview.setPadding(0, 0, 0,Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the banner loops back on after onPause or onStop. The loops kept re-posting while
        // paused, so they pick up at their next step.
        this.apprunning = true;
        if(userApp.getIdmem()!=null && !userApp.getIdmem().isEmpty()) {
        }
    }


    /**
     * Called again every delay ms. When apprunning is true, it scrolls to the item after the last
     * fully visible one, or back to 0 once that item is the last. Example with 5 items: last fully
     * visible 2 moves to 3, and 4 wraps to 0. When no item is fully visible the method returns -1,
     * and -1 + 1 moves to 0.
     */
    private void AutoRefresh(int delay, final AdapterSnapBannerDownload adapter, final RecyclerView pager) {

        handler.postDelayed(() -> {
                if(apprunning) {
                    if(pager!=null) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) pager.getLayoutManager();
                        if (linearLayoutManager != null) {
                            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                                linearLayoutManager.smoothScrollToPosition(pager, new RecyclerView.State(), linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
                            } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1))
                                linearLayoutManager.smoothScrollToPosition(pager, new RecyclerView.State(), 0);
                        }
                    }
                }
            // Re-posting does not depend on apprunning, so a pause only skips moves and does not
            // end the loop.
            if(pager!=null) {
                AutoRefresh(delay, adapter, pager);
            }
        }, delay);
    }

    /**
     * Same steps for the non-download snap adapter. Java chooses between the overloads by the
     * declared adapter type.
     */
    private void AutoRefresh(int delay, final AdapterSnapBanner adapter, final RecyclerView pager) {

        handler.postDelayed(() -> {
                if(apprunning) {
                    if(pager!=null) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) pager.getLayoutManager();
                        if (linearLayoutManager != null) {
                            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                                linearLayoutManager.smoothScrollToPosition(pager, new RecyclerView.State(), linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
                            } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1))
                                linearLayoutManager.smoothScrollToPosition(pager, new RecyclerView.State(), 0);
                        }
                    }
                }
            if(pager!=null) {
                AutoRefresh(delay, adapter, pager);
            }
        }, delay);
    }

    /**
     * ViewPager loop: every delay ms, when apprunning is true, it moves one page forward and wraps
     * to page 0 once the next index reaches the adapter count. Example with 3 pages: 0 goes to 1,
     * 1 to 2, and 2 wraps to 0. The pager comes before the adapter in this overload's parameters.
     */
    private void AutoRefresh(int delay, final ViewPager pager, final AdapterImageSlider adapter) {

        handler.postDelayed(() -> {

                if(apprunning) {
                    int i = pager.getCurrentItem() + 1;
                    if (i >= adapter.getCount()) {
                        pager.setCurrentItem(0);
                    }else{
                        pager.setCurrentItem(i);
                    }
                }

            // Always re-posts, so the loop runs until onDestroyView or onDestroy clears the
            // handler.
            AutoRefresh(delay, pager, adapter);

        }, delay);
    }

    /**
     * Same steps for pages built by AdapterImageSliderDownload, chosen by the declared adapter
     * type.
     */
    private void AutoRefresh(int delay, final ViewPager pager, final AdapterImageSliderDownload adapter) {

        handler.postDelayed(() -> {

                if(apprunning) {
                    int i = pager.getCurrentItem() + 1;
                    if (i >= adapter.getCount()) {
                        pager.setCurrentItem(0);
                    }else{
                        pager.setCurrentItem(i);
                    }
                }

            AutoRefresh(delay, pager, adapter);

        }, delay);
    }
    /**
     * Requests a banner list for the given code and fills a ViewPager carousel with page dots.
     * lamaslider is the step delay of the auto-advance loop, and tinggibanner is passed to the
     * adapter as the banner height.
     */
    private void NetAsyncGetImageSliderCarousel(String kode, final ViewPager pager, final LinearLayout layout_dots
            ,int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, kode, new ApiCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                // Clears the shared API error state on both success and error before anything else
                // is done with the response.
                Api.resetErrorState();
                // requireActivity throws when the fragment is detached, so a response that arrives
                // after detach is dropped. All view work then runs on the UI thread, the only
                // thread allowed to touch views.
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        MCrypt mcrypt = new MCrypt();
                        try {
                            // Three branches are checked in order. The first needs "0001" present
                            // and "0102" null. The second needs "0101", "0102" and "0103" all
                            // present. The third needs "0001" to equal "04" plus "0101" and
                            // "0102". A response that fits none of them changes nothing.
                            if (json != null && !json.isNull("0001") && json.isNull("0102")) {
                                String finalResult = json.getString("0101");
                                if (new UserFunctions().isJSONValid(finalResult)) {
                                    // Nothing is shown unless "0101" passes isJSONValid and "1001"
                                    // is above zero. A missing "1001" throws and lands in the
                                    // catch below.
                                    if (json.getInt("1001") > 0) {
                                        // Lanjutkan proses pengisian data imagelist
                                        ArrayList<HashMap<String, String>> imagelist = new ArrayList<>();
                                        // Each element must have "gambar", "jenis" and "linkweb".
                                        // A missing key throws, so the whole list is dropped and
                                        // the error is logged. "linkweb" is stored under "link" to
                                        // match the keys the adapters read.
                                        JSONArray jsonDataArray = json.getJSONArray("0101");

                                        if (jsonDataArray.length() > 0) {
                                            for (int i = 0; i < jsonDataArray.length(); i++) {
                                                JSONObject jsonObject = jsonDataArray.getJSONObject(i);
                                                HashMap<String, String> map = new HashMap<>();

                                                map.put("gambar", jsonObject.getString("gambar"));
                                                map.put("jenis", jsonObject.getString("jenis"));
                                                map.put("link", jsonObject.getString("linkweb"));

                                                imagelist.add(map);
                                            }
                                        }

                                        if (pager != null) {
                                            // The adapter is created inside the pager check, so a
                                            // null pager gets no adapter, no dots and no loop.
                                            final AdapterImageSliderDownload adapter = new AdapterImageSliderDownload(requireActivity(), imagelist, tinggibanner, bannerViewModel);
                                            pager.setAdapter(adapter);
                                            pager.setCurrentItem(0);

                                            if (layout_dots != null) {
                                                // The dots are drawn first with page 0 selected, and
                                                // each later page selection redraws them with that
                                                // page selected.
                                                addBottomDots(layout_dots, adapter.getCount(), 0, pager);

                                                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                    @Override
                                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                    }

                                                    @Override
                                                    public void onPageSelected(int position) {
                                                        addBottomDots(layout_dots, adapter.getCount(), position, pager);
                                                    }

                                                    @Override
                                                    public void onPageScrollStateChanged(int state) {
                                                    }
                                                });
                                            }

                                            // Starts a loop that runs for the life of the view.
                                            // Each call to this method starts another loop on the
                                            // same handler.
                                            AutoRefresh(lamaslider, pager, adapter);
                                        }
                                    }
                                }
                            } else if (json != null && !json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
                                String msg1, msg2, msg3;
                                msg1 = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                msg2 = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                msg3 = new String(mcrypt.decrypt(json.getString("0103"), ""));

                                UserFunctions.alertDialog1Btn(requireActivity(), msg1, msg2, msg3, () -> {
                                    final String userNamePackage = requireActivity().getPackageName();
                                    try {
                                        // A market-scheme intent is tried first. When no app can
                                        // handle it, the same page is opened through the web store
                                        // address instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + userNamePackage)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + userNamePackage)));
                                    }
                                }, true);
                            } else if (json != null && !json.isNull("0001") && !json.isNull("0101") && !json.isNull("0102") && "04".equals(json.getString("0001"))) {
                                String msg1, msg2;
                                msg1 = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                msg2 = new String(mcrypt.decrypt(json.getString("0102"), ""));

                                UserFunctions.alertDialog1Btn(requireActivity(), msg1, msg2, getString(R.string.ok), () -> {
                                    Intent intent = new Intent(requireActivity(), MainActivity.class);
                                    // The dialog button restarts MainActivity with a logout extra
                                    // set to true.
                                    intent.putExtra("logout", true);
                                    startActivity(intent);
                                }, true);
                            }
                        } catch (Exception e) {
                            // Any JSON or decrypt failure inside the UI-thread block ends up here
                            // and leaves the views as they were.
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
     * Like the carousel request, but it fills a horizontal RecyclerView. tampilanBanner chooses
     * the layout and layout manager, and autoplay decides whether the step loop starts.
     */
    private void NetAsyncGetImageSnapBanner(String kode, final RecyclerView pager, final String tampilanBanner, final Boolean autoplay
            ,int lamaslider, int tinggibanner) {
        TabRequest.getImageSliderCarousel(this, idMember, kode, new ApiCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                Api.resetErrorState();
                // The outer catch handles failures before the UI-thread block, such as an activity
                // that is no longer available. Failures inside the block are caught by the inner
                // catch.
                try {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            MCrypt mcrypt = new MCrypt();
                            try {
                                if (json != null && !json.isNull("0001") && json.isNull("0102")) {
                                    // Ambil data "0101" sekali saja
                                    String finalResult = json.getString("0101");

                                    // Pastikan data valid JSON
                                    if (new UserFunctions().isJSONValid(finalResult)) {
                                        if (json.getInt("1001") > 0) {
                                            // Inisialisasi imagelist hanya sekali
                                            ArrayList<HashMap<String, String>> imagelist = new ArrayList<>();
                                            // Every element needs "gambar", "jenis" and "linkweb".
                                            // A single missing key drops the whole banner list.
                                            JSONArray jsonDataArray = json.getJSONArray("0101");

                                            // Loop untuk memproses data jsonDataArray
                                            if (jsonDataArray.length() > 0) {
                                                for (int i = 0; i < jsonDataArray.length(); i++) {
                                                    JSONObject jsonObject = jsonDataArray.getJSONObject(i);
                                                    HashMap<String, String> map = new HashMap<>();

                                                    map.put("gambar", jsonObject.getString("gambar"));
                                                    map.put("jenis", jsonObject.getString("jenis"));
                                                    map.put("link", jsonObject.getString("linkweb"));

                                                    // Masukkan map ke imagelist
                                                    imagelist.add(map);
                                                }
                                            }

                                            // Proses adapter dan LayoutManager secara efisien
                                            AdapterSnapBannerDownload adapter;
                                            LinearLayoutManager layoutManager;

                                            // Type "2" uses the layout with margins and a plain
                                            // horizontal manager, and every other type uses the
                                            // layout without margins and the center-zoom manager.
                                            if ("2".equals(tampilanBanner)) {
                                                adapter = new AdapterSnapBannerDownload(requireActivity(), imagelist, R.layout.item_snap_banner, tinggibanner, bannerViewModel, autoplay);
                                                layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                            } else {
                                                adapter = new AdapterSnapBannerDownload(requireActivity(), imagelist, R.layout.item_snap_banner_no_margins, tinggibanner, bannerViewModel, autoplay);
                                                layoutManager = new CenterZoomLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
                                            }

                                            // Set adapter dan layout manager ke recyclerview, pastikan tidak null
                                            if (pager != null) {
                                                // The layout manager is set before the adapter, so
                                                // the first layout pass uses the chosen manager.
                                                pager.setLayoutManager(layoutManager);
                                                pager.setAdapter(adapter);

                                                // Set snap helper
                                                PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
                                                // Attached only after the adapter and layout manager
                                                // have been set on this RecyclerView.
                                                snapHelper.attachToRecyclerView(pager);
                                                // A one-shot step 500 ms after setup, after the list
                                                // has had time to lay out. It moves forward one
                                                // item, or back to 0 when the last item is already
                                                // fully visible. Unlike AutoRefresh, it ignores
                                                // apprunning.
                                                handler.postDelayed(() -> {
                                                            if (pager.getLayoutManager() != null) {
                                                                // The cast holds because both layout managers chosen
                                                                // above are LinearLayoutManager or a subclass of it.
                                                                LinearLayoutManager layoutmanager = (LinearLayoutManager) pager.getLayoutManager();
                                                                if (layoutmanager.findLastCompletelyVisibleItemPosition() < (adapter.getItemCount() - 1)) {
                                                                    layoutmanager.smoothScrollToPosition(pager, new RecyclerView.State(), layoutmanager.findLastCompletelyVisibleItemPosition() + 1);
                                                                } else if (layoutmanager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1))
                                                                    layoutmanager.smoothScrollToPosition(pager, new RecyclerView.State(), 0);
                                                            }

                                                    }, 500);


                                                // Auto-refresh jika diperlukan
                                                if (autoplay) {
                                                    // The repeating loop starts only with autoplay, and
                                                    // it then runs alongside the one-shot step above.
                                                    AutoRefresh(lamaslider, adapter, pager);
                                                }
                                            }

                                        }
                                    }
                                } else  if (json != null && !json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
                                    String msg1, msg2, msg3;
                                    msg1 = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                    msg2 = new String(mcrypt.decrypt(json.getString("0102"), ""));
                                    msg3 = new String(mcrypt.decrypt(json.getString("0103"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), msg1, msg2, msg3, () -> {
                                        final String userNamePackage = requireActivity().getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=" + userNamePackage)));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + userNamePackage)));
                                        }
                                    }, true);
                                } else if (json != null && !json.isNull("0001") && !json.isNull("0101") && !json.isNull("0102")) {
                                    if("04".equals(json.getString("0001"))){
                                    String msg1, msg2;
                                    msg1 = new String(mcrypt.decrypt(json.getString("0101"), ""));
                                    msg2 = new String(mcrypt.decrypt(json.getString("0102"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), msg1, msg2, Tab2.this.getString(R.string.ok), () -> {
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
            public void onError(String message) {
                Api.resetErrorState();
            }
        });
    }
    /**
     * Downloads the image off the main thread through TaskRunner and hands the Bitmap to the
     * ImageView. A failed download gives null, and setImageBitmap(null) clears the view.
     */
    private void NetAsyncDownloadImage(ImageView imagesisi, String urllink) {
        TaskRunner taskRunner = new TaskRunner();
        DownloadImageTask dit = new DownloadImageTask(imagesisi, urllink);

        taskRunner.executeAsync(dit , imagesisi::setImageBitmap);
    }

    /**
     * Fetches and decodes one image from a URL. It returns null when opening, reading or decoding
     * fails, or when the data is not a decodable image.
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
            Bitmap mIcon = null;
            // try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream in = new URL(urls).openStream()) {
                mIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            return mIcon;
        }
    }
    /**
     * Requires both that the system does not report a low-RAM device and a per-app heap class of
     * at least 128 MB. For example, a heap class of 96 fails, and onCreate then halves the width.
     */
    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager) (requireActivity()).getSystemService(Context.ACTIVITY_SERVICE);
        return !activityManager.isLowRamDevice() && (activityManager.getMemoryClass() >= 128);
    }


    /**
     * Pausing stops the banner scrolling, but the loops keep posting until the view is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.apprunning = false;
    }

    @Override
    public void onStop() {
        // Same flag change as onPause. Pending callbacks stay queued and keep re-posting.
        super.onStop();
        this.apprunning = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.apprunning = false;
        // Clears every callback on the shared handler, the same as onDestroyView.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // Removing every message from the shared handler ends all AutoRefresh loops and any
        // pending 500 ms step. The binding is then dropped because the view it points to is gone.
        handler.removeCallbacksAndMessages(null);
        // Hapus referensi binding untuk mencegah kebocoran memori
        bindingTab = null;
    }
    /**
     * Rebuilds the whole dot row on every call. Example: 3 pages with current page 1 gives three
     * outlined dots, with the second one filled. current_page must be below sizedata, or the array
     * index throws.
     */
    private void addBottomDots(final LinearLayout layout_dots, int sizedata, int current_page, final ViewPager pager) {

        ImageView dots[] = new ImageView[sizedata];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());

            // 25 by 25 raw pixels with 10 px margins on every side, not scaled by density.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25,25));
            param.setMargins(10,10,10,10);

            dots[i].setLayoutParams(param);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            final int finalI = i; // Buat variabel final
            // A tapped dot moves the pager to its page and redraws the row with that dot filled.
            dots[i].setOnClickListener(view1 -> {
                pager.setCurrentItem(finalI);
                addBottomDots(layout_dots, sizedata, finalI, pager);
            });
            layout_dots.addView(dots[i]);
        }

        // Guards against an empty list, where there is no dot to fill.
        if (dots.length > 0) {
            dots[current_page].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Shows or hides each registered tile. The level is wrapped in pipes, so level C1 is searched
     * for as "|C1|" in the tile's block list. A null level becomes "|null|". Every tile gets an
     * explicit GONE or VISIBLE, so calling this again with a new level fully replaces the earlier
     * result.
     */
    private void applyMenuVisibility(String leveluser){
        if(!this.menuApp.isEmpty()){
            for(int i=0;i<this.menuApp.size();i++){
                MenuMap menuspesifik = this.menuApp.get(i);
                if (UserFunctions.containsIgnoreCase(menuspesifik.getBlokLevel(), "|" + leveluser + "|")) {
                    menuspesifik.getMenuLayout().setVisibility(View.GONE);
                } else {
                    menuspesifik.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
