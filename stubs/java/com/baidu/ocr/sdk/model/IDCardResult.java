// Stand-in for the Baidu OCR SDK (com.baidu.ocr): an ID-card recognition result (never produced here).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String imageStatus;
    private String name;
    private String idNumber;
    private String signDate;
    private String expiryDate;

    public String getImageStatus() {
        return imageStatus;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
