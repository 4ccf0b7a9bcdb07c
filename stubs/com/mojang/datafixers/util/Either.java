// Stand-in for DataFixerUpper's Either.
package com.mojang.datafixers.util;

/**
 * In this stub the record accessor right() returns the raw value or null, unlike DataFixerUpper,
 * whose right() returns an Optional.
 */
public record Either<L, R>(L left, R right) {
    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }
}
