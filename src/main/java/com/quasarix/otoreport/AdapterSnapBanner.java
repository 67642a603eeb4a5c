/*
 * Shows a row of banner images from drawable resources in a RecyclerView. Each image gets a fixed
 * height and a width taken from its aspect ratio. Touches on a banner become swipe and autoscroll
 * signals, plus a tap action, on the shared BannerViewModel. Each item map supplies a resource id
 * under "gambar", an action code under "jenis" and a target under "link". With autoplay on, the
 * item count is multiplied and positions wrap back onto the list by modulo, and widths are
 * computed once per resource id and cached for later binds.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

public class AdapterSnapBanner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GestureDetector gestureDetector;

    @SuppressWarnings("CanBeFinal")
    private List<HashMap<String, String>> items;
    private OnItemClickListener mOnItemClickListener;
    private final int height;
    private final Activity act;
    private final int layout_id;
    private final BannerViewModel bannerViewModel;

    private final boolean autoplay;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Banner height and the 280 dp width cap, both converted to pixels once in the constructor
     * from the activity's display density.
     */
    private int bannerHeightPx;
    private int batasWidthpx;
    /**
     * Maps a drawable resource id to its computed width in pixels, or to -1 when no width could be
     * derived; filled only by getFixedWidth.
     */
    private final HashMap<Integer, Integer> fixedWidthCache = new HashMap<>();

    public AdapterSnapBanner(Activity act, List<HashMap<String, String>> items, int layout_id, int height, BannerViewModel bannerViewModel, boolean autoplay) {
        this.items = items;
        this.height = height;
        this.act = act;
        this.layout_id = layout_id;
        this.bannerViewModel = bannerViewModel;
        this.autoplay = autoplay;

        // Example: a height of 100 at density 2.0 gives 200 px, and the 280 dp cap below becomes
        // 560 px.
        this.bannerHeightPx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, height, act.getResources().getDisplayMetrics()));
        this.batasWidthpx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 280, act.getResources().getDisplayMetrics()));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Integer obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout_id, parent, false);
        return new OriginalViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is reduced modulo the list size so the repeated positions of autoplay mode
        // map back onto real items; for example, position 4237 with 5 items binds item 2.
        HashMap<String, String> ur = items.get(position % items.size());

        String gambar = ur.get("gambar");
        String jenis = ur.get("jenis");
        String flink = ur.get("link");

        // The "gambar" value must be a decimal drawable resource id; anything else makes parseInt
        // throw a NumberFormatException during binding.
        final int resId = Integer.parseInt(gambar);

        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;

            int fixedWidthPx = getFixedWidth(view.image, resId);

            ViewGroup.LayoutParams lp = view.image.getLayoutParams();
            lp.height = bannerHeightPx;
            // A width of -1 leaves the layout's own width in place, so only the height is forced.
            if (fixedWidthPx > 0) {
                lp.width = fixedWidthPx;
            }
            view.image.setLayoutParams(lp);
            view.image.requestLayout();

            view.image.setImageResource(resId);

            // A down or a move pauses swiping and autoscroll and schedules autoscroll back on
            // after 3 seconds on the main thread. An up or a cancel re-enables swiping after 1
            // second. The listener returns true in every case, so the image consumes the whole
            // gesture.
            view.image.setOnTouchListener((view1, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    bannerViewModel.setEnableSwipe(false);
                    bannerViewModel.setAutoScroll(false);
                    uiHandler.postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    bannerViewModel.setEnableSwipe(false);
                    bannerViewModel.setAutoScroll(false);
                    uiHandler.postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    uiHandler.postDelayed(() -> bannerViewModel.setEnableSwipe(true), 1000);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    uiHandler.postDelayed(() -> bannerViewModel.setEnableSwipe(true), 1000);
                }

                // Only onSingleTapUp returns true in SingleTapConfirm, so this branch runs for a
                // completed tap. Code 1 does nothing, 2 opens the link with ACTION_VIEW, 3 opens
                // it in WebViewActivity through the "target" extra, 4 hands it to the view model,
                // and any other code does nothing.
                if (gestureDetector.onTouchEvent(motionEvent)) {

                    if (!"1".equals(jenis)) {
                        if ("2".equals(jenis)) {
                            Intent webIntent = new Intent(Intent.ACTION_VIEW);
                            webIntent.setData(Uri.parse(flink));
                            act.startActivity(webIntent);
                        } else if ("3".equals(jenis)) {
                            Intent i = new Intent(act, WebViewActivity.class);
                            i.putExtra("target", flink);
                            act.startActivity(i);
                        } else if ("4".equals(jenis)) {
                            bannerViewModel.setActBanner(flink);
                        }
                    }

                    return true;
                } else {
                    // Any other event, including the down and the moves of a tap, turns autoscroll
                    // off until the delayed re-enable posted above runs.
                    bannerViewModel.setAutoScroll(false);
                    return true;
                }
            });
        }
    }

    /**
     * Width is the banner height times the drawable's width-to-height ratio, capped at the 280 dp
     * limit. With a 200 px height and a 560 px cap, a 600 x 300 image gives 400 px, and a 1200 x
     * 300 image gives 800, capped to 560. A missing drawable, or one without a positive intrinsic
     * size, yields -1. Every result, -1 included, is cached, so each id's drawable is loaded only
     * on its first bind.
     */
    private int getFixedWidth(ImageView view, int resId) {
        Integer cached = fixedWidthCache.get(resId);
        if (cached != null) return cached;

        int result = -1;
        Drawable d = ResourcesCompat.getDrawable(
                view.getContext().getResources(),
                resId,
                view.getContext().getTheme()
        );

        if (d != null) {
            int iw = d.getIntrinsicWidth();
            int ih = d.getIntrinsicHeight();
            if (iw > 0 && ih > 0) {
                float aspect = iw / (float) ih;
                result = Math.round(bannerHeightPx * aspect);
                if (result > batasWidthpx) result = batasWidthpx;
            }
        }

        fixedWidthCache.put(resId, result);
        return result;
    }

    @Override
    public int getItemCount() {
        // Repeat the items so the autoplaying banner appears endless
        if (autoplay) {
            // Example: 5 items give 5000 positions, which onBindViewHolder and getItem reduce
            // modulo 5.
            return (items.size() * 1000);
        } else {
            return items.size();
        }
    }

    /**
     * Uses the same modulo mapping as onBindViewHolder, so it accepts any position below
     * getItemCount.
     */
    public Object getItem(int position) {
        return items.get(position % items.size());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public OriginalViewHolder(final View v) {
            super(v);
            image = v.findViewById(R.id.image);

            // The detector goes into the adapter's single field, so each new holder replaces it
            // and every touch listener uses the latest one.
            gestureDetector = new GestureDetector(v.getContext(), new SingleTapConfirm());
        }
    }

    /**
     * Reports a single tap on release; the other callbacks keep the default false, which is how
     * the touch listener tells a tap from other events.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
