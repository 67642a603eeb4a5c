/*
 * Shows a news list and a flash-news line for the signed-in member. The activity-wide
 * AgenViewModel delivers member data, and each delivery fills placeholders in the flash text. The
 * first delivery that carries a member ID after the view is created calls GetHistoryNews. That
 * method sends an encrypted request through Api, and its callback either starts a new list and
 * adapter or appends rows to the current list, then shows or hides the no-data label. Tapping a
 * "showmore" row asks for more rows, and tapping any other row opens its link.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.databinding.FragmentTabnewsBinding;
import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.DeviceUtils;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabNews extends Fragment implements View.OnClickListener {
	private static final String ARG_POSITION = "home";
	private String idMember = "";
	private int position;

	private RecyclerView list;
	private AgenViewModel agenViewModel;
	/**
	 * Packs the tab position under the key "home", the member ID and the level into the fragment
	 * arguments; onCreate reads back the position and the member ID.
	 */
	public static TabNews newInstance(int home, String idMember, String level) {
		TabNews frag = new TabNews();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, home);
		b.putString("idmem", idMember);
		b.putString("level", level);
		frag.setArguments(b);
		return frag;
	}

	private TextView flashnewsnews;
	private String idmem = "", kunci = "", flashnewsnya = "", komisinya = "", saldonya = "", poinnya = "", namanya = "";
	private UserApp userApp = new UserApp();
	private GlobalVariables globvar;
	private boolean sudahoncreate = false;
	private FragmentTabnewsBinding bindingTab;
	private int intstart, simpanstart;
	private int widthscreen, heightscreen, widthbanner, heightbanner;
	private String userIdMember = "";
	private String userNama = "";
	private String userSaldo = "";
	private String userKomisi = "";
	private String userPoin = "";
	private String userLevel = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
		idMember = getArguments().getString("idmem");
		// The ViewModel is scoped to the activity, so this fragment sees the same member data as
		// the activity and its other fragments.
		agenViewModel = new ViewModelProvider(requireActivity()).get(AgenViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		bindingTab = FragmentTabnewsBinding.inflate(inflater, container, false);
		return bindingTab.getRoot();
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	@SuppressWarnings("ConstantConditions")
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		newsList = new ArrayList<>();
		// Resetting the flag here means a recreated view loads the news again on its first member
		// update.
		sudahoncreate = false;
		list = bindingTab.list;
		// The flash-news line is a TextView built in code and placed first in the dashboard
		// layout.
		flashnewsnews = new TextView(requireActivity());
		bindingTab.dashboard.addView(flashnewsnews, 0);

		int orientationnya = getResources().getConfiguration().orientation;
		if(orientationnya == Configuration.ORIENTATION_LANDSCAPE){
			int screenwidth = UserFunctions.getScreenWidth(requireActivity());
			// In landscape the list gets a quarter of the screen width as padding on each side:
			// 1600 px leaves 400 px on either side and 800 px for the list. The bottom padding
			// clears the floating menu when that feature is "yes".
			if("yes".equals(setting.FITUR_FLOATING_MENU)) list.setPadding(screenwidth / 4, 0,  screenwidth / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
			else list.setPadding(screenwidth / 4, 0, screenwidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
		}
		else{
			if("yes".equals(setting.FITUR_FLOATING_MENU)) list.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
			else list.setPadding(0, 0, 0, 0);
		}

		agenViewModel.getUserAppNews().observe(getViewLifecycleOwner(), userapp -> {
			// Updates without a member ID are ignored, so nothing loads before the member is
			// known.
			if(userapp.getIdmem() == null || userapp.getIdmem().isEmpty()) return;
			userApp = userapp;
			idmem = userApp.getIdmem();
			kunci = userApp.getKunci();
			if(flashnewsnews != null && !userapp.getFlashnews().isEmpty()) {
				flashnewsnya = userApp.getFlashnews();
				// The closing bracket in each token keeps "[saldoewallet]" from matching inside
				// "[saldoewallet2]", so each placeholder receives only its own value.
				flashnewsnya = flashnewsnya.replace("[idmember]", userApp.getIdmem());
				flashnewsnya = flashnewsnya.replace("[saldo]", userApp.getSaldo());
				flashnewsnya = flashnewsnya.replace("[saldoewallet]", userApp.getSaldo());
				flashnewsnya = flashnewsnya.replace("[saldoewallet2]", userApp.getSaldoEwallet());
				flashnewsnya = flashnewsnya.replace("[saldoewallet3]", userApp.getSaldoEwallet2());
				flashnewsnya = flashnewsnya.replace("[saldoewallet4]", userApp.getSaldoEwallet3());
				flashnewsnya = flashnewsnya.replace("[saldoewallet5]", userApp.getSaldoEwallet4());
				flashnewsnya = flashnewsnya.replace("[komisi]", userApp.getKomisi());
				flashnewsnya = flashnewsnya.replace("[poin]", userApp.getPoin());
				flashnewsnya = flashnewsnya.replace("[nama]", userApp.getNama());
				flashnewsnews.setText(flashnewsnya);
				flashnewsnews.setSelected(true);
			}
			// Berita hanya dimuat sekali setelah idmem didapatkan
			if(!sudahoncreate){
				GetHistoryNews();
				sudahoncreate = true;
			}
		});
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(list != null){
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				int screenwidth = UserFunctions.getScreenWidth(requireActivity());
				// Here the bottom padding is always 30 dp, whatever the floating-menu
				// setting.
				list.setPadding(screenwidth / 4, 0, screenwidth / 4, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
			} else {
				list.setPadding(0, 0, 0, Math.round(30 * Resources.getSystem().getDisplayMetrics().density));
			}
		}
	}

	private ArrayList<HashMap<String, String>> newsList;
	private NewsAdapter adapter;

	@SuppressLint("SetTextI18n")
	@SuppressWarnings("ConstantConditions")
	private void GetHistoryNews(){
		// Reads the stored registration ID, which is empty when none is saved, and the current
		// cell info; both are sent along with the member ID.
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
		String regID = sharedpreferences.getString("regID", "");
		String rvcid = "", rvlac = "", rvmcc = "", rvmnc = "";
		CellInfoResult rv = DeviceUtils.getCellInfo(requireActivity());
		rvcid = rv.cid;
		rvlac = rv.lac;
		rvmcc = rv.mcc;
		rvmnc = rv.mnc;
		HashMap<String, String> params = new HashMap<>();
		MCrypt mcrypt = new MCrypt();
		String idmemenkrip = "", idmemregidkrip = "", regidkrip = "", nws = "nws";
		try{
			// Each value is encrypted and hex-encoded. If any step throws, the exception is logged
			// and the fields not yet set keep their initial values.
			idmemenkrip = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
			idmemregidkrip = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regID));
			regidkrip = MCrypt.bytesToHex(mcrypt.encrypt(regID, ""));
			nws = MCrypt.bytesToHex(mcrypt.encrypt("nws", regID));
			// Cell values are encrypted only when present, and a null or empty one is sent as it
			// is.
			if(rvcid != null && !rvcid.isEmpty()) rvcid = MCrypt.bytesToHex(mcrypt.encrypt(rvcid, ""));
			if(rvlac != null && !rvlac.isEmpty()) rvlac = MCrypt.bytesToHex(mcrypt.encrypt(rvlac, ""));
			if(rvmcc != null && !rvmcc.isEmpty()) rvmcc = MCrypt.bytesToHex(mcrypt.encrypt(rvmcc, ""));
			if(rvmnc != null && !rvmnc.isEmpty()) rvmnc = MCrypt.bytesToHex(mcrypt.encrypt(rvmnc, ""));
		} catch (Exception e) {
			Log.e("exxx", "Gagal error", e);
		}
		params.put("G0001", "H1001");
		params.put("1001", idmemenkrip);
		params.put("1011", idmemregidkrip);
		params.put("1101", nws);
		params.put("1110", "");
		params.put("0010", "");
		params.put("0110", "");
		params.put("0100", "");
		params.put("1111", regidkrip);
		params.put("2020", rvcid);
		params.put("2121", rvlac);
		params.put("2222", rvmcc);
		params.put("1212", rvmnc);
		Api.request(this, Api.API_UTAMA, params, new ApiCallback() {
			@Override
			public void onSuccess(JSONObject result) {
				try{
					// A null result, or a null or missing "0101" entry, leaves the list and the
					// label unchanged.
					if(result == null || result.isNull("0101")) return;
					try{
						boolean jsonvalid = new UserFunctions().isJSONValid(result.getString("0101"));
						// Rows are read only when "0101" passes isJSONValid and "1001" is above
						// zero. Otherwise the list is emptied and the no-data label is shown.
						if(jsonvalid && result.getInt("1001") > 0){
							intstart = result.getInt("0110");
							// A "0110" value of 10 or less starts a fresh list with a new adapter,
							// which is set on the RecyclerView below. A larger value, e.g. 20,
							// appends rows to the current list and only notifies the existing
							// adapter.
							if(intstart <= 10){
								newsList = new ArrayList<>();
								adapter = new NewsAdapter(getActivity(), newsList, (parent, v, position) -> {
									TextView isiidnews = v.findViewById(R.id.idnews);
									// The row's ID is read from its idnews view, while the link
									// comes from the list entry at the same position.
									String idnewsnya = isiidnews.getText().toString();
									String urlnya = newsList.get(position).get("link");
									if("showmore".equals(idnewsnya)){
										// GetHistoryNews only sends the request, and its reply
										// comes later, so intstart here still holds the last
										// reply's value. The showmore row is removed only when
										// that value differs from the one saved on the previous
										// tap, and simpanstart then records it.
										GetHistoryNews();
										if(simpanstart != intstart) newsList.remove(position);
										simpanstart = intstart;
										adapter.notifyDataSetChanged();
									}
									else{
										int kondisikece = Integer.parseInt("14");
										if(kondisikece >= 9){
											Intent i = new Intent(requireActivity(), WebViewActivity.class);
											i.putExtra("target", setting.host + urlnya);
											startActivity(i);
										}
										else{
											Intent intent = new Intent(requireActivity(), DetailNews.class);
											intent.putExtra("data", newsList.get(position));
											startActivity(intent);
										}
									}
								});
							}
							JSONArray jsonarray = result.getJSONArray("0101");
							if(jsonarray.length() > 0){
								TextView datatidakditemukan = requireActivity().findViewById(R.id.hasilpencarian);
								if(datatidakditemukan != null) datatidakditemukan.setVisibility(View.GONE);
								for(int x = 0; x < jsonarray.length(); x++){
									JSONObject jsonobject = jsonarray.getJSONObject(x);
									HashMap<String, String> map = new HashMap<>();
									map.put("idnews", jsonobject.getString("id"));
									map.put("img", jsonobject.getString("img"));
									map.put("judul", jsonobject.getString("title"));
									map.put("isi", jsonobject.getString("description"));
									map.put("isicrop", jsonobject.getString("isicrop"));
									map.put("tanggal", jsonobject.getString("entrydate"));
									map.put("link", jsonobject.getString("link"));
									// Each JSON item becomes a map with renamed keys, e.g. "title"
									// becomes "judul" and "entrydate" becomes "tanggal". A missing
									// key throws JSONException, which stops the loop but keeps the
									// rows already added.
									newsList.add(map);
								}
							}
							else{
								TextView datatidakditemukan = requireActivity().findViewById(R.id.hasilpencarian);
								if(datatidakditemukan != null){
									datatidakditemukan.setText(requireActivity().getString(R.string.nodata));
									datatidakditemukan.setVisibility(View.VISIBLE);
								}
							}
						}
						else{
							newsList.clear();
							TextView datatidakditemukan = requireActivity().findViewById(R.id.hasilpencarian);
							if(datatidakditemukan != null){
								datatidakditemukan.setText(requireActivity().getString(R.string.nodata));
								datatidakditemukan.setVisibility(View.VISIBLE);
							}
						}
					} catch (JSONException e) {
						Log.e("exxx", "Gagal error", e);
					}
					// Runs even after a JSONException, so rows added before the error are still
					// shown; the adapter is attached to the list only for a fresh list.
					if(adapter != null){
						adapter.notifyDataSetChanged();
						if(intstart <= 10) list.setAdapter(adapter);
					}
				} catch (Exception e) {
					// Also catches the IllegalStateException that requireActivity throws when the
					// fragment is detached before the reply arrives.
					Log.e("exxx", "Gagal error", e);
				}
			}
			@Override
			public void onError(String error) {
				// An error only resets the Api error state, and the list and label stay as they
				// were.
				Api.resetErrorState();
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}

	@SuppressWarnings("deprecation")
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// "tg:" links open in the Telegram app, and if no app handles them the WebView loads
			// telegram.org instead.
			if(url.startsWith("tg:")){
				Intent tg = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				tg.setPackage("org.telegram.messenger");
				try{
					startActivity(tg);
					return true;
				}catch (ActivityNotFoundException e){
					view.loadUrl("https://telegram.org/");
					return true;
				}
			}
			// Any other URL is handed to the system as an ACTION_VIEW intent, and returning true
			// stops the WebView from loading it itself.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
			return true;
		}
	}
}
