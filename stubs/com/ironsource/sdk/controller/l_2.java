// Stand-in: ironSource's web-controller messages (R8 name l_2; the ironSource SDK is not served): b_2(function, params).a() is the
// script call the controller sends to its WebView.
package com.ironsource.sdk.controller;

public final class l_2 {
    public static final class b_2 {
        private final String function;
        private final String params;

        public b_2(String function, String params) {
            this.function = function;
            this.params = params;
        }

        public String a() {
            return function + "(" + (params == null ? "" : params) + ")";
        }
    }
}
