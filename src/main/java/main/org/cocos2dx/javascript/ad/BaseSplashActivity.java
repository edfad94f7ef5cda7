/*
 * Splash screen that requests a vivo splash ad when it is created and then hands over to
 * AppActivity. doInit builds the parameters from stored settings before creating and loading the
 * ad, so fetchSplashAd must run before loadAd. With no ad it leaves at once. On dismissal, the
 * canJump flag, which onPause and onResume toggle, delays the move until the activity is in the
 * foreground.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.util.SettingSp;

public class BaseSplashActivity extends BaseActivity {
    private static final String TAG = "LJJ";

    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;

    private int mStartedCount = 0;
    public boolean canJump = false;

    public View hintView = null;
    private FrameLayout hint = null;

    private void hint() {
    }

    @Override
    protected void doInit() {
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Counts every start; needStatistics reads it.
        ++mStartedCount;
    }


    long start;

    /**
     * 构建开屏广告参数
     */
    protected void fetchSplashAd(Activity activity) {
        SettingSp settingSp = SettingSp.getInstance();

        String posId = "YOUR_SPLASH_POSITION_ID";
        // Fetch timeout comes from the splash_ad_time setting, with 5 as the default.
        int timeOut = settingSp.getInt("splash_ad_time", 5);
        String title = settingSp.getStringValue("app_title", "单机切水果游戏");
        String desc = settingSp.getStringValue("app_desc", "娱乐休闲首选游戏");
        String title_url = "vivobrowser://browser.vivo.com?i=12";

        builder = new SplashAdParams.Builder(posId);
        builder.setFetchTimeout(timeOut);
        builder.setAppTitle(title);
        builder.setAppDesc(desc);
        builder.setBackUrlInfo(new BackUrlInfo(title_url, "test"));
        builder.setSplashOrientation(1);

    }

    /**
     * 初始化SDK并拉取广告的方法
     */
    protected void loadAd(Activity activity, SplashAdListener adListener) {
        //1.初始化SDK
        vivoSplashAd = new VivoSplashAd(activity, adListener, builder.build());
        //2.拉取广告
        vivoSplashAd.loadAd();

        // Start time of the request; onADPresent logs the time from here until the ad appears.
        start = System.currentTimeMillis();
    }


    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            showTip("广告消失");
            next();
        }

        //无广告
        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
            showTip("没有广告：" + adError.getErrorMsg());
            if (null != vivoSplashAd) {
                vivoSplashAd.close();//没有广告关闭SDK
            }
            // The no-ad path skips the canJump check and moves on straight away.
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            showTip("广告展示成功");

            long stop = System.currentTimeMillis();

            Log.e("adkakdkad", "" + (stop - start));

        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
            showTip("广告被点击");
        }
    };

    private void next() {
        // Dismissed while paused: canJump is false, so it is only set to true. The next onResume
        // sees true and calls next again, which then leaves.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        finish();
        startActivity(AppActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While in the background, a dismissal must only mark that the splash can move on, not
        // leave.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here only if the ad was dismissed during the pause. The first onResume finds it
        // false and just arms it.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed, so these keys cannot leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean needStatistics(boolean isAppLaunch) {
        // With one start counted, this returns false for an app launch but true otherwise. With
        // two starts, both cases return false.
        return isAppLaunch ? mStartedCount < 1 : mStartedCount < 2;
    }


}
