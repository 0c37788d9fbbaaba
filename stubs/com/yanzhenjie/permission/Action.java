// Stand-in for the AndPermission library (not served here): called with the permissions that were
// granted (onGranted) or denied (onDenied).
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {

    void onAction(List<String> permissions);
}
