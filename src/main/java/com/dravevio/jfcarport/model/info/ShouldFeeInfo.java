/*
 * Groups the rent, saveFee and serviceFee entries, each held as a FeeInfo.
 */
package com.dravevio.jfcarport.model.info;

public class ShouldFeeInfo {

    public FeeInfo rent;
    public FeeInfo saveFee;
    public FeeInfo serviceFee;

}
