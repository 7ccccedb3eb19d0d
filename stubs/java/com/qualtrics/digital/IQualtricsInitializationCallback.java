// Stand-in for the Qualtrics Digital SDK: com.qualtrics.digital.IQualtricsInitializationCallback (not served by the registry).
package com.qualtrics.digital;

public interface IQualtricsInitializationCallback {
    void run(InitializationResult result);
}
