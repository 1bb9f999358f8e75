/*
 * Holds an immutable, Serializable title and content pair. Each static getter turns a fixed run of
 * alternating title and content strings into a new ArrayList through list(). Because each call
 * builds fresh objects, callers may change their list without affecting another's. Tests compare
 * the screens against a second call of the same getter.
 */
package com.renbebex.android.rensh.shell.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of the app's built-in content. Serializable, so it can travel in an Intent to
 * DetailActivity.
 */
public class BaseModel implements Serializable {
    /**
     * Both fields are final and set only by the constructor, so an item never changes after it is
     * shared.
     */
    private final String title;
    private final String content;

    public BaseModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Builds a fresh list from title and content pairs.
     */
    private static List<BaseModel> list(String... titlesAndContents) {
        List<BaseModel> list = new ArrayList<>();
        // Strings pair up as title at even index and content at the next one. Six strings give i =
        // 0, 2, 4, so three items. An odd count throws ArrayIndexOutOfBoundsException when i + 1
        // runs past the end.
        for (int i = 0; i < titlesAndContents.length; i += 2) {
            list.add(new BaseModel(titlesAndContents[i], titlesAndContents[i + 1]));
        }
        return list;
    }

    /**
     * Order matters: the banner's first page, and its detail screen, show the first item here.
     */
    public static List<BaseModel> getBannerList() {
        return list("家庭和睦", "常回家看看，陪家人吃一顿饭。",
                "事业有成", "定下目标，一步一步去实现。",
                "身体健康", "每天运动半小时，早睡早起。");
    }

    public static List<BaseModel> getParentsList() {
        return list("多打电话", "每周给父母打一次电话，听听他们的近况。",
                "陪伴体检", "每年陪父母做一次全面体检。");
    }

    public static List<BaseModel> getMateList() {
        return list("用心倾听", "每天留出时间，聊聊彼此的一天。",
                "记住纪念日", "一份小小的惊喜，胜过千言万语。");
    }

    public static List<BaseModel> getFriendsList() {
        return list("保持联系", "节日里发一句问候，友情需要经营。",
                "真诚相待", "朋友有难时，伸出援手。");
    }

    public static List<BaseModel> getCauseImportList() {
        return list("明确方向", "找到自己擅长并热爱的领域。",
                "持续学习", "每天读书一小时，保持竞争力。");
    }

    public static List<BaseModel> getCauseSuccessList() {
        return list("坚持", "成功来自日复一日的坚持。",
                "合作", "团队的力量大于个人。",
                "专注", "把一件事做到极致。");
    }

    /**
     * Titles of these items are what a tap on a planning row reports.
     */
    public static List<BaseModel> getPlaningList() {
        return list("一年计划", "掌握一项新技能。",
                "三年计划", "成为所在领域的骨干。",
                "五年计划", "带领团队完成重要项目。");
    }

    public static List<BaseModel> getJianShenList() {
        return list("慢跑", "每周三次，每次三十分钟。",
                "拉伸", "运动前后各拉伸十分钟。",
                "力量训练", "每周两次，循序渐进。");
    }

    public static List<BaseModel> getFoodList() {
        return list("早餐", "鸡蛋、牛奶和全麦面包。",
                "午餐", "荤素搭配，七分饱。",
                "晚餐", "清淡少油，睡前三小时不进食。");
    }
}
