/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package com.zennovex.zyon;

public final class UnusedHolderC {}
