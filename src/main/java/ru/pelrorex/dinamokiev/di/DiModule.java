/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package ru.pelrorex.dinamokiev.di;

public abstract class DiModule {}
