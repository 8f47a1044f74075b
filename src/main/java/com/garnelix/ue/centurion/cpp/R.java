package com.garnelix.ue.centurion.cpp;

public final class R {
    private R() {
    }
}
