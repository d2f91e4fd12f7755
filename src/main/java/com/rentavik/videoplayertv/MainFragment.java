/*
 * Builds a leanback browse screen of category cards and a settings row, and may first show a
 * full-screen premium offer. The offer depends on a counter that onStart raises for non-premium
 * users; onActivityCreated runs before this fragment's onStart, so each creation reads the count
 * left by earlier starts. Rows are built by loadCategories from the category JSON cached under
 * "jsonData" in shared preferences, and one second later a fresh request is sent to
 * CategoryResponseHandler. Clicks send category cards to WebPlayerActivity, or to a retry dialog
 * when offline, and send settings strings to their screens. Selecting a grid item restarts a 300
 * ms Timer whose task moves back to the handler's thread to cancel it.
 */
package com.rentavik.videoplayertv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.rentavik.videoplayertv.Favorite.FavListActivity;
import com.rentavik.videoplayertv.Lang.LangShowActivity;
import com.rentavik.videoplayertv.Language.LanguageActivity;
import com.rentavik.videoplayertv.Onboarding.OnBoardingMainActivity;
import com.rentavik.videoplayertv.Onboarding.PrivacyAndTerms;
import com.rentavik.videoplayertv.Webplayer.WebPlayerActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.rstream.piano.R;

import player.tv.main.CardPresenter;
import player.tv.main.CategoryResponseHandler;
import player.tv.main.GridItem;
import player.tv.main.data.ApiUrlBuilder;
import player.tv.main.data.PurchaseHelper;
import player.tv.main.model.CategoryItem;
import player.tv.main.premium.CancelListener;
import player.tv.main.premium.DismissClickListener;
import player.tv.main.premium.LifetimeClickListener;
import player.tv.main.premium.LifetimeFocusListener;
import player.tv.main.premium.MaybeLaterFocusListener;
import player.tv.main.premium.PremiumHelper;
import player.tv.main.premium.RestoreFocusListener;
import player.tv.main.premium.SixMonthClickListener;
import player.tv.main.premium.SixMonthFocusListener;
import player.tv.main.premium.UpgradeClickListener;
import player.tv.main.premium.UpgradeFocusListener;
import player.tv.main.presenter.StringPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Browse screen with the category rows and a settings row
 */
public class MainFragment extends BrowseSupportFragment {
    /**
     * It is created with the fragment, so it posts to the thread that created it.
     * CancelTimerTask relies on this to move off the Timer thread before touching the timer.
     */
    public final Handler handler = new Handler();

    //URL of the selected item.
    public String selectedUrl;
    //Timer that delays the handling of a selection.
    public Timer timer;
    /**
     * The app's package-named preferences file, assigned in onActivityCreated. loadCategories and
     * the click listener read it, so neither may run before that assignment.
     */
    public SharedPreferences preferences;
    /**
     * Screen metrics, captured once in onActivityCreated from the default display.
     */
    public DisplayMetrics displayMetrics;
    /**
     * Supplies the query parameters appended to the homeurl string for the category request.
     */
    public ApiUrlBuilder apiUrlBuilder;

    /**
     * Bound to the host activity's window in onActivityCreated and given a solid background color.
     */
    public BackgroundManager backgroundManager;

    /**
     * Runs in a fixed order: the popup decision and popup, then preferences and browse styling,
     * then the cached rows, then the delayed network request, and finally the click and selection
     * listeners.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i("MainFragment", "onCreate");
        super.onActivityCreated(savedInstanceState);

          Log.e("dkhskfj", "MainFragment");
          PremiumHelper premiumHelper = new PremiumHelper(requireContext());
          // Every failure in the count check leaves this false. A count such as "abc" therefore
          // means no popup rather than a crash.
          boolean show_prempopup;
          try {
              // Premium users never see the popup. For others, the counter written in onStart
              // decides: "2" or "4" shows it, and "1" or "3" does not.
              if (!premiumHelper.isPremiumUser()) {
                  Context context = premiumHelper.context;
                  // Before onStart has ever run, the count is empty, so parseInt throws and the
                  // catch below turns that into no popup.
                  String count = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                          .getString("premPopUpTrackCount", "");
                  // The popup shows on every second counted start
                  show_prempopup = Integer.parseInt(count) % 2 == 0;
              } else {
                  show_prempopup = false;
              }
          } catch (Exception ex) {
              show_prempopup = false;
          }
          // The whole popup is built inside one try whose catch does nothing. A missing price, a
          // missing view or a failed cast drops the dialog, and normal screen setup below still
          // runs.
          if (show_prempopup) {
              try {
                  Context context = premiumHelper.context;
                  // The cast needs the host to be MainActivity. Otherwise it throws and the popup
                  // is skipped.
                  PurchaseHelper purchaseHelper = new PurchaseHelper(context, (MainActivity) context);
                  // This is the same package-named file that holds the start counter and the
                  // cached category JSON.
                  SharedPreferences sharedPreferences = context
                          .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                  Dialog dialog = new Dialog(premiumHelper.context);
                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  dialog.setContentView(R.layout.popup_premium_page);
                  dialog.setOnCancelListener(CancelListener.INSTANCE);
                  // Display prices are read as stored strings, with empty defaults; the micro
                  // values feed the struck-through prices.
                  String sixMonthPrice = sharedPreferences.getString("6month", "");
                  String lifetimePrice = sharedPreferences.getString("lifetime", "");
                  String sixMonthMicro = sharedPreferences.getString("6month_micro", "");
                  String lifetimeMicro = sharedPreferences.getString("lifetime_micro", "");
                  // The currency symbol is the first character of the six-month price, so "$2.99"
                  // gives "$". An empty six-month price makes charAt throw, which skips the popup.
                  String currency = String.valueOf(sixMonthPrice.charAt(0));
                  // Prices are stored in micro units
                  double microUnits = 1000000;
                  // Struck-through old prices come from the micro amounts. Lifetime is doubled, so
                  // a micro value of 4990000 gives 4.99 × 2 = 9.98 before rounding. An empty
                  // micro string throws and skips the popup.
                  String lifetimeOldPrice = String.valueOf(
                          Math.round(Double.parseDouble(lifetimeMicro) / microUnits * 2));
                  // Six months is multiplied by 1.7, so 2990000 gives 2.99 × 1.7 = 5.083 before
                  // rounding.
                  String sixMonthOldPrice = String.valueOf(
                          Math.round(Double.parseDouble(sixMonthMicro) / microUnits * 1.7));
                  TextView lifetimeOldPriceView = dialog.findViewById(R.id.tvLifetimeOldPrice);
                  TextView sixMonthOldPriceView = dialog.findViewById(R.id.tvSixMonthOldPrice);
                  // The strike-through flag is OR-ed into the existing paint flags, so flags
                  // already set on the view stay.
                  lifetimeOldPriceView.setPaintFlags(lifetimeOldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                  sixMonthOldPriceView.setPaintFlags(sixMonthOldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                  TextView sixMonthPriceView = dialog.findViewById(R.id.tvPriceSixthMonth);
                  TextView lifetimePriceView = dialog.findViewById(R.id.tvLifeTime);
                  sixMonthPriceView.setText(sixMonthPrice);
                  // Only the part before the first "||" is shown
                  int separator = lifetimePrice.indexOf("||");
                  // For example, "$9.99||extra" shows "$9.99", and a value with no "||" is shown
                  // whole.
                  lifetimePriceView.setText(separator < 0 ? lifetimePrice : lifetimePrice.substring(0, separator));
                  // Math.round returns a whole number, so a lifetime micro value of 4990000 gives
                  // 9.98, which rounds to 10 and shows as "$10". A six-month value of 2990000
                  // gives 5.083, which shows as "$5".
                  lifetimeOldPriceView.setText(currency + lifetimeOldPrice);
                  sixMonthOldPriceView.setText(currency + sixMonthOldPrice);
                  Log.e("skdjlsdd", "s6month!!.get(0)-> " + sixMonthPrice.charAt(0));
                  Log.e("skdjls", "lifetime_micro-> " + lifetimeMicro);
                  Log.e("skdjls", "sixmonth_micro-> " + sixMonthMicro);
                  LinearLayout sixMonthPlan = dialog.findViewById(R.id.clickPlanSixMonth);
                  LinearLayout lifetimePlan = dialog.findViewById(R.id.clickPlanLifeTime);
                  RelativeLayout upgradeNowButton = dialog.findViewById(R.id.buttonUpgradeNow);
                  RelativeLayout maybeLaterButton = dialog.findViewById(R.id.buttonMaybeLater);
                  RelativeLayout restoreButton = dialog.findViewById(R.id.buttonRestorePurchase);
                  TextView upgradeNowText = dialog.findViewById(R.id.textUpgradeNow);
                  TextView maybeLaterText = dialog.findViewById(R.id.textMaybeLater);
                  TextView restoreText = dialog.findViewById(R.id.textRestorePurchase);
                  TextView purchaseInfo = dialog.findViewById(R.id.tvPurchaseInfo);
                  // The info text starts on the lifetime plan, matching the lifetime product
                  // chosen a few lines below.
                  purchaseInfo.setText(premiumHelper.getPurchaseInfo("lifetime"));
                  TextView titlePlan1 = dialog.findViewById(R.id.textTitlePlan1);
                  TextView titlePlan2 = dialog.findViewById(R.id.textTitlePlan2);
                  premiumHelper.styleTitle(titlePlan1);
                  premiumHelper.styleTitle(titlePlan2);
                  // Initial focus goes to the Maybe Later button, whose click listener is given
                  // this dialog.
                  maybeLaterButton.requestFocus();
                  // The lifetime product id falls back to a literal id when none has been stored.
                  // The same premiumHelper instance goes to the plan, focus and upgrade listeners,
                  // so selectedProductId and selectedPlan are state shared among them, starting on
                  // lifetime.
                  String lifetimeProductId = sharedPreferences.getString("lifeTime_premiumId", "example_premium__iap_ios3");
                  premiumHelper.selectedProductId = lifetimeProductId;
                  premiumHelper.selectedPlan = "lifetime";
                  sixMonthPlan.setOnClickListener(new SixMonthClickListener(premiumHelper, sharedPreferences));
                  lifetimePlan.setOnClickListener(new LifetimeClickListener(premiumHelper, sharedPreferences));
                  upgradeNowButton.setOnClickListener(new UpgradeClickListener(purchaseHelper, premiumHelper));
                  maybeLaterButton.setOnClickListener(new DismissClickListener(dialog));
                  sixMonthPlan.setOnFocusChangeListener(new SixMonthFocusListener(premiumHelper, sixMonthPlan,
                          lifetimePlan, sharedPreferences, purchaseInfo));
                  lifetimePlan.setOnFocusChangeListener(new LifetimeFocusListener(premiumHelper, lifetimePlan,
                          sixMonthPlan, sharedPreferences, purchaseInfo));
                  upgradeNowButton.setOnFocusChangeListener(new UpgradeFocusListener(premiumHelper, upgradeNowText,
                          upgradeNowButton, maybeLaterButton, restoreButton, maybeLaterText, restoreText));
                  maybeLaterButton.setOnFocusChangeListener(new MaybeLaterFocusListener(upgradeNowButton,
                          maybeLaterButton, restoreButton, premiumHelper, upgradeNowText, maybeLaterText, restoreText));
                  restoreButton.setOnFocusChangeListener(new RestoreFocusListener(upgradeNowButton,
                          maybeLaterButton, restoreButton, premiumHelper, upgradeNowText, maybeLaterText, restoreText));
                  dialog.show();
                  // The dialog's window is sized only after show has been called on it.
                  Window window = dialog.getWindow();
                  // The popup window fills the screen.
                  window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
              } catch (Exception e) {
              }
          }

        // Assigned here, after the popup block, so the popup code uses its own preferences lookups
        // instead of this field.
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        apiUrlBuilder = new ApiUrlBuilder(getActivity());
        backgroundManager = BackgroundManager.getInstance(this.getActivity());
        // Attaching binds the manager to the activity window; the color set next is applied to
        // that window's background.
        backgroundManager.attach(this.getActivity().getWindow());
        backgroundManager.setColor(getResources().getColor(R.color.mainlane_background));
        ContextCompat.getDrawable(this.getActivity(), R.drawable.default_bg);
        final DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayMetrics = metrics;
        this.setTitle(this.getString(R.string.app_name));
        // Headers are shown beside the rows, and Back from the rows returns focus to the headers.
        this.setHeadersState(HEADERS_ENABLED);
        this.setHeadersTransitionOnBackEnabled(true);
        this.setBrandColor(ContextCompat.getColor(this.getActivity(), R.color.fastlane_background));
        // Declared final so the delayed Runnable below can capture it.
        final String homeUrl = this.getString(R.string.homeurl);

        // Categories cached by an earlier run are shown at once and the spinner is hidden. On a
        // first run nothing is cached, so the rows wait for the network response.
        if (!preferences.getString("jsonData", "").equals("")) {
            try {
                ((MainActivity) getActivity()).categoryProgress.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loadCategories();
        }

        // After one second the request URL is homeurl followed by the builder's parameters, and
        // the response goes to CategoryResponseHandler with this fragment. startEntranceTransition
        // sits outside the try, so it runs even when starting the request throws.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String urlRequest = homeUrl + apiUrlBuilder.getUrlParams();
                    Log.d("categoryitemis", "main url id " + urlRequest);
                    new AsyncHttpClient().get(getActivity(), urlRequest, new CategoryResponseHandler(MainFragment.this));
                } catch (Exception e) {
                    Log.d("thepremiumval", "error is: " + e.getMessage());
                    e.printStackTrace();
                }
                startEntranceTransition();
            }
        }, 1000);


        setOnItemViewClickedListener(new ItemClickListener());

        setOnItemViewSelectedListener(new ItemSelectedListener());
    }

    /**
     * Rebuilds the whole row set from "jsonData" on each call. A JSON error ends parsing but keeps
     * the items read so far; an empty or invalid string gives no items, and then only the settings
     * row appears.
     */
    public final void loadCategories() {
        String categoryTitle;
        String categoryUrl;
        int categoryDocked;
        List<CategoryItem> list = new ArrayList<>();

        try {
            String jsonString = preferences.getString("jsonData", "");
            // Convert string to json
            JSONArray jsonArray = new JSONArray(jsonString);
            // Stored before the entries are read, so the count includes entries that a later
            // exception keeps out of the list.
            preferences.edit().putInt("categoryNumbers", jsonArray.length()).apply();
            for (int i = 0, j = jsonArray.length(); i < j; i++) {
                // Reset for each entry, so a missing key gives "", "" or 0 rather than the
                // previous entry's value.
                categoryTitle = "";
                categoryUrl = "";
                categoryDocked = 0;

                if (jsonArray.getJSONObject(i).has("category")) {
                    categoryTitle = jsonArray.getJSONObject(i).getString("category");
                }
                if (jsonArray.getJSONObject(i).has("imgurl")) {
                    categoryUrl = jsonArray.getJSONObject(i).getString("imgurl");
                }
                if (jsonArray.getJSONObject(i).has("docked")) {
                    // getInt throws when "docked" is not numeric, and that ends the loop through
                    // the catch below.
                    categoryDocked = jsonArray.getJSONObject(i).getInt("docked");
                }
                CategoryItem item = new CategoryItem();
                item.name = categoryTitle;
                item.docked = categoryDocked;
                item.imageUrl = categoryUrl;
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        // Category rows of five items, the fourth row takes the rest
        CardPresenter cardPresenter = new CardPresenter();
        // Worked cases: 23 items give 4 rows and a rest count of 8, so rows 0 to 2 take 5 each and
        // row 3 takes items 15 to 22. 12 items give 2 rows of 5, and items 10 and 11 are not
        // placed. 40 items give 8 rows, capped to 4, with row 3 taking 25 items.
        int categoryListCount = list.size() / 5;
        int categoryNumbers = list.size() > 15 ? list.size() - 15 : 0;
        int containerCountDivider = 4;
        if (categoryListCount > containerCountDivider) {
            categoryListCount = containerCountDivider;
        }
        Log.d("thepremiumval", "CategoryListCount: " + categoryListCount);
        Log.d("thepremiumval", "categoryNumbers: " + categoryNumbers);
        int itemCount = 0;
        int i = 0;
        for (; i < categoryListCount; i++) {
            ArrayObjectAdapter mainCategories = new ArrayObjectAdapter(cardPresenter);
            // Index 3 exists only when at least 20 items are present, so the rest count is then at
            // least 5.
            if (i != 3) {
                for (int j = 0; j < 5; j++) {
                    mainCategories.add(list.get(itemCount));
                    itemCount++;
                }
            } else {
                for (int k = 0; k < categoryNumbers; k++) {
                    mainCategories.add(list.get(itemCount));
                    itemCount++;
                }
            }
            // Header ids equal the row index. Since i never exceeds 3, the default "More" header
            // only labels the rest row.
            HeaderItem mainHeader;
            switch (i) {
                case 0:
                    mainHeader = new HeaderItem(i, "Featured");
                    break;
                case 1:
                    mainHeader = new HeaderItem(i, "Trending");
                    break;
                case 2:
                    mainHeader = new HeaderItem(i, "Explore");
                    break;
                default:
                    mainHeader = new HeaderItem(i, "More");
                    break;
            }
            rowsAdapter.add(new ListRow(mainHeader, mainCategories));
        }

        // Settings row after the category rows
        HeaderItem settings = new HeaderItem(i, "Settings");
        final SettingsPresenter settingsPresenter = new SettingsPresenter(requireContext());
        ArrayObjectAdapter settingsAdapter = new ArrayObjectAdapter(settingsPresenter);
        String premiumTitle = "Premium";
        // Any one of the three purchase flags marks a premium user. onStart uses the same check.
        if (preferences.getBoolean("purchased", false) || preferences.getBoolean("monthlySubscribed", false) || preferences.getBoolean("sixMonthSubscribed", false)) {
            premiumTitle = "Premium User";
        }
        // These labels are what the click listener matches, with "Premium User" and "Premium"
        // compared exactly.
        settingsAdapter.add(premiumTitle);
        // The Languages entry appears only when more than one language is counted; the default of
        // 1 hides it.
        if (preferences.getInt("languageCount", 1) > 1) {
            settingsAdapter.add("Languages");
        }
        settingsAdapter.add("Privacy policy");
        settingsAdapter.add("Terms of use");
        rowsAdapter.add(new ListRow(settings, settingsAdapter));
        // Replaces any earlier adapter, so repeated calls don't stack rows.
        setAdapter(rowsAdapter);
    }

    /**
     * Counts starts for non-premium users only; a premium user's count stays where it was. The
     * first start stores "1", and a stored "3" becomes "4", so the next onActivityCreated shows
     * the popup.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPref = requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE);
        boolean premUser = sharedPref.getBoolean("purchased", false) || sharedPref.getBoolean("monthlySubscribed", false) || sharedPref.getBoolean("sixMonthSubscribed", false);
        if (!premUser) {
            int counter = 0;
            SharedPreferences prefs = requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE);
            String count = prefs.getString("premPopUpTrackCount", "");
            if (count.equals("")) {
                Log.e("salkdjsa", "count-> empty");
                counter++;
                prefs.edit().putString("premPopUpTrackCount", String.valueOf(counter)).apply();
            } else {
                counter = Integer.parseInt(count);
                counter++;
                prefs.edit().putString("premPopUpTrackCount", String.valueOf(counter)).apply();
                Log.e("salkdjsa", "count-> " + counter);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Timer.cancel discards the scheduled task, so no pending CancelTimerTask runs after the
        // fragment is destroyed.
        super.onDestroy();
        if (this.timer != null) {
            Log.d("MainFragment", "onDestroy: " + timer.toString());
            this.timer.cancel();
        }
    }

    /**
     * Check for internet connection and open corresponding activity
     */
    private final class ItemClickListener implements OnItemViewClickedListener {

        /**
         * Category cards open the web player, or a retry dialog when offline. Settings strings are
         * matched in order, and a string that matches none returns, so the intent passed to
         * startActivity is never null.
         */
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                      RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof CategoryItem) {
                final Context context = getActivity();
                try {
                    // The offline dialog receives the same item, so its Retry button can repeat
                    // this same launch.
                    if (isNetworkAvailable(context)) {
                        CategoryItem categoryItem = (CategoryItem) item;
                        Log.d("Gridexample", "MainFragment Item: " + item.toString());
                        Intent intent = new Intent(getActivity(), WebPlayerActivity.class);
                        // Only the category name is passed to the player.
                        intent.putExtra("categoryName",categoryItem.name);
                        startActivity(intent);
                    } else {
                        //no connection dialog
                        AlertDialog noConnectionDialog = buildNoConnectionDialog(context,item);
                        noConnectionDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (item instanceof String) {
                String itemString = (String) item;
                Intent intent = null;
                if (itemString.contains(MainFragment.this.getString(R.string.error_fragment))) {
                    intent = new Intent(getActivity(), BrowseErrorActivity.class);
                } else if (itemString.contains("Languages")) {
                    Intent languageIntent;
                    // Saved app languages lead to LangShowActivity, otherwise to LanguageActivity.
                    // Unlike the other branches, this one also finishes the host activity.
                    if (!preferences.getString("appLanguages", "").equals("")) {
                        languageIntent = new Intent(getActivity(), LangShowActivity.class);
                    } else {
                        languageIntent = new Intent(getActivity(), LanguageActivity.class);
                    }
                    startActivity(languageIntent);
                    getActivity().finish();
                    return;
                } else if (itemString.equals("Premium User")) {
                    Toast.makeText(getActivity(), "Congrats, you are using a premium version of the app with all features unlocked.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (itemString.equals("Premium")) {
                    intent = new Intent(getActivity(), OnBoardingMainActivity.class);
                    intent.putExtra("fromCardView", "fromCardView");
                } else if (itemString.contains("Privacy policy")) {
                    intent = new Intent(getActivity(), PrivacyAndTerms.class);
                    intent.putExtra("privacy", "privacy");
                } else if (itemString.contains("Terms of use")) {
                    intent = new Intent(getActivity(), PrivacyAndTerms.class);
                    intent.putExtra("termsofuse", "termsofuse");

                } else if (itemString.contains("Favourites")){
                    intent = new Intent(getActivity(), FavListActivity.class);
                    intent.putExtra("categoryName", "Favorites");
                } else
                    return;
                startActivity(intent);
            }

        }
    }

    private final class ItemSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            // Each selection cancels the pending timer and starts a new one, so CancelTimerTask
            // runs only after a selection is held for 300 ms. selectedUrl always holds the latest
            // one.
            if (item instanceof GridItem) {
                GridItem gridItem = (GridItem) item;
                selectedUrl = gridItem.url;
                if (timer != null) {
                    timer.cancel();
                }
                // A new Timer is created each time because a cancelled Timer can't schedule
                // further tasks.
                timer = new Timer();
                timer.schedule(new CancelTimerTask(), 300);
            }
        }
    }

    /**
     * Renders the settings strings with StringPresenter; this subclass adds no behaviour of its
     * own.
     */
    public class SettingsPresenter extends StringPresenter {
        public SettingsPresenter(final Context context) {
            super(context);
        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected, and returns
     * false when there is no active network.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isNetConnected = false;
        try {
            final NetworkInfo networkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isNetConnected = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Assume a connection when the state can't be read
            isNetConnected = true;
        }
        return isNetConnected;
    }

    /**
     * No Connection Dialog
     */
    public final AlertDialog buildNoConnectionDialog(Context context, Object item) {
        // Stays null if building throws; the callers call show inside their own try blocks.
        AlertDialog alertDialog = null;
        try {
            // The dialog is not cancelable, so only Retry or Cancel closes it.
            alertDialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.no_connection))
                    .setMessage(getString(R.string.no_internet))
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            try {
                                // Retry checks the network again. If it is still offline, a fresh
                                // dialog is built with the same context and item, so the user can
                                // keep retrying.
                                if (isNetworkAvailable(context)) {
                                    // The cast holds for the caller shown here, which passes only
                                    // CategoryItem items.
                                    CategoryItem categoryItem = (CategoryItem) item;
                                    Log.d("Gridexample", "MainFragment Item: " + item.toString());
                                    Intent intent = new Intent(getActivity(), WebPlayerActivity.class);
                                    intent.putExtra("categoryName",categoryItem.name);
                                    startActivity(intent);
                                } else {
                                    //no connection dialog
                                    AlertDialog noConnectionDialog = buildNoConnectionDialog(context,item);
                                    noConnectionDialog.show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            try {
                                dialog.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).create();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return alertDialog;
    }
    /**
     * Expects timer to be set. CancelTimerTask calls this only after a timer has been
     * scheduled.
     */
    public final void cancelTimer() {
        // Calling cancel again on a Timer that is already cancelled has no effect.
        timer.cancel();
    }

    /**
     * Cancels the selection timer on the main thread
     */
    private class CancelTimerTask extends TimerTask {

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cancelTimer();
                }
            });

        }

    }
}
