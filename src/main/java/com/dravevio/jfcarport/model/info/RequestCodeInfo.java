/*
 * Fixed int codes from 1 to 9, each distinct, so code that handles a returning screen can switch
 * on them without any two matching. A new code needs a value not yet used here, such as 10.
 */
package com.dravevio.jfcarport.model.info;

/**
 * describe:跳转界面时候使用的requestcode
 */
public class RequestCodeInfo {
    /**
     * 主页面与城市列表的跳转code
     */
    public static final int GETCITY = 1;


    /**
     * 跳转到百度地图业务号
     */
    public static final int GO_FOR_BAIDU_MAP=2;

    /**
     * 第二个百度地图的业务号
     */
    public static final int GO_FOR_BAIDU_MAP_TWO=3;


    /**
     * 选择时间业务号
     */
    public static final int SELLECTED_TIME=4;


    /**
     * 姓名
     */
    public static final int USERNAME=5;

    public static final int MallAddress = 6;

    public static final int HeadCar = 7;

    public static final int Follow = 8;


    public static final int CONFIRM_ORDER_JUMP = 9;
}
