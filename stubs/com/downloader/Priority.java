// Stand-in for PRDownloader (com.downloader), which no registry here serves: download priority.
package com.downloader;

public enum Priority {
    LOW, NORMAL, HIGH
}
