/*
 * Covers the native stream ad shown through AppActivity.showNativeAd, either as the "inset" strip
 * or the full-screen "dialog". The tests build each ad with a chosen material mode and ad type,
 * serve it through AdNetwork.nativeAds, and run the looper. They then check which layout was
 * inflated, the image sizes derived from the ad's dimensions, the title row, the button, the ad
 * mark, and where visible parts sit on screen. A failed or empty answer closes the ad and requests
 * the image interstitial at Constants.CpId.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajian.fruits.vivo.R;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.org.cocos2dx.javascript.ad.NativeStreamActivity2;
import main.org.cocos2dx.javascript.util.Constants;

/** The native stream ad, "inset" or "dialog", drawn from the first served ad. */
public class NativeStreamTest extends AppTestBase {
    /**
     * Points at a drawable packaged with the app, so each image field has something to load.
     */
    private static final String IMAGE = "android.resource://com.ajian.fruits.vivo/drawable/bg_open_btn";

    @Before
    public void openGame() {
        startGame();
    }

    /**
     * materialMode picks the layout and adType picks the title row and button. The 1280 by 720
     * dimensions feed the image height checks below.
     */
    private static NativeResponse ad(int materialMode, int adType) {
        NativeResponse ad = new NativeResponse();
        ad.materialMode = materialMode;
        ad.adType = adType;
        ad.title = "切水果大赛";
        ad.desc = "免费下载";
        ad.iconUrl = IMAGE;
        ad.imgUrl = Arrays.asList(IMAGE, IMAGE, IMAGE);
        ad.imgDimensions = new int[]{1280, 720};
        return ad;
    }

    /** Serves the given ads, asks for a native ad of the type and returns its ll_content. */
    private ViewGroup show(String type, NativeResponse... ads) {
        // Clearing first means only the ads given here are served for this call.
        AdNetwork.nativeAds.clear();
        AdNetwork.nativeAds.addAll(Arrays.asList(ads));
        AppActivity.showNativeAd(type);
        // The ad's view is added synchronously, so ll_content can be found before idle delivers
        // the answer.
        ViewGroup llContent = lastAdded().findViewById(R.id.ll_content);
        idle(0);
        return llContent;
    }

    private static String text(View adView, int id) {
        return ((TextView) adView.findViewById(id)).getText().toString();
    }

    @Test
    public void insetSitsAtTheBottomAndDialogCoversTheScreen() {
        show("inset", ad(0, 1));
        FrameLayout.LayoutParams inset = (FrameLayout.LayoutParams) lastAdded().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, inset.gravity);
        show("dialog", ad(0, 1));
        View dialog = lastAdded();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getLayoutParams().height);
        // Only the dialog layout has the Ad_bG backdrop.
        assertNotNull(dialog.findViewById(R.id.Ad_bG));
    }

    @Test
    public void eachMaterialModeDrawsItsOwnLayout() {
        // Mode 4 inflates the video layout, mode -1 the text-only one, and mode 3 an image with no
        // app info row.
        View video = show("inset", ad(4, 1)).getChildAt(0);
        assertNotNull(video.findViewById(R.id.nvv_video));
        assertEquals("切水果大赛", text(video, R.id.tv_title));

        View textOnly = show("dialog", ad(-1, 1)).getChildAt(0);
        assertEquals("免费下载", text(textOnly, R.id.tv_desc));

        View tiny = show("inset", ad(3, 1)).getChildAt(0);
        assertNotNull(tiny.findViewById(R.id.iv_image));
        assertNull(tiny.findViewById(R.id.ll_app_info));

        ViewGroup multi = show("dialog", ad(1, 0)).getChildAt(0).findViewById(R.id.ll_multi_image);
        // The second idle lets the layout pass run, so image widths are known when heights are
        // derived.
        idle(0);
        int width = multi.getChildAt(0).getLayoutParams().width;
        assertTrue(width > 0);
        for (int i = 0; i < 3; i++) {
            assertEquals(width, multi.getChildAt(i).getLayoutParams().width);
            // Height is width × 720 / 1280, rounded. For example, a width of 320 gives 180.
            assertEquals(Math.round((float) width / 1280 * 720), multi.getChildAt(i).getLayoutParams().height);
        }

        View large = show("dialog", ad(2, 0)).getChildAt(0);
        idle(0);
        ImageView image = large.findViewById(R.id.iv_image);
        assertTrue(image.getMeasuredWidth() > 0);
        assertEquals(Math.round((float) image.getMeasuredWidth() / 1280 * 720), image.getLayoutParams().height);
        assertEquals("切水果大赛", text(large, R.id.tv_app_title));
        // With ad type 0, the title moves to tv_app_title and tv_title is hidden.
        assertEquals(View.GONE, large.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void titleButtonMarkAndCloseLieInsideTheAdApart() {
        // Each pair is a layout type and a material mode. The checks require every visible part to
        // be non-empty, to lie within the ad, and not to overlap any part checked before it.
        Object[][] shown = {{"inset", 2}, {"dialog", 2}, {"dialog", 1}, {"dialog", 4}, {"dialog", 3}, {"dialog", -1}};
        int[] ids = {R.id.tv_title, R.id.tv_app_title, R.id.tv_desc, R.id.btn_install, R.id.tv_ad_mark_text, R.id.Rel_close};
        for (Object[] each : shown) {
            ViewGroup adView = (ViewGroup) show((String) each[0], ad((Integer) each[1], 2)).getChildAt(0);
            idle(0);
            Rect ad = new Rect(0, 0, adView.getWidth(), adView.getHeight());
            List<Rect> parts = new ArrayList<>();
            for (int id : ids) {
                View view = adView.findViewById(id);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    adView.offsetDescendantRectToMyCoords(view, rect);
                    String where = Arrays.toString(each) + " " + view.getResources().getResourceEntryName(id);
                    assertTrue(where, !rect.isEmpty() && ad.contains(rect));
                    for (Rect other : parts) {
                        assertFalse(where, Rect.intersects(rect, other));
                    }
                    parts.add(rect);
                }
            }
        }
    }

    @Test
    public void textOnlyAdIsDroppedInTheInset() {
        ViewGroup llContent = show("inset", ad(-1, 1));
        assertEquals(View.GONE, llContent.getVisibility());
        // A text-only ad in the inset is dropped without any fallback request. An empty answer, by
        // contrast, falls back to an interstitial.
        assertNull(lastRequest(AdParams.class));
    }

    @Test
    public void adTypeAndAppStatusSetTheTitleRowAndButton() {
        View plain = show("dialog", ad(2, 1)).getChildAt(0);
        // Ad type 1 hides the app info row and keeps the title in tv_title. Type 8 shows the app
        // title but hides the button.
        assertEquals(View.GONE, plain.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals("切水果大赛", text(plain, R.id.tv_title));

        View noButton = show("dialog", ad(1, 8)).getChildAt(0);
        assertEquals(View.GONE, noButton.findViewById(R.id.btn_install).getVisibility());
        assertEquals("切水果大赛", text(noButton, R.id.tv_app_title));

        int[] backgrounds = {R.drawable.bg_install_btn, R.drawable.bg_open_btn, R.drawable.bg_detail_btn};
        // appStatus 0, 1 and 2 give the install, open and detail button backgrounds, in that
        // order.
        for (int status = 0; status < backgrounds.length; status++) {
            NativeResponse app = ad(2, 2);
            app.appStatus = status;
            View button = show("inset", app).getChildAt(0).findViewById(R.id.btn_install);
            assertEquals(backgrounds[status], shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void adMarkShowsLogoElseMarkImageElseText() {
        // An adLogo bitmap wins over everything else. Without it, adMarkUrl is shown as an image.
        // Otherwise the text comes from adMarkText, then adTag, then the default "广告".
        NativeResponse ad = ad(3, 1);
        ad.adLogo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        View mark = show("inset", ad).getChildAt(0);
        assertEquals(View.VISIBLE, mark.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, mark.findViewById(R.id.tv_ad_mark_text).getVisibility());

        ad.adLogo = null;
        ad.adMarkUrl = IMAGE;
        mark = show("inset", ad).getChildAt(0);
        assertEquals(View.VISIBLE, mark.findViewById(R.id.iv_ad_mark_logo).getVisibility());

        ad.adMarkUrl = null;
        assertEquals("广告", text(show("inset", ad).getChildAt(0), R.id.tv_ad_mark_text));
        ad.adTag = "推广";
        assertEquals("推广", text(show("inset", ad).getChildAt(0), R.id.tv_ad_mark_text));
        ad.adMarkText = "赞助";
        mark = show("inset", ad).getChildAt(0);
        assertEquals("赞助", text(mark, R.id.tv_ad_mark_text));
        assertEquals(View.GONE, mark.findViewById(R.id.iv_ad_mark_logo).getVisibility());
    }

    @Test
    public void emptyAnswerAndNoAdCloseItAndFallBackToAnInterstitial() {
        // Serving no ads counts as an empty answer: the inset hides and an interstitial at
        // Constants.CpId is requested. With filled false, the dialog leaves no Ad_bG behind.
        ViewGroup llContent = show("inset");
        assertEquals(View.GONE, llContent.getVisibility());
        assertEquals(Constants.CpId, lastRequest(AdParams.class).positionId);

        AdNetwork.requests.clear();
        AdNetwork.filled = false;
        llContent = show("dialog");
        assertEquals(View.GONE, llContent.getVisibility());
        assertNull(game.findViewById(R.id.Ad_bG));
        assertEquals(Constants.CpId, lastRequest(AdParams.class).positionId);
    }

    @Test
    public void closingBeforeTheAnswerShowsNothingAndLeavesNoViewBehind() {
        int children = content().getChildCount();
        AdNetwork.nativeAds.add(ad(2, 2));
        AppActivity.showNativeAd("dialog");
        // Closing before idle delivers the answer must still remove the added view.
        // NativeStreamActivity2 is held to the same rule for both types.
        AppActivity.closeNativeAd();
        idle(0);
        assertEquals(children, content().getChildCount());

        NativeStreamActivity2 second = new NativeStreamActivity2();
        for (String type : new String[]{"inset", "dialog"}) {
            second.CreateNativeAd(game, game, type);
            second.closeNativeAd();
            idle(0);
            assertEquals(children, content().getChildCount());
        }
    }

    @Test
    public void clickOnTheAdOrItsCloseControlClosesIt() {
        ViewGroup llContent = show("inset", ad(4, 2));
        // Clicking the install button closes the inset, and the dialog's Rel_close closes the
        // dialog.
        llContent.getChildAt(0).findViewById(R.id.btn_install).performClick();
        assertEquals(View.GONE, llContent.getVisibility());

        llContent = show("dialog", ad(2, 2));
        llContent.getChildAt(0).findViewById(R.id.Rel_close).performClick();
        assertEquals(View.GONE, llContent.getVisibility());
    }
}
