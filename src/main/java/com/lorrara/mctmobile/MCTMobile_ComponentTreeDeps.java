/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.lorrara.mctmobile;

public final class MCTMobile_ComponentTreeDeps {
}
