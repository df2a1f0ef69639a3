package com.kakao.vectormap;

/** Stand-in for the Kakao Maps SDK's KakaoMapReadyCallback: told of the map once it can be used. */
public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(KakaoMap kakaoMap);
}
