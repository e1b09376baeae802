/*
 * Mirrors the JSON of a driver's license recognition reply: words_result maps each recognized
 * field to a Words object whose words holds the text.
 */
package com.dravevio.jfcarport.model;

/**
 * 驾驶证识别结果（字段名与 OCR 返回的 JSON 一致）
 */
public class DriverLicenseBean {
    public WordsResult words_result;

    public static class WordsResult {
        public Words 证号;
        public Words 有效期限;
        public Words 准驾车型;
        public Words 住址;
        public Words 至;
        public Words 姓名;
        public Words 国籍;
        public Words 出生日期;
        public Words 性别;
        public Words 初次领证日期;
    }

    public static class Words {
        public String words;
    }
}
