package com.quasarix.otoreport.network.request;

import androidx.lifecycle.LifecycleOwner;

import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;

import java.util.HashMap;

/**
 * Unlike the other requests here, this one sends its parameters unencrypted.
 */
public class FooterRequest {

    public static void getFooter(LifecycleOwner owner, String jenis, String kodeproduk, String halaman, final ApiCallback callback) {

        HashMap<String, String> params=new HashMap<>();

        // All three arguments are sent as given, null included, with no loginId or location
        // attached.
        params.put("C0001","1up01d");
        params.put("act","fm");
        params.put("cttn",jenis);
        params.put("prd",kodeproduk);
        params.put("hlmn",halaman);


        Api.request(owner, Api.API_UTAMA, params, callback);

    }

}
