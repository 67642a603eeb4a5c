/*
 * Shows six radio options as one filter page and shares the choice through the activity-scoped
 * BottomSheetViewModel as a string "3-N", where 3 tags this page and N is the option from 1 to 6.
 * On creation it restores the checked button from a stored value with the same tag, and the apply
 * button writes the new value and dismisses the enclosing sheet.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetMasaAktif extends Fragment {
    /**
     * Starts at "1", so applying untouched radios writes "3-1"; it is a field so that the click
     * listener sees the latest choice.
     */
    String opsidipilih = "1";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_masaaktif, container, false);

        // The same activity-scoped instance the other filter pages use, so applying here replaces
        // any choice they stored.
        BottomSheetViewModel viewModel = new ViewModelProvider(requireActivity()).get(BottomSheetViewModel.class);

        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

        // Ids outside rb1 to rb6, such as -1 after a cleared check, keep the previous choice.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                opsidipilih = "1";
            } else if (checkedId == R.id.rb2) {
                opsidipilih = "2";
            } else if (checkedId == R.id.rb3) {
                opsidipilih = "3";
            } else if (checkedId == R.id.rb4) {
                opsidipilih = "4";
            } else if (checkedId == R.id.rb5) {
                opsidipilih = "5";
            } else if (checkedId == R.id.rb6) {
                opsidipilih = "6";
            }
        });

        // Entry i is option i+1, matching the numbers stored by the listener.
        int[] rbIds = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5, R.id.rb6};
        // Read once, not observed; a value posted just before may not be readable yet.
        String data = viewModel.getData().getValue();
        if (data != null) {
            // For "3-6" the index is 5 and rb6 is checked, which also fires the listener and sets
            // opsidipilih to "6". A "3" value without a numeric second part throws when it is read
            // or parsed.
            String[] parts = data.split("-");
            if ("3".equals(parts[0])) {
                int index = Integer.parseInt(parts[1]) - 1;
                // Numbers outside 1 to 6 are ignored, leaving the group as inflated.
                if (index >= 0 && index < rbIds.length) {
                    radioGroup.check(rbIds[index]);
                }
            }
        }

        Button btnTerapkan = view.findViewById(R.id.btnTerapkan);
        btnTerapkan.setOnClickListener(v -> {
            // The tag 3 marks this page, and the restore step above checks for it.
            String result = "3-"+opsidipilih;
            viewModel.setData(result);

            // When the parent fragment is a BottomSheetDialogFragment, such as BottomSheetFilter,
            // it is dismissed; otherwise the value is still saved but nothing closes.
            Fragment parent = getParentFragment();
            if (parent instanceof BottomSheetDialogFragment) {
                ((BottomSheetDialogFragment) parent).dismiss();
            }
        });

        return view;
    }
}
