package com.garnelix.lids.android;

public final class R {
    private R() {
    }

    public static final class style {
        public static int AppTheme = 2132017160;
        public static int AppTheme_NoDisplay = 2132017161;

        private style() {
        }
    }
}
