/*
 * Picks the placement id to request for each ad type, letting per-channel overrides win over
 * built-in default ids. getAdID reads the current channel from ChannelTools, chooses the override
 * map that matches the type string, and returns the mapped id, or that type's default when the map
 * has no entry or maps the channel to null. The maps are public, static and mutable, and nothing
 * here fills them, so they stay empty until other code adds entries. getInterAdId, getRewardAdId
 * and getReward2AdId return fixed ids and never consult the channel maps.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.utils.ChannelTools;

import java.util.HashMap;

public class ATAdID {
    public static final String APPID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    //以下为插屏
    public static final String INTERSTITIAL = "interstitial";
    //以下为全屏视频广告
    public static final String FULL_VIDEO = "full_video";
    //以下为激励视频广告
    public static final String REWARD_VIDEO = "reward_video";
    //以下为间屏
    private static final String INTERSTITIAL_PLACEMENTID = "b1eouvaq4b1a9h";
    //以下为全屏
    private static final String FULL_PLACEMENTID = "b1eouvaq4b153r";
    //以下为激励
    private static final String REWARD_PLACEMENTID = "b1eouvaq4b1fnq";
    private static final String REWARD_PLACEMENTID2 = "b1eouvaq4b1i5a";
    //以下为原生
    public static final String NATIVE_AD = "native";
    private static final String NATIVE_PLACEMENTID = "b6221b270ef682";
    //banner广告
    public static final String BANNER_AD = "banner";
    private static final String BANNER_PLACEMENTID = "b6221b271eda6d";
    //开屏广告
    public static final String SPLASH_PLACEMENTID = "b1eouvaq4b1d37";
    /**
     * Each map is keyed by channel name and holds overrides for one ad type; a channel missing
     * from a map gets that type's default id.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward = new HashMap<>();
    public static HashMap<String, String> hashMapInter = new HashMap<>();
    public static HashMap<String, String> hashMapNative = new HashMap<>();
    public static HashMap<String, String> hashMapBanner = new HashMap<>();

    public static void init(){
    }

    /**
     * Unlike getAdID(INTERSTITIAL), this ignores any hashMapInter override for the current
     * channel.
     */
    public static String getInterAdId(){
        return INTERSTITIAL_PLACEMENTID;
    }

    public static String getRewardAdId(){
        return REWARD_PLACEMENTID;
    }


    public static String getReward2AdId(){
        return REWARD_PLACEMENTID2;
    }

    /**
     * adType must not be null, because equals is called on it. Example: with channel "x" and
     * hashMapReward holding {"x": "r1"}, getAdID(REWARD_VIDEO) returns "r1", while any other
     * channel gets REWARD_PLACEMENTID.
     */
    public static String getAdID(String adType) {

        String channel =  ChannelTools.getChannel();

        if(adType.equals(FULL_VIDEO)){
            if(hashMapFull.get(channel) == null){
                return FULL_PLACEMENTID;
            }

            return  hashMapFull.get(channel);
        }

        if(adType.equals(REWARD_VIDEO)){
            if(hashMapReward.get(channel) == null){
                return REWARD_PLACEMENTID;
            }

            return  hashMapReward.get(channel);
        }

        if(adType.equals(INTERSTITIAL)){
            if(hashMapInter.get(channel) == null){
                return INTERSTITIAL_PLACEMENTID;
            }

            return  hashMapInter.get(channel);
        }

        if(adType.equals(NATIVE_AD)){
            if(hashMapNative.get(channel) == null){
                return NATIVE_PLACEMENTID;
            }

            return  hashMapNative.get(channel);
        }

        if(adType.equals(BANNER_AD)){
            if(hashMapBanner.get(channel) == null){
                return BANNER_PLACEMENTID;
            }

            return  hashMapBanner.get(channel);
        }

        // Any other type string, including SPLASH_PLACEMENTID's kind of ad, reaches here and
        // yields null, since no override map exists for it.
        return null;
    }

}
