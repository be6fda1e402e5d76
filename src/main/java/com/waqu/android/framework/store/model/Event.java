/*
 * One analytics row, whose fields are filled one by one in BaseStatsTracker.record.
 */
package com.waqu.android.framework.store.model;

public class Event {
    public Long id;
    public String key;
    public String params;
    public String deviceId;
    public String appKey;
    public String channel;
    public String summary;
    public long time;
}
