/*
 * Holds an id, a hotline string and four image-URL and number strings for contact.
 */
package com.dravevio.jfcarport.model.info;

public class AdvisoryInfo {
    public int id;
    public String hotline;
    public String wxGzhImgUrl;
    public String wxKfImgUrl;
    public String wxGzhNumber;
    public String wxKfNumber;
}
