/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.tordatix.base.utils;

public final class BaseUtils {
}
