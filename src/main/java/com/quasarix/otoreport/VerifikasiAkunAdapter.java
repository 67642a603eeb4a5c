/*
 * Renders a list of verification rows from maps of strings, where each row's "iddata" value
 * decides how it is drawn, and opens a camera screen when one of two photo buttons is pressed.
 * getView reads the row's map to set the right-hand text's visibility, text, colour and weight. It
 * shows a button only on "buttonselfie" and "buttonktp" rows, and it alternates row backgrounds by
 * position. Both button handlers set the shared casefoto field, then check for a camera and the
 * CAMERA permission. If both are present they start Camera2Activity on API 23 and up, or
 * CameraActivity below that, with casefoto as an extra; otherwise they ask for the permission with
 * request code 1.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifikasiAkunAdapter extends BaseAdapter {
    
    
    /**
     * Used as the context for inflation, colours and dialogs, as the target of permission
     * requests, and as the launcher of the camera screens.
     */
    private final Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Each map is one row; getView reads the keys "iddata", "setkiri", "setkanan", "status",
     * "status2", "colortext", "warna1" and "warna2" from it.
     */
    private final ArrayList<HashMap<String, String>> data;
    /**
     * Background drawable picked during a getView call; it is written and read within that same
     * call.
     */
    int bgparent;
    /**
     * Set to "selfie" or "idcard" by the button handlers just before it is put into the camera
     * intent, so whichever button was pressed last decides its value.
     */
    String casefoto = "";

    
    public VerifikasiAkunAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        // Fetched once here and reused by every getView call.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public int getCount() {
        return data.size();
    }
    
    /**
     * Returns the position itself, boxed, not the row map; code that needs the row data has to
     * index the list directly.
     */
    public Object getItem(int id) {
        return id;
    }
    
    public long getItemId(int id) {
        return id;
    }

    /**
     * Views are recycled, so every visual property set for one row type has to be set again in all
     * other branches; that is why the buttons are hidden, visibility is reset, and colour and
     * typeface are set on every path.
     */
    public View getView(int id, View view, ViewGroup paramViewGroup) {
        View vew = view; 
        if (vew == null){ 
            vew = inflater.inflate(R.layout.listverifikasi_row, null);
        }
        TextView iddata = vew.findViewById(R.id.iddata);
        TextView infokiri = vew.findViewById(R.id.infokiri);
        TextView infokanan = vew.findViewById(R.id.infokanan);

        Button btnfotoselfie = vew.findViewById(R.id.btnAmbilFotoSelfie);
        Button btnfotoktp = vew.findViewById(R.id.btnAmbilFotoKTP);

        // Both listeners point to methods on this adapter, so the row position is not passed on
        // and each button behaves the same on whatever row it sits in.
        btnfotoselfie.setOnClickListener(this::AmbilFotoSelfie);
        btnfotoktp.setOnClickListener(this::AmbilFotoKTP);

        View parent = vew.findViewById(R.id.parentlist);

        HashMap<String, String> profil = data.get(id);

        String status = profil.get("status");
        String status2 = profil.get("status2");

        iddata.setText(profil.get("iddata"));
        infokiri.setText(profil.get("setkiri"));

        // Both buttons start hidden so that a recycled button row does not carry its button over
        // onto a text row.
        btnfotoselfie.setVisibility(View.GONE);
        btnfotoktp.setVisibility(View.GONE);

        // A "fotoselfie" row is controlled by the "status" key and a "fotoktp" row by "status2";
        // the value "hide" clears the right-hand text and collapses it with GONE.
        if("fotoselfie".equals(profil.get("iddata"))){
            if("hide".equals(status)){
                infokanan.setText("");
                infokanan.setVisibility(View.GONE);
            }else {
                infokanan.setText(profil.get("setkanan"));
                infokanan.setVisibility(View.VISIBLE);
            }
        }else if("fotoktp".equals(profil.get("iddata"))){
            if("hide".equals(status2)){
                infokanan.setText("");
                infokanan.setVisibility(View.GONE);
            }else {
                infokanan.setText(profil.get("setkanan"));
                infokanan.setVisibility(View.VISIBLE);
            }
        }else if("buttonselfie".equals(profil.get("iddata")) || "buttonktp".equals(profil.get("iddata"))){
            infokanan.setText("");
            infokiri.setText("");
            infokanan.setVisibility(View.GONE);

            if("buttonselfie".equals(profil.get("iddata"))){
                btnfotoselfie.setVisibility(View.VISIBLE);
                btnfotoktp.setVisibility(View.GONE);
            }else if("buttonktp".equals(profil.get("iddata"))){
                btnfotoselfie.setVisibility(View.GONE);
                btnfotoktp.setVisibility(View.VISIBLE);
            }
        }else{
            infokanan.setText(profil.get("setkanan"));
            infokanan.setVisibility(View.VISIBLE);
        }

        // The three known hex codes map to colour resources and are not parsed, so "#19862e" uses
        // warnatextstatussukses, "#236ca6" uses warnatextstatusproses and "#b53939" uses
        // warnatextstatusgagal. On a "status" row, "-" picks the default content colour. Any other
        // string goes to Color.parseColor, which throws IllegalArgumentException if it cannot
        // parse the string.
        if("status".equals(profil.get("iddata"))){
            if("-".equals(profil.get("colortext"))){
                infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            }else{
                if("#19862e".equals(profil.get("colortext"))){
                    infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
                }else if("#236ca6".equals(profil.get("colortext"))){
                    infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusproses));
                }else if("#b53939".equals(profil.get("colortext"))){
                    infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
                }else{
                    infokanan.setTextColor(Color.parseColor(profil.get("colortext")));
                }
            }
        }else if("fotoselfie".equals(profil.get("iddata"))){
            if("#19862e".equals(profil.get("warna1"))){
                infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
            }else if("#236ca6".equals(profil.get("warna1"))){
                infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusproses));
            }else if("#b53939".equals(profil.get("warna1"))){
                infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
            }else{
                infokanan.setTextColor(Color.parseColor(profil.get("warna1")));
            }
        }else if("fotoktp".equals(profil.get("iddata"))){
            if("#19862e".equals(profil.get("warna2"))){
                infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
            }else if("#236ca6".equals(profil.get("warna2"))){
                infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusproses));
            }else if("#b53939".equals(profil.get("warna2"))){
                infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
            }else{
                infokanan.setTextColor(Color.parseColor(profil.get("warna2")));
            }
        }else{
            infokanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
        }

        // Only the "status" row is bold; the NORMAL branch undoes bold on recycled views.
        if("status".equals(profil.get("iddata"))){
            infokanan.setTypeface(null, Typeface.BOLD);
        }else{
            infokanan.setTypeface(null, Typeface.NORMAL);
        }
        
        // Backgrounds alternate by position parity, and button rows swap the pair. For example, a
        // text row at position 3 gets bgrow2 while a button row at position 3 gets bgrow; at
        // position 4 it is the other way round.
        if(isOdd(id)){
            if ("buttonselfie".equals(profil.get("iddata")) || "buttonktp".equals(profil.get("iddata"))) {
                bgparent = R.drawable.bgrow;
            }else{
                bgparent = R.drawable.bgrow2;
            }
        }else{
            if ("buttonselfie".equals(profil.get("iddata")) || "buttonktp".equals(profil.get("iddata"))) {
                bgparent = R.drawable.bgrow2;
            }else{
                bgparent = R.drawable.bgrow;
            }
        }

        parent.setBackgroundResource(bgparent);

        return vew;
    }

    /**
     * Tests the lowest bit, which also gives the right answer for negative values: -3 & 1 is 1.
     */
    boolean isOdd(int ins) {
        return (ins & 1) !=0;
    }

    /**
     * Checks for camera hardware first, then the permission. With permission granted, the camera
     * screen starts at once. Without it, the method only requests the permission; the result goes
     * to the activity under request code 1, and this call does not start the camera.
     */
    public void AmbilFotoSelfie(View view) {
        casefoto = "selfie";

        Intent intentcamera;

        if (checkCameraHardware(activity)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // API 23 (M) and above use Camera2Activity; older devices fall back to
                // CameraActivity.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    intentcamera = new Intent(activity, Camera2Activity.class);
                }else{
                    intentcamera = new Intent(activity, CameraActivity.class);
                }
                intentcamera.putExtra("casefoto", casefoto);
                activity.startActivity(intentcamera);
            }else{
                // The rationale check is true after the user has denied the permission once
                // without blocking further requests; OK then requests again, while the refuse
                // button only closes the dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA)) {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.ijinkameratitle))
                    .setMessage(activity.getString(R.string.ijinkamera))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                    })
                    .setNegativeButton(R.string.tolak, (dialog, which) -> dialog.dismiss())
                    .show();
                } else {

                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                }
            }
        } else {
            // no camera on this device
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.gagal))
                    .setMessage(activity.getString(R.string.nocamera))
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.cancel();
                    })
                    .show();
        }
    }

    /**
     * Follows the same steps as AmbilFotoSelfie, except that casefoto is "idcard", so the camera
     * screen can tell the two cases apart by its extra.
     */
    public void AmbilFotoKTP(View view) {
        casefoto = "idcard";

        Intent intentcamera;

        if (checkCameraHardware(activity)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    intentcamera = new Intent(activity, Camera2Activity.class);
                }else{
                    intentcamera = new Intent(activity, CameraActivity.class);
                }
                intentcamera.putExtra("casefoto", casefoto);
                activity.startActivity(intentcamera);
            }else{
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA)) {

                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.ijinkameratitle))
                            .setMessage(activity.getString(R.string.ijinkamera))
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                dialog.dismiss();
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                            })
                            .setNegativeButton(R.string.tolak, (dialog, which) -> dialog.dismiss())
                            .show();

                } else {

                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                }
            }
        } else {
            // no camera on this device
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.gagal))
                    .setMessage(activity.getString(R.string.nocamera))
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.cancel();
                    })
                    .show();
        }
    }

    // Check if this device has a camera
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA_ANY is reported if the device has a front, back or external camera.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
