/*
 * Supplies the API base address from the api.base.url system property, or else a default.
 */
package app.config;

/**
 * 这是一个公共配置文件
 */
public final class ApiConfig {
    public final static ApiConfig instance = new ApiConfig();

    /**
     * 服务器基本地址
     */
    public String getBaseUrl() {
        return System.getProperty("api.base.url", "https://api.studyhub.example/api/");
    }
}
