/*
 * Declares an empty class with no fields or methods.
 */
package com.renrovo.hjsh.baselibrary.base;

public class ConfingUtils {
}
