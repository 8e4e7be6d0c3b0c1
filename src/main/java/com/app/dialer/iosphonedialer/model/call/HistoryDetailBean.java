/*
 * One call entry inside a ContactHistoryBean history list, with an epoch-style long timestamp,
 * duration text, call type code and call id, each set once by the constructor.
 */
package com.app.dialer.iosphonedialer.model.call;

import java.io.Serializable;

public class HistoryDetailBean implements Serializable {
    public long timestamp;
    public String duration;
    public int callType;
    public String callId;


    public HistoryDetailBean(long timestamp, String duration, int callType, String callId) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.callType = callType;
        this.callId = callId;
    }
}
