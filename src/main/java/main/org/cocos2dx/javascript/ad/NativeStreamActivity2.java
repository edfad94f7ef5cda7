/*
 * Shows one native feed ad inside the host activity, either as a bottom-centred strip ("inset") or
 * a full-screen overlay ("dialog"). CreateNativeAd inflates the chosen layout, adds it over the
 * activity's content, keeps its ll_content container in mllContent and starts a request.
 * mNativeAdListener then picks one render method by the response's material mode; each renderer
 * inflates a VivoNativeAdContainer, fills it, adds it to mllContent and registers it with the
 * response. closeNativeAd tears the views down; it is called from every close button, an ad click,
 * an empty result and a failed load, and the last two then request an interstitial.
 */
package main.org.cocos2dx.javascript.ad;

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
 * 信息流广告
 */
public class NativeStreamActivity2 {
    public static Dialog dialog=null;
    private static final String TAG = "LJJ";
    private LinearLayout mllContent = null;
    /**
     * When true, the large-image and multi-image renderers pass btnInstall to registerView; when
     * false they pass null in its place.
     */
    private boolean isRegister = true;
    /**
     * When true, showVideo starts playback right after registering the video view.
     */
    private boolean isAuto = true;
    private VivoNativeAd mVivoNativeAd;
    private NativeResponse mNativeResponse;
    private NativeVideoView videoView;
    private RelativeLayout rl_Dialog;
    /**
     * Static, so one value is shared by every instance; CreateNativeAd overwrites it, and loadAd,
     * onADLoaded and showLargeImageAd read it to choose behaviour and layouts.
     */
    public static String Type="";
    public Activity app=null;
    public Context Ctx = null;
    /**
     * Root of the inflated inset or dialog layout; closeNativeAd detaches it from its parent and
     * clears it.
     */
    public View insetAdView=null;

    /******
     *CreateNativeAd
     * Type类型：dialog 或inset
     *****/
    public void CreateNativeAd(Activity app,Context cont, String type) {
        this.app=app;
        this.Ctx=cont;
        this.Type = type;
        Log.d(TAG,Type);
        // A previous ad is closed first so two ll_content containers are never both live; its
        // inflated views are removed from the activity.
        if (mllContent != null){
            closeNativeAd();
        }
        if (Type.equals("inset")){
            // Inset: a wrap-content layout pinned to the bottom centre, added over the existing
            // content by addContentView rather than replacing it.
            insetAdView= this.app.getLayoutInflater().inflate(R.layout.activity_native_inset, null);
            FrameLayout.LayoutParams lp= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.app.addContentView(insetAdView, lp);
            Log.d(TAG,Type);
        }else if(Type.equals("dialog")){
            // Dialog: a match-parent layout centred over the whole content area.
            insetAdView = this.app.getLayoutInflater().inflate(R.layout.activity_native_dialog, null);
            FrameLayout.LayoutParams lp= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            Log.d(TAG,Type);
            this.app.addContentView(insetAdView, lp);
            // rl_Dialog is set only in this branch and kept so closeNativeAd can hide it.
            rl_Dialog=insetAdView.findViewById(R.id.Ad_bG);
            // The listener only logs, but giving the backdrop a click listener makes it clickable,
            // so taps on it are consumed instead of reaching the views beneath.
            rl_Dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG,"点击了Dialog bg");
                }
            });
        }
        // Must run after inflation and before loadAd, because onADLoaded shows the ad only while
        // mllContent is set.
        mllContent = insetAdView.findViewById(R.id.ll_content);
        loadAd();
    }

    /******
     * closeNativeAd
    *****/
    public void closeNativeAd() {
        // Views are hidden and removed from the content view, and the references are dropped so a
        // later CreateNativeAd starts fresh.
        if (mllContent != null) {
            mllContent.setVisibility(View.GONE);
            mllContent=null;
        }
        if (rl_Dialog != null){
            rl_Dialog.setVisibility(View.GONE);
            rl_Dialog=null;
        }
        // Dropping mVivoNativeAd does not cancel a pending request; a late onADLoaded finds
        // mllContent null and shows nothing.
        mVivoNativeAd = null;
        if (insetAdView != null) {
            ((ViewGroup) insetAdView.getParent()).removeView(insetAdView);
        }
        insetAdView=null;
    }
    //回调接口
    private NativeAdListener mNativeAdListener = new NativeAdListener() {
        // Only the first response is used. Dispatch is by material mode: 4 goes to showVideo, 1 to
        // showMultiImageAd, 2 to showLargeImageAd, -1 to showNoneImageAd for a dialog but closes
        // an inset, and any other value to showTinyImageAd.
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            if (list != null && list.size() > 0 && list.get(0) != null) {
                if (mllContent == null) {
                    return;
                }
                // Kept in a field because every renderer, setButton and renderAdLogoAndTag read
                // the response from here instead of taking it as a parameter.
                mNativeResponse = list.get(0);
                //添加视图前清空布局
                mllContent.removeAllViews();
                if (mNativeResponse.getMaterialMode() == 4) {
                    showVideo();
                } else if (mNativeResponse.getMaterialMode() == -1) {
                    // For an inset, an ad of mode -1 is not shown at all; the whole inset is
                    // closed.
                    if (Type.equals("inset")) {
                        closeNativeAd();
                    } else {
                        showNoneImageAd();
                    }
                } else if (mNativeResponse.getMaterialMode() == 1) {
                    showMultiImageAd();
                } else if (mNativeResponse.getMaterialMode() == 2) {
                    showLargeImageAd();
                } else {//----------------------------默认小图
                    showTinyImageAd();
                }
            } else {
                //----------------------------返回广告列表为空
                Log.i(TAG, "NOADReturn");
                // showTip has an empty body in this class, so here the empty result is only
                // logged.
                showTip("返回广告列表为空");
                closeNativeAd();
                // After the native view is removed, an interstitial request is made with
                // Constants.CpId as a fallback.
                mInterstitialAd.loadInterstitialAd(app,Constants.CpId,1);
            }
        }

        // A failed request takes the same path as an empty list: close, then request an
        // interstitial.
        @Override
        public void onNoAD(AdError adError) {
            Log.i(TAG, "onNoAD:" + adError);
            closeNativeAd();
            mInterstitialAd.loadInterstitialAd(app,Constants.CpId,1);
        }
        // A click on the ad itself also closes the native view.
        @Override
        public void onClick(NativeResponse nativeResponse) {
            closeNativeAd();
        }

    };

    /**
     * Empty hook; the listener and callers pass user-facing messages here.
     */
    protected void showTip(String msg) {

    }
    /**
     * Builds the request from positionId and hands it mNativeAdListener, so every result arrives
     * through the callbacks above; the ad object stays in mVivoNativeAd until closeNativeAd clears
     * it.
     */
    private void loadAd() {
        if (Type.equals("inset")) {
        }
        String positionId="";
        Log.d(TAG,"原生广告id："+ positionId);
        NativeAdParams.Builder builder = new NativeAdParams.Builder(positionId);
        mVivoNativeAd = new VivoNativeAd(app, builder.build(), mNativeAdListener);
        mVivoNativeAd.loadAd();
    }

    /**
     * Used for the fallback request after an empty or failed native load.
     */
    private InterstitialAd mInterstitialAd=new InterstitialAd();

    /**
     * 无图
     */
    private void showNoneImageAd() {
        //为这个没有图片的广告加层布局
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_no_image, null);
        //广告图标
        ImageView ivIcon = adView.findViewById(R.id.iv_icon);
        //广告标题
        TextView tvTitle = adView.findViewById(R.id.tv_title);
        //广告描述
        TextView tvDesc = adView.findViewById(R.id.tv_desc);
        //Rel_close
        View REL_close = adView.findViewById(R.id.Rel_close);
        // Each renderer wires its Rel_close view to closeNativeAd, so the close button removes the
        // whole inset or dialog, not just this ad view.
        REL_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();
            }
        });
        String title = mNativeResponse.getTitle();
        Log.d(TAG,"标题的长度:" + title.length());
        tvTitle.setText(mNativeResponse.getTitle());
        tvDesc.setText(mNativeResponse.getDesc());
        // Picasso loads the icon asynchronously, while title and description are set at once.
        Picasso.with(Ctx).load(mNativeResponse.getIconUrl()).into(ivIcon);
        // Adds the logo or text badge; renderAdLogoAndTag decides which.
        renderAdLogoAndTag(adView);
        //把广告打底的部分layout_stream_no_image添加到广告容器
        mllContent.addView(adView);
        //进行渲染
        mNativeResponse.registerView(adView, null, null);
    }

    /******
     * 小图
     *****/
    private void showTinyImageAd() {
        //为小图广告加载布局
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_tiny_image, null);

        //广告图片
        ImageView ivImage = adView.findViewById(R.id.iv_image);
        //广告标题
        TextView tvTitle = adView.findViewById(R.id.tv_title);

        //Rel_close
        View REL_close = adView.findViewById(R.id.Rel_close);
        REL_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();
            }
        });

        String title = mNativeResponse.getTitle();
        Log.d(TAG,"标题的长度:showTiny" + title + title.length());
        //广告图片
        Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);
        tvTitle.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(adView);
        // The container is added to mllContent before registerView, the same order every renderer
        // follows.
        mllContent.addView(adView);
        //进行渲染
        mNativeResponse.registerView(adView, null, null);
    }

    /**
     * 视频
     */
    private void showVideo() {
        // The NativeVideoView is kept in the videoView field.
        VivoNativeAdContainer adContainer = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_video, null);
        videoView = adContainer.findViewById(R.id.nvv_video);
        Button btnInstall = adContainer.findViewById(R.id.btn_install);
        TextView tvTitle = adContainer.findViewById(R.id.tv_title);

        //Rel_close
        View REL_close = adContainer.findViewById(R.id.Rel_close);
        REL_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();
            }
        });

        tvTitle.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(adContainer);
        mllContent.addView(adContainer);
        // This registerView form also receives the install button and the video view.
        mNativeResponse.registerView(adContainer, null, btnInstall, videoView);
        //是否自动播放
        if (isAuto) {
            // Playback starts right after registration when isAuto is set; the media listener is
            // attached after that call.
            videoView.start();
        }
        //视频播放状态监听
        videoView.setMediaListener(new MediaListener() {
            // Each media callback only logs; none of them closes or changes the ad.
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

    /******
     * 大图
     *****/
    private void showLargeImageAd() {
        VivoNativeAdContainer adView ;
        // The inset uses layout_stream_large_image and the dialog layout_stream_large_image1; the
        // ids looked up below are read from whichever one was inflated.
        if (Type.equals("inset")) {
            adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_large_image, null);
        }else{
            adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_large_image1, null);
        }
        //初始化控件
        //广告图片
        ImageView ivImage = adView.findViewById(R.id.iv_image);
        //广告图标
        ImageView ivIcon = adView.findViewById(R.id.iv_icon);
        //应用信息
        LinearLayout layoutLlAppInfo = adView.findViewById(R.id.ll_app_info);
        //广告标题
        TextView tvTitle0 = adView.findViewById(R.id.tv_app_title);
        //广告安装
        Button btnInstall = adView.findViewById(R.id.btn_install);
        TextView tvTitle = adView.findViewById(R.id.tv_title);
        View REL_close = adView.findViewById(R.id.Rel_close);
        REL_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();
            }
        });
        /**
         * 根据广告位的宽度，按广告图的宽高比设置广告图的高度。
         */
        VivoNativeAdContainer adContainer = adView;
        // The image's measured width is known only after layout, so the height is set inside a
        // global-layout listener.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the resize runs once; the removal method
                // changed name at API 16, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Index 0 of getImgDimensions is used as the width and index 1 as the height.
                int imgH = mNativeResponse.getImgDimensions()[1];
                int imgW = mNativeResponse.getImgDimensions()[0];
                int adWidth = ivImage.getMeasuredWidth();

                // Keeps the image's aspect ratio at the measured width: 720 px for a 1280x720
                // image gives round(720 / 1280.0 * 720) = 405 px. The float cast matters, as
                // integer 720 / 1280 would be 0.
                int imgHeight = Math.round(adWidth / (float) imgW * imgH);

                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                params.height = imgHeight;
                ivImage.setLayoutParams(params);
                // The image loads only after its height is set, and is skipped when the URL list
                // is empty.
                if (!mNativeResponse.getImgUrl().isEmpty()) {
                    Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(0)).
                            noFade().into(ivImage);
                }
            }
        });
        // TextUtils.isEmpty is true for null or "", so a missing icon URL leaves ivIcon as
        // inflated.
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Picasso.with(Ctx).load(mNativeResponse.getIconUrl()).into(ivIcon);
        }
        String title = mNativeResponse.getTitle();
        Log.d(TAG,"标题的长度:showLargeImageAd" + title + title.length());

        // Type 1 shows the title in tv_title and hides the app-info row; other types show it in
        // the app-info row, where type 8 hides the install button and the rest style it by app
        // status.
        if (mNativeResponse.getAdType() == 1) {
            layoutLlAppInfo.setVisibility(View.GONE);
            tvTitle.setText(mNativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvTitle0.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(btnInstall);
            }
        }

        renderAdLogoAndTag(adView);
        mllContent.addView(adView);

        // With isRegister set, btnInstall is passed to registerView along with the container.
        if (isRegister) {
            mNativeResponse.registerView(adView, null, btnInstall);
        } else {
            mNativeResponse.registerView(adView, null, null);
        }

    }

    /**
     * Picks the button background from the app status: 0 selects bg_install_btn, 1 bg_open_btn,
     * and any other value bg_detail_btn.
     */
    private void setButton(Button button) {
        switch(mNativeResponse.getAPPStatus()) {
            case 0:{
                button.setBackgroundDrawable(Ctx.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            }
            case 1:{
                button.setBackgroundDrawable(Ctx.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            }
            default: {
                button.setBackgroundDrawable(Ctx.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
            }
        }
    }

    private void showMultiImageAd() {
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(Ctx).inflate(R.layout.layout_stream_multi_image, null);
        //初始化控件
        LinearLayout llMultiImage = adView.findViewById(R.id.ll_multi_image);
        //提供三张广告图片，分别为ImageView1,ImageView2,ImageView3
        ImageView ivImage = adView.findViewById(R.id.iv_image);
        ImageView ivImage1 = adView.findViewById(R.id.iv_image1);
        ImageView ivImage2 = adView.findViewById(R.id.iv_image2);
        View REL_close = adView.findViewById(R.id.Rel_close);
        REL_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNativeAd();
            }
        });
        LinearLayout layoutLlAppInfo = adView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(R.id.tv_app_title);
        Button btnInstall = adView.findViewById(R.id.btn_install);
        //获取广告尺寸信息,并对三个图片进行相应设置。
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int imgH = mNativeResponse.getImgDimensions()[1];
                int imgW = mNativeResponse.getImgDimensions()[0];
                // Splits the row's measured width into three equal cells after taking off 2 dp,
                // then scales the height by the image ratio: a 1000 px row at density 3 gives
                // (1000 - 6) / 3 = 331 px, and a 240x160 image gives round(331 / 240.0 * 160) =
                // 221 px high.
                int adWidth = (llMultiImage.getMeasuredWidth() - dp2px(Ctx, 2)) / 3;
                int imgHeight = Math.round(adWidth / (float) imgW * imgH);

                LinearLayout.LayoutParams params0 =
                        (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                // All three image views get the same width and height.
                params0.width = adWidth;
                params0.height = imgHeight;
                ivImage.setLayoutParams(params0);

                LinearLayout.LayoutParams params1 =
                        (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                params1.width = adWidth;
                params1.height = imgHeight;
                ivImage1.setLayoutParams(params1);

                LinearLayout.LayoutParams params2 =
                        (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                params2.width = adWidth;
                params2.height = imgHeight;
                ivImage2.setLayoutParams(params2);

                // Indexes 0 to 2 are read with no size check, so the response needs at least three
                // image URLs.
                Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(0)).
                        noFade().into(ivImage);
                Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(1)).
                        noFade().into(ivImage1);
                Picasso.with(Ctx).load(mNativeResponse.getImgUrl().get(2)).
                        noFade().into(ivImage2);
            }
        });
        //获取渲染文案信息。
        if (mNativeResponse.getAdType() == 1) {
            // For type 1 the app-info row is hidden and, unlike showLargeImageAd, no title is set
            // here.
            layoutLlAppInfo.setVisibility(View.GONE);
        } else {
            String title = mNativeResponse.getTitle();
            Log.d(TAG,"标题的长度:showMultiImageAd" + title + title.length());
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(btnInstall);
            }
        }
        //绘制角标，如广告logo、文本信息等。文本优先使用mNativeResponse.getAdMarkText()，其次mNativeResponse.getAdTag()。
        renderAdLogoAndTag(adView);
        //广告容器加载广告位素材。
        mllContent.addView(adView);
        //进行渲染。
        if (isRegister) {
            mNativeResponse.registerView(adView, null, btnInstall);
        } else {
            mNativeResponse.registerView(adView, null, null);
        }
    }

    /**
     * Scales dp by the display density and casts to int, which truncates toward zero: 2 dp at
     * density 2.75 gives 5.5, returned as 5.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows exactly one ad marker: the response's logo bitmap if present, else the image at the
     * mark URL, else a text badge. The badge text falls back from mark text to ad tag to the
     * default label, and each branch hides the other view.
     */
    private void renderAdLogoAndTag(View adView) {
        final ImageView renderImageView = adView.findViewById(R.id.iv_ad_mark_logo);
        TextView renderTextView = adView.findViewById(R.id.tv_ad_mark_text);

        if (mNativeResponse.getAdLogo() != null) {
            renderImageView.setVisibility(View.VISIBLE);
            renderTextView.setVisibility(View.GONE);
            renderImageView.setImageBitmap(mNativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            renderImageView.setVisibility(View.VISIBLE);
            renderTextView.setVisibility(View.GONE);
            Picasso.with(Ctx).load(mNativeResponse.getAdMarkUrl())
                    .into(renderImageView);
        } else {
            String adText = "广告";

            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adText = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adText = mNativeResponse.getAdTag();
            }

            renderTextView.setVisibility(View.VISIBLE);
            renderImageView.setVisibility(View.GONE);
            renderTextView.setText(adText);
        }
    }

}
