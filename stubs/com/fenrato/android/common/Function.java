// Stand-in for the chart library's common Function type (no registry serves the library).
package com.fenrato.android.common;

public interface Function<T, R> {
    R apply(T argument);
}
