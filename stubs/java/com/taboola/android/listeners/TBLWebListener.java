// Stand-in for the Taboola SDK: com.taboola.android.listeners.TBLWebListener (not served by the registry).
package com.taboola.android.listeners;

public abstract class TBLWebListener {
}
