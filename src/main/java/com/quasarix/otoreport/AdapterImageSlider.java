/*
 * Serves the banner ViewPager with pages whose pictures are local drawable resources. Each picture
 * is decoded down to the screen width and the configured height, then kept in a LruCache whose
 * size is counted in bytes. instantiateItem inflates a page and reads the "gambar", "jenis" and
 * "link" entries of the item map. It then passes decoding to setSampledImageResource, which tries
 * the cache first, then a set of keys already being decoded, and otherwise decodes through a
 * TaskRunner and fills the view in the callback. Touches on the image pause auto-scroll and
 * swiping through the shared BannerViewModel and schedule their return on one main-thread Handler.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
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

import com.quasarix.otoreport.library.TaskRunner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AdapterImageSlider extends PagerAdapter {
    private final Activity act;
    private List<HashMap<String, String>> items;
    private final int height;
    private final BannerViewModel bannerViewModel;
    /**
     * One Handler is kept so that removeCallbacks can cancel a resume that is still pending before
     * a new one is posted.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance rather than a new lambda per event, because removeCallbacks only
     * matches the exact Runnable object that was posted.
     */
    private final Runnable resumeAutoScroll = new Runnable() {
        @Override
        public void run() {
            bannerViewModel.setAutoScroll(true);
        }
    };
    private final Runnable resumeSwipe = new Runnable() {
        @Override
        public void run() {
            bannerViewModel.setEnableSwipe(true);
        }
    };

    private OnItemClickListener onItemClickListener;
    /**
     * Keys combine resource id, target size and pixel config, so the same drawable decoded for a
     * different size or config gets its own entry.
     */
    private final LruCache<String, Bitmap> bitmapCache;
    /**
     * Lower bound for the cache budget; hitungCacheSize never returns less than this, even when an
     * eighth of the app's memory class is smaller.
     */
    private static final int CACHE_FLOOR_BYTES = 2 * 1024 * 1024;
    /**
     * Keys whose decode has started but whose callback has not yet run, so that a second request
     * for the same key does not start a second decode.
     */
    private final HashSet<String> decodeInFlight = new HashSet<>();

    public AdapterImageSlider(Activity activity, List<HashMap<String, String>> items, int height, BannerViewModel bannerViewModel) {
        act = activity;
        this.items = items;
        this.height = height;
        this.bannerViewModel = bannerViewModel;
        // items and height are assigned first because hitungCacheSize reads both of them.
        int cacheSize = hitungCacheSize();
        this.bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Cache capacity is in bytes, so each entry is weighed by its bitmap's byte count
                // rather than counted as one.
                return value.getByteCount();
            }
        };
    }

    private interface OnItemClickListener {
        void onItemClick(View view, Image obj);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    /**
     * Budget is one bitmap per item at screen width times height in pixels, clamped between the 2
     * MiB floor and an eighth of the memory class. Example: memClass 256 gives a cap of 33554432;
     * 180 dp at density 2 is 360 px, width 1080, 4 bytes per pixel gives 1555200 per item, and 3
     * items give 4665600, which lies inside the bounds. A null or empty list still budgets for one
     * item.
     */
    private int hitungCacheSize() {
        ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
        int memClass = am.getMemoryClass();
        int maxBytes = memClass * 1024 * 1024;
        int cacheMax = maxBytes / 8;
        int sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, act.getResources().getDisplayMetrics()));
        int screenWidth = getScreenWidth(act);
        // Matches the config chosen in instantiateItem, where ARGB_8888 takes 4 bytes per pixel
        // and RGB_565 takes 2.
        int bytesPerPixel = isHighPerformingDevice() ? 4 : 2;
        long desiredTarget = (long) screenWidth * sizePx * bytesPerPixel;
        int itemCount = items != null ? items.size() : 0;
        long cacheTarget = desiredTarget * Math.max(itemCount, 1);
        // The floor is applied last, so it wins when the cap is smaller than the floor; the long
        // math prevents overflow before the cast back to int.
        cacheTarget = Math.max((long) CACHE_FLOOR_BYTES, Math.min(cacheTarget, (long) cacheMax));
        return (int) cacheTarget;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the map stored at that position.
        return position;
    }

    public void setItems(List<HashMap<String, String>> items) {
        this.items = items;
        // The budget scales with item count, so the cache is resized before the pager is told to
        // refresh.
        bitmapCache.resize(hitungCacheSize());
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page as its own key, so this is an identity check;
        // the layout's root must be a RelativeLayout or the cast throws.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HashMap<String, String> curHashMap = items.get(position);
        String image = curHashMap.get("gambar");
        String jenis = curHashMap.get("jenis");
        String link = curHashMap.get("link");

        // The "gambar" value must be a drawable resource id written in decimal; null or
        // non-numeric text throws NumberFormatException here.
        int gbr = Integer.parseInt(image);
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_image_slider, container, false);
        ImageView imageView = v.findViewById(R.id.image);

        int sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, act.getResources().getDisplayMetrics()));
        int screenWidth = getScreenWidth(act);
        Bitmap.Config config = isHighPerformingDevice() ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        setSampledImageResource(imageView, gbr, screenWidth, sizePx, config);


        //Menyesuaikan tinggi dengan yang diinginkan
        imageView.getLayoutParams().height = sizePx;
        //Menggunakan onTouch
        GestureDetector gestureDetector = new GestureDetector(act, new SingleTapConfirm());
        // Returning true at the end consumes every event, so this listener receives the whole
        // gesture stream, including the UP that the detector needs to report a tap.
        imageView.setOnTouchListener((v1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                bannerViewModel.setEnableSwipe(false);
                bannerViewModel.setAutoScroll(false);
                // Removing before posting means repeated DOWN and MOVE events push the resume
                // back, so auto-scroll returns 3 s after the last of them.
                uiHandler.removeCallbacks(resumeAutoScroll);
                uiHandler.postDelayed(resumeAutoScroll, 3000);
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                uiHandler.removeCallbacks(resumeSwipe);
                uiHandler.postDelayed(resumeSwipe, 1000);
            }
            // This is true only when SingleTapConfirm sees a single tap up; any other value of
            // "jenis", or a null one, does nothing on a tap.
            if (gestureDetector.onTouchEvent(event)) {
                //Cek apakah ada link
                if (jenis != null) {
                    switch (jenis) {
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
            } else {
                // Matikan auto scroll jika ada sentuhan supaya bisa di-scroll pakai drag
                bannerViewModel.setAutoScroll(false);
            }
            // A drag's UP is not a tap, so it lands in the else branch; the resume posted on the
            // earlier MOVE still turns auto-scroll back on later.
            return true;
        });


        ((ViewPager) container).addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    public static int getScreenWidth(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = act.getWindowManager().getCurrentWindowMetrics();
            final Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            // The bounds cover the whole window, so the left and right system-bar insets are
            // subtracted; the insets ignore visibility, so hidden bars are subtracted as well.
            return metrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }

    private static class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Returning true makes GestureDetector.onTouchEvent report true for the UP of a tap,
            // which is how the touch listener tells a tap from a drag.
            return true;
        }
    }

    boolean isHighPerformingDevice() {
        ActivityManager activityManager = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
        // Requires both a non-low-RAM device and a memory class of at least 128 MB.
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }

    private void setSampledImageResource(ImageView targetView, int resId, int reqWidth, int reqHeight, Bitmap.Config config) {
        String cacheKey = resId + "_" + reqWidth + "x" + reqHeight + "_" + config.name();
        Bitmap cached = bitmapCache.get(cacheKey);
        // A recycled bitmap can no longer be drawn, so it is treated as a miss.
        if (cached != null && !cached.isRecycled()) {
            targetView.setImageBitmap(cached);
            return;
        }
        if (decodeInFlight.contains(cacheKey)) {
            // A request for a key that is already being decoded does not start a new decode.
            // Instead it looks once more after 150 ms and falls back to the full resource if the
            // result is still not there.
            uiHandler.postDelayed(() -> {
                Bitmap delayed = bitmapCache.get(cacheKey);
                if (delayed != null && !delayed.isRecycled()) {
                    targetView.setImageBitmap(delayed);
                } else {
                    targetView.setImageResource(resId);
                }
            }, 150);
            return;
        }

        decodeInFlight.add(cacheKey);
        // The application context is passed to the background work rather than the view's context.
        Context appContext = targetView.getContext().getApplicationContext();
        new TaskRunner().executeAsync(
                () -> decodeSampledBitmap(appContext, resId, reqWidth, reqHeight, config),
                result -> {
                    decodeInFlight.remove(cacheKey);
                    if (result != null) {
                        bitmapCache.put(cacheKey, result);
                        targetView.setImageBitmap(result);
                    } else {
                        // A null result comes from bad bounds or a failed decode, and the view
                        // then loads the resource directly, unsampled.
                        targetView.setImageResource(resId);
                    }
                });
    }

    /**
     * Two passes: the first reads only the bounds to pick a power-of-two sample size, and the
     * second decodes at that size. Example: a 4000x2000 source with a 1080x360 target decodes at
     * 2000x1000, which is then scaled to 1080x360. Any dimension that is not positive yields null.
     */
    private static Bitmap decodeSampledBitmap(Context context, int resId, int reqWidth, int reqHeight, Bitmap.Config preferredConfig) {
        if (reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = preferredConfig;
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (decoded == null) {
            return null;
        }

        if (decoded.getWidth() <= reqWidth && decoded.getHeight() <= reqHeight) {
            return decoded;
        }

        // Each side is capped at its target separately, so the aspect ratio is not kept when only
        // one side needs shrinking.
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.min(decoded.getWidth(), reqWidth), Math.min(decoded.getHeight(), reqHeight), true);
        // The intermediate decode is recycled only when a new bitmap was created, so the bitmap
        // returned is never recycled.
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubling stops before either half-dimension, divided by the factor, falls below its
            // target, so the sampled image stays at least as large as the target on both sides.
            // Example: 4000x2000 against 1080x360 stops at 2 because 1000 is less than 1080.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
