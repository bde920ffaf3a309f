// Stand-in for the InMobi ad SDK's load failure, which the stand-in loads never give.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public String getMessage() {
        return "";
    }
}
