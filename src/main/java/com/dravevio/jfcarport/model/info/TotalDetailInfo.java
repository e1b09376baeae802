/*
 * Wraps a single FeeInfo under the field name feeDetailRent.
 */
package com.dravevio.jfcarport.model.info;

public class TotalDetailInfo {
    public FeeInfo feeDetailRent;
}
