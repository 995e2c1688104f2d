/*
 * Saves HTTP request records and error-response records as files under a per-day folder on
 * external storage. reportRequest and reportResponse drop URLs whose extracted key is in
 * IGNORED_URLS and require LogUtil.isEnabled. reportResponse also needs a code of at least
 * ERROR_CODE_THRESHOLD in the response JSON. Each save names the file from a type and the URL and
 * writes it on a background thread, which first prunes older folder entries.
 */
package com.syvetor.business.crashreport;

import android.os.Environment;

import com.syvetor.base.utils.FileUtils;
import com.syvetor.base.utils.ServerClock;
import com.syvetor.base.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.LogUtil;

public class RequestLogger {
    public static final int ERROR_CODE_THRESHOLD = 500;
    /**
     * URLs to be ignored
     */
    private static final Set<String> IGNORED_URLS;
    static {
        IGNORED_URLS = new HashSet<>();
        // These are compared with extractUrlKey's result, so they must match the text between the
        // URL markers, not whole URLs.
        IGNORED_URLS.add(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_URLS.add(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_URLS.add(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建单例对象
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialized only on the first getInstance call, and JVM class
         * initialization makes that creation happen once even across threads.
         */
        private static final RequestLogger INSTANCE = new RequestLogger();
    }

    private String prepareDirectory(String mDateStr) {
        String dirStr = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(dirStr);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 只保留最新的3个，较旧的删除
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        // Orders entries oldest first by modification time. It returns the sign of the long
        // difference instead of casting it to int, which could overflow.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        int fileLen = files.length;
        // Keeps the three newest entries: with 5 entries, diffLen is 2 and files[0] and files[1]
        // are deleted. The count is taken before today's folder is created, so a new day can leave
        // four.
        if (fileLen > 3) {
            int diffLen = fileLen - 3;
            for (int i = 0; i < diffLen; i++) {
                FileUtils.deleteFile(files[i].getAbsolutePath());
            }
        }
        File childfile = new File(dirStr + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + mDateStr);
        if (!childfile.exists() && childfile.mkdirs()) {
            return childfile.getAbsolutePath();
        }
        return childfile.getAbsolutePath();

    }

    private String sanitizeFileName(String fileName) {
        return fileName.replaceAll(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static RequestLogger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 截取URL中的一段作为key，找不到时返回null
     */
    private String extractUrlKey(String url) {
        int startIndex = url.indexOf(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second marker is searched from the start of the URL, not after the first marker.
        // substring needs it to sit at least 6 characters past the first one's start. With markers
        // at 10 and 30 the key is characters 16 to 29.
        int endIndex = startIndex != -1 ? url.indexOf(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) : -1;
        if (startIndex != -1 && endIndex != -1) {
            return url.substring(startIndex + 6, endIndex);
        }
        return null;
    }

    /**
     * 类型 + 分隔符 + 请求地址
     */
    private String buildLogName(String type, String url) {
        int startIndex = url.indexOf(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endIndex = startIndex != -1 ? url.indexOf(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) : -1;
        if (startIndex != -1 && endIndex != -1) {
            // This skips 5 characters rather than the 6 used by extractUrlKey. Without both
            // markers the whole URL becomes part of the name.
            url = url.substring(startIndex + 5, endIndex);
        }
        return type + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    }

    /***
     * type：日志类型
     * url：请求的链接
     * content：写入文件的内容
     */
    private void writeLogAsync(final String type, final String url, final String content) {
        // Each call creates a new cached thread pool and submits one task, so the caller returns
        // without waiting for the file write.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String name = buildLogName(type, url);
                // The day folder comes from server time, while the time of day in the file name
                // comes from the device clock.
                String todayDateStr = com.syvetor.base.utils.date.DateHelper.formatDate(new Date(ServerClock.getInstance().getServerTime()), DateStyle.YYYY_MM_DD);
                String dirPath = prepareDirectory(todayDateStr);
                if (dirPath != null) {
                    name = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), name, com.syvetor.base.utils.date.DateHelper.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils.writeFile(String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), dirPath, sanitizeFileName(name)), content, false);
                }
            }
        });
    }

    /**
     * 请求日志
     */
    public void saveRequestLog(final String url, final String content) {
        writeLogAsync(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), url, content);
    }

    /**
     * 异常日志
     */
    public void saveErrorLog(final String url, final String content) {
        writeLogAsync(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), url, content);
    }


    public void reportRequest(String url, String headers, JSONObject data) {
        // A URL without both markers gives a null key, which the set does not contain, so that URL
        // is still reported.
        if (IGNORED_URLS.contains(extractUrlKey(url))) {
            return;
        }
        if (LogUtil.isEnabled()) {
            String body = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), url, headers, data.toString());
            //将请求日志写入到文件
            saveRequestLog(url, body);
        }
    }

    public void reportResponse(final String url, final String headers, JSONObject data) {
        if (IGNORED_URLS.contains(extractUrlKey(url))) {
            return;
        }
        // optInt yields 0 when the field is missing or cannot be read as a number, so such
        // responses stay below the threshold and are not saved.
        int code = data.optInt(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code >= ERROR_CODE_THRESHOLD && LogUtil.isEnabled()) {
            String body = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), url, headers, code);
            saveErrorLog(url, body);
        }
    }

    private RequestLogger() {
    }
}
