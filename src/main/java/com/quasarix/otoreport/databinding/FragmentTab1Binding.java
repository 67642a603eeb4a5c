/*
 * Gives typed access to the views of the fragment_tab1 layout so a caller can reach each one
 * through a field instead of looking it up by ID. Either inflate method builds the view tree from
 * R.layout.fragment_tab1, attaches it to a parent only when asked, and then passes the root to
 * bind. bind looks up every required child by resource ID in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that ID. When all are found, it passes them
 * to the private constructor, which stores each in a final field. getRoot then returns the
 * NestedScrollView at the top of the tree, and dashboard1 holds that same object.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.R;

/**
 * Holds one reference per view with an ID in the layout, plus the root. The constructor is
 * private, so inflate and bind are the only ways to get an instance, and bind never builds one
 * with a missing view. Because it implements ViewBinding, callers that know only that interface
 * can still get the root through getRoot. Every field is final, so an instance stays tied to the
 * view tree it was built from; inflating again yields a new binding over new views.
 */
public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The banner fields are a mix of LinearLayout and RelativeLayout. Each field's declared type
   * must match the class of the view with that ID in the layout; otherwise bind fails with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout banner530750;

  @NonNull
  public final RelativeLayout banner540323;

  @NonNull
  public final RelativeLayout banner540324;

  @NonNull
  public final RelativeLayout banner540461;

  @NonNull
  public final RelativeLayout banner540567;

  @NonNull
  public final RelativeLayout banner540645;

  @NonNull
  public final LinearLayout banner540656;

  @NonNull
  public final RelativeLayout banner540877;

  /**
   * Six ViewPager references whose ID suffixes repeat those of six banner fields. Nothing in this
   * class links a pager to a banner; any such pairing is made by the code that uses the binding.
   */
  @NonNull
  public final ViewPager carouselView540323;

  @NonNull
  public final ViewPager carouselView540324;

  @NonNull
  public final ViewPager carouselView540461;

  @NonNull
  public final ViewPager carouselView540567;

  @NonNull
  public final ViewPager carouselView540645;

  @NonNull
  public final ViewPager carouselView540877;

  /**
   * Not found by an ID lookup. bind casts the root itself to fill this field, so it is the same
   * object getRoot returns, and the layout's top element must stay a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView dashboard1;

  /**
   * The icon fields are all ImageView. Each shares its numeric suffix with a menu field further
   * down, but this class keeps them separate and does not connect them.
   */
  @NonNull
  public final ImageView icon298680;

  @NonNull
  public final ImageView icon299109;

  @NonNull
  public final ImageView icon307127;

  @NonNull
  public final ImageView icon307128;

  @NonNull
  public final ImageView icon307129;

  @NonNull
  public final ImageView icon307130;

  @NonNull
  public final ImageView icon307131;

  @NonNull
  public final ImageView icon307132;

  @NonNull
  public final ImageView icon396916;

  @NonNull
  public final ImageView icon481645;

  @NonNull
  public final ImageView icon523995;

  @NonNull
  public final ImageView icon523996;

  @NonNull
  public final ImageView icon523997;

  @NonNull
  public final ImageView icon523998;

  @NonNull
  public final ImageView icon523999;

  @NonNull
  public final ImageView icon524000;

  @NonNull
  public final ImageView icon524001;

  @NonNull
  public final ImageView icon524004;

  @NonNull
  public final ImageView icon524025;

  @NonNull
  public final ImageView icon524026;

  @NonNull
  public final ImageView icon524027;

  @NonNull
  public final ImageView icon539430;

  @NonNull
  public final ImageView icon539431;

  @NonNull
  public final ImageView icon539432;

  @NonNull
  public final ImageView icon539433;

  @NonNull
  public final ImageView icon539434;

  @NonNull
  public final ImageView icon539435;

  @NonNull
  public final ImageView icon539436;

  @NonNull
  public final ImageView icon539437;

  @NonNull
  public final ImageView icon539442;

  @NonNull
  public final ImageView icon539443;

  @NonNull
  public final ImageView icon540217;

  @NonNull
  public final ImageView icon540238;

  @NonNull
  public final ImageView icon540317;

  @NonNull
  public final ImageView icon540318;

  @NonNull
  public final ImageView icon540691;

  @NonNull
  public final ImageView icon540817;

  @NonNull
  public final ImageView icon540820;

  @NonNull
  public final ImageView icon540849;

  @NonNull
  public final ImageView icon540850;

  @NonNull
  public final ImageView icon540854;

  @NonNull
  public final ImageView icon540870;

  @NonNull
  public final ImageView icon540871;

  /**
   * The three TextView fields are the only text views this binding exposes. The caller has to set
   * their content after binding, because this class only stores the references.
   */
  @NonNull
  public final TextView infokomisi;

  @NonNull
  public final TextView infopoin;

  @NonNull
  public final TextView infosaldo;

  /**
   * A single LinearLayout found by ID like the others. It is required, so removing it from the
   * layout makes every bind call fail.
   */
  @NonNull
  public final LinearLayout linearview;

  /**
   * The menu fields are all LinearLayout and come in the same numeric order as the icon fields.
   * The constructor and bind list them in that same order, and any new entry must go into both
   * lists at the matching position.
   */
  @NonNull
  public final LinearLayout menu298680;

  @NonNull
  public final LinearLayout menu299109;

  @NonNull
  public final LinearLayout menu307127;

  @NonNull
  public final LinearLayout menu307128;

  @NonNull
  public final LinearLayout menu307129;

  @NonNull
  public final LinearLayout menu307130;

  @NonNull
  public final LinearLayout menu307131;

  @NonNull
  public final LinearLayout menu307132;

  @NonNull
  public final LinearLayout menu396916;

  @NonNull
  public final LinearLayout menu481645;

  @NonNull
  public final LinearLayout menu523995;

  @NonNull
  public final LinearLayout menu523996;

  @NonNull
  public final LinearLayout menu523997;

  @NonNull
  public final LinearLayout menu523998;

  @NonNull
  public final LinearLayout menu523999;

  @NonNull
  public final LinearLayout menu524000;

  @NonNull
  public final LinearLayout menu524001;

  @NonNull
  public final LinearLayout menu524004;

  @NonNull
  public final LinearLayout menu524025;

  @NonNull
  public final LinearLayout menu524026;

  @NonNull
  public final LinearLayout menu524027;

  @NonNull
  public final LinearLayout menu539430;

  @NonNull
  public final LinearLayout menu539431;

  @NonNull
  public final LinearLayout menu539432;

  @NonNull
  public final LinearLayout menu539433;

  @NonNull
  public final LinearLayout menu539434;

  @NonNull
  public final LinearLayout menu539435;

  @NonNull
  public final LinearLayout menu539436;

  @NonNull
  public final LinearLayout menu539437;

  @NonNull
  public final LinearLayout menu539442;

  @NonNull
  public final LinearLayout menu539443;

  @NonNull
  public final LinearLayout menu540217;

  @NonNull
  public final LinearLayout menu540238;

  @NonNull
  public final LinearLayout menu540317;

  @NonNull
  public final LinearLayout menu540318;

  @NonNull
  public final LinearLayout menu540691;

  @NonNull
  public final LinearLayout menu540817;

  @NonNull
  public final LinearLayout menu540820;

  @NonNull
  public final LinearLayout menu540849;

  @NonNull
  public final LinearLayout menu540850;

  @NonNull
  public final LinearLayout menu540854;

  @NonNull
  public final LinearLayout menu540870;

  @NonNull
  public final LinearLayout menu540871;

  /**
   * These three LinearLayout fields have word names rather than numeric suffixes. They are still
   * required, exactly like the numbered menu views.
   */
  @NonNull
  public final LinearLayout menutambahsaldo;

  @NonNull
  public final LinearLayout menutukarkomisi;

  @NonNull
  public final LinearLayout menutukarpoin;

  /**
   * Two RecyclerView references whose suffixes repeat those of the two LinearLayout banner fields.
   * The binding supplies no adapter or layout manager, so the caller must set both before any
   * items appear.
   */
  @NonNull
  public final RecyclerView recyclerBanner530750;

  @NonNull
  public final RecyclerView recyclerBanner540656;

  /**
   * The last field, and the last view bind looks up, so its absence is reported only after every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final LinearLayout viewsaldobiasa;

  /**
   * Called only from bind. Many parameters share a type, so the argument list in bind must follow
   * this parameter order exactly. Swapping two ImageView arguments would still compile, but it
   * would put each view in the wrong field without any error.
   */
  private FragmentTab1Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout banner530750, @NonNull RelativeLayout banner540323,
      @NonNull RelativeLayout banner540324, @NonNull RelativeLayout banner540461,
      @NonNull RelativeLayout banner540567, @NonNull RelativeLayout banner540645,
      @NonNull LinearLayout banner540656, @NonNull RelativeLayout banner540877,
      @NonNull ViewPager carouselView540323, @NonNull ViewPager carouselView540324,
      @NonNull ViewPager carouselView540461, @NonNull ViewPager carouselView540567,
      @NonNull ViewPager carouselView540645, @NonNull ViewPager carouselView540877,
      @NonNull NestedScrollView dashboard1, @NonNull ImageView icon298680,
      @NonNull ImageView icon299109, @NonNull ImageView icon307127, @NonNull ImageView icon307128,
      @NonNull ImageView icon307129, @NonNull ImageView icon307130, @NonNull ImageView icon307131,
      @NonNull ImageView icon307132, @NonNull ImageView icon396916, @NonNull ImageView icon481645,
      @NonNull ImageView icon523995, @NonNull ImageView icon523996, @NonNull ImageView icon523997,
      @NonNull ImageView icon523998, @NonNull ImageView icon523999, @NonNull ImageView icon524000,
      @NonNull ImageView icon524001, @NonNull ImageView icon524004, @NonNull ImageView icon524025,
      @NonNull ImageView icon524026, @NonNull ImageView icon524027, @NonNull ImageView icon539430,
      @NonNull ImageView icon539431, @NonNull ImageView icon539432, @NonNull ImageView icon539433,
      @NonNull ImageView icon539434, @NonNull ImageView icon539435, @NonNull ImageView icon539436,
      @NonNull ImageView icon539437, @NonNull ImageView icon539442, @NonNull ImageView icon539443,
      @NonNull ImageView icon540217, @NonNull ImageView icon540238, @NonNull ImageView icon540317,
      @NonNull ImageView icon540318, @NonNull ImageView icon540691, @NonNull ImageView icon540817,
      @NonNull ImageView icon540820, @NonNull ImageView icon540849, @NonNull ImageView icon540850,
      @NonNull ImageView icon540854, @NonNull ImageView icon540870, @NonNull ImageView icon540871,
      @NonNull TextView infokomisi, @NonNull TextView infopoin, @NonNull TextView infosaldo,
      @NonNull LinearLayout linearview, @NonNull LinearLayout menu298680,
      @NonNull LinearLayout menu299109, @NonNull LinearLayout menu307127,
      @NonNull LinearLayout menu307128, @NonNull LinearLayout menu307129,
      @NonNull LinearLayout menu307130, @NonNull LinearLayout menu307131,
      @NonNull LinearLayout menu307132, @NonNull LinearLayout menu396916,
      @NonNull LinearLayout menu481645, @NonNull LinearLayout menu523995,
      @NonNull LinearLayout menu523996, @NonNull LinearLayout menu523997,
      @NonNull LinearLayout menu523998, @NonNull LinearLayout menu523999,
      @NonNull LinearLayout menu524000, @NonNull LinearLayout menu524001,
      @NonNull LinearLayout menu524004, @NonNull LinearLayout menu524025,
      @NonNull LinearLayout menu524026, @NonNull LinearLayout menu524027,
      @NonNull LinearLayout menu539430, @NonNull LinearLayout menu539431,
      @NonNull LinearLayout menu539432, @NonNull LinearLayout menu539433,
      @NonNull LinearLayout menu539434, @NonNull LinearLayout menu539435,
      @NonNull LinearLayout menu539436, @NonNull LinearLayout menu539437,
      @NonNull LinearLayout menu539442, @NonNull LinearLayout menu539443,
      @NonNull LinearLayout menu540217, @NonNull LinearLayout menu540238,
      @NonNull LinearLayout menu540317, @NonNull LinearLayout menu540318,
      @NonNull LinearLayout menu540691, @NonNull LinearLayout menu540817,
      @NonNull LinearLayout menu540820, @NonNull LinearLayout menu540849,
      @NonNull LinearLayout menu540850, @NonNull LinearLayout menu540854,
      @NonNull LinearLayout menu540870, @NonNull LinearLayout menu540871,
      @NonNull LinearLayout menutambahsaldo, @NonNull LinearLayout menutukarkomisi,
      @NonNull LinearLayout menutukarpoin, @NonNull RecyclerView recyclerBanner530750,
      @NonNull RecyclerView recyclerBanner540656, @NonNull LinearLayout viewsaldobiasa) {
    // Stored only for getRoot; the public dashboard1 field below receives the same object.
    this.rootView = rootView;
    this.banner530750 = banner530750;
    this.banner540323 = banner540323;
    this.banner540324 = banner540324;
    this.banner540461 = banner540461;
    this.banner540567 = banner540567;
    this.banner540645 = banner540645;
    this.banner540656 = banner540656;
    this.banner540877 = banner540877;
    this.carouselView540323 = carouselView540323;
    this.carouselView540324 = carouselView540324;
    this.carouselView540461 = carouselView540461;
    this.carouselView540567 = carouselView540567;
    this.carouselView540645 = carouselView540645;
    this.carouselView540877 = carouselView540877;
    // Receives the same NestedScrollView as rootView, because bind passes that cast root for both.
    this.dashboard1 = dashboard1;
    this.icon298680 = icon298680;
    this.icon299109 = icon299109;
    this.icon307127 = icon307127;
    this.icon307128 = icon307128;
    this.icon307129 = icon307129;
    this.icon307130 = icon307130;
    this.icon307131 = icon307131;
    this.icon307132 = icon307132;
    this.icon396916 = icon396916;
    this.icon481645 = icon481645;
    this.icon523995 = icon523995;
    this.icon523996 = icon523996;
    this.icon523997 = icon523997;
    this.icon523998 = icon523998;
    this.icon523999 = icon523999;
    this.icon524000 = icon524000;
    this.icon524001 = icon524001;
    this.icon524004 = icon524004;
    this.icon524025 = icon524025;
    this.icon524026 = icon524026;
    this.icon524027 = icon524027;
    this.icon539430 = icon539430;
    this.icon539431 = icon539431;
    this.icon539432 = icon539432;
    this.icon539433 = icon539433;
    this.icon539434 = icon539434;
    this.icon539435 = icon539435;
    this.icon539436 = icon539436;
    this.icon539437 = icon539437;
    this.icon539442 = icon539442;
    this.icon539443 = icon539443;
    this.icon540217 = icon540217;
    this.icon540238 = icon540238;
    this.icon540317 = icon540317;
    this.icon540318 = icon540318;
    this.icon540691 = icon540691;
    this.icon540817 = icon540817;
    this.icon540820 = icon540820;
    this.icon540849 = icon540849;
    this.icon540850 = icon540850;
    this.icon540854 = icon540854;
    this.icon540870 = icon540870;
    this.icon540871 = icon540871;
    // The three TextView references are assigned together, in the same order as their declarations
    // and constructor parameters.
    this.infokomisi = infokomisi;
    this.infopoin = infopoin;
    this.infosaldo = infosaldo;
    this.linearview = linearview;
    this.menu298680 = menu298680;
    this.menu299109 = menu299109;
    this.menu307127 = menu307127;
    this.menu307128 = menu307128;
    this.menu307129 = menu307129;
    this.menu307130 = menu307130;
    this.menu307131 = menu307131;
    this.menu307132 = menu307132;
    this.menu396916 = menu396916;
    this.menu481645 = menu481645;
    this.menu523995 = menu523995;
    this.menu523996 = menu523996;
    this.menu523997 = menu523997;
    this.menu523998 = menu523998;
    this.menu523999 = menu523999;
    this.menu524000 = menu524000;
    this.menu524001 = menu524001;
    this.menu524004 = menu524004;
    this.menu524025 = menu524025;
    this.menu524026 = menu524026;
    this.menu524027 = menu524027;
    this.menu539430 = menu539430;
    this.menu539431 = menu539431;
    this.menu539432 = menu539432;
    this.menu539433 = menu539433;
    this.menu539434 = menu539434;
    this.menu539435 = menu539435;
    this.menu539436 = menu539436;
    this.menu539437 = menu539437;
    this.menu539442 = menu539442;
    this.menu539443 = menu539443;
    this.menu540217 = menu540217;
    this.menu540238 = menu540238;
    this.menu540317 = menu540317;
    this.menu540318 = menu540318;
    this.menu540691 = menu540691;
    this.menu540817 = menu540817;
    this.menu540820 = menu540820;
    this.menu540849 = menu540849;
    this.menu540850 = menu540850;
    this.menu540854 = menu540854;
    this.menu540870 = menu540870;
    this.menu540871 = menu540871;
    // The word-named menu fields follow the numbered ones here, matching their place in bind's
    // argument list.
    this.menutambahsaldo = menutambahsaldo;
    this.menutukarkomisi = menutukarkomisi;
    this.menutukarpoin = menutukarpoin;
    this.recyclerBanner530750 = recyclerBanner530750;
    this.recyclerBanner540656 = recyclerBanner540656;
    // Last assignment. After this point no field is null, because bind returns only when every
    // lookup has found a view.
    this.viewsaldobiasa = viewsaldobiasa;
  }

  /**
   * The return type is narrowed from the interface's View to NestedScrollView, so callers get
   * scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachment off. With a null parent, LayoutInflater does not turn
   * the root element's layout_ attributes into LayoutParams, so whoever adds the root to a
   * container later has to supply them.
   */
  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root that fit that parent type,
   * even when the root is not attached. When attachToParent is true, parent must be non-null,
   * because the method calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater would return the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws afterwards, the new views stay
      // attached to the parent.
      parent.addView(root);
    }
    // The binding step is the same whether or not the root was attached.
    return bind(root);
  }

  /**
   * Accepts any view, such as one inflated elsewhere, but it must be the fragment_tab1 root. The
   * lookups run before the root is cast to NestedScrollView, so a wrong root that lacks the banner
   * IDs throws the missing-view exception. A wrong root that has every ID throws a
   * ClassCastException at the dashboard1 cast instead.
   */
  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so the code after the labeled block can name
    // the lookup that failed.
    int id;
    // Every failed check breaks out of this block and skips the return at its end. The only way to
    // reach the code after the block is a null lookup result.
    missingId: {
      // findChildViewById searches below rootView and returns null when no match exists. Its
      // generic result is cast to the local variable's type, so a view with this ID but a
      // different class throws a ClassCastException here instead of returning null.
      id = R.id.banner530750;
      LinearLayout banner530750 = ViewBindings.findChildViewById(rootView, id);
      if (banner530750 == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of field name, and only the first missing view is
      // reported. For example, if banner540323 and icon298680 were both absent, the message would
      // name banner540323 only.
      id = R.id.banner540323;
      RelativeLayout banner540323 = ViewBindings.findChildViewById(rootView, id);
      if (banner540323 == null) {
        break missingId;
      }

      id = R.id.banner540324;
      RelativeLayout banner540324 = ViewBindings.findChildViewById(rootView, id);
      if (banner540324 == null) {
        break missingId;
      }

      id = R.id.banner540461;
      RelativeLayout banner540461 = ViewBindings.findChildViewById(rootView, id);
      if (banner540461 == null) {
        break missingId;
      }

      id = R.id.banner540567;
      RelativeLayout banner540567 = ViewBindings.findChildViewById(rootView, id);
      if (banner540567 == null) {
        break missingId;
      }

      id = R.id.banner540645;
      RelativeLayout banner540645 = ViewBindings.findChildViewById(rootView, id);
      if (banner540645 == null) {
        break missingId;
      }

      id = R.id.banner540656;
      LinearLayout banner540656 = ViewBindings.findChildViewById(rootView, id);
      if (banner540656 == null) {
        break missingId;
      }

      id = R.id.banner540877;
      RelativeLayout banner540877 = ViewBindings.findChildViewById(rootView, id);
      if (banner540877 == null) {
        break missingId;
      }

      // The six ViewPager lookups follow the banners and use the same stop-at-first-null check.
      id = R.id.carouselView540323;
      ViewPager carouselView540323 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView540323 == null) {
        break missingId;
      }

      id = R.id.carouselView540324;
      ViewPager carouselView540324 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView540324 == null) {
        break missingId;
      }

      id = R.id.carouselView540461;
      ViewPager carouselView540461 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView540461 == null) {
        break missingId;
      }

      id = R.id.carouselView540567;
      ViewPager carouselView540567 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView540567 == null) {
        break missingId;
      }

      id = R.id.carouselView540645;
      ViewPager carouselView540645 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView540645 == null) {
        break missingId;
      }

      id = R.id.carouselView540877;
      ViewPager carouselView540877 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView540877 == null) {
        break missingId;
      }

      // No lookup is needed, because dashboard1 is the root itself. This unchecked cast is where a
      // root of another type throws, and it runs only after the banner and carousel lookups have
      // all succeeded.
      NestedScrollView dashboard1 = (NestedScrollView) rootView;

      // The icon lookups start here. They run in the same numeric order as the declarations, and
      // each one still needs its own null check.
      id = R.id.icon298680;
      ImageView icon298680 = ViewBindings.findChildViewById(rootView, id);
      if (icon298680 == null) {
        break missingId;
      }

      id = R.id.icon299109;
      ImageView icon299109 = ViewBindings.findChildViewById(rootView, id);
      if (icon299109 == null) {
        break missingId;
      }

      id = R.id.icon307127;
      ImageView icon307127 = ViewBindings.findChildViewById(rootView, id);
      if (icon307127 == null) {
        break missingId;
      }

      id = R.id.icon307128;
      ImageView icon307128 = ViewBindings.findChildViewById(rootView, id);
      if (icon307128 == null) {
        break missingId;
      }

      id = R.id.icon307129;
      ImageView icon307129 = ViewBindings.findChildViewById(rootView, id);
      if (icon307129 == null) {
        break missingId;
      }

      id = R.id.icon307130;
      ImageView icon307130 = ViewBindings.findChildViewById(rootView, id);
      if (icon307130 == null) {
        break missingId;
      }

      id = R.id.icon307131;
      ImageView icon307131 = ViewBindings.findChildViewById(rootView, id);
      if (icon307131 == null) {
        break missingId;
      }

      id = R.id.icon307132;
      ImageView icon307132 = ViewBindings.findChildViewById(rootView, id);
      if (icon307132 == null) {
        break missingId;
      }

      id = R.id.icon396916;
      ImageView icon396916 = ViewBindings.findChildViewById(rootView, id);
      if (icon396916 == null) {
        break missingId;
      }

      id = R.id.icon481645;
      ImageView icon481645 = ViewBindings.findChildViewById(rootView, id);
      if (icon481645 == null) {
        break missingId;
      }

      id = R.id.icon523995;
      ImageView icon523995 = ViewBindings.findChildViewById(rootView, id);
      if (icon523995 == null) {
        break missingId;
      }

      id = R.id.icon523996;
      ImageView icon523996 = ViewBindings.findChildViewById(rootView, id);
      if (icon523996 == null) {
        break missingId;
      }

      id = R.id.icon523997;
      ImageView icon523997 = ViewBindings.findChildViewById(rootView, id);
      if (icon523997 == null) {
        break missingId;
      }

      id = R.id.icon523998;
      ImageView icon523998 = ViewBindings.findChildViewById(rootView, id);
      if (icon523998 == null) {
        break missingId;
      }

      id = R.id.icon523999;
      ImageView icon523999 = ViewBindings.findChildViewById(rootView, id);
      if (icon523999 == null) {
        break missingId;
      }

      id = R.id.icon524000;
      ImageView icon524000 = ViewBindings.findChildViewById(rootView, id);
      if (icon524000 == null) {
        break missingId;
      }

      id = R.id.icon524001;
      ImageView icon524001 = ViewBindings.findChildViewById(rootView, id);
      if (icon524001 == null) {
        break missingId;
      }

      id = R.id.icon524004;
      ImageView icon524004 = ViewBindings.findChildViewById(rootView, id);
      if (icon524004 == null) {
        break missingId;
      }

      id = R.id.icon524025;
      ImageView icon524025 = ViewBindings.findChildViewById(rootView, id);
      if (icon524025 == null) {
        break missingId;
      }

      id = R.id.icon524026;
      ImageView icon524026 = ViewBindings.findChildViewById(rootView, id);
      if (icon524026 == null) {
        break missingId;
      }

      id = R.id.icon524027;
      ImageView icon524027 = ViewBindings.findChildViewById(rootView, id);
      if (icon524027 == null) {
        break missingId;
      }

      id = R.id.icon539430;
      ImageView icon539430 = ViewBindings.findChildViewById(rootView, id);
      if (icon539430 == null) {
        break missingId;
      }

      id = R.id.icon539431;
      ImageView icon539431 = ViewBindings.findChildViewById(rootView, id);
      if (icon539431 == null) {
        break missingId;
      }

      id = R.id.icon539432;
      ImageView icon539432 = ViewBindings.findChildViewById(rootView, id);
      if (icon539432 == null) {
        break missingId;
      }

      id = R.id.icon539433;
      ImageView icon539433 = ViewBindings.findChildViewById(rootView, id);
      if (icon539433 == null) {
        break missingId;
      }

      id = R.id.icon539434;
      ImageView icon539434 = ViewBindings.findChildViewById(rootView, id);
      if (icon539434 == null) {
        break missingId;
      }

      id = R.id.icon539435;
      ImageView icon539435 = ViewBindings.findChildViewById(rootView, id);
      if (icon539435 == null) {
        break missingId;
      }

      id = R.id.icon539436;
      ImageView icon539436 = ViewBindings.findChildViewById(rootView, id);
      if (icon539436 == null) {
        break missingId;
      }

      id = R.id.icon539437;
      ImageView icon539437 = ViewBindings.findChildViewById(rootView, id);
      if (icon539437 == null) {
        break missingId;
      }

      id = R.id.icon539442;
      ImageView icon539442 = ViewBindings.findChildViewById(rootView, id);
      if (icon539442 == null) {
        break missingId;
      }

      id = R.id.icon539443;
      ImageView icon539443 = ViewBindings.findChildViewById(rootView, id);
      if (icon539443 == null) {
        break missingId;
      }

      id = R.id.icon540217;
      ImageView icon540217 = ViewBindings.findChildViewById(rootView, id);
      if (icon540217 == null) {
        break missingId;
      }

      id = R.id.icon540238;
      ImageView icon540238 = ViewBindings.findChildViewById(rootView, id);
      if (icon540238 == null) {
        break missingId;
      }

      id = R.id.icon540317;
      ImageView icon540317 = ViewBindings.findChildViewById(rootView, id);
      if (icon540317 == null) {
        break missingId;
      }

      id = R.id.icon540318;
      ImageView icon540318 = ViewBindings.findChildViewById(rootView, id);
      if (icon540318 == null) {
        break missingId;
      }

      id = R.id.icon540691;
      ImageView icon540691 = ViewBindings.findChildViewById(rootView, id);
      if (icon540691 == null) {
        break missingId;
      }

      id = R.id.icon540817;
      ImageView icon540817 = ViewBindings.findChildViewById(rootView, id);
      if (icon540817 == null) {
        break missingId;
      }

      id = R.id.icon540820;
      ImageView icon540820 = ViewBindings.findChildViewById(rootView, id);
      if (icon540820 == null) {
        break missingId;
      }

      id = R.id.icon540849;
      ImageView icon540849 = ViewBindings.findChildViewById(rootView, id);
      if (icon540849 == null) {
        break missingId;
      }

      id = R.id.icon540850;
      ImageView icon540850 = ViewBindings.findChildViewById(rootView, id);
      if (icon540850 == null) {
        break missingId;
      }

      id = R.id.icon540854;
      ImageView icon540854 = ViewBindings.findChildViewById(rootView, id);
      if (icon540854 == null) {
        break missingId;
      }

      id = R.id.icon540870;
      ImageView icon540870 = ViewBindings.findChildViewById(rootView, id);
      if (icon540870 == null) {
        break missingId;
      }

      // The last icon lookup. Once past it, every ImageView parameter the constructor needs has
      // been found.
      id = R.id.icon540871;
      ImageView icon540871 = ViewBindings.findChildViewById(rootView, id);
      if (icon540871 == null) {
        break missingId;
      }

      // The three TextView lookups. A view with one of these IDs that is not a TextView or a
      // subclass of it fails at the cast, not at the null check.
      id = R.id.infokomisi;
      TextView infokomisi = ViewBindings.findChildViewById(rootView, id);
      if (infokomisi == null) {
        break missingId;
      }

      id = R.id.infopoin;
      TextView infopoin = ViewBindings.findChildViewById(rootView, id);
      if (infopoin == null) {
        break missingId;
      }

      id = R.id.infosaldo;
      TextView infosaldo = ViewBindings.findChildViewById(rootView, id);
      if (infosaldo == null) {
        break missingId;
      }

      // Required like the rest, so a layout variant without this view cannot be bound.
      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      // The numbered menu lookups mirror the icon lookups one for one. Their ID order decides
      // which missing menu is reported first.
      id = R.id.menu298680;
      LinearLayout menu298680 = ViewBindings.findChildViewById(rootView, id);
      if (menu298680 == null) {
        break missingId;
      }

      id = R.id.menu299109;
      LinearLayout menu299109 = ViewBindings.findChildViewById(rootView, id);
      if (menu299109 == null) {
        break missingId;
      }

      id = R.id.menu307127;
      LinearLayout menu307127 = ViewBindings.findChildViewById(rootView, id);
      if (menu307127 == null) {
        break missingId;
      }

      id = R.id.menu307128;
      LinearLayout menu307128 = ViewBindings.findChildViewById(rootView, id);
      if (menu307128 == null) {
        break missingId;
      }

      id = R.id.menu307129;
      LinearLayout menu307129 = ViewBindings.findChildViewById(rootView, id);
      if (menu307129 == null) {
        break missingId;
      }

      id = R.id.menu307130;
      LinearLayout menu307130 = ViewBindings.findChildViewById(rootView, id);
      if (menu307130 == null) {
        break missingId;
      }

      id = R.id.menu307131;
      LinearLayout menu307131 = ViewBindings.findChildViewById(rootView, id);
      if (menu307131 == null) {
        break missingId;
      }

      id = R.id.menu307132;
      LinearLayout menu307132 = ViewBindings.findChildViewById(rootView, id);
      if (menu307132 == null) {
        break missingId;
      }

      id = R.id.menu396916;
      LinearLayout menu396916 = ViewBindings.findChildViewById(rootView, id);
      if (menu396916 == null) {
        break missingId;
      }

      id = R.id.menu481645;
      LinearLayout menu481645 = ViewBindings.findChildViewById(rootView, id);
      if (menu481645 == null) {
        break missingId;
      }

      id = R.id.menu523995;
      LinearLayout menu523995 = ViewBindings.findChildViewById(rootView, id);
      if (menu523995 == null) {
        break missingId;
      }

      id = R.id.menu523996;
      LinearLayout menu523996 = ViewBindings.findChildViewById(rootView, id);
      if (menu523996 == null) {
        break missingId;
      }

      id = R.id.menu523997;
      LinearLayout menu523997 = ViewBindings.findChildViewById(rootView, id);
      if (menu523997 == null) {
        break missingId;
      }

      id = R.id.menu523998;
      LinearLayout menu523998 = ViewBindings.findChildViewById(rootView, id);
      if (menu523998 == null) {
        break missingId;
      }

      id = R.id.menu523999;
      LinearLayout menu523999 = ViewBindings.findChildViewById(rootView, id);
      if (menu523999 == null) {
        break missingId;
      }

      id = R.id.menu524000;
      LinearLayout menu524000 = ViewBindings.findChildViewById(rootView, id);
      if (menu524000 == null) {
        break missingId;
      }

      id = R.id.menu524001;
      LinearLayout menu524001 = ViewBindings.findChildViewById(rootView, id);
      if (menu524001 == null) {
        break missingId;
      }

      id = R.id.menu524004;
      LinearLayout menu524004 = ViewBindings.findChildViewById(rootView, id);
      if (menu524004 == null) {
        break missingId;
      }

      id = R.id.menu524025;
      LinearLayout menu524025 = ViewBindings.findChildViewById(rootView, id);
      if (menu524025 == null) {
        break missingId;
      }

      id = R.id.menu524026;
      LinearLayout menu524026 = ViewBindings.findChildViewById(rootView, id);
      if (menu524026 == null) {
        break missingId;
      }

      id = R.id.menu524027;
      LinearLayout menu524027 = ViewBindings.findChildViewById(rootView, id);
      if (menu524027 == null) {
        break missingId;
      }

      id = R.id.menu539430;
      LinearLayout menu539430 = ViewBindings.findChildViewById(rootView, id);
      if (menu539430 == null) {
        break missingId;
      }

      id = R.id.menu539431;
      LinearLayout menu539431 = ViewBindings.findChildViewById(rootView, id);
      if (menu539431 == null) {
        break missingId;
      }

      id = R.id.menu539432;
      LinearLayout menu539432 = ViewBindings.findChildViewById(rootView, id);
      if (menu539432 == null) {
        break missingId;
      }

      id = R.id.menu539433;
      LinearLayout menu539433 = ViewBindings.findChildViewById(rootView, id);
      if (menu539433 == null) {
        break missingId;
      }

      id = R.id.menu539434;
      LinearLayout menu539434 = ViewBindings.findChildViewById(rootView, id);
      if (menu539434 == null) {
        break missingId;
      }

      id = R.id.menu539435;
      LinearLayout menu539435 = ViewBindings.findChildViewById(rootView, id);
      if (menu539435 == null) {
        break missingId;
      }

      id = R.id.menu539436;
      LinearLayout menu539436 = ViewBindings.findChildViewById(rootView, id);
      if (menu539436 == null) {
        break missingId;
      }

      id = R.id.menu539437;
      LinearLayout menu539437 = ViewBindings.findChildViewById(rootView, id);
      if (menu539437 == null) {
        break missingId;
      }

      id = R.id.menu539442;
      LinearLayout menu539442 = ViewBindings.findChildViewById(rootView, id);
      if (menu539442 == null) {
        break missingId;
      }

      id = R.id.menu539443;
      LinearLayout menu539443 = ViewBindings.findChildViewById(rootView, id);
      if (menu539443 == null) {
        break missingId;
      }

      id = R.id.menu540217;
      LinearLayout menu540217 = ViewBindings.findChildViewById(rootView, id);
      if (menu540217 == null) {
        break missingId;
      }

      id = R.id.menu540238;
      LinearLayout menu540238 = ViewBindings.findChildViewById(rootView, id);
      if (menu540238 == null) {
        break missingId;
      }

      id = R.id.menu540317;
      LinearLayout menu540317 = ViewBindings.findChildViewById(rootView, id);
      if (menu540317 == null) {
        break missingId;
      }

      id = R.id.menu540318;
      LinearLayout menu540318 = ViewBindings.findChildViewById(rootView, id);
      if (menu540318 == null) {
        break missingId;
      }

      id = R.id.menu540691;
      LinearLayout menu540691 = ViewBindings.findChildViewById(rootView, id);
      if (menu540691 == null) {
        break missingId;
      }

      id = R.id.menu540817;
      LinearLayout menu540817 = ViewBindings.findChildViewById(rootView, id);
      if (menu540817 == null) {
        break missingId;
      }

      id = R.id.menu540820;
      LinearLayout menu540820 = ViewBindings.findChildViewById(rootView, id);
      if (menu540820 == null) {
        break missingId;
      }

      id = R.id.menu540849;
      LinearLayout menu540849 = ViewBindings.findChildViewById(rootView, id);
      if (menu540849 == null) {
        break missingId;
      }

      id = R.id.menu540850;
      LinearLayout menu540850 = ViewBindings.findChildViewById(rootView, id);
      if (menu540850 == null) {
        break missingId;
      }

      id = R.id.menu540854;
      LinearLayout menu540854 = ViewBindings.findChildViewById(rootView, id);
      if (menu540854 == null) {
        break missingId;
      }

      id = R.id.menu540870;
      LinearLayout menu540870 = ViewBindings.findChildViewById(rootView, id);
      if (menu540870 == null) {
        break missingId;
      }

      // The last numbered menu lookup. It is followed by the three word-named menus, which come
      // after it alphabetically.
      id = R.id.menu540871;
      LinearLayout menu540871 = ViewBindings.findChildViewById(rootView, id);
      if (menu540871 == null) {
        break missingId;
      }

      // The word-named LinearLayout lookups use the same rule: a null result ends the search.
      id = R.id.menutambahsaldo;
      LinearLayout menutambahsaldo = ViewBindings.findChildViewById(rootView, id);
      if (menutambahsaldo == null) {
        break missingId;
      }

      id = R.id.menutukarkomisi;
      LinearLayout menutukarkomisi = ViewBindings.findChildViewById(rootView, id);
      if (menutukarkomisi == null) {
        break missingId;
      }

      id = R.id.menutukarpoin;
      LinearLayout menutukarpoin = ViewBindings.findChildViewById(rootView, id);
      if (menutukarpoin == null) {
        break missingId;
      }

      // Both RecyclerView lookups run near the end, so their absence is reported only when every
      // earlier view is present.
      id = R.id.recyclerBanner530750;
      RecyclerView recyclerBanner530750 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanner530750 == null) {
        break missingId;
      }

      id = R.id.recyclerBanner540656;
      RecyclerView recyclerBanner540656 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanner540656 == null) {
        break missingId;
      }

      // The final lookup. Passing its null check is the only path to the constructor call below.
      id = R.id.viewsaldobiasa;
      LinearLayout viewsaldobiasa = ViewBindings.findChildViewById(rootView, id);
      if (viewsaldobiasa == null) {
        break missingId;
      }

      // The root is cast again to fill the constructor's first parameter. Together with the
      // earlier cast for dashboard1, this is why both fields end up holding the same object.
      return new FragmentTab1Binding((NestedScrollView) rootView, banner530750, banner540323,
          banner540324, banner540461, banner540567, banner540645, banner540656, banner540877,
          carouselView540323, carouselView540324, carouselView540461, carouselView540567,
          carouselView540645, carouselView540877, dashboard1, icon298680, icon299109, icon307127,
          icon307128, icon307129, icon307130, icon307131, icon307132, icon396916, icon481645,
          icon523995, icon523996, icon523997, icon523998, icon523999, icon524000, icon524001,
          icon524004, icon524025, icon524026, icon524027, icon539430, icon539431, icon539432,
          icon539433, icon539434, icon539435, icon539436, icon539437, icon539442, icon539443,
          icon540217, icon540238, icon540317, icon540318, icon540691, icon540817, icon540820,
          icon540849, icon540850, icon540854, icon540870, icon540871, infokomisi, infopoin,
          infosaldo, linearview, menu298680, menu299109, menu307127, menu307128, menu307129,
          menu307130, menu307131, menu307132, menu396916, menu481645, menu523995, menu523996,
          menu523997, menu523998, menu523999, menu524000, menu524001, menu524004, menu524025,
          menu524026, menu524027, menu539430, menu539431, menu539432, menu539433, menu539434,
          menu539435, menu539436, menu539437, menu539442, menu539443, menu540217, menu540238,
          menu540317, menu540318, menu540691, menu540817, menu540820, menu540849, menu540850,
          menu540854, menu540870, menu540871, menutambahsaldo, menutukarkomisi, menutukarpoin,
          recyclerBanner530750, recyclerBanner540656, viewsaldobiasa);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName gives
    // the full package:type/entry form of that ID, so the message names the exact view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with the resource name attached. Callers
    // therefore get one exception type for an absent view, separate from the ClassCastException
    // for a view of the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
