// Stand-in for the Qualtrics Digital SDK: com.qualtrics.digital.IQualtricsCallback (not served by the registry).
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult result);
}
