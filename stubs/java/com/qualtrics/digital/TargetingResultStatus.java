// Stand-in for the Qualtrics Digital SDK: com.qualtrics.digital.TargetingResultStatus (not served by the registry).
package com.qualtrics.digital;

public enum TargetingResultStatus {
    passed,
    failed
}
