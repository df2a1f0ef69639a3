package com.kakao.vectormap;

/** Stand-in for the Kakao Maps SDK's LatLng: a point on the map, in degrees. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    private LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The point at latitude and longitude. */
    public static LatLng from(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }
}
