/*
 * Writes a caught throwable, its cause chain and optional key-value info as a text block into a
 * new log file under an app files directory. Before writing, existing files are deleted until the
 * directory fits a size budget. The directory is resolved once, in the constructor, from the name
 * prefix. writeErrorLog builds the text, then calls enforceSizeLimit, then appendToFile, so space
 * is freed before the new file is added.
 */
package com.dalveren.sz.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ErrorWriter {
    /**
     * The prefix is used three ways: it names the directory as "sz" plus the prefix, it appears in
     * each block's header line, and it starts every file name.
     */
    public final String namePrefix;
    public final String logDir;
    /**
     * The budget is compared against the summed length of existing files plus the character count
     * of the pending message.
     */
    public final long maxSize;
    @SuppressLint("SimpleDateFormat")
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Sums the lengths of all listed files, then deletes them in listing order until the total
     * plus the message length is no more than maxBytes. Example: budget 10240, files of 6000 and
     * 5000, message of 500. Since 11500 exceeds 10240, the 6000 file is deleted, 5500 fits and the
     * loop stops. If no count of deletions fits, every file is removed and the caller still
     * writes. An empty path, a missing directory or no files means nothing is deleted.
     */
    public final void enforceSizeLimit(String logDirPath, String writeMsg, long maxBytes) {
        if (TextUtils.isEmpty(logDirPath)) {
            return;
        }
        File logDir = new File(logDirPath);
        File[] errorLogList = listLogFiles(logDir);
        if (logDir.exists() && (errorLogList != null) && (errorLogList.length > 0)) {
            // 清除旧日志记录 直到不越文件大小上限
            int totalSizeAfterWrite = 0;
            for (File f : errorLogList) {
                totalSizeAfterWrite += f.length();
            }
            int index = 0;
            while (index < errorLogList.length && (totalSizeAfterWrite + writeMsg.length()) > maxBytes) {
                long fileSize = 0;
                // A null entry counts as size 0, but the index still advances past it.
                if (errorLogList[index] != null) {
                    fileSize = errorLogList[index].length();
                    errorLogList[index].delete();
                }
                totalSizeAfterWrite -= fileSize;
                index += 1;
            }
        }
    }

    /**
     * Returns null when the path is not a directory, including when it does not exist.
     * enforceSizeLimit treats that as nothing to trim.
     */
    public final File[] listLogFiles(File rootDir) {
        File[] errorLogList = null; // 未存异常文件
        if (rootDir.isDirectory()) {
            errorLogList = rootDir.listFiles();
        }
        return errorLogList;
    }

    /**
     * Prints the full trace, then walks getCause until null and prints each cause again as its own
     * trace. Closing the PrintWriter flushes it into the StringWriter before the text is read.
     */
    public final String stackTraceToString(Throwable e) {
        final StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return writer.toString();
    }

    /**
     * Prefers the external app files directory. If that lookup throws or returns null, for example
     * when shared storage is unavailable, it falls back to the internal files directory.
     */
    public final String resolveFilePath(Context context, String subDirectory) {
        File logDir = null;
        try {
            logDir = context.getExternalFilesDir(null);
        } catch (Exception e) {
            Log.e("ErrorWriter", "exception");
        }

        if (logDir == null) {
            logDir = context.getFilesDir();
        }
        return logDir.getAbsolutePath() + File.separatorChar + subDirectory;
    }

    public final String resolveLogDir(Context context) {
        return resolveFilePath(context, "sz" + namePrefix);
    }

    /**
     * Lines end with CRLF. Info entries follow HashMap iteration order, so their order in the file
     * is not the insertion order.
     */
    public void writeErrorLog(Throwable throwable, HashMap<String, String> info) {

        final StringBuilder exceptionMsg = new StringBuilder();

        exceptionMsg.append("------------------ " + namePrefix + " ----------------------").append("\r\n");

        String stackTrace = stackTraceToString(throwable);

        exceptionMsg.append(stackTrace).append("\r\n");

        if (info != null && !info.isEmpty()) {

            exceptionMsg.append(
                    "-------------------info-----------------------").append("\r\n");
            for (Map.Entry<String, String> entry : info.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                exceptionMsg.append(key).append("=").append(value).append("\r\n");
            }
        }

        exceptionMsg.append(
                "-------------------end-----------------------").append("\r\n");

        long currentTime = System.currentTimeMillis();
        String time = dateFormat.format(new Date());
        // The name joins the prefix, a second-resolution timestamp and epoch milliseconds. Two
        // writes within the same millisecond get the same name, and the second is appended to the
        // first file.
        String logFileName = namePrefix + "-" + time + "-" + currentTime + ".log";

        // 在写日志记录之前 检查是否需要清理旧的日志记录
        enforceSizeLimit(logDir, exceptionMsg.toString(), maxSize);

        appendToFile(logDir + File.separatorChar + logFileName, exceptionMsg.toString());
    }

    /**
     * Creates missing parent directories, and createNewFile does nothing if the file already
     * exists. The content and a trailing newline are then appended. The nested finally closes
     * fileWriter even if closing the buffered writer throws. I/O errors are printed, not
     * propagated.
     */
    public final void appendToFile(String filePath, String content) {
        final File logFile = new File(filePath);
        if (!logFile.getParentFile().exists()) {
            logFile.getParentFile().mkdirs();
        }
        // 增量写到文件中
        try {
            logFile.createNewFile();
            FileWriter fileWriter = new FileWriter(logFile, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            try {
                bufferedWriter.write(content);
                bufferedWriter.newLine();
            } finally {
                try {
                    bufferedWriter.close();
                } finally {
                    fileWriter.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ErrorWriter(Context context, String namePrefix, long maxSize) {
        this.namePrefix = namePrefix;
        this.maxSize = maxSize;
        // resolveLogDir reads namePrefix, so the prefix must be assigned before this line.
        this.logDir = resolveLogDir(context);
    }

    public static class Builder {
        public final Context context;
        public String namePrefix;
        /**
         * The default budget is 10 * 1024 = 10240.
         */
        public long maxSize = 1024 * 10;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
            return this;
        }

        public Builder setMaxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public ErrorWriter build() {
            return new ErrorWriter(context, namePrefix, maxSize);
        }
    }
}
