/*
 * Stand-in for the download manager's Priority (the library is not served): the order in which
 * queued downloads start, highest first.
 */
package com.coolerfall.download;

public enum Priority {
    LOW, NORMAL, HIGH
}
