/*
 * Gives typed access to the camera2preview layout: a RelativeLayout root, two ImageButtons, an
 * AutoFitTextureView and two LinearLayouts. The inflate overloads create the tree and call bind,
 * which finds the five children by ID, in the order the fields are declared, before constructing
 * the binding. A missing child makes bind throw a NullPointerException naming it, so a returned
 * binding never holds a null view.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.AutoFitTextureView;

public final class Camera2previewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton buttonCapture;

    @NonNull
    public final ImageButton buttonSwitchCamera;

    @NonNull
    public final AutoFitTextureView cameraPreview;

    @NonNull
    public final LinearLayout grupswitch;

    @NonNull
    public final LinearLayout kosongkiri;

    private Camera2previewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton buttonCapture, @NonNull ImageButton buttonSwitchCamera,
            @NonNull AutoFitTextureView cameraPreview, @NonNull LinearLayout grupswitch,
            @NonNull LinearLayout kosongkiri) {
        this.rootView = rootView;
        this.buttonCapture = buttonCapture;
        this.buttonSwitchCamera = buttonSwitchCamera;
        this.cameraPreview = cameraPreview;
        this.grupswitch = grupswitch;
        this.kosongkiri = kosongkiri;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Camera2previewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Camera2previewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; it is done by addView below and only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.camera2preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Camera2previewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first ID whose view was not
        // found.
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
            // The lookup's result type is inferred from this declaration, so the view with ID
            // camera_preview must be an AutoFitTextureView or the assignment throws
            // ClassCastException.
            AutoFitTextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.grupswitch;
            LinearLayout grupswitch = ViewBindings.findChildViewById(rootView, id);
            if (grupswitch == null) {
                break missingId;
            }

            id = R.id.kosongkiri;
            LinearLayout kosongkiri = ViewBindings.findChildViewById(rootView, id);
            if (kosongkiri == null) {
                break missingId;
            }

            return new Camera2previewBinding((RelativeLayout) rootView, buttonCapture,
                    buttonSwitchCamera, cameraPreview, grupswitch, kosongkiri);
        }
        // The message carries the resource name of the missing ID, e.g. one ending in
        // id/grupswitch when only that lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
