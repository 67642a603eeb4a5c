/*
 * Serves the banner ViewPager with pages whose pictures are downloaded through Glide from
 * setting.host plus "images/slider/" plus the item's "gambar" value. Glide is asked to resize each
 * picture to a size derived from the screen width. instantiateItem inflates each page, sets its
 * height from the dp value given at construction, and attaches a touch listener that pauses
 * auto-scroll and swiping through the shared BannerViewModel. The same listener turns a single tap
 * into an action chosen by "jenis".
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.setting;

import java.util.HashMap;
import java.util.List;

public class AdapterImageSliderDownload extends PagerAdapter {
    private final Activity act;
    private List<HashMap<String, String>> items;
    private final int height;
    /**
     * Replaced on every instantiateItem; the listeners read this field when a touch happens, not
     * when they are created.
     */
    private GestureDetector gestureDetector;
    private final BannerViewModel bannerViewModel;

    private OnItemClickListener onItemClickListener;

    private interface OnItemClickListener {
        void onItemClick(View view, Image obj);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public AdapterImageSliderDownload(Activity activity, List<HashMap<String, String>> items, int height, BannerViewModel bannerViewModel) {
        act = activity;
        this.items = items;
        this.height = height;
        this.bannerViewModel = bannerViewModel;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public void setItems(List<HashMap<String, String>> items) {
        this.items = items;
        // Unlike the resource-based slider, there is no cache here to resize, so only the pager is
        // notified.
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page as its own key; the layout root must be a
        // RelativeLayout or the cast throws.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HashMap<String, String> curHashMap = items.get(position);
        String image = curHashMap.get("gambar");
        String jenis = curHashMap.get("jenis");
        String link = curHashMap.get("link");

        LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_image_slider, container, false);
        ImageView imageView = v.findViewById(R.id.image);

        //Memulai Glide
        String imgName = setting.host + "images/slider/" + image;
        // FIT_XY stretches the loaded picture to the view bounds whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Proses downsampling gambar sebelum dimuat ke ImageView
        int imageWidthPx = getScreenWidth(act);
        // Odd widths are rounded up by one, so halving below gives whole pixels. Example: 1081
        // becomes 1082.
        if (imageWidthPx % 2 != 0) {
            imageWidthPx++; // agar genap
        }

        // Memuat gambar setelah downsampling
        if(isHighPerformingDevice()){
            // Width to height is 2:1 here. Example: 1082 gives an override of 1082x541.
            int imageHeightPx = imageWidthPx / 2;
            Glide.with(imageView.getContext())
                    .load(imgName)
                    .dontAnimate()
                    .override(imageWidthPx, imageHeightPx)
                    .into(imageView);
        }else{
            // Lower-memory devices load at half width and a quarter of the width in height.
            // Example: 1082 gives 541x270.
            imageWidthPx = imageWidthPx / 2;
            int imageHeightPx = imageWidthPx / 2;
            Glide.with(imageView.getContext())
                    .load(imgName)
                    .dontAnimate()
                    .override(imageWidthPx, imageHeightPx)
                    .into(imageView);
        }




        //Menyesuaikan tinggi dengan yang diinginkan
        float desiredHeightInDp = height;
        float desiredHeightInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, desiredHeightInDp, act.getResources().getDisplayMetrics());
        // Casting truncates, so 180.6 px becomes 180, whereas the resource-based slider rounds.
        imageView.getLayoutParams().height = (int) desiredHeightInPixels;
        //Menggunakan onTouch
        gestureDetector = new GestureDetector(act, new SingleTapConfirm());
        imageView.setOnTouchListener((v1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                bannerViewModel.setEnableSwipe(false);
                bannerViewModel.setAutoScroll(false);
                // A new Handler is created for each event and nothing is removed, so every DOWN or
                // MOVE queues its own re-enable 3 s later.
                new Handler(Looper.getMainLooper()).postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                bannerViewModel.setEnableSwipe(false);
                bannerViewModel.setAutoScroll(false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Swiping returns 1 s after the finger lifts or the gesture is cancelled.
                new Handler(Looper.getMainLooper()).postDelayed(() -> bannerViewModel.setEnableSwipe(true), 1000);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> bannerViewModel.setEnableSwipe(true), 1000);
            }
            // This is true only for the UP of a single tap, because SingleTapConfirm returns true
            // from onSingleTapUp; a null "jenis" or an unlisted value does nothing.
            if (gestureDetector.onTouchEvent(event)) {
                //Cek apakah ada link
                if (jenis != null) {
                    switch (jenis){
                        case "2"://buka tautan dengan browser
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                            act.startActivity(intent);
                            break;
                        case "3"://aktifkan activity WebView
                            Intent webViewIntent = new Intent(act, WebViewActivity.class);
                            webViewIntent.putExtra("target", link);
                            act.startActivity(webViewIntent);
                            break;
                        case "4"://jalankan aksi
                            bannerViewModel.setActBanner(link);
                            break;
                    }
                }
                return true;
            }
            // Matikan auto scroll jika ada sentuhan supaya bisa di-scroll pakai drag
            bannerViewModel.setAutoScroll(false);
            return true;
        });


        ((ViewPager) container).addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    public static int getScreenWidth(Activity act){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = act.getWindowManager().getCurrentWindowMetrics();
            final Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            // The left and right system-bar insets are subtracted even when the bars are hidden,
            // because visibility is ignored.
            return metrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
        // Requires both a non-low-RAM device and a memory class of at least 128 MB; this chooses
        // between the two override sizes.
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }
}
