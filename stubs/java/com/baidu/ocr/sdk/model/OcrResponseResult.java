// Stand-in for the Baidu OCR SDK (com.baidu.ocr): a general recognition result (never produced here).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
