// Stand-in for the JD Kepler SDK (not served here): extra parameters sent along with a JD page.
package com.kepler.jd.sdk.bean;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class KeplerAttachParameter {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void add2Map(Map<String, String> more) {
        if (more != null) {
            params.putAll(more);
        }
    }

    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }
}
