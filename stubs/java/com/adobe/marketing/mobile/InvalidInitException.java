// Stand-in for Adobe Experience Platform Mobile SDK: com.adobe.marketing.mobile.InvalidInitException (not served by the registry).
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
    }
}
