/*
 * Shows a price list made of header rows and product rows in a RecyclerView, and narrows it by
 * search text, a chosen category and a filter code. The constructor keeps two copies of the input
 * list. produkList stays the full source. filteredList is what getItemCount, getItemViewType and
 * onBindViewHolder read. The category, filter-code and category-count setters must be called
 * before getFilter().filter(...), because performFiltering reads those fields when it runs;
 * publishResults then refills filteredList and redraws. Taps, long presses and star taps reach the
 * caller through the three listener interfaces, each with the tapped product.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.dataitem.PriceListHeader;
import com.quasarix.otoreport.library.dataitem.PriceListItem;
import com.quasarix.otoreport.library.dataitem.PriceListProduk;

import java.util.ArrayList;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * View type codes. getItemViewType passes PriceListItem.getType() straight through, so header
     * items must report 0 and product items 1. onCreateViewHolder builds a product row for any
     * value other than 0, and the filter keeps only items whose type equals 1.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final Activity activity;
    /**
     * Full source list, read only by the filter. It holds the same item objects as filteredList,
     * because the ArrayList copy constructor copies references, so an isSelected change made
     * through one list is visible in the other.
     */
    private final List<PriceListItem> produkList;
    /**
     * Rows currently shown. publishResults clears and refills this same list object instead of
     * assigning a new one.
     */
    private List<PriceListItem> filteredList;
    private OnItemClickListener listener;
   private OnItemFavoritClickListener listenerfavorit;
   private OnItemLongClickListener longClickListener;
   /**
    * Filter code. Codes starting "1-" test harganominal, "2-" test kuota and "3-" test durasi;
    * "1-1", "2-1", "3-1" and the empty string apply no range.
    */
   private String filterDipilih ="";
   /**
    * Compared against produk.ktombol; the empty string means no category is chosen.
    */
   private String kategoriDipilih ="";
   /**
    * Only checked as greater than zero, in the first branch of the filter loop.
    */
   private int jmlKategori =0;
    /**
     * Fixed at construction; decides whether every product row shows the selling-price line.
     */
    private boolean showInfoHargaJual =false;

    public interface OnItemClickListener {
        void onItemClick(PriceListProduk produk, TextView textView);
    }
    public interface OnItemFavoritClickListener {
        void onItemClick(PriceListProduk produk, ImageView imageView);
    }
    public interface OnItemLongClickListener {
        boolean onItemLongClick(PriceListProduk produk, ImageView imgFavorit);
    }

    public PriceAdapter(Activity activity, List<PriceListItem> produkList,boolean showInfoHargaJual, OnItemClickListener listener) {
        this.activity = activity;
        // Both lists start with the same items, headers included, so the adapter shows everything
        // until a filter is published.
        this.produkList = new ArrayList<>(produkList);
        this.filteredList = new ArrayList<>(produkList);
        this.listener = listener;
        this.showInfoHargaJual =showInfoHargaJual;
    }
    /**
     * Optional; the star click handler checks it for null at tap time, so it can be set after
     * binding.
     */
    public void setFavoritClickListener(OnItemFavoritClickListener listener) {
        this.listenerfavorit = listener;
    }
    /**
     * Optional; without it a long press returns false and is not consumed.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setFilterDipilih(String filterDipilih) {
        this.filterDipilih = filterDipilih;
    }
    public void setKategoriDipilih(String kategoriDipilih) {
        this.kategoriDipilih = kategoriDipilih;
    }

    public void setJmlKategori(int jmlKategori) {
        this.jmlKategori = jmlKategori;
    }

    @Override
    public int getItemViewType(int position) {
        return filteredList.get(position).getType(); // Pakai getType() dari PriceListItem
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only TYPE_HEADER gets the header layout; every other view type is inflated as a product
        // row.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.pricelist_header, parent, false);
            return new HeaderVH(view);
        } else {
            View view = inflater.inflate(R.layout.pricelist_row, parent, false);
            return new PaketVH(view);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder class decides the cast. This matches because the holder was created from the
        // view type of the same item.
        if (holder instanceof HeaderVH) {
            HeaderVH headerVH = (HeaderVH) holder;
            PriceListHeader item = (PriceListHeader) filteredList.get(position);

            // A title of "###" marks a divider: the line is shown and the title hidden. Both
            // visibilities are set on every bind because holders are recycled between header
            // items.
            if (!item.title.equals("###")) {
                headerVH.tvTitle.setText(item.title);
                headerVH.tvTitle.setVisibility(View.VISIBLE);
                headerVH.line.setVisibility(View.GONE);

            } else {
                headerVH.tvTitle.setVisibility(View.GONE);
                headerVH.line.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof PaketVH) {
            PaketVH vh = (PaketVH) holder;
            PriceListProduk produk = (PriceListProduk) filteredList.get(position);
            boolean isSet = false;
            // A product whose itemid and enduser are both "###" is a placeholder that shows only
            // textinfo. The tap and long-press listeners set after this block are still attached
            // to it.
            if ("###".equals(produk.itemid) && "###".equals(produk.enduser)) {
                vh.textinfo.setVisibility(View.VISIBLE);
                vh.layoutitem.setVisibility(View.GONE);

            } else {

                vh.iddata.setText(produk.itemid);
                vh.enduser.setText(produk.enduser);
                vh.qty.setText(produk.qty);
                vh.cekbayar.setText(produk.cekbayar);
                vh.kodeproduk.setText(produk.kodeproduk);
                vh.operator.setText(produk.operator);
                vh.harga.setText(produk.harga);
                // Promo, price-up and price-down share one layout: description, struck-through old
                // price and a badge. The badge follows the order promo, naik, turun; for example
                // promo "1" and turun "1" show the hot-promo image. The strike-through flag is
                // only ever added, and the other branches hide hargamarkup.
                if ("1".equals(produk.promo) || "1".equals(produk.naik) || "1".equals(produk.turun)) {
                    vh.keterangan.setText(produk.keterangan);
                    vh.keterangan.setVisibility(View.VISIBLE);
                    vh.keterangan2.setVisibility(View.GONE);

                    vh.hargamarkup.setText(produk.hargamarkup);
                    vh.hargamarkup.setPaintFlags(vh.hargamarkup.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    vh.hargamarkup.setVisibility(View.VISIBLE);
                    if ("1".equals(produk.promo)) {
                        vh.imagepromo.setImageResource(R.mipmap.defaulthotpromo);
                    } else if ("1".equals(produk.naik)) {
                        vh.imagepromo.setImageResource(R.mipmap.defaultnaik);
                    } else if ("1".equals(produk.turun)) {
                        vh.imagepromo.setImageResource(R.mipmap.defaultturun);
                    }
                    vh.imagepromo.setVisibility(View.VISIBLE);
                    // Records that a badge is visible so the star can be placed beside it further
                    // down.
                    isSet = true;
                    // topMargin is written in every branch because a recycled holder may still
                    // carry the dp25 margin set by the "baru" branch.
                    ViewGroup.MarginLayoutParams paramsharga = (ViewGroup.MarginLayoutParams) vh.harga.getLayoutParams();
                    paramsharga.topMargin=0;
                    vh.harga.setLayoutParams(paramsharga);

                } else if ("1".equals(produk.baru)) {
                    vh.keterangan.setText(produk.keterangan);
                    vh.keterangan.setVisibility(View.VISIBLE);
                    vh.keterangan2.setVisibility(View.GONE);

                    vh.imagepromo.setImageResource(R.mipmap.defaultnew);
                    vh.hargamarkup.setVisibility(View.GONE);
                    vh.imagepromo.setVisibility(View.VISIBLE);
                    isSet = true;
                    ViewGroup.MarginLayoutParams paramsharga = (ViewGroup.MarginLayoutParams) vh.harga.getLayoutParams();
                   paramsharga.topMargin = (int) activity.getResources().getDimension(R.dimen.dp25);
                    vh.harga.setLayoutParams(paramsharga);

                } else {
                    // Without a badge, the product shows its description in keterangan when it has
                    // points and in keterangan2 when it has none. A null poin or "-" counts as no
                    // points, and the same test below decides whether poin is shown.
                    if (produk.poin != null && !"-".equals(produk.poin)) {
                        vh.keterangan.setText(produk.keterangan);
                        vh.keterangan.setVisibility(View.VISIBLE);
                        vh.keterangan2.setVisibility(View.GONE);
                    } else {
                        vh.keterangan2.setText(produk.keterangan);
                        vh.keterangan.setVisibility(View.GONE);
                        vh.keterangan2.setVisibility(View.VISIBLE);
                    }

                    vh.hargamarkup.setVisibility(View.GONE);
                    vh.imagepromo.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams paramsharga = (ViewGroup.MarginLayoutParams) vh.harga.getLayoutParams();
                    paramsharga.topMargin = 0;
                    vh.harga.setLayoutParams(paramsharga);
                }
                if (produk.poin != null && !"-".equals(produk.poin)) {
                    vh.poin.setText(produk.poin);
                    vh.poin.setVisibility(View.VISIBLE);
                } else {
                    vh.poin.setVisibility(View.GONE);
                }
                // Formats the infohargajual string resource with the hargajual label and the
                // product's selling price, then renders it as HTML through
                // HelperFunctions.fromHtml.
                if(showInfoHargaJual){
                    String hargajuall = activity.getString(R.string.hargajual);
                    String infohargajual = activity.getString(R.string.infohargajual, hargajuall, produk.hargajual);
                    vh.infohargajual.setText(HelperFunctions.fromHtml(infohargajual));
                    vh.infohargajual.setVisibility(View.VISIBLE);
                }else{
                    vh.infohargajual.setVisibility(View.GONE);
                }

                // Only an exact "Open" counts as open. Any other value, null included, gets the
                // close text and colour, and the same rule picks the background further down.
                if ("Open".equals(produk.status)) {
                    vh.status.setText(activity.getString(R.string.open));
                    vh.status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
                    boolean lapis = isOdd(position);
                } else {
                    vh.status.setText(activity.getString(R.string.close));
                    vh.status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
                }
                // With a badge present the star sits at the start of imagepromo; otherwise it is
                // aligned to the parent's right edge. Each rule is both added and removed so a
                // recycled holder does not keep the previous placement.
                if ("1".equals(produk.favorit)) {
                    vh.imgfavorit.setImageResource(R.mipmap.star);
                    vh.imgfavorit.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams paramsfav = (RelativeLayout.LayoutParams) vh.imgfavorit.getLayoutParams();
                    if (isSet) {
                        paramsfav.addRule(RelativeLayout.START_OF, vh.imagepromo.getId());
                        paramsfav.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        paramsfav.removeRule(RelativeLayout.START_OF);
                        paramsfav.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    vh.imgfavorit.setLayoutParams(paramsfav);
                } else {
                    RelativeLayout.LayoutParams paramsfav = (RelativeLayout.LayoutParams) vh.imgfavorit.getLayoutParams();
                    // INVISIBLE rather than GONE keeps the star's space in the layout, and its
                    // rules are reset to the default right alignment.
                    vh.imgfavorit.setVisibility(View.INVISIBLE);
                    paramsfav.removeRule(RelativeLayout.START_OF);
                    paramsfav.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    vh.imgfavorit.setLayoutParams(paramsfav);

                }
                // Set on every bind so the lambda captures this position's product, not the one a
                // recycled holder showed before.
                vh.imgfavorit.setOnClickListener(v -> {
                    if (listenerfavorit != null) {
                        listenerfavorit.onItemClick(produk, vh.imgfavorit);
                    }
                });
                // Four backgrounds, chosen by selection state and open or closed status.
                if (produk.isSelected) {
                    if ("Open".equals(produk.status)) {
                        vh.parentlist.setBackgroundResource(R.drawable.bgopsipricelist_selected);
                    } else {
                        vh.parentlist.setBackgroundResource(R.drawable.bgopsipricelist_selected_red);
                    }
                } else {
                    if ("Open".equals(produk.status)) {
                        vh.parentlist.setBackgroundResource(R.drawable.bgopsipricelist);
                    } else {
                        vh.parentlist.setBackgroundResource(R.drawable.bgopsipricelist_red);
                    }
                }
                // Clears the placeholder state a recycled holder may have kept from a "###" row.
                vh.textinfo.setVisibility(View.GONE);
                vh.layoutitem.setVisibility(View.VISIBLE);
            }
            // Tapping a row hands the caller the product and its harga TextView.
            vh.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(produk, vh.harga);
                }
            });
            // Returns the listener's answer; with no listener the long press is not consumed.
            vh.itemView.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    return longClickListener.onItemLongClick(produk, vh.imgfavorit);
                }
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * A single filter instance, created on first request and reused for every later call.
     */
    private ProdukFilter produkFilter;

    @Override
    public Filter getFilter() {
        if (produkFilter == null) {
            produkFilter = new ProdukFilter();
        }
        return produkFilter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
     * filteredList is only changed on the UI thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    private class ProdukFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            String filterString = "";
            if (constraint != null) {
                // Search text is lowercased, as are the product fields it is compared against; a
                // null constraint acts as empty text.
                filterString = constraint.toString().toLowerCase();
            }


            List<PriceListItem> filteredItems = new ArrayList<>();
            boolean isEmpty = filterString.isEmpty();
            // With no search text, category or filter code, the result is a copy of the full list,
            // headers included. In every other case only product items can pass, so headers
            // disappear whenever any criterion is set.
            if (isEmpty && kategoriDipilih.isEmpty() && filterDipilih.isEmpty()) {

                filterResults.count = produkList.size();
                filterResults.values = new ArrayList<>(produkList);
                return filterResults;
            }


            for (PriceListItem item : produkList) {
                if (item.getType() == TYPE_ITEM) { // Hanya item, bukan header
                    PriceListProduk produk = (PriceListProduk) item;
                    // First branch: with a category count above zero, a chosen category that
                    // matches and no filter code, the product passes without any text check. The
                    // second branch is taken when a category is chosen and the product is outside
                    // it, or when a filter code other than empty, "1-1", "2-1" or "3-1" is set; a
                    // product there must pass the text check below and then the range for its
                    // code.
                    if (jmlKategori > 0 && kategoriDipilih.equals(produk.ktombol) && filterDipilih.isEmpty()) {
                        filteredItems.add(item);

                    } else if ((!kategoriDipilih.equals(produk.ktombol) && !kategoriDipilih.isEmpty()) || (!filterDipilih.isEmpty() && !"1-1".equals(filterDipilih) && !"2-1".equals(filterDipilih) && !"3-1".equals(filterDipilih))) {

                        // An empty filterString is contained in every string, so with no search
                        // text every product of the chosen category (of any, with none chosen)
                        // passes this check; products outside it need the search text.
                        if ((!isEmpty || kategoriDipilih.isEmpty() || kategoriDipilih.equals(produk.ktombol)) &&
                                (produk.kodeproduk.toLowerCase().contains(filterString) ||
                                produk.keterangan.toLowerCase().contains(filterString))) {
                            // num returns NaN for a null or non-numeric value, and every
                            // comparison with NaN is false, so such a product fails every range
                            // code. Example: harganominal "15000" passes "1-3" (10000 to 25000
                            // inclusive) but not "1-2" (below 10000).
                            if ("1-2".equals(filterDipilih)) {
                                if (num(produk.harganominal) < 10000.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("1-3".equals(filterDipilih)) {
                                if (num(produk.harganominal) >= 10000.0f && num(produk.harganominal) <= 25000.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("1-4".equals(filterDipilih)) {
                                if (num(produk.harganominal) >= 25001.0f && num(produk.harganominal) <= 50000.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("1-5".equals(filterDipilih)) {
                                if (num(produk.harganominal) >= 50001.0f && num(produk.harganominal) <= 100000.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("1-6".equals(filterDipilih)) {
                                if (num(produk.harganominal) > 100000.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("2-2".equals(filterDipilih)) {
                                // Quota ranges include the lower bound and exclude the upper one;
                                // kuota "6" falls into "2-3", not "2-2".
                                if (num(produk.kuota) > 0.0f && num(produk.kuota) < 6.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("2-3".equals(filterDipilih)) {
                                if (num(produk.kuota) >= 6.0f && num(produk.kuota) < 16.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("2-4".equals(filterDipilih)) {
                                if (num(produk.kuota) >= 16.0f && num(produk.kuota) < 26.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("2-5".equals(filterDipilih)) {
                                if (num(produk.kuota) >= 26.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("2-6".equals(filterDipilih)) {
                                // Matches on lowercased keterangan: it must contain "unl" and
                                // neither "gb" nor "mb". "Unlimited 30 hari" passes; "Unlimited +
                                // 2GB" fails.
                                if (produk.keterangan.toLowerCase().contains("unl") && !produk.keterangan.toLowerCase().contains("gb") && !produk.keterangan.toLowerCase().contains("mb")) {
                                    filteredItems.add(item);

                                }
                            } else if ("3-2".equals(filterDipilih)) {
                                // Duration ranges exclude the lower bound and include the upper
                                // one; durasi "3" matches "3-3", not "3-4".
                                if (num(produk.durasi) > 0.0f && num(produk.durasi) <= 1.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("3-3".equals(filterDipilih)) {
                                if (num(produk.durasi) > 1.0f && num(produk.durasi) <= 3.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("3-4".equals(filterDipilih)) {
                                if (num(produk.durasi) > 3.0f && num(produk.durasi) <= 7.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("3-5".equals(filterDipilih)) {
                                if (num(produk.durasi) > 7.0f && num(produk.durasi) <= 15.0f) {
                                    filteredItems.add(item);

                                }
                            } else if ("3-6".equals(filterDipilih)) {
                                if (num(produk.durasi) > 15.0f) {
                                    filteredItems.add(item);

                                }
                            } else {
                                // Any other code, such as empty or "1-1", keeps every product that
                                // passed the text check.
                                filteredItems.add(item);
                            }

                        }

                    } else {

                        // Reached when no category is chosen or the product belongs to it, the
                        // filter code is empty or ends in "-1", and the first branch did not
                        // apply. A text match or membership in the chosen category is enough; for
                        // example, with jmlKategori 0 and category "A", every product of "A" is
                        // kept whatever the search text.
                        if ((produk.kodeproduk.toLowerCase().contains(filterString) ||
                                produk.keterangan.toLowerCase().contains(filterString))) {
                            filteredItems.add(item);
                        } else if (!kategoriDipilih.isEmpty() && kategoriDipilih.equals(produk.ktombol)) {
                            filteredItems.add(item);

                        }
                    }
                }


            }

            filterResults.count = filteredItems.size();
            filterResults.values = filteredItems;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A missing result falls back to a copy of the full list.
            List<PriceListItem> filtered = results == null || results.values == null
                    ? new ArrayList<>(produkList)
                    : (List<PriceListItem>) results.values;

            // The whole list can change, so the adapter refills it in place and redraws every row
            // rather than notifying single items.
            filteredList.clear();
            filteredList.addAll(filtered);
            notifyDataSetChanged();
        }
    }

    /**
     * Marks only the product whose itemid equals itemId and clears every other product in
     * filteredList. Products hidden by the current filter keep their earlier flag. A row is
     * redrawn if its flag changed or it is the selected one, so moving the selection from row 2 to
     * row 5 redraws rows 2 and 5.
     */
    public void setSelectedById(String itemId) {
        for (int i = 0; i < filteredList.size(); i++) {
            PriceListItem item = filteredList.get(i);
            if (item instanceof PriceListProduk) {
                PriceListProduk produk = (PriceListProduk) item;
                boolean oldSelected = produk.isSelected;
                produk.isSelected = produk.itemid.equals(itemId);
                if (oldSelected != produk.isSelected || produk.isSelected) {
                    notifyItemChanged(i);
                }
            }

        }
    }
    /**
     * Trims and parses the text, giving NaN instead of throwing: " 25000 " gives 25000.0, while
     * "10GB" and null give NaN.
     */
    private float num(String s) {
        if (s == null) return Float.NaN;
        try { return Float.parseFloat(s.trim()); } catch (NumberFormatException e) { return Float.NaN; }
    }
    boolean isOdd(int id) {
        return (id & 1) != 0;
    }
    /**
     * Holds the header title and divider line views so binding only toggles them.
     */
    static class HeaderVH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View line;
        HeaderVH(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.text_title);
            line= itemView.findViewById(R.id.line);
        }
    }
    /**
     * Looks up every row view once per inflated row, so rebinding a recycled row needs no view
     * lookups.
     */
    private static class PaketVH extends RecyclerView.ViewHolder {
        TextView status, infohargajual, harga,hargamarkup,operator,enduser,qty,cekbayar,kodeproduk,keterangan,keterangan2,iddata, poin;
        ImageView imgfavorit,imagepromo;
        RelativeLayout layoutitem;
        View parentlist;
        TextView textinfo;
        PaketVH(View itemView) {
            super(itemView);
            iddata = itemView.findViewById(R.id.iddata);
            enduser = itemView.findViewById(R.id.enduser);
            qty = itemView.findViewById(R.id.qty);
            cekbayar = itemView.findViewById(R.id.cekbayar);
            kodeproduk = itemView.findViewById(R.id.kodeproduk);
            operator = itemView.findViewById(R.id.operator);

            keterangan = itemView.findViewById(R.id.keterangan);
            keterangan2 = itemView.findViewById(R.id.keterangan2);
            infohargajual = itemView.findViewById(R.id.infohargajual);
            poin = itemView.findViewById(R.id.poin);
            parentlist = itemView.findViewById(R.id.parentlist);
            hargamarkup = itemView.findViewById(R.id.hargamarkup);
            harga = itemView.findViewById(R.id.harga);
            status = itemView.findViewById(R.id.status);
            imagepromo = itemView.findViewById(R.id.imagepromo);
            imgfavorit = itemView.findViewById(R.id.imgfavorit);
            textinfo = itemView.findViewById(R.id.textinfo);
            layoutitem = itemView.findViewById(R.id.layoutitem);

        }
    }
}
