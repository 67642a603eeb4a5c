/*
 * Reports the serving cell's identity (cell id, area code, MCC, MNC and radio type) by scanning
 * the telephony service's cell list. When no registered cell of a handled type is found, it falls
 * back to the network operator code. Results are kept in two static fields, so calls within the
 * cache window get the same object back without querying the telephony service again. getCellInfo
 * fills a fresh result and hands it to cache, which stamps the fetch time; only the permission and
 * missing-service exits skip the cache.
 */
package com.quasarix.otoreport.library;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class DeviceUtils {
    /**
     * Shared by every call and null until cache first runs, so the first call always queries the
     * telephony service.
     */
    private static CellInfoResult cached = null;
    private static long lastFetchTime = 0;
    private static final long CACHE_DURATION = 2 * 60 * 1000; // 2 menit

    public static CellInfoResult getCellInfo(Context context) {
        long now = System.currentTimeMillis();
        // A result stored at 1000 ms is reused up to 120999 ms; at 121000 the difference equals
        // the duration and a fresh lookup starts. The same object is returned each time, so a
        // caller that edits its fields changes what later callers see.
        if (cached != null && (now - lastFetchTime) < CACHE_DURATION) {
            return cached; // pakai cache
        }

        CellInfoResult result = new CellInfoResult();

        // Fine location is checked on Q and later, coarse before that. Without the grant an empty
        // result is returned and not cached, so the next call checks the permission again.
        if (ContextCompat.checkSelfPermission(context,
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                        ? Manifest.permission.ACCESS_FINE_LOCATION
                        : Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return result;
        }

        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return result;

        // Any exception from the telephony calls is swallowed below, and whatever fields were set
        // so far still get cached.
        try {
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            if (cellInfos != null) {
                for (CellInfo info : cellInfos) {
                    // Neighbouring cells are skipped. The first registered cell of a handled type
                    // ends the loop, with each entry tested as LTE, NR, WCDMA, then GSM.
                    if (!info.isRegistered()) continue;

                    if (info instanceof CellInfoLte) {
                        CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
                        result.cid = String.valueOf(id.getCi());
                        // LTE and NR report a tracking area code, which is stored in the lac
                        // field.
                        result.lac = String.valueOf(id.getTac());
                        try {
                            // From Q the string getters are used. Older versions use the int
                            // getters, where Integer.MAX_VALUE marks an unknown value and becomes
                            // an empty string.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                result.mcc = safe(id.getMccString());
                                result.mnc = safe(id.getMncString());
                            } else {
                                int mcc = id.getMcc();
                                int mnc = id.getMnc();
                                result.mcc = (mcc == Integer.MAX_VALUE) ? "" : String.valueOf(mcc);
                                result.mnc = (mnc == Integer.MAX_VALUE) ? "" : String.valueOf(mnc);
                            }
                        } catch (NoSuchMethodError e) {
                            int mcc = id.getMcc();
                            int mnc = id.getMnc();
                            result.mcc = (mcc == Integer.MAX_VALUE) ? "" : String.valueOf(mcc);
                            result.mnc = (mnc == Integer.MAX_VALUE) ? "" : String.valueOf(mnc);
                        }
                        result.type = "LTE";
                        return cache(result);
                    }

                    // CellInfoNr is only referenced on Q and later, so older devices never
                    // evaluate this type check.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        if (info instanceof CellInfoNr) {
                            android.telephony.CellIdentityNr id =
                                    (android.telephony.CellIdentityNr) ((CellInfoNr) info).getCellIdentity();
                            // getNci returns a long, so the NR cell id can exceed the int range of
                            // the other types.
                            result.cid = String.valueOf(id.getNci());
                            result.lac = String.valueOf(id.getTac());
                            result.mcc = safe(id.getMccString());
                            result.mnc = safe(id.getMncString());
                            result.type = "NR";
                            return cache(result);
                        }
                    }

                    if (info instanceof CellInfoWcdma) {
                        CellIdentityWcdma id = ((CellInfoWcdma) info).getCellIdentity();
                        result.cid = String.valueOf(id.getCid());
                        result.lac = String.valueOf(id.getLac());

                        try {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                result.mcc = safe(id.getMccString());
                                result.mnc = safe(id.getMncString());
                            } else {
                                int mcc = id.getMcc();
                                int mnc = id.getMnc();
                                result.mcc = (mcc == Integer.MAX_VALUE) ? "" : String.valueOf(mcc);
                                result.mnc = (mnc == Integer.MAX_VALUE) ? "" : String.valueOf(mnc);
                            }
                        } catch (NoSuchMethodError e) {
                            int mcc = id.getMcc();
                            int mnc = id.getMnc();
                            result.mcc = (mcc == Integer.MAX_VALUE) ? "" : String.valueOf(mcc);
                            result.mnc = (mnc == Integer.MAX_VALUE) ? "" : String.valueOf(mnc);
                        }
                        result.type = "WCDMA";
                        return cache(result);
                    }

                    if (info instanceof CellInfoGsm) {
                        CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
                        result.cid = String.valueOf(id.getCid());
                        result.lac = String.valueOf(id.getLac());
                        try {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                result.mcc = safe(id.getMccString());
                                result.mnc = safe(id.getMncString());
                            } else {
                                int mcc = id.getMcc();
                                int mnc = id.getMnc();
                                result.mcc = (mcc == Integer.MAX_VALUE) ? "" : String.valueOf(mcc);
                                result.mnc = (mnc == Integer.MAX_VALUE) ? "" : String.valueOf(mnc);
                            }
                        } catch (NoSuchMethodError e) {
                            int mcc = id.getMcc();
                            int mnc = id.getMnc();
                            result.mcc = (mcc == Integer.MAX_VALUE) ? "" : String.valueOf(mcc);
                            result.mnc = (mnc == Integer.MAX_VALUE) ? "" : String.valueOf(mnc);
                        }
                        result.type = "GSM";
                        return cache(result);
                    }
                }
            }

            // Reached when no registered cell of a handled type was found, including when the list
            // is null. The operator code is a three-digit MCC followed by the MNC, so "310260"
            // splits into mcc "310" and mnc "260". A shorter code leaves the result untouched.
            String operator = telephonyManager.getNetworkOperator();
            if (operator != null && operator.length() >= 5) {
                result.mcc = operator.substring(0, 3);
                result.mnc = operator.substring(3);
                result.type = "UNKNOWN";
            }

        } catch (Exception e) {
            // ignore
        }

        // Caches even an empty or partial result, so a failed lookup is not retried until the
        // window expires.
        return cache(result);
    }

    /**
     * Stamping the time here starts the two-minute window checked at the top of getCellInfo.
     */
    private static CellInfoResult cache(CellInfoResult result) {
        cached = result;
        lastFetchTime = System.currentTimeMillis();
        return result;
    }

    /**
     * Turns null from the string getters into an empty string, matching the empty string used for
     * Integer.MAX_VALUE on the int path.
     */
    private static String safe(String val) {
        return (val == null) ? "" : val;
    }
}
