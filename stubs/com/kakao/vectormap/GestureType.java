package com.kakao.vectormap;

/** Stand-in for the Kakao Maps SDK's GestureType: what moved the camera (Unknown when code did). */
public enum GestureType {
    Pan,
    Unknown
}
