package com.quasarix.otoreport.network.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.DeviceUtils;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;

import java.util.HashMap;

public class HistoryTransaksiRequest {

    public static void setNomorFavorit(LifecycleOwner lifecycleOwner, String nomor, String keterangan, String layanan, String jenis, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");
        String nomorEc   = "";
        String nomorEnRegEc   = "";
        String tujuanEc = "";
        // Falls back to the plain values when encryption fails
        String layananEc     = layanan;
        String jenisEc      = jenis;
        String regId2Ec      = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            nomorEc = MCrypt.bytesToHex( mCrypt.encrypt(nomor, "") );
            nomorEnRegEc = MCrypt.bytesToHex(mCrypt.encrypt(nomor, regId));
            regId2Ec = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            tujuanEc = MCrypt.bytesToHex(mCrypt.encrypt("tujuan", regId));

            if(jenis != null && !jenis.isEmpty())
                jenisEc = MCrypt.bytesToHex( mCrypt.encrypt(jenis, regId) );
            else
                jenisEc = "";

            if(layanan != null && !layanan.isEmpty())
                layananEc = MCrypt.bytesToHex( mCrypt.encrypt(layanan, regId) );
            else
                layananEc = "";
            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        if("add".equals(keterangan)){
            data.put("D0001", "10130");
        }else if("delete".equals(keterangan)){
            data.put("D0001", "10131");
        }
        data.put("1001", nomorEc);
        data.put("1011", nomorEnRegEc);
        data.put("1111", regId2Ec);
        data.put("1101", tujuanEc);

        data.put("0110", layananEc);
        data.put("0111", jenisEc);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);

    }

    public static void ajukanKomplain(LifecycleOwner lifecycleOwner, String tujuan, String nomor, String idService, String nominal, String catatan, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");
        String tujuanEc   = "";
        String nomornEnRegEc   = "";
        // Falls back to the plain values when encryption fails
        String nomorEc = nomor;
        String nominalEc     = nominal;
        String catatanEc      = catatan;
        String regId2Ec      = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            tujuanEc = MCrypt.bytesToHex( mCrypt.encrypt(tujuan, "") );
            nomornEnRegEc = MCrypt.bytesToHex(mCrypt.encrypt(tujuan, regId));
            regId2Ec = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));

            if(nomor != null && !nomor.isEmpty())
                nomorEc = MCrypt.bytesToHex( mCrypt.encrypt(nomor, "") );
            if(catatan != null && !catatan.isEmpty())
                catatanEc = MCrypt.bytesToHex( mCrypt.encrypt(catatan, "") );
            else
                catatanEc = "";
            if(nominal != null && !nominal.isEmpty())
                nominalEc = MCrypt.bytesToHex( mCrypt.encrypt(nominal, "") );
            else
                nominalEc = "";

            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        data.put("D0001", "10140");

        data.put("1001", tujuanEc);
        data.put("1011", nomornEnRegEc);
        data.put("1111", regId2Ec);
        data.put("1101", nomorEc);

        data.put("0100", nominalEc);
        data.put("0111", catatanEc);

        if("T".equals(idService) || "M".equals(idService)){
            data.put("0110", idService);
        }else{
            data.put("0110", "");
        }
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }

    public static void setHargaJual(LifecycleOwner lifecycleOwner, String produk, String harga, String layanan, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");
        String produkEc   = "";
        String produkEnRegEc   = "";
        // Falls back to the plain values when encryption fails
        String layananEc = layanan;
        String hargaEc     = harga;
        String regId2Ec      = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            produkEc = MCrypt.bytesToHex( mCrypt.encrypt(produk, "") );
            produkEnRegEc = MCrypt.bytesToHex(mCrypt.encrypt(produk, regId));
            regId2Ec = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));

            if(harga != null && !harga.isEmpty())
                hargaEc = MCrypt.bytesToHex( mCrypt.encrypt(harga, "") );

            if(layanan != null && !layanan.isEmpty()) {
                layananEc = MCrypt.bytesToHex(mCrypt.encrypt(layanan, ""));
            }else{
                layananEc = "";
            }
            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        data.put("D0001", "10151");
        data.put("1001", produkEc);
        data.put("1011", produkEnRegEc);
        data.put("1111", regId2Ec);
        data.put("1101", hargaEc);

        data.put("0110", layananEc);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }

}
