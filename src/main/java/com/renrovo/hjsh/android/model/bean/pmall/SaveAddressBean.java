package com.renrovo.hjsh.android.model.bean.pmall;

import java.io.Serializable;

/**
 * Reply of the save / set-default / delete address calls; callers only look at the response code.
 */
public class SaveAddressBean implements Serializable {
}
