/*
 * Has no fields or methods; each instance is an empty Serializable object carrying no state.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

import java.io.Serializable;

public class VideoListRequest  implements Serializable {
}
