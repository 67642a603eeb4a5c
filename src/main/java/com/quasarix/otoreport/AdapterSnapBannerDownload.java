/*
 * Shows a row of banner images in a RecyclerView, downloaded with Glide from the configured host's
 * slider path. Once an image arrives, it is sized to a fixed height and a width from its aspect
 * ratio. Touches become swipe, autoscroll and tap actions on the shared BannerViewModel. Each item
 * map gives a file name under "gambar", an action code under "jenis" and a target under "link".
 * Binding starts the download and installs the touch listener, while the Glide callback writes the
 * width into an adapter-wide field and applies it through applySize; with autoplay on, positions
 * repeat the list by modulo.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quasarix.otoreport.library.setting;

import java.util.HashMap;
import java.util.List;

public class AdapterSnapBannerDownload extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GestureDetector gestureDetector;

    @SuppressWarnings("CanBeFinal")
    private List<HashMap<String, String>> items;
    private OnItemClickListener mOnItemClickListener;
    private final int height;
    private final Activity act;
    private final int layout_id;
    private BannerViewModel bannerViewModel;

    private final boolean autoplay;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Banner height and the 280 dp width cap in pixels, set once in the constructor from the
     * display density.
     */
    private int bannerHeightPx;
    /**
     * Width from the most recently loaded image, shared by every holder. It is -1 until an image
     * with a positive intrinsic size arrives, and it keeps its last value when a later image has
     * none.
     */
    private int fixedWidthPx = -1;
    private int batasWidthpx;

    public AdapterSnapBannerDownload(Activity act, List<HashMap<String, String>> items, int layout_id, int height, BannerViewModel bannerViewModel, boolean autoplay) {
        this.items = items;
        this.height = height;
        this.act = act;
        this.layout_id = layout_id;
        this.bannerViewModel = bannerViewModel;
        this.autoplay = autoplay;

        this.bannerHeightPx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, height, act.getResources().getDisplayMetrics()));
        this.batasWidthpx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 280, act.getResources().getDisplayMetrics()));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String obj, int position);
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
        // The modulo maps the repeated autoplay positions back onto the list; for example,
        // position 1003 with 4 items binds item 3.
        HashMap<String, String> ur = items.get(position % items.size());

        String gambar = ur.get("gambar");
        String jenis = ur.get("jenis");
        String flink = ur.get("link");

        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;

            // The "gambar" value is a file name appended to the host's images/slider/ path.
            String urlGambar = setting.host + "images/slider/" + gambar;

            // Clearing the holder's earlier target first cancels a load started for a previous
            // position, so a late result cannot overwrite this recycled view. The new target is
            // then kept on the holder for the next rebind.
            Glide.with(view.image.getContext()).clear(view.target);
            view.target = Glide.with(view.image.getContext())
                    .load(urlGambar)
                    .dontAnimate()
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int iw = resource.getIntrinsicWidth();
                            int ih = resource.getIntrinsicHeight();

                            // Example: with a 200 px height and a 560 px cap, a 900 x 300 image
                            // gives 600, capped to 560, while a 450 x 300 image gives 300.
                            if (iw > 0 && ih > 0) {
                                float aspect = iw / (float) ih;
                                fixedWidthPx = Math.round(bannerHeightPx * aspect);
                                if (fixedWidthPx > batasWidthpx) {
                                    fixedWidthPx = batasWidthpx;
                                }
                            }

                            // Size is applied before the drawable is set, so the image appears at
                            // its final dimensions; the retry runs both steps in the same order.
                            try {
                                applySize(view.image);
                                view.image.setImageDrawable(resource);
                            } catch (IllegalStateException e) {
                                // Layout in progress; apply on the next animation frame
                                view.image.postOnAnimation(() -> {
                                    applySize(view.image);
                                    view.image.setImageDrawable(resource);
                                });
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

            // A down or a move pauses swiping and autoscroll, with autoscroll restored after 3
            // seconds on the main thread. An up or a cancel restores swiping after 1 second. Every
            // event is consumed, because both branches below return true.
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

                // Only onSingleTapUp returns true, so this runs for a completed tap. Code 1 does
                // nothing, 2 opens the link with ACTION_VIEW, 3 opens WebViewActivity with the
                // link as "target", 4 passes it to the view model, and other codes do nothing.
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
                    // Any non-tap event keeps autoscroll off until the delayed re-enable runs.
                    bannerViewModel.setAutoScroll(false);
                    return true;
                }
            });

        }
    }

    /**
     * Forces the banner height, and sets the width only when a positive one has been computed;
     * setLayoutParams itself requests a new layout pass.
     */
    private void applySize(ImageView image) {
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = bannerHeightPx;
        if (fixedWidthPx > 0) {
            lp.width = fixedWidthPx;
        }
        image.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        // Repeat the items so the autoplaying banner appears endless
        if (autoplay) {
            // Example: 4 items give 4000 positions, each reduced modulo 4 when bound or fetched.
            return (items.size() * 1000);
        } else {
            return items.size();
        }
    }

    public Object getItem(int position) {
        // Uses the same modulo mapping as binding, so any position below getItemCount is accepted.
        return items.get(position % items.size());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        /**
         * Glide target of this holder's current load, replaced on each bind so the next bind can
         * cancel it.
         */
        CustomTarget<Drawable> target;

        public OriginalViewHolder(final View v) {
            super(v);
            image = v.findViewById(R.id.image);

            // The detector is written to the adapter-wide field, so each new holder replaces it
            // and all touch listeners use the latest one.
            gestureDetector = new GestureDetector(v.getContext(), new SingleTapConfirm());
        }
    }

    /**
     * Reports a single tap on release; every other callback keeps the default false, which
     * separates taps from drags in the touch listener.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
