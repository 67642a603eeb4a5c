/*
 * Shows a home tab whose banner areas are filled from TabRequest.getImageSliderCarousel replies,
 * either as a ViewPager carousel with dot indicators or as a snapping horizontal RecyclerView.
 * newInstance stores the arguments and onCreate reads them back. onCreateView and
 * onConfigurationChanged set the layout padding, and onViewCreated builds the tinted icons, the
 * main-thread handler and the BannerViewModel observers. Every auto-scroll loop reposts itself on
 * that one handler and moves the banner only while apprunning is true. Lifecycle callbacks and the
 * autoScroll LiveData flip that flag, and onDestroyView clears the handler. A server reply either
 * carries a banner list or asks for a decrypted dialog that opens the store page or restarts
 * MainActivity with a logout flag.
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
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.databinding.FragmentTab11Binding;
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

public class Tab11 extends Fragment implements View.OnClickListener {

	/**
	 * Bundle key under which newInstance stores the position int; onCreate reads the same key back
	 * into position.
	 */
	private static final String ARG_POSITION = "home";
	private int position;

	private AgenViewModel agenViewModel;
	private BannerViewModel bannerViewModel;

	private int widthscreen;
	private int heightscreen;
	private int widthbanner;
	private int heightbanner;

	/**
	 * Main-looper handler created in onViewCreated. Every AutoRefresh loop and the one-off
	 * snap-banner nudge post on it, so a single removeCallbacksAndMessages(null) cancels all of
	 * them at once.
	 */
	private Handler handler;
	/**
	 * One-shot timer that turns auto-scroll back on. It is null whenever no restart is pending,
	 * and the autoScroll observer relies on that to avoid stacking a second timer on top of a
	 * running one.
	 */
	private Handler handler2;

	/**
	 * Gate checked on every AutoRefresh tick. It is set true in onViewCreated, onResume and when
	 * autoScroll turns true, and set false in onPause, onStop, onDestroy and when autoScroll turns
	 * false. While it is false the loops keep rescheduling but leave the banner where it is.
	 */
	private boolean apprunning = false;

	private boolean sudahoncreate = false;

	private TextView flashnews11,infonama,infosaldo,infokomisi,infopoin,infokodeagen;

	WrappedDrawable wrappedDrawable_visible;
	WrappedDrawable wrappedDrawable_visible_off;
	WrappedDrawable wrappedDrawable_visible_ewallet;
	WrappedDrawable wrappedDrawable_visible_off_ewallet;
	WrappedDrawable wrappedDrawable_visible_n;
	WrappedDrawable wrappedDrawable_visible_off_n;

	private String fiturhidesaldo;
	private boolean hidesaldo = true;

	private ArrayList<MenuMap> menuApp;
	private String kodelevel;

	private HashMap<String, String> map;

	private LinearLayout viewsaldobiasa;

	private ProsesMenu prosesmenu;


	private FragmentTab11Binding bindingTab;

	private UserApp userApp = new UserApp();

	private String userIdMember = "", userNama="", userSaldo="", userKomisi="", userPoin="", userLevel="";

	String idMember = "";


	public Tab11() {
		// Required empty public constructor
	}


	/**
	 * onCreate calls getArguments() without a null check, so instances must be built here and not
	 * through the bare constructor. The three values travel in the arguments Bundle, which the
	 * framework restores when it recreates the fragment.
	 */
	public static Tab11  newInstance(int pos, String idmem, String level) {
		Tab11  fragment = new Tab11() ;
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, pos);
		args.putString("idmem", idmem);
		args.putString("level", level);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
		idMember = getArguments().getString("idmem");
		kodelevel = getArguments().getString("level");

		// The banner height is half the screen width. Take a 1080 px wide screen: a
		// high-performing device gets heightbanner 540. Any other device first halves widthscreen
		// to 540, which gives heightbanner 270.
		widthscreen = UserFunctions.getScreenWidth(requireActivity());
		if(isHighPerformingDevice()) {
			heightbanner = widthscreen/2;
		} else {
			widthscreen = (widthscreen/2);
			heightbanner = widthscreen/2;
		}

		// Scoping to requireActivity() makes this the same AgenViewModel instance that other
		// fragments of the activity get.
		agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);

	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		bindingTab = FragmentTab11Binding.inflate(inflater, container, false);


		// In landscape, a quarter of the screen width is padded on each side. On a 2000 px wide
		// screen that is 500 px left and 500 px right, leaving 1000 px for content.
		int orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int screenWidth = UserFunctions.getScreenWidth(requireActivity());

				// The bottom padding is the dp110 dimension when setting.FITUR_FLOATING_MENU is
				// exactly "yes". Otherwise it is 30 dp converted with the system density, so a
				// density of 3.0 gives Math.round(90.0) = 90 px.
				if("yes".equals(setting.FITUR_FLOATING_MENU)) {
					bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4,getResources().getDimensionPixelSize(R.dimen.dp110));
				} else {
					bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
				}


		} else {

			if("yes".equals(setting.FITUR_FLOATING_MENU)) {
				bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
			} else {
				bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
			}


		}

		return bindingTab.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		apprunning = true;


		// This BannerViewModel is activity-scoped and is passed into every banner adapter. Its
		// actBanner and autoScroll values are therefore shared between those adapters and the
		// observers below.
		bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);

		handler = new Handler(Looper.getMainLooper());

		ProsesMenu prosesMenu = new ProsesMenu(requireActivity(), userApp);

		menuApp = new ArrayList<>();

		Drawable gambar = ResourcesCompat.getDrawable(getResources(), R.drawable.visible,null);
		Drawable gambar_off = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off,null);

		Drawable gambar_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible,null);
		Drawable gambar_off_n = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off,null);

		Drawable gambar_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible,null);
		Drawable gambar_off_ewallet = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off,null);


		// The three pairs load the same two drawable resources. mutate() gives each instance its
		// own state before tinting, so the textsaldo, textinfokodeagen and saldoewallet tints do
		// not overwrite one another.
		if (gambar != null && gambar_off != null) {
			DrawableCompat.setTint(gambar.mutate(), getResources().getColor(R.color.textsaldo));

			DrawableCompat.setTint(gambar_off.mutate(), getResources().getColor(R.color.textsaldo));

			wrappedDrawable_visible = new WrappedDrawable(gambar);
			wrappedDrawable_visible_off = new WrappedDrawable(gambar_off);

			// The wrappers get fixed 15 dp square bounds, so they can be drawn without an
			// intrinsic-size lookup.
			wrappedDrawable_visible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
			wrappedDrawable_visible_off.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
		}

		if (gambar_n != null && gambar_off_n != null) {
			DrawableCompat.setTint(gambar_n.mutate(), getResources().getColor(R.color.textinfokodeagen));

			DrawableCompat.setTint(gambar_off_n.mutate(), getResources().getColor(R.color.textinfokodeagen));

			wrappedDrawable_visible_n = new WrappedDrawable(gambar_n);
			wrappedDrawable_visible_off_n = new WrappedDrawable(gambar_off_n);

			wrappedDrawable_visible_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
			wrappedDrawable_visible_off_n.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));

		}

		if (gambar_ewallet != null && gambar_off_ewallet != null) {
			DrawableCompat.setTint(gambar_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));

			DrawableCompat.setTint(gambar_off_ewallet.mutate(), getResources().getColor(R.color.saldoewallet));

			wrappedDrawable_visible_ewallet = new WrappedDrawable(gambar_ewallet);
			wrappedDrawable_visible_off_ewallet = new WrappedDrawable(gambar_off_ewallet);

			wrappedDrawable_visible_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
			wrappedDrawable_visible_off_ewallet.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
		}

		UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

		applyMenuVisibility(kodelevel);

		// A non-empty action is cleared to "" before goProsesMenu runs. LiveData redelivers its
		// latest value to each new observer, for example after the view is recreated, and the
		// cleared value stops the same action from firing twice.
		bannerViewModel.getActBanner().observe(getViewLifecycleOwner(), actbanner -> {

			if (actbanner != null && !actbanner.isEmpty()) {
				bannerViewModel.setActBanner("");
				prosesMenu.goProsesMenu(actbanner);
			}

		});

		// A false value pauses every loop through apprunning and starts a single 3000 ms timer
		// unless one is already pending. When the timer fires it posts true, and this observer
		// then resumes the loops and discards handler2. A true value that arrives earlier cancels
		// the timer.
		bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), autoscroll -> {

			if(autoscroll) {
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



	/**
	 * Applies the same padding rules as onCreateView, so the padding follows a rotation that does
	 * not recreate the view.
	 */
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Checks the orientation of the screen
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int screenWidth = UserFunctions.getScreenWidth(requireActivity());
			if("yes".equals(setting.FITUR_FLOATING_MENU)) {
				bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4,getResources().getDimensionPixelSize(R.dimen.dp110));
			} else {
				bindingTab.linearview.setPadding(screenWidth / 4, 0, screenWidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
			}
		} else {

			if("yes".equals(setting.FITUR_FLOATING_MENU)) {
				bindingTab.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
			} else {
				bindingTab.linearview.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
			}

		}
	}

	/**
	 * Endless tick for a snap RecyclerView. Every speedScroll ms it scrolls to the item after the
	 * last fully visible one, and it wraps to 0 once the last item is fully visible. With 5 items,
	 * a last visible position of 2 scrolls to 3, and a position of 4 scrolls to 0.
	 */
	private void AutoRefresh(int speedScroll, AdapterSnapBannerDownload adapterSnapBannerDownload, RecyclerView recyclerView) {
		handler.postDelayed(() -> {

			if(apprunning) {
				if (recyclerView != null && recyclerView.getLayoutManager() != null) {
					LinearLayoutManager layoutManager =
							(LinearLayoutManager) recyclerView.getLayoutManager();

					if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBannerDownload.getItemCount() - 1)) {
						layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(),
								layoutManager.findLastCompletelyVisibleItemPosition() + 1);

					} else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapterSnapBannerDownload.getItemCount() - 1)) {
						layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);

					}
				}
			}

			// The loop has no exit of its own. Only removing handler's callbacks stops it,
			// whatever apprunning is.
			if(recyclerView!=null) {
				AutoRefresh(speedScroll, adapterSnapBannerDownload,recyclerView);
			}

		}, speedScroll);
	}

	/**
	 * Same tick as the AdapterSnapBannerDownload overload; only the adapter type used for
	 * getItemCount differs.
	 */
	private void AutoRefresh(int speedScroll, AdapterSnapBanner adapterSnapBanner, RecyclerView recyclerView) {
		handler.postDelayed(() -> {

			if(apprunning) {
				if (recyclerView != null && recyclerView.getLayoutManager() != null) {
					LinearLayoutManager layoutManager =
							(LinearLayoutManager) recyclerView.getLayoutManager();

					if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapterSnapBanner.getItemCount() - 1)) {
						layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(),
								layoutManager.findLastCompletelyVisibleItemPosition() + 1);

					} else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapterSnapBanner.getItemCount() - 1)) {
						layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);

					}
				}
			}

			if(recyclerView!=null) {
				AutoRefresh(speedScroll, adapterSnapBanner,recyclerView);
			}

		}, speedScroll);
	}

	/**
	 * Carousel tick that advances the ViewPager by one page and wraps to the first. With 3 pages,
	 * page 2 gives 2 + 1 >= 3, so it moves to page 0; page 1 moves to page 2.
	 */
	private void AutoRefresh(int speedScroll, ViewPager carousel, AdapterImageSlider adapterImageSlider) {
		handler.postDelayed(() -> {

			if(apprunning) {
				int current_position = carousel.getCurrentItem();
				if (current_position + 1 >= adapterImageSlider.getCount()) {
					current_position = 0;
				} else {
					current_position = current_position + 1;
				}
				carousel.setCurrentItem(current_position);
			}

			// The next tick is posted unconditionally, so only removing handler's callbacks ends
			// this loop.
			AutoRefresh(speedScroll, carousel,adapterImageSlider);

		}, speedScroll);
	}

	/**
	 * Same wrap-around tick as the AdapterImageSlider overload, for the downloading adapter.
	 */
	private void AutoRefresh(int speedScroll, ViewPager carousel, AdapterImageSliderDownload adapterImageSliderDownload) {
		handler.postDelayed(() -> {

			if(apprunning) {
				int current_position = carousel.getCurrentItem();
				if (current_position + 1 >= adapterImageSliderDownload.getCount()) {
					current_position = 0;
				} else {
					current_position = current_position + 1;
				}
				carousel.setCurrentItem(current_position);
			}

			AutoRefresh(speedScroll, carousel,adapterImageSliderDownload);

		}, speedScroll);
	}

	/**
	 * Requests the banners of type jenisBanner for idMember and shows them in carouselView with
	 * dots and auto-advance every loopsliderbanner ms. The heightbanner parameter shadows the
	 * field of the same name and is what reaches the adapter.
	 */
	private void NetAsyncGetImageSliderCarousel(String jenisBanner, ViewPager carouselView, LinearLayout layout_dots, int loopsliderbanner, int heightbanner) {
			TabRequest.getImageSliderCarousel(Tab11.this,idMember,jenisBanner, new ApiCallback() {
				@Override
				public void onSuccess(JSONObject json) {
					Api.resetErrorState();
					// requireActivity() throws once the fragment is detached. A reply that arrives
					// after the fragment has left its activity is therefore dropped.
					if (isAdded()) {
						requireActivity().runOnUiThread(() -> {

                            MCrypt crypt = new MCrypt();

							try {
							if (json != null) {
								// A banner list is expected only when 0001 is present and 0102 is
								// absent. Any other shape is treated as a message to show in a
								// dialog.
								if (!json.isNull("0001") && json.isNull("0102")) {
									String isi0101 = json.getString("0101");
									// 0101 must parse as JSON and 1001 must be positive before
									// 0101 is read as an array. Otherwise the banners are left
									// untouched.
									if (new UserFunctions().isJSONValid(isi0101)) {
										if (json.getInt("1001") > 0) {
											ArrayList<HashMap<String, String>> image_slider = new ArrayList<>();
											JSONArray jsonarray = json.getJSONArray("0101");
											// Each entry becomes a map with the keys gambar, jenis
											// and link; link is taken from the linkweb field. A
											// missing field throws and skips the whole list.
											if (jsonarray.length() > 0) {
												for (int i = 0; i < jsonarray.length(); i++) {
													JSONObject jsonobject = jsonarray.getJSONObject(i);
													HashMap<String, String> map = new HashMap<String, String>();
													map.put("gambar", jsonobject.getString("gambar"));
													map.put("jenis", jsonobject.getString("jenis"));
													map.put("link", jsonobject.getString("linkweb"));
													image_slider.add(map);
												}
											}


												if (carouselView != null) {
													AdapterImageSliderDownload adapterImageSlider = new AdapterImageSliderDownload(requireActivity(), image_slider, heightbanner, bannerViewModel);
													carouselView.setAdapter(adapterImageSlider);
													carouselView.setCurrentItem(0);
													if (layout_dots != null) {
														// The dots are drawn once for page 0. The listener
														// then redraws them on every page change, so the
														// highlighted dot follows both swipes and
														// auto-advance.
														addBottomDots(layout_dots, adapterImageSlider.getCount(), 0, carouselView);
														carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
															@Override

															public void onPageScrolled(int position, float positionOffset, int pixelOffset) {

															}

															@Override
															public void onPageSelected(int pos) {
																addBottomDots(layout_dots, adapterImageSlider.getCount(), pos, carouselView);

															}

															@Override
															public void onPageScrollStateChanged(int state) {

															}
														});
													}

													AutoRefresh(loopsliderbanner, carouselView, adapterImageSlider);

												}

										}
									}

								} else {
									// When 0101, 0102 and 0103 are all present, they are decrypted
									// with MCrypt into the title, body and button text of a
									// one-button dialog.
									if (!json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
										String title = new String(crypt.decrypt(json.getString("0101"), ""));
										String body = new String(crypt.decrypt(json.getString("0102"), ""));
										String textbutton = new String(crypt.decrypt(json.getString("0103"), ""));
										UserFunctions.alertDialog1Btn(requireActivity(), title, body, textbutton, () -> {
											final String appPackageName = requireActivity().getPackageName(); // getPackageName() from Context or Activity object
											// The market: scheme opens the store app. When no
											// activity can handle it, ActivityNotFoundException
											// falls back to the web page of the same package.
											try {
												startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
											} catch (android.content.ActivityNotFoundException anfe) {
												startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
											}
										}, true);
									} else {
										if (!json.isNull("0001")) {
										// When 0001 equals "04" and both 0101 and 0102 are
										// present, the decrypted dialog uses the app's OK string.
										// Pressing it starts MainActivity with the logout extra
										// set to true.
										if (!json.isNull("0101") && !json.isNull("0102") && json.getString("0001").equals("04")) {
											String title = new String(crypt.decrypt(json.getString("0101"), ""));
											String body = new String(crypt.decrypt(json.getString("0102"), ""));

											String textbutton = getString(R.string.ok);
											UserFunctions.alertDialog1Btn(requireActivity(), title, body, textbutton, () -> {
												Intent i = new Intent(requireActivity(), MainActivity.class);
												i.putExtra("logout", true);
												startActivity(i);
											}, true);
										}
										}
									}

								}
							}
							} catch (Exception e) {
								// Any JSON or decryption failure ends up here. It is only logged,
								// so nothing is shown and the banner views keep their previous
								// state.
								Log.e("exxx","Gagal error",e);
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
	 * Same request and reply handling as NetAsyncGetImageSliderCarousel, but the list is shown in
	 * a horizontal RecyclerView. tampilanBanner picks the layout, and autoscroll decides whether a
	 * loop is started.
	 */
	private void NetAsyncGetImageSnapBanner(String jenisBanner, RecyclerView recbanner, String tampilanBanner, Boolean autoscroll, int loopsliderbanner, int heightbanner) {
		TabRequest.getImageSliderCarousel(this,idMember,jenisBanner, new ApiCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				Api.resetErrorState();
				try {
					if (isAdded()) {
						requireActivity().runOnUiThread(() -> {

                            MCrypt crypt = new MCrypt();
                            try {
								if (json != null) {
									if (!json.isNull("0001") && json.isNull("0102")) {
										String isi0101 = json.getString("0101");

										if (new UserFunctions().isJSONValid(isi0101)) {
											if (json.getInt("1001") > 0) {
												ArrayList<HashMap<String, String>> image_slider = new ArrayList<>();
												JSONArray jsonarray = json.getJSONArray("0101");
												if (jsonarray.length() > 0) {
													for (int i = 0; i < jsonarray.length(); i++) {
														JSONObject jsonobject = jsonarray.getJSONObject(i);
														HashMap<String, String> map = new HashMap<String, String>();
														map.put("gambar", jsonobject.getString("gambar"));
														map.put("jenis", jsonobject.getString("jenis"));
														map.put("link", jsonobject.getString("linkweb"));
														image_slider.add(map);
													}
												}


												LinearLayoutManager barulayoutManager;
												AdapterSnapBannerDownload barusnapbanner;
												// A tampilanBanner of "2" uses the item layout with
												// margins and a plain LinearLayoutManager. Any other
												// value uses the no-margin layout with
												// CenterZoomLayoutManager.
												if ("2".equals(tampilanBanner)) {
													barusnapbanner = new AdapterSnapBannerDownload(requireActivity(), image_slider, R.layout.item_snap_banner, heightbanner, bannerViewModel, autoscroll);
													barulayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);

												} else {
													barusnapbanner = new AdapterSnapBannerDownload(requireActivity(), image_slider, R.layout.item_snap_banner_no_margins, heightbanner, bannerViewModel, autoscroll);
													barulayoutManager = new CenterZoomLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
												}


												AdapterSnapBannerDownload finalBarusnapbanner1 = barusnapbanner;
												if (recbanner != null) {
													recbanner.setLayoutManager(barulayoutManager);
													recbanner.setAdapter(barusnapbanner);
													// PagerSnapHelperCenter makes a fling or scroll
													// settle on a single item.
													PagerSnapHelperCenter snapHelper = new PagerSnapHelperCenter();
													snapHelper.attachToRecyclerView(recbanner);
													AdapterSnapBannerDownload finalBarusnapbanner = barusnapbanner;
													// A single nudge 500 ms after setup scrolls to the
													// next item, or back to 0 from the last one. It runs
													// whether or not autoscroll is set.
													handler.postDelayed(() -> {
														if (recbanner.getLayoutManager() != null) {
															LinearLayoutManager layoutManager =
																	(LinearLayoutManager) recbanner.getLayoutManager();

															if (layoutManager.findLastCompletelyVisibleItemPosition() < (finalBarusnapbanner.getItemCount() - 1)) {
																layoutManager.smoothScrollToPosition(recbanner, new RecyclerView.State(),
																		layoutManager.findLastCompletelyVisibleItemPosition() + 1);
															} else if (layoutManager.findLastCompletelyVisibleItemPosition() == (finalBarusnapbanner.getItemCount() - 1)) {
																layoutManager.smoothScrollToPosition(recbanner, new RecyclerView.State(), 0);
															}
														}
													}, 500);
													// A repeating loop is started only when autoscroll
													// is true; otherwise the list moves only by that
													// first nudge and by the user.
													if (autoscroll) {
														AutoRefresh(loopsliderbanner, finalBarusnapbanner1, recbanner);
													}
												}

											}

										}

									} else {
										if (!json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
											String title = new String(crypt.decrypt(json.getString("0101"), ""));
											String body = new String(crypt.decrypt(json.getString("0102"), ""));
											String textbutton = new String(crypt.decrypt(json.getString("0103"), ""));
											UserFunctions.alertDialog1Btn(requireActivity(), title, body, textbutton, () -> {
												final String appPackageName = requireActivity().getPackageName(); // getPackageName() from Context or Activity object
												try {
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
												} catch (android.content.ActivityNotFoundException anfe) {
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
												}
											}, true);
										} else {
											if (!json.isNull("0001")) {
											if (!json.isNull("0101") && !json.isNull("0102") && json.getString("0001").equals("04")) {
												String title = new String(crypt.decrypt(json.getString("0101"), ""));
												String body = new String(crypt.decrypt(json.getString("0102"), ""));

												String textbutton = getString(R.string.ok);
												UserFunctions.alertDialog1Btn(requireActivity(), title, body, textbutton, () -> {
													Intent i = new Intent(requireActivity(), MainActivity.class);
													i.putExtra("logout", true);
													startActivity(i);
												}, true);
											}
											}
										}

									}
								}
							} catch (Exception e) {
                            	Log.e("exxx","Gagal error",e);
							}

						});
					}
				} catch (Exception e){
					Log.e("exxx","Gagal error",e);
				}
			}

			@Override
			public void onError(String error) {
				Api.resetErrorState();
			}
		});
	}



	// Downloads the image in the background and shows it in the given view
	private void NetAsyncDownloadImage(ImageView imgView, String url){

		TaskRunner taskRunner = new TaskRunner();
		// The download runs through TaskRunner using Tab2's DownloadImageTask, and its result is
		// passed to the view's setImageBitmap.
		taskRunner.executeAsync(new Tab2.DownloadImageTask(imgView, url),imgView::setImageBitmap);

	}

	/**
	 * Background task to download an image
	 */
	static class DownloadImageTask implements Callable<Bitmap> {
		/**
		 * Address passed to new URL in call(); bmImage is kept alongside it but call() does not
		 * read it.
		 */
		private final String urls;
		private final ImageView bmImage;

		public DownloadImageTask(ImageView bmImage, String urls){
			this.urls = urls;
			this.bmImage = bmImage;
		}

		@Override
		public Bitmap call() {
			// try-with-resources closes the stream whether or not decoding succeeds. Any
			// exception, such as a malformed address or a network error, is logged and turned into
			// a null bitmap. BitmapFactory.decodeStream also returns null for data it cannot
			// decode.
			try {
				try (InputStream in = new URL(urls).openStream()) {
					return BitmapFactory.decodeStream(in);
				}
			} catch (Exception e) {
				Log.e("exxx","Gagal error",e);
				return null;
			}
		}
	}

	/**
	 * True only when the system does not flag the device as low-RAM and the per-app memory class
	 * is at least 128 MB. A memory class of 128 passes, and 96 or a low-RAM flag fails.
	 */
	boolean isHighPerformingDevice(){
		ActivityManager actManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
		return !actManager.isLowRamDevice() && actManager.getMemoryClass() >= 128;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lets existing loops move again when the fragment returns to the foreground.
		apprunning = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// This only pauses auto-scroll. The posted loops keep running until the view is destroyed.
		apprunning = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Keeps the loops from moving while the fragment is stopped.
		apprunning = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		apprunning = false;
		// Removes every loop still queued on handler as the fragment itself is torn down.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Queued ticks would otherwise keep touching views from a destroyed layout. The binding is
		// set to null so the old view hierarchy can be released.
		handler.removeCallbacksAndMessages(null);

		if(bindingTab!=null) {
			bindingTab.getRoot().removeCallbacks(null);
		}
		bindingTab = null;
	}


	/**
	 * Rebuilds the whole row on every call: size outline dots, with the dot at current filled.
	 * When size is above 0, current must lie in 0 to size-1.
	 */
	private void addBottomDots(final LinearLayout layout_dots, final int size, final int current, final ViewPager pager) {
		ImageView[] dots = new ImageView[size];
		layout_dots.removeAllViews();
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new ImageView(requireActivity());
			// The size and margins are raw pixels: each dot is 25 by 25 px with 10 px on every
			// side, so it takes 45 px of row width.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25,25));
			params.setMargins(10, 10, 10, 10);
			dots[i].setLayoutParams(params);
			dots[i].setImageResource(R.drawable.shape_circle_outline);
			int finalI = i;
			// Tapping dot i moves the pager to page i and redraws the row with that dot filled.
			dots[i].setOnClickListener(view -> {
                pager.setCurrentItem(finalI);
                addBottomDots(layout_dots, size, finalI, pager);
            });
			layout_dots.addView(dots[i]);
		}

		// With size 0 the row stays empty, and this guard stops dots[current] from indexing an
		// empty array.
		if (dots.length > 0) {
			dots[current].setImageResource(R.drawable.shape_circle);
		}
	}

	/**
	 * Hides each menu whose blocked-level string contains the level wrapped in pipes, ignoring
	 * case, and shows all the others.
	 */
	private void applyMenuVisibility(String levelusers) {
		if (!menuApp.isEmpty()) {
			for(int i=0; i < menuApp.size(); i++) {
				MenuMap menuu = menuApp.get(i);
				// The pipes prevent partial matches. Level "b" builds "|b|", which matches "|A|B|"
				// and hides the menu. Level "A" builds "|A|", which does not match "|AB|", so that
				// menu stays visible.
				if (UserFunctions.containsIgnoreCase(menuu.getBlokLevel(), "|" + levelusers + "|")) {
					menuu.getMenuLayout().setVisibility(View.GONE);
				} else {
					menuu.getMenuLayout().setVisibility(View.VISIBLE);
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Handle clicks if needed
	}
}
