/*
 * Plain data holder for one video entry: its title, alias, cast, director, description, channel
 * and category labels, picture addresses, play counts, episode total and the id used in the search
 * list. Every field is private and reached through a public getter and setter that read or assign
 * it directly, with no validation, conversion or defaults.
 */
package com.obvivex.yjrsdk.entity;

/**
 * Only the episode total is numeric. Counts and channel codes such as classId and channelType are
 * kept as strings and are never parsed or range-checked here.
 */
public class Video {
    /**
     * 主演
     */
    private String actor;

    /**
     * 别名
     */
    private String alias;

    /**
     * 总集数
     */
    private int allcount;

    /**
     * 播放数
     */
    private String bePlay;

    /**
     * 竖版大图
     */
    private String bpic;

    /**
     * 频道中文名 电影,电视剧,综艺,包含他,儿童,纪录片,体育,游戏等
     */
    private String channel_zh;

    /**
     * 频道英文名 movie,tvshow,variety,thecollection,child,
     * documentary,sports,game,media,education
     */
    private String channel_en;

    /**
     * 网站跳转频道id(儿童:0,电影:1,电视:2,纪录片:3,体育:4,综艺:5,自媒:6)
     */
    private String classId;

    /**
     * 分类 ：传奇,情感,都市,动作,亲情,喜剧,科幻,言情,家庭,战争,武侠,文艺,枪战,爱情,青春,子弹,励志,娱乐,纪实
     */
    private String classify;

    /**
     * 简介
     */
    private String desc;

    /**
     * 视频名称
     */
    private String title;

    /**
     * 导演
     */
    private String director;

    /**
     * 图片地址
     */
    private String imageLink;

    /**
     * 横版大图
     */
    private String lpic;

    /**
     * 视频在搜索列表中的id 根据这个去操作收藏与关注
     */
    private String videoId;

    /**
     * 类型(儿童:0,电影:1,电视:2,纪录片:3,体育:4,综艺:5,自媒:6)
     */
    private String channelType;
    /**
     * 播放数
     */
    private String sinacount;

    /************************** getset方法 **************************/
    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Being a primitive int, the episode total reads as 0 on an instance where it was never set,
     * while every other getter returns null in that case.
     */
    public int getAllcount() {
        return allcount;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public String getBePlay() {
        return bePlay;
    }

    public void setBePlay(String bePlay) {
        this.bePlay = bePlay;
    }

    public String getBpic() {
        return bpic;
    }

    public void setBpic(String bpic) {
        this.bpic = bpic;
    }

    public String getChannel_zh() {
        return channel_zh;
    }

    public void setChannel_zh(String channel_zh) {
        this.channel_zh = channel_zh;
    }

    public String getChannel_en() {
        return channel_en;
    }

    public void setChannel_en(String channel_en) {
        this.channel_en = channel_en;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getLpic() {
        return lpic;
    }

    public void setLpic(String lpic) {
        this.lpic = lpic;
    }

    /**
     * Returns the stored id as given; nothing here checks that it is present before it is used for
     * favourites or follows.
     */
    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * channelType and classId are separate fields that share the same documented code list, so
     * setting one leaves the other unchanged.
     */
    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * sinacount and bePlay are independent even though both are documented as play counts, so each
     * getter returns only its own value.
     */
    public String getSinacount() {
        return sinacount;
    }

    public void setSinacount(String sinacount) {
        this.sinacount = sinacount;
    }

}
