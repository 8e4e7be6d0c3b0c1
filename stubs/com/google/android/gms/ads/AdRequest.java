// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads): an ad request, built by AdRequest.Builder.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private final List<String> keywords;

    protected AdRequest(Builder builder) {
        this.keywords = Collections.unmodifiableList(new ArrayList<>(builder.keywords));
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();

        public Builder() {
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
