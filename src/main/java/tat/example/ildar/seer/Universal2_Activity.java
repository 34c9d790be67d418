/*
 * Screen with three native banner views that requests three ads in one bulk load and puts them
 * into the banners in the order the returned list gives them. A failed load is ignored.
 */
package tat.example.ildar.seer;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.Iterator;
import java.util.List;

public class Universal2_Activity extends AppCompatActivity {
   public NativeAd firstAd;
   public NativeAd secondAd;
   public NativeAd thirdAd;
   public NativeBannerView firstBanner;
   public NativeBannerView secondBanner;
   public NativeBannerView thirdBanner;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_universal2);
      firstBanner = findViewById(R.id.first_banner);
      secondBanner = findViewById(R.id.second_banner);
      thirdBanner = findViewById(R.id.third_banner);
      NativeBulkAdLoader loader = new NativeBulkAdLoader(this);
      loader.setNativeBulkAdLoadListener(new NativeBulkAdLoadListener() {
         public final void onAdsFailedToLoad(AdRequestError adRequestError) {
         }

         public final void onAdsLoaded(List<NativeAd> ads) {
            Iterator it = ads.iterator();
            // Logs under the tag "tttt" as soon as the ads arrive, before any of them is assigned.
            Log.d("tttt", "Loaded");
            // i is incremented before each comparison, so the first ad goes to firstBanner, the
            // second to secondBanner and the third to thirdBanner. A fourth or later ad is
            // skipped, and with only two ads thirdBanner gets none.
            int i = 0;
            while (it.hasNext()) {
               NativeAd currentAds = (NativeAd) it.next();
               i++;
               if (i == 1) {
                  Universal2_Activity.this.firstAd = currentAds;
                  Universal2_Activity.this.firstBanner.setAd(currentAds);
               } else if (i == 2) {
                  Universal2_Activity.this.secondAd = currentAds;
                  Universal2_Activity.this.secondBanner.setAd(currentAds);
               } else if (i == 3) {
                  Universal2_Activity.this.thirdAd = currentAds;
                  Universal2_Activity.this.thirdBanner.setAd(currentAds);
               }
            }
         }
      });
      // Asks for 3 ads, one per banner view; the loaded list arrives in onAdsLoaded above.
      loader.loadAds(new NativeAdRequestConfiguration.Builder("demo-native-app-yandex").build(), 3);
   }
}
