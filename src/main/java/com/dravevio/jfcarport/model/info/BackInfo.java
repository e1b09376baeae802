/*
 * Holds up to five uploaded bank-statement values and checks that at least one is present.
 */
package com.dravevio.jfcarport.model.info;

import android.text.TextUtils;

import lib.common.util.toast.ToastUtils;

/**
 * 银行流水信息
 */
public class BackInfo {
    public String backFlow1;//第1张流水
    public String backFlow2;//第2张流水
    public String backFlow3;//第3张流水
    public String backFlow4;//第4张流水
    public String backFlow5;//第5张流水

    /**
     * Returns true and shows a toast only when all five are null or empty strings; a single filled
     * slot makes it return false with no toast.
     */
    public boolean verifyEmpty() {
        if (TextUtils.isEmpty(backFlow1) && TextUtils.isEmpty(backFlow2) && TextUtils.isEmpty(backFlow3) && TextUtils.isEmpty(backFlow4) && TextUtils.isEmpty(backFlow5)) {
            ToastUtils.show("最少上传一张银行流水");
            return true;
        }
        return false;
    }
}
