/*
 * Holds one position fix as plain mutable fields: speed, latitude, longitude, altitude and
 * provider name. Numbers default to zero and the provider to null. clone makes a shallow field
 * copy, so setters on the copy leave the original unchanged; the provider String is shared, which
 * is harmless as Strings are immutable.
 */
package com.pridator.map.location;

/**
 * A position fix.
 */
public class MogoLocation implements Cloneable {
    private float speed;
    private double latitude;
    private double longitude;
    private double altitude;
    private String provider;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public MogoLocation clone() {
        // Object.clone throws only when Cloneable is not implemented, and this class implements
        // it, so the catch only turns the checked exception into an unchecked one.
        try {
            return (MogoLocation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
