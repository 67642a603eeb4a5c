/*
 * Binds news items, each a map of strings, into RecyclerView rows that hold an image layout and a
 * text-only layout, and shows only one of the two per row. onCreateViewHolder inflates
 * listnews_row, and the ViewHolder caches its views along with the title's layout gravity.
 * onBindViewHolder fills both layouts with the same text, picks the layout from the img key, and
 * starts image loading through BitmapLoader with a URL built from setting.host. An item whose
 * idnews is "showmore" gets a centered, orange, non-bold title instead of the normal style. Clicks
 * are forwarded through OnItemClickListener with the item, the parentlist view and the bound
 * position.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.library.BitmapLoader;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.setting;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private final OnItemClickListener listener;
    public NewsAdapter(Activity activity, ArrayList<HashMap<String, String>> data, OnItemClickListener listener) {
        this.activity = activity;
        this.data = data;
        this.listener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listnews_row, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder holder, int position) {
        HashMap<String, String> item = data.get(position);
        TextView idnews = holder.getIdNews();
        TextView isi = holder.getIsi();
        TextView tanggal = holder.getTanggal();
        TextView isi2 = holder.getIsi2();
        TextView tanggal2 = holder.getTanggal2();
        TextView judul = holder.getJudul();
        LinearLayout dengangambar = holder.getDengangambar();
        LinearLayout tanpagambar = holder.getTanpagambar();
        ImageView img = holder.getImg();
        idnews.setText(item.get("idnews"));
        // isi and tanggal belong to one layout and isi2 and tanggal2 to the other. Both pairs are
        // filled from isicrop and tanggal so that whichever layout becomes visible is complete,
        // and isicrop goes through HelperFunctions.fromHtml before display.
        isi.setText(HelperFunctions.fromHtml(item.get("isicrop")));
        tanggal.setText(item.get("tanggal"));
        isi2.setText(HelperFunctions.fromHtml(item.get("isicrop")));
        tanggal2.setText(item.get("tanggal"));
        judul.setText(item.get("judul"));
        // Styling is set in both branches because holders are recycled. The showmore branch
        // centers the title by gravity and by RelativeLayout rules, and the other branch undoes
        // exactly those changes.
        if("showmore".equals(item.get("idnews"))){
            judul.setGravity(Gravity.CENTER);
            judul.setGravity(Gravity.CENTER);
            int color = Color.parseColor("#f8981c");
            judul.setTextColor(color);
            judul.setTypeface(null, Typeface.NORMAL);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) judul.getLayoutParams();
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            judul.setLayoutParams(params2);
        }else{
            // Restores the gravity read from the layout when the holder was created.
            judul.setGravity(holder.judulGravity);
            int color = ContextCompat.getColor(activity, R.color.warnatextkonten);
            judul.setTextColor(color);
            judul.setTypeface(null, Typeface.BOLD);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) judul.getLayoutParams();
            // A value of 0 removes the centering rules added for a showmore row.
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params1.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            judul.setLayoutParams(params1);
        }
        // Any img value other than the empty string selects the image layout, and its URL is built
        // under /images/news/ on setting.host.
        if(!"".equals(item.get("img"))){
            // Before the first layout pass the ImageView reports 0 by 0, so the target falls back
            // to the screen width and a square. On a 1080 pixel wide screen with an unmeasured
            // view, the request is 1080 by 1080; a measured view with 0 height gets a height equal
            // to its width.
            int imageWidth = img.getWidth();
            int imageHeight = img.getHeight();
            int widthimg = imageWidth > 0 ? imageWidth : activity.getResources().getDisplayMetrics().widthPixels;
            int heightimg = imageHeight > 0 ? imageHeight : widthimg;
            BitmapLoader.loadInto(
                    img,
                    setting.host + "/images/news/" +  item.get("img"),
                    widthimg,
                    heightimg
            );
            dengangambar.setVisibility(View.VISIBLE);
            tanpagambar.setVisibility(View.GONE);
        }else{
            dengangambar.setVisibility(View.GONE);
            tanpagambar.setVisibility(View.VISIBLE);
        }
        // The click handler is replaced on every bind so it reports this item rather than one
        // bound earlier to the same holder. The position it reports is fixed at bind time.
        holder.bind(data.get(position), listener, position);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Hands a DownloadImageTask to a new TaskRunner and sets whatever bitmap comes back, possibly
     * null, on the given ImageView.
     */
    private void NetAsync(ImageView img,String url) {
        TaskRunner taskRunner = new TaskRunner();
        taskRunner.executeAsync(new DownloadImageTask(url), img::setImageBitmap);
    }
    /**
     * Downloads and decodes one image when called.
     */
    static class DownloadImageTask implements Callable<Bitmap> {
        private final String urls;
        public DownloadImageTask(String urls) {
            this.urls = urls;
        }
        @Override
        public Bitmap call() {
            // try-with-resources closes the stream. Any failure in opening or reading is logged
            // and yields null, and decodeStream itself returns null for data it cannot decode.
            try (InputStream inputStream = new URL(urls).openStream()) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                Log.e("exxx", "Gagal error",e);
                return null;
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item, View view, int position);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView idnews;
        private final TextView judul;
        private final TextView isi;
        private final TextView tanggal;
        private final TextView isi2;
        private final TextView tanggal2;
        private final ImageView img;
        private final View parentlist;
        private final LinearLayout dengangambar;
        private final LinearLayout tanpagambar;
        /**
         * The layout gravity of judul, captured before any binding so that showmore styling can be
         * undone.
         */
        private final int judulGravity;
        public ViewHolder(View view) {
            super(view);
            idnews = view.findViewById(R.id.idnews);
            judul = view.findViewById(R.id.judul);
            judulGravity = judul.getGravity();
            isi = view.findViewById(R.id.isi);
            tanggal = view.findViewById(R.id.tanggal);
            isi2 = view.findViewById(R.id.isi2);
            tanggal2 = view.findViewById(R.id.tanggal2);
            img = view.findViewById(R.id.img);
            parentlist = view.findViewById(R.id.parentlist);
            dengangambar = view.findViewById(R.id.dengangambar);
            tanpagambar = view.findViewById(R.id.tanpagambar);
        }
        public void bind(HashMap<String, String> item,  OnItemClickListener listener, int position) {
            // Passes parentlist, not the whole itemView, as the view argument.
            itemView.setOnClickListener(v -> listener.onItemClick(item, parentlist, position));
        }
        public TextView getIdNews() {
            return idnews;
        }
        public TextView getJudul() {
            return judul;
        }
        public TextView getIsi() {
            return isi;
        }
        public TextView getTanggal() {
            return tanggal;
        }
        public TextView getIsi2() {
            return isi2;
        }
        public TextView getTanggal2() {
            return tanggal2;
        }
        public ImageView getImg() {
            return img;
        }
        public LinearLayout getDengangambar() {
            return dengangambar;
        }
        public LinearLayout getTanpagambar() {
            return tanpagambar;
        }
    }
}
