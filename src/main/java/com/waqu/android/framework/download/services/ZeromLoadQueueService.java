/*
 * Holds one preference key constant and has no other members.
 */
package com.waqu.android.framework.download.services;

public final class ZeromLoadQueueService {
    /**
     * The preference that turns automatic offline download on.
     */
    public static final String KEY_AUTO_DOWNLOAD = "key_auto_download";
}
