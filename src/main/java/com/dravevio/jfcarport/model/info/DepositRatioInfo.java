/*
 * Plain holder of integer ratio and status fields plus one score string, with no logic of its own.
 */
package com.dravevio.jfcarport.model.info;

public class DepositRatioInfo {
    public int cutTotal;
    public int owerDepositRatio;
    public int orderCutRaito;
    public int houseCardRatio;
    public int bankRunningWaterRatio;
    public int jdCreditScoreRatio;
    public int freezeStatus;
    public String jdCreditScore;

}
