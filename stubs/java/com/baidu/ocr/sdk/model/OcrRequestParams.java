// Stand-in for the Baidu OCR SDK (com.baidu.ocr): the parameters of a general recognition request (unused, as recognition refuses).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {

    public void setImageFile(File imageFile) {
    }
}
