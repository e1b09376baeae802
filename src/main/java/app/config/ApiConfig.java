/*
 * Holds the API base address, read once from a JVM system property when the class is initialized.
 */
package app.config;

/**
 * 接口地址：系统属性 api.base.url，缺省为本机
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8089/");
}
