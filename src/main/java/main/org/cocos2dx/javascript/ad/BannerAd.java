/*
 * Shows a vivo banner ad in a container pinned to the bottom centre of the host activity. doinit
 * must be called first: it stores the activity, attaches the container and builds the ad
 * parameters, and building them starts the load at once. The container stays hidden until the SDK
 * listener reports the ad ready or shown. Destroy releases the ad and empties the container.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

import main.org.cocos2dx.javascript.util.Constants;
import main.org.cocos2dx.javascript.util.SettingSp;

public class BannerAd {
    private static final String TAG = "LJJ";
    private BannerAdParams adParams;
    private VivoBannerAd vivoBannerAd;
    /**
     * Read once when the object is built, from the banner_ad_time setting, with 15 seconds as the
     * default.
     */
    private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);
    private FrameLayout flContainerBottom;
    private Activity app = null;
    private Context mContext = null;

    public void doinit(Activity activity, Context appContext) {
        app = activity;
        mContext = appContext;

        flContainerBottom = new FrameLayout(app);
        // The container only takes the banner's size, and the gravity sets it at the bottom centre.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER | Gravity.BOTTOM;
        app.addContentView(flContainerBottom, lp);

        // initParams ends by loading the ad, so the container has to be attached before this call.
        initParams();

    }

    private void initParams() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Constants.bannerId);
        builder.setRefreshIntervalSeconds(refreshInterval);

        BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是Banner的 btn_Name");
        builder.setBackUrlInfo(backUrlInfo);
        adParams = builder.build();
        loadBottomAd();

    }
    public void Destroy(){
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        // The container is created in doinit, so that call must come first.
        flContainerBottom.removeAllViews();

    }



    private void loadBottomAd() {
        // Destroys any earlier banner first, so each instance keeps only one SDK banner alive.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        // Stays hidden until onAdReady or onAdShow; after onAdFailed it stays hidden.
        flContainerBottom.setVisibility(View.GONE);
        vivoBannerAd = new VivoBannerAd(app, adParams, adListener);
        View adView = vivoBannerAd.getAdView();

        if (null != adView) {
            flContainerBottom.addView(adView);

        }

    }






    private IAdListener adListener = new IAdListener() {

        @Override
        public void onAdShow() {
            showTip("onAdShow");
            Log.d(TAG, "onAdShow: Bottom");

            flContainerBottom.setVisibility(View.VISIBLE);

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "reason: Bottom" + vivoAdError);
            showTip(vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            showTip("Banner准备就绪");
            Log.d(TAG, "onAdReady: Bottom");

            flContainerBottom.setVisibility(View.VISIBLE);

        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick: Bottom");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed: Bottom");
        }
    };

    /**
     * Does nothing here; subclasses may override it to show messages.
     */
    protected void showTip(String msg) {

    }


}
