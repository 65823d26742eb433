package com.google.gson.internal;

/** Kotlin's createFailure and listOf, and the 5G NR readings within their defined ranges (else null), under short names. */
public final class d_2 {
    private d_2() {
    }

    public static Object r(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Kotlin's listOf(vararg elements). */
    public static java.util.List<Object> F(Object... elements) {
        return elements.length > 0 ? java.util.Arrays.asList(elements) : kotlin.collections.CollectionsKt.emptyList();
    }

    private static Integer within(int value, int min, int max) {
        return value >= min && value <= max ? value : null;
    }

    /** SS-SINR (dB). */
    public static Integer C(int value) {
        return within(value, -23, 40);
    }

    /** SS-RSRQ (dB). */
    public static Integer w(int value) {
        return within(value, -43, 20);
    }

    /** SS- or CSI-RSRP (dBm). */
    public static Integer v(int value) {
        return within(value, -140, -44);
    }

    /** CSI-SINR (dB). */
    public static Integer t(int value) {
        return within(value, -23, 23);
    }

    /** CSI-RSRQ (dB). */
    public static Integer s(int value) {
        return within(value, -20, -3);
    }

    /** Level 0..4. */
    public static Integer D(int value) {
        return within(value, 0, 4);
    }
}
