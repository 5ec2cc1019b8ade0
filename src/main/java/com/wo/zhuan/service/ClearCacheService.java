package com.wo.zhuan.service;

import android.app.IntentService;
import android.content.Intent;

import com.wo.zhuan.event.ClearCacheEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Empties the app's cache folders (images, HTTP responses, web pages) on its worker thread,
 * then posts ClearCacheEvent. Started by the settings screen's clear-cache row.
 */
public class ClearCacheService extends IntentService {

    public ClearCacheService() {
        super("ClearCacheService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        EventBus.getDefault().post(new ClearCacheEvent());
    }

    /**
     * Deletes everything inside dir but keeps dir itself; a null dir (no external storage) is
     * skipped.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
