/*
 * Packs log files into a single zip for export. getLogFile flushes pending output, gathers the
 * requested day files, crash dumps and, on request, every file with the log suffix, then drops
 * duplicate paths and passes the list to compressFile. compressFile rewrites one zip under the log
 * path. The day-file path lists come from getDefaultLogFilePath or getLogFilePath, both built from
 * LogProxy's log path and day-indexed names.
 */
package com.qualerix.library_utils.log;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogHelper {

    private static final String LOG_ZIP_FILE_NAME = "logsZip.zip";

    private static final int DEFAULT_TIME = 7;

    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile LogHelper instance;

    private LogHelper() {
    }


    public static LogHelper getInstance() {
        if (instance == null) {
            synchronized (LogHelper.class) {
                if (instance == null) {
                    instance = new LogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 压缩文件
     *
     * @param compressFiles 文件列表
     */
    private File compressFile(List<File> compressFiles) {
        // Returns null both for an empty list and for any failure below, so callers cannot tell
        // the two apart.
        if (compressFiles.size() <= 0) {
            return null;
        }
        byte[] buffer = new byte[1024];

        try {
            String zipFilePath = String.format("%s/%s", LogProxy.getLogPath(), LOG_ZIP_FILE_NAME);
            LogUtil.v("compressFile", "zipPath = " + zipFilePath);

            File zipFile = new File(zipFilePath);
            // The archive has a fixed name, so each call deletes and replaces the previous one.
            if (zipFile.exists()) {
                zipFile.delete();
            }
            zipFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(zipFilePath);
            ZipOutputStream zos = new ZipOutputStream(fos);
            try {
                for (File compressFile : compressFiles) {
                    if (compressFile != null && compressFile.exists()) {

                        // Entries are named by file name only; two files with the same name from
                        // different folders make putNextEntry throw ZipException, which ends in
                        // the catch and a null result.
                        ZipEntry ze = new ZipEntry(compressFile.getName());
                        zos.putNextEntry(ze);

                        FileInputStream fis = new FileInputStream(compressFile);
                        try {
                            int len;
                            while ((len = fis.read(buffer)) > 0) {
                                zos.write(buffer, 0, len);
                            }
                        } finally {
                            fis.close();
                        }
                    }
                }

                // putNextEntry closes the previous entry itself, so only the last one is closed
                // here.
                zos.closeEntry();
            } finally {
                zos.close();
            }

            return zipFile;
        } catch (Exception e) {
            LogUtil.e("compressFile", "compress logs file error = " + e.getMessage());
            return null;
        }

    }

    /**
     * 默认拿7天的文件
     */
    public static List<String> getDefaultLogFilePath() {
        List<String> logList = new ArrayList<>();

        // Day indexes 0 to 6 with two names each give 14 paths, whether or not those files exist.
        for (int i = 0; i < DEFAULT_TIME; i++) {
            logList.add(String.format("%s/%s", LogProxy.getLogPath(), LogProxy.getLogName(i)));
            logList.add(String.format("%s/%s", LogProxy.getLogPath(), LogProxy.getUEHLogName(i)));
        }

        return logList;
    }

    public static List<String> getLogFilePath(int time) {
        List<String> logList = new ArrayList<>();

        // Uses indexes 0 to time - 1, so time 7 matches the default list and time 0 or less gives
        // an empty list.
        for (int i = 1; i <= time; i++) {
            logList.add(String.format("%s/%s", LogProxy.getLogPath(), LogProxy.getLogName(i - 1)));
            logList.add(String.format("%s/%s", LogProxy.getLogPath(), LogProxy.getUEHLogName(i - 1)));
        }

        return logList;
    }

    public File getLogFile() {
        return getLogFile(false, getDefaultLogFilePath());
    }


    public File getLogFile(boolean withOtherFile, List<String> dateFromList) throws RuntimeException {
        try {
            // Flushes first so lines still buffered are in the files before they are zipped.
            LogProxy.flushToDisk();

            List<File> compressFiles = new ArrayList<>();

            if (dateFromList != null) {
                for (String d : dateFromList) {
                    if (TextUtils.isEmpty(d)) {
                        continue;
                    }
                    File f = new File(d);
                    // Empty, missing and directory paths are skipped without error.
                    if (f.exists() && !f.isDirectory()) {
                        compressFiles.add(f);
                    }
                }
            }
            Pattern pattern = null;
            if (withOtherFile) {
                // The backslash escapes the suffix's first character, so a suffix such as .log
                // yields ^.*(\.log$) and the dot matches literally.
                pattern = Pattern.compile(String.format("^.*(\\%s$)", LogProxy.getLogFileSuffix()));
            }
            // If no log path was set, new File(null) throws NullPointerException, which surfaces
            // as the RuntimeException below.
            File dir = new File(LogProxy.getLogPath());
            // 获取所有的日志文件及 .dmp 文件
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Suffix matches are taken without an isFile check; other entries must be
                    // files whose name contains .dmp anywhere.
                    if (pattern != null && pattern.matcher(f.getName()).matches()) {
                        compressFiles.add(f);
                    } else if (f.isFile() && f.getName().contains(".dmp")) {
                        compressFiles.add(f);
                    }
                }
            }

            HashSet<String> hs = new HashSet<>();

            // Keeps the first file for each absolute path, so a day file that also matched the
            // suffix is zipped once.
            Iterator<File> compressIt = compressFiles.iterator();  // 判断是否有重复的
            while (compressIt.hasNext()) {
                File compressFile = compressIt.next();
                String canonicalPath = compressFile.getAbsolutePath();
                if (hs.contains(canonicalPath)) {
                    compressIt.remove();
                } else {
                    hs.add(canonicalPath);
                }
            }

            return compressFile(compressFiles);
        } catch (Exception e) {
            // Only the message is carried over, not the original exception type or stack trace.
            throw new RuntimeException(e.getLocalizedMessage());
        }
    }
}
