/*
 * Declares SecretUtils as a class with no fields or methods.
 */
package com.renrovo.hjsh.android.utils;

public class SecretUtils {
}
