package main.org.cocos2dx.javascript.util;

public class Constants {
    /** Position id of the bottom banner. */
    public static final String bannerId = "YOUR_BANNER_POSITION_ID";
    /** Position id of the image interstitial. */
    public static final String CpId = "YOUR_INTERSTITIAL_POSITION_ID";
    /** The game's script statement run when a reward video has been watched to its end. */
    public static final String VIDEO_FLAG = "window.onVideoReward();";
}
