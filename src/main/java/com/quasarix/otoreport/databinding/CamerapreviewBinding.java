/*
 * Exposes the camerapreview layout's views: a RelativeLayout root, two ImageButtons, a FrameLayout
 * and a LinearLayout. bind finds the four children by ID, in field order, and constructs the
 * binding only when all are present; the inflate overloads just create the tree first. It uses the
 * same button and camera_preview IDs as Camera2previewBinding but types camera_preview as a
 * FrameLayout.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class CamerapreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton buttonCapture;

    @NonNull
    public final ImageButton buttonSwitchCamera;

    @NonNull
    public final FrameLayout cameraPreview;

    @NonNull
    public final LinearLayout kosongkiri;

    private CamerapreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton buttonCapture, @NonNull ImageButton buttonSwitchCamera,
            @NonNull FrameLayout cameraPreview, @NonNull LinearLayout kosongkiri) {
        this.rootView = rootView;
        this.buttonCapture = buttonCapture;
        this.buttonSwitchCamera = buttonSwitchCamera;
        this.cameraPreview = cameraPreview;
        this.kosongkiri = kosongkiri;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamerapreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamerapreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies the root's LayoutParams; since attachToRoot is false, the
        // root is attached only by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.camerapreview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamerapreviewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block goes straight to the exception, with id still holding the ID
        // that was not found.
        missingId: {
            id = R.id.button_capture;
            ImageButton buttonCapture = ViewBindings.findChildViewById(rootView, id);
            if (buttonCapture == null) {
                break missingId;
            }

            id = R.id.button_switch_camera;
            ImageButton buttonSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (buttonSwitchCamera == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            // If the view with this ID is not a FrameLayout, the inferred cast fails with
            // ClassCastException rather than the missing-view error.
            FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.kosongkiri;
            LinearLayout kosongkiri = ViewBindings.findChildViewById(rootView, id);
            if (kosongkiri == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top view must be one.
            return new CamerapreviewBinding((RelativeLayout) rootView, buttonCapture,
                    buttonSwitchCamera, cameraPreview, kosongkiri);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
