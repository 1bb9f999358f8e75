/*
 * Holds three shared page addresses; the fields are static but not final, so any code can reassign
 * them for every reader.
 */
package com.renbebex.android.rensh.shell.constant;

public class Constant {
    /**
     * 意见反馈接口
     */
    public static String feedbackUrl = "http://api.center.example/msg/index";
    /**
     * 服务协议
     */
    public static String serviceUrl = "http://gameweb.example/xingfurensheng/service.html";
    /**
     * 隐私政策
     */
    public static String privacyUrl = "http://gameweb.example/xingfurensheng/privacy.html";
}
