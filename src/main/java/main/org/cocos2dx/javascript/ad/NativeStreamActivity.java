/*
 * Shows one native ad from the vivo ad SDK over the host Activity, either as a strip at the bottom
 * centre ("inset") or as a full-screen overlay ("dialog"). CreateNativeAd adds the chosen shell
 * and keeps its ll_content container, then loadAd starts a request. The listener picks a render
 * method from the response's material mode. Each render method inflates a layout, fills it from
 * mNativeResponse, adds it to the container and registers it with the SDK. The fields mllContent,
 * insetAdView, rl_Dialog and mNativeResponse are shared across these steps; closeNativeAd clears
 * the view fields, and a failed or empty load falls back to an interstitial request.
 */
package main.org.cocos2dx.javascript.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ajian.fruits.vivo.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

import main.org.cocos2dx.javascript.util.Constants;

/**
 * A plain helper object, not an Activity subclass; the caller creates it and drives it through
 * CreateNativeAd and closeNativeAd, and it borrows the given Activity to add its views on top of
 * the existing content.
 */
public class NativeStreamActivity {
    private static final String TAG = "LJJ";
    private LinearLayout mllContent = null;
    private VivoNativeAd mVivoNativeAd;
    private NativeResponse mNativeResponse;
    private NativeVideoView videoView;
    /**
     * Nothing in this class reassigns isRegister or isAuto. So the install button is always passed
     * to registerView as an extra click area, and video ads always start playing as soon as they
     * are rendered.
     */
    private boolean isRegister = true;
    private boolean isAuto = true;
    /**
     * Both are set by CreateNativeAd. app hosts the shell view and is passed to the SDK; Ctx
     * inflates the ad layouts and feeds Picasso. showTip and loadAd therefore need CreateNativeAd
     * to have run first.
     */
    public Activity app = null;
    public Context Ctx = null;
    public View insetAdView=null;
    /**
     * Static, so one value is shared by every instance. The latest CreateNativeAd call decides
     * which layouts any instance's loadAd and render methods use.
     */
    public static String Type="";
    public static Dialog dialog = null;

    private RelativeLayout rl_Dialog;

    public void CreateNativeAd(Activity act, Context c, String type) {
        app = act;
        Ctx = c;
        Type=type;
        Log.d(TAG, Type);
        // Any earlier ad is removed from the screen and its references are dropped before new
        // views are inflated, so only the latest ad is tracked.
        if(mllContent!=null){
            closeNativeAd();
        }
        if (Type.equals("inset")) {
            insetAdView = app.getLayoutInflater().inflate(R.layout.activity_native_inset, null);
            // WRAP_CONTENT with BOTTOM|CENTER_HORIZONTAL places the shell at the bottom centre,
            // over the game view that addContentView leaves in place.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            app.addContentView(insetAdView,lp);
            Log.d(TAG, Type);
        }else if (Type.equals("dialog")) {
            insetAdView= app.getLayoutInflater().inflate(R.layout.activity_native_dialog, null);

            // MATCH_PARENT on both axes makes the dialog shell cover the whole content area.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            Log.d(TAG, Type);
            app.addContentView(insetAdView,lp);
            rl_Dialog=insetAdView.findViewById(R.id.Ad_bG);
            // Setting a click listener makes the background clickable, so taps on the overlay are
            // consumed here instead of reaching the views underneath; the handler itself only
            // logs.
            rl_Dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                Log.d(TAG, "点击了Dialog bg");
                }
            });

        }

        mllContent = insetAdView.findViewById(R.id.ll_content);

        // The load starts only after mllContent is set, because onADLoaded returns early when the
        // container is null.
        loadAd();
    }
    /**
     * Hides the container and the dialog background, then detaches the whole shell from its
     * parent. Each step checks for null or just clears a field, so a second call after a close
     * changes nothing. mNativeResponse is not cleared here.
     */
    public void closeNativeAd(){
        if(mllContent!=null){
            mllContent.setVisibility(View.GONE);
            mllContent=null;
        }
        if(rl_Dialog!=null){
            rl_Dialog.setVisibility(View.GONE);
            rl_Dialog=null;
        }
        mVivoNativeAd=null;
        if (insetAdView != null) {
            ((ViewGroup) insetAdView.getParent()).removeView(insetAdView);
        }
        insetAdView=null;
    }

    private void loadAd() {
        String  positionId="";
        if (Type.equals("inset")) {
        }
        Log.d(TAG, "原生广告id："+positionId);

        // The ad result is not returned here; it arrives later through mNativeAdListener, which
        // was passed to the VivoNativeAd constructor.
        NativeAdParams.Builder builder = new NativeAdParams.Builder(positionId);
        /**
         * 实例化原生广告
         */
        mVivoNativeAd = new VivoNativeAd(app, builder.build(), mNativeAdListener);
        /**
         * 加载广告
         */
        mVivoNativeAd.loadAd();
    }

    private NativeAdListener mNativeAdListener = new NativeAdListener() {

        @Override
        public void onADLoaded(List<NativeResponse> list) {
            /**
             * 广告加载成功回调
             */
            if (list != null && list.size() > 0 && list.get(0) != null) {
                // An ad closed before its answer came has no container left to show it in.
                if (mllContent == null) {
                    return;
                }
                // Only the first response in the list is used, and the others are ignored.
                // removeAllViews then clears any earlier render, so the container holds a single
                // ad view.
                mNativeResponse = list.get(0);
                mllContent.removeAllViews();


                // Dispatch by material mode: 4 goes to video, -1 to no-image, 1 to three images, 2
                // to the large image. Any other value, for example 3, falls through to the
                // tiny-image layout.
                if (mNativeResponse.getMaterialMode() == 4) { //视频素材类型
                    showVideo ();

                } else if (mNativeResponse.getMaterialMode() == -1) {
                    // A no-image ad is dropped in inset mode, but in dialog mode it is rendered
                    // with the no-image layout.
                    if (Type.equals("inset")) {
                        closeNativeAd();//信息流不显示无图广告
                        return;
                    }
                    showNoneImageAd(); //无图文样式
                } else if (mNativeResponse.getMaterialMode() == 1) { // 三图类型
                    showMultiImageAd();
                }else if (mNativeResponse.getMaterialMode() == 2) {
                    // 大图类型
                    showLargeImageAd();
                }  else {
                    //小图类型
                    showTinyImageAd();
                }
            } else {

                // An empty list is handled like onNoAD: a short toast is shown, the shell is
                // removed, and an interstitial load is started with Constants.CpId.
                Log.i(TAG, "NOADReturn");
                showTip("返回广告列表为空");
                closeNativeAd();

                mInterstitialAd.loadInterstitialAd(app, Constants.CpId,1);

            }
        }

        @Override
        public void onNoAD(AdError adError) {
            /**
             * 广告加载失败回调
             */
            Log.i(TAG, "onNoAD:" + adError);
            // Same fallback as an empty list, but without the toast.
            closeNativeAd();
            mInterstitialAd.loadInterstitialAd(app, Constants.CpId,1);
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {

            // A click on a registered ad view removes the whole ad, shell included.
            closeNativeAd();

        }
    };

    /**
     * The listener above reads this field only when a callback runs, after construction has
     * finished. By then the field has been assigned, even though it is declared later.
     */
    private InterstitialAd mInterstitialAd = new InterstitialAd(); //插屏实例对象

    private void showNoneImageAd() {
        // Rel_close removes the ad. registerView gets no extra click views, so only the container
        // is registered.
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_no_image, null);

        ImageView ivIcon = adView.findViewById(R.id.iv_icon); //获取IconView
        TextView tvTitle = adView.findViewById(R.id.tv_title); //获取标题元素
        TextView tvDesc = adView.findViewById(R.id.tv_desc); //获取Desc 广告描述

        View rel = adView.findViewById(R.id.Rel_close);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();

            }
        });
        // The title is read three times here: for the log, for tvTitle, and again by the layout
        // code below.
        Log.d(TAG, "标题的长度:" + mNativeResponse.getTitle().length());

        tvTitle.setText(mNativeResponse.getTitle()); // 将标题填充到该view
        tvDesc.setText(mNativeResponse.getDesc()); //将desc的内容填充到view
        Picasso.with(Ctx).load(mNativeResponse.getIconUrl()).into(ivIcon);//使用第三方工具将url转换成view

        renderAdLogoAndTag(adView); //处理显示广告标识和logo
        mllContent.addView(adView); // 将view填充到自己的实现容器中
        mNativeResponse.registerView(adView, null, null); //ad的数据注册到view

    }

    /**
     * Shows only the first image URL next to the title. getImgUrl() must hold at least one entry,
     * or get(0) throws.
     */
    private void showTinyImageAd() {
        // 加载布局
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_tiny_image, null);

        ImageView ivImage = adView.findViewById(R.id.iv_image);
        TextView tvTitle = adView.findViewById(R.id.tv_title);

        View rel = adView.findViewById(R.id.Rel_close);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();


            }
        });



        String title = mNativeResponse.getTitle();
        Log.d(TAG, "标题的长度:showTiny" + title + title.length());

        Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);

        tvTitle.setText(mNativeResponse.getTitle());

        renderAdLogoAndTag(adView);
        mllContent.addView(adView);
        mNativeResponse.registerView(adView, null, null);
    }

    /**
     * The video view and the install button are both passed to registerView as click areas, along
     * with the container.
     */
    private void showVideo() {

        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_video, null);
        videoView = adView.findViewById(R.id.nvv_video);

        Button btnInstall = adView.findViewById(R.id.btn_install);

        TextView tvTitle = adView.findViewById(R.id.tv_title);

        View rel = adView.findViewById(R.id.Rel_close);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();

            }
        });

        tvTitle.setText(mNativeResponse.getTitle());

        // 显示广告标签和logo
        renderAdLogoAndTag(adView);
        // 将广告信息显示在自定义容器中
        mllContent.addView(adView);

        // 点击区域
        mNativeResponse.registerView(adView, null, btnInstall, videoView);

        // Playback starts right after registration, because isAuto is fixed at true.
        if (isAuto) {
            videoView.start();
        }

        // Every callback only logs; this class keeps no playback state.
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.v(TAG, "onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }
        });
    }


    /**
     * The layout depends on Type: layout_stream_large_image for "inset", and
     * layout_stream_large_image1 for every other value.
     */
    private void showLargeImageAd() {

        final VivoNativeAdContainer  adView;

        if (Type.equals("inset")) {
             adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_large_image, null);
        } else {
             adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_large_image1, null);
        }


        final ImageView ivImage = adView.findViewById(R.id.iv_image);
        final ImageView ivIcon = adView.findViewById(R.id.iv_icon);
        LinearLayout llAppInfo = adView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(R.id.tv_app_title);
        Button btnInstall = adView.findViewById(R.id.btn_install);

        TextView tvTitle = adView.findViewById(R.id.tv_title);

        View rel = adView.findViewById(R.id.Rel_close);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();

            }
        });

        // 布局完成后按素材宽高比设置大图高度
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener only exists from API 16; older releases use the
                // deprecated removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int width = mNativeResponse.getImgDimensions()[0];
                int height = mNativeResponse.getImgDimensions()[1];
                int viewWidth = ivImage.getMeasuredWidth();
                // Scales the material's aspect ratio to the measured width. For example, a
                // 1280x720 image in a 960px-wide view gives 960/1280*720 = 540px. The float
                // division keeps the fraction until Math.round.
                int viewHeight = Math.round((float) viewWidth / width * height);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                params.height = viewHeight;
                ivImage.setLayoutParams(params);

                // The image is loaded only after the new height is applied. noFade() shows it at
                // once, without a cross-fade.
                if (!mNativeResponse.getImgUrl().isEmpty()) {
                    Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                }
            }
        });
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Picasso.with(Ctx).load(mNativeResponse.getIconUrl()).into(ivIcon);
        }

        String title = mNativeResponse.getTitle();
        Log.d(TAG, "标题的长度:showLargeImageAd" + title + title.length());

        // For ad type 1 the app-info row is hidden and the title goes into tvTitle. Otherwise the
        // title moves into the app-info row. Type 8 also hides the install button, and every other
        // type styles the button from the app status.
        if (mNativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(mNativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(mNativeResponse.getTitle());

            if (mNativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(btnInstall);
            }
        }

        // 显示广告标签和logo
        renderAdLogoAndTag(adView);
        // 将广告信息显示在自定义容器中
        mllContent.addView(adView);

        // 点击区域
        if (isRegister) {
            mNativeResponse.registerView(adView, null, btnInstall);
        } else {
            mNativeResponse.registerView(adView, null, null);
        }

    }

    /**
     * Lays three images side by side. The global layout listener sizes them once, reading the
     * first three entries of getImgUrl(); get(2) throws if fewer than three are present.
     */
    private void showMultiImageAd() {

        final VivoNativeAdContainer  adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_multi_image, null);
        final LinearLayout llMultiImage = adView.findViewById(R.id.ll_multi_image);

        final ImageView ivImage = adView.findViewById(R.id.iv_image);
        final ImageView ivImage1 = adView.findViewById(R.id.iv_image1);
        final ImageView ivImage2 = adView.findViewById(R.id.iv_image2);
        View rel = adView.findViewById(R.id.Rel_close);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();




            }
        });



        LinearLayout llAppInfo = adView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(R.id.tv_app_title);
        Button btnInstall = adView.findViewById(R.id.btn_install);

        // 布局完成后三张图平分宽度，高度按素材宽高比计算
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int width = mNativeResponse.getImgDimensions()[0];
                int height = mNativeResponse.getImgDimensions()[1];
                // Two dp are taken off for the gaps, and the rest is split in three with integer
                // division. For example, 662px at density 3 gives (662-6)/3 = 218px. A 228x150
                // material then gives round(218/228*150) = 143px of height.
                int viewWidth = (llMultiImage.getMeasuredWidth() - dp2px(Ctx, 2)) / 3;
                int viewHeight = Math.round((float) viewWidth / width * height);
                // Each image view keeps its own LayoutParams, so all three are set one by one to
                // the same width and height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                params.width = viewWidth;
                params.height = viewHeight;
                ivImage.setLayoutParams(params);
                params = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                params.width = viewWidth;
                params.height = viewHeight;
                ivImage1.setLayoutParams(params);
                params = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                params.width = viewWidth;
                params.height = viewHeight;
                ivImage2.setLayoutParams(params);
                Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(1)).noFade().into(ivImage1);
                Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(2)).noFade().into(ivImage2);
            }
        });

        // Ad type 1 hides the app-info row. Other types show the title there, and type 8
        // additionally hides the install button, the same rule as in the large-image layout.
        if (mNativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            String title = mNativeResponse.getTitle();
            Log.d(TAG, "标题的长度:showMultiImageAd" + title + title.length());
            tvAppTitle.setText(mNativeResponse.getTitle());

            if (mNativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(btnInstall);
            }
        }

        // 显示广告标签和logo
        renderAdLogoAndTag(adView);
        // 将广告信息显示在自定义容器中
        mllContent.addView(adView);

        if (isRegister) {
            mNativeResponse.registerView(adView, null, btnInstall);
        } else {
            mNativeResponse.registerView(adView, null, null);
        }
    }

    /**
     * applyDimension multiplies dp by the display density, and the int cast truncates. For
     * example, 2dp at density 2.75 gives 5.5, which becomes 5.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 按应用状态设置按钮背景
     * @param btnInstall
     */
    private void setButton(Button btnInstall) {
        // Status 0 uses the bg_install_btn background and status 1 uses bg_open_btn. Any other
        // value, including unknown ones, uses bg_detail_btn.
        switch (mNativeResponse.getAPPStatus()) {
            case 0:
                btnInstall.setBackgroundDrawable(Ctx.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                btnInstall.setBackgroundDrawable(Ctx.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                btnInstall.setBackgroundDrawable(Ctx.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    /**
     * 显示广告标识：优先显示AppLogo，其次adMark图片，否则显示标识文字（默认“广告”）。
     */
    private void renderAdLogoAndTag(View adView) {
        // Every layout passed in must contain both iv_ad_mark_logo and tv_ad_mark_text, because
        // they are used without null checks. Exactly one of the two ends up visible.
        ImageView ivAdLogo = adView.findViewById(R.id.iv_ad_mark_logo);
        TextView tvAdTag = adView.findViewById(R.id.tv_ad_mark_text);
        if (mNativeResponse.getAdLogo() != null) {
            ivAdLogo.setVisibility(View.VISIBLE);
            tvAdTag.setVisibility(View.GONE);
            ivAdLogo.setImageBitmap(mNativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            ivAdLogo.setVisibility(View.VISIBLE);
            tvAdTag.setVisibility(View.GONE);
            Picasso.with(Ctx).load(mNativeResponse.getAdMarkUrl()).into(ivAdLogo);
        } else {
            // For the text form, the SDK's ad-mark text takes priority over its ad tag. The fixed
            // default is used only when both are empty.
            String adTag = "";
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adTag = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adTag = mNativeResponse.getAdTag();
            } else {
                adTag = "广告";
            }
            tvAdTag.setVisibility(View.VISIBLE);
            ivAdLogo.setVisibility(View.GONE);
            tvAdTag.setText(adTag);
        }
    }

    protected void showTip(final String tip) {
        // Uses app as the Toast context, so it can only run after CreateNativeAd has set it.
        Toast.makeText(app, tip, Toast.LENGTH_SHORT).show();
    }
}
