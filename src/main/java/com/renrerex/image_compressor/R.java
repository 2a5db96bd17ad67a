package com.renrerex.image_compressor;

public final class R {

    private R() {}
}
