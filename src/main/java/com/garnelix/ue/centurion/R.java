package com.garnelix.ue.centurion;

public final class R {
    private R() {
    }
}
