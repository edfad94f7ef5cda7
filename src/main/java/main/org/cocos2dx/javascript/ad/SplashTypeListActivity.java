/*
 * Short-lived launcher that sets the screen orientation from the saved hot_splash setting, may
 * request a hot-start splash ad into its root layout, then finishes and opens SplashActivity. The
 * request is made only when App reports the progress switch on; its listener adds the returned
 * view to mRoot, removes it on dismissal and opens AppActivity when no ad is available. The static
 * mIsCustomSplash, set by customHotSplash, chooses a custom bottom view over the title,
 * description and back-link settings.
 */
package main.org.cocos2dx.javascript.ad;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.ajian.fruits.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.hot.HotSplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.hot.HotSplashAdParams;
import com.vivo.mobilead.splash.hot.VivoHotSplashAd;

import main.org.cocos2dx.javascript.App;
import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.util.SettingSp;

public class SplashTypeListActivity extends BaseActivity {
    protected static String TAG = "LJJ";
    private FrameLayout mRoot;
    private View mSplashView;
    /**
     * Static, so a choice made through customHotSplash stays in effect for later instances in the
     * same process.
     */
    private static boolean mIsCustomSplash;
    @Override
    protected void doInit() {
        setContentView(R.layout.activity_spalshtype_list);
        int type = SettingSp.getInstance().getInt("hot_splash", 1);
        // A saved value of 2 selects landscape; any other value, including the default 1, selects
        // portrait.
        setRequestedOrientation(type == 2?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRoot = findViewById(R.id.root);
        fetchHotSplash();
        // The activity finishes right after issuing the splash request, before any ad callback has
        // to arrive.
        finish();
        startActivity(SplashActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so each return here finishes the activity and opens
        // SplashActivity again.
        finish();
        startActivity(SplashActivity.class);
    }

    public void defaultSplash(View view) {
        startActivity(SplashActivity.class);
    }

    public void customHotSplash(View view) {
        mIsCustomSplash = true;
        showTip("自定义底部开屏热启动开屏");
    }

    protected void fetchHotSplash() {
        if(App.getInstance().isProgressSwitch()) {
            HotSplashAdListener hotSplashAdListener = new HotSplashAdListener() {
                @Override
                public void onHotSplashSuccess(View view) {

                    // A null view is ignored, so only a real splash view is ever added to mRoot.
                    if(view != null) {
                        mSplashView = view;
                        mRoot.addView(mSplashView);
                    }
                }

                @Override
                public void onADDismissed() {
                    showTip("热启动开屏广告消失");
                    mRoot.removeView(mSplashView);
                    mSplashView = null;
                }
                @Override
                public void onNoAD(AdError adError) {
                    // With no ad, the game activity is opened directly.
                    startActivity(AppActivity.class);
                    showTip("暂无热启动开屏广告:" + adError.toString());
                }
                @Override
                public void onADPresent() {
                    showTip("热启动开屏广告展示曝光");
                }
                @Override
                public void onADClicked() {
                    showTip("热启动开屏广告被点击");
                }
            };

            HotSplashAdParams.Builder builder = new HotSplashAdParams.Builder();
            // Custom mode adds the customview layout as the splash bottom view instead of setting
            // title, description and back link.
            if(mIsCustomSplash) {
                //以下两行代码为开发者自定义的代码
                builder.setSupportCustomView(true);
                builder.addCustomSplashBottomView(R.layout.customview);
            }else {
                // Title and description come from SettingSp, with built-in defaults when nothing
                // is saved.
                builder.setAppTitle		(SettingSp.getInstance().getStringValue("app_title", "单机切水果游戏"));//设置app的名称
                builder.setAppDesc		(SettingSp.getInstance().getStringValue("app_desc", "娱乐休闲首选游戏"));//设置app的描述信息
                BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
                builder.setBackUrlInfo(backUrlInfo);//设置活动跳转链接，点击详情打开活动页
            }
            // The request is bound to this activity and reports only through hotSplashAdListener.
            VivoHotSplashAd vivoHotSplashAd = new VivoHotSplashAd(this,builder.build(),hotSplashAdListener);
            vivoHotSplashAd.loadAd();

        }

    }
}
