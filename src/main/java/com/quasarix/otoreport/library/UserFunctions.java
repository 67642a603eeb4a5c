/*
 * Collects the client's request builders and UI helpers. Each request method encrypts its field
 * values with MCrypt, hex-encodes them into a HashMap under coded keys, adds the application keys
 * from setting and fixed V-series values, and returns whatever JSONObject
 * jsonParser.getJSONFromUrl yields. The request methods are instance methods that share the
 * jsonParser field; every other helper is static and keeps no state. For app lock,
 * showDialogAppLock calls alertDialogAppLock, and its retry path reopens the lock dialog.
 * checkAndTriggerFingerprint reads AppLockManager's lock state before it hands control to
 * BiometricHelper.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.WebViewActivity;

import java.util.HashMap;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances exist only to hold one parser for the request methods; the static helpers can be
 * called without an instance.
 */
public class UserFunctions {
    /**
     * Shared by logout, memintaDataHistoris, buatJadwal, doInquiry and TiketDeposit, so one
     * UserFunctions object sends all of their requests through the same parser.
     */
    private final jSONParser jsonParser;

    /**
     * Builds the single parser that the request methods reuse for every call on this instance.
     */
    public UserFunctions() {
        jsonParser = new jSONParser();
    }

    /**
     * Sends a request tagged C0001=1110. id and kem must be non-null because they are encrypted
     * unconditionally with an empty key. mk1 to mk4 are optional: null or empty values skip
     * encryption and are put into the map exactly as given.
     */
    public JSONObject logout(String id, String kem, String mk1, String mk2, String mk3, String mk4) {
        HashMap<String, String> params = new HashMap<>();
        // A new MCrypt is created per call, so no cipher state carries over between requests.
        MCrypt mcrypt = new MCrypt();

        try {
            // Each value becomes encrypted bytes and then a hex string, because the map holds only
            // strings.
            id = MCrypt.bytesToHex(mcrypt.encrypt(id, ""));
            kem = MCrypt.bytesToHex(mcrypt.encrypt(kem, ""));
            if (mk1 != null && !mk1.isEmpty()) {
                mk1 = MCrypt.bytesToHex(mcrypt.encrypt(mk1, ""));
            }
            if (mk2 != null && !mk2.isEmpty()) {
                mk2 = MCrypt.bytesToHex(mcrypt.encrypt(mk2, ""));
            }
            if (mk3 != null && !mk3.isEmpty()) {
                mk3 = MCrypt.bytesToHex(mcrypt.encrypt(mk3, ""));
            }
            if (mk4 != null && !mk4.isEmpty()) {
                mk4 = MCrypt.bytesToHex(mcrypt.encrypt(mk4, ""));
            }
        } catch (Exception e) {
            Log.e("exxx","Gagal error", e);
        }

        params.put("C0001","1110");
        params.put("1001", id);
        params.put("1011", kem);

        // HashMap accepts null values, so an absent mk argument is stored as a null entry rather
        // than omitted.
        params.put("2020", mk1);
        params.put("2121", mk2);
        params.put("2222", mk3);
        params.put("1212", mk4);
        // These three application entries and the four V-series entries below are added in the
        // same form by every request method in this class.
        params.put("K0101", setting.API_KEY);
        params.put("N0101", setting.API_KEY2);
        params.put("N0111", setting.NAMA_APP);

        params.put("V1001", "14");
        params.put("V1002", "63");
        params.put("V1003", "1");
        params.put("V1004", "63.11");

        // Blocks until the parser returns. The result is passed back unchanged, with no null check
        // or status check here.
        JSONObject json = jsonParser.getJSONFromUrl(setting.hostURL, params);
        return json;
    }

    /**
     * regId is the per-request key. id goes out twice: under "1001" encrypted without regId and
     * under "1011" encrypted with it. regId itself goes under "1111", encrypted without a key. db,
     * d, b, idgrup and m use regId and must not be null, since isEmpty is called on them directly.
     * cid, lac, mcc and mnc are optional and encrypted without regId.
     */
    public JSONObject memintaDataHistoris(String id, String regId, String db, String d, String b, String idgrup, String m, String cid, String lac, String mcc, String mnc) {
        // These start empty, so if encryption fails the id and regId entries are sent as empty
        // strings rather than plain text.
        String encrypted_id = "";
        String encrypted_id_new = "";
        String encrypted_regId = "";

        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        String link = setting.hostURL;
        // Host selection compares b while it is still plain text, before b is encrypted below.
        // Only the exact value "paralel" switches to the fixed alternate host; any other value,
        // including a different letter case, uses setting.hostURL.
        if("paralel".equals(b)){
            link = "https://android.backend.example/api/";
        }

        try{
            encrypted_id = MCrypt.bytesToHex(mcrypt.encrypt(id, ""));
            encrypted_id_new = MCrypt.bytesToHex(mcrypt.encrypt(id, regId));
            encrypted_regId = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            // Unlike the optional fields further down, these five have no null guard, so a null
            // db, d, b, idgrup or m throws NullPointerException here. That exception is caught and
            // logged, so the request still goes out with the remaining fields unencrypted.
            if (!db.isEmpty()) {
                db = MCrypt.bytesToHex(mcrypt.encrypt(db, regId));
            }
            if (!d.isEmpty()) {
                d = MCrypt.bytesToHex(mcrypt.encrypt(d, regId));
            }
            if (!b.isEmpty()) {
                b = MCrypt.bytesToHex(mcrypt.encrypt(b, regId));
            }
            if (!idgrup.isEmpty()) {
                idgrup = MCrypt.bytesToHex(mcrypt.encrypt(idgrup, regId));
            }
            if (!m.isEmpty()) {
                m = MCrypt.bytesToHex(mcrypt.encrypt(m, regId));
            }
            // The optional network fields use the empty key rather than regId, matching the
            // pattern in the other request methods, where the 2020, 2121, 2222 and 1212 slots are
            // filled with empty-key values.
            if (cid!=null && !cid.isEmpty()) {
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if (lac!=null && !lac.isEmpty()) {
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if (mcc!=null && !mcc.isEmpty()) {
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if (mnc!=null && !mnc.isEmpty()) {
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }

        }catch (Exception e){
            Log.e("exxx","Gagal error", e);
        }
        // The G0001 entry tags this request. The other request methods use C0001 or D0001 for the
        // same purpose.
        params.put("G0001","H1001");
        params.put("1001",encrypted_id);
        params.put("1011",encrypted_id_new);
        params.put("1101",db);
        params.put("1110",d);
        params.put("0010",b);
        params.put("0110",idgrup);
        params.put("0100",m);
        params.put("1111",encrypted_regId);
        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        params.put("K0101", setting.API_KEY);
        params.put("N0101", setting.API_KEY2);
        params.put("N0111", setting.NAMA_APP);

        params.put("V1001", "14");
        params.put("V1002", "63");
        params.put("V1003", "1");
        params.put("V1004", "63.11");

        // link is either setting.hostURL or the alternate host chosen above from the plain value
        // of b.
        JSONObject json = jsonParser.getJSONFromUrl(link, params);
        return json;
    }

    /**
     * Builds and sends a request tagged D0001=1001j. ikl is the per-request key, and cli is sent
     * under three entries: 1001 encrypted with an empty key, 1011 encrypted with ikl, and ikl
     * itself under 1111 encrypted with an empty key. p and b are required; every other argument is
     * encrypted only when it is non-null and non-empty.
     */
    public JSONObject buatJadwal(String cli, String dw, String ikl, String p, String b, String d, String h, String bnft1, String l1b1, String e1b1, String bnft2, String bnft3, String m1izupm, String idul, String e1b2, String l1b2, String e2b2, String m, String m4, String mo) {

        String enc_cli_steno="";
        String enc_cli_secno="";
        String enc_cli_m="";

        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        try {
            // All three of these use cli or ikl directly, so a null cli or ikl stops the try block
            // at its first use, and every later field is sent in its plain form.
            enc_cli_steno = MCrypt.bytesToHex(mcrypt.encrypt(cli, ""));
            enc_cli_secno = MCrypt.bytesToHex(mcrypt.encrypt(cli, ikl));
            enc_cli_m =  MCrypt.bytesToHex(mcrypt.encrypt(ikl, ""));
            // p and b have no null or empty guard, so they are always encrypted with ikl.
            p = MCrypt.bytesToHex(mcrypt.encrypt(p, ikl));
            b = MCrypt.bytesToHex(mcrypt.encrypt(b, ikl));
            if(dw!=null && !dw.isEmpty()) {
                dw = MCrypt.bytesToHex(mcrypt.encrypt(dw, ikl));
            }
            if(d!=null && !d.isEmpty()) {
                d = MCrypt.bytesToHex(mcrypt.encrypt(d, ikl));
            }
            if(h!=null && !h.isEmpty()) {
                h = MCrypt.bytesToHex(mcrypt.encrypt(h, ikl));
            }
            if(bnft1!=null && !bnft1.isEmpty()) {
                bnft1 = MCrypt.bytesToHex(mcrypt.encrypt(bnft1, ikl));
            }
            if(l1b1!=null && !l1b1.isEmpty()) {
                l1b1 = MCrypt.bytesToHex(mcrypt.encrypt(l1b1, ikl));
            }
            if(e1b1!=null && !e1b1.isEmpty()) {
                e1b1 = MCrypt.bytesToHex(mcrypt.encrypt(e1b1, ikl));
            }
            if(bnft3!=null && !bnft3.isEmpty()) {
                bnft3 = MCrypt.bytesToHex(mcrypt.encrypt(bnft3, ikl));
            }
            if(m1izupm!=null && !m1izupm.isEmpty()) {
                m1izupm = MCrypt.bytesToHex(mcrypt.encrypt(m1izupm, ikl));
            }
            if(idul!=null && !idul.isEmpty()) {
                idul = MCrypt.bytesToHex(mcrypt.encrypt(idul, ikl));
            }
            if(e1b2!=null && !e1b2.isEmpty()) {
                e1b2 = MCrypt.bytesToHex(mcrypt.encrypt(e1b2, ikl));
            }
            if(l1b2!=null && !l1b2.isEmpty()) {
                l1b2 = MCrypt.bytesToHex(mcrypt.encrypt(l1b2, ikl));
            }

            // These four fill the shared 2020, 2121, 2222 and 1212 slots and use the empty key
            // rather than ikl.
            if(e2b2!=null && !e2b2.isEmpty()) {
                e2b2 = MCrypt.bytesToHex(mcrypt.encrypt(e2b2, ""));
            }
            if(m!=null && !m.isEmpty()) {
                m = MCrypt.bytesToHex(mcrypt.encrypt(m, ""));
            }
            if(m4!=null && !m4.isEmpty()) {
                m4 = MCrypt.bytesToHex(mcrypt.encrypt(m4, ""));
            }
            if(mo!=null && !mo.isEmpty()) {
                mo = MCrypt.bytesToHex(mcrypt.encrypt(mo, ""));
            }

        } catch (Exception e) {
            Log.e("exxx","Gagal error", e);
        }

        params.put("D0001", "1001j");
        params.put("1001", enc_cli_steno);
        params.put("1011", enc_cli_secno);
        params.put("1110", dw);
        params.put("j101", "B");
        params.put("1101", p);
        params.put("0101", b);
        params.put("0100", d);
        params.put("1010", h);
        params.put("3010",bnft2);
        params.put("3110", bnft3);
        params.put("3101", m1izupm);
        params.put("3011", idul);
        params.put("3001", e1b2);
        params.put("3111", l1b2);

        // HashMap.put replaces a value by key, so these repeated keys keep one entry each, with
        // the same values they already hold.
        params.put("D0001", "1001j");
        params.put("1001", enc_cli_steno);
        params.put("1011", enc_cli_secno);
        params.put("1110", dw);
        params.put("4001", bnft1);
        params.put("4010", l1b1);
        params.put("4110", e1b1);

        // Sends the encrypted ikl so it arrives alongside the values that ikl encrypted.
        params.put("1111", enc_cli_m);
        params.put("2020",e2b2);
        params.put("2121",m);
        params.put("2222",m4);
        params.put("1212",mo);

        params.put("K0101", setting.API_KEY);
        params.put("N0101", setting.API_KEY2);
        params.put("N0111", setting.NAMA_APP);

        params.put("V1001", "14");
        params.put("V1002", "63");
        params.put("V1003", "1");
        params.put("V1004", "63.11");
        JSONObject json = jsonParser.getJSONFromUrl(setting.hostURL, params);
        return json;
    }

    /**
     * Builds and sends a request tagged D0001=1002. deviceid is the per-request key: botno is sent
     * encrypted both with the empty key and with deviceid, and servicekey and token are encrypted
     * with deviceid. The optional device details are encrypted with the empty key, and only when
     * they are non-empty.
     */
    public JSONObject doInquiry(String botno, String deviceid, String servicekey, String token, String deviceversion, String devicecarrier, String deviceos, String deviceserial, String fcmtoken) {
        String encrypted_id = "";
        String encrypted_id_new = "";
        String encrypted_deviceid = "";

        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        try {
            encrypted_id = MCrypt.bytesToHex(mcrypt.encrypt(botno, ""));
            encrypted_id_new = MCrypt.bytesToHex(mcrypt.encrypt(botno, deviceid));
            encrypted_deviceid = MCrypt.bytesToHex(mcrypt.encrypt(deviceid, ""));
            // servicekey and token have no null guard. If either is null, encryption stops at that
            // point, and the optional device fields after it are sent in their plain form.
            servicekey= MCrypt.bytesToHex(mcrypt.encrypt(servicekey, deviceid));
            token= MCrypt.bytesToHex(mcrypt.encrypt(token, deviceid));

            if(deviceversion!=null && !deviceversion.isEmpty()) {
                deviceversion = MCrypt.bytesToHex(mcrypt.encrypt(deviceversion, ""));
            }
            if(devicecarrier!=null && !devicecarrier.isEmpty()) {
                devicecarrier = MCrypt.bytesToHex(mcrypt.encrypt(devicecarrier, ""));
            }
            if(deviceos!=null && !deviceos.isEmpty()) {
                deviceos = MCrypt.bytesToHex(mcrypt.encrypt(deviceos, ""));
            }
            if(deviceserial!=null && !deviceserial.isEmpty()) {
                deviceserial = MCrypt.bytesToHex(mcrypt.encrypt(deviceserial, ""));
            }
            if(fcmtoken!=null && !fcmtoken.isEmpty()) {
                fcmtoken = MCrypt.bytesToHex(mcrypt.encrypt(fcmtoken, ""));
            }
        } catch (Exception e) {
            Log.e("exxx","Gagal error", e);
        }

        params.put("D0001","1002");
        params.put("1001",encrypted_id);
        params.put("1011",encrypted_id_new);
        params.put("1101",servicekey);
        params.put("0101",token);
        // deviceversion goes under 0111, outside the 2020, 2121, 2222 and 1212 group that the
        // other optional device fields use.
        params.put("0111",deviceversion);
        params.put("1111",encrypted_deviceid);
        params.put("2020",devicecarrier);
        params.put("2121",deviceos);
        params.put("2222",deviceserial);
        params.put("1212",fcmtoken);

        params.put("K0101", setting.API_KEY);
        params.put("N0101", setting.API_KEY2);
        params.put("N0111", setting.NAMA_APP);

        params.put("V1001", "14");
        params.put("V1002", "63");
        params.put("V1003", "1");
        params.put("V1004", "63.11");

        JSONObject json = jsonParser.getJSONFromUrl(setting.hostURL, params);
        return json;
    }

    /**
     * Builds and sends a request tagged D0001=1011. random_string_awal is the per-request key:
     * botno is sent under 1001 with the empty key and under 1011 with random_string_awal, and url
     * is encrypted with random_string_awal. keterangan, random_string, user_id and refcode are
     * optional and encrypted with the empty key.
     */
    public JSONObject TiketDeposit(String botno, String random_string_awal, String url, String keterangan, String random_string, String user_id, String refcode) {

        String encrypted_id = "";
        String encrypted_id_new = "";
        String random_stringEn = "";

        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        try {
            encrypted_id = MCrypt.bytesToHex(mcrypt.encrypt(botno, ""));
            encrypted_id_new = MCrypt.bytesToHex(mcrypt.encrypt(botno, random_string_awal));
            random_stringEn = MCrypt.bytesToHex(mcrypt.encrypt(random_string_awal, ""));
            // url is the only payload field encrypted with the per-request key, so it is required.
            // The four fields after it pass through untouched when they are null or empty.
            url = MCrypt.bytesToHex(mcrypt.encrypt(url, random_string_awal));

            if(keterangan!=null && !keterangan.isEmpty()) {
                keterangan = MCrypt.bytesToHex(mcrypt.encrypt(keterangan, ""));
            }
            if(random_string!=null && !random_string.isEmpty()) {
                random_string = MCrypt.bytesToHex(mcrypt.encrypt(random_string, ""));
            }
            if(user_id!=null && !user_id.isEmpty()) {
                user_id = MCrypt.bytesToHex(mcrypt.encrypt(user_id, ""));
            }
            if(refcode!=null && !refcode.isEmpty()) {
                refcode = MCrypt.bytesToHex(mcrypt.encrypt(refcode, ""));
            }

        } catch (Exception e) {
            Log.e("exxx","Gagal error", e);
        }

        params.put("D0001","1011");
        params.put("1001",encrypted_id);
        params.put("1011",encrypted_id_new);
        params.put("1101",url);
        params.put("1111",random_stringEn);

        params.put("2020",keterangan);
        params.put("2121",random_string);
        params.put("2222",user_id);
        params.put("1212",refcode);

        params.put("K0101", setting.API_KEY);
        params.put("N0101", setting.API_KEY2);
        params.put("N0111", setting.NAMA_APP);

        params.put("V1001", "14");
        params.put("V1002", "63");
        params.put("V1003", "1");
        params.put("V1004", "63.11");

        JSONObject json = jsonParser.getJSONFromUrl(setting.hostURL, params);
        return json;
    }

    /**
     * Returns true if the text parses as either a JSON object or a JSON array. For example,
     * "[1,2]" fails as an object, succeeds as an array and returns true, while "abc" fails both
     * and returns false.
     */
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inserts a dot before every group of three digits, counting from the right. Empty input
     * returns "0", and input of three characters or fewer is returned as is. Trace for "1234567":
     * length 7 splits into "1234" and "567", giving "1234.567". The counter then drops to 4, which
     * splits off "1" from "234.567", giving "1.234.567". The counter drops to 1 and the loop ends.
     */
    public static String tanpaRupiahFormat(String inputStr){
        int nilai_asli = inputStr.length();
        String hasil = "";
        if(nilai_asli==0){
            hasil = "0";
        } else {
            if(nilai_asli > 3){
                // nilai_asli still counts positions in the original string. Each inserted dot lies
                // to the right of the next split point, so the left-side indexes stay valid while
                // inputStr grows.
                while(nilai_asli > 0){
                    if(nilai_asli > 3){
                        String first = inputStr.substring(0, nilai_asli - 3);
                        String second = inputStr.substring(nilai_asli - 3);
                        inputStr = first+".";
                        inputStr+=second;
                        hasil=inputStr;
                    }
                    nilai_asli-=3;
                }
            }else{
                hasil = inputStr;
            }
        }
        return hasil;
    }

    /**
     * Compares length characters of cs starting at thisStart with substring starting at start,
     * with the same result as String.regionMatches. Any other CharSequence, such as a
     * StringBuilder, is walked character by character. A negative start or length, or a region
     * that runs past either end, returns false instead of throwing.
     */
    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        // When both arguments are Strings, the built-in String method handles the comparison
        // directly.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;

        // Extract these first so we detect NPEs the same as the java.lang.String version
        int srcLen = cs.length() - thisStart;
        int otherLen = substring.length() - start;

        // Check for invalid parameters
        if (thisStart < 0 || start < 0 || length < 0) {
            return false;
        }

        // Check that the regions are long enough
        if (srcLen < length || otherLen < length) {
            return false;
        }

        while (tmpLen-- > 0) {
            char c1 = cs.charAt(index1++);
            char c2 = substring.charAt(index2++);

            if (c1 == c2) {
                continue;
            }

            if (!ignoreCase) {
                return false;
            }

            // The same check as in String.regionMatches():
            char u1 = Character.toUpperCase(c1);
            char u2 = Character.toUpperCase(c2);
            if (u1 != u2 &&
                    Character.toLowerCase(u1) != Character.toLowerCase(u2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Case-insensitive substring search that tries every start position from the last one that
     * could still fit down to 0. A null argument returns false. An empty searchStr returns true,
     * because a zero-length region always matches. A searchStr longer than str skips the loop and
     * returns false.
     */
    public static boolean containsIgnoreCase(CharSequence str, CharSequence searchStr) {
        if(str == null || searchStr == null) return false;

        final int length = searchStr.length();

        for (int i = str.length() - length; i >= 0; i--) {
            if (regionMatches(str, true, i, searchStr, 0, length))
                return true;
        }
        return false;
    }

    public static boolean isColorDark(int color){
        // Weights red, green and blue by 0.299, 0.587 and 0.114, scales the sum to 0–1 and inverts
        // it. White gives 0 and is light; black gives 1 and is dark. Mid grey 128,128,128 gives
        // about 0.498, just under the cutoff, so it counts as light. Exactly 0.5 counts as dark.
        double darkness = 1-(0.299*Color.red(color) + 0.587*Color.green(color) + 0.114*Color.blue(color))/255;
        if(darkness<0.5){
            return false; // It's a light color
        }else{
            return true; // It's a dark color
        }
    }

    /**
     * Returns the usable window width in pixels. On API 30 and above, this is the current window
     * bounds minus the left and right system-bar insets. The insets are measured whether or not
     * the bars are visible, so hiding them does not change the result.
     */
    public static int getScreenWidth(Activity act) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.R){
            WindowMetrics windowMetrics = act.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().width()
                    - insets.left
                    - insets.right;
        } else{
            // On versions below API 30, the width comes from the default display metrics instead,
            // because WindowMetrics is not available there.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    /**
     * Same approach as getScreenWidth, but on API 30 and above it subtracts the top and bottom
     * system-bar insets from the window height.
     */
    public static int getScreenHeight(Activity act) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.R){
            WindowMetrics windowMetrics = act.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().height()
                    - insets.top
                    - insets.bottom;
        } else{
            DisplayMetrics displayMetrics = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
    }

    /**
     * Shows a single-button alert whose message has its web URLs turned into clickable links.
     * runnable1 runs after the dialog is dismissed, if it is non-null. allowCancel controls
     * whether the user can close the dialog with the back key instead of pressing the button.
     */
    public static void alertDialog1Btn(Activity act, String judul, String jawaban, String btn1, Runnable runnable1, boolean allowCancel){
        SpannableString message = new SpannableString(jawaban); // msg should have url to enable clicking
        Linkify.addLinks(message, Linkify.WEB_URLS);
        AlertDialog alertDialog = new AlertDialog.Builder(act)
                .setCancelable(allowCancel)
                .setTitle(judul)
                .setMessage(message)
                .setPositiveButton(btn1, (dialog, which) -> {
                    dialog.dismiss();
                    if(runnable1!=null){
                        runnable1.run();
                    }
                }).create();

        // Showing a dialog on a finishing or destroyed activity throws a window token error, so in
        // that case the dialog is built but never displayed.
        if(!act.isFinishing() && !act.isDestroyed()) {
            alertDialog.show();
        }
        // The message view is looked up only after show, and the null check covers the case where
        // it is not found, such as when the dialog was not shown. Without LinkMovementMethod, the
        // link spans added by Linkify would display but not react to taps.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        if(textView!=null){
            textView.setTextIsSelectable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance()); // make it clickable!
        }
    }

    /**
     * Same as alertDialog1Btn, with an added negative button that runs runnable2 after dismissing.
     * This dialog keeps the builder's default cancel behaviour, because setCancelable is not
     * called.
     */
    public static void alertDialog2Btn(Activity act, String judul, String jawaban, String btn1, Runnable runnable1, String btn2, Runnable runnable2){
        SpannableString message = new SpannableString(jawaban); // msg should have url to enable clicking
        Linkify.addLinks(message, Linkify.WEB_URLS);
        AlertDialog alertDialog = new AlertDialog.Builder(act)
                .setTitle(judul)
                .setMessage(message)
                .setPositiveButton(btn1, (dialog, which) -> {
                    dialog.dismiss();
                    if(runnable1!=null){
                        runnable1.run();
                    }
                }).setNegativeButton(btn2, (dialog, which) -> {
                    dialog.dismiss();
                    if(runnable2!=null){
                        runnable2.run();
                    }
                }).create();

        if(!act.isFinishing() && !act.isDestroyed()) {
            alertDialog.show();
        }
        TextView textView = alertDialog.findViewById(android.R.id.message);
        if(textView!=null){
            textView.setTextIsSelectable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance()); // make it clickable!
        }
    }

    /**
     * Convenience overload whose success action clears the lock through
     * AppLockManager.setLocked(false).
     */
    public static void alertDialogAppLock(Activity act, Runnable lockRunnable, Runnable exitRunnable){
        alertDialogAppLock(act, () -> AppLockManager.setLocked(false), lockRunnable, exitRunnable);
    }

    /**
     * Prompts for the app password in a dialog that cannot be cancelled. A correct entry runs
     * successRunnable, which must be non-null because it is called without a check. A wrong entry
     * opens an error dialog that offers exit or retry. The negative button of the prompt exits
     * directly.
     */
    public static void alertDialogAppLock(Activity act, Runnable successRunnable, Runnable lockRunnable, Runnable exitRunnable){
        //show password
        LayoutInflater layoutInflater = LayoutInflater.from(act.getApplicationContext());
        // The layout is inflated with a null parent because it is handed to the dialog through
        // setView, which attaches it.
        View promptViewMK = layoutInflater.inflate(R.layout.applockpassword, null);
        AlertDialog.Builder alertDialogMK = new AlertDialog.Builder(act);
        alertDialogMK.setView(promptViewMK);
        final EditText userInputMK = promptViewMK.findViewById(R.id.password);
        alertDialogMK.setCancelable(false).setPositiveButton(act.getApplicationContext().getString(R.string.masuk), (dialogMK, which) -> {
            String passwordinserted = userInputMK.getText().toString();

            final SharedPreferences sharedPreferences;
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
            // The stored password is read on each tap. If none is stored, or the stored value is
            // empty, no input can match, so every attempt takes the error path.
            String getSetPassword = sharedPreferences.getString("setpassword", null);

            if(getSetPassword!=null && !getSetPassword.isEmpty() && passwordinserted.equals(getSetPassword)){
                successRunnable.run();
            } else {
                //show selalu
                String pesan1 = act.getApplicationContext().getString(R.string.passwordsalah);
                AlertDialog.Builder alertDialogX = new AlertDialog.Builder(act);
                alertDialogX.setTitle("Error");
                alertDialogX.setMessage(pesan1);
                alertDialogX.setCancelable(false);
                // In the error dialog, the positive button runs exitRunnable and the negative
                // retry button runs lockRunnable. Callers pass a lockRunnable that reopens the
                // prompt.
                alertDialogX.setPositiveButton(act.getApplicationContext().getString(R.string.exit), (dialog, which1) -> {
                    dialog.dismiss();
                    if(exitRunnable!=null){
                        exitRunnable.run();
                    }
                }).setNegativeButton(act.getApplicationContext().getString(R.string.ulangi), (dialog, which12) -> {
                    dialog.dismiss();
                    if(lockRunnable!=null){
                        lockRunnable.run();
                    }
                });
                AlertDialog alertDialog1 =  alertDialogX.create();
                alertDialog1.setCanceledOnTouchOutside(false);
                alertDialog1.show();
            }
        }).setNegativeButton(act.getApplicationContext().getString(R.string.exit), (dialogMK, which) -> {
            dialogMK.dismiss();
            if(exitRunnable!=null){
                exitRunnable.run();
            }
        });
        // setCancelable(false) blocks the back key, and setCanceledOnTouchOutside(false) also
        // blocks outside taps, so the only ways out are the two buttons.
        AlertDialog alertDialogX = alertDialogMK.create();
        alertDialogX.setCanceledOnTouchOutside(false);
        if(!act.isFinishing() && !act.isDestroyed()) {
            alertDialogX.show();
        }
    }

    /**
     * Shows the lock prompt. Its success path clears the lock through the three-argument overload.
     * Retry calls this method again, so each failed attempt opens a fresh prompt.
     */
    public static void showDialogAppLock(Activity act){
        // The exit action clears the running flag on the application object and restarts
        // MainActivity as a new task with the "keluar" extra set to true and no history entry. It
        // then finishes the current activity.
        alertDialogAppLock(act, () -> showDialogAppLock(act), () -> {
            ((GlobalVariables) act.getApplicationContext()).setIsRunningApp(false);
            Intent i = Intent.makeRestartActivityTask(new Intent(act.getApplicationContext(), MainActivity.class).getComponent());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.putExtra("keluar", true);
            act.startActivity(i);
            act.finish();
        });
    }

    /**
     * Checks permanent lock before temporary lock, and only when neither applies does it start the
     * biometric prompt. Both lock cases show a toast and run errorCallback, if it is non-null,
     * without prompting.
     */
    public static void checkAndTriggerFingerprint(FragmentActivity activity, Runnable successCallback, Runnable errorCallback) {
        // Cek lock permanen
        if (AppLockManager.isPermanentLocked(activity)) {
            // Pengguna Terkunci Permanen
            HelperFunctions.showToast(activity, R.string.lockpermanen);
            if(errorCallback!=null){
                errorCallback.run();
            }
            return;
        }

        // Cek lock sementara
        if (AppLockManager.isTempLocked(activity)) {
            long lockUntil = AppLockManager.getTempLockUntil(activity);
            // Remaining time is converted to whole seconds by integer division and replaces the
            // "[detik]" placeholder in the message. For example, 12,500 ms left shows as 12.
            long remainingTime = lockUntil - System.currentTimeMillis();
            HelperFunctions.showToast(activity, activity.getApplicationContext().getString(R.string.terlalubanyakgagal).replace("[detik]", remainingTime/1000+""));
            if(errorCallback!=null){
                errorCallback.run();
            }
            return;
        }
        // Jika tidak ada masalah, coba trigger biometric
        triggerFingerprint(activity, successCallback, errorCallback);
    }

    /**
     * Bridges BiometricHelper's callback to the caller's Runnables. Success runs onSuccess, if it
     * is non-null. A failed match only shows a toast and runs neither Runnable. Every error path,
     * including a null error string, ends by running onError if it is non-null.
     */
    private static void triggerFingerprint(FragmentActivity act, Runnable onSuccess, Runnable onError) {
        BiometricHelper.showBiometricPrompt(
                act,
                act.getApplicationContext().getString(R.string.titleverifikasifingerprint),
                act.getApplicationContext().getString(R.string.subtitleverifikasifingerprint),
                act.getApplicationContext().getString(R.string.cancel),
                new BiometricHelper.BiometricCallback() {
                    @Override
                    public void onSuccess() {
                        if (onSuccess != null) {
                            onSuccess.run();
                        }
                    }

                    @Override
                    public void onFailed() {
                        HelperFunctions.showToast(act, R.string.nomatchfingerprint);
                    }

                    @Override
                    public void onError(String errorString) {
                        if (errorString != null) {
                            // BiometricHelper reports lock states as the strings "cooldown" and
                            // "permanentlock". These get the same messages as the pre-checks in
                            // checkAndTriggerFingerprint, and any other string is shown as a raw
                            // "Error: " toast.
                            if(errorString.equals("cooldown")){
                                // The cooldown time is read back from AppLockManager at the moment
                                // of the error, so the seconds shown match the lock that was just
                                // set.
                                long lockUntil = AppLockManager.getTempLockUntil(act);
                                long remainingTime = lockUntil - System.currentTimeMillis();
                                HelperFunctions.showToast(act, act.getApplicationContext().getString(R.string.terlalubanyakgagal).replace("[detik]", remainingTime/1000+""));
                                if(onError!=null){
                                    onError.run();
                                }
                            } else if(errorString.equals("permanentlock")){
                                // Pengguna Terkunci Permanen
                                HelperFunctions.showToast(act, R.string.lockpermanen);
                                if(onError!=null){
                                    onError.run();
                                }
                            } else {
                                // Tampilkan error wajar dari sistem
                                HelperFunctions.showToast(act, "Error: " + errorString);
                                if(onError!=null){
                                    onError.run();
                                }
                            }
                        } else {
                            if(onError!=null){
                                onError.run();
                            }
                        }
                    }
                });
    }

    /**
     * Builds a borderless broadcast dialog with a title, a linkified message, a remote image
     * loaded by Glide, an optional link button and an OK button. The dialog cannot be cancelled
     * with the back key, and OK closes it through cancel.
     */
    public static void alertDialogGambarBroadcast(Activity act, String judul, String jawaban, String url, String urltipe, String urllink, String linktext, String okbtn){
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image);
        // Everything below, including showing the dialog, depends on the window existing; if it is
        // null, nothing is displayed.
        if (dialog.getWindow() != null) {

            SpannableString message = new SpannableString(jawaban); // msg should have url to enable clicking
            Linkify.addLinks(message, Linkify.WEB_URLS);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);

            Button linkBtn = dialog.findViewById(R.id.btn_link);
            Button okBtn = dialog.findViewById(R.id.btn_ok);
            ImageView imageView = dialog.findViewById(R.id.image);
            TextView textViewJudul = dialog.findViewById(R.id.title);
            TextView textViewPesan = dialog.findViewById(R.id.keterangan);

            textViewJudul.setText(judul);
            textViewPesan.setText(message);
            textViewPesan.setTextIsSelectable(true);
            textViewPesan.setMovementMethod(LinkMovementMethod.getInstance()); // make it clickable!

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide is given the application context, so the image load is not tied to this
            // activity's lifecycle.
            Glide.with(act.getApplicationContext()).load(url).into(imageView);

            // The image is tappable only when urllink is non-empty. If urltipe is "1", the link
            // opens in WebViewActivity through the "target" extra; any other value, including
            // null, hands the URI to the system with ACTION_VIEW.
            if(urllink!=null && !urllink.isEmpty()){
                imageView.setOnClickListener(view -> {
                    Intent notificationIntent;
                    if("1".equals(urltipe)) {
                        notificationIntent = new Intent(act.getApplicationContext(), WebViewActivity.class);
                        notificationIntent.putExtra("target", urllink);
                        act.startActivity(notificationIntent);
                    } else {
                        notificationIntent = new Intent(Intent.ACTION_VIEW);
                        notificationIntent.setData(Uri.parse(urllink));
                        act.startActivity(notificationIntent);
                    }
                });
            }

            // The link button appears only when both linktext and urllink are non-null and
            // non-empty, and it opens the link the same way as tapping the image. Otherwise the
            // button is removed from the layout with GONE.
            if(linktext!=null && urllink!=null && !linktext.isEmpty() && !urllink.isEmpty()){
                linkBtn.setText(linktext);
                linkBtn.setVisibility(View.VISIBLE);
                linkBtn.setOnClickListener(view -> {
                    Intent notificationIntent;
                    if("1".equals(urltipe)) {
                        notificationIntent = new Intent(act.getApplicationContext(), WebViewActivity.class);
                        notificationIntent.putExtra("target", urllink);
                        act.startActivity(notificationIntent);
                    } else {
                        notificationIntent = new Intent(Intent.ACTION_VIEW);
                        notificationIntent.setData(Uri.parse(urllink));
                        act.startActivity(notificationIntent);
                    }
                });
            } else {
                linkBtn.setVisibility(View.GONE);
            }

            // When okbtn is null or empty, the button keeps the label set in the dialog_image
            // layout.
            if(okbtn!=null && !okbtn.isEmpty()){
                okBtn.setText(okbtn);
            }

            okBtn.setOnClickListener(view -> dialog.cancel());
            // The dialog is shown on the main thread 500 ms later, and the activity is checked
            // again at that moment, because it may have started finishing during the delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if(!act.isFinishing() && !act.isDestroyed()) {
                    dialog.show();
                }
            }, 500);
        }
    }

    /**
     * Returns true for any text that Double.parseDouble accepts. That includes "1e3", "NaN",
     * "Infinity" and values with surrounding whitespace, as well as plain digits. Null or empty
     * input returns false without attempting the parse.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty())
        {
            return false;
        }
        // Try to parse the string as a double
        try {
            Double.parseDouble(str);
            return true;
        }catch(NumberFormatException e){
            return false;
        }
    }

    //hanya menerima bahasa indo dan inggri
    public static String getDecimalFormattedString(String str,String lang) {
        // For lang "id", the decimal mark is a comma and the thousands mark is a dot; any other
        // lang, including null, swaps them. Trace for "1234567.5" with "en": the tokens are
        // "1234567" and "5", the digits are grouped from the right into "1,234,567", and ".5" is
        // appended, giving "1,234,567.5".
        char seperatorDecimal = ',';
        char seperatorRibuan = '.';
        if(!"id".equals(lang)){
            seperatorDecimal = '.';
            seperatorRibuan = ',';
        }
        String decimalSeperator = String.valueOf(seperatorDecimal);
        // StringTokenizer skips empty tokens, so "1234." yields one token and the whole input is
        // kept in string. Only the first two tokens are used.
        StringTokenizer stringTokenizer = new StringTokenizer(str, decimalSeperator);
        String string = "";
        String string2 = "";
        if (stringTokenizer.countTokens() > 1) {
            string = stringTokenizer.nextToken();
            string2 = stringTokenizer.nextToken();
        } else {
            string = str;
        }
        String string4 = "";
        StringBuilder stringBuilder = new StringBuilder(string4);
        int count = 0;
        int positionDecimal = string.length() - 1;
        // Handles input ending with the decimal mark. The mark is kept at the end and skipped in
        // the digit loop, so "1234." with "en" becomes "1,234.". Empty input throws
        // StringIndexOutOfBoundsException on this charAt.
        if (string.charAt(string.length() - 1) == seperatorDecimal) {
            stringBuilder = new StringBuilder(decimalSeperator);
            positionDecimal = string.length() - 2;
        }
        // Walks the digits right to left, prepending each one and inserting the thousands mark
        // before every fourth digit. For "1234567", the marks land before 5 and 2, giving
        // 1,234,567.
        for (int i = positionDecimal; i >= 0; i--) {
            if (count == 3) {
                stringBuilder.insert(0, seperatorRibuan);
                count = 0;
            }
            stringBuilder.insert(0, string.charAt(i));
            count++;
        }
        if (string2.length() > 0) {
            stringBuilder.append(seperatorDecimal);
            stringBuilder.append(string2);
            return stringBuilder.toString();
        }
        return stringBuilder.toString();
    }
}
