// Stand-in for the Qualtrics Digital SDK: com.qualtrics.digital.TargetingResult (not served by the registry).
package com.qualtrics.digital;

public class TargetingResult {
    private final TargetingResultStatus status;
    private final String surveyUrl;
    private final Exception error;

    TargetingResult(TargetingResultStatus status, String surveyUrl, Exception error) {
        this.status = status;
        this.surveyUrl = surveyUrl;
        this.error = error;
    }

    public boolean passed() {
        return status == TargetingResultStatus.passed;
    }

    public TargetingResultStatus getTargetingResultStatus() {
        return status;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public Exception getError() {
        return error;
    }
}
