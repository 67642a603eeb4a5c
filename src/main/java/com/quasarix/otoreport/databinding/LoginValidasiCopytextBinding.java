/*
 * Binds the copy-text validation layout: four buttons, two info labels and an editable text field,
 * under a LinearLayout root that is also exposed as layoutcopyvalidasi. Inflation goes through the
 * two inflate methods into bind, or a caller hands an inflated root to bind directly. bind
 * resolves the child views in declaration order and throws NullPointerException naming the first
 * ID that is missing.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class LoginValidasiCopytextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancelCopyValidasi;

    @NonNull
    public final Button btnCopy;

    @NonNull
    public final Button btnKirimSMSCopyValidasi;

    @NonNull
    public final Button btnKirimWACopyValidasi;

    @NonNull
    public final TextView infoatastextvalidasi;

    @NonNull
    public final TextView infobawahtextvalidasi;

    @NonNull
    public final LinearLayout layoutcopyvalidasi;

    @NonNull
    public final EditText textvalidasi;

    /**
     * Called only from bind, with every view already resolved.
     */
    private LoginValidasiCopytextBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancelCopyValidasi, @NonNull Button btnCopy,
            @NonNull Button btnKirimSMSCopyValidasi, @NonNull Button btnKirimWACopyValidasi,
            @NonNull TextView infoatastextvalidasi, @NonNull TextView infobawahtextvalidasi,
            @NonNull LinearLayout layoutcopyvalidasi, @NonNull EditText textvalidasi) {
        this.rootView = rootView;
        this.btnCancelCopyValidasi = btnCancelCopyValidasi;
        this.btnCopy = btnCopy;
        this.btnKirimSMSCopyValidasi = btnKirimSMSCopyValidasi;
        this.btnKirimWACopyValidasi = btnKirimWACopyValidasi;
        this.infoatastextvalidasi = infoatastextvalidasi;
        this.infobawahtextvalidasi = infobawahtextvalidasi;
        this.layoutcopyvalidasi = layoutcopyvalidasi;
        this.textvalidasi = textvalidasi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginValidasiCopytextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginValidasiCopytextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes inflate return the new root rather than the parent, which bind needs;
        // the optional attach follows separately.
        View root = inflater.inflate(R.layout.login_validasi_copytext, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent ends here in NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginValidasiCopytextBinding bind(@NonNull View rootView) {
        // Tracks the last ID tried so the error path can name it.
        int id;
        missingId: {
            id = R.id.btnCancelCopyValidasi;
            Button btnCancelCopyValidasi = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelCopyValidasi == null) {
                break missingId;
            }

            id = R.id.btnCopy;
            Button btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnKirimSMSCopyValidasi;
            Button btnKirimSMSCopyValidasi = ViewBindings.findChildViewById(rootView, id);
            if (btnKirimSMSCopyValidasi == null) {
                break missingId;
            }

            id = R.id.btnKirimWACopyValidasi;
            Button btnKirimWACopyValidasi = ViewBindings.findChildViewById(rootView, id);
            if (btnKirimWACopyValidasi == null) {
                break missingId;
            }

            id = R.id.infoatastextvalidasi;
            TextView infoatastextvalidasi = ViewBindings.findChildViewById(rootView, id);
            if (infoatastextvalidasi == null) {
                break missingId;
            }

            id = R.id.infobawahtextvalidasi;
            TextView infobawahtextvalidasi = ViewBindings.findChildViewById(rootView, id);
            if (infobawahtextvalidasi == null) {
                break missingId;
            }

            // The root is taken as-is because the child lookup does not match the root's own ID.
            // id keeps its previous value, which no error path reads from this step.
            LinearLayout layoutcopyvalidasi = (LinearLayout) rootView;

            id = R.id.textvalidasi;
            // The text field is the last required child; if it is missing, id still holds
            // R.id.textvalidasi when the block is left.
            EditText textvalidasi = ViewBindings.findChildViewById(rootView, id);
            if (textvalidasi == null) {
                break missingId;
            }

            // All eight views were found; the root cast repeats the one made for
            // layoutcopyvalidasi.
            return new LoginValidasiCopytextBinding((LinearLayout) rootView,
                    btnCancelCopyValidasi, btnCopy, btnKirimSMSCopyValidasi,
                    btnKirimWACopyValidasi, infoatastextvalidasi, infobawahtextvalidasi,
                    layoutcopyvalidasi, textvalidasi);
        }
        // Converts the failed ID into its resource name for the message, for example one ending in
        // id/btnCopy when the copy button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
