/*
 * Turns a menu id string into navigation. goProsesMenu looks the id up in a map that buildMenuMap
 * fills once per instance, then runs the bound action. Most product and bill actions fill an
 * Intent with string extras and start one of four screens from the stored Activity:
 * IsiPulsaActivity, SubKategoriActivity, PilihProdukActivity or PilihKategoriActivity. Those
 * extras cover labels, input styles, length limits written as numeric strings, a flowmenu code and
 * the instance's modeJadwal. Account and sidebar actions open fixed screens with only a title and
 * jenis, or with no extras. The two guarded settings actions read default SharedPreferences first
 * and choose between a fingerprint check, an app-lock dialog and opening settings directly.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state besides the constructor arguments and the map, so a new instance has to be built
 * whenever a different modeJadwal is wanted. Actions read the fields only when they run, so the
 * map can be built once and reused for every later dispatch through goProsesMenu.
 */
public class ProsesMenu {

    /**
     * Serves as the Context for every Intent and as the activity that starts each screen. The
     * fingerprint path also casts it to FragmentActivity and may call finish on it, so it has to
     * be a live FragmentActivity whenever a guarded settings id can be dispatched.
     */
    private final Activity activity;
    private final UserApp userApp;
    /**
     * Forwarded unchanged as the modejadwal extra of every product and bill Intent except the
     * card-reader one. It is never parsed here, so any string reaches the receiving screen as is,
     * including null from the three-argument constructor.
     */
    private final String modeJadwal;
    /**
     * Keys are exact, case-sensitive strings: numeric ids from the main menu, and ids prefixed
     * with sidemenu for the sidebar. A lookup of "298680 " with a trailing space misses every
     * entry and does nothing, because goProsesMenu neither trims nor normalises the key.
     */
    private final Map<String, Runnable> menuMap;

    /**
     * Creates the menu handler with schedule mode "0".
     */
    public ProsesMenu(Activity activity, UserApp userApp) {
        this.activity = activity;
        this.userApp = userApp;
        // Default schedule mode. Every product form opened by an instance built this way carries
        // the modejadwal extra "0", and the receiving screens decide what that value selects.
        this.modeJadwal = "0";
        // The map holds method references that capture this, not field values, so each action
        // reads activity and modeJadwal when it runs. Building the map here, after the
        // assignments, has no effect on which values the actions later see.
        this.menuMap = buildMenuMap();
    }

    /**
     * Creates the menu handler with the given schedule mode.
     */
    public ProsesMenu(Activity activity, UserApp userApp, String modeJadwal) {
        this.activity = activity;
        this.userApp = userApp;
        // No validation is done. A null or empty string is stored as given and later sent under
        // the modejadwal key by every form action, so the check belongs to the receiving screen.
        this.modeJadwal = modeJadwal;
        this.menuMap = buildMenuMap();
    }

    /**
     * Maps each menu id to the action it opens.
     */
    private Map<String, Runnable> buildMenuMap() {
        // A plain HashMap. Iteration order never matters because goProsesMenu only does exact get
        // calls, and the section comments below just group entries for reading. If a later put
        // reused an existing key, HashMap.put would silently replace the earlier action, so each
        // new id must be unique across all sections.
        Map<String, Runnable> map = new HashMap<>();

        // Pulsa & Token
        map.put("298680", this::openPulsaAllOperatorForm);
        // Opens the same IsiPulsaActivity form as the entry above with identical extras except the
        // end-user field title. Two ids therefore lead to nearly the same screen, and shared
        // limits such as the 9 to 13 destination window have to be kept equal in both methods when
        // one is changed.
        map.put("481645", this::openPulsaAllOperatorBuyerForm);
        // Leads to a category picker for group LISTRIK. A separate id in the transfers section
        // opens the direct token form on IsiPulsaActivity with jenis PLN1, and both send the same
        // 11 to 12 character meter window.
        map.put("299109", this::openElectricityTokenSubcategory);
        // The seven voucher ids open SubKategoriActivity with a PROV group code, from PROV1 to
        // PROV7. The code is sent as both grupkategori and jenis, and the receiving screen decides
        // what each group lists; this map only chooses which group code and limits are sent.
        map.put("307132", this::openSmartfrenVouchers);
        map.put("396916", this::openTelkomselByuVouchers);
        map.put("307127", this::openTelkomselSimpatiVouchers);
        map.put("307130", this::openAxisVouchers);
        map.put("307128", this::openXlVouchers);
        map.put("307129", this::openTriVouchers);
        map.put("307131", this::openIm3Vouchers);
        // Bound to an empty method, so this id counts as known but does nothing when dispatched.
        // The visible result matches an unmapped id, but the id stays in the table alongside its
        // section.
        map.put("540870", this::doNothingFour);

        // E-Wallet
        map.put("523995", this::openDanaTopup);
        map.put("523996", this::openOvoTopup);
        map.put("523997", this::openGopayCustomerTopup);
        map.put("523998", this::openShopeePayTopup);
        map.put("523999", this::openLinkAjaTopup);
        map.put("524000", this::openMaximTopup);
        map.put("524001", this::openISakuTopup);
        // One of two ids that open the WALLET category screen. The other sits in the game-credit
        // section, and its method sets the same extras, so both ids currently lead to identically
        // configured screens.
        map.put("540691", this::openEWalletSubcategory);
        // A second mapped no-op, this one at the end of the e-wallet group. Dispatching it returns
        // at once without starting any screen.
        map.put("540871", this::doNothingFive);

        // Transportation & Touch Card
        map.put("524025", this::openBrizziCard);
        map.put("524026", this::openEMoneyMandiriCard);
        map.put("524027", this::openTapCashBniCard);
        // Opens the card-reader screen. Unlike the card top-up entries beside it, it sends only an
        // empty title and jenis and no modejadwal, so the schedule mode of this instance is not
        // passed to that screen.
        map.put("524004", this::openNfcActivity);
        // A mapped no-op for the card group. It is resolved by goProsesMenu like any other entry
        // and then returns without effect.
        map.put("540854", this::doNothingOne);

        // PPOB & Tagihan (Public)
        map.put("539430", this::openPlnSubcategory);
        // The BPJS pair goes straight to PilihProdukActivity with jenis XABK and XABT. The two
        // differ in their minimum destination length, 10 for XABK and 7 for XABT, and share a
        // period of 1 to 2 characters.
        map.put("539431", this::openBpjsKesehatanPayment);
        map.put("539432", this::openBpjsKetenagakerjaanPayment);
        // PDAM and PBB (the next-but-two entry) are the only ids here that open
        // PilihKategoriActivity, and both send flowmenu "4". Every other product or bill id goes
        // to PilihProdukActivity, SubKategoriActivity or IsiPulsaActivity.
        map.put("539433", this::openPdamCategories);
        map.put("539434", this::openPgnPayment);
        map.put("539435", this::openPertagasPayment);
        map.put("539436", this::openPbbCategories);
        map.put("539437", this::openMultiFinancePayment);
        // A mapped no-op closing the public-bill group. It behaves the same as the other four
        // empty actions.
        map.put("540849", this::doNothingTwo);

        // Telecommunications & Corporate
        map.put("539442", this::openTelkomGroupPayment);
        map.put("539443", this::openIconnetPayment);
        map.put("540217", this::openMyRepublicPayment);
        // Category screen for group PPOB2. Its extras match the XT bill entries further down, with
        // a destination pair of 2 and 0 and a period of 1 to 2.
        map.put("540817", this::openInternetTvSubcategory);
        // A mapped no-op in the telecommunications group. The id resolves to an empty method, so
        // nothing is started.
        map.put("540850", this::doNothingThree);

        // Postpaid Bill Payments & Business
        map.put("540238", this::openTelkomselPostpaidPayment);
        map.put("540317", this::openXlPostpaidPayment);
        map.put("540318", this::openIm3PostpaidPayment);
        // Category screen for group PPOB3. It sends the 9 to 13 destination window that the XS
        // postpaid entries around it also use.
        map.put("540820", this::openCardPostpaidSubcategory);
        // Business category, group BISNIS. Its destination window is 10 to 20 characters, the same
        // as the BANK1 and BANK3 transfer entries.
        map.put("481923", this::openBusinessSubcategory);

        // Transfers & Topups
        map.put("443991", this::openRcTopupSubcategory);
        map.put("526929", this::openBiFastTransfer);
        // The three transfer ids differ mainly in account length: BANK1 and BANK3 accept 10 to 20
        // characters, while BANK2 stops at 12.
        map.put("540743", this::openRtolTransfer);
        map.put("531002", this::openVirtualAccountTransfer);
        // A second direct IsiPulsaActivity form, using jenis FM1 and flowmenu "1" instead of the
        // "5" sent by the all-operator form.
        map.put("477334", this::openRegularCreditForm);
        // Quota form on IsiPulsaActivity with flowmenu "8". Its method also sets grupkategori
        // KUOTA, which the other IsiPulsaActivity actions do not send.
        map.put("420794", this::openInternetQuotaForm);
        map.put("477335", this::openPromoSubcategory);
        // Direct token form, jenis PLN1 on IsiPulsaActivity, as opposed to the LISTRIK category id
        // near the top of the map.
        map.put("477346", this::openElectricityTokenForm);
        map.put("481765", this::openModemSubcategory);

        // E-Wallets & Game Credits
        map.put("540674", this::openEWalletTopupSubcategory);
        // Jenis WC07 is registered here rather than with WC01 to WC06 and WC08 above, so the
        // wallet codes are spread over two sections of the map.
        map.put("537942", this::openAstraPayTopup);
        map.put("540457", this::openGopayDriverTopup);
        map.put("540458", this::openGrabDriverTopup);
        // Game category, group GAMES. It sends styleinput "1" for the destination, while the
        // individual game ids below send "0".
        map.put("313403", this::openOnlineGamesSubcategory);
        map.put("422161", this::openFreeFireTopup);
        map.put("422162", this::openMobileLegendsTopup);
        map.put("422163", this::openPubgMobileTopup);
        map.put("537981", this::openFcMobileTopup);
        map.put("537984", this::openGooglePlayTopup);
        map.put("538014", this::openGarenaTopup);
        map.put("538015", this::openRobloxTopup);

        // Streaming & Cable Services
        map.put("422313", this::openEntertainmentSubcategory);
        // The VH entries open PilihProdukActivity with a top-up nominal. The XT entries in the
        // next section send a billing period instead, even where a title repeats.
        map.put("393592", this::openKVisionPayment);
        map.put("422311", this::openNexParabolaPayment);
        map.put("422309", this::openTransVisionTopup);
        map.put("539419", this::openVidioTopup);
        map.put("540462", this::openTiktokCoinTopup);

        // Postpaid & Home Internet / TV Bills
        map.put("540319", this::openTriPostpaidPayment);
        map.put("540320", this::openSmartfrenPostpaidPayment);
        map.put("540219", this::openCbnFiberPayment);
        map.put("540222", this::openXlHomePayment);
        map.put("540223", this::openBiznetHomePayment);
        map.put("540227", this::openBnetfitPayment);
        map.put("540228", this::openOxygenPayment);
        map.put("540226", this::openFirstMediaPayment);
        map.put("540230", this::openIndosatHifiAirPayment);
        map.put("540232", this::openMncPlayPayment);
        map.put("540234", this::openTransVisionPayment);
        map.put("540233", this::openMncTvGroupPayment);
        map.put("540235", this::openTransTvGroupPayment);

        // Account, Settings & Downline Menus
        map.put("481909", this::openAccountBalance);
        // Sender list. The sidebar id sidemenu40815 opens the same ListPengirim screen and differs
        // only in its title.
        map.put("386456", this::openSenderList);
        // Settings behind a fingerprint or app-lock check. The sidebar id sidemenu40814 maps to a
        // method with the same body.
        map.put("386459", this::openSettingsGuarded);
        // Opens Settings2Activity with no extras. The sidebar id sidemenu23915 opens the same
        // screen in the same way.
        map.put("386465", this::openSettings2);
        map.put("512528", this::openReceivablesRecap);
        map.put("482638", this::openRegisterDownline);
        map.put("496448", this::openSendRcToDownline);
        map.put("512526", this::openSendRcCrossLine);
        map.put("482639", this::openDownlineList);
        map.put("482640", this::openDownlineTransactionTotals);
        // The three history ids all open HistoryMutasiActivity. Each one passes a different jenis
        // to select the history shown.
        map.put("512523", this::openTopupRcHistory);
        map.put("512524", this::openSendRcHistory);
        map.put("512525", this::openCommissionExchangeHistory);
        map.put("537553", this::openParallelLogin);

        // Sidebar Static Menus
        map.put("sidemenu36435", this::openCsrWebsite);
        map.put("sidemenu23915", this::openSettings2Sidemenu);
        map.put("sidemenu40814", this::openSettingsGuardedSidemenu);
        map.put("sidemenu40815", this::openSenderListRegistered);
        map.put("sidemenu30223", this::openPrivacyPolicy);
        // Sidebar logout starts MainActivity with a logout extra. It does not use the
        // task-clearing restart that the fingerprint-failure path builds.
        map.put("sidemenu23916", this::logoutToMain);

        // The returned map is the instance's whole dispatch table, and goProsesMenu never adds to
        // it. A new menu id needs both a put here and an action method, or dispatching it does
        // nothing.
        return map;
    }

    // ==========================================
    // 1. PULSA & PREPAID TOPUPS
    // ==========================================

    private void openPulsaAllOperatorForm() {
        // The target is IsiPulsaActivity, a direct entry form, while many other actions here open
        // a category or product picker first. Every extra is a String, even the numeric limits, so
        // the receiver has to read them with getStringExtra and parse them; getIntExtra would find
        // a String under the key and return its default instead.
        Intent intent = new Intent(activity, IsiPulsaActivity.class);
        intent.putExtra("jenis", "PULSA");
        intent.putExtra("title", "Pulsa All Operator");
        // The text joins an irreversibility warning and the destination field label with <br><br>.
        // Only the label after the tags changes between actions (Nomor Handphone here, Nomor
        // Rekening or ID Game elsewhere), so edits should keep this two-part layout and its
        // separator.
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Pulsa");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        // flowmenu is a code for the receiving screen and is never read here. Across this class
        // each value pairs with a target: 5, 1 and 8 go to IsiPulsaActivity, 7 to
        // SubKategoriActivity, 2 to PilihProdukActivity and 4 to PilihKategoriActivity.
        intent.putExtra("flowmenu", "5");
        intent.putExtra("subkategori", "0");
        // Destination length window. With mintujuan "9" and maxtujuan "13", a 9 to 13 character
        // number fits when the receiver compares both ends inclusively; an 8-character number
        // falls one short. minenduser and maxenduser give the same 9 to 13 window for the end-user
        // field.
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        // minpjgqty "1" is paired with maxpjgqty "0", a maximum below the minimum, so "0" cannot
        // act as a literal upper bound. How it is treated is left to the receiving screen, while
        // the voucher actions send real pairs such as 16 and 20.
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        // Every product and bill action sends tujuan as an empty string, so no action in this
        // class supplies a destination value to the receiving screen.
        intent.putExtra("tujuan", "");
        // The field is read when the action runs, so an instance built with the two-argument
        // constructor always sends "0" here.
        intent.putExtra("modejadwal", modeJadwal);
        // startActivity queues the launch and returns at once. Nothing is awaited or returned, so
        // goProsesMenu cannot tell the caller whether a screen actually opened.
        activity.startActivity(intent);
    }

    /**
     * Sends the same IsiPulsaActivity extras as openPulsaAllOperatorForm, including flowmenu 5 and
     * the 9 to 13 limits. The only difference is titlenoenduser, which is Nomor HP Pembeli instead
     * of Nomor WhatsApp.
     */
    private void openPulsaAllOperatorBuyerForm() {
        Intent intent = new Intent(activity, IsiPulsaActivity.class);
        intent.putExtra("jenis", "PULSA");
        intent.putExtra("title", "Pulsa All Operator");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Pulsa");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "5");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Opens SubKategoriActivity for group LISTRIK, with the same value in jenis. The destination
     * must be 11 or 12 characters (mintujuan 11, maxtujuan 12), so a 13-character meter number is
     * outside the window; the direct PLN1 form later in the class sends the same window.
     */
    private void openElectricityTokenSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "LISTRIK");
        intent.putExtra("jenis", "LISTRIK");
        intent.putExtra("title", "Token Listrik");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Meter / IDPEL");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Token");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "11");
        intent.putExtra("maxtujuan", "12");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * The first of seven voucher pickers that share one layout: styleinputqty "1", a Kode Voucher
     * quantity, and Voucher Awal and Voucher Akhir range labels instead of Tujuan. They differ in
     * group code, title, code length and destination length; for PROV7 the code must be 16 to 20
     * characters and the destination 9 to 13.
     */
    private void openSmartfrenVouchers() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROV7");
        intent.putExtra("jenis", "PROV7");
        intent.putExtra("title", "XLSmart - Smartfren");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        // styleinputqty is "1" for code entry, while the nominal-based actions send "0". The
        // receiver decides what the style value changes, so it should stay paired with the Kode
        // labels when either is edited.
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Voucher Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Voucher Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "16");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Matches the PROV7 picker except for group and title and a higher code minimum of 17
     * (minpjgqty 17, maxpjgqty 20). A 16-character code that PROV7 accepts is one character short
     * here when the bound is checked inclusively.
     */
    private void openTelkomselByuVouchers() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROV2");
        intent.putExtra("jenis", "PROV2");
        intent.putExtra("title", "Telkomsel - byU");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Voucher Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Voucher Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "17");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Uses the same limits as PROV2, 17 to 20 for the code and 9 to 13 for the destination. Only
     * the group code and the title differ.
     */
    private void openTelkomselSimpatiVouchers() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROV1");
        intent.putExtra("jenis", "PROV1");
        intent.putExtra("title", "Telkomsel - Simpati");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Voucher Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Voucher Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "17");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Allows longer destinations than most voucher pickers because maxtujuan is 16. A 15-digit
     * number passes here but exceeds the 13 limit used by PROV1, PROV2, PROV3, PROV4 and PROV7.
     */
    private void openAxisVouchers() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROV6");
        intent.putExtra("jenis", "PROV6");
        intent.putExtra("title", "XLSmart - AXIS");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Voucher Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Voucher Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "16");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "16");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Shares the 9 to 16 destination window and the 16 to 20 code length with PROV6. The two
     * actions differ only in group code and title.
     */
    private void openXlVouchers() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROV5");
        intent.putExtra("jenis", "PROV5");
        intent.putExtra("title", "XLSmart - XL");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Voucher Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Voucher Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "16");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "16");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Returns to the 9 to 13 destination window, with the 16 to 20 code length that PROV5, PROV6
     * and PROV7 also send.
     */
    private void openTriVouchers() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROV4");
        intent.putExtra("jenis", "PROV4");
        intent.putExtra("title", "Indosat - TRI");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Voucher Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Voucher Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "16");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Has the lowest code minimum among the voucher pickers: minpjgqty 14. A 14-character code
     * fits here, while PROV4 would require at least 16.
     */
    private void openIm3Vouchers() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROV3");
        intent.putExtra("jenis", "PROV3");
        intent.putExtra("title", "Indosat - IM3");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Voucher Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Voucher Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "14");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    // ==========================================
    // 2. E-WALLETS TOPUP
    // ==========================================

    private void openDanaTopup() {
        // The first e-wallet action that goes straight to PilihProdukActivity with flowmenu "2",
        // skipping the category step. PilihProdukActivity intents in this class carry no
        // grupkategori, so the wallet is identified only by jenis, WC01 here.
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC01");
        intent.putExtra("title", "DANA");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Dana");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Sends the same extras as WC01 apart from jenis WC02, the title and the account label after
     * <br><br>. WC03, WC04 and WC05 follow the same pattern with their own codes.
     */
    private void openOvoTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC02");
        intent.putExtra("title", "OVO");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor OVO");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * WC03 follows the WC01 layout: a 9 to 13 destination, a Nominal Topup quantity with minpjgqty
     * 1, and flowmenu 2. Only jenis, title and label change.
     */
    private void openGopayCustomerTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC03");
        intent.putExtra("title", "Gopay Customer");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Gopay Customer");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * WC04 again uses the shared wallet layout. If a wallet-wide limit changes, it has to be
     * edited here and in each sibling action, because nothing is shared between the methods.
     */
    private void openShopeePayTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC04");
        intent.putExtra("title", "Shopee-Pay");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Shopee-Pay");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * WC05 completes the run of wallet actions with identical limits; WC06, which follows, is the
     * one that differs.
     */
    private void openLinkAjaTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC05");
        intent.putExtra("title", "Link Aja");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Link Aja");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Has the widest destination window among the wallet actions: mintujuan 6 and maxtujuan 14. A
     * 6-character account id is accepted here, though the 9-character floor of WC01 would reject
     * it, and the label asks for an ID rather than a phone number.
     */
    private void openMaximTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC06");
        intent.putExtra("title", "MAXIM");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>ID Maxim");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "6");
        intent.putExtra("maxtujuan", "14");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Jenis jumps from WC06 to WC08 here. WC07 is sent by a separate action registered in the
     * game-credit section of the map.
     */
    private void openISakuTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC08");
        intent.putExtra("title", "I-Saku Indomaret");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor  I-Saku");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Category screen for group WALLET with flowmenu 7. The destination pair is mintujuan 2 and
     * maxtujuan 0, which no string length satisfies as literal inclusive bounds, so its meaning
     * rests on SubKategoriActivity.
     */
    private void openEWalletSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "WALLET");
        intent.putExtra("jenis", "WALLET");
        intent.putExtra("title", "e-Wallet");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    // ==========================================
    // 3. TRANSPORTATION & TOUCH CARDS
    // ==========================================

    private void openBrizziCard() {
        // The first of three card top-ups with a fixed-length destination: mintujuan and maxtujuan
        // are both 16. Exactly 16 characters is the only length inside the window, and 15 or 17
        // falls outside it.
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WT01");
        intent.putExtra("title", "BRIZZI BRI");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Kartu");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "16");
        intent.putExtra("maxtujuan", "16");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    private void openEMoneyMandiriCard() {
        // WT02 repeats the WT01 extras, including the exact 16-character card window. Only jenis
        // and title change.
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WT02");
        intent.putExtra("title", "e-Money Mandiri");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Kartu");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "16");
        intent.putExtra("maxtujuan", "16");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    private void openTapCashBniCard() {
        // WT03 completes the card trio with the same 16 and 16 window and a Nominal Topup
        // quantity.
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WT03");
        intent.putExtra("title", "Tap Cash BNI");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Kartu");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "16");
        intent.putExtra("maxtujuan", "16");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * The card-reader screen receives only an empty title and jenis. None of the form extras and
     * no modejadwal are sent, so it gets no limits or schedule mode from this class.
     */
    private void openNfcActivity() {
        Intent intent = new Intent(activity, NfcActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    // ==========================================
    // 4. PPOB, TRANSFERS & DIGITAL PRODUCTS
    // ==========================================

    private void openPlnSubcategory() {
        // Bill-payment category for group PPOB1. Payment actions switch the quantity to a billing
        // period (titleqty Periode Tagihan, styleinputqty "1"), here limited to 1 to 4 characters,
        // and their warning reads Salah pembayaran instead of Salah pengisian.
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PPOB1");
        intent.putExtra("jenis", "PPOB1");
        intent.putExtra("title", "PLN (Perusahaan Listrik Negara)");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Meter / IDPEL");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "4");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Goes straight to products with jenis XABK. The card or VA number must be 10 to 16 characters
     * and the period 1 to 2, so a 2-character period passes while a 3-character one exceeds
     * maxpjgqty.
     */
    private void openBpjsKesehatanPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XABK");
        intent.putExtra("title", "BPJS Kesehatan");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Kartu / VA");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "10");
        intent.putExtra("maxtujuan", "16");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Matches XABK except for a lower destination floor of 7 and a label for customer number or
     * NIK. A 7-character id passes here but not under the XABK floor of 10.
     */
    private void openBpjsKetenagakerjaanPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XABT");
        intent.putExtra("title", "BPJS Ketenagakerjaan");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan / NIK");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "7");
        intent.putExtra("maxtujuan", "16");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Opens PilihKategoriActivity with flowmenu "4", which adds a category step before products.
     * Jenis XPAM is the only identifier sent; there is no grupkategori.
     */
    private void openPdamCategories() {
        Intent intent = new Intent(activity, PilihKategoriActivity.class);
        intent.putExtra("jenis", "XPAM");
        intent.putExtra("title", "PDAM");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "4");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Straight product list with jenis XPGN. It sends a 1 to 2 character period and the mintujuan
     * 2 and maxtujuan 0 pair also sent by the category screens.
     */
    private void openPgnPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XPGN");
        intent.putExtra("title", "PGN (Perusahaan Gas Negara)");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Matches XPGN in every extra except jenis and title, so both actions have to be edited
     * together if the gas-bill limits change.
     */
    private void openPertagasPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XPRT");
        intent.putExtra("title", "Pertagas");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Has the strictest fixed lengths in the class. The tax object number must be exactly 18
     * characters (18 and 18), and the year exactly 4 (minpjgqty and maxpjgqty both 4), so a
     * four-digit year fits and a two-digit one does not.
     */
    private void openPbbCategories() {
        Intent intent = new Intent(activity, PilihKategoriActivity.class);
        intent.putExtra("jenis", "XPBB");
        intent.putExtra("title", "Pajak Bumi dan Bangunan");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Objek Pajak");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Masa Pajak");
        intent.putExtra("textqty", "Tahun");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "4");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "18");
        intent.putExtra("maxtujuan", "18");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "4");
        intent.putExtra("maxpjgqty", "4");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Sends styleinput "1" for the destination, where most bill actions send "0", and allows a
     * period of up to 4 characters instead of 2. The receiving screen decides what the style value
     * changes.
     */
    private void openMultiFinancePayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XFNC");
        intent.putExtra("title", "Multi Finance");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan / Kontrak");
        intent.putExtra("styleinput", "1");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "4");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * The standard bill layout that each XT action in this class copies: PilihProdukActivity,
     * flowmenu 2, a period of 1 to 2 characters, and the destination pair 2 and 0.
     */
    private void openTelkomGroupPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTTK");
        intent.putExtra("title", "Telkom Group");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTCN repeats the XTTK layout with its own jenis and title. A period of "12" fits the 1 to 2
     * limit, while "123" exceeds it.
     */
    private void openIconnetPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTCN");
        intent.putExtra("title", "Iconnet");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTMR is another copy of the XT layout; only jenis and title identify it to the receiver.
     */
    private void openMyRepublicPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTMR");
        intent.putExtra("title", "My Republic");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Category screen for group PPOB2. The extras it sends match those of the XT actions,
     * including the 1 to 2 period and the 2 and 0 destination pair.
     */
    private void openInternetTvSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PPOB2");
        intent.putExtra("jenis", "PPOB2");
        intent.putExtra("title", "Internet TV");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Postpaid phone bills differ from the XT layout only in the destination window: 9 to 13
     * characters, as for phone numbers. The period stays at 1 to 2.
     */
    private void openTelkomselPostpaidPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XSHL");
        intent.putExtra("title", "Telkomsel Pasca Bayar");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XSXL shares every limit with XSHL; a 9-digit number fits and an 8-digit one does not.
     */
    private void openXlPostpaidPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XSXL");
        intent.putExtra("title", "XL Pasca Bayar");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XSMT is the third XS postpaid action with the same 9 to 13 window and 1 to 2 period.
     */
    private void openIm3PostpaidPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XSMT");
        intent.putExtra("title", "IM3 Pasca Bayar");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Category for postpaid cards, group PPOB3. It sends the same 9 to 13 destination and 1 to 2
     * period as the XS product actions, so moving through the category or opening a product
     * directly starts from the same limits.
     */
    private void openCardPostpaidSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PPOB3");
        intent.putExtra("jenis", "PPOB3");
        intent.putExtra("title", "Kartu Pasca Bayar");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Category for group BISNIS. It uses titleqty Tentukan Jumlah with a nominal-style quantity,
     * and a destination of 10 to 20 characters like the BANK1 and BANK3 transfers.
     */
    private void openBusinessSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "BISNIS");
        intent.putExtra("jenis", "BISNIS");
        intent.putExtra("title", "BUSINESS");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Tentukan Jumlah");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "10");
        intent.putExtra("maxtujuan", "20");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * The only action whose descnotujuan lacks the irreversibility warning; it asks for the user's
     * own registered number, within a 9 to 13 window, and then opens category TOPUP.
     */
    private void openRcTopupSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "TOPUP");
        intent.putExtra("jenis", "TOPUP");
        intent.putExtra("title", "TOPUP RC");
        intent.putExtra("descnotujuan", "Masukkan nomor Anda yang yang terdaftar.<br><br>Nomor Terdaftar");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Tentukan Jumlah");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * The account number must be 10 to 20 characters, and the quantity is a transfer nominal.
     * BANK3 sends the same window, while BANK2 caps it at 12.
     */
    private void openBiFastTransfer() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "BANK1");
        intent.putExtra("title", "BI Fast");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Rekening");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Transfer");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "10");
        intent.putExtra("maxtujuan", "20");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Has the narrowest transfer window: 10 to 12 characters. A 13-digit account number accepted
     * by BANK1 falls outside it.
     */
    private void openRtolTransfer() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "BANK2");
        intent.putExtra("title", "RTOL");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Rekening");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Transfer");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "10");
        intent.putExtra("maxtujuan", "12");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Virtual-account payment sent with a Nominal Topup quantity and the BANK1 limits of 10 to 20
     * characters for the destination.
     */
    private void openVirtualAccountTransfer() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "BANK3");
        intent.putExtra("title", "Virtual Account");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor VA");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "10");
        intent.putExtra("maxtujuan", "20");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Opens IsiPulsaActivity again, but with jenis FM1 and flowmenu "1" instead of the "5" of the
     * all-operator form. The remaining extras match that form.
     */
    private void openRegularCreditForm() {
        Intent intent = new Intent(activity, IsiPulsaActivity.class);
        intent.putExtra("jenis", "FM1");
        intent.putExtra("title", "Pulsa Reguler");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Pulsa");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "1");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Opens IsiPulsaActivity with grupkategori KUOTA, an extra the other IsiPulsaActivity actions
     * do not send, and flowmenu "8". The quantity is a voucher code of 14 to 20 characters like
     * PROV3, while the range labels stay Tujuan Awal and Tujuan Akhir.
     */
    private void openInternetQuotaForm() {
        Intent intent = new Intent(activity, IsiPulsaActivity.class);
        intent.putExtra("grupkategori", "KUOTA");
        intent.putExtra("jenis", "KUOTA");
        intent.putExtra("title", "Kuota Internet, Nelpon dan SMS");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "8");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "14");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Category for group PROMO. It uses the voucher-code quantity (styleinputqty "1", 14 to 20
     * characters) with the standard 9 to 13 phone window.
     */
    private void openPromoSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "PROMO");
        intent.putExtra("jenis", "PROMO");
        intent.putExtra("title", "Hanya Untuk Mu !");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Kode Voucher");
        intent.putExtra("textqty", "Kode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "14");
        intent.putExtra("maxpjgqty", "20");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Direct token form: IsiPulsaActivity with jenis PLN1 and flowmenu "1". It uses the 11 to 12
     * meter window also sent for the LISTRIK category, so a 13-character entry is outside both.
     */
    private void openElectricityTokenForm() {
        Intent intent = new Intent(activity, IsiPulsaActivity.class);
        intent.putExtra("jenis", "PLN1");
        intent.putExtra("title", "Token Listrik");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Meter / IDPEL");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Token");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "1");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "11");
        intent.putExtra("maxtujuan", "12");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Category for group MODEM, with a nominal-style quantity under Tentukan Jumlah and a 9 to 13
     * destination.
     */
    private void openModemSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "MODEM");
        intent.putExtra("jenis", "MODEM");
        intent.putExtra("title", "Modem Internet");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Modem");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Tentukan Jumlah");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Sets exactly the extras of openEWalletSubcategory. A change to the WALLET limits has to be
     * made in both methods, or the two ids will open differently configured screens.
     */
    private void openEWalletTopupSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "WALLET");
        intent.putExtra("jenis", "WALLET");
        intent.putExtra("title", "e-Wallet");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Jenis WC07 uses the shared wallet layout with a 9 to 13 destination, even though its id is
     * registered in the game-credit section.
     */
    private void openAstraPayTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WC07");
        intent.putExtra("title", "Astra-Pay");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor  Astra-Pay");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Driver top-up WD01 uses the 9 to 13 phone window and a nominal quantity, like the customer
     * wallets.
     */
    private void openGopayDriverTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WD01");
        intent.putExtra("title", "Gopay Driver");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Gopay Driver");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * WD02 matches WD01 apart from jenis, title and a label that asks for a handphone number.
     */
    private void openGrabDriverTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "WD02");
        intent.putExtra("title", "Grab Driver");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Game category that sends styleinput "1" for the destination, as do the MEDIA category and
     * the VH06 action. It also sends the 2 and 0 destination pair; the individual game actions
     * below send styleinput "0".
     */
    private void openOnlineGamesSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "GAMES");
        intent.putExtra("jenis", "GAMES");
        intent.putExtra("title", "Game Online");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "1");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Game ids take the 2 and 0 destination pair under an ID Game label. GM01 to GM04 differ only
     * in jenis and title.
     */
    private void openFreeFireTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "GM01");
        intent.putExtra("title", "Free Fire");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>ID Game");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * GM02 repeats the GM01 extras; only the identifying jenis changes.
     */
    private void openMobileLegendsTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "GM02");
        intent.putExtra("title", "Mobile Legends");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>ID Game");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * GM03 is the third game action with the same open destination pair and a nominal quantity of
     * at least 1 character.
     */
    private void openPubgMobileTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "GM03");
        intent.putExtra("title", "PUBG Mobile");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>ID Game");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * GM04 closes the GM group with the same extras as GM01.
     */
    private void openFcMobileTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "GM04");
        intent.putExtra("title", "FC Mobile");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>ID Game");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * The GV actions use a phone-number label and the 9 to 13 window instead of the game-id pair
     * used by GM01 to GM04.
     */
    private void openGooglePlayTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "GV01");
        intent.putExtra("title", "Google Play");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * GV02 matches GV01 in every limit; only jenis and title change.
     */
    private void openGarenaTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "GV02");
        intent.putExtra("title", "Garena");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * GV03 keeps the GV limits but changes the quantity wording to Tentukan Jumlah and a longer
     * textqty prompt. Other actions send the single word Nominal.
     */
    private void openRobloxTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "GV03");
        intent.putExtra("title", "Roblox");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Handphone");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Tentukan Jumlah");
        intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * Category for group MEDIA with styleinput "1" and the 2 and 0 destination pair, like the
     * GAMES category.
     */
    private void openEntertainmentSubcategory() {
        Intent intent = new Intent(activity, SubKategoriActivity.class);
        intent.putExtra("grupkategori", "MEDIA");
        intent.putExtra("jenis", "MEDIA");
        intent.putExtra("title", "Hiburan Online");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "1");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "7");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * VH01 sends a customer or STB id under the 2 and 0 pair, with a nominal quantity rather than
     * a billing period.
     */
    private void openKVisionPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "VH01");
        intent.putExtra("title", "K-Vision");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Pelanggan / STB ID");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * VH02 uses the same layout as VH01, with the label asking for a smartcard id.
     */
    private void openNexParabolaPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "VH02");
        intent.putExtra("title", "Nex Parabola");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Smartcard ID");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * The TransVision title appears twice in this class. This VH03 action sends a top-up nominal,
     * while the XTTV action in the bills section sends a billing period with maxpjgqty 2, so the
     * two ids are not interchangeable.
     */
    private void openTransVisionTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "VH03");
        intent.putExtra("title", "TransVision");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Pelanggan / Chip ID");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * VH05 is the VH action that sends the 9 to 13 window instead of the 2 and 0 pair.
     */
    private void openVidioTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "VH05");
        intent.putExtra("title", "Vidio");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Akun Vidio");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * VH06 sends styleinput "1" for the destination, unlike the other VH actions, together with
     * the 2 and 0 pair.
     */
    private void openTiktokCoinTopup() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "VH06");
        intent.putExtra("title", "TIKTOK COIN");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pengisian tidak dapat dibatalkan !<br><br>Nomor Tujuan");
        intent.putExtra("styleinput", "1");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Nominal Topup");
        intent.putExtra("textqty", "Nominal");
        intent.putExtra("styleinputqty", "0");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "0");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XSTR repeats the XS postpaid layout: a 9 to 13 destination and a 1 to 2 period.
     */
    private void openTriPostpaidPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XSTR");
        intent.putExtra("title", "TRI Pasca Bayar");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XSSM is the last XS action and sends the same limits as XSHL, XSXL, XSMT and XSTR.
     */
    private void openSmartfrenPostpaidPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XSSM");
        intent.putExtra("title", "Smartfren Pasca Bayar");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>Nomor Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "9");
        intent.putExtra("maxtujuan", "13");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTCB copies the XTTK bill layout. The destination pair 2 and 0 and the period 1 to 2 are
     * repeated literally in each XT method, not shared.
     */
    private void openCbnFiberPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTCB");
        intent.putExtra("title", "CBN Fiber");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTXH follows the same XT layout; only jenis and title reach the receiver as distinguishing
     * values.
     */
    private void openXlHomePayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTXH");
        intent.putExtra("title", "XL Home");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTBZ is another XT copy. A period entry of "1" or "12" fits, and "123" does not.
     */
    private void openBiznetHomePayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTBZ");
        intent.putExtra("title", "Biznet Home");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTBF uses the XT layout unchanged.
     */
    private void openBnetfitPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTBF");
        intent.putExtra("title", "Bnetfit");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTOX uses the XT layout unchanged, with its own jenis and title.
     */
    private void openOxygenPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTOX");
        intent.putExtra("title", "Oxygen");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTFM uses the XT layout; its billing period quantity uses styleinputqty "1" like the other
     * bills.
     */
    private void openFirstMediaPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTFM");
        intent.putExtra("title", "First Media");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTHA repeats the XT extras, including the Salah pembayaran warning text.
     */
    private void openIndosatHifiAirPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTHA");
        intent.putExtra("title", "Indosat HiFi Air");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTMP uses the XT layout with its own jenis.
     */
    private void openMncPlayPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTMP");
        intent.putExtra("title", "MNC Play");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTTV is the billing-period counterpart of the VH03 top-up action that carries the same
     * title.
     */
    private void openTransVisionPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTTV");
        intent.putExtra("title", "TransVision");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTMG repeats the XT layout; the group-style title does not change any limit.
     */
    private void openMncTvGroupPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTMG");
        intent.putExtra("title", "MNC TV Group");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    /**
     * XTTG is the last XT action and uses the same limits as XTTK.
     */
    private void openTransTvGroupPayment() {
        Intent intent = new Intent(activity, PilihProdukActivity.class);
        intent.putExtra("jenis", "XTTG");
        intent.putExtra("title", "Trans TV Group");
        intent.putExtra("descnotujuan", "Periksa kembali sebelum dikirim. Salah pembayaran tidak dapat dibatalkan !<br><br>ID Pelanggan");
        intent.putExtra("styleinput", "0");
        intent.putExtra("titlenoenduser", "Nomor WhatsApp");
        intent.putExtra("textnoenduser", "Nomor Pelanggan");
        intent.putExtra("styleinputenduser", "0");
        intent.putExtra("titleqty", "Periode Tagihan");
        intent.putExtra("textqty", "Periode");
        intent.putExtra("styleinputqty", "1");
        intent.putExtra("textvcrawal", "Tujuan Awal");
        intent.putExtra("textjmlvcr", "Jumlah");
        intent.putExtra("textvcrakhir", "Tujuan Akhir");
        intent.putExtra("flowmenu", "2");
        intent.putExtra("subkategori", "0");
        intent.putExtra("mintujuan", "2");
        intent.putExtra("maxtujuan", "0");
        intent.putExtra("minenduser", "9");
        intent.putExtra("maxenduser", "13");
        intent.putExtra("minpjgqty", "1");
        intent.putExtra("maxpjgqty", "2");
        intent.putExtra("tujuan", "");
        intent.putExtra("modejadwal", modeJadwal);
        activity.startActivity(intent);
    }

    // ==========================================
    // 5. PREFERENCES & REPORTS
    // ==========================================

    private void openAccountBalance() {
        // Non-product screens receive only a title and an empty jenis. No limits, flowmenu or
        // modejadwal are sent to them.
        Intent intent = new Intent(activity, CekSaldoActivity.class);
        intent.putExtra("title", "Akun");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    /**
     * Opens ListPengirim titled Pengirim. openSenderListRegistered opens the same screen with a
     * different title.
     */
    private void openSenderList() {
        Intent intent = new Intent(activity, ListPengirim.class);
        intent.putExtra("title", "Pengirim");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    private void openSettingsGuarded() {
        // The preferences are read on every tap, so a change to them applies on the next dispatch
        // without rebuilding this instance or its map.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean isFingerprintActive = preferences.getBoolean("gunakanfingerprint", false);
        boolean isAppLockActive = preferences.getBoolean("gunakanapplock", false);
        // getString defaults to null here. Together with the isEmpty check below, both a missing
        // and an empty stored password count as no password.
        String storedPassword = preferences.getString("setpassword", null);

        // Fingerprint takes priority, so when gunakanfingerprint is true the app-lock flag and
        // password are not consulted. Fingerprint on goes to UserFunctions; fingerprint off with
        // lock on and a non-empty password goes to the password dialog; every other combination
        // opens SettingsActivity directly.
        if (isFingerprintActive) {
            // The cast throws ClassCastException if the stored activity is not a FragmentActivity,
            // and only in this branch. The first callback opens SettingsActivity and the second
            // restarts at MainActivity; which one runs, and when, is decided by
            // UserFunctions.checkAndTriggerFingerprint.
            UserFunctions.checkAndTriggerFingerprint((FragmentActivity) activity, () -> {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
            }, () -> {
                // makeRestartActivityTask builds an intent for MainActivity with
                // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so the existing task is
                // cleared when it starts.
                Intent intentLogout = Intent.makeRestartActivityTask(
                        new Intent(activity, MainActivity.class).getComponent()
                );
                intentLogout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With NO_HISTORY, the relaunched MainActivity is not kept in the back stack once
                // the user moves away from it. This flag and CLEAR_TOP are added on top of the
                // restart flags.
                intentLogout.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // Uses the key keluar, not the logout key set by logoutToMain, so MainActivity can
                // tell the two exits apart only by which key it reads.
                intentLogout.putExtra("keluar", true);
                activity.startActivity(intentLogout);
                // Closes the calling activity after the restart intent is issued. startActivity
                // does not block, so this order only makes sure the intent goes out before this
                // activity finishes.
                activity.finish();
            });
        } else {
            // App lock needs both the flag and a non-empty password. A lock flag with no stored
            // password falls through to opening settings directly.
            if (isAppLockActive && storedPassword != null && !storedPassword.isEmpty()) {
                // SettingsActivity is not started in this branch. Whether it opens afterwards
                // depends entirely on HelperFunctions.showDialogPasswordAppLock.
                HelperFunctions.showDialogPasswordAppLock(activity);
            } else {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Started with no extras at all, unlike most other screens here. openSettings2Sidemenu builds
     * the same intent.
     */
    private void openSettings2() {
        Intent intent = new Intent(activity, Settings2Activity.class);
        activity.startActivity(intent);
    }

    /**
     * Receivables recap screen, given the title Piutang and an empty jenis.
     */
    private void openReceivablesRecap() {
        Intent intent = new Intent(activity, RekapPiutangActivity.class);
        intent.putExtra("title", "Piutang");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    /**
     * Downline registration screen, started with only a title and an empty jenis.
     */
    private void openRegisterDownline() {
        Intent intent = new Intent(activity, DaftarkanAgenActivity.class);
        intent.putExtra("title", "Daftarkan Downline");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    /**
     * TransferSaldoActivity handles the downline transfer. The cross-line transfer in
     * openSendRcCrossLine uses a separate activity class, not a jenis value.
     */
    private void openSendRcToDownline() {
        Intent intent = new Intent(activity, TransferSaldoActivity.class);
        intent.putExtra("title", "Kirim RC Downline");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    /**
     * Cross-line RC transfer, with only a title and an empty jenis.
     */
    private void openSendRcCrossLine() {
        Intent intent = new Intent(activity, TransferSaldoLintasActivity.class);
        intent.putExtra("title", "Kirim RC Lintas");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    /**
     * Downline list screen, started the same way as the other account screens.
     */
    private void openDownlineList() {
        Intent intent = new Intent(activity, ListDownlineActivity.class);
        intent.putExtra("title", "List Downline");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    /**
     * Downline transaction totals screen, with only a title and an empty jenis.
     */
    private void openDownlineTransactionTotals() {
        Intent intent = new Intent(activity, TransaksiDownlineActivity.class);
        intent.putExtra("title", "Jumlah Trx Downline");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    /**
     * HistoryMutasiActivity serves three menu ids. The jenis value tambahsaldo, transfersaldo or
     * tukarkomisi selects which history it receives, and the title only labels the screen.
     */
    private void openTopupRcHistory() {
        Intent intent = new Intent(activity, HistoryMutasiActivity.class);
        intent.putExtra("title", "History Topup RC");
        intent.putExtra("jenis", "tambahsaldo");
        activity.startActivity(intent);
    }

    /**
     * Same history screen with jenis transfersaldo.
     */
    private void openSendRcHistory() {
        Intent intent = new Intent(activity, HistoryMutasiActivity.class);
        intent.putExtra("title", "History Kirim RC");
        intent.putExtra("jenis", "transfersaldo");
        activity.startActivity(intent);
    }

    /**
     * Same history screen with jenis tukarkomisi.
     */
    private void openCommissionExchangeHistory() {
        Intent intent = new Intent(activity, HistoryMutasiActivity.class);
        intent.putExtra("title", "History Tukar Komisi");
        intent.putExtra("jenis", "tukarkomisi");
        activity.startActivity(intent);
    }

    /**
     * Parallel-login screen, given a title and an empty jenis.
     */
    private void openParallelLogin() {
        Intent intent = new Intent(activity, ParallelLoginActivity.class);
        intent.putExtra("title", "Login Pararel");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    private void openCsrWebsite() {
        // An implicit ACTION_VIEW with a fixed https address and no component, so Android chooses
        // a handling app or asks the user. startActivity throws ActivityNotFoundException if
        // nothing can handle the intent, and this method does not catch it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://csr.example/"));
        activity.startActivity(intent);
    }

    private void openSettings2Sidemenu() {
        // Builds the same intent as openSettings2, with no extras, for the sidebar id.
        Intent intent = new Intent(activity, Settings2Activity.class);
        activity.startActivity(intent);
    }

    /**
     * Same body as openSettingsGuarded, for the sidebar id. Both read the same three preference
     * keys, so the two entry points behave alike only while both bodies are edited together.
     */
    private void openSettingsGuardedSidemenu() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean isFingerprintActive = preferences.getBoolean("gunakanfingerprint", false);
        boolean isAppLockActive = preferences.getBoolean("gunakanapplock", false);
        String storedPassword = preferences.getString("setpassword", null);

        if (isFingerprintActive) {
            UserFunctions.checkAndTriggerFingerprint((FragmentActivity) activity, () -> {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
            }, () -> {
                Intent intentLogout = Intent.makeRestartActivityTask(
                        new Intent(activity, MainActivity.class).getComponent()
                );
                intentLogout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentLogout.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intentLogout.putExtra("keluar", true);
                activity.startActivity(intentLogout);
                activity.finish();
            });
        } else {
            if (isAppLockActive && storedPassword != null && !storedPassword.isEmpty()) {
                HelperFunctions.showDialogPasswordAppLock(activity);
            } else {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    private void openSenderListRegistered() {
        // Same ListPengirim screen as openSenderList, titled Pengirim Terdaftar instead.
        Intent intent = new Intent(activity, ListPengirim.class);
        intent.putExtra("title", "Pengirim Terdaftar");
        intent.putExtra("jenis", "");
        activity.startActivity(intent);
    }

    private void openPrivacyPolicy() {
        // Opens the in-app WebViewActivity with the address under target and modekhusus "1",
        // instead of handing the address to another app as the sidemenu36435 action does.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("target", "https://app.example/privacypolicy.php");
        intent.putExtra("modekhusus", "1");
        activity.startActivity(intent);
    }

    private void logoutToMain() {
        // Starts MainActivity with logout set to true, but adds no task flags and does not call
        // finish. The calling screen is therefore not closed by this method, unlike the
        // fingerprint-failure path.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("logout", true);
        activity.startActivity(intent);
    }

    // ==========================================
    // 6. DISPATCH
    // ==========================================

    public void goProsesMenu(String idToken) {
        // A null idToken throws NullPointerException at isEmpty, so callers must pass a non-null
        // id. For example, "298680" opens the IsiPulsaActivity form, "540870" runs a no-op, and
        // both "" and unmapped ids return without effect.
        if (!idToken.isEmpty()) {
            // Unknown menu ids are ignored
            Runnable executionAction = menuMap.get(idToken);
            if (executionAction != null) {
                // The action runs synchronously on the calling thread. Any exception it throws,
                // such as the ClassCastException in the fingerprint branch of the guarded settings
                // actions, propagates to the caller of goProsesMenu.
                executionAction.run();
            }
        }
    }

    // Menu ids that are mapped but do nothing
    private void doNothingOne() {}
    /**
     * doNothingOne backs id 540854, doNothingTwo 540849, doNothingThree 540850, doNothingFour
     * 540870 and doNothingFive 540871. All five have empty bodies, so dispatching any of these ids
     * starts no screen.
     */
    private void doNothingTwo() {}
    private void doNothingThree() {}
    private void doNothingFour() {}
    private void doNothingFive() {}
}
