/*
 * Shows a bottom sheet whose three pager pages, BottomSheetHarga, BottomSheetKuota and
 * BottomSheetMasaAktif, sit in a ViewPager2 and are labelled by tabs taken from string resources.
 * newInstance stores a tab key in the arguments, and onViewCreated reads it back to choose the
 * page that opens first.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class BottomSheetFilter extends BottomSheetDialogFragment {

    /**
     * The key travels in the arguments Bundle, so it survives the fragment being recreated; the
     * keys acted on are "harga", "kuota" and "masaaktif".
     */
    public static BottomSheetFilter newInstance(String tab) {
        BottomSheetFilter fragment = new BottomSheetFilter();
        Bundle args = new Bundle();
        args.putString("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheetfilter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts empty, and getString returns null when the key is absent; in both cases none of
        // the checks below match and the pager stays on page 0.
        String tab = "";
        if (getArguments() != null) {
            tab = getArguments().getString("tab");
        }
        TabLayout tabLayout = view.findViewById(com.quasarix.otoreport.R.id.tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);

        // The order of these adds fixes positions 0, 1 and 2, which the tab selection at the end
        // relies on.
        BottomSheetPagerAdapter adapter = new BottomSheetPagerAdapter(this);
        adapter.addFragment(new BottomSheetHarga(), requireActivity().getString(R.string.filterharga));
        adapter.addFragment(new BottomSheetKuota(), requireActivity().getString(R.string.filterkuota));
        adapter.addFragment(new BottomSheetMasaAktif(), requireActivity().getString(R.string.filtermasaaktif));
        viewPager.setAdapter(adapter);

        // attach must come after setAdapter: the mediator builds one tab per adapter page and asks
        // the adapter for each title by its position.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab2, position) -> tab2.setText(adapter.getTitle(position))
        ).attach();

        // Runs after attach, so the selected tab follows the page; smooth scrolling is requested
        // for the jump.
        if ("harga".equals(tab)) {
            viewPager.setCurrentItem(0, true);
        } else if ("kuota".equals(tab)) {
            viewPager.setCurrentItem(1, true);
        } else if ("masaaktif".equals(tab)) {
            viewPager.setCurrentItem(2, true);
        }
    }
}
