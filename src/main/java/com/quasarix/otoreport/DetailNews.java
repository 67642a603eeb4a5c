package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.ListnewsRowBinding;
import com.quasarix.otoreport.library.BitmapLoader;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.setting;

import java.util.HashMap;

/**
 * One news article from the row TabNews puts in extra "data" (keys idnews, img, judul, isi,
 * isicrop, tanggal, link), shown in the news row layout with the whole text. A tap opens the
 * article's link in WebViewActivity, as a tap on the list does.
 */
public class DetailNews extends NotifikasiActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListnewsRowBinding binding = ListnewsRowBinding.inflate(getLayoutInflater());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(binding.getRoot());
        setContentView(scroll);

        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        binding.idnews.setText(data.get("idnews"));
        binding.judul.setText(data.get("judul"));
        binding.isi.setText(HelperFunctions.fromHtml(data.get("isi")));
        binding.isi2.setText(HelperFunctions.fromHtml(data.get("isi")));
        binding.tanggal.setText(data.get("tanggal"));
        binding.tanggal2.setText(data.get("tanggal"));
        String img = data.get("img");
        if (img != null && !img.isEmpty()) {
            int lebar = getResources().getDisplayMetrics().widthPixels;
            BitmapLoader.loadInto(binding.img, setting.host + "/images/news/" + img, lebar, lebar);
            binding.tanpagambar.setVisibility(View.GONE);
        } else {
            binding.dengangambar.setVisibility(View.GONE);
        }
        String link = data.get("link");
        if (link != null && !link.isEmpty()) {
            binding.parentlist.setOnClickListener(v -> {
                Intent i = new Intent(this, WebViewActivity.class);
                i.putExtra("target", setting.host + link);
                startActivity(i);
            });
        }
    }
}
