package com.elvoro.cloud.sdk;

public final class R {
    private R() {
    }
}
