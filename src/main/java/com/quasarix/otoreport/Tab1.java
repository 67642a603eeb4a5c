/*
 * Builds a home-tab screen that shows the member's balance, commission and points, a grid of menu
 * entries shown or hidden by member level, and several banner areas filled from bundled images or
 * from a server fetch. onCreate reads the arguments, and onCreateView inflates the binding, sets
 * the padding and makes a first visibility pass. onViewCreated wires the banners, routes menu
 * clicks into ProsesMenu and observes AgenViewModel and BannerViewModel. Every timed slide runs as
 * a runnable on one main-thread handler and moves only while apprunning is true, and onDestroyView
 * clears that handler, which ends the loops.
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

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.databinding.FragmentTab1Binding;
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
 * The fields below are shared between the lifecycle callbacks, the LiveData observers and the
 * runnables posted on handler. The views stored in them are replaced on each onViewCreated.
 */
public class Tab1 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the int position. The member id and level travel under the literal keys
     * "idmem" and "level", which newInstance and onCreate must spell the same way.
     */
    private static final String ARG_POSITION = "home";
    /**
     * Each MenuMap pairs a menu id, its blocked-level string and its layout. applyMenuVisibility
     * walks this list to hide or show the layouts for a given level.
     */
    private ArrayList<MenuMap> menuApp;
    private FragmentTab1Binding bindingTab;
    private int position;
    /**
     * Gate checked by every slide runnable on each tick. It is true after onViewCreated and
     * onResume, false after onPause, onStop and onDestroy, and false while BannerViewModel's
     * auto-scroll value is false.
     */
    private boolean apprunning = false;
    private boolean sudahoncreate = false;
    /**
     * handler carries all repeating slide loops and the one-off scroll nudges. handler2 exists
     * only during a pause window opened by a false auto-scroll value, and is dropped when that
     * window ends.
     */
    private Handler handler, handler2;
    private TextView infonama, infosaldo, infokomisi, infopoin, infokodeagen, flashnews1;
    private LinearLayout viewsaldobiasa;
    /**
     * Starts as a fresh UserApp and is replaced only by observer updates that carry a member id.
     * onResume checks that id before writing any balance text.
     */
    private UserApp userApp = new UserApp();
    private AgenViewModel agenViewModel;
    private BannerViewModel bannerViewModel;
    private int widthscreen, heightscreen, widthbanner, heightbanner;
    private boolean hidesaldo = true;
    private WrappedDrawable wrappedDrawable_visible, wrappedDrawable_visible_off,
            wrappedDrawable_visible_ewallet, wrappedDrawable_visible_off_ewallet;
    private String userIdMember = "", fiturhidesaldo, userNama = "", userSaldo = "", userKomisi = "", userPoin = "",
            userLevel = "", idMember = "", kodelevel;
    /**
     * Scratch reference for building banner entries. Each entry gets a new HashMap before its
     * puts, so every list holds its own map instances even though this field is reused.
     */
    private HashMap<String, String> map ;
    /**
     * Created in onViewCreated. Menu clicks and banner actions both reach it through goProsesMenu
     * with a menu id string.
     */
    private ProsesMenu prosesmenu;

    /**
     * Packs the position, member id and level into the arguments Bundle. That way they are
     * restored by the framework when the fragment is recreated, instead of living only in
     * constructor state.
     */
    public static Tab1 newInstance(int position, String idMember, String level) {

        Tab1 f = new Tab1();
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
        // The position falls back to 0 when there are no arguments.
        position = getArguments() != null ? getArguments().getInt(ARG_POSITION) : 0;
        idMember = getArguments().getString("idmem");
        kodelevel = getArguments().getString("level");

        // Banner height is half the width used. On a 1080 px screen a high-performing device gets
        // 540 px; otherwise the width is first halved to 540, giving a height of 270.
        widthscreen = UserFunctions.getScreenWidth(requireActivity());
        if (isHighPerformingDevice()) {   // okay treat it as high performing device
            heightbanner = (int) (widthscreen / 2);
        } else {
            widthscreen = widthscreen/2;
            heightbanner = (int) (widthscreen / 2);
        }

        // Scoped to the activity, so this fragment sees the same AgenViewModel instance as the
        // host activity and any other fragment that asks through the same activity.
        agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        bindingTab = FragmentTab1Binding.inflate(inflater, container, false);
        int orientation = getResources().getConfiguration().orientation;
        // In landscape, a quarter of the screen width pads each side. On a 2400 px wide screen
        // that is 600 px per side, leaving half the width for content.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int lebar = UserFunctions.getScreenWidth(requireActivity());
            // The literal is on the left, so a null setting simply reads as not enabled. dp110
            // leaves space for the floating bar; otherwise the padding is 30 dp.
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding((lebar / 4), 0, (lebar / 4), getResources().getDimensionPixelSize(R.dimen.dp110));   //sisakan untuk bottom bar
            } else {
                // 30 dp is converted by hand with rounding. At density 2.75 that is 82.5 plus 0.5,
                // truncated to 83 px.
                bindingTab.linearview.setPadding((lebar / 4), 0, (lebar / 4), (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));  //dp
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));   //sisakan untuk bottom bar
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));  //dp
            }
        }

        // Each menu layout is checked against its own blocked-level string, with the level wrapped
        // in pipes so it compares as one delimited code. These strings are repeated in the MenuMap
        // registrations in onViewCreated and must stay identical, because applyMenuVisibility
        // later overwrites this result with the MenuMap copy.
        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu298680.setVisibility(View.GONE);
        } else {
            bindingTab.menu298680.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu481645.setVisibility(View.GONE);
        } else {
            bindingTab.menu481645.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu299109.setVisibility(View.GONE);
        } else {
            bindingTab.menu299109.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu307132.setVisibility(View.GONE);
        } else {
            bindingTab.menu307132.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu396916.setVisibility(View.GONE);
        } else {
            bindingTab.menu396916.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu307127.setVisibility(View.GONE);
        } else {
            bindingTab.menu307127.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu307130.setVisibility(View.GONE);
        } else {
            bindingTab.menu307130.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu307128.setVisibility(View.GONE);
        } else {
            bindingTab.menu307128.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu307129.setVisibility(View.GONE);
        } else {
            bindingTab.menu307129.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu307131.setVisibility(View.GONE);
        } else {
            bindingTab.menu307131.setVisibility(View.VISIBLE);
        }

        // From here the blocked-level string is "|NEW|". A level of NEW becomes "|NEW|" after
        // wrapping, and containsIgnoreCase is asked whether it appears in that list; a match hides
        // the layout.
        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu540870.setVisibility(View.GONE);
        } else {
            bindingTab.menu540870.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu523995.setVisibility(View.GONE);
        } else {
            bindingTab.menu523995.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu523996.setVisibility(View.GONE);
        } else {
            bindingTab.menu523996.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu523997.setVisibility(View.GONE);
        } else {
            bindingTab.menu523997.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu523998.setVisibility(View.GONE);
        } else {
            bindingTab.menu523998.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu523999.setVisibility(View.GONE);
        } else {
            bindingTab.menu523999.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu524000.setVisibility(View.GONE);
        } else {
            bindingTab.menu524000.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu524001.setVisibility(View.GONE);
        } else {
            bindingTab.menu524001.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu540691.setVisibility(View.GONE);
        } else {
            bindingTab.menu540691.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu540871.setVisibility(View.GONE);
        } else {
            bindingTab.menu540871.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu524025.setVisibility(View.GONE);
        } else {
            bindingTab.menu524025.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu524026.setVisibility(View.GONE);
        } else {
            bindingTab.menu524026.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu524027.setVisibility(View.GONE);
        } else {
            bindingTab.menu524027.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
            bindingTab.menu524004.setVisibility(View.GONE);
        } else {
            bindingTab.menu524004.setVisibility(View.VISIBLE);
        }

        // The remaining menus use the same blocked-level string as the first group. Their MenuMap
        // registrations below carry the same value.
        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540854.setVisibility(View.GONE);
        } else {
            bindingTab.menu540854.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539430.setVisibility(View.GONE);
        } else {
            bindingTab.menu539430.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539431.setVisibility(View.GONE);
        } else {
            bindingTab.menu539431.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539432.setVisibility(View.GONE);
        } else {
            bindingTab.menu539432.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539433.setVisibility(View.GONE);
        } else {
            bindingTab.menu539433.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539434.setVisibility(View.GONE);
        } else {
            bindingTab.menu539434.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539435.setVisibility(View.GONE);
        } else {
            bindingTab.menu539435.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539436.setVisibility(View.GONE);
        } else {
            bindingTab.menu539436.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539437.setVisibility(View.GONE);
        } else {
            bindingTab.menu539437.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540849.setVisibility(View.GONE);
        } else {
            bindingTab.menu540849.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539442.setVisibility(View.GONE);
        } else {
            bindingTab.menu539442.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu539443.setVisibility(View.GONE);
        } else {
            bindingTab.menu539443.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540217.setVisibility(View.GONE);
        } else {
            bindingTab.menu540217.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540817.setVisibility(View.GONE);
        } else {
            bindingTab.menu540817.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540850.setVisibility(View.GONE);
        } else {
            bindingTab.menu540850.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540238.setVisibility(View.GONE);
        } else {
            bindingTab.menu540238.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540317.setVisibility(View.GONE);
        } else {
            bindingTab.menu540317.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540318.setVisibility(View.GONE);
        } else {
            bindingTab.menu540318.setVisibility(View.VISIBLE);
        }

        if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
            bindingTab.menu540820.setVisibility(View.GONE);
        } else {
            bindingTab.menu540820.setVisibility(View.VISIBLE);
        }
        // The caller gets the binding root; bindingTab keeps the child references that
        // onViewCreated and later callbacks use.
        return bindingTab.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before any banner runnable is posted, so the first scheduled tick already moves a
        // slide.
        apprunning = true;

        // Activity-scoped and passed to every banner adapter below. The two observers at the end
        // of this method react to values posted on it.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        // Bound to the main looper, so every posted runnable touches views on the UI thread.
        // onDestroyView and onDestroy clear it to stop the loops.
        handler = new Handler(Looper.getMainLooper());
        prosesmenu = new ProsesMenu(requireActivity(), userApp);

        menuApp = new ArrayList<MenuMap>();

        // Two copies of each icon are loaded so that two tints can coexist. mutate gives each
        // drawable its own state, so tinting one does not recolour other users of the same
        // resource.
        Drawable icon_visible = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable icon_visible_off = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable icon_visible_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable icon_visible_off_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        // A pair is built only when both of its resources load. Otherwise that pair's fields stay
        // null, and a TextView given null compound drawables shows no icon.
        if (icon_visible != null && icon_visible_off != null) {
            // textsaldo tints the pair that the balance observer and onResume put on infosaldo.
            // The saldoewallet pair below is built the same way with its own colour.
            DrawableCompat.setTint(
                    icon_visible.mutate(),
                    getResources().getColor(R.color.textsaldo)
            );
            DrawableCompat.setTint(
                    icon_visible_off.mutate(),
                    getResources().getColor(R.color.textsaldo)
            );
            wrappedDrawable_visible = new WrappedDrawable(icon_visible);
            wrappedDrawable_visible_off = new WrappedDrawable(icon_visible_off);
            wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (icon_visible_ewallet != null && icon_visible_off_ewallet != null) {
            DrawableCompat.setTint(
                    icon_visible_ewallet.mutate(),
                    getResources().getColor(R.color.saldoewallet)
            );
            DrawableCompat.setTint(
                    icon_visible_off_ewallet.mutate(),
                    getResources().getColor(R.color.saldoewallet)
            );
            wrappedDrawable_visible_ewallet = new WrappedDrawable(icon_visible_ewallet);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(icon_visible_off_ewallet);
            wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        // Activity-scoped. Its toggleHideSaldo is what the balance click calls.
        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        applyMenuVisibility(kodelevel);
        infosaldo = bindingTab.infosaldo;
        viewsaldobiasa = bindingTab.viewsaldobiasa;
        infokomisi = bindingTab.infokomisi;
        infopoin = bindingTab.infopoin;

        // LiveData delivers only once the view lifecycle is started, which is after the menu
        // entries below are registered, so the applyMenuVisibility call inside sees the full
        // menuApp list. Updates whose member id is null or empty are ignored entirely.
        agenViewModel.getUserApp1().observe(getViewLifecycleOwner(), item -> {
            if(!(item.getIdmem() == null || item.getIdmem().isEmpty()) ) {
                userApp = item;
                // The level from the update replaces the one taken from the arguments. The later
                // visibility passes use it.
                kodelevel = userApp.getLevel();

                // Banner containers are found by id on each update, and each uses the same
                // pipe-wrapped level check as the menus.
                if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner530750).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner530750).setVisibility(View.VISIBLE);
                }

                if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner540645).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner540645).setVisibility(View.VISIBLE);
                }

                if (UserFunctions.containsIgnoreCase("|NEW|", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner540656).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner540656).setVisibility(View.VISIBLE);
                }

                if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner540567).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner540567).setVisibility(View.VISIBLE);
                }

                if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner540323).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner540323).setVisibility(View.VISIBLE);
                }

                if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner540324).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner540324).setVisibility(View.VISIBLE);
                }

                if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner540461).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner540461).setVisibility(View.VISIBLE);
                }

                if (UserFunctions.containsIgnoreCase("", "|" + kodelevel + "|")) {
                    view.findViewById(R.id.banner540877).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.banner540877).setVisibility(View.VISIBLE);
                }

                // With the hide feature on, a value of exactly "******" gets the visible_off icon
                // and any other value gets the visible icon, each with 20 px padding. With the
                // feature off, every compound drawable is removed.
                infosaldo.setText(item.getSaldo());
                if(item.getFiturHideSaldo()) {
                    if (item.getSaldo().equals("******")) {
                        infosaldo.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable_visible_off, null, null, null);
                        infosaldo.setCompoundDrawablePadding(20);
                    } else {
                        infosaldo.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable_visible, null, null, null);
                        infosaldo.setCompoundDrawablePadding(20);
                    }
                } else {
                    infosaldo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // The listener is replaced on every update so that it captures the newest item.
                // The text and icon it sets come from that captured item, not from the state after
                // toggleHideSaldo runs.
                infosaldo.setOnClickListener(v -> {
                    infosaldo.setText(item.getSaldo());
                    if(item.getFiturHideSaldo()) {
                        userViewModel.toggleHideSaldo();
                        // Unlike the observer path above, this path changes the icon only when
                        // both textsaldo drawables exist.
                        if (wrappedDrawable_visible != null && wrappedDrawable_visible_off != null) {
                            if (item.getSaldo().equals("******")) {
                                infosaldo.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable_visible_off, null, null, null);
                                infosaldo.setCompoundDrawablePadding(20);
                            } else {
                                infosaldo.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable_visible, null, null, null);
                                infosaldo.setCompoundDrawablePadding(20);
                            }
                        }
                    } else {
                        infosaldo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                });
                infokomisi.setText(item.getKomisi());
                infopoin.setText(item.getPoin());

                // Second pass with the level from the update. menuApp is filled by now, so every
                // registered menu layout is set.
                applyMenuVisibility(kodelevel);
            }
        });

        // Pastikan idMember tidak null atau kosong sebelum melanjutkan
        if (idMember != null && !idMember.isEmpty()) {

            // The fetched snap banner: the group code, layout mode "2", no autoplay, 15000 ms and
            // height 115 pass straight to NetAsyncGetImageSnapBanner. Because autoplay is false,
            // only its one-off scroll nudge runs.
            RecyclerView recyclerBanner530750 = bindingTab.recyclerBanner530750;
            if (recyclerBanner530750 != null) {
                NetAsyncGetImageSnapBanner("32", recyclerBanner530750, "2", false, 15000  ,115);
            }

            // A single bundled image. AutoRefresh still loops every 5000 ms; with one page the
            // next index 1 is not below the count of 1, so it sets page 0 again on each tick.
            ViewPager carouselView540645 = bindingTab.carouselView540645;
            ArrayList<HashMap<String, String>> BannerImagesList540645 = new ArrayList<HashMap<String, String>>();

            map = new HashMap<>();
            // gambar holds a mipmap resource id written as a decimal string. jenis and link go to
            // the adapter unchanged, and the adapter works out what to do from them.
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792871648));
            map.put("jenis", "4");
            map.put("link", "443991");

            BannerImagesList540645.add(map);

            AdapterImageSlider adapterImageSlider540645 = new AdapterImageSlider(requireActivity(), BannerImagesList540645, 50, bannerViewModel);
            carouselView540645.setAdapter(adapterImageSlider540645);

            carouselView540645.setCurrentItem(0);
            AutoRefresh(5000, carouselView540645, adapterImageSlider540645);

            // Nine bundled entries, shown in the RecyclerView banner further down rather than in a
            // ViewPager.
            ArrayList<HashMap<String, String>> BannerImagesList540656 = new ArrayList<HashMap<String, String>>();

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772618));
            map.put("jenis", "4");
            map.put("link", "481923");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772605));
            map.put("jenis", "4");
            map.put("link", "477334");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772590));
            map.put("jenis", "4");
            map.put("link", "420794");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772565));
            map.put("jenis", "4");
            map.put("link", "477335");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772551));
            map.put("jenis", "4");
            map.put("link", "477346");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772532));
            map.put("jenis", "4");
            map.put("link", "481765");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792777291));
            map.put("jenis", "4");
            map.put("link", "540674");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772480));
            map.put("jenis", "4");
            map.put("link", "313403");

            BannerImagesList540656.add(map);

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792772462));
            map.put("jenis", "4");
            map.put("link", "422313");

            BannerImagesList540656.add(map);

            RecyclerView recyclerBanner540656 = bindingTab.recyclerBanner540656;
            if (recyclerBanner540656 != null) {
                LinearLayoutManager layoutmanager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                AdapterSnapBanner adapterSnapBanner = new AdapterSnapBanner(requireActivity(), BannerImagesList540656, R.layout.item_snap_banner, 65, bannerViewModel, false);
                recyclerBanner540656.setLayoutManager(layoutmanager);
                recyclerBanner540656.setAdapter(adapterSnapBanner);
                // Any existing fling listener is cleared first, because
                // SnapHelper.attachToRecyclerView throws IllegalStateException when the
                // RecyclerView already has one.
                recyclerBanner540656.setOnFlingListener(null);
                PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
                snapHelper.attachToRecyclerView(recyclerBanner540656);

                // One-off nudge after 500 ms, with no repeat. With 9 items and item 3 last fully
                // visible it scrolls to 4; with item 8 last it scrolls back to 0. If nothing is
                // fully visible, the position is -1, which is below 8, so it scrolls to 0.
                handler.postDelayed(() -> {
                    if (apprunning) {
                        if (layoutmanager.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                            layoutmanager.smoothScrollToPosition(recyclerBanner540656, new RecyclerView.State(), layoutmanager.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (layoutmanager.findLastCompletelyVisibleItemPosition() == (adapterSnapBanner.getItemCount() - 1)) {
                            layoutmanager.smoothScrollToPosition(recyclerBanner540656, new RecyclerView.State(), 0);
                        }
                    }
                }, 500);
            }

            // This carousel and the others below follow the same single-entry pattern with
            // different heights. Each starts its own 5000 ms AutoRefresh loop.
            ViewPager carouselView540567 = bindingTab.carouselView540567;
            ArrayList<HashMap<String, String>> BannerImagesList540567 = new ArrayList<HashMap<String, String>>();

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1792944053));
            map.put("jenis", "1");
            map.put("link", "");

            BannerImagesList540567.add(map);

            AdapterImageSlider adapterImageSlider540567 = new AdapterImageSlider(requireActivity(), BannerImagesList540567, 30, bannerViewModel);
            carouselView540567.setAdapter(adapterImageSlider540567);

            carouselView540567.setCurrentItem(0);
            AutoRefresh(5000, carouselView540567, adapterImageSlider540567);

            ViewPager carouselView540323 = bindingTab.carouselView540323;
            ArrayList<HashMap<String, String>> BannerImagesList540323 = new ArrayList<HashMap<String, String>>();

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1793087355));
            map.put("jenis", "4");
            map.put("link", "313403");

            BannerImagesList540323.add(map);

            AdapterImageSlider adapterImageSlider540323 = new AdapterImageSlider(requireActivity(), BannerImagesList540323, 115, bannerViewModel);
            carouselView540323.setAdapter(adapterImageSlider540323);

            carouselView540323.setCurrentItem(0);
            AutoRefresh(5000, carouselView540323, adapterImageSlider540323);

            ViewPager carouselView540324 = bindingTab.carouselView540324;
            ArrayList<HashMap<String, String>> BannerImagesList540324 = new ArrayList<HashMap<String, String>>();

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1793087372));
            map.put("jenis", "4");
            map.put("link", "422313");

            BannerImagesList540324.add(map);

            AdapterImageSlider adapterImageSlider540324 = new AdapterImageSlider(requireActivity(), BannerImagesList540324, 115, bannerViewModel);
            carouselView540324.setAdapter(adapterImageSlider540324);

            carouselView540324.setCurrentItem(0);
            AutoRefresh(5000, carouselView540324, adapterImageSlider540324);

            ViewPager carouselView540461 = bindingTab.carouselView540461;
            ArrayList<HashMap<String, String>> BannerImagesList540461 = new ArrayList<HashMap<String, String>>();

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1793108606));
            map.put("jenis", "1");
            map.put("link", "");

            BannerImagesList540461.add(map);

            AdapterImageSlider adapterImageSlider540461 = new AdapterImageSlider(requireActivity(), BannerImagesList540461, 50, bannerViewModel);
            carouselView540461.setAdapter(adapterImageSlider540461);

            carouselView540461.setCurrentItem(0);
            AutoRefresh(5000, carouselView540461, adapterImageSlider540461);

            ViewPager carouselView540877 = bindingTab.carouselView540877;
            ArrayList<HashMap<String, String>> BannerImagesList540877 = new ArrayList<HashMap<String, String>>();

            map = new HashMap<>();
            map.put("gambar", String.valueOf(R.mipmap.centralsukaraja1793103751));
            map.put("jenis", "1");
            map.put("link", "");

            BannerImagesList540877.add(map);

            AdapterImageSlider adapterImageSlider540877 = new AdapterImageSlider(requireActivity(), BannerImagesList540877, 50, bannerViewModel);
            carouselView540877.setAdapter(adapterImageSlider540877);

            carouselView540877.setCurrentItem(0);
            AutoRefresh(5000, carouselView540877, adapterImageSlider540877);
        }

        // These three buttons open their activities directly. They are not in menuApp, so the
        // level rules never hide them.
        bindingTab.menutukarkomisi.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), TukarKomisiActivity.class);
            startActivity(intent);
        });
        bindingTab.menutambahsaldo.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), TiketDepositActivity.class);
            startActivity(intent);
        });
        bindingTab.menutukarpoin.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), TukarPoinSaldoActivity.class);
            startActivity(intent);
        });

        // Icon loads are posted on the icon views. The 0 ms and 30 ms delays put the two decodes
        // on separate main-thread turns instead of doing them inside onViewCreated.
        bindingTab.icon298680.postDelayed(() -> {
            Drawable icon_menu_298680 = ResourcesCompat.getDrawable(requireActivity().getResources(), R.mipmap.centralsukarajaiconmainmenu1792737787, requireActivity().getTheme());
            Glide.with(requireActivity())
                    .load(icon_menu_298680)
                    .into(bindingTab.icon298680);
        }, 0);

        // Each menu routes its id to goProsesMenu and registers a MenuMap with the same
        // blocked-level string used in onCreateView. A new menu needs both lines and a matching
        // check there.
        bindingTab.menu298680.setOnClickListener(v -> prosesmenu.goProsesMenu("298680"));
        menuApp.add(new MenuMap("298680", "", bindingTab.menu298680));

        bindingTab.icon481645.postDelayed(() -> {
            Drawable icon_menu_481645 = ResourcesCompat.getDrawable(requireActivity().getResources(), R.mipmap.centralsukarajaiconmainmenu1792737810, requireActivity().getTheme());
            Glide.with(requireActivity())
                    .load(icon_menu_481645)
                    .into(bindingTab.icon481645);
        }, 30);

        bindingTab.menu481645.setOnClickListener(v -> prosesmenu.goProsesMenu("481645"));
        menuApp.add(new MenuMap("481645", "", bindingTab.menu481645));

        bindingTab.menu299109.setOnClickListener(v -> prosesmenu.goProsesMenu("299109"));
        menuApp.add(new MenuMap("299109", "", bindingTab.menu299109));

        bindingTab.menu307132.setOnClickListener(v -> prosesmenu.goProsesMenu("307132"));
        menuApp.add(new MenuMap("307132", "", bindingTab.menu307132));

        bindingTab.menu396916.setOnClickListener(v -> prosesmenu.goProsesMenu("396916"));
        menuApp.add(new MenuMap("396916", "", bindingTab.menu396916));

        bindingTab.menu307127.setOnClickListener(v -> prosesmenu.goProsesMenu("307127"));
        menuApp.add(new MenuMap("307127", "", bindingTab.menu307127));

        bindingTab.menu307130.setOnClickListener(v -> prosesmenu.goProsesMenu("307130"));
        menuApp.add(new MenuMap("307130", "", bindingTab.menu307130));

        bindingTab.menu307128.setOnClickListener(v -> prosesmenu.goProsesMenu("307128"));
        menuApp.add(new MenuMap("307128", "", bindingTab.menu307128));

        bindingTab.menu307129.setOnClickListener(v -> prosesmenu.goProsesMenu("307129"));
        menuApp.add(new MenuMap("307129", "", bindingTab.menu307129));

        bindingTab.menu307131.setOnClickListener(v -> prosesmenu.goProsesMenu("307131"));
        menuApp.add(new MenuMap("307131", "", bindingTab.menu307131));

        // From here the MenuMap entries carry "|NEW|", matching the middle group of checks in
        // onCreateView.
        bindingTab.menu540870.setOnClickListener(v -> prosesmenu.goProsesMenu("540870"));
        menuApp.add(new MenuMap("540870", "|NEW|", bindingTab.menu540870));

        bindingTab.menu523995.setOnClickListener(v -> prosesmenu.goProsesMenu("523995"));
        menuApp.add(new MenuMap("523995", "|NEW|", bindingTab.menu523995));

        bindingTab.menu523996.setOnClickListener(v -> prosesmenu.goProsesMenu("523996"));
        menuApp.add(new MenuMap("523996", "|NEW|", bindingTab.menu523996));

        bindingTab.menu523997.setOnClickListener(v -> prosesmenu.goProsesMenu("523997"));
        menuApp.add(new MenuMap("523997", "|NEW|", bindingTab.menu523997));

        bindingTab.menu523998.setOnClickListener(v -> prosesmenu.goProsesMenu("523998"));
        menuApp.add(new MenuMap("523998", "|NEW|", bindingTab.menu523998));

        bindingTab.menu523999.setOnClickListener(v -> prosesmenu.goProsesMenu("523999"));
        menuApp.add(new MenuMap("523999", "|NEW|", bindingTab.menu523999));

        bindingTab.menu524000.setOnClickListener(v -> prosesmenu.goProsesMenu("524000"));
        menuApp.add(new MenuMap("524000", "|NEW|", bindingTab.menu524000));

        bindingTab.menu524001.setOnClickListener(v -> prosesmenu.goProsesMenu("524001"));
        menuApp.add(new MenuMap("524001", "|NEW|", bindingTab.menu524001));

        bindingTab.menu540691.setOnClickListener(v -> prosesmenu.goProsesMenu("540691"));
        menuApp.add(new MenuMap("540691", "|NEW|", bindingTab.menu540691));

        bindingTab.menu540871.setOnClickListener(v -> prosesmenu.goProsesMenu("540871"));
        menuApp.add(new MenuMap("540871", "|NEW|", bindingTab.menu540871));

        bindingTab.menu524025.setOnClickListener(v -> prosesmenu.goProsesMenu("524025"));
        menuApp.add(new MenuMap("524025", "|NEW|", bindingTab.menu524025));

        bindingTab.menu524026.setOnClickListener(v -> prosesmenu.goProsesMenu("524026"));
        menuApp.add(new MenuMap("524026", "|NEW|", bindingTab.menu524026));

        bindingTab.menu524027.setOnClickListener(v -> prosesmenu.goProsesMenu("524027"));
        menuApp.add(new MenuMap("524027", "|NEW|", bindingTab.menu524027));

        bindingTab.menu524004.setOnClickListener(v -> prosesmenu.goProsesMenu("524004"));
        menuApp.add(new MenuMap("524004", "|NEW|", bindingTab.menu524004));

        // These entries go back to the blocked-level string of the first group, matching the last
        // block of checks in onCreateView.
        bindingTab.menu540854.setOnClickListener(v -> prosesmenu.goProsesMenu("540854"));
        menuApp.add(new MenuMap("540854", "", bindingTab.menu540854));

        bindingTab.menu539430.setOnClickListener(v -> prosesmenu.goProsesMenu("539430"));
        menuApp.add(new MenuMap("539430", "", bindingTab.menu539430));

        bindingTab.menu539431.setOnClickListener(v -> prosesmenu.goProsesMenu("539431"));
        menuApp.add(new MenuMap("539431", "", bindingTab.menu539431));

        bindingTab.menu539432.setOnClickListener(v -> prosesmenu.goProsesMenu("539432"));
        menuApp.add(new MenuMap("539432", "", bindingTab.menu539432));

        bindingTab.menu539433.setOnClickListener(v -> prosesmenu.goProsesMenu("539433"));
        menuApp.add(new MenuMap("539433", "", bindingTab.menu539433));

        bindingTab.menu539434.setOnClickListener(v -> prosesmenu.goProsesMenu("539434"));
        menuApp.add(new MenuMap("539434", "", bindingTab.menu539434));

        bindingTab.menu539435.setOnClickListener(v -> prosesmenu.goProsesMenu("539435"));
        menuApp.add(new MenuMap("539435", "", bindingTab.menu539435));

        bindingTab.menu539436.setOnClickListener(v -> prosesmenu.goProsesMenu("539436"));
        menuApp.add(new MenuMap("539436", "", bindingTab.menu539436));

        bindingTab.menu539437.setOnClickListener(v -> prosesmenu.goProsesMenu("539437"));
        menuApp.add(new MenuMap("539437", "", bindingTab.menu539437));

        bindingTab.menu540849.setOnClickListener(v -> prosesmenu.goProsesMenu("540849"));
        menuApp.add(new MenuMap("540849", "", bindingTab.menu540849));

        bindingTab.menu539442.setOnClickListener(v -> prosesmenu.goProsesMenu("539442"));
        menuApp.add(new MenuMap("539442", "", bindingTab.menu539442));

        bindingTab.menu539443.setOnClickListener(v -> prosesmenu.goProsesMenu("539443"));
        menuApp.add(new MenuMap("539443", "", bindingTab.menu539443));

        bindingTab.menu540217.setOnClickListener(v -> prosesmenu.goProsesMenu("540217"));
        menuApp.add(new MenuMap("540217", "", bindingTab.menu540217));

        bindingTab.menu540817.setOnClickListener(v -> prosesmenu.goProsesMenu("540817"));
        menuApp.add(new MenuMap("540817", "", bindingTab.menu540817));

        bindingTab.menu540850.setOnClickListener(v -> prosesmenu.goProsesMenu("540850"));
        menuApp.add(new MenuMap("540850", "", bindingTab.menu540850));

        bindingTab.menu540238.setOnClickListener(v -> prosesmenu.goProsesMenu("540238"));
        menuApp.add(new MenuMap("540238", "", bindingTab.menu540238));

        bindingTab.menu540317.setOnClickListener(v -> prosesmenu.goProsesMenu("540317"));
        menuApp.add(new MenuMap("540317", "", bindingTab.menu540317));

        bindingTab.menu540318.setOnClickListener(v -> prosesmenu.goProsesMenu("540318"));
        menuApp.add(new MenuMap("540318", "", bindingTab.menu540318));

        bindingTab.menu540820.setOnClickListener(v -> prosesmenu.goProsesMenu("540820"));
        menuApp.add(new MenuMap("540820", "", bindingTab.menu540820));

        // A non-empty value is handled once. It is reset before dispatch, so LiveData redelivering
        // its last value, for example to a recreated view, does not run the same menu again. The
        // reset triggers this observer once more, and the empty-value check ignores it.
        bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), item -> {
            if (item != null && !item.isEmpty()) {
                bannerViewModel.setActBanner("");
                prosesmenu.goProsesMenu(item);
            }
        });

        // A false value pauses every slide and schedules one 3000 ms runnable on handler2 that
        // posts true. Later false values in that window see handler2 already set and do not push
        // the end back: false at 0 s and again at 1 s still resumes at 3 s. A true value cancels
        // any pending resume and re-enables slides.
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), item -> {
            if (item) {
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

    @Override
    public void onClick(View view) {
    }


    /**
     * This repeats the padding rules from onCreateView and must stay in step with them. It reads
     * the display density the same way.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the host activity handles the configuration change itself; when the
        // activity is recreated, onCreateView applies the padding for the new orientation instead.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is read again here, so the quarter-width side padding follows the
            // post-rotation screen width.
            int lebar = UserFunctions.getScreenWidth(requireActivity());
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding((lebar / 4), 0, (lebar / 4), getResources().getDimensionPixelSize(R.dimen.dp110));   //sisakan untuk bottom bar
            } else {
                bindingTab.linearview.setPadding((lebar / 4), 0, (lebar / 4), (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));  //dp
            }
        } else {
            if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
                bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));   //sisakan untuk bottom bar
            } else {
                bindingTab.linearview.setPadding(0, 0, 0, (int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));  //dp
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the loops, which kept rescheduling while paused, so slides move again on
        // their next tick.
        apprunning = true;

        // Restores the balance views from the last update the observer accepted. Before any
        // accepted update the member id is empty, so nothing is written.
        if(!(userApp.getIdmem() == null || userApp.getIdmem().isEmpty()) ) {
            infosaldo.setText(userApp.getSaldo());
            if(userApp.getFiturHideSaldo()) {
                if (userApp.getSaldo().equals("******")) {
                    // This uses the textsaldo pair, the same one the observer uses.
                    infosaldo.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable_visible_off, null, null, null);
                    infosaldo.setCompoundDrawablePadding(20);
                } else {
                    infosaldo.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable_visible, null, null, null);
                    infosaldo.setCompoundDrawablePadding(20);
                }
            } else {
                infosaldo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            infokomisi.setText(userApp.getKomisi());
            infopoin.setText(userApp.getPoin());
        }
    }

    /**
     * Loop for downloaded RecyclerView banners, started by NetAsyncGetImageSnapBanner only when
     * autoplay is true. Each tick advances past the last fully visible item or wraps to 0, the
     * same rule as the one-off nudges, and then reposts itself after banner_sec_slide ms.
     */
    private void AutoRefresh(int banner_sec_slide, AdapterSnapBannerDownload adapterSnapBanner, RecyclerView recyclerStart) {
        handler.postDelayed(() -> {
            if (apprunning) {
                if (recyclerStart != null) {
                    // The cast relies on every layout manager set on these RecyclerViews being a
                    // LinearLayoutManager; CenterZoomLayoutManager is assigned to such a variable
                    // in NetAsyncGetImageSnapBanner. A null manager just skips that tick.
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerStart.getLayoutManager();
                    if (llm != null) {
                        if (llm.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                            llm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), llm.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (llm.findLastCompletelyVisibleItemPosition() == (adapterSnapBanner.getItemCount() - 1)) {
                            llm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            // Recursive call to continue auto-scrolling
            if (recyclerStart != null) {
                AutoRefresh(banner_sec_slide, adapterSnapBanner, recyclerStart);
            }
        }, banner_sec_slide); // Delay in milliseconds
    }

    /**
     * Same loop as the download overload above, for the bundled-list AdapterSnapBanner. Only the
     * adapter type differs, and it supplies the item count.
     */
    private void AutoRefresh(int banner_sec_slide, AdapterSnapBanner adapterSnapBanner, RecyclerView recyclerStart) {
        handler.postDelayed(() -> {
            if (apprunning) {
                if (recyclerStart != null) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerStart.getLayoutManager();
                    if (llm != null) {
                        if (llm.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
                            llm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), llm.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (llm.findLastCompletelyVisibleItemPosition() == (adapterSnapBanner.getItemCount() - 1)) {
                            llm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);
                        }
                    }
                }
            }
            // Recursive call to continue auto-scrolling
            if (recyclerStart != null) {
                AutoRefresh(banner_sec_slide, adapterSnapBanner, recyclerStart);
            }
        }, banner_sec_slide); // Delay in milliseconds
    }

    /**
     * Each call starts its own self-reposting loop on handler. Calling it twice for the same pager
     * gives two loops and twice the slide rate. apprunning only decides whether a tick moves the
     * page; the loop keeps rescheduling while paused and ends only when onDestroyView or onDestroy
     * clears the handler.
     */
    private void AutoRefresh(int banner_sec_slide, ViewPager carouselView, AdapterImageSlider adapter) {
        // The tick does nothing while paused but always reposts itself.
        handler.postDelayed(() -> {
            if (apprunning) {
                int currentPage = carouselView.getCurrentItem();
                // The page wraps at the adapter count. With 3 pages and page 2 current, next is 3,
                // which is not below 3, so it goes to 0.
                int nextPage = currentPage + 1;
                carouselView.setCurrentItem(nextPage >= adapter.getCount() ? 0 : nextPage);
            }
            // Recursive call to continue auto-scrolling
            AutoRefresh(banner_sec_slide, carouselView, adapter);
        }, banner_sec_slide); // Delay in milliseconds
    }

    /**
     * Same loop for pagers filled from a server fetch. Each successful fetch in
     * NetAsyncGetImageSliderCarousel starts another loop on the same pager.
     */
    private void AutoRefresh(int banner_sec_slide, ViewPager carouselView, AdapterImageSliderDownload adapter) {
        handler.postDelayed(() -> {
            if (apprunning) {
                int currentPage = carouselView.getCurrentItem();
                int nextPage = currentPage + 1;
                carouselView.setCurrentItem(nextPage >= adapter.getCount() ? 0 : nextPage);
            }
            // Recursive call to continue auto-scrolling
            AutoRefresh(banner_sec_slide, carouselView, adapter);
        }, banner_sec_slide); // Delay in milliseconds
    }
    /**
     * Fetches a banner list for the member and fills a ViewPager with optional dots. The response
     * takes one of three paths: banner data, an update dialog, or a logout dialog. The order of
     * the checks decides which path a response takes.
     */
    private void NetAsyncGetImageSliderCarousel(String bannerdownload, ViewPager carouselView, LinearLayout layout_dots,  int lamaslider, int tinggibanner){
        TabRequest.getImageSliderCarousel(this, idMember, bannerdownload, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Called first in both callbacks, before the isAdded check, so it runs even when
                // the fragment is gone.
                Api.resetErrorState();

                // requireActivity throws IllegalStateException once the fragment is detached, so a
                // late response is dropped here instead.
                if(!isAdded()) {
                    return;
                }

                // The callback may arrive off the main thread. Adapter and view work is moved onto
                // the UI thread.
                requireActivity().runOnUiThread(() -> {
                    MCrypt crypt = new MCrypt();
                    try {
                        // org.json isNull is true for a missing key as well as for JSON null.
                        // Banner data is taken only when "0001" is present and "0102" is not; a
                        // response that also carries "0102" falls through to the dialog paths.
                        if (jsonObject != null && !jsonObject.isNull("0001") && jsonObject.isNull("0102")){
                            // The same key is read first as text for the isJSONValid check and
                            // then, below, as an array.
                            String isi0101 = jsonObject.getString("0101");
                            UserFunctions isvalid = new UserFunctions();
                            if (isvalid.isJSONValid(isi0101)) {
                                // A missing "1001" throws JSONException, which is logged by the
                                // catch at the end. A count of 0 or less leaves the pager as it
                                // was.
                                int jumdata = jsonObject.getInt("1001");
                                if(jumdata > 0) {
                                    ArrayList<HashMap<String, String>> BannerImages1 = new ArrayList<HashMap<String, String>>();
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("0101");
                                    if (jsonArray1.length()>0) {
                                        for (int i = 0; i < jsonArray1.length(); i++) {
                                            JSONObject obj = jsonArray1.getJSONObject(i);
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("gambar", obj.getString("gambar"));
                                            map.put("jenis", obj.getString("jenis"));
                                            // The server field linkweb is stored under "link", the
                                            // key that the bundled lists in onViewCreated also
                                            // use, so both adapter kinds read the same map shape.
                                            map.put("link", obj.getString("linkweb"));
                                            BannerImages1.add(map);
                                        }
                                    }
                                    if (carouselView != null) {
                                        AdapterImageSliderDownload adapterImageSlider = new AdapterImageSliderDownload(requireActivity(), BannerImages1, tinggibanner, bannerViewModel);
                                        carouselView.setAdapter(adapterImageSlider);
                                        carouselView.setCurrentItem(0);
                                        if (layout_dots != null) {
                                            // Dots are drawn for page 0 and redrawn on each page
                                            // change. Each fetch adds another page-change listener
                                            // to the same pager.
                                            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0, carouselView);
                                            carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                                @Override
                                                public void onPageSelected(int position) {
                                                    addBottomDots(layout_dots, adapterImageSlider.getCount(), position, carouselView);

                                                }

                                                @Override
                                                public void onPageScrolled(int pos, float arg1, int arg2) {
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int pos) {
                                                }
                                            });
                                        }
                                        // Starts a new slide loop for this pager after the adapter
                                        // is set, so the count read on each tick is the new
                                        // adapter's.
                                        AutoRefresh(lamaslider, carouselView, adapterImageSlider);
                                    }
                                }
                            }
                        }else if (jsonObject != null && !jsonObject.isNull("0101") && !jsonObject.isNull("0102") && !jsonObject.isNull("0103")) {
                            String judul_desc = new String(crypt.decrypt(jsonObject.getString("0101"), ""));
                            String isi_desc = new String(crypt.decrypt(jsonObject.getString("0102"), ""));
                            String txbutton = new String(crypt.decrypt(jsonObject.getString("0103"), ""));

                            UserFunctions.alertDialog1Btn(requireActivity(), judul_desc, isi_desc, txbutton, () -> {
                                // Logika yang akan dijalankan ketika tombol diklik
                                // Misalnya, arahkan pengguna ke halaman update di Play Store
                                String appPackageName = requireActivity().getPackageName(); // Dapatkan package name dari aplikasi Anda
                                // The market: scheme opens the store app for this package. If no
                                // activity handles it, ActivityNotFoundException switches to the
                                // store's web page.
                                try {
                                    Tab1.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    Tab1.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }, true);
                        }else if (jsonObject != null && !jsonObject.isNull("0001") && !jsonObject.isNull("0101") && !jsonObject.isNull("0102")) {
                            // Only the code "04" leads to the logout dialog. Any other code with
                            // these keys shows nothing.
                            if("04".equals(jsonObject.getString("0001"))) {

                                String judul_desc = new String(crypt.decrypt(jsonObject.getString("0101"), ""));
                                String isi_desc = new String(crypt.decrypt(jsonObject.getString("0102"), ""));

                                UserFunctions.alertDialog1Btn(requireActivity(), judul_desc, isi_desc, getString(R.string.ok), () -> {
                                    // OK sends MainActivity a logout extra. MainActivity decides
                                    // what to do with it.
                                    Intent in = new Intent(Tab1.this.requireActivity(), MainActivity.class);
                                    in.putExtra("logout", true);
                                    Tab1.this.startActivity(in);
                                }, true);

                            }
                        }
                    } catch (Exception e) {
                        // Any parse or decrypt failure, including a missing key, is logged, and
                        // the views stay as they were.
                        Log.e("exxx", "Gagal error", e);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                // A failed request shows nothing; the banner area keeps whatever it already had.
                Api.resetErrorState();
            }
        });
    }

    /**
     * This is the RecyclerView counterpart of the carousel fetch. tampilanBanner chooses the layout
     * and layout manager, and autoplay decides whether a repeating loop starts.
     */
    private void NetAsyncGetImageSnapBanner(String bannerdownload, RecyclerView recyclerStart, String tampilanBanner, Boolean autoplay, int lamaslider, int tinggibanner){
        TabRequest.getImageSliderCarousel(this, idMember, bannerdownload, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Api.resetErrorState();
                // The outer catch covers the isAdded check and the posting to the UI thread. The
                // inner one covers parsing and view work inside the runnable.
                try {
                    if(!isAdded()) {
                        return;
                    }

                    requireActivity().runOnUiThread(() -> {
                        MCrypt crypt = new MCrypt();
                        try {
                            // Same response handling as NetAsyncGetImageSliderCarousel, with the
                            // same three paths in the same order.
                            if (jsonObject != null && !jsonObject.isNull("0001") && jsonObject.isNull("0102")){
                                String isi0101 = jsonObject.getString("0101");
                                UserFunctions isvalid = new UserFunctions();
                                if (isvalid.isJSONValid(isi0101)) {
                                    int jumdata = jsonObject.getInt("1001");
                                    if(jumdata > 0) {
                                        ArrayList<HashMap<String, String>> BannerImages1 = new ArrayList<HashMap<String, String>>();
                                        JSONArray jsonArray1 = jsonObject.getJSONArray("0101");
                                        if (jsonArray1.length()>0) {
                                            for (int i = 0; i < jsonArray1.length(); i++) {
                                                JSONObject obj = jsonArray1.getJSONObject(i);
                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("gambar", obj.getString("gambar"));
                                                map.put("jenis", obj.getString("jenis"));
                                                map.put("link", obj.getString("linkweb"));
                                                BannerImages1.add(map);
                                            }
                                        }
                                        AdapterSnapBannerDownload adapterSnapBannerDownload = null;
                                        LinearLayoutManager linearLayoutManager = null;
                                        // Mode "2" uses the item_snap_banner layout with a plain
                                        // horizontal LinearLayoutManager. Any other value uses the
                                        // no-margins layout with CenterZoomLayoutManager, which
                                        // can be held in a LinearLayoutManager variable and so
                                        // survives the casts in AutoRefresh.
                                        if ("2".equals(tampilanBanner)) {
                                            adapterSnapBannerDownload = new AdapterSnapBannerDownload(requireActivity(), BannerImages1, R.layout.item_snap_banner, tinggibanner, bannerViewModel, autoplay);
                                            linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        } else {
                                            adapterSnapBannerDownload = new AdapterSnapBannerDownload(requireActivity(), BannerImages1, R.layout.item_snap_banner_no_margins, tinggibanner, bannerViewModel, autoplay);
                                            linearLayoutManager = new CenterZoomLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        }
                                        if (recyclerStart != null) {
                                            recyclerStart.setLayoutManager(linearLayoutManager);

                                            recyclerStart.setAdapter(adapterSnapBannerDownload);
                                            PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
                                            snapHelper.attachToRecyclerView(recyclerStart);

                                            AdapterSnapBannerDownload finalAdapterSnapBannerDownload = adapterSnapBannerDownload;
                                            // One-off nudge 500 ms after the adapter is set. Same
                                            // rule as in onViewCreated: move to the next item
                                            // after the last fully visible one, or back to 0 from
                                            // the end.
                                            handler.postDelayed(() -> {
                                                if (recyclerStart.getLayoutManager() != null) {
                                                    LinearLayoutManager llm = (LinearLayoutManager) recyclerStart.getLayoutManager();
                                                    if (llm.findLastCompletelyVisibleItemPosition() < (finalAdapterSnapBannerDownload.getItemCount() - 1)) {
                                                        llm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), llm.findLastCompletelyVisibleItemPosition() + 1);
                                                    } else if (llm.findLastCompletelyVisibleItemPosition() == (finalAdapterSnapBannerDownload.getItemCount() - 1)) {
                                                        llm.smoothScrollToPosition(recyclerStart, new RecyclerView.State(), 0);
                                                    }
                                                }
                                            }, 500);

                                            // Only an autoplay fetch gets a repeating loop. The
                                            // banner requested in onViewCreated passes false.
                                            if (autoplay) {
                                                AutoRefresh(lamaslider, adapterSnapBannerDownload, recyclerStart);
                                            }
                                        }
                                    }
                                }
                            }else if (jsonObject != null && !jsonObject.isNull("0101") && !jsonObject.isNull("0102") && !jsonObject.isNull("0103")) {
                                String judul_desc = new String(crypt.decrypt(jsonObject.getString("0101"), ""));
                                String isi_desc = new String(crypt.decrypt(jsonObject.getString("0102"), ""));
                                String txbutton = new String(crypt.decrypt(jsonObject.getString("0103"), ""));

                                UserFunctions.alertDialog1Btn(requireActivity(), judul_desc, isi_desc, txbutton, () -> {
                                    // Logika yang akan dijalankan ketika tombol diklik
                                    // Misalnya, arahkan pengguna ke halaman update di Play Store
                                    String appPackageName = requireActivity().getPackageName(); // Dapatkan package name dari aplikasi Anda
                                    try {
                                        Tab1.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        Tab1.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }, true);
                            }else if (jsonObject != null && !jsonObject.isNull("0001") && !jsonObject.isNull("0101") && !jsonObject.isNull("0102")) {
                                if("04".equals(jsonObject.getString("0001"))) {

                                    String judul_desc = new String(crypt.decrypt(jsonObject.getString("0101"), ""));
                                    String isi_desc = new String(crypt.decrypt(jsonObject.getString("0102"), ""));

                                    UserFunctions.alertDialog1Btn(requireActivity(), judul_desc, isi_desc, getString(R.string.ok), () -> {
                                        Intent in = new Intent(Tab1.this.requireActivity(), MainActivity.class);
                                        in.putExtra("logout", true);
                                        Tab1.this.startActivity(in);
                                    }, true);

                                }
                            }
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }
                    });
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
     * Runs Tab2.DownloadImageTask through TaskRunner and hands the result to setImageBitmap. That
     * result is null when the download failed, which leaves the ImageView with no bitmap.
     */
    private void NetAsyncDownloadImage(ImageView imgroot, String alamatlink){
        TaskRunner taskRunner = new TaskRunner();
        Callable<Bitmap> callable = new Tab2.DownloadImageTask(
                imgroot,
                alamatlink
        );
        taskRunner.executeAsync(callable, (data) -> imgroot.setImageBitmap(data));
    }

    /**
     * Downloads and decodes an image from a URL string on whichever thread calls call().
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
            // try-with-resources closes the stream even when decoding fails. Any exception,
            // including a malformed URL, is logged and the method returns null.
            try (InputStream in = new URL(urls).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
            return bitmap;
        }
    }

    /**
     * High-performing means not flagged as a low-RAM device and a memory class, in megabytes, of
     * at least 128. A 256 MB class on a normal device passes; 96 MB fails.
     */
    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager)
                requireActivity().getSystemService(Context.ACTIVITY_SERVICE);

        return !activityManager.isLowRamDevice()
                && activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loops keep rescheduling while paused, but their ticks stop moving slides until onResume
        // sets the flag again.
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
        // Clearing every pending message on this handler, here and in onDestroyView, is what stops
        // the AutoRefresh loops and the one-off scroll nudges. Each loop reposts itself no matter what
        // apprunning says, so without this the runnables keep firing against views that no longer
        // exist.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every slide loop and pending nudge on handler, so none of them runs against the
        // destroyed views.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (bindingTab != null) {
            bindingTab.getRoot().removeCallbacks(null);
        }
        // bindingTab is null from here until the next onCreateView. Fields such as infosaldo still
        // refer to the old views until onViewCreated assigns them again.
        bindingTab = null; // Clear the binding reference
    }

    /**
     * Rebuilds every dot on each call. With size 4 and current 2 there are four outline dots of 25
     * px square with 10 px margins, and the third is filled. current must be below size; size 0
     * adds no dots and skips the fill.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current, ViewPager viewPager) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            25,
                            25
                    )
            );
            params.setMargins(10, 10, 10, 10);

            dots[i].setLayoutParams(params);

            dots[i].setImageResource(R.drawable.shape_circle_outline);
            int finalI = i;
            // Tapping a dot selects that page and redraws the dots right away, without waiting for
            // the page-change listener.
            dots[i].setOnClickListener(view -> {
                viewPager.setCurrentItem(finalI);
                addBottomDots(layout_dots, size, finalI, viewPager);
            });
            layout_dots.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }


    }

    /**
     * For each registered menu, the level is wrapped in pipes and compared with that menu's
     * blocked-level string; a match hides the layout and no match shows it. An empty menuApp
     * leaves every layout as it was.
     */
    private void applyMenuVisibility(String kodelevel) {
        int i;
        if (!menuApp.isEmpty()) {
            for (i = 0; i < menuApp.size(); i++) {
                MenuMap item = menuApp.get(i);
                if (UserFunctions.containsIgnoreCase(item.getBlokLevel(), "|" + kodelevel + "|")) {
                    item.getMenuLayout().setVisibility(View.GONE);
                } else {
                    item.getMenuLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
