/*
 * Declares an empty class with no fields, no methods and no Serializable marker.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

public class SignUpSkillTrainBean {

    }
