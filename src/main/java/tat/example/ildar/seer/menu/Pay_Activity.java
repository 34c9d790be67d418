/*
 * Screen for buying an ad-removal subscription through the billing library. onCreate looks up and
 * wires the views, shows the progress bar and a loading text, then creates billingClient and
 * passes a BillingSetupListener to its h method. When a purchase reaches onPurchasesUpdated, the
 * first purchase is described in a message, and the result intent gets payStat 1 and is set as
 * RESULT_OK. An unacknowledged purchase is then sent on to billingClient.e. parsePrice turns a
 * formatted price string into a double, and getSubscriptionName maps product ids to display names.
 */
package tat.example.ildar.seer.menu;

import app.listeners.ButtonClickListener;
import app.listeners.ContentTypeClickListener;
import app.listeners.MediaInsertClickListener;

import app.menu.listeners.BillingSetupListener;
import app.menu.listeners.PaySoundLoadListener;

import app.ui.ClickDispatcher;
import app.ui.ClickRouter;

import app.callbacks2.ValidatorDispatcher;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.h_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.impl.V4;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import tat.example.ildar.seer.R;

/**
 * Screen available remove ads advertisements after purchase of such
 * subscription.
 */
public class Pay_Activity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int DEFAULT_VALUE = 0;
    // Analytics object
    public FirebaseAnalytics analytics;
    public final Bundle analyticsParams = new Bundle();
    public Button purchaseButton;
    public String priceText;
    public String currency;
    public double price;
    public String lastOrderId;
    public String lastToken;
    // Sound button clicks
    public SoundPool soundPool;
    public int soundId;
    public boolean soundEnabled;
    public int defaultPeriod = 12;
    public ImageView imageOne;
    public ImageView imageTwo;
    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;
    // Views at the screen
    public TextView headerView;
    public TextView footerView;
    public TextView priceView;
    public TextView periodView;
    public ProgressBar progressBar;
    public TextView descriptionLabel;
    public TextView statusLabel;
    public TextView primaryTitle;
    public TextView secondaryTitle;
    public TextView infoLabel;
    public View dividerView;
    // Billing parameters
    public h_2 monthlyDetails;
    public h_2 yearlyDetails;
    //Response
    public Intent resultIntent;
    public boolean purchasePending;
    public com.android.billingclient.api.d_2 billingClient;

    @Override
    public final void onBackPressed() {
        // Sound button click
        playClickSound();
        // Back sets no result of its own, so the caller sees RESULT_OK if a purchase already set
        // it, and the default RESULT_CANCELED otherwise.
        Log.d("llll", "12");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_delete_ads);

        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height in pixels of the default display; it decides below whether imageOne is shown.
        int displayHeight = displayMetrics.heightPixels;

        // Progress bar visibility enabled here
        progressBar = findViewById(R.id.progBar);
        // Visible from the start; onCreate itself never hides it again.
        progressBar.setVisibility(View.VISIBLE);

        // Analytics
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a(analyticsParams, "open_pay_activity");

        headerView = findViewById(R.id.payHeaderText);
        footerView = findViewById(R.id.payFooterText);
        priceView = findViewById(R.id.textView2);
        periodView = findViewById(R.id.textView3);
        dividerView = findViewById(R.id.spinnerLegend);
        imageOne = findViewById(R.id.buttonImage1);
        View actionButton = findViewById(R.id.textView12);
        layoutOne = findViewById(R.id.button5);
        layoutTwo = findViewById(R.id.button6);
        // Description text
        descriptionLabel = findViewById(R.id.textViewDesc);
        imageTwo = findViewById(R.id.imageView2);
        statusLabel = findViewById(R.id.payInProcess);

        purchaseButton = (Button)findViewById(R.id.btnRemoveAds);
        purchaseButton.setText(getResources().getString(R.string.pay_button));
        primaryTitle = findViewById(R.id.textView4);
        secondaryTitle = findViewById(R.id.textView5);
        infoLabel = findViewById(R.id.textView8);
        TextView localeView1 = findViewById(R.id.textView);
        TextView localeView2 = findViewById(R.id.textView);
        // Example: a heightPixels of 1280 meets the limit, so imageOne is removed from the layout,
        // while 1920 keeps it.
        if(displayHeight <= 1280)
            imageOne.setVisibility(View.GONE);
        Button dialogButton = (Button) findViewById(R.id.dialog_popup_btn);
        // Each click listener is built from this activity and an int; what the clicks do is
        // defined in those listener classes, not here.
        dialogButton.setOnClickListener(new ClickDispatcher(3, this));
        actionButton.setOnClickListener(new ClickRouter(3, this));
        // Loading messages
        priceView.setText(getResources().getString(R.string.loading));

        layoutOne.setOnClickListener(new MediaInsertClickListener(this, 2));
        layoutTwo.setOnClickListener(new ContentTypeClickListener(this, 3));
        purchaseButton.setOnClickListener(new ButtonClickListener(this, 3));

        // Titles for the English locale
        if (Locale.getDefault().toString().equals("en_US")) {
            // Applied only for the exact locale string "en_US"; every other locale keeps the
            // titles from the layout.
            primaryTitle.setText(getResources().getString(R.string.pay_dialog_title_0));
            secondaryTitle.setText(getResources().getString(R.string.pay_dialog_title_1));
        }

        // Additional info
        localeView2.setText(Locale.getDefault().toString());

        // Created before any purchase can arrive, so onPurchasesUpdated always has an intent to
        // put payStat into.
        resultIntent = new Intent();

        // Both constructor arguments are this activity; h then receives a BillingSetupListener
        // that also holds it.
        billingClient = new com.android.billingclient.api.d_2(this, this);
        billingClient.h(new BillingSetupListener(this));

        // Click sound loading
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .build();

        soundPool.setOnLoadCompleteListener(new PaySoundLoadListener(this));

        soundId = soundPool.load(this, R.raw.sound_click, 1);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Checks for null and for the result of b(), so a() runs only on a live field; nulling the
        // field afterwards makes a second pass skip it.
        if (billingClient != null && billingClient.b()) {
            billingClient.a();
            billingClient = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        // Check for response status
        if (billingResult.a == 0
                && purchases != null
                && purchases.size() != 0) {
            // Reached only when billingResult.a is 0 and the list is not empty; only the first
            // purchase is used, both here and for the acknowledgement below.
            Purchase purchase = purchases.get(0);
            // purchase.c is a JSONObject, and a missing purchaseTime gives 0, the epoch start in
            // the device time zone; the kk pattern writes hours from 1 to 24.
            String status = String.valueOf(
                    DateFormat.format("yyyy-MM-dd kk:mm:ss",
                            purchase.c.optLong("purchaseTime"))
            );
            // Status message
            String message =
                    getResources().getString(R.string.ads_purchase) + " \n" +
                    status + " \n" +
                    getResources().getString(R.string.ads_subscription_type) + " \n" +
                    getSubscriptionName(
                            purchase.d()
                    ) + " \n";

            // The result is set before the acknowledgement check, so the caller receives RESULT_OK
            // with payStat 1 even when acknowledgement is skipped.
            resultIntent.putExtra("payStat", 1);
            setResult(RESULT_OK, resultIntent);

            // Show the message
            runOnUiThread(new V4(
                    this,
                    3,
                    message
            ));

            // Handle the success of the purchase
            Purchase purchase1 = purchases.get(0);
            // Acknowledgement flag parameter
            boolean acknowledgePurchase = purchase1.c.optInt("purchaseState", 1) != 4 &&
                    !purchase1.c.optBoolean("acknowledged", true);

            // Example: purchaseState 1 with acknowledged false gives true and the code goes on.
            // purchaseState 4, or an acknowledged value that is missing or true, returns here. A
            // missing purchaseState counts as 1.
            if (!acknowledgePurchase)
                return;

            JSONObject jo = purchase1.c;

            // Prefers the "token" key and falls back to "purchaseToken" when it is absent.
            String token = jo.optString("token", jo.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // Billing parameters
            com.android.billingclient.api.a_2 params =
                    new com.android.billingclient.api.a_2();
            params.a = token;
            // Acknowledgement result listener
            ValidatorDispatcher listener =
                    new ValidatorDispatcher(19);
            // Passes the token to billingClient.e with a ValidatorDispatcher built from 19; this
            // method does not wait for the answer.
            billingClient.e(
                    params,
                    listener
            );
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Used by onBackPressed, and public so that listeners holding this activity can call it.
     */
    public final void playClickSound() {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
    }

    // Hides the purchase views
    public final void hideViews() {
        // Hides the header, both option layouts, the pay button, price, period, both images and
        // the status label; descriptionLabel, footerView and the titles stay visible.
        headerView.setVisibility(View.GONE);
        layoutOne.setVisibility(View.GONE);
        layoutTwo.setVisibility(View.GONE);
        purchaseButton.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);
        periodView.setVisibility(View.GONE);
        imageOne.setVisibility(View.GONE);
        imageTwo.setVisibility(View.GONE);
        statusLabel.setVisibility(View.GONE);
    }

    public final double parsePrice(String price) {
        String priceNew = "";
        try {
            // Treats whichever of comma and dot comes last as the decimal point. Example:
            // "1,234.56" has the comma first, splits at the dot into "1,234" and "56", and gives
            // 1234.56. "1.234,56" splits at the comma and also gives 1234.56.
            if (price.contains(",") && price.contains(".")) {
                // Separate each sub-string at "," and "." and get the single value
                String[] priceF;
                if (price.indexOf(",") < price.indexOf(".")) {
                    priceF = price.split("\\.");
                } else {
                    priceF = price.split(",");
                }
                // Both marks are stripped from the integer part, so several grouping marks such as
                // "1,234,567" collapse to "1234567".
                String part1 = priceF[0].replace(",", "").replace(".", "");
                String part2 = priceF[1];
                priceNew = part1 + "." + part2;
            }
            else {
                // With at most one kind of separator, each comma becomes a dot, so "12,99" parses
                // as 12.99 and "12.99" is unchanged.
                priceNew = price.replace(",", ".");
            }
        }

        catch (ArrayIndexOutOfBoundsException e) {
            Log.d("llll", "11");
            finish();

        }

        return Double.parseDouble(priceNew);
    }

    // Name of the subscription by its product ids
    public final String getSubscriptionName(ArrayList<String> list) {
        String name = "";

        // Checked in this order and the first match wins. Both one-month ids give the same name,
        // and a list with none of these ids gives an empty string.
        if (list.contains("subs_1_month_dps_new")) {
            name = getResources().getString(R.string.ads_subscription_one_month);
        } else if (list.contains("subs_1_month_dps_1.5x")) {
            name = getResources().getString(R.string.ads_subscription_one_month);
        } else if (list.contains("subs_3_month_dps_new")) {
            name = getResources().getString(R.string.ads_subscription_three_months);
        } else if (list.contains("subs_6_month_dps")) {
            name = getResources().getString(R.string.ads_subscription_six_months);
        } else if (list.contains("subs_1_year_dps")) {
            name = getResources().getString(R.string.ads_subscription_one_year);
        }
        return name;
    }

}
