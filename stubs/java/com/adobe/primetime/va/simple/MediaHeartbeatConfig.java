// Stand-in for Adobe MediaHeartbeat (Video Analytics): com.adobe.primetime.va.simple.MediaHeartbeatConfig (not served by the registry).
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
    public String trackingServer;
    public String channel;
    public String appVersion;
    public String ovp;
    public String playerName;
    public Boolean ssl;
    public Boolean debugLogging;

    public MediaHeartbeatConfig() {
    }
}
