package com.wo.zhuan.ui.view;

import java.util.List;

/**
 * Menus, channels and cache size, with error callbacks for version check, cache clearing and
 * logout.
 */
public interface SettingsView extends BaseView {

    void showMenus(List<String> menus);

    void showChannels(List<String> channels);

    void showCacheSize(int size);

    void showVersionError(String message);

    /**
     * 显示清理缓存错误提示
     * @param message
     */
    void showClearError(String message);

    /**
     * 显示退出账号错误提示
     * @param message
     */
    void showLogoutError(String message);
}
