/*
 * An empty abstract base with no members, declared in the complaints di package.
 */
package com.example.feature_complaints_core.di;

public abstract class ComplaintsCoreBase {
}
